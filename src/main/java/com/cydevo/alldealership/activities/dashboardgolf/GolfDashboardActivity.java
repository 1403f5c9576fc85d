/*
 * Builds a golf dashboard screen from a locally loaded menu config and a text banner fetched over
 * the network. onCreate binds the views and calls refreshHomeIcon, which loads the menu. loadMenu
 * stores its menu items and setupIcons fills six tiles from them, then calls fetchBanner. The
 * asynchronous reply reaches onResponse, which hands the item list to setupBanner. The menu items
 * stay in bannerItems, so the tile click handlers reuse the same indices as the tile images, and a
 * Timer made for the banner is cancelled in onDestroy.
 */
package com.cydevo.alldealership.activities.dashboardgolf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.activities.webview.WebViewActivity;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.listeners.ApiResponseListener;
import com.cydevo.alldealership.listeners.ItemClickListener;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.modelapi.GolfBannerDataResponse;
import com.cydevo.alldealership.modelapi.MenuMainResponse;
import com.cydevo.alldealership.network.ApiRequest;
import com.cydevo.alldealership.network.NetworkChecker;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.ConfigLoader;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.tonybrown.R;
import com.viewpagerindicator.CirclePageIndicator;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Response;

public class GolfDashboardActivity extends BaseActivity implements ItemClickListener, ApiResponseListener {
    @BindView(R.id.background)
    AppCompatImageView ivBackground;
    @BindView(R.id.logo)
    AppCompatImageView ivLogo;

    @BindView(R.id.multistateview)
    MultiStateView multiStateView;
    @BindView(R.id.empty_textView)
    TextView tvEmpty;
    @BindView(R.id.error_textView)
    TextView tvError;
    @BindView(R.id.empty_button)
    Button btnEmpty;
    @BindView(R.id.error_button)
    Button btnError;

    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    CirclePageIndicator circlePageIndicator;

    @BindView(R.id.post_score_iv)
    AppCompatImageView posScoreIv;
    @BindView(R.id.dinning_iv)
    AppCompatImageView dinningIv;
    @BindView(R.id.tee_time_iv)
    AppCompatImageView teeTimeIv;
    @BindView(R.id.mizuno_iv)
    AppCompatImageView mizunoIv;
    @BindView(R.id.rewards_iv)
    AppCompatImageView rewardsIv;
    @BindView(R.id.gps_caddie_iv)
    AppCompatImageView gpsCaddieIv;
    @BindView(R.id.events_iv)
    AppCompatImageView eventsIv;
    @BindView(R.id.fb_iv)
    ImageView fbIv;
    @BindView(R.id.twit_iv)
    ImageView twitIv;
    @BindView(R.id.insta_iv)
    ImageView instaIv;
    @BindView(R.id.home_icon_iv)
    AppCompatImageView homeIconIv;
    @BindView(R.id.contact_icon_iv)
    AppCompatImageView contactIconIv;
    @BindView(R.id.weather_icon_iv)
    AppCompatImageView weatherIconIv;
    @BindView(R.id.proshop_icon_iv)
    AppCompatImageView proshopIconIv;
    @BindView(R.id.more_icon_iv)
    AppCompatImageView moreIconIv;

