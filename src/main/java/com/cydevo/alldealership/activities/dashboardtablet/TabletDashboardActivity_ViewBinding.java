/*
 * Connects TabletDashboardActivity to its layout: each field is looked up by resource id and cast
 * to its declared type, and six views get click listeners that call the activity's handlers. The
 * call icon and call text both go to onClickCallBtn, the empty and error buttons both go to
 * onClickEmptyBtn, and each register button has its own handler. All lookups finish inside the
 * constructor, so by the time ButterKnife.bind returns in onCreate, the toolbar, drawer, pagers
 * and lists are set for loadDashboard to use.
 */
package com.cydevo.alldealership.activities.dashboardtablet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.tonybrown.R;
import com.viewpagerindicator.CirclePageIndicator;

public class TabletDashboardActivity_ViewBinding implements Unbinder {
  /**
   * target is final so the anonymous listeners can capture it. They call back into the activity,
   * not into this binding object.
   */
  public TabletDashboardActivity_ViewBinding(final TabletDashboardActivity target, View source) {
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    View view;
    // findRequiredView throws IllegalStateException naming the field and method when the id is
    // missing from the layout, and castView throws on a wrong view type. A layout mismatch
    // therefore fails at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.call_icon, "field 'ivCall' and method 'onClickCallBtn'");
    target.ivCall = Utils.castView(view, R.id.call_icon, "field 'ivCall'", AppCompatImageView.class);
    // DebouncingOnClickListener uses one enabled flag shared by all its instances and re-enables
    // it with a post to the main thread. A second tap on any debounced view before that post runs
    // is dropped, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view1) {
        target.onClickCallBtn(view1);
      }
    });
    // The call text gets its own listener to the same handler, so tapping either view starts the
    // call path.
    view = Utils.findRequiredView(source, R.id.call_text, "field 'tvCall' and method 'onClickCallBtn'");
    target.tvCall = Utils.castView(view, R.id.call_text, "field 'tvCall'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view1) {
        target.onClickCallBtn(view1);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'ivLogo'", AppCompatImageView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistateview, "field 'multiStateView'", MultiStateView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_textView, "field 'tvEmpty'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.error_textView, "field 'tvError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.empty_button, "field 'btnEmpty' and method 'onClickEmptyBtn'");
    target.btnEmpty = Utils.castView(view, R.id.empty_button, "field 'btnEmpty'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view1) {
        target.onClickEmptyBtn(view1);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_button, "field 'btnError' and method 'onClickEmptyBtn'");
    target.btnError = Utils.castView(view, R.id.error_button, "field 'btnError'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view1) {
        target.onClickEmptyBtn(view1);
      }
    });
    // pager holds the center banners that auto-slide, and toppager holds the top banners.
    // setupPagers fills each from its own filtered list.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.viewTopPager = Utils.findRequiredViewAsType(source, R.id.toppager, "field 'viewTopPager'", ViewPager.class);
    target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'circlePageIndicator'", CirclePageIndicator.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.navRecyclerview = Utils.findRequiredViewAsType(source, R.id.nav_recyclerview, "field 'navRecyclerview'", RecyclerView.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
    // The two register buttons differ: this one re-checks the stored customer id before choosing a
    // screen, while the second one below opens the points screen directly.
    view = Utils.findRequiredView(source, R.id.regst_btn_action_bar, "field 'btn_register' and method 'onClickRegistActionButton'");
    target.btn_register = Utils.castView(view, R.id.regst_btn_action_bar, "field 'btn_register'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view1) {
        target.onClickRegistActionButton(view1);
      }
    });
    view = Utils.findRequiredView(source, R.id.regst_btn_action_bar_2, "field 'btn_register_2' and method 'onClickRegistActionButton2'");
    target.btn_register_2 = Utils.castView(view, R.id.regst_btn_action_bar_2, "field 'btn_register_2'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view1) {
        target.onClickRegistActionButton2(view1);
      }
    });
  }

  @Override
  public void unbind() {
    // Nothing to release.
  }

}
