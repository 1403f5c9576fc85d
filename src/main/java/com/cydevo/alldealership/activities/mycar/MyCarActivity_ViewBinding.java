/*
 * Binds MyCarActivity's ten fields to views in the given layout and sends taps on the empty, error
 * and add-car buttons to the same onClickAddCarBtn method. Each lookup throws an
 * IllegalStateException naming the quoted field when its view is missing or of another class, so
 * the layout must contain every id used here.
 */
package com.cydevo.alldealership.activities.mycar;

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

public class MyCarActivity_ViewBinding implements Unbinder {
  public MyCarActivity_ViewBinding(final MyCarActivity target, View source) {
    // Reused for each of the three buttons: every one is found once as a plain View, cast into its
    // field and given its own listener before the variable moves on.
    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistateview, "field 'multiStateView'", MultiStateView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_textView, "field 'tvEmpty'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.error_textView, "field 'tvError'", TextView.class);
    view = Utils.findRequiredView(source, R.id.empty_button, "field 'btnEmpty' and method 'onClickAddCarBtn'");
    target.btnEmpty = Utils.castView(view, R.id.empty_button, "field 'btnEmpty'", Button.class);
    // DebouncingOnClickListener ignores further clicks until a runnable it posts to the main
    // thread has run, so a double tap opens AddMyCarActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddCarBtn(p0);
      }
    });
    // The error button gets the same handler, so tapping it also opens AddMyCarActivity rather
    // than retrying a load.
    view = Utils.findRequiredView(source, R.id.error_button, "field 'btnError' and method 'onClickAddCarBtn'");
    target.btnError = Utils.castView(view, R.id.error_button, "field 'btnError'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddCarBtn(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // The add-car button shares that handler as well.
    view = Utils.findRequiredView(source, R.id.add_car_btn, "field 'btnAddCar' and method 'onClickAddCarBtn'");
    target.btnAddCar = Utils.castView(view, R.id.add_car_btn, "field 'btnAddCar'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddCarBtn(p0);
      }
    });
  }
}
