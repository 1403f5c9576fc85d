/*
 * Connects ScannerWebActivity's annotated fields to the views with matching ids under the given
 * root view. It also routes taps on the empty and error buttons to onClickEmptyBtn, and taps on
 * the favourite image to onClickFavBtn. ButterKnife.bind runs it, so every field is set before
 * onCreate continues past that call.
 */
package com.cydevo.alldealership.activities.qrscanner;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.tonybrown.R;

public class ScannerWebActivity_ViewBinding implements Unbinder {
    /**
     * Each findRequired lookup fails with an error naming the field if the layout lacks the id, so
     * a missing view shows up at bind time rather than as a later null.
     */
    public ScannerWebActivity_ViewBinding(final ScannerWebActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_textView, "field 'tvEmpty'", TextView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.error_textView, "field 'tvError'", TextView.class);
        // The view is looked up once, so the same instance is both stored in the field and given
        // the listener.
        View emptyBtn = Utils.findRequiredView(source, R.id.empty_button, "field 'btnEmpty' and method 'onClickEmptyBtn'");
        target.btnEmpty = Utils.castView(emptyBtn, R.id.empty_button, "field 'btnEmpty'", Button.class);
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so the activity is not asked to reload twice for one double tap.
        emptyBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClickEmptyBtn(v);
            }
        });
        // The error button calls the same handler as the empty button; both mean retry.
        View errorBtn = Utils.findRequiredView(source, R.id.error_button, "field 'btnError' and method 'onClickEmptyBtn'");
        target.btnError = Utils.castView(errorBtn, R.id.error_button, "field 'btnError'", Button.class);
        errorBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClickEmptyBtn(v);
            }
        });
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        View favBtn = Utils.findRequiredView(source, R.id.fav_btn, "field 'btnFav' and method 'onClickFavBtn'");
        target.btnFav = Utils.castView(favBtn, R.id.fav_btn, "field 'btnFav'", AppCompatImageView.class);
        favBtn.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClickFavBtn(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
