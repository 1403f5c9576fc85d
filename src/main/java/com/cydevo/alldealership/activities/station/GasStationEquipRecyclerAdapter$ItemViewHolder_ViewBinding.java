/*
 * Fills the five view fields of an equipment row holder by looking up each id in the given source
 * view and checking its type. Any id missing from the row layout makes the constructor throw
 * before the remaining fields are set.
 */
package com.cydevo.alldealership.activities.station;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class GasStationEquipRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public GasStationEquipRecyclerAdapter$ItemViewHolder_ViewBinding(final GasStationEquipRecyclerAdapter$ItemViewHolder holder,
      View source) {
    holder.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", CardView.class);
    holder.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    holder.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
    // The image lookups ask for AppCompatImageView, so the views under these ids must be that
    // class or a subclass, or the type check throws.
    holder.iv_level = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'iv_level'", AppCompatImageView.class);
    holder.iv_model = Utils.findRequiredViewAsType(source, R.id.iv_model, "field 'iv_model'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
  }
}
