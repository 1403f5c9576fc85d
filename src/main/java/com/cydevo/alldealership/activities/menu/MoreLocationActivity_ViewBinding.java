/*
 * Connects MoreLocationActivity's bound fields and click handlers to the views under the given
 * root. Each field is looked up by id through ButterKnife's Utils; the description string names
 * the field, and the method where there is one, in the exception thrown if the view is missing or
 * of the wrong type. Clickable views are found as plain Views, cast for the field, and given a
 * DebouncingOnClickListener that forwards to the activity's handler. All fields are assigned when
 * the constructor runs, so the activity may use them only afterwards.
 */
package com.cydevo.alldealership.activities.menu;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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

public class MoreLocationActivity_ViewBinding implements Unbinder {
  /**
   * Plain fields are fetched and type-checked in one call. Clickable ones are fetched first as a
   * View, so that the same object can be cast for the field and also receive the listener.
   */
  public MoreLocationActivity_ViewBinding(final MoreLocationActivity target, View source) {

    /* Get view for toolbar */
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);

    /* Get view for toolbar title */
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);

    /* Get view for background */
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);

    /* Get view for logo */
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'ivLogo'", AppCompatImageView.class);

    /* Get view for message */
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.message, "field 'tvMessage'", TextView.class);
    // Looked up like the other text fields. setLogo and readSelectedJson in the activity toggle
    // its visibility by mode.
    target.select_loaction = Utils.findRequiredViewAsType(source, R.id.select_loaction, "field 'select_loaction'", TextView.class);

    /* Get view for multi state view */
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistateview, "field 'multiStateView'", MultiStateView.class);

    /* Get view for empty text view */
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_textView, "field 'tvEmpty'", TextView.class);

    /* Get view for error text view */
    target.tvError = Utils.findRequiredViewAsType(source, R.id.error_textView, "field 'tvError'", TextView.class);

    /* Get view for empty button */
    View view = Utils.findRequiredView(source, R.id.empty_button, "field 'btnEmpty' and method 'onClickEmptyBtn'");
    target.btnEmpty = Utils.castView(view, R.id.empty_button, "field 'btnEmpty'", Button.class);
    // ButterKnife's debouncing listener ignores a second click that arrives before the first has
    // been handled, so a double tap does not run init twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEmptyBtn(v);
      }
    });

    /* Get view for error button */
    view = Utils.findRequiredView(source, R.id.error_button, "field 'btnError' and method 'onClickEmptyBtn'");
    target.btnError = Utils.castView(view, R.id.error_button, "field 'btnError'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEmptyBtn(v);
      }
    });

    /* Get view for recyclerview */
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);

    /* Get view for map button */
    view = Utils.findRequiredView(source, R.id.map_btn, "field 'mapBtn' and method 'onClickMapBtn'");
    target.mapBtn = Utils.castView(view, R.id.map_btn, "field 'mapBtn'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMapBtn(v);
      }
    });

    /* Get view for text bg layout */
    target.textBgLayout = Utils.findRequiredViewAsType(source, R.id.text_bg_layout, "field 'textBgLayout'", LinearLayout.class);

    /* Get view for total locations text view */
    target.totalLocationsTv = Utils.findRequiredViewAsType(source, R.id.total_locations_tv, "field 'totalLocationsTv'", TextView.class);

    /* Get view for location details text view */
    target.locationDetailsTv = Utils.findRequiredViewAsType(source, R.id.location_details_tv, "field 'locationDetailsTv'", TextView.class);

    /* Get view for line view */
    target.ivLine = Utils.findRequiredView(source, R.id.iv_line, "field 'ivLine'");

    /* Get view for tab bar layout */
    target.llTabBar = Utils.findRequiredViewAsType(source, R.id.ll_tab_bar, "field 'llTabBar'", LinearLayout.class);

    /* Get view for home layout */
    view = Utils.findRequiredView(source, R.id.rl_home, "field 'rlHome' and method 'onClickHomeButton'");
    target.rlHome = Utils.castView(view, R.id.rl_home, "field 'rlHome'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickHomeButton(v);
      }
    });

    /* Get view for my cars layout */
    view = Utils.findRequiredView(source, R.id.rl_my_cars, "field 'rlMyCars' and method 'onClickMyCarButton'");
    target.rlMyCars = Utils.castView(view, R.id.rl_my_cars, "field 'rlMyCars'",
            RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMyCarButton(v);
      }
    });

    /* Get view for locations layout */
    view = Utils.findRequiredView(source, R.id.rl_locations, "field 'rlLocations' and method 'onClickLocationsButton'");
    target.rlLocations = Utils.castView(view, R.id.rl_locations, "field 'rlLocations'",
            RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickLocationsButton(v);
      }
    });

    /* Get view for locations image view */
    target.ivLocations = Utils.findRequiredViewAsType(source, R.id.iv_locations, "field 'ivLocations'", ImageView.class);

    /* Get view for more layout */
    view = Utils.findRequiredView(source, R.id.rl_more, "field 'rlMore' and method 'onClickMoreButton'");
    target.rlMore = Utils.castView(view, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMoreButton(v);
      }
    });

    // The search bar and its text box need no listener here. The activity attaches its text
    // watchers in init, after binding.
    target.rl_search = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'rl_search'", RelativeLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // The clear icon is bound like the other clickable views and starts hidden once the activity's
    // init runs.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onClickClearBtn'");
    target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickClearBtn(v);
      }
    });

  }

  /**
   * Does nothing: fields are not nulled and listeners are not removed, so the views stay attached
   * to the activity for its lifetime.
   */
  @Override
  public void unbind() {

  }
}
