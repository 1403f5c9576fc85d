/*
 * Finds the seven child views of a vehicle-type card and stores them in ItemViewHolder.
 * ButterKnife.bind in the holder reaches this class through the holder's class name plus
 * "_ViewBinding".
 */
package com.cydevo.alldealership.activities.inventory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class VehicleTypeRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public VehicleTypeRecyclerAdapter$ItemViewHolder_ViewBinding(
      VehicleTypeRecyclerAdapter.ItemViewHolder target, View source) {
    // Throws, naming the field, when item_menu_2 lacks the id or the view has another type.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", CardView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'ivImage'", AppCompatImageView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.title_2, "field 'tvTitle2'", TextView.class);
    target.ivRedLine = Utils.findRequiredViewAsType(source, R.id.iv_red_line, "field 'ivRedLine'", ImageView.class);
    // ivGreyLine is declared as a plain View, so it is found without a type check and any view at
    // iv_grey_line is accepted.
    target.ivGreyLine = Utils.findRequiredView(source, R.id.iv_grey_line, "field 'ivGreyLine'");
  }

  @Override
  public void unbind() {
  }
}
