/*
 * Assigns the view fields of a PreferredLocationRecyclerAdapter row holder from its inflated
 * item_preferred_location layout, with one required, type-checked lookup per field. The holder's
 * constructor triggers it through ButterKnife.bind, so onBindViewHolder can then set text, colours
 * and visibility on these views.
 */
package com.cydevo.alldealership.activities.menu;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class PreferredLocationRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public PreferredLocationRecyclerAdapter$ItemViewHolder_ViewBinding(PreferredLocationRecyclerAdapter.ItemViewHolder target,
      View source) {
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", CardView.class);
    // Both background images are bound because onBindViewHolder makes exactly one of them visible
    // per row, depending on the row kind and display version.
    target.bgThemeImage = Utils.findRequiredViewAsType(source, R.id.bg_theme_image, "field 'bgThemeImage'", AppCompatImageView.class);
    target.bgDarkThemeImage = Utils.findRequiredViewAsType(source, R.id.bg_dark_theme_image, "field 'bgDarkThemeImage'", AppCompatImageView.class);
    target.rlPoints = Utils.findRequiredViewAsType(source, R.id.rl_points, "field 'rlPoints'", RelativeLayout.class);
    target.locationNameTv = Utils.findRequiredViewAsType(source, R.id.location_name_tv, "field 'locationNameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phoneTv'", TextView.class);
    // The quoted label copies the field name exactly as declared, snake_case included.
    target.loyalty_points = Utils.findRequiredViewAsType(source, R.id.loyalty_points, "field 'loyalty_points'", TextView.class);
    target.homeTv = Utils.findRequiredViewAsType(source, R.id.home_tv, "field 'homeTv'", TextView.class);
  }
}
