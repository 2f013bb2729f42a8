/*
 * Robolectric tests of MainActivity2, the detail screen, which is opened either by an item intent
 * (name, subtitle, image URL, HTML description and download link extras) or by a lesson intent
 * (item "java" plus a lesson id). Each test runs Host.prepare first, builds the screen through the
 * full setup lifecycle, and then inspects its views and Robolectric's shadows for loaded URLs,
 * toasts, dialogs, started intents and log lines. The image test serves a PNG from a local HTTP
 * server and pumps the main looper until Picasso delivers the drawable.
 */
package com.melvilin.programpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivity2Test {

    /** The first bundled lesson's title, as MainActivity2 writes it. */
    private static final String FIRST_LESSON = "\u099c\u09be\u09ad\u09be\u09b8\u09cd\u0995\u09cd\u09b0\u09bf\u09aa\u09cd\u099f \u09ad\u09c2\u09ae\u09bf\u0995\u09be";

    /**
     * The same application context the activities use, so preferences written and package manager
     * entries added here reach the screens opened afterwards.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Registers Picasso's content provider and the raw sounds' media info before any activity
        // is built in the test.
        Host.prepare();
    }

    @Test
    public void itemShowsItsTextsDescriptionAndImage() throws Exception {
        // The relative path resolves against the working directory, so the test has to run from
        // the module root or this read fails.
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/ops_img.png"));
        // Port 0 lets the system pick a free port on the loopback address, and a backlog of 0
        // takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/item.png", exchange -> {
            // Sending the exact length gives a fixed-length body, and closing the stream in the
            // try block ends the exchange.
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(png);
            }
        });
        server.start();
        try {
            // The port is read back from the bound address because the system chose it when the
            // server was created.
            MainActivity2 detail = open(item("http://127.0.0.1:" + server.getAddress().getPort() + "/item.png"));
            assertEquals("Loops", detail.name.getText().toString());
            assertEquals("for and while", detail.subtitle.getText().toString());
            // The description extra is loaded into the WebView as data with a base URL, not as a
            // URL.
            assertEquals("<p>Repeat</p>", shadowOf(detail.webView).getLastLoadDataWithBaseURL().data);
            // By the time setup returns, the latest dialog has already been closed for an item
            // intent.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // Picasso fetches and decodes off the main thread and hands the result to the main
            // looper, so each round sleeps in real time and then idles the paused looper; 100
            // rounds allow about 5 s of real waiting before the assertion fails.
            for (int i = 0; i < 100 && detail.imageView.getDrawable() == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            }
            assertNotNull(detail.imageView.getDrawable());
        } finally {
            // Stopping with a delay of 0 closes the server at once without waiting for open
            // exchanges.
            server.stop(0);
        }
    }

    @Test
    public void lessonLoadsItsBundledPage() throws Exception {
        MainActivity2 detail = open(lesson(FIRST_LESSON));
        assertEquals(FIRST_LESSON, detail.name.getText().toString());
        assertEquals("file:///android_asset/java_intro.html", shadowOf(detail.webView).getLastLoadedUrl());
        // The asset must exist and start with a non-zero byte, because read returns -1 on an empty
        // stream and so an empty file fails here.
        assertTrue(context.getAssets().open("java_intro.html").read() > 0);
    }

    @Test
    public void unknownLessonLeavesTheDescriptionEmpty() {
        MainActivity2 detail = open(lesson("no such lesson"));
        // With an id that matches no lesson, neither a URL nor data reaches the WebView.
        assertNull(shadowOf(detail.webView).getLastLoadedUrl());
        assertNull(shadowOf(detail.webView).getLastLoadDataWithBaseURL());
    }

    @Test
    public void codePanelLoadsTheStoredUrlAndTogglesWithTheContent() {
        open(lesson(FIRST_LESSON));
        // With nothing stored under item_name, opening the screen shows this toast for the code
        // panel.
        assertEquals("Something Went Wrong in Coder !", ShadowToast.getTextOfLatestToast());

        // commit writes synchronously, so the screen opened on the next line already sees the
        // stored URL.
        context.getSharedPreferences("store_value", Context.MODE_PRIVATE).edit()
                .putString("item_name", "https://code.example/editor").commit();
        MainActivity2 detail = open(lesson(FIRST_LESSON));
        assertEquals("https://code.example/editor", shadowOf(detail.codeR).getLastLoadedUrl());

        // Opening the code panel hides the content, disables its own button and shows the exit
        // button; the exit click below reverses each of these four states.
        detail.code_editor_btn.performClick();
        assertEquals(View.VISIBLE, detail.webView_layout.getVisibility());
        assertEquals(View.GONE, detail.linear_Content_Layout.getVisibility());
        assertFalse(detail.code_editor_btn.isEnabled());
        assertTrue(detail.codeExit_editor_btn.isShown());

        detail.codeExit_editor_btn.performClick();
        assertEquals(View.GONE, detail.webView_layout.getVisibility());
        assertEquals(View.VISIBLE, detail.linear_Content_Layout.getVisibility());
        assertTrue(detail.code_editor_btn.isEnabled());
        assertFalse(detail.codeExit_editor_btn.isShown());
    }

    @Test
    public void downloadOpensTheLinkWhereAnAppCanOpenIt() {
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        // Registers a browser component that only exists for this test, so an implicit https view
        // intent has somewhere to resolve.
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataScheme("https");
        // The default category is needed because implicit intents passed to startActivity match
        // only filters that carry it.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(browser, filter);
        // With activity checking on, startActivity throws when no activity resolves the intent, so
        // only the registered filter lets the download link open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        MainActivity2 detail = open(item(null));
        // The toast count is taken before the click so the last assertion proves the click added
        // no toast.
        int toasts = ShadowToast.shownToastCount();
        detail.download_btn.performClick();
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://files.example/loops.zip", started.getDataString());
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    @Test
    public void downloadShowsAToastWhereNoAppCanOpenTheLink() {
        // No browser is registered here, so the start fails and the screen reports it with a toast
        // instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MainActivity2 detail = open(item(null));
        detail.download_btn.performClick();
        assertEquals("Something want wrong, Please try later !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noNetworkAtStartShowsTheDialogThatBackCloses() {
        open(lesson(FIRST_LESSON));
        // Robolectric's default connectivity has an active network, so the first open shows only
        // the loading dialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);

        // Clearing the active network info makes the next screen see no connection, which shows a
        // different, cancelable dialog.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        open(lesson(FIRST_LESSON));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertFalse(dialog instanceof ProgressDialog);
        assertTrue(dialog.isShowing());
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void adsShowAndAreDestroyedWithTheScreen() {
        // The controller is kept so the test can drive the screen through pause, stop and destroy
        // at the end.
        ActivityController<MainActivity2> controller = Robolectric.buildActivity(MainActivity2.class, lesson(FIRST_LESSON)).setup();
        // Idling runs the interstitial's posted load callback, which in turn shows the ad and logs
        // both messages.
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout banner = controller.get().findViewById(R.id.banner_container);
        AdView adView = (AdView) banner.getChildAt(0);
        assertTrue(adView.isLoaded() && adView.isShown());
        assertTrue(logged("Interstitial ad is loaded and ready to be displayed!"));
        assertTrue(logged("Interstitial ad displayed."));

        // The interstitial field is private, so it is read by reflection to check that destroy
        // reaches it.
        InterstitialAd interstitial = ReflectionHelpers.getField(controller.get(), "interstitialAd");
        controller.pause().stop().destroy();
        assertTrue(adView.isDestroyed());
        assertTrue(interstitial.isDestroyed());
    }

    /**
     * Looks for an exact message among the log entries under the MainActivity2 tag.
     */
    private static boolean logged(String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MainActivity2")) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    /**
     * setup drives create, start, post-create, resume and visibility, so the views are laid out
     * when the test reads them.
     */
    private static MainActivity2 open(Intent intent) {
        return Robolectric.buildActivity(MainActivity2.class, intent).setup().get();
    }

    /**
     * A null image is used by tests that never look at the image view.
     */
    private Intent item(String image) {
        return new Intent(context, MainActivity2.class).putExtra("namesend", "Loops")
                .putExtra("subtitlesend", "for and while").putExtra("imagesend", image)
                .putExtra("descriptionsend", "<p>Repeat</p>").putExtra("linksend", "https://files.example/loops.zip");
    }

    private Intent lesson(String id) {
        return new Intent(context, MainActivity2.class).putExtra("item", "java").putExtra("idsend", id);
    }
}
