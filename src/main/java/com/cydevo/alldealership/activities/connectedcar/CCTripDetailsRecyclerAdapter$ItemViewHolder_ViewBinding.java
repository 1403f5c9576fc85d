/*
 * Assigns ItemViewHolder's tripDetails and image fields when its constructor calls
 * ButterKnife.bind. For each field it passes the row view, a layout id and a field description to
 * Utils.findRequiredViewAsType.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class CCTripDetailsRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    public CCTripDetailsRecyclerAdapter$ItemViewHolder_ViewBinding(CCTripDetailsRecyclerAdapter.ItemViewHolder target, View source) {
        target.tripDetails = Utils.findRequiredViewAsType(source, R.id.trip_details, "field 'tripDetails'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", AppCompatImageView.class);
    }
}
