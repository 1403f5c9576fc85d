/*
 * Binds SelectItemActivity's view fields and click handlers to views found under the given source
 * view. Every lookup is a required one, so a missing id or a view of the wrong type stops binding
 * with an exception instead of leaving a field null. The click listeners are debouncing, so rapid
 * repeat taps are dropped.
 */
package com.cydevo.alldealership.activities.select;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.tonybrown.R;

public class SelectItemActivity_ViewBinding implements Unbinder {
    public SelectItemActivity_ViewBinding(final SelectItemActivity target, View source) {

        // Fields are assigned directly, which is why the activity's bound fields have package
        // access rather than private.
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistateview, "field 'multiStateView'", MultiStateView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_textView, "field 'tvEmpty'", TextView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.error_textView, "field 'tvError'", TextView.class);
        // The empty and error buttons both call onClickEmptyBtn, so either one reloads the list.
        View view = Utils.findRequiredView(source, R.id.empty_button, "field 'btnEmpty' and method 'onClickEmptyBtn'");
        target.btnEmpty = Utils.castView(view, R.id.empty_button, "field 'btnEmpty'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEmptyBtn(v);
            }
        });

        View view1 = Utils.findRequiredView(source, R.id.error_button, "field 'btnError' and method 'onClickEmptyBtn'");
        target.btnError = Utils.castView(view1, R.id.error_button, "field 'btnError'", Button.class);
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickEmptyBtn(v);
            }
        });

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.etKeyword = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'etKeyword'", AutoCompleteTextView.class);

        // The close button is looked up only for its click handler and is not kept in a field.
        View view2 = Utils.findRequiredView(source, R.id.close_btn, "method 'onClickCloseBtn'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickCloseBtn(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
