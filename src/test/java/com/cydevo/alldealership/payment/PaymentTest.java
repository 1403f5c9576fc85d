/*
 * Runs the payment flow under Robolectric, from the invoice form through the card.io request, the
 * card screen for a missing CVV and the review screen that sends the payment, to the My Payments
 * list and its details. Before each test the bundled config is loaded into AppConfig's static
 * fields as the splash does, with the first preferred dealer as DealerInfo. cardIo answers the
 * card.io request with a fixed card, and pay starts the review screen with the extras that the
 * card screen sends and taps Pay. Each payment is checked both in the server's payments table and
 * in the app's local paymentList file.
 */
package com.cydevo.alldealership.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.icu.text.SimpleDateFormat;
import android.icu.util.Calendar;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevo.alldealership.AppTest;
import com.cydevo.alldealership.activities.makepayment.MakePaymentCardActivity;
import com.cydevo.alldealership.activities.makepayment.MakePaymentInvoiceActivity;
import com.cydevo.alldealership.activities.makepayment.MakePaymentReviewActivity;
import com.cydevo.alldealership.activities.menu.MenuActivity;
import com.cydevo.alldealership.activities.mypayment.MyPaymentDetailsActivity;
import com.cydevo.alldealership.activities.mypayment.MyPaymentsActivity;
import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.customviews.MultiStateView;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.util.ConfigLoader;
import com.cydevo.tonybrown.R;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

public class PaymentTest extends AppTest {

    /**
     * Card number used in every card.io answer; its last four digits, 1111, are what the masked
     * card number shows.
     */
    private static final String VISA = "4111111111111111";

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * AppConfig holds static fields shared by every screen, so they are set again before each
     * test.
     */
    @Before
    public void loadConfig() {
        // as the splash does
        AppConfig.config = ConfigLoader.loadAppSpecificData(context);
        AppConfig.dealers = ConfigLoader.loadItems(context, "MenuPreferredDealer.json");
        // The first preferred dealer becomes the current one, whose phone number the details test
        // dials.
        AppConfig.DealerInfo = AppConfig.dealers.get(0);
    }

    /** Builds the More menu (type menu, Menu_More), taps the row with the given title and runs the screen it starts. */
    private Activity fromMenu(String title) throws Exception {
        // The More menu is built directly from an ItemData rather than through the dashboard.
        Activity menu = launch(new Intent(context, MenuActivity.class).putExtra("MENU_ITEM", new ItemData("More", 16, "menu", "Menu_More")));
        tapRow(menu.findViewById(R.id.recyclerview), title);
        return launch(nextStarted());
    }

