/*
 * Looks up the side-menu row's CardView and its title TextView in an inflated row and stores them
 * on the holder. A required view missing from the layout fails with an error that names the field.
 */
package com.cydevo.alldealership.activities.dashboardtablet;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class TabNavRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public TabNavRecyclerAdapter$ItemViewHolder_ViewBinding(
      TabNavRecyclerAdapter.ItemViewHolder target, View source) {
    // target.itemView resolves to the holder's own CardView field, which hides the inherited
    // RecyclerView.ViewHolder.itemView, so the inherited row root is left untouched.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", CardView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nothing to release.
  }
}
