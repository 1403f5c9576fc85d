/*
 * Connects the @BindView fields of CCTripHistoryActivity to the views of its layout, and clears
 * them again. The constructor looks up each id inside the given source view and casts the view to
 * the field's type, and unbind sets those same fields to null. unbind may run only once per
 * instance; a second call throws.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.tonybrown.R;

public class CCTripHistoryActivity_ViewBinding implements Unbinder {
  private CCTripHistoryActivity target;

  public CCTripHistoryActivity_ViewBinding(CCTripHistoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the field name in its message if the id is missing or the
    // view has another type, so every one of these ids must exist in the activity's layout.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistateview, "field 'multiStateView'", MultiStateView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_textView, "field 'tvEmpty'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.error_textView, "field 'tvError'", TextView.class);
    target.btnEmpty = Utils.findRequiredViewAsType(source, R.id.empty_button, "field 'btnEmpty'", Button.class);
    target.btnError = Utils.findRequiredViewAsType(source, R.id.error_button, "field 'btnError'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CCTripHistoryActivity target = this.target;
    // target doubles as the "already unbound" flag: it is nulled before the fields are, so a
    // repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackground = null;
    target.toolbar = null;
    target.tvToolbarTitle = null;
    target.multiStateView = null;
    target.tvEmpty = null;
    target.tvError = null;
    target.btnEmpty = null;
    target.btnError = null;
    target.recyclerView = null;
  }
}
