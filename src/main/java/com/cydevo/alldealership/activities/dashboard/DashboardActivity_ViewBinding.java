/*
 * Connects a DashboardActivity to its inflated layout. Each view is found by id under source and
 * stored in the matching field of the activity, and clickable views get a listener that calls the
 * activity's handler. Lookups run in the order written; a missing id or a view of the wrong class
 * throws, which leaves every later field unset. Clicks pass through DebouncingOnClickListener,
 * which suppresses a repeat click that lands before the previous one has been cleared on the main
 * thread. Several views share a handler: both call views use onClickCallBtn, and both the empty
 * and the error button use onClickEmptyBtn.
 */
package com.cydevo.alldealership.activities.dashboard;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.tonybrown.R;
import com.viewpagerindicator.CirclePageIndicator;

public class DashboardActivity_ViewBinding implements Unbinder {
  public DashboardActivity_ViewBinding(final DashboardActivity target, View source) {
    // Fields without a click handler use findRequiredViewAsType, which finds and casts in one
    // call; the quoted text only names the field in the exception message.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    // This variable is reused for each view that needs both a field and a listener, so a single
    // lookup serves both.
    View view;
    // findRequiredView returns the plain View so the listener can be set on it, and castView then
    // checks its class before storing it in ivCall.
    view = Utils.findRequiredView(source, R.id.call_icon, "field 'ivCall' and method 'onClickCallBtn'");
    target.ivCall = Utils.castView(view, R.id.call_icon, "field 'ivCall'", AppCompatImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClickCallBtn(clickView);
      }
    });
    // The call text shares onClickCallBtn with the call icon, so tapping either one runs the same
    // handler, which receives whichever view was clicked.
    view = Utils.findRequiredView(source, R.id.call_text, "field 'tvCall' and method 'onClickCallBtn'");
    target.tvCall = Utils.castView(view, R.id.call_text, "field 'tvCall'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClickCallBtn(clickView);
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'ivLogo'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.email_text, "field 'emailText' and method 'onClickEmailText'");
    target.emailText = Utils.castView(view, R.id.email_text, "field 'emailText'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClickEmailText(clickView);
      }
    });
    // callUsText goes to onClickCallUsBtn, which is a different handler from the one used by the
    // call icon and call text.
    view = Utils.findRequiredView(source, R.id.call_us_text, "field 'callUsText' and method 'onClickCallUsBtn'");
    target.callUsText = Utils.castView(view, R.id.call_us_text, "field 'callUsText'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClickCallUsBtn(clickView);
      }
    });
    // The multi-state container and its empty and error labels are bound without listeners; only
    // the two buttons below react to taps.
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistateview, "field 'multiStateView'", MultiStateView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_textView, "field 'tvEmpty'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.error_textView, "field 'tvError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.empty_button, "field 'btnEmpty' and method 'onClickEmptyBtn'");
    target.btnEmpty = Utils.castView(view, R.id.empty_button, "field 'btnEmpty'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClickEmptyBtn(clickView);
      }
    });
    // The error button reuses onClickEmptyBtn, so a retry from the error state takes the same path
    // as a retry from the empty state.
    view = Utils.findRequiredView(source, R.id.error_button, "field 'btnError' and method 'onClickEmptyBtn'");
    target.btnError = Utils.castView(view, R.id.error_button, "field 'btnError'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClickEmptyBtn(clickView);
      }
    });
    // Both ViewPagers, both CirclePageIndicators, the RecyclerView and the bottom ticker pager are
    // stored as plain fields, with no listeners attached here.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.pager2, "field 'viewPager2'", ViewPager.class);
    target.circlePageIndicator2 = Utils.findRequiredViewAsType(source, R.id.indicator2, "field 'circlePageIndicator2'", CirclePageIndicator.class);
    target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'circlePageIndicator'", CirclePageIndicator.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.viewPagerBottomTicker = Utils.findRequiredViewAsType(source, R.id.bottom_ticker_pager, "field 'viewPagerBottomTicker'", ViewPager.class);
    // The two registration buttons are wired to different handlers, onClickRegistActionButton and
    // onClickRegistActionButton2, even though their ids differ only by a suffix.
    view = Utils.findRequiredView(source, R.id.regst_btn_action_bar, "field 'btn_register' and method 'onClickRegistActionButton'");
    target.btn_register = Utils.castView(view, R.id.regst_btn_action_bar, "field 'btn_register'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClickRegistActionButton(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.regst_btn_action_bar_2, "field 'btn_register_2' and method 'onClickRegistActionButton2'");
    target.btn_register_2 = Utils.castView(view, R.id.regst_btn_action_bar_2, "field 'btn_register_2'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClickRegistActionButton2(clickView);
      }
    });
    // The last two action-bar buttons are bound after everything else, so a failed lookup earlier
    // in this constructor leaves them with no listener.
    view = Utils.findRequiredView(source, R.id.facebook_btn_action_bar, "field 'facebookbtnactionbar' and method 'onClickFacebookBtn'");
    target.facebookbtnactionbar = Utils.castView(view, R.id.facebook_btn_action_bar, "field 'facebookbtnactionbar'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClickFacebookBtn(clickView);
      }
    });
    view = Utils.findRequiredView(source, R.id.menu_btn_action_bar, "field 'menubtnactionbar' and method 'onClickMenuBtn'");
    target.menubtnactionbar = Utils.castView(view, R.id.menu_btn_action_bar, "field 'menubtnactionbar'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickView) {
        target.onClickMenuBtn(clickView);
      }
    });
  }
}
