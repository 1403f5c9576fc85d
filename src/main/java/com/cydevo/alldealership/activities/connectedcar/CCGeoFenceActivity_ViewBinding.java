/*
 * Fills CCGeoFenceActivity's view fields from its inflated layout and attaches the set button's
 * click through a debouncing listener. The toolbar views come first, then the set button, the
 * vehicle label, the map theme switch and its two labels, the fence spinner, and the date, home
 * and instant labels. The class given with each lookup is checked against the view that is found.
 * A view of the wrong class therefore fails at bind time, just as a missing id does, and the
 * message names the field.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

/**
 * Binds the geofence screen's views and connects the set button to onClickSetBtn. Every lookup is
 * required, so a missing id fails when the screen is bound.
 */
public class CCGeoFenceActivity_ViewBinding implements Unbinder {
  public CCGeoFenceActivity_ViewBinding(final CCGeoFenceActivity target, View source) {
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    View view;
    // This lookup names both the field and onClickSetBtn, so an error message for a missing
    // set_btn points at both.
    view = Utils.findRequiredView(source, R.id.set_btn, "field 'setBtn' and method 'onClickSetBtn'");
    target.setBtn = Utils.castView(view, R.id.set_btn, "field 'setBtn'", Button.class);
    // The debouncing listener ignores further clicks until the main thread has run again, so a
    // quick double tap calls onClickSetBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is handed to onClickSetBtn unchanged.
        target.onClickSetBtn(clicked);
      }
    });
    target.vehicleId = Utils.findRequiredViewAsType(source, R.id.vehicle_id, "field 'vehicleId'", TextView.class);
    // This is the platform android.widget.Switch, so the layout must use that class or a subclass
    // of it.
    target.mapThemeSwitch = Utils.findRequiredViewAsType(source, R.id.map_theme_switch, "field 'mapThemeSwitch'", Switch.class);
    target.switchSatTv = Utils.findRequiredViewAsType(source, R.id.switch_sat_tv, "field 'switchSatTv'", TextView.class);
    target.switchRoadTv = Utils.findRequiredViewAsType(source, R.id.switch_road_tv, "field 'switchRoadTv'", TextView.class);
    // Likewise the platform Spinner; another view class at fence_spinner fails the cast.
    target.fenceSpinner = Utils.findRequiredViewAsType(source, R.id.fence_spinner, "field 'fenceSpinner'", Spinner.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'dateTv'", TextView.class);
    target.homeTv = Utils.findRequiredViewAsType(source, R.id.home_tv, "field 'homeTv'", TextView.class);
    target.instantTv = Utils.findRequiredViewAsType(source, R.id.instant_tv, "field 'instantTv'", TextView.class);
  }
}
