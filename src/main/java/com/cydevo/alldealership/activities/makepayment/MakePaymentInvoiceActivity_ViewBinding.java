/*
 * Wires MakePaymentInvoiceActivity's annotated fields to views in the inflated layout. It routes
 * taps on the date icon, Submit and Scan to onClickDateLayout, onClickSubmit and onClickScan. Each
 * view is looked up by id and checked for its type, and each click target gets its own debouncing
 * listener.
 */
package com.cydevo.alldealership.activities.makepayment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydevo.tonybrown.R;

public class MakePaymentInvoiceActivity_ViewBinding implements Unbinder {
  public MakePaymentInvoiceActivity_ViewBinding(final MakePaymentInvoiceActivity target,
      View source) {
    // A missing view, or one of another type, makes ButterKnife throw, naming the field from the
    // quoted text. Layout ids and field types must therefore stay in step with the activity.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.name, "field 'etName'", TextInputEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'etEmail'", TextInputEditText.class);
    target.etOrder = Utils.findRequiredViewAsType(source, R.id.order, "field 'etOrder'", TextInputEditText.class);
    target.etDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'etDate'", TextInputEditText.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'etAmount'", TextInputEditText.class);
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'nameLayout'", TextInputLayout.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'emailLayout'", TextInputLayout.class);
    target.orderLayout = Utils.findRequiredViewAsType(source, R.id.order_layout, "field 'orderLayout'", TextInputLayout.class);
    target.dateLayout = Utils.findRequiredViewAsType(source, R.id.date_layout, "field 'dateLayout'", TextInputLayout.class);
    target.amountLayout = Utils.findRequiredViewAsType(source, R.id.amount_layout, "field 'amountLayout'", TextInputLayout.class);
    // One local View is reused for the three clickable views. Each is cast into its field and
    // given a listener before the next lookup replaces it.
    View view;
    view = Utils.findRequiredView(source, R.id.iv_date, "field 'ivDate' and method 'onClickDateLayout'");
    target.ivDate = Utils.castView(view, R.id.iv_date, "field 'ivDate'", ImageView.class);
    // Debouncing keeps a quick double tap on the icon from opening two date pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDateLayout(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onClickSubmit'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", Button.class);
    // Submit and Scan share the same validation and differ only in the camera flag, so each gets
    // its own listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmit(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scan_btn, "field 'scanBtn' and method 'onClickScan'");
    target.scanBtn = Utils.castView(view, R.id.scan_btn, "field 'scanBtn'", Button.class);
    // A tap here reaches onClickScan, which runs validateForm with the camera enabled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScan(p0);
      }
    });
  }
}
