/*
 * Generated ButterKnife binding that fills the view fields of a MenuRecyclerAdapter.ItemViewHolder
 * from its row layout and later clears them. The constructor looks up each view by id and assigns
 * it to the holder. unbind() nulls the same fields and drops the target, so it may be called only
 * once per binding.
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

public class MenuRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MenuRecyclerAdapter.ItemViewHolder target;

  /**
   * Each lookup throws if the id is missing from the layout, naming the field in the message.
   */
  public MenuRecyclerAdapter$ItemViewHolder_ViewBinding(MenuRecyclerAdapter.ItemViewHolder target,
      View view) {
    this.target = target;

    target.itemView = Utils.findRequiredViewAsType(view, R.id.item_view, "field 'itemView'", CardView.class);
    target.ivImage = Utils.findRequiredViewAsType(view, R.id.image, "field 'ivImage'", AppCompatImageView.class);
    target.arrow = Utils.findRequiredViewAsType(view, R.id.arrow, "field 'arrow'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(view, R.id.title_2, "field 'tvTitle2'", TextView.class);
    target.ivRedLine = Utils.findRequiredViewAsType(view, R.id.iv_red_line, "field 'ivRedLine'", ImageView.class);
    // ivGreyLine is declared as a plain View in the holder, so no cast type is passed.
    target.ivGreyLine = Utils.findRequiredView(view, R.id.iv_grey_line, "field 'ivGreyLine'");
  }

  @Override
  public void unbind() {
    MenuRecyclerAdapter.ItemViewHolder target = this.target;
    // A second unbind finds target already null and throws, which turns a double release into an
    // immediate error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemView = null;
    target.ivImage = null;
    target.arrow = null;
    target.tvTitle = null;
    target.tvTitle2 = null;
    target.ivRedLine = null;
    target.ivGreyLine = null;
  }
}
