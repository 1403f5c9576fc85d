/*
 * Binds the location row holder's card, info icon, location and address labels and nested
 * equipment list by id from the inflated row view; any missing id throws when the holder is
 * created.
 */
package com.cydevo.alldealership.activities.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class EvLocationMapRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    public EvLocationMapRecyclerAdapter$ItemViewHolder_ViewBinding(
            EvLocationMapRecyclerAdapter.ItemViewHolder holder, View view) {
        holder.itemView = Utils.findRequiredViewAsType(view, R.id.item_view, "field 'itemView'", CardView.class);
        holder.iv_info = Utils.findRequiredViewAsType(view, R.id.iv_info, "field 'iv_info'", ImageView.class);
        holder.tv_location = Utils.findRequiredViewAsType(view, R.id.tv_location, "field 'tv_location'", TextView.class);
        holder.tv_address = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tv_address'", TextView.class);
        // Only the nested RecyclerView itself is bound here; its adapter and layout manager are
        // set on each bind.
        holder.recyclerview = Utils.findRequiredViewAsType(view, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }
}
