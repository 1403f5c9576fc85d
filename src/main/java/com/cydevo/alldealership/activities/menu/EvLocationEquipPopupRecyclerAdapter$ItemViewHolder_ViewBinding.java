/*
 * Binds the popup item holder's card and name label from an inflated row view, looking each up by
 * id; a missing id makes the lookup throw, with the quoted field name in its message.
 */
package com.cydevo.alldealership.activities.menu;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class EvLocationEquipPopupRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    public EvLocationEquipPopupRecyclerAdapter$ItemViewHolder_ViewBinding(
            EvLocationEquipPopupRecyclerAdapter.ItemViewHolder holder, View view) {
        holder.itemToken = Utils.findRequiredViewAsType(view, R.id.item_token, "field 'itemToken'", CardView.class);
        holder.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
    }
}
