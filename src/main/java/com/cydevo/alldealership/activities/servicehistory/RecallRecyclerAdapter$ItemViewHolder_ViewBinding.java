/*
 * Assigns the seven view fields of RecallRecyclerAdapter.ItemViewHolder from its row view by
 * resource id. ButterKnife.bind(this, view) in the holder's constructor triggers this. The grey
 * line goes through a different helper, matching its plain View declaration, while the other
 * fields are cast to their declared widget types. Renaming a holder field means renaming it here
 * as well.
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

public class RecallRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    public RecallRecyclerAdapter$ItemViewHolder_ViewBinding(RecallRecyclerAdapter.ItemViewHolder target, View source) {
        target.itemView = Utils.findRequiredViewAsType(source, R.id.item_view, "field 'itemView'", CardView.class);
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'ivImage'", AppCompatImageView.class);
        target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", AppCompatImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.title_2, "field 'tvTitle2'", TextView.class);
        target.ivRedLine = Utils.findRequiredViewAsType(source, R.id.iv_red_line, "field 'ivRedLine'", ImageView.class);
        target.ivGreyLine = Utils.findRequiredView(source, R.id.iv_grey_line, "field 'ivGreyLine'");
    }
}
