/*
 * Wires ChargingStationActivity's annotated fields to views in charging_station_activity.
 */
package com.cydevo.alldealership.activities.station;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class ChargingStationActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup is required and typed: a layout missing one of these ids, or holding a view of
   * another class there, fails the bind instead of leaving a null field.
   */
  public ChargingStationActivity_ViewBinding(ChargingStationActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }
}
