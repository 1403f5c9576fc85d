/*
 * Exercises the scanner, scanned pages and their favourites, the social feed, the My Documents
 * list, the image document viewer, the accident report and the list picker under Robolectric.
 * Before each test the settings and the first dealer from MenuPreferredDealer.json are loaded, and
 * the content providers the screens need are created, with FileProvider's static root cache
 * cleared first. Tests reach screens through the More menu, send results back with receiveResult,
 * and check the intents started, the local stores and the rows written to server.data. Helpers
 * print real barcodes into the scanner view's own reader, write JPEGs with an EXIF orientation,
 * and drive the picker screen end to end.
 */
package com.cydevo.alldealership.document;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevo.alldealership.AppTest;
import com.cydevo.alldealership.activities.accidentReport.AccidentReport1Activity;
import com.cydevo.alldealership.activities.connectedcar.CCShareTripActivity;
import com.cydevo.alldealership.activities.dashboard.DashboardActivity;
import com.cydevo.alldealership.activities.menu.MenuActivity;
import com.cydevo.alldealership.activities.qrscanner.ScannerActivity;
import com.cydevo.alldealership.activities.qrscanner.ScannerListActivity;
import com.cydevo.alldealership.activities.qrscanner.ScannerWebActivity;
import com.cydevo.alldealership.activities.select.SelectItemActivity;
import com.cydevo.alldealership.activities.signin.SignInActivity;
import com.cydevo.alldealership.activities.socialmedia.ImageDocumentActivity;
import com.cydevo.alldealership.activities.socialmedia.SocialMediaActivity;
import com.cydevo.alldealership.activities.webview.WebViewActivity;
import com.cydevo.alldealership.config.AppConfig;
import com.cydevo.alldealership.model.CarDetailsData;
import com.cydevo.alldealership.model.ItemData;
import com.cydevo.alldealership.model.ScannerData;
import com.cydevo.alldealership.preferences.PreferenceStore;
import com.cydevo.alldealership.util.CarStorage;
import com.cydevo.alldealership.util.ConfigLoader;
import com.cydevo.alldealership.util.FavouritesStore;
import com.cydevo.tonybrown.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

/** Scanner, scanned pages and favourites, social feed and documents, image document, accident report, list picker. */
public class DocumentTest extends AppTest {

    /**
     * The signed-in customer's car; uploaded documents, the claim and scanner results are checked
     * to carry this value.
     */
    private static final String VIN = "1HGCM82633A004352";
    /**
     * The Robolectric application, whose stores, preferences and content resolver the screens
     * share with the test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** The state the splash leaves: the settings and the first dealer in use. */
    @Before
    public void startApp() throws Exception {
        // AppConfig fields are static and last across tests, so each test sets them again before
        // any screen reads them.
        AppConfig.config = ConfigLoader.loadAppSpecificData(context);
        AppConfig.dealers = ConfigLoader.loadItems(context, "MenuPreferredDealer.json");
        AppConfig.DealerInfo = AppConfig.dealers.get(0);
        // The providers the manifest declares (Robolectric does not create them by itself).
        Robolectric.setupContentProvider(PicassoProvider.class, "com.cydevo.tonybrown.com.squareup.picasso");
        // FileProvider keeps its roots per authority for the whole run; each test has its own storage folder.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // sCache is a private static field of FileProvider, so reflection is the only way to empty
        // it.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        // The provider info is looked up with GET_META_DATA so the new FileProvider can read the
        // paths resource the manifest attaches to it; this has to follow the cache clear or the
        // old roots would be reused.
        Robolectric.buildContentProvider(FileProvider.class).create(context.getPackageManager()
                .resolveContentProvider("com.example.dealerapp.provider", PackageManager.GET_META_DATA));
    }

    // ---- jobs ----

    @Test
    public void scanFromTheMoreMenuOpensTheScannedPage() throws Exception {
        // With the permission granted the scanner opens its camera view straight away instead of
        // asking first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Intent scan = fromMoreMenu("Scan a Code");
        assertEquals(ScannerActivity.class.getName(), scan.getComponent().getClassName());
        Activity scanner = launch(scan);
        feedScan(scanner, "https://api.dealerhub.example/app/v1/GetLink.aspx?type=QR&a=SERVERID", BarcodeFormat.QR_CODE);
        Intent page = nextStarted();
        assertEquals(ScannerWebActivity.class.getName(), page.getComponent().getClassName());
        // The page receives the scanned text unchanged, placeholder included.
        ScannerData data = page.getParcelableExtra("OBJECT");
        assertEquals("https://api.dealerhub.example/app/v1/GetLink.aspx?type=QR&a=SERVERID", data.getUrl());
    }

