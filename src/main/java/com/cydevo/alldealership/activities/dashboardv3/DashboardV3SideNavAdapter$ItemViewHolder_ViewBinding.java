/*
 * Binds a side-navigation row holder's card and title by resource id; a missing id or a wrong view
 * type throws an exception quoting the field name.
 */
package com.cydevo.alldealership.activities.dashboardv3;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class DashboardV3SideNavAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    public DashboardV3SideNavAdapter$ItemViewHolder_ViewBinding(DashboardV3SideNavAdapter$ItemViewHolder itemViewHolder, View view) {
        // This sets the holder's own itemView field, not the root view field of
        // RecyclerView.ViewHolder.
        itemViewHolder.itemView = Utils.findRequiredViewAsType(view, R.id.item_view, "field 'itemView'", CardView.class);
        itemViewHolder.tvTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