    /**
     * Holds the menu items from the config, not the banner pages; indices 0 to 5 feed the six
     * tiles and their click handlers. It is null until loadMenu succeeds.
     */
    private ArrayList<ItemData> bannerItems;
    private BannerPagerAdapter bannerAdapter;
    private Context context;
    /**
     * Set only when the banner has more than one page and a positive slider duration; otherwise it
     * stays null.
     */
    Timer sliderTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.golf_dashboard_activity);
        context = this;
        // Binding must happen before refreshHomeIcon, which writes to homeIconIv.
        ButterKnife.bind(this);

        Dialog builder = new Dialog(context);
        refreshHomeIcon();
    }

    private void fetchBanner() {
        // When offline, no request goes out and no progress dialog is shown, so the banner keeps
        // its layout state.
        if (NetworkChecker.getInstance().isConnected(context)) {

            ApiRequest request = new ApiRequest();
            request.execute(AppController.getInstance().getApiService().fetchGolfBannerData("https://cms.vendor.example/Custom/App/ws/feedTextBanner.aspx"), null, AppUtils.RequestType.FETCH_BANNER_TEXT, this);

            // Shown after the request is queued; onResponse dismisses it for this request type
            // whatever the request code.
            AppUtils.showProgress(context, context.getString(R.string.please_wait), false);
        }
    }

    private void refreshHomeIcon() {
        homeIconIv.setImageDrawable(getResources().getDrawable(R.drawable.pa_front_final_home_button_green));
        loadMenu();
    }

    private void openWebPage(String url, String title, String golf_type) {
        // The URL goes through BaseActivity.resolveUrl before it is handed to the web view
        // activity; the extras use string keys, so any reader must use the same spelling.
        String formattedUrl = BaseActivity.resolveUrl(url, context);
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("URL", formattedUrl);
        intent.putExtra("title", title);
        intent.putExtra("golf_type", golf_type);
        context.startActivity(intent);
    }

    private void loadMenu() {
        MenuMainResponse menuMainResponse = ConfigLoader.loadMenuMain(context);

        if (menuMainResponse != null) {
            Log.d("ok", "Valid Menu Main Response List ");
            ArrayList<ItemData> centerList = menuMainResponse.getCenterItemList();

            // These are the menu items; the banner pages come later from the network reply.
            this.bannerItems = menuMainResponse.getMenuItemList();

            setupIcons(bannerItems);

        } else {
            // With no menu config, the icons are not set and fetchBanner never runs, so the banner
            // stays in its layout state. The tile handlers do nothing while bannerItems is null
            // here.
            Toast.makeText(context, context.getString(R.string.error_loading_file_json_format), Toast.LENGTH_LONG).show();
        }
    }

    private void setupBanner(ArrayList<ItemData> items) {

        // With two or more pages the circle indicator is attached, with exactly one it is hidden,
        // and with none both the pager and the indicator are hidden.
        if (ListUtils.isNotEmpty(items)) {

            viewPager.setVisibility(View.VISIBLE);

            bannerAdapter = new BannerPagerAdapter(context, items, this);
            viewPager.setAdapter(bannerAdapter);

            Log.d("Center Item List", String.valueOf(items.size()));

            if (items.size() > 1) {
                circlePageIndicator.setVisibility(View.VISIBLE);
                circlePageIndicator.setViewPager(viewPager);
            } else {
                circlePageIndicator.setVisibility(View.GONE);
            }
        } else {
            viewPager.setVisibility(View.GONE);
            circlePageIndicator.setVisibility(View.GONE);
        }

        // The first item's slider duration, in seconds, drives auto-advance; for example a
        // duration of 5 with three pages gives 5000 ms as both the first delay and the period.
        if (items.size() > 1 && items.get(0).getSliderDuration() > 0) {
            long timerValue = items.get(0).getSliderDuration();
            long time = timerValue * 1000L;  // slider interval from JSON, in milliseconds
            Log.d("Time", "Time from JSON: " + time);

            sliderTimer = new Timer();
            sliderTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // The Timer runs on its own thread, so the page change is posted to the
                    // pager's UI thread.
                    viewPager.post(new Runnable() {
                        @Override
                        public void run() {
                            // Wraps to the first page after the last: with three pages, current 2
                            // becomes (2 + 1) % 3 = 0.
                            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % items.size());
                        }
                    });
                }
            }, time, time);
        }
    }

    /**
     * Expects at least six items: indices 0 to 5 go to posScoreIv, teeTimeIv, gpsCaddieIv,
     * dinningIv, rewardsIv and eventsIv in that order, and the click handlers below use the same
     * mapping.
     */
    private void setupIcons(ArrayList<ItemData> list) {

        ImageLoader.showTopItemImage(context, posScoreIv, list.get(0).getShowIconType());
        ImageLoader.showTopItemImage(context, teeTimeIv, list.get(1).getShowIconType());
        ImageLoader.showTopItemImage(context, gpsCaddieIv, list.get(2).getShowIconType());
        ImageLoader.showTopItemImage(context, dinningIv, list.get(3).getShowIconType());
        ImageLoader.showTopItemImage(context, rewardsIv, list.get(4).getShowIconType());
        ImageLoader.showTopItemImage(context, eventsIv, list.get(5).getShowIconType());

        // The banner request is issued only from here, so it always follows a successful menu
        // load.
        fetchBanner();
    }

    @Override
    public void onViewAction(View view, int position, Object item) {
        // Banner taps arrive here from BannerPagerAdapter and go through the same onItemClicked
        // path as the tiles.
        onItemClicked(context, (ItemData) item, position);
    }

    @Override
    public void onResponse(int requestCode, Response response, AppUtils.RequestType requestType, JsonObject apiError) {
        switch (requestType) {
            case FETCH_BANNER_TEXT:
                AppUtils.dismissProgress();

                // Only a request code of 1 leads to parsing; any other code just closes the
                // progress dialog.
                if (requestCode == 1) {
                    try {

                        // A null body or a failed cast throws inside the try and is only printed,
                        // leaving the banner unchanged.
                        GolfBannerDataResponse bannerResponse = (GolfBannerDataResponse) response.body();

                        // An empty list skips setupBanner entirely.
                        if (ListUtils.isNotEmpty(bannerResponse.getItemList())) {
                            setupBanner(bannerResponse.getItemList());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }


    @OnClick({R.id.post_score_iv})
    public void onPostBtn(View iv) {
        // The post-score tile builds its own item instead of reading bannerItems, so it works even
        // when the menu failed to load; index 0 of the menu only supplies its icon.
        ItemData item = new ItemData();
        item.setType("feed");
        item.setTitle("Post Score");
        item.setSubTitla("MyDocuments");
        item.setTag(501);
        item.setDisplay("Post Score");
        item.setUrl("https://api.vendor.example/app/v1/FeedMyDocuments.aspx?a=SERVERID");
        item.setShowIconType("");
        onItemClicked(context, item, 0);
    }

    @OnClick({R.id.dinning_iv})
    public void onDinBtn(View iv) {
        // The null guard covers a failed menu load; index 3 is the same item whose icon setupIcons
        // put on this tile.
        if (bannerItems == null) return;
        // The item URL is appended to a document viewer address instead of being opened directly.
        openWebPage("http://docs.google.com/gview?embedded=true&url=" + bannerItems.get(3).getUrl(), bannerItems.get(3).getTitle(context), "");
    }

    @OnClick({R.id.tee_time_iv})
    public void onTeeBtn(View iv) {
        if (bannerItems == null) return;
        onItemClicked(context, bannerItems.get(1), 1);
    }

    @OnClick({R.id.rewards_iv})
    public void onRewardsBtn(View iv) {
        if (bannerItems == null) return;
        onItemClicked(context, bannerItems.get(4), 4);
    }

    @OnClick({R.id.gps_caddie_iv})
    public void onGpsBtn(View iv) {
        if (bannerItems == null) return;
        onItemClicked(context, bannerItems.get(2), 2);
    }

    @OnClick({R.id.events_iv})
    public void onEventsBtn(View iv) {
        if (bannerItems == null) return;
        onItemClicked(context, bannerItems.get(5), 5);
    }

    @OnClick({R.id.fb_iv})
    public void onFbBtn(View iv) {
        openWebPage("https://www.facebook.com/greenvalleylinks/", "Facebook", "");
    }

    @OnClick({R.id.twit_iv})
    public void onTwitBtn(View iv) {
        openWebPage("https://twitter.com/greenvalleylinks?lang=en", "Twitter", "");
    }

    @OnClick({R.id.insta_iv})
    public void onInstaBtn(View iv) {
        openWebPage("https://www.instagram.com/thegreenvalleylinks/", "Instagram", "");
    }

    @OnClick({R.id.contact_icon_iv})
    public void onContactBtn(View iv) {
        // The contact, weather and pro shop handlers pass a golf type along with the title, which
        // the social links leave empty.
        openWebPage("https://api.vendor.example/app/v1/GetLink.aspx?type=CONTACT&a=SERVERID", "Contact", "GOLF_CONTACT");
    }

    @OnClick({R.id.weather_icon_iv})
    public void onWeatherBtn(View iv) {
        openWebPage("https://api.vendor.example/app/v1/GetLink.aspx?type=WEATHER&a=SERVERID", "Weather", "GOLF_WEATHER");
    }

    @OnClick({R.id.proshop_icon_iv})
    public void onProShopBtn(View iv) {
        openWebPage("https://api.vendor.example/app/v1/GetLink.aspx?type=PROSHOP&a=SERVERID", "ProShop", "GOLF_PRO_SHOP");
    }

    @OnClick({R.id.more_icon_iv})
    public void onMoreBtn(View iv) {

        // Builds a menu item with a fixed URL value and hands it to onItemClicked with position 0,
        // as the post-score tile does.
        ItemData item = new ItemData();
        item.setType("menu");
        item.setTitle("More Options");
        item.setSubTitla("Tools, Settings, and More");
        item.setTag(501);
        item.setDisplay("More");
        item.setUrl("Menu_More");
        item.setShowIconType("");
        onItemClicked(context, item, 0);
    }

    public GolfDashboardActivity() {
        new ArrayList<>();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the task from posting page changes to the pager of a destroyed
        // activity.
        if (sliderTimer != null)
            sliderTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplied on every resume, with the same drawable refreshHomeIcon sets at creation.
        homeIconIv.setImageDrawable(getResources().getDrawable(R.drawable.pa_front_final_home_button_green));
    }
}
