/*
 * Connects DashboardV3Activity to its layout by looking up each field by resource id in the root
 * view and casting it to its declared type. Clickable views also get a listener that forwards to
 * one of the activity's onClick methods. The views include a header with call and register
 * buttons, a multi-state area with empty and error buttons, two view pagers with a page indicator,
 * a recycler view, a drawer and two tab bars with four tappable entries each. All of this happens
 * in the constructor, so the fields and listeners are ready once it returns.
 */
package com.cydevo.alldealership.activities.dashboardv3;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class DashboardV3Activity_ViewBinding implements Unbinder {
    /**
     * The activity parameter is final because every anonymous listener below captures it and calls
     * back into it.
     */
    public DashboardV3Activity_ViewBinding(final DashboardV3Activity dashboardV3Activity, View view) {
        dashboardV3Activity.ivBackground = Utils.findRequiredViewAsType(view, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
        // Clickable views are first fetched as a plain View, so that the same reference can be
        // cast into the field and also receive the listener. The description names both the field
        // and the method, and it appears in the exception thrown when the id is missing or, from
        // castView, when the view has a different type.
        View callIconView = Utils.findRequiredView(view, R.id.call_icon, "field 'ivCall' and method 'onClickCallBtn'");
        dashboardV3Activity.ivCall = Utils.castView(callIconView, R.id.call_icon, "field 'ivCall'", AppCompatImageView.class);
        // DebouncingOnClickListener ignores a click that comes right after another debounced
        // click, before the main thread has run its pending work, and passes the other clicks to
        // doClick. Its guard is shared by all such listeners, so quick taps on two different views
        // count as one.
        callIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                dashboardV3Activity.onClickCallBtn(view);
            }
        });
        // The white call icon gets no listener; only call_icon and call_text trigger
        // onClickCallBtn.
        dashboardV3Activity.callIconWhite = Utils.findRequiredViewAsType(view, R.id.call_icon_white, "field 'callIconWhite'", AppCompatImageView.class);

        // The call text uses the same handler as the call icon, so tapping either one runs
        // onClickCallBtn with the tapped view.
        View callTextView = Utils.findRequiredView(view, R.id.call_text, "field 'tvCall' and method 'onClickCallBtn'");
        dashboardV3Activity.tvCall = Utils.castView(callTextView, R.id.call_text, "field 'tvCall'", TextView.class);
        callTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                dashboardV3Activity.onClickCallBtn(view);
            }
        });
        // The toolbar and its two toolbar images are bound as fields only, with no listeners.
        dashboardV3Activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        dashboardV3Activity.ivToolBar = Utils.findRequiredViewAsType(view, R.id.iv_tool_bar, "field 'ivToolBar'", ImageView.class);
        dashboardV3Activity.ivToolBarBlack = Utils.findRequiredViewAsType(view, R.id.iv_tool_bar_black, "field 'ivToolBarBlack'", ImageView.class);
        dashboardV3Activity.multiStateView = Utils.findRequiredViewAsType(view, R.id.multistateview, "field 'multiStateView'", MultiStateView.class);
        dashboardV3Activity.tvEmpty = Utils.findRequiredViewAsType(view, R.id.empty_textView, "field 'tvEmpty'", TextView.class);
        dashboardV3Activity.tvError = Utils.findRequiredViewAsType(view, R.id.error_textView, "field 'tvError'", TextView.class);
        // The empty and error buttons both call onClickEmptyBtn, so the activity can tell them
        // apart only by the view it receives.
        View emptyButtonView = Utils.findRequiredView(view, R.id.empty_button, "field 'btnEmpty' and method 'onClickEmptyBtn'");
        dashboardV3Activity.btnEmpty = Utils.castView(emptyButtonView, R.id.empty_button, "field 'btnEmpty'", Button.class);
        emptyButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                dashboardV3Activity.onClickEmptyBtn(view);
            }
        });
        // This description also names onClickEmptyBtn, because the error button has no handler of
        // its own.
        View errorButtonView = Utils.findRequiredView(view, R.id.error_button, "field 'btnError' and method 'onClickEmptyBtn'");
        dashboardV3Activity.btnError = Utils.castView(errorButtonView, R.id.error_button, "field 'btnError'", Button.class);
        errorButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                dashboardV3Activity.onClickEmptyBtn(view);
            }
        });
        // Two separate pagers are bound here, pager and toppager; this class sets no adapter on
        // either of them.
        dashboardV3Activity.viewPager = Utils.findRequiredViewAsType(view, R.id.pager, "field 'viewPager'", ViewPager.class);
        dashboardV3Activity.viewTopPager = Utils.findRequiredViewAsType(view, R.id.toppager, "field 'viewTopPager'", ViewPager.class);
        // The CirclePageIndicator is bound as a field and is not attached to either pager here.
        dashboardV3Activity.circlePageIndicator = Utils.findRequiredViewAsType(view, R.id.indicator, "field 'circlePageIndicator'", CirclePageIndicator.class);
        // The recycler view and the drawer layout are plain fields with no listeners here.
        dashboardV3Activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        dashboardV3Activity.mDrawerLayout = Utils.findRequiredViewAsType(view, R.id.drawerLayout, "field 'mDrawerLayout'", DrawerLayout.class);
        // The two register buttons have separate handlers, onClickRegistActionButton and
        // onClickRegistActionButton2, so each can act differently.
        View registerButtonView = Utils.findRequiredView(view, R.id.regst_btn_action_bar, "field 'btn_register' and method 'onClickRegistActionButton'");
        dashboardV3Activity.btn_register = Utils.castView(registerButtonView, R.id.regst_btn_action_bar, "field 'btn_register'", Button.class);
        registerButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                dashboardV3Activity.onClickRegistActionButton(view);
            }
        });
        View registerButton2View = Utils.findRequiredView(view, R.id.regst_btn_action_bar_2, "field 'btn_register_2' and method 'onClickRegistActionButton2'");
        dashboardV3Activity.btn_register_2 = Utils.castView(registerButton2View, R.id.regst_btn_action_bar_2, "field 'btn_register_2'", Button.class);
        registerButton2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                dashboardV3Activity.onClickRegistActionButton2(view);
            }
        });
        // The notification layout is bound without a listener; the debounced listener goes on the
        // iv_notification icon instead.
        dashboardV3Activity.rl_notification_layout = Utils.findRequiredViewAsType(view, R.id.rl_notification_layout, "field 'rl_notification_layout'", RelativeLayout.class);
        View notificationView = Utils.findRequiredView(view, R.id.iv_notification, "field 'iv_notification' and method 'onClickNotificationButton'");
        dashboardV3Activity.iv_notification = Utils.castView(notificationView, R.id.iv_notification, "field 'iv_notification'", ImageView.class);
        notificationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                dashboardV3Activity.onClickNotificationButton(view);
            }
        });
        // The car model text and the add-car text are clickable text views, each with its own
        // handler.
        View carModelView = Utils.findRequiredView(view, R.id.tv_car_model, "field 'tv_car_model' and method 'onClickMyCarModelButton'");
        dashboardV3Activity.tv_car_model = Utils.castView(carModelView, R.id.tv_car_model, "field 'tv_car_model'", TextView.class);
        carModelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                dashboardV3Activity.onClickMyCarModelButton(view);
            }
        });
        View addCarView = Utils.findRequiredView(view, R.id.tv_add_car, "field 'tv_add_car' and method 'onClickAddCarButton'");
        dashboardV3Activity.tv_add_car = Utils.castView(addCarView, R.id.tv_add_car, "field 'tv_add_car'", TextView.class);
        addCarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                dashboardV3Activity.onClickAddCarButton(view);
            }
        });
        // ivLine is looked up with findRequiredView and no cast, so its field only needs to be a
        // View.
        dashboardV3Activity.ivLine = Utils.findRequiredView(view, R.id.iv_line, "field 'ivLine'");
        // The first tab bar holds home, my cars, locations and more, each a RelativeLayout whose
        // whole area carries the listener; ivHome is bound separately and gets no listener.
        dashboardV3Activity.llTabBar = Utils.findRequiredViewAsType(view, R.id.ll_tab_bar, "field 'llTabBar'", LinearLayout.class);
        View homeView = Utils.findRequiredView(view, R.id.rl_home, "field 'rlHome' and method 'onClickHomeButton'");
        dashboardV3Activity.rlHome = Utils.castView(homeView, R.id.rl_home, "field 'rlHome'", RelativeLayout.class);
        homeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                dashboardV3Activity.onClickHomeButton(view);
            }
        });
        dashboardV3Activity.ivHome = Utils.findRequiredViewAsType(view, R.id.iv_home, "field 'ivHome'", ImageView.class);
        View myCarsView = Utils.findRequiredView(view, R.id.rl_my_cars, "field 'rlMyCars' and method 'onClickMyCarButton'");
        dashboardV3Activity.rlMyCars = Utils.castView(myCarsView, R.id.rl_my_cars, "field 'rlMyCars'", RelativeLayout.class);
        myCarsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                dashboardV3Activity.onClickMyCarButton(view);
            }
        });
        View locationsView = Utils.findRequiredView(view, R.id.rl_locations, "field 'rlLocations' and method 'onClickLocationsButton'");
        dashboardV3Activity.rlLocations = Utils.castView(locationsView, R.id.rl_locations, "field 'rlLocations'", RelativeLayout.class);
        locationsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                dashboardV3Activity.onClickLocationsButton(view);
            }
        });
        View moreView = Utils.findRequiredView(view, R.id.rl_more, "field 'rlMore' and method 'onClickMoreButton'");
        dashboardV3Activity.rlMore = Utils.castView(moreView, R.id.rl_more, "field 'rlMore'", RelativeLayout.class);
        moreView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                dashboardV3Activity.onClickMoreButton(view);
            }
        });
        // The second tab bar, marked v5, holds home, history, locations and profile, and each one
        // calls a handler separate from the first bar's.
        dashboardV3Activity.ll_tab_bar_v5 = Utils.findRequiredViewAsType(view, R.id.ll_tab_bar_v5, "field 'll_tab_bar_v5'", LinearLayout.class);
        // Home in the v5 bar calls onClickHomeV5Button, not onClickHomeButton.
        View homeV5View = Utils.findRequiredView(view, R.id.rl_home_v5, "field 'rl_home_v5' and method 'onClickHomeV5Button'");
        dashboardV3Activity.rl_home_v5 = Utils.castView(homeV5View, R.id.rl_home_v5, "field 'rl_home_v5'", RelativeLayout.class);
        homeV5View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                dashboardV3Activity.onClickHomeV5Button(view);
            }
        });
        View historyView = Utils.findRequiredView(view, R.id.rl_history, "field 'rl_history' and method 'onClickHistoryButton'");
        dashboardV3Activity.rl_history = Utils.castView(historyView, R.id.rl_history, "field 'rl_history'", RelativeLayout.class);
        historyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                dashboardV3Activity.onClickHistoryButton(view);
            }
        });
        // rl_locations_v5 and rlLocations are different views, and they call
        // onClickLocationsV5Button and onClickLocationsButton respectively.
        View locationsV5View = Utils.findRequiredView(view, R.id.rl_locations_v5, "field 'rl_locations_v5' and method 'onClickLocationsV5Button'");
        dashboardV3Activity.rl_locations_v5 = Utils.castView(locationsV5View, R.id.rl_locations_v5, "field 'rl_locations_v5'", RelativeLayout.class);
        locationsV5View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                dashboardV3Activity.onClickLocationsV5Button(view);
            }
        });
        View profileView = Utils.findRequiredView(view, R.id.rl_profile, "field 'rl_profile' and method 'onClickProfileButton'");
        dashboardV3Activity.rl_profile = Utils.castView(profileView, R.id.rl_profile, "field 'rl_profile'", RelativeLayout.class);
        profileView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                dashboardV3Activity.onClickProfileButton(view);
            }
        });
    }

    /**
     * unbind is empty, so the activity's fields and the listeners set above stay in place after it
     * is called.
     */
    @Override
    public void unbind() {
    }
}
