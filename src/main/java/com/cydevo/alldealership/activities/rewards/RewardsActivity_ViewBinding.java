/*
 * Connects RewardsActivity's annotated fields to views with matching ids under the given root
 * view. It also routes taps on the history text to onClickHistoryBtn and taps on the redeem text
 * to onClickRedeemBtn. Any missing id fails at bind time with an error that names the field.
 */
package com.cydevo.alldealership.activities.rewards;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class RewardsActivity_ViewBinding implements Unbinder {
    public RewardsActivity_ViewBinding(final RewardsActivity target, View source) {
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.tv_point_type = Utils.findRequiredViewAsType(source, R.id.tv_point_type, "field 'tv_point_type'", TextView.class);
        target.tv_points = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tv_points'", TextView.class);
        // The view is looked up once so the stored field and the listener share the same instance.
        View tvHistory = Utils.findRequiredView(source, R.id.tv_history, "field 'tv_history' and method 'onClickHistoryBtn'");
        target.tv_history = Utils.castView(tvHistory, R.id.tv_history, "field 'tv_history'", TextView.class);
        // The debouncing listener drops a repeat click that arrives before the previous one is
        // handled, so one double tap opens one history screen.
        tvHistory.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClickHistoryBtn(v);
            }
        });
        View tvRedeem = Utils.findRequiredView(source, R.id.tv_redeem, "field 'tv_redeem' and method 'onClickRedeemBtn'");
        target.tv_redeem = Utils.castView(tvRedeem, R.id.tv_redeem, "field 'tv_redeem'", TextView.class);
        tvRedeem.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClickRedeemBtn(v);
            }
        });
        target.tv_earn_points = Utils.findRequiredViewAsType(source, R.id.tv_earn_points, "field 'tv_earn_points'", TextView.class);
        target.recycler_points = Utils.findRequiredViewAsType(source, R.id.recycler_points, "field 'recycler_points'", RecyclerView.class);
    }

    @Override
    public void unbind() {
    }
}
