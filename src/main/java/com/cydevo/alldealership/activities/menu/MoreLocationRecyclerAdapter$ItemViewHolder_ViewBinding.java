/*
 * Assigns the five view fields of a MoreLocationRecyclerAdapter$ItemViewHolder from a row layout,
 * in the order the holder declares them. Each lookup is required and also checks the view's class.
 */
package com.cydevo.alldealership.activities.menu;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class MoreLocationRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * source must be the inflated row containing all five ids; the quoted field names only appear in
   * the exception thrown when a lookup fails.
   */
  public MoreLocationRecyclerAdapter$ItemViewHolder_ViewBinding(MoreLocationRecyclerAdapter$ItemViewHolder target,
      View source) {
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", CardView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'ivImage'", AppCompatImageView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.title_2, "field 'tvTitle2'", TextView.class);
  }
}
