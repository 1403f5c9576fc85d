/*
 * Binds a ServiceHistoryActivity's view fields and click handlers from an inflated view tree, in
 * the form ButterKnife generates. Each required lookup throws if its id is missing or the view has
 * the wrong type, so the layout must contain every id used here. The empty and error buttons both
 * go to onClickEmptyBtn, and the four tab-bar rows each go to their own handler through
 * DebouncingOnClickListener, which debounces rapid repeat taps.
 */
package com.cydevo.alldealership.activities.servicehistory;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.tonybrown.R;

public class ServiceHistoryActivity_ViewBinding implements Unbinder {
  /**
   * All binding happens in the constructor, with source as the root searched for each id; target
   * fields are assigned directly, so they cannot be private.
   */
  public ServiceHistoryActivity_ViewBinding(final ServiceHistoryActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.btnAddServiceItem = Utils.findRequiredViewAsType(source, R.id.btn_add_service_item, "field 'btnAddServiceItem'", Button.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistateview, "field 'multiStateView'", MultiStateView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_textView, "field 'tvEmpty'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.error_textView, "field 'tvError'", TextView.class);
    // One View variable is reused for each clickable view, so each one is looked up once, then
    // cast into its field and given a listener; the description string names both the field and
    // the method for the lookup's error message.
    View view;
    view = Utils.findRequiredView(source, R.id.empty_button, "field 'btnEmpty' and method 'onClickEmptyBtn'");
    target.btnEmpty = Utils.castView(view, R.id.empty_button, "field 'btnEmpty'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEmptyBtn(p0);
      }
    });
    // The error button also calls onClickEmptyBtn, so retrying after an error behaves the same as
    // retrying from the empty state.
    view = Utils.findRequiredView(source, R.id.error_button, "field 'btnError' and method 'onClickEmptyBtn'");
    target.btnError = Utils.castView(view, R.id.error_button, "field 'btnError'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEmptyBtn(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.ll_tab_bar_v5 = Utils.findRequiredViewAsType(source, R.id.ll_tab_bar_v5, "field 'll_tab_bar_v5'", LinearLayout.class);
    // The tab-bar rows are RelativeLayouts used as buttons, and each one forwards its click to a
    // separate handler on the activity.
    view = Utils.findRequiredView(source, R.id.rl_home_v5, "field 'rl_home_v5' and method 'onClickHomeV5Button'");
    target.rl_home_v5 = Utils.castView(view, R.id.rl_home_v5, "field 'rl_home_v5'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHomeV5Button(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_history, "field 'rl_history' and method 'onClickHistoryButton'");
    target.rl_history = Utils.castView(view, R.id.rl_history, "field 'rl_history'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHistoryButton(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_locations_v5, "field 'rl_locations_v5' and method 'onClickLocationsV5Button'");
    target.rl_locations_v5 = Utils.castView(view, R.id.rl_locations_v5, "field 'rl_locations_v5'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLocationsV5Button(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_profile, "field 'rl_profile' and method 'onClickProfileButton'");
    target.rl_profile = Utils.castView(view, R.id.rl_profile, "field 'rl_profile'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickProfileButton(p0);
      }
    });
  }

  /**
   * Nothing is cleared here, so the bound fields and click listeners stay set after unbind.
   */
  @Override
  public void unbind() {
  }
}
