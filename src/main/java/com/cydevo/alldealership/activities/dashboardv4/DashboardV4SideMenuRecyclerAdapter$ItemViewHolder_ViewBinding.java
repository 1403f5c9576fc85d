/*
 * Binds the four views of one side-menu row: the card, title, header and divider line. Each is
 * looked up by id in the row view and stored in the holder's fields, which the adapter then shows
 * or hides per row.
 */
package com.cydevo.alldealership.activities.dashboardv4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class DashboardV4SideMenuRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public DashboardV4SideMenuRecyclerAdapter$ItemViewHolder_ViewBinding(DashboardV4SideMenuRecyclerAdapter.ItemViewHolder target,
      View source) {
    
    // Each lookup fails with the quoted field description if the row layout lacks the id or holds
    // a different view type.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", CardView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
    target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", ImageView.class);

  }

  @Override
  public void unbind() {}
}
