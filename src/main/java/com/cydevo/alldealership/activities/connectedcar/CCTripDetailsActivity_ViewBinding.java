/*
 * Assigns CCTripDetailsActivity's @BindView fields when ButterKnife.bind runs in its onCreate.
 * Each line passes source, a layout id and a field description to Utils.findRequiredViewAsType and stores the result in
 * the matching field. No click handlers are attached, so the empty and error buttons are only
 * stored.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.tonybrown.R;

public class CCTripDetailsActivity_ViewBinding implements Unbinder {
    public CCTripDetailsActivity_ViewBinding(CCTripDetailsActivity target, View source) {
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        // These five views are the ones showState and showTripHistory switch between in the
        // activity.
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistateview, "field 'multiStateView'", MultiStateView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_textView, "field 'tvEmpty'", TextView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.error_textView, "field 'tvError'", TextView.class);
        target.btnEmpty = Utils.findRequiredViewAsType(source, R.id.empty_button, "field 'btnEmpty'", Button.class);
        target.btnError = Utils.findRequiredViewAsType(source, R.id.error_button, "field 'btnError'", Button.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    }
}
