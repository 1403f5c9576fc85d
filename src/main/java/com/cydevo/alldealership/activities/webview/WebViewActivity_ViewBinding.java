/*
 * Fills each view field of a WebViewActivity from a root view and attaches its click handlers, so
 * the activity can use its toolbar, state views, web view and bottom menu icons by field name.
 * Every lookup goes by resource id and expected class, and a missing id or a view of another type
 * stops binding with an exception whose message quotes the description string passed along. The
 * click listeners close over the target, so every tap runs one of the activity's own handler
 * methods.
 */
package com.cydevo.alldealership.activities.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.tonybrown.R;

/**
 * View bind
 */

@SuppressWarnings("unchecked")
public class WebViewActivity_ViewBinding implements Unbinder {

    /**
     * The source view must already contain every id bound here. Fields are assigned in the order
     * shown, so an exception part way through leaves the later fields unset.
     */
    public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
        //This method is called when you are going to bind the view
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_textView, "field 'tvEmpty'", TextView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.error_textView, "field 'tvError'", TextView.class);
        // A view that both fills a field and takes a click handler is fetched once as a plain
        // View. It is then cast for the field, and the listener is set on that same object.
        View emptyButtonView = Utils.findRequiredView(source, R.id.empty_button, "field 'btnEmpty' and method 'onClickEmptyBtn'");
        target.btnEmpty = Utils.castView(emptyButtonView, R.id.empty_button, "field 'btnEmpty'", Button.class);
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // on the main thread, so a fast double tap runs the handler once.
        emptyButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEmptyBtn(p0);
            }
        });
        // The error button shares onClickEmptyBtn with the empty button, so a retry from either
        // state runs through one method.
        View errorButtonView = Utils.findRequiredView(source, R.id.error_button, "field 'btnError' and method 'onClickEmptyBtn'");
        target.btnError = Utils.castView(errorButtonView, R.id.error_button, "field 'btnError'", Button.class);
        errorButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEmptyBtn(p0);
            }
        });
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.menuLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'menuLayout'", LinearLayout.class);
        // Each of the five menu icons follows the same pattern, handing the icon view itself as p0
        // to its matching handler on the activity.
        View homeIconView = Utils.findRequiredView(source, R.id.home_icon_iv, "field 'homeIconIv' and method 'onHomeBtn'");
        target.homeIconIv = Utils.castView(homeIconView, R.id.home_icon_iv, "field 'homeIconIv'", AppCompatImageView.class);
        homeIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHomeBtn(p0);
            }
        });
        View contactIconView = Utils.findRequiredView(source, R.id.contact_icon_iv, "field 'contactIconIv' and method 'onContactBtn'");
        target.contactIconIv = Utils.castView(contactIconView, R.id.contact_icon_iv, "field 'contactIconIv'", AppCompatImageView.class);
        contactIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContactBtn(p0);
            }
        });
        View weatherIconView = Utils.findRequiredView(source, R.id.weather_icon_iv, "field 'weatherIconIv' and method 'onWeatherBtn'");
        target.weatherIconIv = Utils.castView(weatherIconView, R.id.weather_icon_iv, "field 'weatherIconIv'", AppCompatImageView.class);
        weatherIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onWeatherBtn(p0);
            }
        });
        View proshopIconView = Utils.findRequiredView(source, R.id.proshop_icon_iv, "field 'proshopIconIv' and method 'onProShopBtn'");
        target.proshopIconIv = Utils.castView(proshopIconView, R.id.proshop_icon_iv, "field 'proshopIconIv'", AppCompatImageView.class);
        proshopIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onProShopBtn(p0);
            }
        });
        View moreIconView = Utils.findRequiredView(source, R.id.more_icon_iv, "field 'moreIconIv' and method 'onMoreBtn'");
        target.moreIconIv = Utils.castView(moreIconView, R.id.more_icon_iv, "field 'moreIconIv'", AppCompatImageView.class);
        moreIconView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMoreBtn(p0);
            }
        });
    }

    /**
     * Leaves every field and listener set in the constructor untouched.
     */
    @Override
    public void unbind() {
        //This method is called when you are going to unbind the view
    }
}
