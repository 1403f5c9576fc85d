package com.cydevo.alldealership.activities.dashboardv3;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cydevo.tonybrown.R;

/**
 * The side nav holder keeps its card and title view, both filled by the binding class.
 */
class DashboardV3SideNavAdapter$ItemViewHolder extends RecyclerView.ViewHolder {
    @BindView
    CardView itemView;
    @BindView
    TextView tvTitle;

    protected DashboardV3SideNavAdapter$ItemViewHolder() {
        // Passing null to the base constructor throws, so this constructor cannot make a working
        // holder.
        super(null);
    }
}
