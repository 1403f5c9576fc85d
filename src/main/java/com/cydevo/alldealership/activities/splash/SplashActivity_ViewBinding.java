package com.cydevo.alldealership.activities.splash;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cydevo.alldealership.customviews.progressbar.CircleProgressBar;
import com.cydevo.tonybrown.R;

/**
 * Binds SplashActivity's annotated views by the ids of its @BindView annotations. Every lookup is
 * required, so the splash layout must hold each of these ids with the class named here.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.ivBackground, "field 'ivBackground'", AppCompatImageView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", AppCompatImageView.class);
    target.loadingBar = Utils.findRequiredViewAsType(source, R.id.loadingBar, "field 'loadingBar'", CircleProgressBar.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tvProgress, "field 'tvProgress'", TextView.class);
    target.ivTransparentLayer = Utils.findRequiredView(source, R.id.ivTransparentLayer, "field 'ivTransparentLayer'");
  }
}
