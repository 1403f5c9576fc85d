/*
 * Connects CCVehicleStatusActivity to its inflated layout. Each annotated field is assigned the
 * view found under its id in source and checked against the declared type. The view button is
 * stored in its field and also given a click listener that calls onClickViewBtn. The constructor
 * runs during ButterKnife.bind, which onCreate calls after setContentView so that every id can be
 * found.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.view.View;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class CCVehicleStatusActivity_ViewBinding implements Unbinder {
  /**
   * The string passed with each lookup names the field or method it serves, so a missing or
   * mistyped view can be traced to the field that needs it.
   */
  public CCVehicleStatusActivity_ViewBinding(CCVehicleStatusActivity target, View source) {
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.vehicleStatusTv = Utils.findRequiredViewAsType(source, R.id.vehicle_status_tv, "field 'vehicleStatusTv'", TextView.class);
    target.fuelLevelTv = Utils.findRequiredViewAsType(source, R.id.fuel_level_tv, "field 'fuelLevelTv'", TextView.class);
    target.batteryLevelTv = Utils.findRequiredViewAsType(source, R.id.battery_level_tv, "field 'batteryLevelTv'", TextView.class);
    target.activityCodesTv = Utils.findRequiredViewAsType(source, R.id.activity_codes_tv, "field 'activityCodesTv'", TextView.class);
    target.batteryConditionTv = Utils.findRequiredViewAsType(source, R.id.battery_condition_tv, "field 'batteryConditionTv'", TextView.class);
    target.fuelConditionTv = Utils.findRequiredViewAsType(source, R.id.fuel_condition_tv, "field 'fuelConditionTv'", TextView.class);
    target.fuelIcon = Utils.findRequiredViewAsType(source, R.id.fuel_icon, "field 'fuelIcon'", AppCompatImageView.class);
    target.batteryIcon = Utils.findRequiredViewAsType(source, R.id.battery_icon, "field 'batteryIcon'", AppCompatImageView.class);
    target.warningIcon = Utils.findRequiredViewAsType(source, R.id.warning_icon, "field 'warningIcon'", AppCompatImageView.class);
    target.vehStatusIv = Utils.findRequiredViewAsType(source, R.id.veh_status_iv, "field 'vehStatusIv'", AppCompatImageView.class);
    target.mapThemeSwitch = Utils.findRequiredViewAsType(source, R.id.map_theme_switch, "field 'mapThemeSwitch'", Switch.class);
    target.switchSatTv = Utils.findRequiredViewAsType(source, R.id.switch_sat_tv, "field 'switchSatTv'", TextView.class);
    target.switchRoadTv = Utils.findRequiredViewAsType(source, R.id.switch_road_tv, "field 'switchRoadTv'", TextView.class);
    View view;
    // The button is looked up once and then used twice: it is stored in viewBtn and given the
    // click handler.
    view = Utils.findRequiredView(source, R.id.view_btn, "field 'viewBtn' and method 'onClickViewBtn'");
    target.viewBtn = Utils.castView(view, R.id.view_btn, "field 'viewBtn'", Button.class);
    // The debouncing listener drops rapid repeat taps before forwarding a click to the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickViewBtn(clicked);
      }
    });
  }
}
