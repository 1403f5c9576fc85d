/*
 * Lets a user set a password for an email address, sends it to the server and moves them on to the
 * next screen. onCreate binds the views, fills in the email saved for this app's id and reads the
 * SOURCE extra. The register button checks the email and password, builds the form map and calls
 * submitPassword, which sends the request with this activity as its listener. onResponse
 * handles the MY_SET_PASSWORD reply by saving the email and showing the server's message.
 * A successful reply picks the next screen: the location picker when coming from the splash screen
 * with no preferred dealership and several locations, otherwise the dashboard.
 */
package com.cydevo.alldealership.activities.signinv3;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.Log;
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
import com.cydevo.alldealership.activities.dashboardv3.DashboardV3Activity;
import com.cydevo.alldealership.activities.menu.MoreLocationActivity;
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

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Response;

public class PasswordActivity extends AppCompatActivity implements ApiResponseListener {
    @BindView(R.id.password)
    TextInputEditText etPassword;
    @BindView(R.id.register_btn)
    Button registerbtn;
    @BindView(R.id.password_layout)
    TextInputLayout passwordLayout;
    @BindView(R.id.email)
    TextInputEditText etEmail;
    @BindView(R.id.email_layout)
    TextInputLayout emailLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.background)
    AppCompatImageView ivBackground;
    @BindView(R.id.logo)
    AppCompatImageView ivLogo;
    /**
     * The activity itself, stored in onCreate before setupViews and the helper methods read it.
     */
    private Context context;
    /**
     * Value of the SOURCE extra, defaulting to SOURCE_SPLASH_ACTIVITY when extras exist without
     * that key; it stays null when the intent has no extras, and then every routing check falls
     * through to the dashboard.
     */
    private String source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.password_activity);
        context = this;
        // Binding must follow setContentView so the ids resolve, and must come before setupViews,
        // which reads the bound fields.
        ButterKnife.bind(PasswordActivity.this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);
        if (getIntent() != null && getIntent().getExtras() != null) {
            source = getIntent().getExtras().getString("SOURCE", "SOURCE_SPLASH_ACTIVITY");
        }
        setupViews();
        String first_half_txt = getString(R.string.signin_reg);
        SpannableString spanableText = new SpannableString(first_half_txt);
        spanableText.setSpan(new UnderlineSpan(), 0, first_half_txt.length(), 0);
    }


    private void setupViews() {
        loadBackground();
        setToolbarTitle();
        loadLogo();
        // The loaded data goes into the shared AppConfig field, and its id becomes part of the
        // preference key, so each app id keeps its own LOGIN_EMAIL_ entry.
        AppConfig.config = ConfigLoader.loadAppSpecificData(context);
        int appID = (AppConfig.config = ConfigLoader.loadAppSpecificData(context)).getAppSpecificId();

        String email = (String) PreferenceStore.get(context, "LOGIN_EMAIL_" + appID, "", PreferenceStore.PrefType.STRING);

        // A missing entry comes back as the empty default, so the email field is left as the
        // layout set it.
        if (email != null && !email.equals("")) {
            etEmail.setText(email);
        }
        TextWatcher mFieldEditorWatcher = new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

                // The watcher is handed the field's own Editable, so comparing by identity tells
                // which field changed; an edit then clears that field's error.
                if (s == etEmail.getEditableText()) {
                    clearLayoutError(emailLayout);
                }
                if (s == etPassword.getEditableText()) {
                    clearLayoutError(passwordLayout);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        };
        etEmail.addTextChangedListener(mFieldEditorWatcher);

    }

    /**
     * Needs at least one digit and at least one lowercase letter anywhere, and at least two
     * characters in all; for example "abc12345" matches, while "ABCD1234" fails because it has no
     * lowercase letter. The minimum of eight characters is checked by the caller.
     */
    public static boolean isValidPassword(final String password) {
        Pattern pattern;
        Matcher matcher;

        final String PASSWORD_PATTERN =
                "^(?=.*[0-9])(?=.*[a-z]).{2,}$";

        pattern = Pattern.compile(PASSWORD_PATTERN);
        matcher = pattern.matcher(password);

        return matcher.matches();
    }

    private void loadBackground() {
        ImageLoader.showTopItemImage(context, ivBackground, "Background.png");
    }

    private void loadLogo() {
        // Coming from the splash screen, the logo is the named image file; otherwise it is the
        // dealer logo URL from AppConfig.DealerInfo.
        if (source != null && source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY")) {
            ImageLoader.showImageWithFallback(context, ivLogo, "logoXHD.png");

        } else {
            ImageLoader.showImageWithFallback(context, ivLogo, AppConfig.DealerInfo.getLogoUrl());

        }

    }

    private void setToolbarTitle() {
        tvToolbarTitle.setText(getString(R.string.set_password));
    }


    /**
     * When offline it only shows a toast. When online it queues the request tagged
     * MY_SET_PASSWORD, so onResponse receives the reply and opens the next screen, and shows a
     * progress dialog.
     */
    private void submitPassword(HashMap<String, String> details, String url) {
        AppUtils.hideKeyboard(context);


        if (NetworkChecker.getInstance().isConnected(context)) {

            Log.d("Password", "URL: " + url);

            ApiRequest apiRequest = new ApiRequest();
            apiRequest.execute(AppController.getInstance().getApiService().postOtpResponse(url, details), null, AppUtils.RequestType.MY_SET_PASSWORD, PasswordActivity.this);
            AppUtils.showProgress(context, getString(R.string.please_wait), false);

        } else {
            Toast.makeText(context, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
        }
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(g_2.b(newBase));
    }


    @OnClick(R.id.register_btn)
    public void onClickSignUpBtn(View view) {

        String password = etPassword.getText().toString().trim();
        // Read from preferences with an empty default, and put into the form as it is.
        String token = (String) PreferenceStore.get(context, "REGISTRATION_TOKEN", "", PreferenceStore.PrefType.STRING);
        String email = etEmail.getText().toString().trim();


        // The password is checked only after the email passes validation.
        if (FieldValidator.validate(etEmail, emailLayout, getString(R.string.enter_valid_email), "VALIDATE_EMAIL")) {
            if (!TextUtils.isEmpty(password) && etPassword.getText().toString().trim().length() >= 8 && isValidPassword(password)) {
                Log.d("Password", "Email: " + email);
                HashMap<String, String> setpw = new HashMap<>();
                setpw.put("Email", email);
                setpw.put("Token", token);
                setpw.put("Password", password);

                String url = "https://api.dealerportal.example/app/v1/auth/ValidateSetPW.aspx?a=SERVERID";
                String validateUrl = BaseActivity.resolveUrl(url, context);

                submitPassword(setpw, validateUrl);


            } else {
                // The error is set on the EditText, not on its TextInputLayout, so
                // clearLayoutError does not remove it.
                etPassword.setError(getString(R.string.please_provide_valid_password));
            }
        }

    }

    /**
     * Clears the message and turns off the layout's error display.
     */
    private void clearLayoutError(TextInputLayout t) {
        t.setError(null);
        t.setErrorEnabled(false);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar's up arrow acts like Back.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResponse(int code, Response response, AppUtils.RequestType requestType, JsonObject err) {
        // Only MY_SET_PASSWORD replies are handled; any other request type is ignored.
        switch (requestType) {
            case MY_SET_PASSWORD:
                AppUtils.dismissProgress();
                // A code of 1 means success; any other code, or an exception while reading the
                // body, shows the same generic error toast.
                if (code == 1) {
                    try {
                        Intent intent;
                        int appID = (AppConfig.config = ConfigLoader.loadAppSpecificData(context)).getAppSpecificId();

                        // This saved email is what setupViews fills in next time the screen opens.
                        PreferenceStore.put(context, "LOGIN_EMAIL_" + appID, etEmail.getText().toString(), PreferenceStore.PrefType.STRING);
                        ResponseModel responseModel = (ResponseModel) response.body();
                        AppConfig.config = ConfigLoader.loadAppSpecificData(context);
                        Toast.makeText(context, responseModel.getMessage(), Toast.LENGTH_LONG).show();
                        if (source != null && source.equalsIgnoreCase("SOURCE_SPLASH_ACTIVITY")) {
                            if (!AppUtils.isPreferredDealershipSet(context) && AppConfig.dealers.size() > 1) {
                                intent = new Intent(context, MoreLocationActivity.class);
                                intent.putExtra("SOURCE", "SOURCE_SPLASH_ACTIVITY");

                            } else {
                                intent = new Intent(context, DashboardV3Activity.class);
                            }
                        } else {
                            intent = new Intent(context, DashboardV3Activity.class);
                        }

                        startActivity(intent);
                        // finishAffinity closes this activity and the ones below it in the task, so
                        // Back from the next screen does not return to this flow.
                        finishAffinity();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();

                }
        }
    }

}
