/*
 * Fills an ItemViewHolder's card, image, delete icon and layout fields by id lookup in the item
 * view. ButterKnife.bind in the holder's constructor builds this binding, so the fields are set
 * before the holder attaches its click listeners.
 */
package com.cydevo.alldealership.activities.accidentReport;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class AccidentReportRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public AccidentReportRecyclerAdapter$ItemViewHolder_ViewBinding(AccidentReportRecyclerAdapter.ItemViewHolder target,
      View source) {
    target.itemView = Utils.findRequiredViewAsType(source, R.id.item_accident_report, "field 'itemView'", CardView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'ivImage'", AppCompatImageView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'deleteBtn'", AppCompatImageView.class);
    target.viewLayout = Utils.findRequiredViewAsType(source, R.id.view_layout, "field 'viewLayout'", RelativeLayout.class);
  }
}
