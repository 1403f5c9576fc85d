/*
 * Binds the sign-in screen's views to SignInV3Activity fields and sends taps on four of them to
 * the activity's handlers. Each view is looked up by resource id in the given root, and the quoted
 * field name is used in the exception when a view is missing or has another type. The submit
 * button, sign-up link, validation-code link and forgot-password link get debounced listeners that
 * call onClickLoginBtn, onClickSignUpTxt, onClickValidationTxt and onClickForgotPwTxt. All fields
 * are filled during construction, so setupViews can use them once ButterKnife.bind returns.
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

public class SignInV3Activity_ViewBinding implements Unbinder {
  public SignInV3Activity_ViewBinding(final SignInV3Activity activity, View view) {
    activity.ivBackground = Utils.findRequiredViewAsType(view, R.id.background, "field 'ivBackground'", AppCompatImageView.class);

    activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);

    activity.tvToolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);

    activity.ivLogo = Utils.findRequiredViewAsType(view, R.id.logo, "field 'ivLogo'", AppCompatImageView.class);

    // The untyped lookup keeps the View so the listener can be attached to it. castView then
    // narrows it to Button and throws if submit_btn is another widget.
    View view2 = Utils.findRequiredView(view, R.id.submit_btn, "field 'btnSubmit' and method 'onClickLoginBtn'");
    activity.btnSubmit = Utils.castView(view2, R.id.submit_btn, "field 'btnSubmit'", Button.class);
    // The debounced listener ignores further clicks until its re-enable step runs, so a quick
    // double tap sends one login request.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClickLoginBtn(p0);
      }
    });

    View view3 = Utils.findRequiredView(view, R.id.tv_goto_signup, "field 'tvGotoSignup' and method 'onClickSignUpTxt'");
    activity.tvGotoSignup = Utils.castView(view3, R.id.tv_goto_signup, "field 'tvGotoSignup'", TextView.class);
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClickSignUpTxt(p0);
      }
    });

    View view4 = Utils.findRequiredView(view, R.id.tv_validation_code, "field 'tvValidationCode' and method 'onClickValidationTxt'");
    activity.tvValidationCode = Utils.castView(view4, R.id.tv_validation_code, "field 'tvValidationCode'", TextView.class);
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClickValidationTxt(p0);
      }
    });

    View view5 = Utils.findRequiredView(view, R.id.tv_forgot_password, "field 'tvForgotPassword' and method 'onClickForgotPwTxt'");
    activity.tvForgotPassword = Utils.castView(view5, R.id.tv_forgot_password, "field 'tvForgotPassword'", TextView.class);
    view5.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onClickForgotPwTxt(p0);
      }
    });

    activity.etEmail = Utils.findRequiredViewAsType(view, R.id.email, "field 'etEmail'", TextInputEditText.class);

    activity.etPassword = Utils.findRequiredViewAsType(view, R.id.password, "field 'etPassword'", TextInputEditText.class);

    activity.emailLayout = Utils.findRequiredViewAsType(view, R.id.email_layout, "field 'emailLayout'", TextInputLayout.class);

    activity.passwordLayout = Utils.findRequiredViewAsType(view, R.id.password_layout, "field 'passwordLayout'", TextInputLayout.class);
  }

  /**
   * unbind clears nothing, so the activity fields keep their views afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
  }
}
