/*
 * Validates one email field, sends it in a forgot-type request URL, and reports the server's reply
 * in onResponse, which this activity receives as its ApiResponseListener. The SOURCE extra is read
 * in onCreate before setupViews runs, because it picks between the local logo and the dealer's
 * logo. setupViews also fills in the email last saved under the app-specific login key and clears
 * the field error on every edit. Nothing is stored on success; the server message is shown and the
 * screen closes.
 */
package com.cydevo.alldealership.activities.signin;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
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
import com.cydevo.alldealership.model.ResponseModel;
import com.cydevo.alldealership.network.ApiRequest;
import com.cydevo.alldealership.network.NetworkChecker;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.ConfigLoader;
import com.cydevo.alldealership.util.FieldValidator;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.tonybrown.R;

import com.google.gson.JsonObject;

import f.a.a.a.g_2;

import retrofit2.Response;

/**
 * Asks the server to send the password of a loyalty account to its email address. Opened from the
 * sign-in screens and from menu tag 65; the email saved at the last sign-in is filled in.
 */
public class ForgotPasswordActivity extends AppCompatActivity implements ApiResponseListener {

    @BindView(R.id.background)
    AppCompatImageView ivBackground;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.logo)
    AppCompatImageView ivLogo;
    @BindView(R.id.email)
    TextInputEditText etEmail;
    @BindView(R.id.email_layout)
    TextInputLayout emailLayout;
    @BindView(R.id.submit_btn)
    Button btnSubmit;

    private Context context;
    /**
     * Holds the SOURCE extra, or null when none was passed. Only SOURCE_SPLASH_ACTIVITY changes
     * behavior here.
     */
    private String source;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(g_2.b(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgot_password_activity);
        context = this;
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        if (getIntent() != null && getIntent().getExtras() != null) {
            source = getIntent().getExtras().getString("SOURCE");
        }
        setupViews();
    }

    private void setupViews() {
        tvToolbarTitle.setText(getString(R.string.forgot_password));
        ImageLoader.showTopItemImage(context, ivBackground, "Background.png");
        // When opened from the splash screen, or when no dealer info is loaded, the local logo is
        // used; otherwise the dealer's logo URL is used.
        if ((source != null && source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY")) || AppConfig.DealerInfo == null) {
            ImageLoader.showImageWithFallback(context, ivLogo, "logoXHD.png");
        } else {
            ImageLoader.showImageWithFallback(context, ivLogo, AppConfig.DealerInfo.getLogoUrl());
        }

        // The app-specific id from the reloaded config names the key, so each app reads its own
        // saved email. An empty result leaves the field blank.
        AppConfig.config = ConfigLoader.loadAppSpecificData(context);
        String email = (String) PreferenceStore.get(context, "LOGIN_EMAIL_" + AppConfig.config.getAppSpecificId(), "", PreferenceStore.PrefType.STRING);
        if (email != null && !email.equals("")) {
            etEmail.setText(email);
        }
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit clears the error and turns the error display off, so a message from
                // validation or from the server disappears as soon as the email changes.
                emailLayout.setError(null);
                emailLayout.setErrorEnabled(false);
            }
        });
    }

    @OnClick(R.id.submit_btn)
    public void onClickSubmitBtn(View v) {
        // The URL is built only for a valid email. Otherwise FieldValidator leaves its error on
        // emailLayout and nothing is sent.
        if (FieldValidator.validate(etEmail, emailLayout, getString(R.string.enter_valid_email), "VALIDATE_EMAIL")) {
            // The trimmed email is Uri.encode'd, so characters such as + or & stay inside the e
            // parameter. For example, " a+b@x " is sent as a%2Bb%40x.
            String url = BaseActivity.resolveUrl("https://api.carfeed.example/app/v1/Feedlogin.aspx?t=forgot&e="
                    + Uri.encode(etEmail.getText().toString().trim()) + "&a=SERVERID", context);
            requestPassword(url);
        }
    }

    private void requestPassword(String url) {
        // The keyboard is hidden even when there is no connection. In that case only a toast
        // appears and no progress dialog is shown.
        AppUtils.hideKeyboard(context);
        if (NetworkChecker.getInstance().isConnected(context)) {
            new ApiRequest().execute(AppController.getInstance().getApiService().myCarForgotPassword(url), null,
                    AppUtils.RequestType.MY_CAR_FORGOT_PASSWORD, this);
            AppUtils.showProgress(context, getString(R.string.please_wait), false);
        } else {
            Toast.makeText(context, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(int status, Response response, AppUtils.RequestType requestType, JsonObject error) {
        switch (requestType) {
            case MY_CAR_FORGOT_PASSWORD:
                // The progress shown by requestPassword is dismissed before the reply is read.
                AppUtils.dismissProgress();
                if (status == 1) {
                    try {
                        ResponseModel responseModel = (ResponseModel) response.body();
                        // A success status in any letter case shows the server message and closes
                        // the screen. Any other status puts the message under the email field as
                        // well as in a toast.
                        if (responseModel.getStatus().equalsIgnoreCase("success")) {
                            Toast.makeText(context, responseModel.getMessage(), Toast.LENGTH_LONG).show();
                            finish();
                        } else {
                            emailLayout.setError(responseModel.getMessage());
                            Toast.makeText(context, responseModel.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Any status other than 1 shows the generic error without reading a body.
                    Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
