/*
 * Binds ServiceHistoryDetailsActivity's views from its inflated layout, in the form ButterKnife
 * generates: the toolbar title, the multi-state view with its empty and error parts, the row
 * container, the email button and the background image. The empty and error buttons both call
 * onClickEmptyBtn, which rebuilds the detail rows, and the email button calls onClickSignUpBtn.
 * Each required lookup throws if its id is missing or the view has the wrong type.
 */
package com.cydevo.alldealership.activities.servicehistory;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.tonybrown.R;

public class ServiceHistoryDetailsActivity_ViewBinding implements Unbinder {
  public ServiceHistoryDetailsActivity_ViewBinding(final ServiceHistoryDetailsActivity target,
      View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistateview, "field 'multiStateView'", MultiStateView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_textView, "field 'tvEmpty'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.error_textView, "field 'tvError'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.empty_button, "field 'btnEmpty' and method 'onClickEmptyBtn'");
    target.btnEmpty = Utils.castView(view, R.id.empty_button, "field 'btnEmpty'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEmptyBtn(p0);
      }
    });
    // The error button shares the empty button's handler, so both retries rerun populateDetails.
    view = Utils.findRequiredView(source, R.id.error_button, "field 'btnError' and method 'onClickEmptyBtn'");
    target.btnError = Utils.castView(view, R.id.error_button, "field 'btnError'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEmptyBtn(p0);
      }
    });
    // This LinearLayout holds the detail rows that populateDetails clears and refills.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    // The email button is bound to onClickSignUpBtn; the activity later shows or hides it by the
    // menu item's tag.
    view = Utils.findRequiredView(source, R.id.email_btn, "field 'emailbtn' and method 'onClickSignUpBtn'");
    target.emailbtn = Utils.castView(view, R.id.email_btn, "field 'emailbtn'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignUpBtn(p0);
      }
    });
    // The background image has no click handler and is only toggled visible or gone together with
    // the email button.
    target.backgrndiv = Utils.findRequiredViewAsType(source, R.id.backgrnd_iv, "field 'backgrndiv'", ImageView.class);
  }

  /**
   * Nothing is released here, so fields and listeners remain set after unbind.
   */
  @Override
  public void unbind() {
  }
}
