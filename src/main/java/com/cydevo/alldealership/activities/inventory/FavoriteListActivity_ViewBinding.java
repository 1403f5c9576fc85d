/*
 * Binds the favourites screen's views to FavoriteListActivity fields by resource id. These are the
 * state container with its empty and error text views and buttons, plus the list view. Both
 * buttons get debounced listeners that call onClickEmptyBtn, so the same reload runs from either
 * state. Every lookup is required, so the layout set in onCreate must hold all these ids with
 * matching types before ButterKnife.bind runs.
 */
package com.cydevo.alldealership.activities.inventory;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.tonybrown.R;

public class FavoriteListActivity_ViewBinding implements Unbinder {
	public FavoriteListActivity_ViewBinding(final FavoriteListActivity target, View source) {
		target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
		target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistateview, "field 'multiStateView'", MultiStateView.class);
		target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_textView, "field 'tvEmpty'", TextView.class);
		target.tvError = Utils.findRequiredViewAsType(source, R.id.error_textView, "field 'tvError'", TextView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.empty_button, "field 'btnEmpty' and method 'onClickEmptyBtn'");
		target.btnEmpty = Utils.castView(view, R.id.empty_button, "field 'btnEmpty'", Button.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClickEmptyBtn(clickedView);
			}

		});
		// The error button reuses onClickEmptyBtn instead of having its own handler. showViewState
		// gives it the try-again label.
		view = Utils.findRequiredView(source, R.id.error_button, "field 'btnError' and method 'onClickEmptyBtn'");
		target.btnError = Utils.castView(view, R.id.error_button, "field 'btnError'", Button.class);
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clickedView) {
				target.onClickEmptyBtn(clickedView);
			}

		});
		target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
	}

	@Override
	public void unbind() {
	}
}
