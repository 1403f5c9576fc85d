/*
 * Binds ChangePasswordActivity's views by id: the background, toolbar, logo, the four text fields
 * with their layouts, and the submit button. Only the submit button gets a click listener, which
 * calls onClickSubmitBtn. All lookups are required, so a layout missing any id, or holding a view
 * of another type there, fails as soon as the activity binds.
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
import com.cydevo.tonybrown.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    View view;
    // Views with no click handling are looked up and cast in a single call.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'ivLogo'", AppCompatImageView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'etEmail'", TextInputEditText.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'emailLayout'", TextInputLayout.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'etPassword'", TextInputEditText.class);
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'passwordLayout'", TextInputLayout.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'etNewPassword'", TextInputEditText.class);
    target.newPasswordLayout = Utils.findRequiredViewAsType(source, R.id.new_password_layout, "field 'newPasswordLayout'", TextInputLayout.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.confirm_password, "field 'etConfirmPassword'", TextInputEditText.class);
    target.confirmPasswordLayout = Utils.findRequiredViewAsType(source, R.id.confirm_password_layout, "field 'confirmPasswordLayout'", TextInputLayout.class);
    // The submit button is found once, then stored in the field and given its listener, so the
    // field and the clicked view are the same object.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'btnSubmit' and method 'onClickSubmitBtn'");
    target.btnSubmit = Utils.castView(view, R.id.submit_btn, "field 'btnSubmit'", Button.class);
    // The debouncing listener ignores a tap that arrives before the previous one has been handled,
    // so a quick double tap does not send two change requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubmitBtn(p0);
      }
    });
  }
}
