/*
 * Collects a name, email and phone number for sign-up, formats the phone as it is typed, and
 * decides which fields must pass validation before a welcome dialog appears. onCreate binds the
 * views, sets up the toolbar and adds the phone-formatting watcher. setupViews loads the images
 * and app-specific data and adds a shared watcher that clears a field's error when that field
 * changes. onClickSignUpBtn strips the formatting from the phone, picks one of four cases based on
 * which of phone and email are filled in, and leads to showWelcomeDialog, whose OK button opens
 * OtpActivity. onResponse handles MY_OTP replies, saving the email and phone under keys that
 * include the app id.
 */
package com.cydevo.alldealership.activities.signinv3;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.cydevo.alldealership.activities.dashboard.BaseActivity;
import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.listeners.ApiResponseListener;
import com.cydevo.alldealership.modelapi.OtpResponse;
import com.cydevo.alldealership.AppController;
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

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class RegistrationV3Activity extends AppCompatActivity implements ApiResponseListener {
    @BindView(R.id.firstname)
    TextInputEditText firstname;
    @BindView(R.id.firstname_layout)
    TextInputLayout firstnamelayout;
    @BindView(R.id.lastname)
    TextInputEditText lastname;
    @BindView(R.id.lastname_layout)
    TextInputLayout lastnamelayout;
    @BindView(R.id.email)
    TextInputEditText etEmail;
    @BindView(R.id.email_layout)
    TextInputLayout emailLayout;
    @BindView(R.id.phone)
    TextInputEditText etPhone;
    @BindView(R.id.phone_layout)
    TextInputLayout phoneLayout;
    @BindView(R.id.tv_goto_signin)
    TextView tvGotoSignin;
    @BindView(R.id.register_btn)
    Button registerbtn;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.background)
    AppCompatImageView ivBackground;
    @BindView(R.id.logo)
    AppCompatImageView ivLogo;
    /**
     * The activity itself, set in onCreate before setupViews and the loaders use it.
     */
    private Context context;
    /**
     * Digits-only phone number appended to the welcome dialog text; only the phone-only branch of
     * onClickSignUpBtn writes it.
     */
    private String pendingPhone;

    /**
     * Passed to SignInV3Activity as an extra under the key "regist".
     */
    private String registrationSource = "regist";
    /**
     * Set to 1 by a DEL key event and back to 0 on the next text change, so formatting is skipped
     * for exactly one change after a delete.
     */
    private int backspacePressed = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.registration_v3_activity);
        context = this;
        ButterKnife.bind(RegistrationV3Activity.this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);
        setupViews();
        String first_half_txt = getString(R.string.signin_reg);
        SpannableString spanableText = new SpannableString(first_half_txt);
        spanableText.setSpan(new UnderlineSpan(), 0, first_half_txt.length(), 0);
        // Formats the phone number as "(xxx) xxx-xxxx" while typing, except right after a delete
        etPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The key listener is installed again on every text change; it only records DEL
                // and returns false, so the key still deletes as usual.
                etPhone.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_DEL) {
                            backspacePressed = 1;
                        }
                        return false;
                    }
                });
                // Trace: typing 5 gives "(5"; when "(555" reaches length 4, ") " is added to make
                // "(555) "; at "(555) 123", length 9, "-" is added; four more digits end at "(555)
                // 123-4567". Each setText runs this watcher again, but the new lengths 2, 6 and 10
                // match no case, so the loop stops.
                if (backspacePressed == 0) {
                    int length = etPhone.getText().length();
                    if (length == 1){
                        etPhone.setText("(" + etPhone.getText());
                        // setText moves the cursor to the start, so it is put back at the end to
                        // keep typing after the added characters.
                        etPhone.setSelection(etPhone.getText().length());

                    }
                    if (length == 4) {
                        etPhone.setText(etPhone.getText() + ") ");
                        etPhone.setSelection(etPhone.getText().length());
                    }
                    if (length == 9) {
                        etPhone.setText(etPhone.getText() + "-");
                        etPhone.setSelection(etPhone.getText().length());

                    }
                } else {
                    // The change after a delete is left as it is and the flag is reset for the
                    // next keystroke.
                    backspacePressed = 0;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

    }

    private void setupViews() {
        loadBackground();
        setToolbarTitle();
        loadLogo();
        AppConfig.config = ConfigLoader.loadAppSpecificData(context);
        TextWatcher mFieldEditorWatcher = new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {

                // Identity comparison picks out the field being edited; email and phone use
                // else-if because an Editable belongs to only one field.
                if (s == firstname.getEditableText()) {
                    clearLayoutError(firstnamelayout);
                }
                if (s == lastname.getEditableText()) {
                    clearLayoutError(lastnamelayout);
                }
                if (s == etEmail.getEditableText()) {
                    clearLayoutError(emailLayout);
                } else if (s == etPhone.getEditableText()) {
                    clearLayoutError(phoneLayout);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        };
        firstname.addTextChangedListener(mFieldEditorWatcher);
        lastname.addTextChangedListener(mFieldEditorWatcher);
        etEmail.addTextChangedListener(mFieldEditorWatcher);
        etPhone.addTextChangedListener(mFieldEditorWatcher);


    }

    private void loadBackground() {
        ImageLoader.showTopItemImage(context, ivBackground, "Background.png");
    }

    /**
     * Always shows the dealer logo URL, with no choice based on the source.
     */
    private void loadLogo() {
        ImageLoader.showImageWithFallback(context, ivLogo, AppConfig.DealerInfo.getLogoUrl());
    }

    private void setToolbarTitle() {
        tvToolbarTitle.setText(getString(R.string.sign_up));
    }


    /**
     * When offline, only a toast appears. When online, the AGRegister request is sent; the
     * reply's message dialog then starts OtpActivity without finishing this screen, so Back
     * returns here.
     */
    private void showWelcomeDialog(String url) {
        AppUtils.hideKeyboard(context);


        if (NetworkChecker.getInstance().isConnected(context)) {

            // The server answers with the message that onResponse (MY_OTP) shows; its OK opens OtpActivity.
            new ApiRequest().execute(AppController.getInstance().getApiService().agRegister(url), null, AppUtils.RequestType.MY_OTP, this);
            AppUtils.showProgress(context, getString(R.string.please_wait), false);
        } else {
            Toast.makeText(context, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(g_2.b(newBase));
    }

    /**
     * Finishes this screen after opening sign-in, so Back does not come back to registration.
     */
    @OnClick(R.id.tv_goto_signin)
    public void onClickSignInTxt(View view) {

        Intent intent = new Intent(this, SignInV3Activity.class);
        intent.putExtra("regist", registrationSource);
        startActivity(intent);
        finish();
    }

    private static String encodeParam(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    private void clearLayoutError(TextInputLayout t) {
        t.setError(null);
        t.setErrorEnabled(false);
    }


    @OnClick(R.id.register_btn)
    public void onClickSignUpBtn(View view) {
        // Stripping "(", ")", spaces and "-" turns "(555) 123-4567" into "5551234567"; the
        // stripped value is used only for the emptiness checks and pendingPhone.
        String phone = etPhone.getText().toString().replace("(", "");
        phone = phone.replace(")", "");
        phone = phone.replace(" ", "");
        phone = phone.replace("-", "");
        String email = etEmail.getText().toString();

        // Both empty: an alert asks for an email or a phone, and its OK button only closes it.
        if ((phone == null || phone.equals("")) && (email == null || email.equals(""))) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppTheme_Permission_Dialog);
            builder.setCancelable(false);
            builder.setTitle(getString(R.string.alert));
            builder.setMessage(getString(R.string.please_enter_email_or_phone));
            builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            });

            AlertDialog dialog = builder.create();
            dialog.show();

        } else if (phone != null && !(phone.equals("")) && email != null && !(email.equals(""))) {
            // Both filled: the phone is checked first and && stops early, so the email is not
            // checked when the phone fails.
            if (FieldValidator.validate(etPhone, phoneLayout, getString(R.string.msg_enter_valid_mobile), "VALIDATE_MOBILE")
                    && FieldValidator.validate(etEmail, emailLayout, getString(R.string.enter_valid_email), "VALIDATE_EMAIL")) {
                // The query uses the trimmed field text, so the phone goes in formatted, such as
                // "(555) 123-4567", and not as the stripped digits.
                String url = "https://api.dealerportal.example/app/v1/autoguard/AGRegister.aspx?a=SERVERID&e="+encodeParam(etEmail.getText().toString().trim())+"&p="+encodeParam(etPhone.getText().toString().trim())+"&fn="+encodeParam(firstname.getText().toString().trim())+"&ln="+encodeParam(lastname.getText().toString().trim());
                String registration_url = BaseActivity.resolveUrl(url, context);
                showWelcomeDialog(registration_url);
            }

        } else if (phone != null && !(phone.equals(""))) {
            // Phone only: the phone must pass validation before the dialog appears.
            if (FieldValidator.validate(etPhone, phoneLayout, getString(R.string.msg_enter_valid_mobile), "VALIDATE_MOBILE")) {
            pendingPhone = phone;
            String url = "https://api.dealerportal.example/app/v1/autoguard/AGRegister.aspx?a=SERVERID&e="+encodeParam(etEmail.getText().toString().trim())+"&p="+encodeParam(etPhone.getText().toString().trim())+"&fn="+encodeParam(firstname.getText().toString().trim())+"&ln="+encodeParam(lastname.getText().toString().trim());
            String registration_url = BaseActivity.resolveUrl(url, context);
            showWelcomeDialog(registration_url);
            }


        } else if (email != null && !(email.equals(""))) {
            // Email only: the email must pass validation before the dialog appears.
            if (FieldValidator.validate(etEmail, emailLayout, getString(R.string.enter_valid_email), "VALIDATE_EMAIL")) {
                String url = "https://api.dealerportal.example/app/v1/autoguard/AGRegister.aspx?a=SERVERID&e="+encodeParam(etEmail.getText().toString().trim())+"&p="+encodeParam(etPhone.getText().toString().trim())+"&fn="+encodeParam(firstname.getText().toString().trim())+"&ln="+encodeParam(lastname.getText().toString().trim());
                String registration_url = BaseActivity.resolveUrl(url, context);
                showWelcomeDialog(registration_url);

            }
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


    @Override
    public void onResponse(int code, Response response, AppUtils.RequestType requestType, JsonObject err) {
        switch (requestType) {

            // Only MY_OTP replies are handled; a code of 1 means success.
            case MY_OTP:
                AppUtils.dismissProgress();
                if (code == 1) {
                    try {

                        OtpResponse loginResponse = (OtpResponse) response.body();
                        int appID = (AppConfig.config = ConfigLoader.loadAppSpecificData(context)).getAppSpecificId();

                        PreferenceStore.put(context, "LOGIN_EMAIL_" + appID, etEmail.getText().toString(), PreferenceStore.PrefType.STRING);
                        // The phone is saved as typed, formatting included, under a key that
                        // includes the app id.
                        PreferenceStore.put(context, "LOGIN_PHONE_" + appID, etPhone.getText().toString(), PreferenceStore.PrefType.STRING);

                        // The dialog appears only when the server returns a non-empty message;
                        // otherwise a successful reply leaves the screen as it is.
                        if (loginResponse.getMessageTxt() != null && !(loginResponse.getMessageTxt().equals(""))) {
                            final AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppTheme_Permission_Dialog);
                            builder.setCancelable(false);
                            builder.setTitle(getString(R.string.alert));
                            builder.setMessage(loginResponse.getMessageTxt());
                            builder.setPositiveButton(getString(R.string.ok), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    Intent intent = new Intent(RegistrationV3Activity.this, OtpActivity.class);
                                    startActivity(intent);

                                }
                            });

                            AlertDialog dialog = builder.create();
                            dialog.show();
                        }
                    } catch (Exception e) {
                        // A failed cast or a missing body ends here with the generic error toast.
                        e.printStackTrace();
                        Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();

                }

        }
    }


}
