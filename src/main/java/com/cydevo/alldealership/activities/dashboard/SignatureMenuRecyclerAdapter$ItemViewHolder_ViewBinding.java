/*
 * Binds a SignatureMenuRecyclerAdapter row holder by storing the card, icon and title views found
 * under source. Because target is typed as the holder class, target.itemView here is the holder's
 * own CardView field, not the inherited RecyclerView.ViewHolder field of the same name.
 */
package com.cydevo.alldealership.activities.dashboard;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class SignatureMenuRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public SignatureMenuRecyclerAdapter$ItemViewHolder_ViewBinding(final SignatureMenuRecyclerAdapter.ItemViewHolder target,
      View source) {
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", CardView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'ivImage'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
  }
}
