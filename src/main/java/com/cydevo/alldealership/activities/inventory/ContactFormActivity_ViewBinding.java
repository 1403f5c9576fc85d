/*
 * Wires the contact form screen's views into its activity. The constructor finds each required
 * view by resource id inside the given root, assigns it to the matching field of the target, and
 * attaches debounced click listeners that forward taps on the delete and submit buttons to the
 * activity's handlers. Each lookup is the required kind, so ButterKnife throws when an id is
 * missing from the layout or the view has another type. The layout must therefore be in place
 * before this runs.
 */
package com.cydevo.alldealership.activities.inventory;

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

public class ContactFormActivity_ViewBinding implements Unbinder {
	public ContactFormActivity_ViewBinding(final ContactFormActivity target, View source) {
		target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
		View view;
		// findRequiredView is followed by castView, not findRequiredViewAsType, because the
		// untyped View is needed again to attach the listener. The description string is only used
		// in the exception message.
		view = Utils.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn' and method 'onClickDeleteBtn'");
		target.deleteBtn = Utils.castView(view, R.id.delete_btn, "field 'deleteBtn'", AppCompatImageView.class);
		// DebouncingOnClickListener ignores a click that arrives while an earlier one is still
		// pending, so a quick double tap calls onClickDeleteBtn once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClickDeleteBtn(clickedView);
			}

		});
		// Taps on the submit button go to onClickLoginBtn, the handler the activity declares for
		// it.
		view = Utils.findRequiredView(source, R.id.submit_btn, "field 'btnSubmit' and method 'onClickLoginBtn'");
		target.btnSubmit = Utils.castView(view, R.id.submit_btn, "field 'btnSubmit'", Button.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClickLoginBtn(clickedView);
			}

		});
		// Each input is bound twice, once as its edit field and once as its TextInputLayout
		// wrapper, so the activity can reach both.
		target.etName = Utils.findRequiredViewAsType(source, R.id.name, "field 'etName'", TextInputEditText.class);
		target.etEmail = Utils.findRequiredViewAsType(source, R.id.email, "field 'etEmail'", TextInputEditText.class);
		target.etPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'etPhone'", TextInputEditText.class);
		target.nameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'nameLayout'", TextInputLayout.class);
		target.emailLayout = Utils.findRequiredViewAsType(source, R.id.email_layout, "field 'emailLayout'", TextInputLayout.class);
		target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phone_layout, "field 'phoneLayout'", TextInputLayout.class);
	}

	@Override
	public void unbind() {
	}
}
