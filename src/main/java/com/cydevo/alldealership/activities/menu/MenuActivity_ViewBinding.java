/*
 * Connects MenuActivity's fields and click handlers to views in the inflated layout;
 * ButterKnife.bind(this) in MenuActivity.onCreate relies on this binding. Each field is looked up
 * by resource id in the source view, and a missing view or one of the wrong type makes the lookup
 * throw with the quoted field name in its message. A view that also has a click handler is fetched
 * once, cast to the field's type, and given a listener that forwards clicks to the matching
 * MenuActivity method. The empty and error buttons both forward to onClickEmptyBtn.
 */
package com.cydevo.alldealership.activities.menu;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.tonybrown.R;

public class MenuActivity_ViewBinding implements Unbinder {
  /**
   * Every lookup runs inside the constructor, so all of the target's view fields are set by the
   * time it returns. The fields with no handler, such as toolbar, moreIconIv and ivLine, are plain
   * lookups with no listener.
   */
  public MenuActivity_ViewBinding(final MenuActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'ivLogo'", AppCompatImageView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistateview, "field 'multiStateView'", MultiStateView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_textView, "field 'tvEmpty'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.error_textView, "field 'tvError'", TextView.class);
    View view;
    // The lookup message names both the field and the method, so a failure points at whichever
    // binding is missing.
    view = Utils.findRequiredView(source, R.id.empty_button, "field 'btnEmpty' and method 'onClickEmptyBtn'");
    target.btnEmpty = Utils.castView(view, R.id.empty_button, "field 'btnEmpty'", Button.class);

    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap reaches onClickEmptyBtn only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEmptyBtn(v);
      }
    });
    // The error button goes to the same onClickEmptyBtn, so both buttons trigger the same retry in
    // MenuActivity.
    view = Utils.findRequiredView(source, R.id.error_button, "field 'btnError' and method 'onClickEmptyBtn'");
    target.btnError = Utils.castView(view, R.id.error_button, "field 'btnError'", Button.class);

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEmptyBtn(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.menuLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'menuLayout'", LinearLayout.class);
    // The home icon forwards to onHomeBtn, separate from the rl_home handler bound further down.
    view = Utils.findRequiredView(source, R.id.home_icon_iv, "field 'homeIconIv' and method 'onHomeBtn'");
    target.homeIconIv = Utils.castView(view, R.id.home_icon_iv, "field 'homeIconIv'", AppCompatImageView.class);

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onHomeBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_icon_iv, "field 'contactIconIv' and method 'onContactBtn'");
    target.contactIconIv = Utils.castView(view, R.id.contact_icon_iv, "field 'contactIconIv'", AppCompatImageView.class);

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContactBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.weather_icon_iv, "field 'weatherIconIv' and method 'onWeatherBtn'");
    target.weatherIconIv = Utils.castView(view, R.id.weather_icon_iv, "field 'weatherIconIv'", AppCompatImageView.class);

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWeatherBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.proshop_icon_iv, "field 'proshopIconIv' and method 'onProShopBtn'");
    target.proshopIconIv = Utils.castView(view, R.id.proshop_icon_iv, "field 'proshopIconIv'", AppCompatImageView.class);

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onProShopBtn(v);
      }
    });
    target.moreIconIv = Utils.findRequiredViewAsType(source, R.id.more_icon_iv, "field 'moreIconIv'", AppCompatImageView.class);
    // ivLine is declared as a plain View, so it needs no typed lookup or cast.
    target.ivLine = Utils.findRequiredView(source, R.id.iv_line, "field 'ivLine'");
    target.llTabBar = Utils.findRequiredViewAsType(source, R.id.ll_tab_bar, "field 'llTabBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_home, "field 'rlHome' and method 'onClickHomeButton'");
    target.rlHome = Utils.castView(view, R.id.rl_home, "field 'rlHome'", RelativeLayout.class);

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHomeButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_cars, "field 'rlMyCars' and method 'onClickMyCarButton'");
    target.rlMyCars = Utils.castView(view, R.id.rl_my_cars, "field 'rlMyCars'", RelativeLayout.class);

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMyCarButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_locations, "field 'rlLocations' and method 'onClickLocationsButton'");
    target.rlLocations = Utils.castView(view, R.id.rl_locations, "field 'rlLocations'", RelativeLayout.class);

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLocationsButton(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onClickMoreButton'");
    target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMoreButton(v);
      }
    });
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.ivMyCars = Utils.findRequiredViewAsType(source, R.id.iv_my_cars, "field 'ivMyCars'", ImageView.class);
  }

  /**
   * Clears no fields and removes no listeners, so the views and handlers stay attached to the
   * target after unbinding.
   */
  @CallSuper
  @Override
  public void unbind() {
  }
}
