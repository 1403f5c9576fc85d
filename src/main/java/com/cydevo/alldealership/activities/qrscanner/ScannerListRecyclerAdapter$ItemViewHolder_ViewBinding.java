/*
 * Fills the favourites row holder's title, date and delete icon fields from a row view by resource
 * id. ItemViewHolder's constructor runs this through ButterKnife.bind before it wires the row and
 * delete clicks that use these fields.
 */
package com.cydevo.alldealership.activities.qrscanner;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class ScannerListRecyclerAdapter$ItemViewHolder_ViewBinding implements Unbinder {
	public ScannerListRecyclerAdapter$ItemViewHolder_ViewBinding(ScannerListRecyclerAdapter.ItemViewHolder target, View source) {

		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'",TextView.class);

		target.tvDate = Utils.findRequiredViewAsType(source, R.id.date, "field 'tvDate'",TextView.class);

		target.btnDelete = Utils.findRequiredViewAsType(source,  R.id.delete_btn, "field 'btnDelete'",AppCompatImageView.class);
	}

	public void unbind() {

	}
}
