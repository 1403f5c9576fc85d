/*
 * Fills a dashboard card holder's icon image, title background layout and title text by resource
 * id; a missing id throws an exception quoting the field name.
 */
package com.cydevo.alldealership.activities.dashboardv3;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class DashboardV3RecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    public DashboardV3RecyclerAdapter$ItemViewHolder_ViewBinding(DashboardV3RecyclerAdapter.ItemViewHolder itemViewHolder, View view) {
        itemViewHolder.ivImageIcon = Utils.findRequiredViewAsType(view, R.id.image_icon, "field 'ivImageIcon'", AppCompatImageView.class);
        // This field is typed as a RelativeLayout, so the adapter colours its background rather
        // than setting an image.
        itemViewHolder.ivTitleBackground = Utils.findRequiredViewAsType(view, R.id.iv_title_background, "field 'ivTitleBackground'", RelativeLayout.class);
        itemViewHolder.tvCardTitle = Utils.findRequiredViewAsType(view, R.id.tv_card_title, "field 'tvCardTitle'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
