package com.cydevo.alldealership.activities.tutorial;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevo.alldealership.activities.dashboard.DashboardActivity;
import com.cydevo.alldealership.activities.dashboardgolf.GolfDashboardActivity;
import com.cydevo.alldealership.activities.dashboardtablet.TabletDashboardActivity;
import com.cydevo.alldealership.activities.dashboardv3.DashboardV3Activity;
import com.cydevo.alldealership.activities.dashboardv4.DashboardV4Activity;
import com.cydevo.alldealership.activities.menu.MoreLocationActivity;
import com.cydevo.alldealership.activities.signinv3.SignInV3Activity;
import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.CarStorage;
import com.cydevo.alldealership.util.ConfigLoader;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.tonybrown.R;

import f.a.a.a.g_2;

/**
 * A short tour of the app, page by page (image from the config files, title, text). The splash
 * screen opens it on a first run; the "tour" menu item opens it again with the extra "more".
 * Finishing or skipping stores TUTORIAL_STATUS_&lt;appId&gt; = false, so the splash screen does not
 * show it again. From the splash screen it then goes on to the screen the splash would have opened;
 * from the menu it just closes.
 */
public class TutorialActivity extends AppCompatActivity {

    /** Image file (asset or external Json folder), title and text of each page. */
    private static final String[] PAGE_IMAGES = {"tutorial_1.png", "tutorial_2.png", "tutorial_3.png"};
    private static final int[] PAGE_TITLES = {R.string.tutorial_title_1, R.string.tutorial_title_2, R.string.tutorial_title_3};
    private static final int[] PAGE_TEXTS = {R.string.tutorial_text_1, R.string.tutorial_text_2, R.string.tutorial_text_3};

    @BindView(R.id.background)
    AppCompatImageView ivBackground;
    @BindView(R.id.ivTutorial)
    AppCompatImageView ivTutorial;
    @BindView(R.id.tvTutorialTitle)
    TextView tvTitle;
    @BindView(R.id.tvTutorialText)
    TextView tvText;
    @BindView(R.id.tvTutorialPage)
    TextView tvPage;
    @BindView(R.id.btnSkip)
    Button btnSkip;
    @BindView(R.id.btnNext)
    Button btnNext;

    private Context context;
    private int page = 0;
    /** True when the menu ("tour") opened the tour, false on a first run from the splash screen. */
    private boolean fromMenu;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(g_2.b(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tutorial_activity);
        context = this;
        ButterKnife.bind(this);

        fromMenu = getIntent() != null && getIntent().getStringExtra("more") != null;
        if (AppConfig.config == null) {
            AppConfig.config = ConfigLoader.loadAppSpecificData(context);
        }

        ImageLoader.showTopItemImage(context, ivBackground, "Background.png");
        showPage(0);
    }

    private void showPage(int index) {
        page = index;
        ImageLoader.showTopItemImage(context, ivTutorial, PAGE_IMAGES[index]);
        tvTitle.setText(PAGE_TITLES[index]);
        tvText.setText(PAGE_TEXTS[index]);
        tvPage.setText((index + 1) + " / " + PAGE_IMAGES.length);
        boolean last = index == PAGE_IMAGES.length - 1;
        btnNext.setText(last ? R.string.tutorial_done : R.string.tutorial_next);
        btnSkip.setVisibility(last ? View.INVISIBLE : View.VISIBLE);
    }

    @OnClick(R.id.btnNext)
    public void onNextBtn(View view) {
        if (page < PAGE_IMAGES.length - 1) {
            showPage(page + 1);
        } else {
            finishTutorial();
        }
    }

    @OnClick(R.id.btnSkip)
    public void onSkipBtn(View view) {
        finishTutorial();
    }

    @Override
    public void onBackPressed() {
        if (page > 0) {
            showPage(page - 1);
        } else {
            finishTutorial();
        }
    }

    private void finishTutorial() {
        AppUtils.setTutorialStatus(context, false);
        if (!fromMenu) {
            startActivity(nextScreen());
        }
        finish();
    }

    /**
     * The screen the splash screen opens after the tutorial check: sign-in for a v3ag app with no
     * car, customer or guest stored; the location list when several locations exist and none is
     * preferred (GROUP_VERSION is stored by the splash screen); otherwise the dashboard of the
     * config.
     */
    private Intent nextScreen() {
        Intent intent;
        String displayVersion = AppConfig.config.getAppDisplayVersion();
        String customerID = (String) PreferenceStore.get(context, "CUSTOMER_ID", null, PreferenceStore.PrefType.STRING);
        String guestSignIn = (String) PreferenceStore.get(context, "GUEST_LOGIN", null, PreferenceStore.PrefType.STRING);
        boolean severalLocations = (boolean) PreferenceStore.get(context, "GROUP_VERSION", false, PreferenceStore.PrefType.BOOLEAN);
        if ("v3ag".equals(displayVersion) && !ListUtils.isNotEmpty(CarStorage.getCars(context))
                && (customerID == null || customerID.equals("")) && (guestSignIn == null || guestSignIn.equals(""))) {
            intent = new Intent(context, SignInV3Activity.class);
            intent.putExtra("SOURCE", "SOURCE_SPLASH_ACTIVITY");
        } else if (!AppUtils.isPreferredDealershipSet(context) && severalLocations) {
            intent = new Intent(context, MoreLocationActivity.class);
            intent.putExtra("SOURCE", "SOURCE_SPLASH_ACTIVITY");
        } else if (AppConfig.config.getAppSpecificId() == 328) {
            intent = new Intent(context, GolfDashboardActivity.class);
        } else if ("v3".equals(displayVersion) || "v3ag".equals(displayVersion)) {
            intent = new Intent(context, DashboardV3Activity.class);
        } else if ("v4".equals(displayVersion)) {
            intent = new Intent(context, DashboardV4Activity.class);
        } else if ("1".equals(AppConfig.config.getCardDashboard())) {
            intent = new Intent(context, TabletDashboardActivity.class);
        } else {
            intent = new Intent(context, DashboardActivity.class);
        }
        return intent;
    }
}
