/*
 * Fills the view fields of a MoreLocationMapRecyclerAdapter row holder from the inflated item
 * layout, with one required, type-checked lookup per field. The holder's constructor reaches this
 * class through ButterKnife.bind, before it registers the click listeners that read these fields.
 */
package com.cydevo.alldealership.activities.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class MoreLocationMapRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public MoreLocationMapRecyclerAdapter$ItemViewHolder_ViewBinding(MoreLocationMapRecyclerAdapter.ItemViewHolder target,
      View source) {
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", CardView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'ivImage'", AppCompatImageView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.title_2, "field 'tvTitle2'", TextView.class);
    target.ivRedLine = Utils.findRequiredViewAsType(source, R.id.iv_red_line, "field 'ivRedLine'", ImageView.class);
    // ivGreyLine is looked up untyped and stays a plain View, which is enough for the visibility
    // toggling the adapter applies to it.
    target.ivGreyLine = Utils.findRequiredView(source, R.id.iv_grey_line, "field 'ivGreyLine'");
  }
}
