/*
 * Copies view references from an inflated points row into an ItemViewHolder's fields, one required
 * lookup per id, so the holder can read them as soon as construction ends.
 * ButterKnife.bind(ItemViewHolder.this, itemView) in the adapter finds this class because its name
 * is the holder's binary class name plus _ViewBinding.
 */
package com.cydevo.alldealership.activities.signin;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

/**
 * Sets each holder field from its view id. The text in quotes names the field in the message
 * Utils.findRequiredViewAsType produces when a view is missing or has the wrong type. The ids must match
 * R.layout.item_redeemable_points.
 */
public class ViewAllPointsRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
	/**
	 * The lookups run top to bottom and a missing or mistyped view throws, so the first bad id
	 * stops the constructor and every field after it stays null.
	 */
	public ViewAllPointsRecyclerAdapter$ItemViewHolder_ViewBinding(ViewAllPointsRecyclerAdapter.ItemViewHolder target,
			View source) {
		target.bgThemeImage = Utils.findRequiredViewAsType(source, R.id.bg_theme_image, "field 'bgThemeImage'", AppCompatImageView.class);
		target.cardetails = Utils.findRequiredViewAsType(source, R.id.car_details, "field 'cardetails'", TextView.class);
		target.VINnotv = Utils.findRequiredViewAsType(source, R.id.VIN_no_tv, "field 'VINnotv'", TextView.class);
		target.loyaltypoints = Utils.findRequiredViewAsType(source, R.id.loyalty_points, "field 'loyaltypoints'", TextView.class);
		target.customerLevel = Utils.findRequiredViewAsType(source, R.id.cust_lvl_tv, "field 'customerLevel'", TextView.class);
		target.customerNameTv = Utils.findRequiredViewAsType(source, R.id.customer_name_tv, "field 'customerNameTv'", TextView.class);
		target.redeembtm = Utils.findRequiredViewAsType(source, R.id.redeem_btm, "field 'redeembtm'", TextView.class);
		target.resendbtm = Utils.findRequiredViewAsType(source, R.id.resend_btm, "field 'resendbtm'", TextView.class);
		target.resetbtm = Utils.findRequiredViewAsType(source, R.id.reset_btm, "field 'resetbtm'", TextView.class);
		target.logoregist = Utils.findRequiredViewAsType(source, R.id.logo_regist, "field 'logoregist'", AppCompatImageView.class);
		// Both the light and dark background images are bound; the holder constructor picks which
		// one is visible from the theme setting.
		target.bgThemeImageDark = Utils.findRequiredViewAsType(source, R.id.bg_theme_image_dark, "field 'bgThemeImageDark'", AppCompatImageView.class);
	}
}
