/*
 * Wires SignInActivity's layout to its fields. The constructor looks up each required view by id
 * in source, casts it to the field's type and assigns it; it fails with the quoted field
 * description if a view is missing or has the wrong type. The two buttons also get debounced click
 * listeners that forward to onClickLoginBtn and onClickForgotBtn. unbind does nothing, so the
 * fields and listeners stay set after it is called.
 */
package com.cydevo.alldealership.activities.signin;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydevo.tonybrown.R;

public class SignInActivity_ViewBinding implements Unbinder {
  public SignInActivity_ViewBinding(final SignInActivity target, View source) {
    target.ivBackground =
        Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'",
            AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle =
        Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'ivLogo'", AppCompatImageView.class);
    // Each button is looked up once and used both for the field and for the listener, so the
    // button field and the click source are the same view.
    View view;
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'btnSubmit' and method 'onClickLoginBtn'");
    target.btnSubmit = Utils.castView(view, R.id.submit_btn, "field 'btnSubmit'", Button.class);
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not send two
    // sign-in requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickLoginBtn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgot_password_btn, "field 'btnForgotPassword' and method 'onClickForgotBtn'");
    target.btnForgotPassword = Utils.castView(view, R.id.forgot_password_btn, "field 'btnForgotPassword'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickForgotBtn(p0);
      }
    });
    // No listeners are attached to the text fields or their layouts here; SignInActivity adds its
    // own text watchers after binding.
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'etEmail'", TextInputEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'etPassword'", TextInputEditText.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'emailLayout'", TextInputLayout.class);
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'passwordLayout'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
  }
}
