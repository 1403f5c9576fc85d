/*
 * Binds the activity's view fields and tab click handlers. The constructor finds each view by id
 * under source, casts it to the field's type and assigns it to target. Each required lookup fails
 * with a message naming the field when the id is missing from the layout. The four tab views also
 * get debouncing listeners that forward to the activity's matching click methods.
 */
package com.cydevo.alldealership.activities.signinv3;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.tonybrown.R;

/**
 * Implements Unbinder, but binding has no teardown, so target keeps its views and listeners after
 * unbind.
 */
public class ViewAllPointsV3Activity_ViewBinding implements Unbinder
{

    /**
     * target is final because the anonymous listeners below capture it and call its methods later.
     */
    public ViewAllPointsV3Activity_ViewBinding(final ViewAllPointsV3Activity target, View source)
    {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);

        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);

        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistateview, "field 'multiStateView'", MultiStateView.class);

        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_textView, "field 'tvEmpty'", TextView.class);

        target.tvError = Utils.findRequiredViewAsType(source, R.id.error_textView, "field 'tvError'", TextView.class);

        target.btnEmpty = Utils.findRequiredViewAsType(source, R.id.empty_button, "field 'btnEmpty'", Button.class);

        target.btnError = Utils.findRequiredViewAsType(source, R.id.error_button, "field 'btnError'", Button.class);

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);

        target.totalPoints = Utils.findRequiredViewAsType(source, R.id.total_points, "field 'totalPoints'", TextView.class);

        target.totalPointsDark = Utils.findRequiredViewAsType(source, R.id.total_points_dark, "field 'totalPointsDark'", TextView.class);

        // Uses the untyped lookup because iv_line is declared as a plain View, so no cast is
        // needed.
        target.iv_line = Utils.findRequiredView(source, R.id.iv_line, "field 'iv_line'");

        target.ll_tab_bar_v5 = Utils.findRequiredViewAsType(source, R.id.ll_tab_bar_v5, "field 'll_tab_bar_v5'", LinearLayout.class);

        // A single local is reused for the four tab views. Each listener is attached to the view
        // found just above it, before the local is overwritten.
        View view;
        view = Utils.findRequiredView(source, R.id.rl_home_v5, "field 'rl_home_v5' and method 'onClickHomeV5Button'");
        target.rl_home_v5 = Utils.castView(view, R.id.rl_home_v5, "field 'rl_home_v5'", RelativeLayout.class);
        // ButterKnife's debouncing listener ignores rapid repeat clicks, so a double tap does not
        // start the dashboard twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onClickHomeV5Button(clickedView);
            }
        });

        // The history tab runs the car check in onClickHistoryButton each time it is clicked.
        view = Utils.findRequiredView(source, R.id.rl_history, "field 'rl_history' and method 'onClickHistoryButton'");
        target.rl_history = Utils.castView(view, R.id.rl_history, "field 'rl_history'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onClickHistoryButton(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_locations_v5, "field 'rl_locations_v5' and method 'onClickLocationsV5Button'");
        target.rl_locations_v5 = Utils.castView(view, R.id.rl_locations_v5, "field 'rl_locations_v5'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onClickLocationsV5Button(clickedView);
            }
        });

        // The profile tab is wired like the others, but its handler does nothing.
        view = Utils.findRequiredView(source, R.id.rl_profile, "field 'rl_profile' and method 'onClickProfileButton'");
        target.rl_profile = Utils.castView(view, R.id.rl_profile, "field 'rl_profile'", RelativeLayout.class);
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onClickProfileButton(clickedView);
            }
        });
    }

    /**
     * The bound fields and click listeners stay in place after this call.
     */
    @Override
    public void unbind()
    {
        // Nothing to release.
    }

}
