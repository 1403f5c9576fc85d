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

public class RegistrationActivity_ViewBinding implements Unbinder {
  public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'ivLogo'", AppCompatImageView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);

    View view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerbtn' and method 'onClickSignUpBtn'");
    target.registerbtn = Utils.castView(view, R.id.register_btn, "field 'registerbtn'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignUpBtn(p0);
      }
    });

    target.firstname = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstname'", TextInputEditText.class);
    target.lastname = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastname'", TextInputEditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'etEmail'", TextInputEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.password, "field 'etPassword'", TextInputEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'etPhone'", TextInputEditText.class);
    target.firstnamelayout = Utils.findRequiredViewAsType(source, R.id.first_name_layout, "field 'firstnamelayout'", TextInputLayout.class);
    target.lastnamelayout = Utils.findRequiredViewAsType(source, R.id.last_name_layout, "field 'lastnamelayout'", TextInputLayout.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'emailLayout'", TextInputLayout.class);
    target.passwordLayout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'passwordLayout'", TextInputLayout.class);
    target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phoneLayout'", TextInputLayout.class);
    target.registtextView1 = Utils.findRequiredViewAsType(source, R.id.regist_text_view1, "field 'registtextView1'", TextView.class);
    target.registtextView2 = Utils.findRequiredViewAsType(source, R.id.regist_text_view2, "field 'registtextView2'", TextView.class);
    target.registtextView1dark = Utils.findRequiredViewAsType(source, R.id.regist_text_view1_dark, "field 'registtextView1dark'", TextView.class);
    target.registtextView2dark = Utils.findRequiredViewAsType(source, R.id.regist_text_view2_dark, "field 'registtextView2dark'", TextView.class);

    view = Utils.findRequiredView(source, R.id.tv_goto_signin, "field 'switchToSigninActivity' and method 'onClickSignInTv'");
    target.switchToSigninActivity = Utils.castView(view, R.id.tv_goto_signin, "field 'switchToSigninActivity'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSignInTv(p0);
      }
    });
  }
}
