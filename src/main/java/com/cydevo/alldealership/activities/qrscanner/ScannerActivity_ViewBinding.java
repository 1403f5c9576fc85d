/*
 * Binds the scanner screen's toolbar, toolbar title and the frame that later hosts the camera view
 * onto ScannerActivity by resource id. Each lookup is required, so a layout that lacks any of them
 * fails at bind time.
 */
package com.cydevo.alldealership.activities.qrscanner;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class ScannerActivity_ViewBinding implements Unbinder {
	@Override
	public void unbind() {

	}

	public ScannerActivity_ViewBinding(ScannerActivity target, View source) {

		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar,"field 'toolbar'", Toolbar.class);

		target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'",TextView.class);

		target.containerFrameView = Utils.findRequiredViewAsType(source, R.id.container_view, "field 'containerFrameView'",FrameLayout.class);
	}
}
