/*
 * Wires GasStationActivity's annotated fields to views in gas_station_activity; the empty and
 * error buttons both reach onClickRetry.
 */
package com.cydevo.alldealership.activities.station;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.tonybrown.R;

public class GasStationActivity_ViewBinding implements Unbinder {
  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public GasStationActivity_ViewBinding(final GasStationActivity target, View source) {
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistateview, "field 'multiStateView'", MultiStateView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_textView, "field 'tvEmpty'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.error_textView, "field 'tvError'", TextView.class);
    // One lookup serves both the btnEmpty field and its click listener; the message names both
    // uses, so a missing id reports each of them.
    View view = Utils.findRequiredView(source, R.id.empty_button, "field 'btnEmpty' and method 'onClickRetry'");
    target.btnEmpty = Utils.castView(view, R.id.empty_button, "field 'btnEmpty'", Button.class);
    // The debouncing listener drops a tap that arrives right after another, so a double tap starts
    // one fetch, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRetry(p0);
      }
    });
    // The view variable is reused for the error button, which gets the same retry handler.
    view = Utils.findRequiredView(source, R.id.error_button, "field 'btnError' and method 'onClickRetry'");
    target.btnError = Utils.castView(view, R.id.error_button, "field 'btnError'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRetry(p0);
      }
    });
    // The RecyclerView is looked up last; the order here does not matter, since every lookup runs
    // before onCreate continues.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }
}