    private static void tapRow(RecyclerView list, String text) throws Exception {
        // Waits until the adapter has rows, since the list may still be loading.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Only laid out rows count as children, so the 8000 pixel height is chosen to fit them
        // all.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // A null text matches the first row, which lets callers use this just to lay the list
            // out and tap row 0.
            if (text == null || texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reached only when no laid out row contains the text.
        throw new AssertionError("no row " + text);
    }

    private static String texts(View view) {
        // Each TextView's text ends with " | " so texts of nested views stay apart in the joined
        // string.
        if (view instanceof TextView) return ((TextView) view).getText().toString() + " | ";
        StringBuilder out = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            // Children are visited depth first, giving the row's texts in layout order.
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) out.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void type(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    private static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the card.io request the screen made as card.io does: RESULT_CARD_INFO with the card in EXTRA_SCAN_RESULT. */
    private static Intent cardIo(Activity screen, Intent request, String cvv) throws Exception {
        // The card expires in month 12 of 2031, which the screens show as 12/2031; a null CVV
        // makes the app ask for one.
        CreditCard card = new CreditCard(VISA, 12, 2031, cvv, null, null);
        shadowOf(screen).receiveResult(request, CardIOActivity.RESULT_CARD_INFO, new Intent().putExtra(CardIOActivity.EXTRA_SCAN_RESULT, card));
        // Returns the intent the screen started in answer to the result.
        return nextStarted();
    }

    /** The review screen as MakePaymentCardActivity starts it, with Pay tapped and its answer shown. */
    private Activity pay(String order, String amount, String cardNo) throws Exception {
        // The extras are those the card screen sends on; the cvv extra is always "123" here.
        Activity review = launch(new Intent(context, MakePaymentReviewActivity.class).putExtra("name", "Ann Lee")
                .putExtra("email", "ann@mail.example").putExtra("order", order).putExtra("selectedDate", "3/4/2024")
                .putExtra("amount", amount).putExtra("cardNo", cardNo).putExtra("expDate", "12/2031").putExtra("cvv", "123"));
        click(review, R.id.pay_btn);
        // The message only shows once the payment answer has come back.
        waitFor(() -> review.findViewById(R.id.tv_message).getVisibility() == View.VISIBLE);
        return review;
    }

    private JSONArray paymentList() throws Exception {
        // paymentList is the app-private file where each payment result is stored as a JSON array.
        try (FileInputStream in = context.openFileInput("paymentList")) {
            return new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private static void fill(Activity invoice, String name, String email, String order, String amount) {
        // Values are set in the same order as the form, with no validation until submit is tapped.
        type(invoice, R.id.name, name);
        type(invoice, R.id.email, email);
        type(invoice, R.id.order, order);
        type(invoice, R.id.amount, amount);
    }

    @Test
    public void makeAPaymentSubmitsThroughCardIoManualEntryToTheReview() throws Exception {
        Activity invoice = fromMenu("Make a Payment");
        assertTrue(invoice instanceof MakePaymentInvoiceActivity);
        fill(invoice, "Ann Lee", "ann@mail.example", "RO1001", "45.10");
        // Submit with valid fields starts card.io instead of going straight to the review.
        click(invoice, R.id.submit_btn);

        Intent request = nextStarted();
        assertEquals(CardIOActivity.class.getName(), request.getComponent().getClassName());
        // Manual entry mode: no camera, manual entry allowed, expiry and CVV required.
        assertTrue(request.getBooleanExtra(CardIOActivity.EXTRA_NO_CAMERA, false));
        assertFalse(request.getBooleanExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, true));
        assertTrue(request.getBooleanExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, false));
        assertTrue(request.getBooleanExtra(CardIOActivity.EXTRA_REQUIRE_CVV, false));

        Intent review = cardIo(invoice, request, "123");
        assertEquals(MakePaymentReviewActivity.class.getName(), review.getComponent().getClassName());
        // The typed amount 45.10 gains a dollar sign on the way to the review.
        assertEquals("$45.10", review.getStringExtra("amount"));
        assertEquals("RO1001", review.getStringExtra("order"));
        assertEquals(VISA, review.getStringExtra("cardNo"));
        assertEquals("12/2031", review.getStringExtra("expDate"));
        assertEquals("123", review.getStringExtra("cvv"));
        // today on the device clock, as the form shows it
        assertEquals(new SimpleDateFormat("MM-dd-yyyy").format(Calendar.getInstance().getTime()), review.getStringExtra("selectedDate"));
    }

    @Test
    public void anInvoiceOpenedWithAnRoIdIsFilledFromTheServer() throws Exception {
        // as the splash starts it for the deep link payment/<ro>
        Activity invoice = launch(new Intent(context, MakePaymentInvoiceActivity.class).putExtra("roID", "RO1002"));
        waitFor(() -> !text(invoice, R.id.name).isEmpty());
        assertEquals("Bob Stone", text(invoice, R.id.name));
        assertEquals("89.99", text(invoice, R.id.amount));
        assertEquals("RO1002", text(invoice, R.id.order));
        // The date comes from the server's invoice in MM/dd/yyyy form, not from today's date.
        assertEquals("03/11/2024", text(invoice, R.id.date));

        // The email is not filled from the server, so it has to be typed before submitting.
        type(invoice, R.id.email, "bob@mail.example");
        click(invoice, R.id.submit_btn);
        Intent review = cardIo(invoice, nextStarted(), "123");
        // The server's invoice date is carried through to the review unchanged.
        assertEquals("03/11/2024", review.getStringExtra("selectedDate"));
        assertEquals("$89.99", review.getStringExtra("amount"));
    }

    @Test
    public void aScannedCardWithoutCvvAsksForItThenGoesToTheReview() throws Exception {
        Activity invoice = fromMenu("Make a Payment");
        fill(invoice, "Ann Lee", "ann@mail.example", "RO1001", "45.10");
        // Scan mode asks card.io to use the camera and hides manual entry, the opposite of submit.
        click(invoice, R.id.scan_btn);
        Intent request = nextStarted();
        assertFalse(request.getBooleanExtra(CardIOActivity.EXTRA_NO_CAMERA, true));
        assertTrue(request.getBooleanExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, false));

        // With no CVV in the scan result the card screen opens, prefilled with number and expiry,
        // instead of the review.
        Intent next = cardIo(invoice, request, null);
        assertEquals(MakePaymentCardActivity.class.getName(), next.getComponent().getClassName());
        Activity card = launch(next);
        assertEquals(VISA, text(card, R.id.card_number));
        assertEquals("12/2031", text(card, R.id.card_exp));

        // A two digit CVV is refused with an error on its field and nothing is started.
        type(card, R.id.card_cvv, "12");
        click(card, R.id.tv_done);
        assertEquals(card.getString(R.string.please_enter_cvv), ((TextInputLayout) card.findViewById(R.id.card_cvv_layout)).getError());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // A three digit CVV passes, and the review gets it together with the card and order.
        type(card, R.id.card_cvv, "737");
        click(card, R.id.tv_done);
        Intent review = nextStarted();
        assertEquals(MakePaymentReviewActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("737", review.getStringExtra("cvv"));
        assertEquals(VISA, review.getStringExtra("cardNo"));
        assertEquals("RO1001", review.getStringExtra("order"));
    }

    @Test
    public void payShowsTheDeclineAndRecordsItThenARetryIsPaid() throws Exception {
        // Without the approval flag set on the server the payment is declined.
        Activity review = pay("RO1001", "$45.10", VISA);
        // The card is masked to its last four digits, grouped in fours.
        assertEquals("**** **** **** 1111", text(review, R.id.tv_card));
        assertEquals("Declined by the card issuer: payment not made", text(review, R.id.tv_message));
        Map<String, Object> stored = server.data.table("payments").get(0);
        assertEquals("declined", stored.get("Status"));
        assertEquals("45.10", stored.get("Amount"));
        assertEquals("1111", stored.get("CCNumber"));
        // The local record keeps the server's error code for the decline.
        assertEquals("51", paymentList().getJSONObject(0).getString("ErrorCode"));

        server.paymentsApproved = true; // the processor stand-in takes the payment
        // After a decline the pay button stays enabled so the user can retry.
        assertTrue(review.findViewById(R.id.pay_btn).isEnabled());
        click(review, R.id.pay_btn);
        waitFor(() -> text(review, R.id.tv_message).startsWith("Payment of"));
        assertEquals("Payment of $45.10 approved", text(review, R.id.tv_message));
        // After an approval the pay button is disabled, so the same order cannot be paid twice
        // from this screen.
        assertFalse(review.findViewById(R.id.pay_btn).isEnabled());
        assertEquals("paid", server.data.table("payments").get(1).get("Status"));
        // Both attempts are stored, the approved one second with error code "0".
        assertEquals(2, paymentList().length());
        assertEquals("0", paymentList().getJSONObject(1).getString("ErrorCode"));
        assertEquals("$45.10", paymentList().getJSONObject(1).getString("Amount"));
    }

    @Test
    public void myPaymentsListsTheRecordedPaymentsNewestFirst() throws Exception {
        pay("RO1001", "$45.10", VISA);
        // The second payment uses a different card, so rows can be told apart by their last four
        // digits.
        pay("RO1002", "$89.99", "5555555555554444");
        Activity list = fromMenu("My Payments");
        assertTrue(list instanceof MyPaymentsActivity);
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        // Taps row 0, the newest payment, but the count and texts below only read the laid out
        // rows.
        tapRow(rows, null); // lays the rows out
        assertEquals(2, rows.getAdapter().getItemCount());
        // Row 0 holds the later payment, which shows newest first.
        assertTrue(texts(rows.getChildAt(0)).contains("$89.99"));
        assertTrue(texts(rows.getChildAt(0)).contains("**** **** **** 4444"));
        assertTrue(texts(rows.getChildAt(1)).contains("$45.10"));
    }

    @Test
    public void paymentDetailsShowThePaymentAndCallDialsTheDealer() throws Exception {
        pay("RO1001", "$45.10", VISA);
        Activity list = fromMenu("My Payments");
        tapRow(list.findViewById(R.id.recyclerview), "$45.10");
        // Tapping the row starts the details screen for that stored payment.
        Activity details = launch(nextStarted());
        assertTrue(details instanceof MyPaymentDetailsActivity);
        assertEquals("$45.10", text(details, R.id.id_amount));
        assertEquals("RO1001", text(details, R.id.id_ro_no));
        assertEquals("Declined by the card issuer: payment not made", text(details, R.id.id_message));
        assertEquals("**** **** **** 1111", text(details, R.id.id_cc_number));
        // The details date is the TransactionDateString stored in the local list, shown unchanged.
        assertEquals(paymentList().getJSONObject(0).getString("TransactionDateString"), text(details, R.id.id_date));

        click(details, R.id.rl_call_us);
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Call us dials the current dealer's phone number from AppConfig.
        assertEquals("tel:" + AppConfig.DealerInfo.getPhoneNo(), dial.getDataString());
    }

    @Test
    public void theInvoiceChecksEachFieldBeforeCardIo() throws Exception {
        Activity invoice = fromMenu("Make a Payment");
        // The amount field keeps at most two decimals, so 12.345 becomes 12.34 as typed.
        fill(invoice, "Ann", "ann@mail.example", "RO1001", "12.345");
        assertEquals("12.34", text(invoice, R.id.amount)); // two decimals at most
        click(invoice, R.id.submit_btn);
        // A one word name is refused as not a full name.
        assertEquals(invoice.getString(R.string.please_enter_full_name), ((TextInputLayout) invoice.findViewById(R.id.name_layout)).getError());

        type(invoice, R.id.name, "Ann Lee");
        // An email with no dot in its domain is refused.
        type(invoice, R.id.email, "ann@mail");
        click(invoice, R.id.submit_btn);
        assertTrue(((TextInputLayout) invoice.findViewById(R.id.email_layout)).getError() != null);

        type(invoice, R.id.email, "ann@mail.example");
        type(invoice, R.id.amount, "");
        click(invoice, R.id.submit_btn);
        assertEquals(invoice.getString(R.string.please_enter_amount), ((TextInputLayout) invoice.findViewById(R.id.amount_layout)).getError());
        // No field error path starts card.io.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        // a picker closed without a choice keeps the date that the field shows
        click(invoice, R.id.iv_date);
        // Cancelling the date dialog leaves the date field as it was.
        ShadowDialog.getLatestDialog().cancel();
        type(invoice, R.id.amount, "20");
        click(invoice, R.id.submit_btn);
        assertEquals(text(invoice, R.id.date), cardIo(invoice, nextStarted(), "123").getStringExtra("selectedDate"));

        // the date picker goes up to today; a picked day is the payment date
        click(invoice, R.id.iv_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's max date lies at or before now, so no future day can be chosen.
        assertTrue(picker.getDatePicker().getMaxDate() <= System.currentTimeMillis());
        picker.updateDate(2024, Calendar.MARCH, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picked day is shown as month/day/year without leading zeros, March 5 2024 giving
        // 3/5/2024.
        assertEquals("3/5/2024", text(invoice, R.id.date));
        type(invoice, R.id.amount, "20");
        click(invoice, R.id.submit_btn);
        assertEquals("3/5/2024", cardIo(invoice, nextStarted(), "123").getStringExtra("selectedDate"));
    }

    @Test
    public void theServerRefusesAnUnknownInvoice() throws Exception {
        // The server holds no invoice for RO2001 for this dealer, so it answers with an error
        // shown as a toast.
        launch(new Intent(context, MakePaymentInvoiceActivity.class).putExtra("roID", "RO2001")); // an invoice of another dealer
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("No invoice found for repair order RO2001", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myPaymentsWithoutAnyPaymentShowsTheEmptyState() throws Exception {
        Activity list = fromMenu("My Payments");
        // With no stored payment the state view reports state 2.
        assertEquals(2, ((MultiStateView) list.findViewById(R.id.multistateview)).getViewState());
    }
}
