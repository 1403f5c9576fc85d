/*
 * Fills the view fields of a MakeRecyclerAdapter item holder from one inflated row. Each lookup
 * throws if its id is absent or the view has the wrong class. It runs once per holder, when the
 * holder's constructor calls ButterKnife.bind.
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

public class MakeRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public MakeRecyclerAdapter$ItemViewHolder_ViewBinding(MakeRecyclerAdapter.ItemViewHolder target,
      View source) {
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", CardView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'ivImage'", AppCompatImageView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.title_2, "field 'tvTitle2'", TextView.class);
    target.ivRedLine = Utils.findRequiredViewAsType(source, R.id.iv_red_line, "field 'ivRedLine'", ImageView.class);
    // No cast is needed because ivGreyLine is declared as a plain View, so any view with this id
    // is accepted.
    target.ivGreyLine = Utils.findRequiredView(source, R.id.iv_grey_line, "field 'ivGreyLine'");
  }
}
