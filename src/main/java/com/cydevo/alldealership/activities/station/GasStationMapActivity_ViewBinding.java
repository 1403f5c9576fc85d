/*
 * Connects the gas station map screen to its layout. The constructor looks up each required view
 * in the source, stores it in a field of the activity, and attaches a listener to six clickable
 * views that forwards each click to a method of the activity. Lookups run in the order written. A
 * missing or wrongly typed id throws and stops the constructor, so the activity's fields are
 * complete only once it returns.
 */
package com.cydevo.alldealership.activities.station;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.tonybrown.R;

public class GasStationMapActivity_ViewBinding implements Unbinder {
  public GasStationMapActivity_ViewBinding(final GasStationMapActivity target, View source) {
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
    target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistateview, "field 'multiStateView'", MultiStateView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_textView, "field 'tvEmpty'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.error_textView, "field 'tvError'", TextView.class);
    // One scratch variable is reused for every view that needs both a field and a click handler.
    // Each listener is attached to the view found just before it.
    View view;
    // findRequiredView fetches the view untyped so a listener can be set on it. castView then
    // checks that it is a Button before storing it.
    view = Utils.findRequiredView(source, R.id.empty_button, "field 'btnEmpty' and method 'onClickEmptyBtn'");
    target.btnEmpty = Utils.castView(view, R.id.empty_button, "field 'btnEmpty'", Button.class);
    // DebouncingOnClickListener ignores further clicks on any such listener until the main thread
    // has run its next posted task. A fast double tap therefore calls onClickEmptyBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEmptyBtn(p0);
      }
    });
    // The error button uses the same handler as the empty button. onClickEmptyBtn serves both and
    // can tell them apart only by the view it receives.
    view = Utils.findRequiredView(source, R.id.error_button, "field 'btnError' and method 'onClickEmptyBtn'");
    target.btnError = Utils.castView(view, R.id.error_button, "field 'btnError'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEmptyBtn(p0);
      }
    });
    // The two map switches and their four labels are bound as plain fields with no listener here.
    // Any reaction to toggling them has to be set up by the activity itself.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.mapThemeSwitch = Utils.findRequiredViewAsType(source, R.id.map_theme_switch, "field 'mapThemeSwitch'", Switch.class);
    target.switchSatTv = Utils.findRequiredViewAsType(source, R.id.switch_sat_tv, "field 'switchSatTv'", TextView.class);
    target.switchRoadTv = Utils.findRequiredViewAsType(source, R.id.switch_road_tv, "field 'switchRoadTv'", TextView.class);
    target.mapLocSwitch = Utils.findRequiredViewAsType(source, R.id.map_loc_switch, "field 'mapLocSwitch'", Switch.class);
    target.switchNearTv = Utils.findRequiredViewAsType(source, R.id.switch_near_tv, "field 'switchNearTv'", TextView.class);
    target.switchShowTv = Utils.findRequiredViewAsType(source, R.id.switch_show_tv, "field 'switchShowTv'", TextView.class);
    // Each of the four equipment labels calls its own method. The activity must declare methods
    // with exactly the names used here, including onClickEqui3Btn and onClickEqui4Btn.
    view = Utils.findRequiredView(source, R.id.tv_equip_1, "field 'tv_equip_1' and method 'onClickEquip1Btn'");
    target.tv_equip_1 = Utils.castView(view, R.id.tv_equip_1, "field 'tv_equip_1'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEquip1Btn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_equip_2, "field 'tv_equip_2' and method 'onClickEquip2Btn'");
    target.tv_equip_2 = Utils.castView(view, R.id.tv_equip_2, "field 'tv_equip_2'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEquip2Btn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_equip_3, "field 'tv_equip_3' and method 'onClickEqui3Btn'");
    target.tv_equip_3 = Utils.castView(view, R.id.tv_equip_3, "field 'tv_equip_3'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEqui3Btn(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_equip_4, "field 'tv_equip_4' and method 'onClickEqui4Btn'");
    target.tv_equip_4 = Utils.castView(view, R.id.tv_equip_4, "field 'tv_equip_4'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEqui4Btn(p0);
      }
    });
    // The popup icon is stored as a plain ImageView, and its clicks go to onClickEquipBtn through
    // the same debouncing as the other handlers.
    view = Utils.findRequiredView(source, R.id.iv_equip_popup, "field 'iv_equip_popup' and method 'onClickEquipBtn'");
    target.iv_equip_popup = Utils.castView(view, R.id.iv_equip_popup, "field 'iv_equip_popup'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEquipBtn(p0);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
