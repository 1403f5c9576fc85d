/*
 * Assigns NotificationActivity's three view fields from the given source view by id, passing each
 * field's name and expected class to Utils.findRequiredViewAsType.
 */
package com.cydevo.alldealership.activities.notification;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.tonybrown.R;

public class NotificationActivity_ViewBinding implements Unbinder {
  /**
   * The target's fields are assigned directly, so they must not be private.
   */
  public NotificationActivity_ViewBinding(NotificationActivity target, View source) {
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
  }
}
