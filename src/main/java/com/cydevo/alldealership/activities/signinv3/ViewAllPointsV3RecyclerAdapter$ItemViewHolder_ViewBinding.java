/*
 * Binds the points card holder's eight fields by id from the inflated row view, each as a TextView
 * or an AppCompatImageView.
 */
package com.cydevo.alldealership.activities.signinv3;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class ViewAllPointsV3RecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Each lookup is required: a missing id or a view of another type stops binding, and the
     * quoted field name in the message shows which one failed.
     */
    public ViewAllPointsV3RecyclerAdapter$ItemViewHolder_ViewBinding(ViewAllPointsV3RecyclerAdapter.ItemViewHolder target, View source) {
        // Field names do not match what the adapter writes; for example, cardetails receives the
        // customer level, program name or VIN depending on the branch.
        target.cardetails = Utils.findRequiredViewAsType(source, R.id.car_details, "field 'cardetails'", TextView.class);
        target.VINnotv = Utils.findRequiredViewAsType(source, R.id.VIN_no_tv, "field 'VINnotv'", TextView.class);
        target.customerLevel = Utils.findRequiredViewAsType(source, R.id.cust_lvl_tv, "field 'customerLevel'", TextView.class);
        target.customerNameTv = Utils.findRequiredViewAsType(source, R.id.customer_name_tv, "field 'customerNameTv'", TextView.class);
        target.tvDealer = Utils.findRequiredViewAsType(source, R.id.tv_dealer, "field 'tvDealer'", TextView.class);
        target.termTv = Utils.findRequiredViewAsType(source, R.id.term_tv, "field 'termTv'", TextView.class);
        target.logoregist = Utils.findRequiredViewAsType(source, R.id.logo_regist, "field 'logoregist'", AppCompatImageView.class);
        target.ivBgPointsCard = Utils.findRequiredViewAsType(source, R.id.iv_bg_points_card, "field 'ivBgPointsCard'", AppCompatImageView.class);
    }
}
