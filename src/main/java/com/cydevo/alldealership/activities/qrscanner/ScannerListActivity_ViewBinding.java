/*
 * Binds the favourites list screen's views onto ScannerListActivity by resource id and routes the
 * two state buttons to its click methods. Every lookup is required, so a layout that lacks the
 * toolbar, background, state view, message views, buttons or list fails when bound, naming the
 * field in the message.
 */
package com.cydevo.alldealership.activities.qrscanner;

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

public class ScannerListActivity_ViewBinding implements Unbinder{
	@Override
	public void unbind() {

	}

	public ScannerListActivity_ViewBinding(final ScannerListActivity target, View source) {

		target.toolbar = Utils.findRequiredViewAsType(source,  R.id.toolbar, "field 'toolbar'", Toolbar.class);

		target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'",TextView.class);

		target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'",AppCompatImageView.class);

		target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistateview, "field 'multiStateView'",MultiStateView.class);

		target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_textView, "field 'tvEmpty'", TextView.class);

		target.tvError = Utils.findRequiredViewAsType(source, R.id.error_textView, "field 'tvError'",TextView.class);

		// The empty-state button forwards to onClickEmptyBtn, which opens the scanner and closes
		// the list. It is looked up once and used for both the field and the listener.
		View emptyButtonView = Utils.findRequiredView(source, R.id.empty_button, "field 'btnEmpty' and method 'onClickEmptyBtn'");
		target.btnEmpty = Utils.castView(emptyButtonView, R.id.empty_button, "field 'btnEmpty'", Button.class);
		emptyButtonView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickEmptyBtn(p0);
			}
		});

		// The error-state button forwards to onClickErrorBtn, which runs loadScannerList again. As
		// with every debounced listener here, a second tap in the same frame is dropped.
		View errorButtonView = Utils.findRequiredView(source, R.id.error_button, "field 'btnError' and method 'onClickErrorBtn'");
		target.btnError = Utils.castView(errorButtonView, R.id.error_button, "field 'btnError'", Button.class);
		errorButtonView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickErrorBtn(p0);
			}
		});

		target.recyclerView = Utils.findRequiredViewAsType(source,R.id.recyclerview,"field 'recyclerView'",RecyclerView.class);
	}
}
