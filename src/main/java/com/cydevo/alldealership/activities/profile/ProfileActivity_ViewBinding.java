/*
 * Connects the profile screen's layout to ProfileActivity. Each view is looked up in the inflated
 * source view by resource id and stored in the matching activity field, and the clickable ones
 * also get a listener that forwards the click to an activity method. The constructor does all the
 * work, so the activity's fields are usable only after it has run. Every lookup is required, so a
 * layout that lacks one of these ids fails at bind time with the description string in the
 * message, rather than leaving a null field.
 */
package com.cydevo.alldealership.activities.profile;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity_ViewBinding implements Unbinder {
	@Override
	public void unbind() {

	}

	public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {

		target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'",AppCompatImageView.class);

		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

		target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);

		// The view is looked up once and used for both the field and the listener, and the
		// description names both, so a failure message points at either use.
		View profileIvView = Utils.findRequiredView(source, R.id.profile_iv, "field 'profile_iv' and method 'onClickProfileIv'");
		target.profile_iv = Utils.castView(profileIvView, R.id.profile_iv, "field 'profile_iv'", CircleImageView.class);
		// ButterKnife's debouncing listener shares one enabled flag across all such listeners and
		// turns it back on at the next main-thread pass. Two taps in the same frame, even on
		// different views here, therefore run only the first handler.
		profileIvView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickProfileIv(p0);
			}
		});

		target.tv_name = Utils.findRequiredViewAsType(source,R.id.tv_name,"field 'tv_name'", TextView.class);

		target.tv_email = Utils.findRequiredViewAsType(source,R.id.tv_email,"field 'tv_email'", TextView.class);

		View changePasswordView = Utils.findRequiredView(source, R.id.tv_change_password, "field 'tv_change_password' and method 'onClickChangePasswordTxt'");
		target.tv_change_password = Utils.castView(changePasswordView, R.id.tv_change_password, "field 'tv_change_password'", TextView.class);
		changePasswordView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickChangePasswordTxt(p0);
			}
		});
		View signOutView = Utils.findRequiredView(source, R.id.tv_signout, "field 'tv_signout' and method 'onClickSignOut'");
		target.tv_signout = Utils.castView(signOutView, R.id.tv_signout, "field 'tv_signout'", TextView.class);
		signOutView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickSignOut(p0);
			}
		});

		// The tab bar container is only stored; its four tabs below are bound separately, and each
		// one forwards to its own activity method.
		target.ll_tab_bar_v5 = Utils.findRequiredViewAsType(source, R.id.ll_tab_bar_v5, "field 'll_tab_bar_v5'",LinearLayout.class);

		View homeView = Utils.findRequiredView(source, R.id.rl_home_v5, "field 'rl_home_v5' and method 'onClickHomeV5Button'");
		target.rl_home_v5 = Utils.castView(homeView, R.id.rl_home_v5, "field 'rl_home_v5'", RelativeLayout.class);
		homeView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickHomeV5Button(p0);
			}
		});
		View historyView = Utils.findRequiredView(source, R.id.rl_history, "field 'rl_history' and method 'onClickHistoryButton'");
		target.rl_history = Utils.castView(historyView, R.id.rl_history, "field 'rl_history'", RelativeLayout.class);
		historyView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickHistoryButton(p0);
			}
		});
		View locationsView = Utils.findRequiredView(source, R.id.rl_locations_v5, "field 'rl_locations_v5' and method 'onClickLocationsV5Button'");
		target.rl_locations_v5 = Utils.castView(locationsView, R.id.rl_locations_v5, "field 'rl_locations_v5'", RelativeLayout.class);
		locationsView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickLocationsV5Button(p0);
			}
		});
		// This profile tab sits on the profile screen itself and still forwards to
		// onClickProfileButton, so that method decides what a tap here does.
		View profileView = Utils.findRequiredView(source, R.id.rl_profile, "field 'rl_profile' and method 'onClickProfileButton'");
		target.rl_profile = Utils.castView(profileView, R.id.rl_profile, "field 'rl_profile'", RelativeLayout.class);
		profileView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickProfileButton(p0);
			}
		});
	}
}
