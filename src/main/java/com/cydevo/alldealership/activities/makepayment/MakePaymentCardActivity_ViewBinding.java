/*
 * Wires MakePaymentCardActivity's annotated fields to views in the inflated layout and routes taps
 * on the Done view to onClickSubmit.
 */
package com.cydevo.alldealership.activities.makepayment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydevo.tonybrown.R;

public class MakePaymentCardActivity_ViewBinding implements Unbinder {
  public MakePaymentCardActivity_ViewBinding(final MakePaymentCardActivity target, View source) {
    // Each lookup is by layout id and checks the view's type. The quoted text names the field in
    // the error that ButterKnife raises when the view is missing or of another type.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.cardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'cardNumber'", TextInputEditText.class);
    target.cardExp = Utils.findRequiredViewAsType(source, R.id.card_exp, "field 'cardExp'", TextInputEditText.class);
    target.cardCVV = Utils.findRequiredViewAsType(source, R.id.card_cvv, "field 'cardCVV'", TextInputEditText.class);
    target.cardNumberLayout = Utils.findRequiredViewAsType(source, R.id.card_number_layout, "field 'cardNumberLayout'", TextInputLayout.class);
    target.cardExpLayout = Utils.findRequiredViewAsType(source, R.id.card_exp_layout, "field 'cardExpLayout'", TextInputLayout.class);
    target.cardCvvLayout = Utils.findRequiredViewAsType(source, R.id.card_cvv_layout, "field 'cardCvvLayout'", TextInputLayout.class);
    View view;
    // The Done view is looked up once, then cast into tvDone and given the click listener, because
    // it serves as both a field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onClickSubmit'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
    // The debouncing listener ignores a second tap that arrives before the first has been handled,
    // so one double tap does not run onClickSubmit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit(p0);
      }
    });
  }
}
