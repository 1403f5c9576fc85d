/*
 * Looks up the seven views of a tablet dashboard row by resource id and stores each one, typed as
 * an image or text view, in the matching ItemViewHolder field. Utils.findRequiredViewAsType throws
 * an IllegalStateException quoting the field description if an id is missing from the inflated
 * row, so every listed id must exist in that layout.
 */
package com.cydevo.alldealership.activities.dashboardtablet;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class TabletDashboardRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    public TabletDashboardRecyclerAdapter$ItemViewHolder_ViewBinding(TabletDashboardRecyclerAdapter.ItemViewHolder itemViewHolder, View view) {
        itemViewHolder.ivImageIcon = Utils.findRequiredViewAsType(view, R.id.image_icon, "field 'ivImageIcon'", AppCompatImageView.class);
        itemViewHolder.ivImage = Utils.findRequiredViewAsType(view, R.id.image, "field 'ivImage'", AppCompatImageView.class);
        itemViewHolder.tvTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'tvTitle'", TextView.class);
        itemViewHolder.tvSubtitle = Utils.findRequiredViewAsType(view, R.id.subtitle, "field 'tvSubtitle'", TextView.class);
        itemViewHolder.tvDescription = Utils.findRequiredViewAsType(view, R.id.description, "field 'tvDescription'", TextView.class);
        itemViewHolder.tvAction1 = Utils.findRequiredViewAsType(view, R.id.action1, "field 'tvAction1'", TextView.class);
        itemViewHolder.tvAction2 = Utils.findRequiredViewAsType(view, R.id.action2, "field 'tvAction2'", TextView.class);
    }

    /**
     * unbind does nothing, so the holder's view fields stay set after it is called.
     */
    @Override
    public void unbind() {
    }
}
