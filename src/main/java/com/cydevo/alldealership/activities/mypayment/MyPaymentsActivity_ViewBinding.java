/*
 * Connects MyPaymentsActivity's fields to its layout views by resource id. It wires both the
 * empty-state button and the error-state button to onClickEmptyBtn, so either one reloads the
 * payments. The fields the activity reads in loadPayments, showPaymentList and setViewState are
 * filled here when onCreate calls ButterKnife.bind.
 */
package com.cydevo.alldealership.activities.mypayment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.tonybrown.R;

public class MyPaymentsActivity_ViewBinding implements Unbinder {
  public MyPaymentsActivity_ViewBinding(final MyPaymentsActivity target,
      View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistateview, "field 'multiStateView'", MultiStateView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_textView, "field 'tvEmpty'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.error_textView, "field 'tvError'", TextView.class);
    View view;
    // The empty button is looked up as a plain View, so the same instance is stored in btnEmpty
    // and also given the click listener.
    view = Utils.findRequiredView(source, R.id.empty_button, "field 'btnEmpty' and method 'onClickEmptyBtn'");
      target.btnEmpty = Utils.castView(view, R.id.empty_button, "field 'btnEmpty'", Button.class);
      view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onClickEmptyBtn(v);
          }
      });

    View view1;
    // The error button gets the same handler as the empty button; setViewState puts the retry
    // label on this button.
    view1 = Utils.findRequiredView(source, R.id.error_button, "field 'btnError' and method 'onClickEmptyBtn'");
      target.btnError = Utils.castView(view1, R.id.error_button, "field 'btnError'", Button.class);
      view1.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View v) {
              target.onClickEmptyBtn(v);
          }
      });
    // The RecyclerView is bound last. showPaymentList sets its adapter and layout manager after
    // the file has been parsed.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

}
