/*
 * Binds the equipment row holder's card, two labels and two image views by id from the inflated
 * row view. Each lookup is required, so a layout missing any id fails when the holder is created
 * rather than when it is bound.
 */
package com.cydevo.alldealership.activities.menu;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class EvLocationEquipRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    public EvLocationEquipRecyclerAdapter$ItemViewHolder_ViewBinding(
            EvLocationEquipRecyclerAdapter.ItemViewHolder holder, View view) {
        // The CardView goes into a holder field named itemView, which hides the ViewHolder's own
        // itemView field inside the holder class.
        holder.itemView = Utils.findRequiredViewAsType(view, R.id.item_view, "field 'itemView'", CardView.class);
        holder.tv_level = Utils.findRequiredViewAsType(view, R.id.tv_level, "field 'tv_level'", TextView.class);
        holder.tv_model = Utils.findRequiredViewAsType(view, R.id.tv_model, "field 'tv_model'", TextView.class);
        holder.iv_level = Utils.findRequiredViewAsType(view, R.id.iv_level, "field 'iv_level'", AppCompatImageView.class);
        holder.iv_model = Utils.findRequiredViewAsType(view, R.id.iv_model, "field 'iv_model'", AppCompatImageView.class);
    }
}
