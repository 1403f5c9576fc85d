/*
 * Connects MyPaymentDetailsActivity's @BindView fields to views in the inflated layout by resource
 * id. It also sends clicks on the call row to the activity's onClickCallBtn. Each lookup passes
 * the expected view class and a label naming the field it fills.
 */
package com.cydevo.alldealership.activities.mypayment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class MyPaymentDetailsActivity_ViewBinding implements Unbinder {
  public MyPaymentDetailsActivity_ViewBinding(final MyPaymentDetailsActivity target,
      View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.idAmount = Utils.findRequiredViewAsType(source, R.id.id_amount, "field 'idAmount'", TextView.class);
    target.idDate = Utils.findRequiredViewAsType(source, R.id.id_date, "field 'idDate'", TextView.class);
    target.idRoNo = Utils.findRequiredViewAsType(source, R.id.id_ro_no, "field 'idRoNo'", TextView.class);
    target.idMessage = Utils.findRequiredViewAsType(source, R.id.id_message, "field 'idMessage'", TextView.class);
    target.idCcNumber = Utils.findRequiredViewAsType(source, R.id.id_cc_number, "field 'idCcNumber'", TextView.class);
    View view;
    // The call row is fetched once as a plain View, so the same instance is stored in rlCallUs and
    // also given the click listener.
    view = Utils.findRequiredView(source, R.id.rl_call_us, "field 'rlCallUs' and method 'onClickCallBtn'");
      target.rlCallUs = Utils.castView(view, R.id.rl_call_us, "field 'rlCallUs'", RelativeLayout.class);
      // The listener passes the clicked view on to onClickCallBtn, which ignores it and dials the
      // dealer number.
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onClickCallBtn(v);
          }
      });
  }
}
