/*
 * Connects a MakeModelInventoryActivity to its inflated layout. Each required view is looked up
 * under the source view by id, checked against the field's type and stored on the target. Three
 * clickable views get listeners that forward taps to the activity's handlers. All of the target's
 * view fields are set here, so this must run after the layout exists and before the activity reads
 * any of them.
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

public class MakeModelInventoryActivity_ViewBinding implements Unbinder {
  public MakeModelInventoryActivity_ViewBinding(final MakeModelInventoryActivity target,
      View source) {
    // A missing id or a view of another class throws at once, with the quoted field name in the
    // message, instead of leaving the field null.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistateview, "field 'multiStateView'", MultiStateView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_textView, "field 'tvEmpty'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.error_textView, "field 'tvError'", TextView.class);
    View view;
    // One lookup serves both the field and the click listener, so the view is found once and only
    // then cast to Button.
    view = Utils.findRequiredView(source, R.id.empty_button, "field 'btnEmpty' and method 'onClickEmptyBtn'");
    target.btnEmpty = Utils.castView(view, R.id.empty_button, "field 'btnEmpty'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEmptyBtn(p0);
      }
    });
    // The error button is wired to the same handler as the empty button, so both buttons behave
    // the same.
    view = Utils.findRequiredView(source, R.id.error_button, "field 'btnError' and method 'onClickEmptyBtn'");
    target.btnError = Utils.castView(view, R.id.error_button, "field 'btnError'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEmptyBtn(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fav, "field 'favIv' and method 'onClickFav'");
    target.favIv = Utils.castView(view, R.id.fav, "field 'favIv'", AppCompatImageView.class);
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled, so a quick double tap calls onClickFav once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFav(p0);
      }
    });
  }
}
