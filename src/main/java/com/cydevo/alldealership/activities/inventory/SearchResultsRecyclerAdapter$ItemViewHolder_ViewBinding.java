/*
 * Looks up each child view of a search-result card by id and assigns it to the matching
 * ItemViewHolder field. ButterKnife.bind(this, view) in the holder reaches this class through the
 * holder's runtime class name plus "_ViewBinding".
 */
package com.cydevo.alldealership.activities.inventory;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class SearchResultsRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public SearchResultsRecyclerAdapter$ItemViewHolder_ViewBinding(
      SearchResultsRecyclerAdapter.ItemViewHolder target, View source) {
    // findRequiredViewAsType throws, naming the field, when the id is missing from
    // item_search_results or the view has another type, so the layout must keep all six ids.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", CardView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'ivImage'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.engineDetail = Utils.findRequiredViewAsType(source, R.id.engine_detail, "field 'engineDetail'", TextView.class);
    target.tvVin = Utils.findRequiredViewAsType(source, R.id.vin, "field 'tvVin'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
