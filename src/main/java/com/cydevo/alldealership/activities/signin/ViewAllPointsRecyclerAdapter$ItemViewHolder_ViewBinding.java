package com.cydevo.alldealership.activities.signin;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

/**
 * Sets each holder field from its view id. The text in quotes names the field in the message
 * Utils.c produces when a view is missing or has the wrong type. The ids must match
 * R.layout.item_redeemable_points.
 */
public class ViewAllPointsRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
	public ViewAllPointsRecyclerAdapter$ItemViewHolder_ViewBinding(ViewAllPointsRecyclerAdapter.ItemViewHolder target,
			View source) {
		// Both background images are bound, because the holder's constructor toggles between them
		// by theme.
		target.bgThemeImage = Utils.c(source, R.id.bg_theme_image, "field 'bgThemeImage'", AppCompatImageView.class);
		target.cardetails = Utils.c(source, R.id.car_details, "field 'cardetails'", TextView.class);
		target.VINnotv = Utils.c(source, R.id.VIN_no_tv, "field 'VINnotv'", TextView.class);
		target.loyaltypoints = Utils.c(source, R.id.loyalty_points, "field 'loyaltypoints'", TextView.class);
		target.customerLevel = Utils.c(source, R.id.cust_lvl_tv, "field 'customerLevel'", TextView.class);
		target.customerNameTv = Utils.c(source, R.id.customer_name_tv, "field 'customerNameTv'", TextView.class);
		target.redeembtm = Utils.c(source, R.id.redeem_btm, "field 'redeembtm'", TextView.class);
		target.resendbtm = Utils.c(source, R.id.resend_btm, "field 'resendbtm'", TextView.class);
		target.resetbtm = Utils.c(source, R.id.reset_btm, "field 'resetbtm'", TextView.class);
		target.logoregist = Utils.c(source, R.id.logo_regist, "field 'logoregist'", AppCompatImageView.class);
		target.bgThemeImageDark = Utils.c(source, R.id.bg_theme_image_dark, "field 'bgThemeImageDark'", AppCompatImageView.class);
	}
}
