/*
 * Declares a row holder for an equipment list with a card, level and model texts, and level and
 * model images. Each field is tied to a layout id for binding and is package-private, so the
 * binding class in this package can assign it.
 */
package com.cydevo.alldealership.activities.station;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cydevo.tonybrown.R;

class GasStationEquipRecyclerAdapter$ItemViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.item_view)
  CardView itemView;

  @BindView(R.id.tv_level)
  TextView tv_level;

  @BindView(R.id.tv_model)
  TextView tv_model;

  @BindView(R.id.iv_level)
  AppCompatImageView iv_level;

  @BindView(R.id.iv_model)
  AppCompatImageView iv_model;

  protected GasStationEquipRecyclerAdapter$ItemViewHolder() {
    super(null);
  }
}
