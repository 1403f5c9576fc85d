/*
 * Connects a popup list row to its holder by looking up the card and the name text in the row's
 * view and storing them in the holder's two fields.
 */
package com.cydevo.alldealership.activities.station;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class GasStationEquipPopupRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public GasStationEquipPopupRecyclerAdapter$ItemViewHolder_ViewBinding(final GasStationEquipPopupRecyclerAdapter.ItemViewHolder holder,
      View source) {
    // Each lookup throws, naming the field, if the row layout lacks that id or holds a view of
    // another type. The layout must therefore contain both ids.
    holder.itemToken = Utils.findRequiredViewAsType(source, R.id.item_token, "field 'itemToken'", CardView.class);
    holder.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
