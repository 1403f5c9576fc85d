/*
 * Wires OtpActivity's fields to its layout views and routes register button clicks to
 * onClickSignUpBtn. It runs when ButterKnife.bind(this) is called in onCreate after
 * setContentView, since the views must already exist.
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

/**
 * Binds the views for the OtpActivity layout. The quoted names appear in the errors Utils.findRequiredViewAsType and
 * Utils.castView raise when a view is missing or has the wrong type.
 */
public class OtpActivity_ViewBinding implements Unbinder {
	/**
	 * Any missing or mistyped view throws before the later fields are set.
	 */
	public OtpActivity_ViewBinding(OtpActivity target, View source) {
		target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
		target.ivLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'ivLogo'", AppCompatImageView.class);
		target.etOtp = Utils.findRequiredViewAsType(source, R.id.otp, "field 'etOtp'", TextInputEditText.class);
		target.otpLayout = Utils.findRequiredViewAsType(source, R.id.otp_layout, "field 'otpLayout'", TextInputLayout.class);
		View view;
		// The button is looked up once without a type, then cast for the field, so one view serves
		// both the field and the click handler.
		view = Utils.findRequiredView(source, R.id.register_btn, "field 'registerbtn' and method 'onClickSignUpBtn'");
		target.registerbtn = Utils.castView(view, R.id.register_btn, "field 'registerbtn'", Button.class);
		// DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not send two
		// validation requests.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onClickSignUpBtn(v);
			}
		});
	}
}
