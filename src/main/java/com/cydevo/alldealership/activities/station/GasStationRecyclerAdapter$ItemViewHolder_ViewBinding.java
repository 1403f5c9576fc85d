/*
 * Fills a gas station row holder's card, title, address, price and distance fields by looking up
 * each id in the row view with a type check. The ids differ from the field names, for example
 * title to tvTitle and address to tvAddress, so a rename on either side needs the matching change
 * here.
 */
package com.cydevo.alldealership.activities.station;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class GasStationRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public GasStationRecyclerAdapter$ItemViewHolder_ViewBinding(final GasStationRecyclerAdapter.ItemViewHolder holder,
      View source) {
    holder.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", CardView.class);
    holder.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    holder.tvAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'tvAddress'", TextView.class);
    holder.tvPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'tvPrice'", TextView.class);
    holder.tvDistance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'tvDistance'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
