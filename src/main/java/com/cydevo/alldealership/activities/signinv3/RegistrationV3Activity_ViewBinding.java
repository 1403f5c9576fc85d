/*
 * Binds the registration screen's views to RegistrationV3Activity fields and sends taps on two of
 * them to the activity's handlers. The constructor looks up each view by resource id inside the
 * given root view and assigns it to the matching field. Utils.findRequiredViewAsType throws if a
 * view is missing or has another type, and the quoted field name is used in that error. The
 * register button and the go-to-sign-in text get debounced listeners that call onClickSignUpBtn
 * and onClickSignInTxt. The root must already hold the inflated layout. unbind does nothing.
 */
package com.cydevo.alldealership.activities.signinv3;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydevo.tonybrown.R;

public class RegistrationV3Activity_ViewBinding implements Unbinder {
  public RegistrationV3Activity_ViewBinding(final RegistrationV3Activity activity, View view) {
    activity.ivBackground = Utils.findRequiredViewAsType(view, R.id.background, "field 'ivBackground'", AppCompatImageView.class);

    activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);

    activity.tvToolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);

    activity.ivLogo = Utils.findRequiredViewAsType(view, R.id.logo, "field 'ivLogo'", AppCompatImageView.class);

    activity.firstname = Utils.findRequiredViewAsType(view, R.id.first_name, "field 'firstname'", TextInputEditText.class);

    activity.lastname = Utils.findRequiredViewAsType(view, R.id.last_name, "field 'lastname'", TextInputEditText.class);

    activity.etEmail = Utils.findRequiredViewAsType(view, R.id.email, "field 'etEmail'", TextInputEditText.class);

    activity.etPhone = Utils.findRequiredViewAsType(view, R.id.phone, "field 'etPhone'", TextInputEditText.class);

    activity.firstnamelayout = Utils.findRequiredViewAsType(view, R.id.first_name_layout, "field 'firstnamelayout'", TextInputLayout.class);

    activity.lastnamelayout = Utils.findRequiredViewAsType(view, R.id.last_name_layout, "field 'lastnamelayout'", TextInputLayout.class);

    activity.emailLayout = Utils.findRequiredViewAsType(view, R.id.email_layout, "field 'emailLayout'", TextInputLayout.class);

    activity.phoneLayout = Utils.findRequiredViewAsType(view, R.id.phone_layout, "field 'phoneLayout'", TextInputLayout.class);

    // The untyped lookup keeps the raw View so a listener can be attached to it. castView then
    // narrows it to Button for the field and throws if register_btn is some other widget.
    View view2 = Utils.findRequiredView(view, R.id.register_btn, "field 'registerbtn' and method 'onClickSignUpBtn'");
    activity.registerbtn = Utils.castView(view2, R.id.register_btn, "field 'registerbtn'", Button.class);
    // DebouncingOnClickListener ignores further clicks until its re-enable step runs on the main
    // thread, so a fast double tap calls onClickSignUpBtn once.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClickSignUpBtn(p0);
      }
    });

    View view3 = Utils.findRequiredView(view, R.id.tv_goto_signin, "field 'tvGotoSignin' and method 'onClickSignInTxt'");
    activity.tvGotoSignin = Utils.castView(view3, R.id.tv_goto_signin, "field 'tvGotoSignin'", TextView.class);
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClickSignInTxt(p0);
      }
    });
  }

  /**
   * Nothing is released here, so the activity fields keep their views after unbind.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
