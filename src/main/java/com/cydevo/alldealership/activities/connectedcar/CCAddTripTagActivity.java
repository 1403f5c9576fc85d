/*
 * Takes a new tag for one trip from a text field, checks it on the device, sends it to the server
 * and reacts to the reply. onCreate reads the trip id and the chip labels from the intent. It
 * drops the first chip and keeps the rest in tags, which is both the list shown on screen and the
 * list that onClickSaveBtn checks for duplicates. A save runs its checks in a fixed order: trip
 * id, FieldValidator, comma, then duplicate. Only when all pass does it call addTag, which sends
 * the request and shows a progress dialog. ApiRequest calls back into onResponse with
 * ADD_TRIP_TAG, which closes the dialog and either reopens the trip history or shows the server's
 * message.
 */
package com.cydevo.alldealership.activities.connectedcar;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.cydevo.alldealership.listeners.ApiResponseListener;
import com.cydevo.alldealership.model.ResponseModel;
import com.cydevo.alldealership.network.ApiRequest;
import com.cydevo.alldealership.network.NetworkChecker;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.FieldValidator;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.tonybrown.R;

import com.google.gson.JsonObject;

import f.a.a.a.g_2;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Adds a tag to one trip, opened from the first ("+ Add Tag") chip of a trip. Extras: TRIP_ID and
 * TAG_LIST, the trip's chip labels with the add chip at index 0. The tag goes to AddTripTag, which
 * stores it on the trip; on success the trip history opens again and shows it.
 */
public class CCAddTripTagActivity extends AppCompatActivity implements ApiResponseListener {

    @BindView(R.id.background)
    AppCompatImageView ivBackground;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tags_tv)
    TextView tagsTv;
    @BindView(R.id.tag)
    TextInputEditText etTag;
    @BindView(R.id.tag_layout)
    TextInputLayout tagLayout;
    @BindView(R.id.save_btn)
    Button saveBtn;

    /**
     * Set to this activity in onCreate and used for toasts, the progress dialog, the image loader
     * and intents.
     */
    private Context context;
    /**
     * Read from the TRIP_ID extra; it stays null when the intent has no extras, and a save then
     * stops with the empty-trip-id toast.
     */
    private String tripId;
    /**
     * The trip's present tags, without the add chip.
     */
    private List<String> tags = new ArrayList<>();

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(g_2.b(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cc_add_trip_tag_activity);
        context = this;
        // Must run after setContentView, because the binding looks up each view in the inflated
        // layout; every @BindView field is null until then.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar set just above, which is why these calls can
        // follow it directly.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);

        if (getIntent() != null && getIntent().getExtras() != null) {
            tripId = getIntent().getExtras().getString("TRIP_ID");
            // Read as a serialized list of strings; a null extra leaves tags as the empty list it
            // was created with.
            List<String> chips = (List<String>) getIntent().getExtras().getSerializable("TAG_LIST");
            // Index 0 is the add chip, so a list of size 0 or 1 holds no tags. For example, ["+
            // Add Tag", "Work", "Gym"] gives tags ["Work", "Gym"]; the copy keeps tags separate
            // from the extra's list.
            if (chips != null && chips.size() > 1) {
                tags = new ArrayList<>(chips.subList(1, chips.size()));
            }
        }

        ImageLoader.showTopItemImage(context, ivBackground, "Background.png");
        tvToolbarTitle.setText(getString(R.string.cc_add_tag));
        // With tags ["Work", "Gym"] the line reads "Work, Gym"; an empty list shows the no-tags
        // string instead.
        tagsTv.setText(tags.isEmpty() ? getString(R.string.cc_no_tags_yet) : TextUtils.join(", ", tags));

        etTag.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit clears the error left by a failed save, so the message does not stay
                // while the user fixes the text.
                tagLayout.setError(null);
                tagLayout.setErrorEnabled(false);
            }
        });
    }

    @OnClick(R.id.save_btn)
    public void onClickSaveBtn(View view) {
        // A null or empty trip id stops the save before any field check, because the request would
        // name no trip.
        if (tripId == null || tripId.equals("")) {
            Toast.makeText(context, getString(R.string.empty_trip_id), Toast.LENGTH_LONG).show();
            return;
        }
        // When FieldValidator rejects the field it puts its message on tagLayout; this method just
        // stops.
        if (!FieldValidator.validate(etTag, tagLayout, getString(R.string.cc_please_enter_a_tag))) {
            return;
        }
        // Trimmed, so " Gym " is compared and sent as "Gym".
        String tag = etTag.getText().toString().trim();
        // A comma would split the tag in two, since the trip keeps its tags comma-separated.
        if (tag.contains(",")) {
            tagLayout.setErrorEnabled(true);
            tagLayout.setError(getString(R.string.cc_tag_without_comma));
            return;
        }
        // The comparison trims the stored tag and ignores case: with tags ["Work"], the input
        // "work" is refused.
        for (String existing : tags) {
            if (existing.trim().equalsIgnoreCase(tag)) {
                tagLayout.setErrorEnabled(true);
                tagLayout.setError(getString(R.string.cc_tag_already_added));
                return;
            }
        }
        addTag(tag);
    }

    private void addTag(String tag) {
        // The trip id and the tag are both percent-encoded, so a space or an & in a tag stays
        // inside the tag parameter. The URL then passes through BaseActivity.resolveUrl before it
        // is used.
        String url = "https://api.service-host.example/app/v1/conx/AddTripTag.aspx?a=SERVERID&tripId="
                + Uri.encode(tripId) + "&tag=" + Uri.encode(tag);
        url = BaseActivity.resolveUrl(url, context);
        Log.d("tripTag", "AddTripTag URL after url update: " + url);

        AppUtils.hideKeyboard(context);
        // Offline, no request is sent and no progress dialog appears; the typed text stays for
        // another try.
        if (NetworkChecker.getInstance().isConnected(context)) {
            // The reply comes back through onResponse with ADD_TRIP_TAG as its request type, the
            // only case that handler acts on.
            new ApiRequest().execute(AppController.getInstance().getApiService().addTripTag(url), null,
                    AppUtils.RequestType.ADD_TRIP_TAG, this);
            AppUtils.showProgress(context, getString(R.string.please_wait), false);
        } else {
            Toast.makeText(context, getString(R.string.error_no_internet), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResponse(int status, Response response, AppUtils.RequestType requestType, JsonObject error) {
        switch (requestType) {
            case ADD_TRIP_TAG:
                // Dismissed before any branch, so the dialog closes on success, on a server
                // refusal and on failure alike.
                AppUtils.dismissProgress();
                // Status 1 means a reply arrived. Any other status shows the generic error, and
                // the screen stays open.
                if (status == 1) {
                    try {
                        // If the body or its status is null, the call on it throws, and the catch
                        // below turns that into the generic error toast.
                        ResponseModel tagResponse = (ResponseModel) response.body();
                        if (tagResponse.getStatus().equalsIgnoreCase("success")) {
                            Toast.makeText(context, getString(R.string.cc_tag_added), Toast.LENGTH_LONG).show();
                            // The trip history closed when this screen opened; it opens again and
                            // fetches the trips with the new tag.
                            startActivity(new Intent(context, CCTripHistoryActivity.class));
                            // Finishing removes this form, so going back from the reopened history
                            // does not return to it.
                            finish();
                        } else {
                            // The server's own message is shown and the text stays in the field
                            // for editing.
                            Toast.makeText(context, tagResponse.getMessage(), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, getString(R.string.error_something_wrong), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(context, getString(R.string.something_went_wrong), Toast.LENGTH_LONG).show();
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
                // The toolbar's up arrow acts like the back key.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
