/*
 * Fills CCAddTripTagActivity's six view fields from the inflated layout and attaches the save
 * click, failing at bind time with the field's name if an id is missing or its view has another
 * class.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydevo.tonybrown.R;

/**
 * Binds the add-tag screen's views and connects the save button to onClickSaveBtn.
 */
public class CCAddTripTagActivity_ViewBinding implements Unbinder {
  public CCAddTripTagActivity_ViewBinding(final CCAddTripTagActivity target, View source) {
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.tagsTv = Utils.findRequiredViewAsType(source, R.id.tags_tv, "field 'tagsTv'", TextView.class);
    target.etTag = Utils.findRequiredViewAsType(source, R.id.tag, "field 'etTag'", TextInputEditText.class);
    target.tagLayout = Utils.findRequiredViewAsType(source, R.id.tag_layout, "field 'tagLayout'", TextInputLayout.class);
    View view;
    // One lookup serves both the field and the click handler, so an error for a missing id names
    // both.
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'saveBtn' and method 'onClickSaveBtn'");
    target.saveBtn = Utils.castView(view, R.id.save_btn, "field 'saveBtn'", Button.class);
    // DebouncingOnClickListener ignores further clicks until the main thread has run again after
    // the first one, so a quick double tap reaches onClickSaveBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed on as is.
        target.onClickSaveBtn(clicked);
      }
    });
  }
}
