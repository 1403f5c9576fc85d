/*
 * Looks up the four views of one geofence list row by resource id and stores them in the row
 * holder's fields, so the adapter can fill icon, title and card colors without searching the view
 * tree again.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class CCGeoFenceListRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public CCGeoFenceListRecyclerAdapter$ItemViewHolder_ViewBinding(CCGeoFenceListRecyclerAdapter.ItemViewHolder target,
      View source) {
    // This assigns the holder's own CardView field named itemView, which hides the inherited
    // ViewHolder field of the same name.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", CardView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'ivImage'", AppCompatImageView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
  }
}
