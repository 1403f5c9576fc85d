/*
 * Fills in the view fields of CCTripHistoryRecyclerAdapterr.ItemViewHolder from one inflated row,
 * and clears them again. The constructor looks up each id inside source and casts the view to the
 * field's type; unbind sets the fields to null and may be called only once.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.adroitandroid.chipcloud.ChipCloud;
import com.cydevo.tonybrown.R;

public class CCTripHistoryRecyclerAdapterr$ItemViewHolder_ViewBinding implements Unbinder {
  private CCTripHistoryRecyclerAdapterr.ItemViewHolder target;

  public CCTripHistoryRecyclerAdapterr$ItemViewHolder_ViewBinding(CCTripHistoryRecyclerAdapterr.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each id must be present in the row view passed as source, or the lookup throws with the
    // field name in its message.
    target.tripDetails = Utils.findRequiredViewAsType(source, R.id.trip_details, "field 'tripDetails'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", AppCompatImageView.class);
    target.imageEnd = Utils.findRequiredViewAsType(source, R.id.image_end, "field 'imageEnd'", AppCompatImageView.class);
    target.shareBtn = Utils.findRequiredViewAsType(source, R.id.share_btn, "field 'shareBtn'", Button.class);
    target.tagChipCloud = Utils.findRequiredViewAsType(source, R.id.tag_chip_cloud, "field 'tagChipCloud'", ChipCloud.class);
  }

  @Override
  public void unbind() {
    CCTripHistoryRecyclerAdapterr.ItemViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tripDetails = null;
    target.image = null;
    target.imageEnd = null;
    target.shareBtn = null;
    target.tagChipCloud = null;
  }
}
