/*
 * Shows a searchable list of strings passed in the launching intent and returns the tapped entry
 * to the caller as the activity result. onCreate reads the item type, which only picks the title
 * used in the search hint, and initViews wires the search box. loadItems then builds or refreshes
 * a SelectItemAdapter from the "LIST" extra and moves the MultiStateView between its states. Typed
 * text goes through filterItems into the adapter's filter, and a row tap comes back through
 * onViewAction, which sets the result and closes the screen with a slide-down animation.
 */
package com.cydevo.alldealership.activities.select;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.listeners.ItemClickListener;
import com.cydevo.alldealership.model.MakesData;
import com.cydevo.alldealership.model.ModelData;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.FieldValidator;
import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.tonybrown.R;

import f.a.a.a.g_2;

import java.util.ArrayList;

public class SelectItemActivity extends AppCompatActivity implements ItemClickListener {
    private Context context;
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
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.search_view)
    AutoCompleteTextView etKeyword;
    /**
     * Created on the first successful load and reused by later reloads; stays null while the list
     * is empty or reading it has failed.
     */
    private SelectItemAdapter adapter;
    private int itemType;

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(g_2.b(newBase));
    }

    @OnClick(R.id.close_btn)
    public void onClickCloseBtn(View v) {
        onBackPressed();
    }

    /**
     * Both retry buttons rerun loadItems, which refreshes the existing adapter when there is one.
     */
    @OnClick({R.id.empty_button, R.id.error_button})
    public void onClickEmptyBtn(View v) {
        loadItems();
    }

    /**
     * Maps the item type codes to hint titles, e.g. 102 gives the select_model string; any other
     * code, including the 0 that getInt returns for a missing "item_type" extra, uses the generic
     * select string.
     */
    private String getTitleForItemType() {
        switch (itemType) {
            case 101:
                return getString(R.string.select_make);
            case 102:
                return getString(R.string.select_model);
            case 103:
                return getString(R.string.select_year);
            default:
                return getString(R.string.select);
        }
    }

    private void initViews() {
        etKeyword.setHint("Type / " + getTitleForItemType());
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering uses the trimmed text, so "  ford " searches for "ford"; blank or
                // cleared text passes "" so the full list comes back.
                if (FieldValidator.hasText(etKeyword)) {
                    filterItems(etKeyword.getText().toString().trim());
                } else {
                    filterItems("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        etKeyword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search key is consumed; other actions return false and get the default
                // handling. The keyboard is hidden even when the box is empty.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (FieldValidator.hasText(etKeyword)) {
                        filterItems(etKeyword.getText().toString().trim());
                    }
                    AppUtils.hideKeyboard(context);
                    return true;
                }
                return false;
            }
        });

        loadItems();
    }

    private Boolean isAdapterEmpty() {
        return adapter == null || adapter.getItemCount() == 0;
    }

    /**
     * While rows are already on screen, a failure only raises a toast and leaves the list in
     * place; otherwise state 2 uses the empty text and states 1 and 4 use the error text.
     */
    private void showState(int state) {
        if (!isAdapterEmpty()) {
            AppUtils.showErrorToast(context, state);
            return;
        }

        if (state == 2) {
            AppUtils.setViewState(multiStateView, state, tvEmpty, null, null);
        }

        if (state == 4) {
            AppUtils.setViewState(multiStateView, state, tvError, null, null);
        }

        if (state == 1) {
            AppUtils.setViewState(multiStateView, state, tvError, null, null);
        }
    }

    private void loadItems() {
        try {
            // The search box stays disabled unless the list loads, so typing can't reach
            // filterItems while the adapter is still null.
            etKeyword.setEnabled(false);
            // State 3 is set for the duration of the read and is replaced by 0 on success or by
            // showState otherwise.
            multiStateView.setViewState(3);
            // A missing extras bundle throws here, and the catch turns that into state 4.
            ArrayList<String> dataList = getIntent().getExtras().getStringArrayList("LIST");
            Log.d("LIST","dataList "+dataList);
            if (ListUtils.isNotEmpty(dataList)) {
                if (adapter == null) {
                    adapter = new SelectItemAdapter(context, dataList, this,
                            multiStateView);
                    recyclerView.setAdapter(adapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(context));
                } else {
                    adapter.setItems(dataList);
                }
                etKeyword.setEnabled(true);
                multiStateView.setViewState(0);
            } else {
                showState(2);
            }
        } catch (Exception e) {
            e.printStackTrace();
            showState(4);
        }
    }

    /**
     * Each branch casts so the compiler picks the putExtra overload for that type under the same
     * "OBJECT" key; a null item cancels instead. The result must be set before onBackPressed
     * finishes the activity.
     */
    @Override
    public void onViewAction(View v, int adapterPosition, Object data) {
        AppUtils.hideKeyboard(context);
        Intent intent = new Intent();
        if (data != null) {
            if (data instanceof MakesData) {
                intent.putExtra("OBJECT", (MakesData) data);
            } else if (data instanceof ModelData) {
                intent.putExtra("OBJECT", (ModelData) data);
            } else {
                intent.putExtra("OBJECT", (String) data);
            }
            setResult(Activity.RESULT_OK, intent);
        } else {
            setResult(Activity.RESULT_CANCELED, null);
        }
        onBackPressed();
    }

    /**
     * Hands the keyword to a new adapter filter, which lowercases it and publishes the matches
     * asynchronously.
     */
    public void filterItems(String keyword) {
        adapter.getFilter().filter(keyword);
    }

    /**
     * Order matters: the layout must be set before ButterKnife binds, and context and itemType
     * must be ready before initViews builds the hint and loads the list.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_item_activity);
        context = this;
        ButterKnife.bind(this);
        itemType = getIntent().getExtras().getInt("item_type");
        initViews();
    }

    @Override
    public void onBackPressed() {
        // The transition is applied after the super call finishes the activity, so the closing
        // screen slides down while the one beneath holds.
        super.onBackPressed();
        overridePendingTransition(R.anim.hold, R.anim.pull_out_to_down);
    }
}
