/*
 * Declares a row holder with five view fields, each annotated with the layout id it is bound from;
 * the matching ViewBinding class in this package assigns them from an inflated layout.
 */
package com.cydevo.alldealership.activities.menu;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cydevo.tonybrown.R;

class MoreLocationRecyclerAdapter$ItemViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.item_view)
  CardView itemView;

  @BindView(R.id.image)
  AppCompatImageView ivImage;

  @BindView(R.id.arrow)
  AppCompatImageView arrow;

  @BindView(R.id.title)
  TextView tvTitle;

  @BindView(R.id.title_2)
  TextView tvTitle2;

  protected MoreLocationRecyclerAdapter$ItemViewHolder() {
    super(null);
  }
}
