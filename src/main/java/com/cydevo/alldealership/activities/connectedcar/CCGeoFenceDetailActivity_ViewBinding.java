/*
 * Fills the geofence detail screen's six view fields from its layout, then looks up the cancel and
 * trips buttons. Each button is assigned to its field and given a debouncing click listener that
 * calls its handler on the activity.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

/**
 * Binds the geofence detail screen's views and connects the cancel and trips buttons to their handlers.
 */
public class CCGeoFenceDetailActivity_ViewBinding implements Unbinder {
  public CCGeoFenceDetailActivity_ViewBinding(final CCGeoFenceDetailActivity target, View source) {
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.vehicleId = Utils.findRequiredViewAsType(source, R.id.vehicle_id, "field 'vehicleId'", TextView.class);
    target.fenceTypeTv = Utils.findRequiredViewAsType(source, R.id.fence_type_tv, "field 'fenceTypeTv'", TextView.class);
    target.fenceRadiusTv = Utils.findRequiredViewAsType(source, R.id.fence_radius_tv, "field 'fenceRadiusTv'", TextView.class);
    // One local view variable is reused for both buttons; each is cast and assigned before its
    // listener is set.
    View view;
    view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn' and method 'onClickCancelBtn'");
    target.cancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'cancelBtn'", Button.class);
    // Further clicks are ignored until the main thread has run again, so a double tap sends one
    // cancel request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on unchanged.
        target.onClickCancelBtn(clicked);
      }
    });
    // Required like cancel_btn: a layout without trips_btn throws here with a message naming the
    // field and onClickTripsBtn.
    view = Utils.findRequiredView(source, R.id.trips_btn, "field 'tripsBtn' and method 'onClickTripsBtn'");
    target.tripsBtn = Utils.castView(view, R.id.trips_btn, "field 'tripsBtn'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on unchanged.
        target.onClickTripsBtn(clicked);
      }
    });
  }
}
