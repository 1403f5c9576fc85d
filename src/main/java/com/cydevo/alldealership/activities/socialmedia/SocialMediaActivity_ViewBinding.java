/*
 * Binds SocialMediaActivity's view fields from a source view hierarchy through ButterKnife's Utils
 * lookups. It also wires click handlers on the empty and error buttons and on the five bottom-menu
 * icons to the activity's methods. Each lookup throws if the id is missing or the view has the
 * wrong type, and the quoted description names the field or method in the message. All the wiring
 * happens in the constructor, so the activity's fields and callbacks are usable only after this
 * object has been built against the inflated layout.
 */
package com.cydevo.alldealership.activities.socialmedia;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.tonybrown.R;

public class SocialMediaActivity_ViewBinding implements Unbinder {
    /**
     * Both target and source must be non-null. Source is the root whose descendants carry the ids,
     * so every id below must be present in the layout that was inflated into it.
     */
    public SocialMediaActivity_ViewBinding(final SocialMediaActivity target, View source) {
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.ivBackground = Utils.findRequiredViewAsType(source, R.id.background, "field 'ivBackground'", AppCompatImageView.class);
        target.multiStateView = Utils.findRequiredViewAsType(source, R.id.multistateview, "field 'multiStateView'", MultiStateView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.empty_textView, "field 'tvEmpty'", TextView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.error_textView, "field 'tvError'", TextView.class);
        // When a view also needs a listener, the raw View is found first. That one reference is
        // then cast into the field and given the listener.
        View view = Utils.findRequiredView(source, R.id.empty_button, "field 'btnEmpty' and method 'onClickEmptyBtn'");
        target.btnEmpty = Utils.castView(view, R.id.empty_button, "field 'btnEmpty'", Button.class);
        // DebouncingOnClickListener drops a click that arrives before the previous one has
        // finished dispatching, so rapid taps do not call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEmptyBtn(view);
            }
        });
        // The error button goes to the same onClickEmptyBtn handler as the empty button, so the
        // activity receives both through one method and can tell them apart by the view argument.
        view = Utils.findRequiredView(source, R.id.error_button, "field 'btnError' and method 'onClickEmptyBtn'");
        target.btnError = Utils.castView(view, R.id.error_button, "field 'btnError'", Button.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickEmptyBtn(view);
            }
        });
        // These four fields are only assigned; no listener is attached to them here.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerview2, "field 'recyclerView2'", RecyclerView.class);
        target.adddocbtn = Utils.findRequiredViewAsType(source, R.id.add_doc_btn, "field 'adddocbtn'", Button.class);
        target.menuLayout = Utils.findRequiredViewAsType(source, R.id.menu_layout, "field 'menuLayout'", LinearLayout.class);
        // Each of the five menu icons maps to its own handler on the activity, following the same
        // find, cast and listen steps as the buttons above.
        view = Utils.findRequiredView(source, R.id.home_icon_iv, "field 'homeIconIv' and method 'onHomeBtn'");
        target.homeIconIv = Utils.castView(view, R.id.home_icon_iv, "field 'homeIconIv'", AppCompatImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onHomeBtn(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.contact_icon_iv, "field 'contactIconIv' and method 'onContactBtn'");
        target.contactIconIv = Utils.castView(view, R.id.contact_icon_iv, "field 'contactIconIv'", AppCompatImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onContactBtn(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.weather_icon_iv, "field 'weatherIconIv' and method 'onWeatherBtn'");
        target.weatherIconIv = Utils.castView(view, R.id.weather_icon_iv, "field 'weatherIconIv'", AppCompatImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onWeatherBtn(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.proshop_icon_iv, "field 'proshopIconIv' and method 'onProShopBtn'");
        target.proshopIconIv = Utils.castView(view, R.id.proshop_icon_iv, "field 'proshopIconIv'", AppCompatImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onProShopBtn(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.more_icon_iv, "field 'moreIconIv' and method 'onMoreBtn'");
        target.moreIconIv = Utils.castView(view, R.id.more_icon_iv, "field 'moreIconIv'", AppCompatImageView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onMoreBtn(view);
            }
        });
    }


    @Override
    @CallSuper
    public void unbind() {
    }
}
