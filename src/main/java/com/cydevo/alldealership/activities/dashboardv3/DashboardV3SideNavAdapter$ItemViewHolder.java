/*
 * Holds a side-navigation row's card and title text, which ButterKnife.bind fills through the
 * matching _ViewBinding class.
 */
package com.cydevo.alldealership.activities.dashboardv3;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cydevo.tonybrown.R;

class DashboardV3SideNavAdapter$ItemViewHolder extends RecyclerView.ViewHolder {
    /**
     * This field hides RecyclerView.ViewHolder's own itemView, so inside this class itemView means
     * the bound CardView.
     */
    @BindView
    CardView itemView;
    @BindView
    TextView tvTitle;

    protected DashboardV3SideNavAdapter$ItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
