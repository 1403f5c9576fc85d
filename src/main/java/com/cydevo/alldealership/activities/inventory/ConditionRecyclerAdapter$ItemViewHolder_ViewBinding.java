/*
 * Assigns ConditionRecyclerAdapter.ItemViewHolder's seven fields from views looked up by id in the
 * row view. The grey line is fetched as a plain View, and the other six are cast to their declared
 * types. A missing id throws, naming the field.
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

public class ConditionRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {

  public ConditionRecyclerAdapter$ItemViewHolder_ViewBinding(ConditionRecyclerAdapter.ItemViewHolder target,
      View source) {
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", CardView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'ivImage'", AppCompatImageView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.title_2, "field 'tvTitle2'", TextView.class);
    target.ivRedLine = Utils.findRequiredViewAsType(source, R.id.iv_red_line, "field 'ivRedLine'", ImageView.class);
    target.ivGreyLine = Utils.findRequiredView(source, R.id.iv_grey_line, "field 'ivGreyLine'");
  }

  /**
   * Clears nothing; the holder keeps its view references afterwards.
   */
  @Override
  public void unbind() {
  }
}
