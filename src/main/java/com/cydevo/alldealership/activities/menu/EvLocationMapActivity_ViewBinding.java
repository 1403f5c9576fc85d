/*
 * Wires the EV location map screen's views into the activity's fields and routes taps to its
 * handler methods. Plain views are looked up with findRequiredViewAsType. Clickable ones are first
 * found as plain views, then cast to their field type, then given a debounced click listener that
 * calls the matching activity method with the tapped view. Everything runs once in the constructor
 * against the given root view, so every listed id must exist in that layout or construction
 * throws.
 */
package com.cydevo.alldealership.activities.menu;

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

public class EvLocationMapActivity_ViewBinding implements Unbinder {
    public EvLocationMapActivity_ViewBinding(
            EvLocationMapActivity picker, View view) {
        picker.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        picker.tvToolbarTitle = Utils.findRequiredViewAsType(view, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        picker.ivBackground = Utils.findRequiredViewAsType(view, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
        picker.multiStateView = Utils.findRequiredViewAsType(view, R.id.multistateview, "field 'multiStateView'", MultiStateView.class);
        picker.tvEmpty = Utils.findRequiredViewAsType(view, R.id.empty_textView, "field 'tvEmpty'", TextView.class);
        picker.tvError = Utils.findRequiredViewAsType(view, R.id.error_textView, "field 'tvError'", TextView.class);
        // The lookup message names both the field and the click method, so a missing view reports
        // both uses of the id.
        View view2 = Utils.findRequiredView(view, R.id.empty_button, "field 'btnEmpty' and method 'onClickEmptyBtn'");
        picker.btnEmpty = Utils.castView(view2, R.id.empty_button, "field 'btnEmpty'", Button.class);
        // DebouncingOnClickListener lets one click through and ignores further debounced clicks
        // until a re-enable step posted to the main thread runs, so a quick double tap does not
        // run the handler twice.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View picker2) {
                picker.onClickEmptyBtn(picker2);
            }
        });
        // The error button is wired to the same onClickEmptyBtn handler as the empty button; the
        // view argument is the only way that method can tell which one was tapped.
        view2 = Utils.findRequiredView(view, R.id.error_button, "field 'btnError' and method 'onClickEmptyBtn'");
        picker.btnError = Utils.castView(view2, R.id.error_button, "field 'btnError'", Button.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View picker2) {
                picker.onClickEmptyBtn(picker2);
            }
        });
        // The list, both map switches and their four labels get no click handlers from this
        // binding; they are only stored in the activity's fields.
        picker.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        picker.mapThemeSwitch = Utils.findRequiredViewAsType(view, R.id.map_theme_switch, "field 'mapThemeSwitch'", Switch.class);
        picker.switchSatTv = Utils.findRequiredViewAsType(view, R.id.switch_sat_tv, "field 'switchSatTv'", TextView.class);
        picker.switchRoadTv = Utils.findRequiredViewAsType(view, R.id.switch_road_tv, "field 'switchRoadTv'", TextView.class);
        picker.mapLocSwitch = Utils.findRequiredViewAsType(view, R.id.map_loc_switch, "field 'mapLocSwitch'", Switch.class);
        picker.switchNearTv = Utils.findRequiredViewAsType(view, R.id.switch_near_tv, "field 'switchNearTv'", TextView.class);
        picker.switchShowTv = Utils.findRequiredViewAsType(view, R.id.switch_show_tv, "field 'switchShowTv'", TextView.class);
        // Each equipment label gets its own handler; the third and fourth handler names,
        // onClickEqui3Btn and onClickEqui4Btn, are used as written and must match the activity's
        // methods.
        view2 = Utils.findRequiredView(view, R.id.tv_equip_1, "field 'tv_equip_1' and method 'onClickEquip1Btn'");
        picker.tv_equip_1 = Utils.castView(view2, R.id.tv_equip_1, "field 'tv_equip_1'", TextView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View picker2) {
                picker.onClickEquip1Btn(picker2);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.tv_equip_2, "field 'tv_equip_2' and method 'onClickEquip2Btn'");
        picker.tv_equip_2 = Utils.castView(view2, R.id.tv_equip_2, "field 'tv_equip_2'", TextView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View picker2) {
                picker.onClickEquip2Btn(picker2);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.tv_equip_3, "field 'tv_equip_3' and method 'onClickEqui3Btn'");
        picker.tv_equip_3 = Utils.castView(view2, R.id.tv_equip_3, "field 'tv_equip_3'", TextView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View picker2) {
                picker.onClickEqui3Btn(picker2);
            }
        });
        view2 = Utils.findRequiredView(view, R.id.tv_equip_4, "field 'tv_equip_4' and method 'onClickEqui4Btn'");
        picker.tv_equip_4 = Utils.castView(view2, R.id.tv_equip_4, "field 'tv_equip_4'", TextView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View picker2) {
                picker.onClickEqui4Btn(picker2);
            }
        });
        // The popup image calls a fifth handler, onClickEquipBtn, which is separate from the four
        // label handlers.
        view2 = Utils.findRequiredView(view, R.id.iv_equip_popup, "field 'iv_equip_popup' and method 'onClickEquipBtn'");
        picker.iv_equip_popup = Utils.castView(view2, R.id.iv_equip_popup, "field 'iv_equip_popup'", ImageView.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View picker2) {
                picker.onClickEquipBtn(picker2);
            }
        });
    }
}
