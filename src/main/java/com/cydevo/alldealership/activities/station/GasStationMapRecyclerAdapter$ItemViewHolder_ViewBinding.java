/*
 * Fills the eight view fields of a map list row holder by looking up each id in the row view,
 * checking its type and assigning it. Every id must exist in the row layout with a matching view
 * type, or the constructor throws.
 */
package com.cydevo.alldealership.activities.station;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class GasStationMapRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public GasStationMapRecyclerAdapter$ItemViewHolder_ViewBinding(final GasStationMapRecyclerAdapter.ItemViewHolder holder,
      View source) {
    // itemView is assigned as a CardView, so the view under the row's item_view id must be a
    // CardView.
    holder.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", CardView.class);
    holder.iv_info = Utils.findRequiredViewAsType(source, R.id.iv_info, "field 'iv_info'", ImageView.class);
    holder.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    holder.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    holder.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    holder.tv_rating = Utils.findRequiredViewAsType(source, R.id.tv_rating, "field 'tv_rating'", TextView.class);
    // The id tv_countListing uses mixed case to match the holder field name, so renaming one needs
    // the same change to the other.
    holder.tv_countListing = Utils.findRequiredViewAsType(source, R.id.tv_countListing, "field 'tv_countListing'", TextView.class);
    holder.tv_amenities = Utils.findRequiredViewAsType(source, R.id.tv_amenities, "field 'tv_amenities'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
