/*
 * Connects PasswordActivity's views and click handler to its layout. The constructor looks up each
 * view by id under the given root and writes it into the activity's package-visible fields, which
 * is why those fields cannot be private; ButterKnife.bind in onCreate triggers it.
 */
package com.cydevo.alldealership.activities.signinv3;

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

public class PasswordActivity_ViewBinding implements Unbinder {
  public PasswordActivity_ViewBinding(final PasswordActivity target, View source) {
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background,
            "field 'ivBackground'", AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.logo,
            "field 'ivLogo'", AppCompatImageView.class);

    target.etEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'etEmail'", TextInputEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'etPassword'",
        TextInputEditText.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'emailLayout'", TextInputLayout.class);
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'passwordLayout'",
            TextInputLayout.class);

    View view;
    // The register view is looked up once and serves as both the field and the click target, so
    // its description names both.
    view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerbtn' and method 'onClickSignUpBtn'");
    target.registerbtn = Utils.castView(view, R.id.register_btn, "field 'registerbtn'", Button.class);
    // ButterKnife's debouncing listener drops a second click in the same frame, so a double tap
    // calls onClickSignUpBtn only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignUpBtn(p0);
      }
    });
  }

}
