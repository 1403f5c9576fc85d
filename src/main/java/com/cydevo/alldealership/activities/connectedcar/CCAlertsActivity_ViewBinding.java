/*
 * Looks up every view the alerts activity uses in its inflated layout and stores each one in the
 * matching activity field. It also routes taps on the manage button to the activity's
 * onClickAlertBtn. All lookups run once, in the constructor, so the activity's fields are ready as
 * soon as it returns.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.tonybrown.R;

public class CCAlertsActivity_ViewBinding implements Unbinder {

    public CCAlertsActivity_ViewBinding(final CCAlertsActivity target, View source) {
        // Each findRequiredViewAsType call throws if the id is absent or the view has a different
        // type; the quoted text only labels that error.
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        // The manage view is fetched once, untyped, so the same instance can be cast into the
        // field and also given the click listener; its label names both uses.
        View manage_iv_clickView = Utils.findRequiredView(source, R.id.manage_iv, "field 'manageAlertIv' and method 'onClickAlertBtn'");
        target.manageAlertIv = Utils.castView(manage_iv_clickView, R.id.manage_iv, "field 'manageAlertIv'", Button.class);
        // The debouncing listener ignores further taps until the main thread has moved on, so a
        // quick double tap reaches onClickAlertBtn once.
        manage_iv_clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickAlertBtn(p0);
            }
        });
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistateview, "field 'multiStateView'", MultiStateView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_textView, "field 'tvEmpty'", TextView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.error_textView, "field 'tvError'", TextView.class);
        target.btnEmpty = Utils.findRequiredViewAsType(source, R.id.empty_button, "field 'btnEmpty'", Button.class);
        target.btnError = Utils.findRequiredViewAsType(source, R.id.error_button, "field 'btnError'", Button.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    }

}
