/*
 * Lists the payments saved in the app-private file "paymentList" and opens
 * MyPaymentDetailsActivity for the tapped one. onCreate binds the views, sets up the toolbar and
 * calls loadPayments. loadPayments reads the file, parses its JSON array into a list of string
 * maps, reverses it and hands it to showPaymentList. showPaymentList either fills the RecyclerView
 * through MyPaymentsRecyclerAdapter or switches the MultiStateView to state 4. Both the empty
 * button and the error button run loadPayments again. The adapter and onItemClick share the same
 * payments list, so a position from the adapter indexes that list.
 */
package com.cydevo.alldealership.activities.mypayment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.listeners.ItemClickListener;
import com.cydevo.alldealership.util.AppUtils;
import com.cydevo.alldealership.util.ImageLoader;
import com.cydevo.alldealership.util.ListUtils;
import com.cydevo.tonybrown.R;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import f.a.a.a.g_2;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class MyPaymentsActivity extends AppCompatActivity implements ItemClickListener {
  @BindView
  Toolbar toolbar;

  @BindView
  TextView tvToolbarTitle;

  @BindView
  AppCompatImageView ivBackground;

  @BindView
  RecyclerView recyclerView;

  @BindView
  MultiStateView multiStateView;

  @BindView
  TextView tvEmpty;

  @BindView
  Button btnEmpty;

  @BindView
  TextView tvError;

  @BindView
  Button btnError;

  private Context context;
  private MyPaymentsRecyclerAdapter adapter;
  private GridLayoutManager layoutManager;

  /**
   * The whole list is replaced on each load. The adapter gets this same list object, and
   * onItemClick reads entries from it by adapter position.
   */
  private ArrayList<HashMap<String, String>> payments;

  @Override
  protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(g_2.b(newBase));
  }

  @OnClick
  public void onClickEmptyBtn(View v) {
    // Bound to both the empty and error buttons, so either one retries by reading and parsing the
    // file again.
    loadPayments();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.my_payments_activity);
    this.context = this;
    ButterKnife.bind(this);
      setSupportActionBar(toolbar);
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setDisplayShowTitleEnabled(false);
      getSupportActionBar().setHomeAsUpIndicator(R.drawable.svg_back_arrow_half);
    // Starts as an empty list so the field is non-null even when loadPayments returns early.
    payments = new ArrayList<>();
    loadPayments();
  }

  private void loadPayments() {
    // The title and background are set on every load, including retries, before the file is read.
    setToolbarTitle();
    loadBackground();
    final String jsonString = readFile(context, "paymentList");

    // readFile returns "" when the file is missing or unreadable. That case shows the empty state
    // and stops here.
    if (jsonString == null || jsonString.equals("")) {
      setViewState(2);
      return;
    }

    // A fresh list is made for each load, so the list held by an earlier adapter is not changed.
    payments = new ArrayList<>();

    try {
      final JSONArray jsonArray = new JSONArray(jsonString);

      Log.i("volley", "Response Body in jsonObject: " + jsonArray);

      final Gson gson = new Gson();

      // The array text is converted by the Gson instance using the type built from the anonymous TypeToken
      // subclass. The result is cast to ArrayList, so each entry is a map from JSON key to string
      // value.
      payments = (ArrayList<HashMap<String, String>>) gson.fromJson(jsonArray.toString(),
          new TypeToken<List<HashMap<String, String>>>() {
          }.getType());

      // Reversing puts the last stored element first: a file holding [A, B, C] is listed as C, B,
      // A.
      Collections.reverse(payments);

      Log.i("volley", "paymentList: " + payments);

      showPaymentList();


    } catch (final JSONException e) {
      // A JSON parse failure is only logged. The list stays empty and showPaymentList is not
      // called, so the views are not updated.
      e.printStackTrace();
    }
  }

  /**
   * Reads the whole file from app-private storage line by line and joins the lines with no
   * separator, so line breaks are dropped. It returns "" when the file does not exist or cannot be
   * read, and never returns null.
   */
  private String readFile(final Context context,
                          final String fileName) {

    String result = "";

    try {

      final InputStream inputStream = context.openFileInput(fileName);

      if (inputStream != null) {

        final InputStreamReader inputStreamReader = new InputStreamReader(inputStream);

        final BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

        final StringBuilder builder = new StringBuilder();

        String string;

        while ((string = bufferedReader.readLine()) != null) {
          builder.append(string);
        }

        inputStream.close();
        result = builder.toString();
      }

    } catch (final FileNotFoundException e) {
      Log.e("login activity", "File not found: " + e.toString());
    } catch (final IOException e) {
      Log.e("login activity", "Can not read file: " + e.toString());
    }

    return result;
  }

  private void loadBackground() {
    ImageLoader.showTopItemImage(context, ivBackground, "Background.png");
  }

  private void showPaymentList() {
    // A non-empty list gets a new adapter and a new one-column vertical grid on every load, then
    // state 0. An empty list, such as a file holding [], hides the list and shows the empty state.
    if (ListUtils.isNotEmpty(payments)) {
      recyclerView.setNestedScrollingEnabled(false);
      recyclerView.setVisibility(View.VISIBLE);
      adapter = new MyPaymentsRecyclerAdapter(context, payments, this);
      recyclerView.setAdapter(adapter);
      layoutManager = new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL, false);
      recyclerView.setLayoutManager(layoutManager);
      // The value 0 goes straight to the MultiStateView; setViewState has no branch for it.
      multiStateView.setViewState(0);
    } else {
      recyclerView.setVisibility(View.GONE);
      setViewState(2);
    }
  }

  private void setToolbarTitle() {
    tvToolbarTitle.setText(getString(R.string.my_payments));
  }

  /**
   * Only the values 2, 4 and 1 are handled, and any other value does nothing. Each branch sets the
   * state through AppUtils, together with a message and, for 2 and 4, a button label.
   */
  private void setViewState(int viewState) {
    if (viewState == 2) {
      AppUtils.setViewStateWithButton(multiStateView, viewState, tvEmpty, getString(R.string.empty_menu_activity),
          btnEmpty, getString(R.string.empty_menu_activity_btn_text));
    }

    // State 4 shows the error text and puts a try-again label on btnError, whose click reloads the
    // list.
    if (viewState == 4) {
      AppUtils.setViewStateWithButton(multiStateView, viewState, tvError, getString(R.string.error_menu_activity),
          btnError, getString(R.string.try_again));
    }
    if (viewState == 1) {
      AppUtils.setViewStateWithText(multiStateView, viewState, tvError, null);
    }
  }

  @Override
  public void onViewAction(View view, int position, Object entity) {
    final Intent intent = new Intent(context, MyPaymentDetailsActivity.class);
    intent.putExtra("amount", payments.get(position).get("Amount"));
    intent.putExtra("date", payments.get(position).get("TransactionDateString"));
    intent.putExtra("order", payments.get(position).get("RoNumber"));
    intent.putExtra("message", payments.get(position).get("ErrorMessage"));
    intent.putExtra("ccNum", payments.get(position).get("CCNumber") );
    startActivity(intent);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Handles the home item the same way as the details screen.
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
