/*
 * Binds GolfDashboardActivity's annotated fields and click handlers to views under a given root
 * view, which is the work ButterKnife.bind performs for that class. Each field is looked up by
 * resource id and checked against its declared type. A view with a handler is found once, cast
 * into its field, and then given a debouncing click listener that calls the matching activity
 * method. Everything happens in the constructor, so the activity's fields are all set before bind
 * returns.
 */
package com.cydevo.alldealership.activities.dashboardgolf;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.tonybrown.R;
import com.viewpagerindicator.CirclePageIndicator;

public class GolfDashboardActivity_ViewBinding implements Unbinder {
  /**
   * Every lookup is required: a missing id or a view of the wrong type throws, and the quoted
   * description names the field, and the method where there is one, in that error.
   */
  public GolfDashboardActivity_ViewBinding(GolfDashboardActivity target, View source) {
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'ivLogo'", AppCompatImageView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistateview, "field 'multiStateView'", MultiStateView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_textView, "field 'tvEmpty'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.error_textView, "field 'tvError'", TextView.class);
    target.btnEmpty = Utils.findRequiredViewAsType(source, R.id.empty_button, "field 'btnEmpty'", Button.class);
    target.btnError = Utils.findRequiredViewAsType(source, R.id.error_button, "field 'btnError'", Button.class);
    // viewPager and circlePageIndicator must exist in the layout, since setupBanner changes their
    // visibility without null checks.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'circlePageIndicator'", CirclePageIndicator.class);
    // One local is reused for each clickable view, so each listener is attached to the view just
    // found and not to a second lookup.
    View view;
    // The description names both the field and the method because this single lookup serves both.
    view = Utils.findRequiredView(source, R.id.post_score_iv, "field 'posScoreIv' and method 'onPostBtn'");
    target.posScoreIv = Utils.castView(view, R.id.post_score_iv, "field 'posScoreIv'", AppCompatImageView.class);
    // The debouncing listener ignores further clicks on any view bound this way until the main
    // thread has run once after the handled click, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPostBtn(v);
      }
    });
    // Same pattern for dining: onDinBtn reads bannerItems index 3, so this click does nothing
    // until the menu has loaded.
    view = Utils.findRequiredView(source, R.id.dinning_iv, "field 'dinningIv' and method 'onDinBtn'");
    target.dinningIv = Utils.castView(view, R.id.dinning_iv, "field 'dinningIv'", AppCompatImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDinBtn(v);
      }
    });
    // Each listener calls back through target, the activity passed in, so the handlers run on the
    // activity instance that was bound.
    view = Utils.findRequiredView(source, R.id.tee_time_iv, "field 'teeTimeIv' and method 'onTeeBtn'");
    target.teeTimeIv = Utils.castView(view, R.id.tee_time_iv, "field 'teeTimeIv'", AppCompatImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTeeBtn(v);
      }
    });
    // mizunoIv has a field but no click handler, so it is looked up with the type check only.
    target.mizunoIv = Utils.findRequiredViewAsType(source, R.id.mizuno_iv, "field 'mizunoIv'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.rewards_iv, "field 'rewardsIv' and method 'onRewardsBtn'");
    target.rewardsIv = Utils.castView(view, R.id.rewards_iv, "field 'rewardsIv'", AppCompatImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRewardsBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gps_caddie_iv, "field 'gpsCaddieIv' and method 'onGpsBtn'");
    target.gpsCaddieIv = Utils.castView(view, R.id.gps_caddie_iv, "field 'gpsCaddieIv'", AppCompatImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onGpsBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.events_iv, "field 'eventsIv' and method 'onEventsBtn'");
    target.eventsIv = Utils.castView(view, R.id.events_iv, "field 'eventsIv'", AppCompatImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEventsBtn(v);
      }
    });
    // The three social views are plain ImageView rather than AppCompatImageView, matching their
    // field types in the activity.
    view = Utils.findRequiredView(source, R.id.fb_iv, "field 'fbIv' and method 'onFbBtn'");
    target.fbIv = Utils.castView(view, R.id.fb_iv, "field 'fbIv'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFbBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.twit_iv, "field 'twitIv' and method 'onTwitBtn'");
    target.twitIv = Utils.castView(view, R.id.twit_iv, "field 'twitIv'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTwitBtn(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.insta_iv, "field 'instaIv' and method 'onInstaBtn'");
    target.instaIv = Utils.castView(view, R.id.insta_iv, "field 'instaIv'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onInstaBtn(v);
      }
    });
    // homeIconIv likewise gets no listener; the activity only changes its drawable.
    target.homeIconIv = Utils.findRequiredViewAsType(source, R.id.home_icon_iv, "field 'homeIconIv'", AppCompatImageView.class);
    // Contact, weather, pro shop and more form the bottom bar, and each handler opens a page or a
    // menu item without depending on the menu config.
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
    view = Utils.findRequiredView(source, R.id.more_icon_iv, "field 'moreIconIv' and method 'onMoreBtn'");
    target.moreIconIv = Utils.castView(view, R.id.more_icon_iv, "field 'moreIconIv'", AppCompatImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMoreBtn(v);
      }
    });
  }

  /**
   * Nothing is cleared here, so the activity keeps its view references after unbind is called.
   */
  @Override
  public void unbind() {
  }
}
