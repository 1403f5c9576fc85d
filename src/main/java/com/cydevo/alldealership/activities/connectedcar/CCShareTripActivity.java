/*
 * Screen that emails either a connected-car trip or a document to an address the user types, with
 * an optional message. onCreate reads TRIP_ID and DOC_ID from the launching intent, and a non-null
 * DOC_ID switches both the toolbar title and the submit path to document mode. A valid email
 * builds a GET URL from the form, passes it through resolveUrl and sends it with ApiRequest. This
 * same activity receives the result in onResponse, tagged SHARE_TRIP or SHARE_DOC. A progress
 * dialog covers the request: it appears after the call is handed off and is dismissed at the top
 * of each onResponse case.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydevo.alldealership.AppController;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.listeners.ApiResponseListener;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.model.ResponseModel;
import com.cydevo.alldealership.modelapi.ShareTripResponse;
import com.cydevo.alldealership.network.ApiRequest;
import com.cydevo.alldealership.network.NetworkChecker;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.AppUtils.RequestType;
import com.cydevo.alldealership.util.FieldValidator;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.tonybrown.R;

import com.google.gson.JsonObject;

import f.a.a.a.g_2;

import retrofit2.Response;

public class CCShareTripActivity extends BaseActivity implements ApiResponseListener {

    @BindView
    TextInputEditText email;
    @BindView
    TextInputEditText message;
    @BindView
    TextInputLayout emailLayout;
    @BindView
    TextInputLayout messageLayout;
    @BindView
    Button shareBtn;
    @BindView
    Toolbar toolbar;
    @BindView
    TextView tvToolbarTitle;
    @BindView
    AppCompatImageView ivLogo;
    @BindView
    AppCompatImageView ivBackground;

    /**
     * Both come from the intent extras and either may be null. A non-null docId is the single
     * switch between document and trip sharing, checked by both onClickSubmitBtn and
     * updateToolbarTitle.
     */
    private String tripId, docId;
    /**
     * Set to this in onCreate, and every helper, request and toast uses it, so none of them may
     * run before onCreate.
     */
    private Context context;


    /**
     * Only the email field is validated, so the message may be empty. When validate returns false,
     * no request is made. Example: a DOC_ID extra of "42" leads to shareDoc, and no DOC_ID leads
     * to shareTrip.
     */
    @OnClick
    public void onClickSubmitBtn(View v) {

        if (FieldValidator.validate(email, emailLayout, getString(R.string.please_enter_a_valid_email_phone))) {
            if (docId != null){
                shareDoc();
            }else {
                shareTrip();
            }
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(g_2.b(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cc_share_trip_activity);
        this.context = this;
        // Binding must follow setContentView because the bound views are looked up in the inflated
        // layout. Every @BindView field is null before this line.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        // Extras must be read before setupTextWatchers, because updateToolbarTitle inside it picks
        // the title from docId. A missing bundle leaves both ids null, which means trip mode.
        if (getIntent() != null && getIntent().getExtras() != null) {
            tripId = getIntent().getExtras().getString("TRIP_ID");
            docId = getIntent().getExtras().getString("DOC_ID");
        }

        setupTextWatchers();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow is handled the same way as the system back button.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void shareTrip() {

        // Email and message go through Uri.encode so that spaces and & cannot break the query. For
        // example, an email typed as a b&c becomes a%20b%26c.
        final String url = "https://api.service-host.example/app/v1/conx/ShareTrip.aspx?a=SERVERID&r=" + Uri.encode(email.getText().toString())
                + "&msg=" + Uri.encode(message.getText().toString()) + "&tripId=" + tripId;
        Log.d("shareTrip", "shareTrip URL" + url);

        // The URL is logged before and after resolveUrl, and only the resolved form is requested.
        String url2 = resolveUrl(url, context);
        Log.d("shareTrip", "shareTrip URL after url update: " + url2);
        requestShareTrip(url2);
    }


    private void shareDoc() {

        // Same flow as shareTrip, but against the documents endpoint with t=share and a docId
        // parameter.
        final String url = "https://api.service-host.example/app/v1/FeedMyDocuments.aspx?a=SERVERID&t=share&r=" + Uri.encode(email.getText().toString())
                + "&msg=" + Uri.encode(message.getText().toString()) + "&docId=" + docId;
        Log.d("shareDoc", "shareTrip URL" + url);

        String url2 = resolveUrl(url, context);
        Log.d("shareDoc", "shareTrip URL after url update: " + url2);
        requestShareDoc(url2);
    }
    private void requestShareDoc(String url) {

        // The keyboard is hidden first. The request is sent only when NetworkChecker reports a
        // connection; offline, a toast appears and no progress dialog is shown, so onResponse
        // never has one to dismiss.
        AppUtils.hideKeyboard(context);
        if (NetworkChecker.getInstance().isConnected(context)) {
            Log.d("shareDoc", "URL " + url);
            // The SHARE_DOC tag routes the result to the document branch of onResponse. Trip
            // sharing uses the same shareTripHistory API method.
            new ApiRequest().execute(AppController.getInstance().getApiService().shareTripHistory(url), null, RequestType.SHARE_DOC, this);
            // The progress dialog appears only after the call is handed to ApiRequest and stays
            // until onResponse dismisses it.
            AppUtils.showProgress(context, getString(R.string.please_wait), false);
        } else {
            Toast.makeText(context, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Identical to requestShareDoc except for the SHARE_TRIP tag, which sends the result to the
     * trip branch of onResponse.
     */
    private void requestShareTrip(String url) {

        AppUtils.hideKeyboard(context);
        if (NetworkChecker.getInstance().isConnected(context)) {
            Log.d("shareTrip", "URL " + url);
            new ApiRequest().execute(AppController.getInstance().getApiService().shareTripHistory(url), null, RequestType.SHARE_TRIP, this);
            AppUtils.showProgress(context, getString(R.string.please_wait), false);
        } else {
            Toast.makeText(context, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
        }
    }

    private void setupTextWatchers() {
        // Besides wiring the watchers, this method also loads the background, toolbar title and
        // logo. It must therefore run after the views are bound and the extras are read.
        loadBackground();
        updateToolbarTitle();
        loadLogo();

        // Clears a field's error as soon as the user edits it
        TextWatcher textWatcher = new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {

                // One watcher serves both fields. Comparing the Editable by reference tells which
                // field changed, so each edit clears only that field's own layout error.
                if (s == email.getEditableText()) {
                    clearLayoutError(emailLayout);
                }
                if (s == message.getEditableText()) {
                    clearLayoutError(messageLayout);
                }
            }
        };

        email.addTextChangedListener(textWatcher);
        message.addTextChangedListener(textWatcher);
    }

    /**
     * Runs on every change to the matching field, so an error set during validation disappears as
     * soon as the user starts correcting it.
     */
    private void clearLayoutError(TextInputLayout layout) {
        layout.setError(null);
        layout.setErrorEnabled(false);
    }

    private void loadBackground() {
        ImageLoader.showTopItemImage(context, ivBackground, "Background.png");
    }

    private void loadLogo() {
        // The SHL preference chooses the logo source. Exactly "true" (case-sensitive) loads the
        // local logoXHD.png; "false", any other value or no value at all loads the dealer logo URL
        // from AppConfig.
        String logoOverride = (String) PreferenceStore.get(context, "SHL", null, PreferenceStore.PrefType.STRING);
        if (logoOverride != null) {
            if (logoOverride.equals("true"))
                ImageLoader.showImageWithFallback(context, ivLogo, "logoXHD.png");
            else {
                ImageLoader.showImageWithFallback(context, ivLogo, AppConfig.DealerInfo.getLogoUrl());
            }
        } else
            ImageLoader.showImageWithFallback(context, ivLogo, AppConfig.DealerInfo.getLogoUrl());

    }

    private void updateToolbarTitle() {
        // Uses the same docId test as onClickSubmitBtn, and docId does not change after onCreate,
        // so the title always matches the endpoint the button calls.
        if (docId != null){
            tvToolbarTitle.setText(getString(R.string.share_document));

        }else{
            tvToolbarTitle.setText(getString(R.string.share_trip));

        }
    }

    @Override
    public void onResponse(int responseCode, Response response, RequestType requestType, JsonObject error) {
        // Only responseCode 1 is treated as a delivered response. Any other code gets the generic
        // something_went_wrong toast.
        switch (requestType) {
            case SHARE_TRIP:
                AppUtils.dismissProgress();
                if (responseCode == 1) {
                    Log.d("testshare", "1");
                    try {
                        // A null body or status throws inside this try, so the user sees the
                        // generic error toast and stays on the form.
                        ResponseModel loginResponse = (ShareTripResponse) response.body();
                        Log.d("getPointers", "status = " + responseCode);
                        // The status match is case-insensitive, so SUCCESS also counts. Both
                        // outcomes show the server's own message.
                        if (loginResponse.getStatus().equalsIgnoreCase("success")) {
                            Toast.makeText(context, loginResponse.getMessage(), Toast.LENGTH_LONG).show();

                            startActivity(new Intent(context, CCTripHistoryActivity.class));
                            // finish removes this form from the back stack, so pressing back on
                            // the trip history screen does not return to it.
                            finish();

                        } else {
                            Toast.makeText(context, loginResponse.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                        Log.d("testshare", "5");
                        Toast.makeText(context, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();

                    }
                } else {
                    Log.d("testshare", "6");
                    Toast.makeText(context, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                }
                break;
            case SHARE_DOC:
                AppUtils.dismissProgress();
                // A reply counts as success only when its Status is "success"; this activity is not
                // finished.
                if (responseCode == 1) {
                    Log.d("testshare", "1");
                    ResponseModel shareResponse = (ShareTripResponse) response.body();
                    if (shareResponse == null || !"success".equalsIgnoreCase(shareResponse.getStatus())) {
                        Toast.makeText(context, shareResponse != null && shareResponse.getMessage() != null
                                ? shareResponse.getMessage() : getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                        break;
                    }
                    // Opens the My Documents feed after a successful share
                    ItemData itemData = new ItemData();
                    itemData.setType("feed");
                    itemData.setTitle("My Documents");
                    itemData.setSubTitla("MyDocuments");
                    itemData.setTag(93);
                    itemData.setDisplay("MyDocuments");
                    itemData.setUrl("https://api.service-host.example/app/v1/FeedMyDocuments.aspx?a=SERVERID");
                    itemData.setShowIconType("icon-documents-white.png");
                    // The item built above is handed to onItemClicked with position 0.
                    onItemClicked(context,itemData,0);

                } else {
                    Log.d("testshare", "6");
                    Toast.makeText(context, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
                }
                break;

            default:
                break;
        }
    }
}
