/*
 * Fills each row holder's card, image, title, engine, VIN and price fields from the inflated item
 * layout by resource id, once per holder when its constructor calls ButterKnife.bind. All lookups
 * are required, so the item layout must hold each id with a matching view type. onBindViewHolder
 * relies on these fields already being set.
 */
package com.cydevo.alldealership.activities.inventory;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class FavoriteListRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
	public FavoriteListRecyclerAdapter$ItemViewHolder_ViewBinding(final FavoriteListRecyclerAdapter.ItemViewHolder target, View source) {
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
