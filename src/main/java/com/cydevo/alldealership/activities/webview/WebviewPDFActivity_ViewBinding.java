/*
 * Fills the view fields of a WebviewPDFActivity from its root view, matching each by resource id
 * and expected class. Binding stops with an exception if an id is missing or a view has another
 * type. Both the empty button and the error button get a debounced listener that calls the
 * activity's onClickEmptyBtn, which reloads the page through loadContent.
 */
package com.cydevo.alldealership.activities.webview;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.tonybrown.R;

/**
 * View binder
 */

public class WebviewPDFActivity_ViewBinding implements Unbinder {

    public WebviewPDFActivity_ViewBinding(final WebviewPDFActivity target, View source) {
        //This method is called when you are going to bind the view
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_textView, "field 'tvEmpty'", TextView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.error_textView, "field 'tvError'", TextView.class);
        // Fetched once as a plain View, so the same object fills btnEmpty and receives the click
        // listener.
        View emptyButtonView = Utils.findRequiredView(source, R.id.empty_button, "field 'btnEmpty' and method 'onClickEmptyBtn'");
        target.btnEmpty = Utils.castView(emptyButtonView, R.id.empty_button, "field 'btnEmpty'", Button.class);
        emptyButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickEmptyBtn(p0);
            }
        });
        // The error button is wired to the same handler, so a retry from the error state behaves
        // exactly like one from the empty state.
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
    }

    /**
     * Leaves the bound fields and listeners in place.
     */
    @Override
    public void unbind() {
        //This method is called when you are going to unbind the view
    }
}
