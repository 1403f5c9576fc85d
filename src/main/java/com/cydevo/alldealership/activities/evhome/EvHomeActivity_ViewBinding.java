/*
 * Finds each view that EvHomeActivity marks with @BindView in the inflated layout and assigns it
 * to the matching field. It fails at once if an id is absent or has the wrong type.
 */
package com.cydevo.alldealership.activities.evhome;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;
import com.viewpagerindicator.CirclePageIndicator;

public class EvHomeActivity_ViewBinding implements Unbinder {
    public EvHomeActivity_ViewBinding(EvHomeActivity activity, View view) {
        // findRequiredViewAsType throws when the id is missing or the view is not of the given
        // class, and the quoted field name appears in that error message.
        activity.ivBackground = Utils.findRequiredViewAsType(view, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
        activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        activity.tvToolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        activity.viewPager = Utils.findRequiredViewAsType(view, R.id.pager, "field 'viewPager'", ViewPager.class);
        activity.viewTopPager = Utils.findRequiredViewAsType(view, R.id.toppager, "field 'viewTopPager'", ViewPager.class);
        activity.circlePageIndicator = Utils.findRequiredViewAsType(view, R.id.indicator, "field 'circlePageIndicator'", CirclePageIndicator.class);
        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // This binding keeps no reference to the activity, so there is nothing to release.
    }
}
