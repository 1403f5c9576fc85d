/*
 * Wires MapActivity's views: it finds the toolbar and its title view under the given root view and
 * stores them in the activity's fields. It also routes taps on the R.id.fab view to onClickFab
 * through a debouncing listener, which ignores repeat taps in quick succession. A missing view
 * makes the required lookups throw.
 */
package com.cydevo.alldealership.activities.map;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class MapActivity_ViewBinding implements Unbinder {

    public MapActivity_ViewBinding(final MapActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);

        Utils.findRequiredView(source, R.id.fab, "method 'onClickFab'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickFab(view);

            }
        });
    }

    @Override
    public void unbind() {
    }
}
