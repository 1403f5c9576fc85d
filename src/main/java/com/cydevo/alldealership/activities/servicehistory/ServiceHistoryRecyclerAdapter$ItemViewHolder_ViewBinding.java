/*
 * Binds the views of one service history list row to an ItemViewHolder, in the form ButterKnife
 * generates.
 */
package com.cydevo.alldealership.activities.servicehistory;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class ServiceHistoryRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public ServiceHistoryRecyclerAdapter$ItemViewHolder_ViewBinding(ServiceHistoryRecyclerAdapter.ItemViewHolder target,
      View source) {
    // This assigns the holder's own CardView field named itemView, which hides the
    // RecyclerView.ViewHolder field of the same name.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", CardView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'ivImage'", AppCompatImageView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.title_2, "field 'tvTitle2'", TextView.class);
    target.ivRedLine = Utils.findRequiredViewAsType(source, R.id.iv_red_line, "field 'ivRedLine'", ImageView.class);
    // The grey line field is declared as a plain View, so it is found without a type cast.
    target.ivGreyLine = Utils.findRequiredView(source, R.id.iv_grey_line, "field 'ivGreyLine'");
  }

  @Override
  public void unbind() {
  }
}
