/*
 * Wires MapPinHoleActivity's views by hand. It finds the toolbar, title, both distance texts, the
 * hole spinner and the menu layout under the given root view and stores each in the matching
 * activity field. Each of the five icons in the bottom bar is stored in its field and given a
 * click listener that calls the matching handler. It must run after the layout is set, because
 * every lookup expects its view to exist.
 */
package com.cydevo.alldealership.activities.map;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class MapPinHoleActivity_ViewBinding implements Unbinder {


    public MapPinHoleActivity_ViewBinding(final MapPinHoleActivity target, View source) {

        // Required lookups throw if the layout lacks the id, and the message names the field that
        // could not be bound.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.pointDistTv = Utils.findRequiredViewAsType(source, R.id.point_dist_tv, "field 'pointDistTv'", TextView.class);
        target.centerDistTv = Utils.findRequiredViewAsType(source, R.id.center_dist_tv, "field 'centerDistTv'", TextView.class);
        target.spinnerHoleTv = Utils.findRequiredViewAsType(source, R.id.selected_hole_tv, "field 'spinnerHoleTv'", Spinner.class);
        target.menuLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'menuLayout'", LinearLayout.class);

        View view;
        // Each icon is looked up once as a plain View, cast to AppCompatImageView for its field,
        // and then given a debouncing listener that calls the handler. Repeat taps in quick
        // succession are ignored, so a double tap does not open the same screen twice.
        view = Utils.findRequiredView(source, R.id.home_icon_iv, "field 'homeIconIv' and method 'onHomeBtn'");
        target.homeIconIv = Utils.castView(view, R.id.home_icon_iv, "field 'homeIconIv'", AppCompatImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onHomeBtn(clicked);
            }
        });
        // Contact, weather and pro shop taps each go through openWebPage, which finishes the
        // activity after starting the web page.
        view = Utils.findRequiredView(source, R.id.contact_icon_iv, "field 'contactIconIv' and method 'onContactBtn'");
        target.contactIconIv = Utils.castView(view, R.id.contact_icon_iv, "field 'contactIconIv'", AppCompatImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onContactBtn(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.weather_icon_iv, "field 'weatherIconIv' and method 'onWeatherBtn'");
        target.weatherIconIv = Utils.castView(view, R.id.weather_icon_iv, "field 'weatherIconIv'", AppCompatImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onWeatherBtn(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.proshop_icon_iv, "field 'proshopIconIv' and method 'onProShopBtn'");
        target.proshopIconIv = Utils.castView(view, R.id.proshop_icon_iv, "field 'proshopIconIv'", AppCompatImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onProShopBtn(clicked);
            }
        });
        // The more icon calls onMoreBtn, which passes a built menu item to onItemClicked.
        view = Utils.findRequiredView(source, R.id.more_icon_iv, "field 'moreIconIv' and method 'onMoreBtn'");
        target.moreIconIv = Utils.castView(view, R.id.more_icon_iv, "field 'moreIconIv'", AppCompatImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onMoreBtn(clicked);
            }
        });

    }

    /**
     * Unbind
     */
    @Override
    public void unbind() {

    }
}
