/*
 * Connects CCHomeActivity's annotated fields and click methods to the views of its layout: each
 * view is looked up by id in source, stored in the matching field and, for the submit button and
 * three icons, given a click listener that calls the activity's handler. The description strings
 * name the field and method, so a missing or wrongly typed view fails with a message pointing
 * straight to them.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class CCHomeActivity_ViewBinding implements Unbinder {
  /**
   * target is final so the anonymous listeners below can keep it and call its handler methods.
   */
  public CCHomeActivity_ViewBinding(final CCHomeActivity target, View source) {
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'ivLogo'", AppCompatImageView.class);
    View view;
    // Clickable views are fetched once as a plain View, so the same object receives both the typed
    // field through castView and the listener.
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'btnSubmit' and method 'onClickSubmitBtn'");
    target.btnSubmit = Utils.castView(view, R.id.submit_btn, "field 'btnSubmit'", Button.class);
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a double tap
    // starts the next screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSubmitBtn(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.alert_icon, "field 'alertIcon' and method 'onClickAlertBtn'");
    target.alertIcon = Utils.castView(view, R.id.alert_icon, "field 'alertIcon'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAlertBtn(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.trip_history_icon, "field 'tripHistoryIcon' and method 'onClickTripBtn'");
    target.tripHistoryIcon = Utils.castView(view, R.id.trip_history_icon, "field 'tripHistoryIcon'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTripBtn(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.vehicle_status_icon, "field 'vehicleStatusIcon' and method 'onClickStatusBtn'");
    target.vehicleStatusIcon = Utils.castView(view, R.id.vehicle_status_icon, "field 'vehicleStatusIcon'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickStatusBtn(clicked);
      }
    });
    target.vehicleId = Utils.findRequiredViewAsType(source, R.id.vehicle_id, "field 'vehicleId'", TextView.class);
    target.vehicleVin = Utils.findRequiredViewAsType(source, R.id.vehicle_vin, "field 'vehicleVin'", TextView.class);
  }

}