    @Test
    public void scannedPageResolvesServerIdAndTogglesItsFavourite() throws Exception {
        ScannerData data = new ScannerData();
        data.setUrl("https://api.dealerhub.example/app/v1/GetLink.aspx?type=QR&a=SERVERID");
        data.setTitle("Favourites");
        Activity page = launch(new Intent(context, ScannerWebActivity.class).putExtra("OBJECT", data));
        // The page replaces the SERVERID placeholder with the dealer's values and adds a u
        // parameter before loading, which the prefix check shows.
        String loaded = shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl();
        assertTrue(loaded, loaded.startsWith("https://api.dealerhub.example/app/v1/GetLink.aspx?type=QR&a=50&DFLID=101&u="));

        // The favourite button toggles: the first tap saves the page with a date, the second
        // removes it, leaving zero.
        click(page.findViewById(R.id.fav_btn));
        ArrayList<ScannerData> saved = FavouritesStore.getFavourites(context);
        assertEquals(1, saved.size());
        assertEquals(data.getUrl(), saved.get(0).getUrl());
        assertNotNull(saved.get(0).getDate());
        click(page.findViewById(R.id.fav_btn));
        assertEquals(0, FavouritesStore.getFavourites(context).size());
    }

    @Test
    public void scanFavouritesListOpensAndDeletesWithConfirmation() throws Exception {
        FavouritesStore.addFavourite(context, favourite("https://a.example/1", "First"));
        FavouritesStore.addFavourite(context, favourite("https://a.example/2", "Second"));
        Activity list = launch(fromMoreMenu("Scanned Codes"));
        RecyclerView rows = list.findViewById(R.id.recyclerview);
        assertEquals(2, rows.getAdapter().getItemCount());

        // Row 1 opens the second saved url, so the list keeps the order favourites were added in.
        click(row(rows, 1));
        Intent open = nextStarted();
        assertEquals(ScannerWebActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("https://a.example/2", ((ScannerData) open.getParcelableExtra("OBJECT")).getUrl());

        // Delete first asks in a dialog; answering yes removes only row 0's entry, leaving the
        // second.
        click(row(rows, 0).findViewById(R.id.delete_btn));
        Dialog confirm = ShadowDialog.getLatestDialog();
        click(confirm.findViewById(R.id.dialog_btn_yes));
        List<ScannerData> left = FavouritesStore.getFavourites(context);
        assertEquals(1, left.size());
        assertEquals("https://a.example/2", left.get(0).getUrl());
    }

    @Test
    public void socialFeedListsTheDealersLinksAndOpensOne() throws Exception {
        Activity feed = launch(fromMoreMenu("News"));
        RecyclerView rows = feed.findViewById(R.id.recyclerview);
        // The feed rows load in the background, so the test waits for the adapter and then idles
        // before counting.
        waitFor(() -> rows.getAdapter() != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, rows.getAdapter().getItemCount()); // two for every dealer, one for dealer 101
        assertEquals("Downtown on Instagram", ((TextView) row(rows, 2).findViewById(R.id.title)).getText().toString());

        click(row(rows, 0));
        Intent web = nextStarted();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // Row 0 opens a web page whose url carries the FACEBOOK type and the dealer's values.
        assertTrue(web.getStringExtra("URL").contains("GetLink.aspx?type=FACEBOOK&a=50&DFLID=101"));
    }

    @Test
    public void documentsListOpensSharesAndDeletes() throws Exception {
        signIn();
        SocialMediaActivity docs = (SocialMediaActivity) launch(fromMoreMenu("My Documents"));
        // The server holds three documents; two of them are listed here.
        RecyclerView rows = documents(docs, 2);
        assertEquals("Insurance card", ((TextView) row(rows, 0).findViewById(R.id.title)).getText().toString());

        click(row(rows, 0));
        Intent view = nextStarted();
        assertEquals(WebViewActivity.class.getName(), view.getComponent().getClassName());
        assertTrue(view.getStringExtra("URL").contains("FeedMyDocuments.aspx?a=50&DFLID=101&t=view&docId=1"));

        click(row(rows, 1).findViewById(R.id.share_btn));
        Intent share = nextStarted();
        assertEquals(CCShareTripActivity.class.getName(), share.getComponent().getClassName());
        // The share passes the document id of row 1 as the string "2".
        assertEquals("2", share.getStringExtra("DOC_ID"));
        Activity shareScreen = launch(share);
        type(shareScreen, R.id.email, "friend@mail.example");
        click(shareScreen.findViewById(R.id.share_btn));
        // The share is sent in the background, so the test waits until the server has recorded it.
        waitFor(() -> !server.data.table("sharedDocuments").isEmpty());
        assertEquals("friend@mail.example", server.data.table("sharedDocuments").get(0).get("Email"));

        // A fresh list screen is opened, since the first one started other screens.
        docs = (SocialMediaActivity) launch(fromMoreMenu("My Documents"));
        rows = documents(docs, 2);
        click(row(rows, 0).findViewById(R.id.delete_btn));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // After deletion the server holds two documents and the list shows one.
        waitFor(() -> server.data.table("documents").size() == 2);
        assertEquals(null, server.data.find("documents", "Title", "Insurance card"));
        documents(docs, 1);
    }

    @Test
    public void addDocumentUploadsItAndItOpensAsImage() throws Exception {
        signIn();
        SocialMediaActivity docs = (SocialMediaActivity) launch(fromMoreMenu("My Documents"));
        documents(docs, 2);
        click(docs.findViewById(R.id.add_doc_btn));
        // Adding a document starts a picker for a result; the 40 by 20 image below is returned as
        // the user's pick.
        Intent pick = startedForResult(docs);
        File picked = jpeg(new File(context.getCacheDir(), "picked.jpg"), 40, 20, ExifInterface.ORIENTATION_NORMAL);
        shadowOf(docs).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        RecyclerView rows = documents(docs, 3);
        // Index 3 is the fourth row, appended after the three documents already there.
        Map<String, Object> stored = server.data.table("documents").get(3);
        assertEquals("localdata", stored.get("Type"));
        assertEquals(VIN, stored.get("VIN"));
        // The stored Size is the picked file's length in bytes, as an int.
        assertEquals((int) picked.length(), stored.get("Size"));

        // Row 2 is the third listed document, the new upload.
        click(row(rows, 2));
        Intent image = nextStarted();
        assertEquals(ImageDocumentActivity.class.getName(), image.getComponent().getClassName());
        // The image screen receives a local path whose file name equals the stored Title.
        assertTrue(new File(image.getStringExtra("IMAGE_URL")).getName().equals(stored.get("Title")));
    }

    @Test
    public void golfIconsOfAFeedOpenTheGolfPages() throws Exception {
        ItemData golf = new ItemData("News", 501, "feed", "https://api.dealerhub.example/app/v1/FeedSocial.aspx?t=json&a=SERVERID");
        Activity feed = launch(new Intent(context, SocialMediaActivity.class).putExtra("MENU_ITEM", golf));
        // This feed item shows the icon bar that the golf buttons sit in.
        assertEquals(View.VISIBLE, feed.findViewById(R.id.menu_layout).getVisibility());
        click(feed.findViewById(R.id.weather_icon_iv));
        Intent weather = nextStarted();
        assertEquals("GOLF_WEATHER", weather.getStringExtra("golf_type"));
        assertTrue(weather.getStringExtra("URL").contains("GetLink.aspx?type=WEATHER&a=50"));

        // A fresh screen is used because the first one has already started the weather page.
        feed = launch(new Intent(context, SocialMediaActivity.class).putExtra("MENU_ITEM", golf));
        click(feed.findViewById(R.id.more_icon_iv));
        Intent more = nextStarted();
        assertEquals(MenuActivity.class.getName(), more.getComponent().getClassName());
        assertEquals("Menu_More", ((ItemData) more.getParcelableExtra("MENU_ITEM")).getUrl());
    }

    @Test
    public void imageDocumentIsTurnedByItsExifOrientation() throws Exception {
        File file = jpeg(new File(context.getExternalFilesDir(null), "Card.jpg"), 40, 20, ExifInterface.ORIENTATION_ROTATE_90);
        Activity screen = launch(new Intent(context, ImageDocumentActivity.class)
                .putExtra("IMAGE_URL", file.getAbsolutePath()).putExtra("IMAGE_NAME", "Card.jpg"));
        Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.document_image)).getDrawable()).getBitmap();
        // The file is 40 wide and 20 high with a 90-degree rotation tag, so the screen shows it
        // turned: 20 wide and 40 high.
        assertEquals(20, shown.getWidth());
        assertEquals(40, shown.getHeight());
        assertEquals("Card.jpg", ((TextView) screen.findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void accidentReportUploadsPhotosAndPostsTheClaim() throws Exception {
        AccidentReport1Activity report = (AccidentReport1Activity) launch(fromMoreMenu("Accident Report"));
        type(report, R.id.first_name, "Ann");
        type(report, R.id.last_name, "Lee");
        type(report, R.id.vin, VIN);
        // Filtering the make picker by "hond" and taking row 0 selects the make the model picker
        // then depends on.
        pick(report, R.id.make, "hond", 0);
        pick(report, R.id.model, "civ", 0);
        pick(report, R.id.year, "2019", 0);
        type(report, R.id.purchasing_dealership, "Brown Motors");
        type(report, R.id.notes, "Rear bumper hit at a light");

        // Each photo goes through the camera intent and is uploaded; the grid waits until both
        // have arrived.
        takePhoto(report);
        RecyclerView grid = report.findViewById(R.id.recyclerview);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);
        takePhoto(report);
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        // Deleting row 0, the first photo, leaves one in the grid.
        click(row(grid, 0).findViewById(R.id.delete_btn));
        assertEquals(1, grid.getAdapter().getItemCount());

        click(report.findViewById(R.id.next_btn));
        Intent next = nextStarted();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        Map<String, Object> claim = server.data.table("claims").get(0);
        assertEquals("Civic", claim.get("Model"));
        assertEquals("2019", claim.get("Year"));
        assertEquals(VIN, claim.get("Vin"));
        // Both uploads stay on the server, but the claim lists only the image URL of the second
        // photo, the one not deleted.
        assertEquals(java.util.Collections.singletonList(server.data.table("photos").get(1).get("imageURL")), claim.get("images"));
        // The dashboard is started with a confirmation message for claim 1.
        assertTrue(next.getStringExtra("ACC_REPORT_MSG").startsWith("Claim 1 received"));
    }

    @Test
    public void aReportRecreatedWhileTheCameraIsOpenStillUploadsThePhoto() throws Exception {
        ActivityController<AccidentReport1Activity> report = Robolectric.buildActivity(AccidentReport1Activity.class, fromMoreMenu("Accident Report")).setup();
        openCamera(report.get());
        // Recreating destroys the report and builds a new instance while the camera is still open.
        report.recreate();
        // The camera result goes to the rebuilt instance; getting one grid item shows the output
        // file survived the recreate.
        report.get().onActivityResult(1001, Activity.RESULT_OK, null);
        RecyclerView grid = report.get().findViewById(R.id.recyclerview);
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);
    }

    @Test
    public void listPickerFiltersAsTypedAndReturnsThePick() throws Exception {
        ArrayList<String> years = new ArrayList<>();
        // Years from 2024 down to 1990: 35 entries, matching the count below.
        for (int y = 2024; y >= 1990; y--) years.add(String.valueOf(y));
        Activity picker = launch(new Intent(context, SelectItemActivity.class).putExtra("item_type", 103).putExtra("LIST", years));
        RecyclerView rows = picker.findViewById(R.id.recyclerview);
        assertEquals(35, rows.getAdapter().getItemCount());
        type(picker, R.id.search_view, "199");
        // "199" matches 1990 to 1999, so ten rows remain.
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        shadowOf(Looper.getMainLooper()).idle();
        // The filtered rows keep descending order (1999, 1998, 1997, 1996, 1995), so row 4 is
        // "1995".
        click(row(rows, 4));
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("1995", shadowOf(picker).getResultIntent().getStringExtra("OBJECT"));
        assertTrue(picker.isFinishing());
    }

    // ---- rules and error paths ----

    @Test
    public void scannerReturnsTheTextToItsCallersOnly() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // For each of these callers the scanner returns the text and its format and finishes,
        // instead of opening a page.
        for (String source : new String[]{"SOURCE_ADD_MY_CAR_ACTIVITY", "SOURCE_ACCIDENT_REPORT_ACTIVITY", "SOURCE_ADD_CONNECTED_CAR_ACTIVITY"}) {
            Activity scanner = launch(new Intent(context, ScannerActivity.class).putExtra("SOURCE", source));
            feedScan(scanner, VIN, BarcodeFormat.CODE_128);
            assertEquals(source, Activity.RESULT_OK, shadowOf(scanner).getResultCode());
            assertEquals(VIN, shadowOf(scanner).getResultIntent().getStringExtra("SCANNER_RESULT"));
            assertEquals("CODE_128", shadowOf(scanner).getResultIntent().getStringExtra("SCANNER_RESULT_TYPE"));
            assertTrue(scanner.isFinishing());
        }
    }

    @Test
    public void emptyFavouritesOfferTheScanner() throws Exception {
        Activity list = launch(new Intent(context, ScannerListActivity.class));
        TextView button = list.findViewById(R.id.empty_button);
        assertEquals(View.VISIBLE, list.findViewById(R.id.msv_empty).getVisibility());
        click(button);
        Intent scan = nextStarted();
        assertEquals(ScannerActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner started from the empty list is told its caller through SOURCE.
        assertEquals("scannerlist", scan.getStringExtra("SOURCE"));
    }

    @Test
    public void documentsNeedASignedInCustomer() throws Exception {
        Activity docs = launch(fromMoreMenu("My Documents"));
        // With no customer id saved the list shows its empty view, and the server still holds all
        // three documents.
        assertEquals(View.VISIBLE, docs.findViewById(R.id.msv_empty).getVisibility());
        assertTrue(server.data.table("documents").size() == 3);
        click(docs.findViewById(R.id.empty_button));
        Intent signIn = nextStarted();
        assertEquals(SignInActivity.class.getName(), signIn.getComponent().getClassName());
        // Sign-in is told it was started from the documents screen.
        assertEquals("social", signIn.getStringExtra("SOCIAL"));
    }

    @Test
    public void accidentReportChecksItsFieldsBeforeSending() throws Exception {
        AccidentReport1Activity report = (AccidentReport1Activity) launch(new Intent(context, AccidentReport1Activity.class));
        click(report.findViewById(R.id.model));
        // Tapping model before a make is chosen is refused with a toast.
        assertEquals(report.getString(R.string.please_select_make), ShadowToast.getTextOfLatestToast());

        type(report, R.id.first_name, "Ann");
        type(report, R.id.last_name, "Lee");
        type(report, R.id.vin, VIN);
        // An empty filter skips filtering and takes the first row as it stands.
        pick(report, R.id.make, "", 0);
        pick(report, R.id.year, "", 0);
        // Model and dealership are left empty and notes holds only spaces, so Next is refused.
        type(report, R.id.notes, "   ");
        click(report.findViewById(R.id.next_btn));
        assertEquals(report.getString(R.string.please_fill_all_the_fields), ShadowToast.getTextOfLatestToast());
        // Idling lets any request that was sent run before the claims table is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.data.table("claims").isEmpty());
    }

    // ---- helpers ----

    /** Builds the More menu (type menu, Menu_More) and taps the row with the given title; returns what it starts. */
    private Intent fromMoreMenu(String title) throws Exception {
        // The ItemData arguments are title, tag, type and url, the order the golf test also uses.
        Activity menu = launch(new Intent(context, MenuActivity.class).putExtra("MENU_ITEM", new ItemData("More", 16, "menu", "Menu_More")));
        RecyclerView rows = menu.findViewById(R.id.recyclerview);
        // Each row is scrolled to and idled so it binds before row() lays the list out and reads
        // its holder.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            View row = row(rows, i);
            if (hasText(row, title)) {
                click(row);
                return nextStarted();
            }
        }
        // Reached when no row holds a TextView whose whole text equals the title.
        throw new AssertionError("no menu row " + title);
    }

    /** Signed in as the sign-in flow leaves it: the customer id and the customer's car. */
    private void signIn() {
        // Any non-empty customer id counts as signed in for the documents screen; the saved car
        // gives it the VIN.
        PreferenceStore.put(context, "CUSTOMER_ID", "C100", PreferenceStore.PrefType.STRING);
        CarDetailsData car = new CarDetailsData();
        car.setVin(VIN);
        ArrayList<CarDetailsData> cars = new ArrayList<>();
        cars.add(car);
        CarStorage.saveCarList(context, cars);
    }

    private RecyclerView documents(Activity docs, int count) throws InterruptedException {
        // The documents are in the second list, recyclerview2; the wait requires the exact count,
        // so it also waits out a list that is still shrinking or growing.
        RecyclerView rows = docs.findViewById(R.id.recyclerview2);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == count);
        shadowOf(Looper.getMainLooper()).idle();
        return rows;
    }

    /** Shows the scanner's camera the text printed as a code: the scanner's own reader reads the frame and hands on what it reads. */
    private static void feedScan(Activity scanner, String text, BarcodeFormat printed) throws Exception {
        ZXingScannerView view = (ZXingScannerView) ((ViewGroup) scanner.findViewById(R.id.container_view)).getChildAt(0);
        // Prints the text as a 400 by 400 code in the given format.
        BitMatrix code = new MultiFormatWriter().encode(text, printed, 400, 400);
        int width = code.getWidth(), height = code.getHeight();
        byte[] frame = new byte[width * height];
        // One luminance byte per pixel, dark modules 0 and light 255; a planar YUV source reads
        // only this luminance plane, so width times height bytes are enough.
        for (int y = 0; y < height; y++) for (int x = 0; x < width; x++) frame[y * width + x] = (byte) (code.get(x, y) ? 0 : 255);
        // Both fields are private: the view's own reader, with the formats it is set up for, and
        // the handler the scanner screen registered.
        Field reader = ZXingScannerView.class.getDeclaredField("mMultiFormatReader");
        Field handler = ZXingScannerView.class.getDeclaredField("mResultHandler");
        reader.setAccessible(true);
        handler.setAccessible(true);
        // decodeWithState reuses the reader's hints; if the printed format is not among them it
        // throws instead of returning a result.
        Result read = ((MultiFormatReader) reader.get(view)).decodeWithState(new BinaryBitmap(new HybridBinarizer(
                new PlanarYUVLuminanceSource(frame, width, height, 0, 0, width, height, false))));
        ((ZXingScannerView.ResultHandler) handler.get(view)).handleResult(read);
    }

    private void takePhoto(AccidentReport1Activity report) throws Exception {
        // The camera returns RESULT_OK with no data; the photo is already in the file the report
        // named.
        shadowOf(report).receiveResult(openCamera(report), Activity.RESULT_OK, null);
    }

    /** Picks the camera on the report and has it write a photo to the file the report gave it; returns the camera's intent. */
    private Intent openCamera(AccidentReport1Activity report) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(report.findViewById(R.id.add_doc_btn));
        AlertDialog choice = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first choice in the dialog is the camera, which the action check below confirms.
        choice.getListView().performItemClick(choice.getListView().getChildAt(0), 0, 0);
        Intent camera = startedForResult(report);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The report names its output through EXTRA_OUTPUT; writing through the content resolver
        // relies on the FileProvider created before the test.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = context.getContentResolver().openOutputStream(output)) {
            // A 30 by 30 JPEG is enough for the report to upload.
            Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return camera;
    }

    /** Taps a picker field, filters the picker by the text and takes the given row back to the report. */
    private void pick(Activity report, int field, String filter, int index) throws Exception {
        click(report.findViewById(field));
        Intent open = startedForResult(report);
        Activity picker = launch(open);
        RecyclerView rows = picker.findViewById(R.id.recyclerview);
        if (!filter.isEmpty()) {
            // The full count is taken first so the wait can tell when the typed filter has taken
            // effect.
            int all = rows.getAdapter().getItemCount();
            type(picker, R.id.search_view, filter);
            waitFor(() -> rows.getAdapter().getItemCount() < all);
            shadowOf(Looper.getMainLooper()).idle();
        }
        click(row(rows, index));
        // Sends the picker's own result code and data back to the report, as the system would when
        // the picker finishes.
        shadowOf(report).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The intent the activity started for a result (taken off the app's list of started screens too). */
    private static Intent startedForResult(Activity activity) {
        // The start is also taken off the application's list, so a later nextStarted does not
        // return this same intent.
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return shadowOf(activity).getNextStartedActivityForResult().intent;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static ScannerData favourite(String url, String title) {
        ScannerData data = new ScannerData();
        data.setUrl(url);
        data.setTitle(title);
        data.setDate("18-12-2026");
        return data;
    }

    private static View row(RecyclerView rows, int position) {
        // measure(0, 0) means unspecified width and height; the layout then gives 1080 by 10000
        // px, enough for every row these lists show to bind. The holder is assumed present.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 10000);
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Depth-first search that needs the whole text of one TextView to equal the given text.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** A tap, then the main looper runs (ButterKnife drops a second tap until it does). */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static File jpeg(File file, int width, int height, int orientation) throws Exception {
        // The external files folder may not exist yet, so its parents are made first.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The orientation tag is added after the image is written; saveAttributes rewrites the
        // file with it.
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
        return file;
    }
}
