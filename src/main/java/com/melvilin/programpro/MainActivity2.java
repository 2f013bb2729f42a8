/*
 * Shows the detail screen for one item, filling a header image and title from intent extras and
 * rendering a description in one WebView, while a second WebView acts as a code panel loading a
 * URL kept in shared preferences. Two buttons swap the visible area between the content layout and
 * the code panel. A blocking progress dialog is shown during setup, along with a notice dialog
 * when there is no active network. The description comes from the "descriptionsend" extra when
 * "namesend" is set; otherwise, when "item" is "java", a bundled asset page is chosen by matching
 * the "idsend" extra against fixed titles. Banner and interstitial ads are requested at the end of
 * onCreate, and onDestroy releases the dialogs and ads.
 */
package com.melvilin.programpro;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.squareup.picasso.Picasso;

/**
 * Every view, dialog and ad is stored in a field during onCreate, so the click listeners, the ad
 * listener and onDestroy can reach the same instances later.
 */
public class MainActivity2 extends AppCompatActivity {


    /**
     * Header image, loaded from the "imagesend" extra only on the branch where "namesend" is
     * present.
     */
    ImageView imageView;
    /**
     * Shown in onCreate as soon as it is built and closed by the description branch, by the "java"
     * branch or by onDestroy.
     */
    ProgressDialog progressDialog;
    /**
     * Notice dialog built from R.layout.toast_layout and shown only when no active network is
     * found at creation time.
     */
    Dialog dialog;
    TextView name, subtitle;
    /**
     * webView shows the item's description or a bundled asset page; codeR shows the page whose URL
     * is read from preferences into getUrl.
     */
    WebView webView, codeR;
    /**
     * Null when the "item_name" preference is missing, in which case codeR is never configured or
     * loaded.
     */
    String getUrl;
    /**
     * The two click listeners swap these two layouts, so that after either click exactly one of
     * them is VISIBLE and the other GONE.
     */
    LinearLayout linear_Content_Layout, webView_layout;
    /**
     * code_editor_btn opens the code panel, codeExit_editor_btn closes it, and download_btn opens
     * the "linksend" link in another app.
     */
    Button code_editor_btn, codeExit_editor_btn, download_btn;
    /**
     * Read by the listener's onAdLoaded to show itself and by onDestroy to release it, so it has
     * to be a field rather than a local.
     */
    private InterstitialAd interstitialAd;
    /**
     * fade1 runs on the header when the screen opens; fade2 runs each time the code panel is
     * opened.
     */
    Animation fade1, fade2;
    /**
     * Kept as a field only so that onDestroy can call destroy() on the same banner that onCreate
     * added to the layout.
     */
    private AdView adView;
    /**
     * The simple class name is used as the log tag by every log call in the interstitial listener.
     */
    private final String TAG = MainActivity2.class.getSimpleName();

    /**
     * Setup runs in a fixed order: layout, view lookups, animations, code panel, progress and
     * network dialogs, intent extras, content selection, button listeners, then ads; each later
     * step depends on the views found earlier.
     */
    @SuppressLint({"InflateParams", "SetTextI18n", "SetJavaScriptEnabled"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // super.onCreate must run before any window or view work, or the AppCompat delegate is not
        // ready.
        super.onCreate(savedInstanceState);

        // The layout has to be inflated before the findViewById calls below, otherwise every
        // lookup returns null and the later setters throw.
        setContentView(R.layout.activity_main2);
        // The ad SDK is initialized before the AdView and InterstitialAd are constructed further
        // down in this method.
        AudienceNetworkAds.initialize(this);

        // Each id must exist in activity_main2; a missing id leaves its field null and fails at
        // the first call on it.
        imageView = findViewById(R.id.image_show_id);
        name = findViewById(R.id.name_show_id);
        subtitle = findViewById(R.id.subtitle_show_id);
        webView = findViewById(R.id.descripstion_show_id);
        codeR = findViewById(R.id.code_editor_id);
        webView_layout = findViewById(R.id.codeLayout_editor_id);
        download_btn = findViewById(R.id.download_btn_id);
        code_editor_btn = findViewById(R.id.code_btn_id);
        codeExit_editor_btn = findViewById(R.id.codeExit_btn_id);
        linear_Content_Layout = findViewById(R.id.liniyar_menu_id);


        /* Animation define a*/
        fade2 = AnimationUtils.loadAnimation(this, R.anim.anim2);
        // fade1 is started right away on the header views; fade2 is only loaded here and later
        // started by the code button's listener.
        fade1 = AnimationUtils.loadAnimation(this, R.anim.anim1);

        // The image and the title share one Animation instance started at the same moment, so they
        // fade in together.
        imageView.startAnimation(fade1);
        name.startAnimation(fade1);

        SharedPreferences preferences = getSharedPreferences("store_value", MODE_PRIVATE);
        // Reads the code panel's URL from the private "store_value" preferences. If the
        // "item_name" key is missing, getUrl is null and a toast is shown in place of the panel.
        getUrl = preferences.getString("item_name",null);

        /* Code Enter a part Start*/
        if (getUrl != null){
            // A WebChromeClient lets the page's JavaScript dialogs and similar browser-UI requests
            // be handled instead of silently ignored.
            codeR.setWebChromeClient(new WebChromeClient());
            // The page is requested with a fixed desktop browser user-agent string, so the server
            // answers as it would for that browser rather than for an Android WebView.
            codeR.getSettings().setUserAgentString("Mozilla/5.0 (Windows NT 6.1; WOW64; rv:40.0) Gecko/20100101 Firefox/40.1");
            // Scrollbars are drawn over the content and fade out, and the vertical bar is turned
            // off, so the panel shows no permanent scrollbar.
            codeR.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            codeR.setScrollbarFadingEnabled(true);
            codeR.setVerticalScrollBarEnabled(false);
            codeR.setSelected(false);

            // JavaScript and DOM storage are turned on for the code page, while all zoom is turned
            // off so the panel keeps a fixed scale.
            WebSettings webSettingsC = codeR.getSettings();
            webSettingsC.setJavaScriptEnabled(true);
            webSettingsC.setDomStorageEnabled(true);
            webSettingsC.setLoadWithOverviewMode(true);
            webSettingsC.setBuiltInZoomControls(false);
            webSettingsC.setDisplayZoomControls(false);
            webSettingsC.setSupportZoom(false);
            webSettingsC.setDefaultTextEncodingName("utf-8");
            // loadUrl only starts the asynchronous load; requestFocus then sends key input to the
            // panel even while it is still hidden.
            codeR.loadUrl(getUrl);
            codeR.requestFocus();

        }else {
            // Only a toast is shown; the code button is still wired below and opens an empty panel
            // in this case.
            Toast.makeText(this, "Something Went Wrong in Coder !", Toast.LENGTH_SHORT).show();
        }
        /* Code Enter a part end*/

        /*start Progress Bar*/
        progressDialog = new ProgressDialog(MainActivity2.this);
        // show() runs before setContentView because this dialog installs its own default layout
        // when first shown; the custom loading layout set afterwards replaces it instead of being
        // overwritten.
        progressDialog.show();
        progressDialog.setContentView(R.layout.loading_dialog);
        // Wrap-content size and a transparent window background leave only the loading layout's
        // own drawing visible.
        progressDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Neither an outside tap nor the back key closes the dialog, so only the dismiss calls in
        // the content branches or in onDestroy remove it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        /*Internet check pop up*/
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().
                getSystemService(Context.CONNECTIVITY_SERVICE);

        // Built unconditionally so that onDestroy always has a dialog to dismiss, even though it
        // is shown only when offline.
        dialog = new Dialog(MainActivity2.this);

       /*toast layout dialog*/
        dialog.setContentView(R.layout.toast_layout);
        // Outside taps do not close this dialog; the back key does, so the screen stays usable
        // offline.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        // Wrap-content size, a transparent background and the platform dialog animation make the
        // toast layout appear as a floating card.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = android.R.style.Animation_Dialog;

        /*Check network if not connect really, then show this dialog pop up*/
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork == null) {
            dialog.show();
        }

        /*catch the data sent with the intent*/
        String item = getIntent().getStringExtra("item");
        // These locals are final because the download listener below captures setDownloadLink
        // after onCreate has returned.
        final String id = getIntent().getStringExtra("idsend");
        final String image = getIntent().getStringExtra("imagesend");
        final String nameS = getIntent().getStringExtra("namesend");
        // The title first gets the "namesend" extra, and the "java" branch later replaces it with
        // the id.
        name.setText(nameS);
        subtitle.setText(getIntent().getStringExtra("subtitlesend"));
        // Captured by the download click listener; whatever value the intent carried is what the
        // button opens.
        final String setDownloadLink = getIntent().getStringExtra("linksend");
        String description = getIntent().getStringExtra("descriptionsend");

        /*Html file show in web view*/
        if (nameS != null) {
            // The "namesend" extra decides the branch: when it is present, the description is
            // shown and the "item" extra is never read. Picasso loads the image into the view
            // asynchronously.
            Picasso.get().load(image).into(imageView);
            webView.setWebChromeClient(new WebChromeClient());
            // The description is treated as a complete HTML string; with a null base URL, relative
            // links in it have no real origin to resolve against.
            webView.loadDataWithBaseURL(null, description, "text/html", "utf-8", null);

            // Pinch zoom is allowed without on-screen zoom buttons, while JavaScript and DOM
            // storage stay enabled for the description's scripts.
            WebSettings webSettings = webView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);
            webSettings.setSupportZoom(true);

            webSettings.setDefaultTextEncodingName("utf-8");
            webView.getSettings().setBuiltInZoomControls(true);
            webView.getSettings().setDisplayZoomControls(false);
            // The application cache is turned off, so pages in this view are not kept in that
            // cache.
            webView.getSettings().setAppCacheEnabled(false);
            // Any pending long press is cancelled, and long clicks and their haptic feedback are
            // disabled on the description view.
            webView.cancelLongPress();
            webView.setLongClickable(false);
            webView.setHapticFeedbackEnabled(false);
            // The dialog closes right after the load is started, not when the page finishes
            // rendering.
            progressDialog.dismiss();

        } else if (item.equalsIgnoreCase("java")) {
            // The progress dialog closes before a page is chosen, so an id that matches no title
            // leaves an empty WebView with nothing loading.
            progressDialog.dismiss();
            // The header title shows the id itself, which is the same string the chain below
            // compares against.
            name.setText(id);
            // Each branch tests the id against one fixed title with equalsIgnoreCase and loads one
            // bundled HTML page; the first match wins, and since there is no final else, an
            // unmatched id loads nothing.
            if (id.equalsIgnoreCase("\u099c\u09be\u09ad\u09be\u09b8\u09cd\u0995\u09cd\u09b0\u09bf\u09aa\u09cd\u099f \u09ad\u09c2\u09ae\u09bf\u0995\u09be")) {
                webView.setWebChromeClient(new WebChromeClient());
                webView.loadUrl("file:///android_asset/java_intro.html");
            } else if (id.equalsIgnoreCase("\u099c\u09be\u09ad\u09be\u09b8\u09cd\u0995\u09cd\u09b0\u09bf\u09aa\u09cd\u099f \u0995\u09bf\u09ad\u09be\u09ac\u09c7 \u09b2\u09bf\u0996\u09a4\u09c7 \u09b9\u09df")) {
                webView.setWebChromeClient(new WebChromeClient());
                webView.loadUrl("file:///android_asset/Javascript_Syntax.html");
            } else if (id.equalsIgnoreCase("\u099c\u09be\u09ad\u09be\u09b8\u09cd\u0995\u09cd\u09b0\u09bf\u09aa\u09cd\u099f \u09b8\u0995\u09cd\u09b0\u09bf\u09df \u0995\u09b0\u09be")) {
                webView.setWebChromeClient(new WebChromeClient());
                webView.loadUrl("file:///android_asset/JavaScript_Enable.html");
            } else if (id.equalsIgnoreCase("\u099c\u09be\u09ad\u09be\u09b8\u09cd\u0995\u09cd\u09b0\u09bf\u09aa\u09cd\u099f \u0995\u09cb\u09a1 \u0995\u09cb\u09a5\u09be\u09df \u09a5\u09be\u0995\u09ac\u09c7")) {
                webView.setWebChromeClient(new WebChromeClient());
                webView.loadUrl("file:///android_asset/Javascript_Code.html");
            } else if (id.equalsIgnoreCase("\u098f\u0995\u09cd\u09b8\u099f\u09be\u09b0\u09cd\u09a8\u09be\u09b2 \u099c\u09be\u09ad\u09be\u09b8\u09cd\u0995\u09cd\u09b0\u09bf\u09aa\u09cd\u099f")) {
                webView.setWebChromeClient(new WebChromeClient());
                webView.loadUrl("file:///android_asset/External_JavaScript.html");
            } else if (id.equalsIgnoreCase("\u099c\u09be\u09ad\u09be\u09b8\u09cd\u0995\u09cd\u09b0\u09bf\u09aa\u09cd\u099f \u09ad\u09c7\u09b0\u09bf\u09df\u09c7\u09ac\u09b2")) {
                webView.setWebChromeClient(new WebChromeClient());
                webView.loadUrl("file:///android_asset/JavaScript_Variable.html");
            } else if (id.equalsIgnoreCase("\u099c\u09be\u09ad\u09be\u09b8\u09cd\u0995\u09cd\u09b0\u09bf\u09aa\u09cd\u099f \u0985\u09aa\u09be\u09b0\u09c7\u099f\u09b0")) {
                webView.setWebChromeClient(new WebChromeClient());
                webView.loadUrl("file:///android_asset/JavaScript_Operator.html");
            } else if (id.equalsIgnoreCase("\u099c\u09be\u09ad\u09be\u09b8\u09cd\u0995\u09cd\u09b0\u09bf\u09aa\u09cd\u099f \u09ab\u09be\u0982\u09b6\u09a8")) {
                webView.setWebChromeClient(new WebChromeClient());
                webView.loadUrl("file:///android_asset/JavaScript_Function.html");
            } else if (id.equalsIgnoreCase("\u099c\u09be\u09ad\u09be\u09b8\u09cd\u0995\u09cd\u09b0\u09bf\u09aa\u09cd\u099f \u0987\u09ad\u09c7\u09a8\u09cd\u099f")) {
                webView.setWebChromeClient(new WebChromeClient());
                webView.loadUrl("file:///android_asset/JavaScript_Event.html");
            } else if (id.equalsIgnoreCase("\u099c\u09be\u09ad\u09be\u09b8\u09cd\u0995\u09cd\u09b0\u09bf\u09aa\u09cd\u099f \u09b8\u09cd\u099f\u09c7\u099f\u09ae\u09c7\u09a8\u09cd\u099f")) {
                webView.setWebChromeClient(new WebChromeClient());
                webView.loadUrl("file:///android_asset/JavaScript_Statement.html");
            } else if (id.equalsIgnoreCase("\u099c\u09be\u09ad\u09be\u09b8\u09cd\u0995\u09cd\u09b0\u09bf\u09aa\u09cd\u099f if \u09b8\u09cd\u099f\u09c7\u099f\u09ae\u09c7\u09a8\u09cd\u099f")) {
                webView.setWebChromeClient(new WebChromeClient());
                // equalsIgnoreCase folds case only for letters that have case, so the ASCII word
                // in this title matches in any case while the other characters must match exactly.
                webView.loadUrl("file:///android_asset/JavaScript_If.html");
            } else if (id.equalsIgnoreCase("\u099c\u09be\u09ad\u09be\u09b8\u09cd\u0995\u09cd\u09b0\u09bf\u09aa\u09cd\u099f else if \u09b8\u09cd\u099f\u09c7\u099f\u09ae\u09c7\u09a8\u09cd\u099f")) {
                webView.setWebChromeClient(new WebChromeClient());
                webView.loadUrl("file:///android_asset/JavaScript_Else_If.html");
            } else if (id.equalsIgnoreCase("\u099c\u09be\u09ad\u09be\u09b8\u09cd\u0995\u09cd\u09b0\u09bf\u09aa\u09cd\u099f \u09b9\u09cb\u09df\u09be\u0987\u09b2 \u09b2\u09c1\u09aa")) {
                webView.setWebChromeClient(new WebChromeClient());
                webView.loadUrl("file:///android_asset/JavaScript_While.html");
            } else if (id.equalsIgnoreCase("\u099c\u09be\u09ad\u09be\u09b8\u09cd\u0995\u09cd\u09b0\u09bf\u09aa\u09cd\u099f \u09ab\u09b0 \u09b2\u09c1\u09aa")) {
                webView.setWebChromeClient(new WebChromeClient());
                webView.loadUrl("file:///android_asset/JavaScript_For.html");
            } else if (id.equalsIgnoreCase("\u099c\u09be\u09ad\u09be\u09b8\u09cd\u0995\u09cd\u09b0\u09bf\u09aa\u09cd\u099f \u09ae\u09a8\u09cd\u09a4\u09ac\u09cd\u09af")) {
                webView.setWebChromeClient(new WebChromeClient());
                webView.loadUrl("file:///android_asset/javaScript_comments.html");
            } else if (id.equalsIgnoreCase("\u099c\u09be\u09ad\u09be\u09b8\u09cd\u0995\u09cd\u09b0\u09bf\u09aa\u09cd\u099f \u0985\u09cd\u09af\u09be\u09b0\u09c7")) {
                webView.setWebChromeClient(new WebChromeClient());
                // Asset file names differ in case and prefix across branches, and asset lookup is
                // case-sensitive, so each path must match its file exactly.
                webView.loadUrl("file:///android_asset/java_array.html");
            } else if (id.equalsIgnoreCase("\u0985\u09cd\u09af\u09be\u09b0\u09c7 \u0985\u09ac\u099c\u09c7\u0995\u09cd\u099f\u09c7\u09b0 length \u09aa\u09cd\u09b0\u09c7\u09be\u09aa\u09be\u09b0\u09cd\u099f\u09bf")) {
                webView.setWebChromeClient(new WebChromeClient());
                webView.loadUrl("file:///android_asset/java_array_length.html");
            } else if (id.equalsIgnoreCase("\u0985\u09cd\u09af\u09be\u09b0\u09c7 \u09aa\u09cd\u09b0\u09b8\u09c7\u09b8\u09bf\u0982 \u098f\u09b0 \u09ac\u09bf\u09ad\u09bf\u09a8\u09cd\u09a8 \u09ae\u09c7\u09a5\u09a1")) {
                webView.setWebChromeClient(new WebChromeClient());
                webView.loadUrl("file:///android_asset/java_array_processing.html");
            } else if (id.equalsIgnoreCase("\u099c\u09be\u09ad\u09be\u09b8\u09cd\u0995\u09cd\u09b0\u09bf\u09aa\u09cd\u099f \u098f\u09b2\u09be\u09b0\u09cd\u099f \u09ab\u09be\u09b6\u09a8")) {
                webView.setWebChromeClient(new WebChromeClient());
                webView.loadUrl("file:///android_asset/java_alart_function.html");
            } else if (id.equalsIgnoreCase("\u099c\u09be\u09ad\u09be\u09b8\u09cd\u0995\u09cd\u09b0\u09bf\u09aa\u09cd\u099f \u0995\u09a8\u09ab\u09be\u09b0\u09cd\u09ae \u09ab\u09be\u0982\u09b6\u09a8")) {
                webView.setWebChromeClient(new WebChromeClient());
                webView.loadUrl("file:///android_asset/java_confirm_function.html");
            } else if (id.equalsIgnoreCase("\u099c\u09be\u09ad\u09be\u09b8\u09cd\u0995\u09cd\u09b0\u09bf\u09aa\u09cd\u099f \u09aa\u09cd\u09b0\u09ae\u09cd\u09aa\u099f")) {
                webView.setWebChromeClient(new WebChromeClient());
                webView.loadUrl("file:///android_asset/java_promt.html");
            } else if (id.equalsIgnoreCase("\u099c\u09be\u09ad\u09be\u09b8\u09cd\u0995\u09cd\u09b0\u09bf\u09aa\u09cd\u099f \u09aa\u09cd\u09b0\u09bf\u09a8\u09cd\u099f \u09ab\u09be\u0982\u09b6\u09a8")) {
                webView.setWebChromeClient(new WebChromeClient());
                webView.loadUrl("file:///android_asset/java_print.html");
            } else if (id.equalsIgnoreCase("\u099c\u09be\u09ad\u09be\u09b8\u09cd\u0995\u09cd\u09b0\u09bf\u09aa\u09cd\u099f \u09aa\u09c2\u09a8:\u09a8\u09bf\u09b0\u09cd\u09a6\u09c7\u09b6 \u09ac\u09be \u09b0\u09bf\u09a1\u09be\u0987\u09b0\u09c7\u0995\u09cd\u099f")) {
                webView.setWebChromeClient(new WebChromeClient());
                webView.loadUrl("file:///android_asset/java_redirect.html");
            } else if (id.equalsIgnoreCase("\u099c\u09be\u09ad\u09be\u09b8\u09cd\u0995\u09cd\u09b0\u09bf\u09aa\u09cd\u099f \u09aa\u09aa \u0986\u09aa \u0989\u0987\u09a8\u09cd\u09a1\u09cb")) {
                webView.setWebChromeClient(new WebChromeClient());
                webView.loadUrl("file:///android_asset/java_popup.html");
            } else if (id.equalsIgnoreCase("\u099c\u09be\u09ad\u09be\u09b8\u09cd\u0995\u09cd\u09b0\u09bf\u09aa\u09cd\u099f \u09a4\u09be\u09b0\u09bf\u0996")) {
                webView.setWebChromeClient(new WebChromeClient());
                webView.loadUrl("file:///android_asset/java_date.html");
            } else if (id.equalsIgnoreCase("\u099c\u09be\u09ad\u09be\u09b8\u09cd\u0995\u09cd\u09b0\u09bf\u09aa\u09cd\u099f \u09ab\u09b0\u09cd\u09ae \u09ad\u09c7\u09b2\u09bf\u09a1\u09c7\u09b6\u09a8")) {
                webView.setWebChromeClient(new WebChromeClient());
                webView.loadUrl("file:///android_asset/java_form.html");
            } else if (id.equalsIgnoreCase("\u099c\u09be\u09ad\u09be\u09b8\u09cd\u0995\u09cd\u09b0\u09bf\u09aa\u09cd\u099f \u09b8\u09cd\u099f\u09cd\u09b0\u09bf\u0982 \u09ab\u09be\u0982\u09b6\u09a8")) {
                webView.setWebChromeClient(new WebChromeClient());
                webView.loadUrl("file:///android_asset/java_string_func.html");
            } else if (id.equalsIgnoreCase("\u099c\u09be\u09ad\u09be\u09b8\u09cd\u0995\u09cd\u09b0\u09bf\u09aa\u09cd\u099f \u09b8\u09cd\u099f\u09cd\u09b0\u09bf\u0982 \u09b2\u09c7\u0982\u09a5 \u09ac\u09be \u09a6\u09c8\u09b0\u09cd\u0998\u09cd\u09af")) {
                webView.setWebChromeClient(new WebChromeClient());
                webView.loadUrl("file:///android_asset/java_string_length.html");
            } else if (id.equalsIgnoreCase("\u099c\u09be\u09ad\u09be\u09b8\u09cd\u0995\u09cd\u09b0\u09bf\u09aa\u09cd\u099f \u09b8\u09cd\u099f\u09cd\u09b0\u09bf\u0982 \u09b8\u09cd\u09aa\u09cd\u09b2\u09bf\u099f \u09ab\u09be\u0982\u09b6\u09a8")) {
                webView.setWebChromeClient(new WebChromeClient());
                webView.loadUrl("file:///android_asset/java_string_split.html");
            } else if (id.equalsIgnoreCase("\u099c\u09be\u09ad\u09be\u09b8\u09cd\u0995\u09cd\u09b0\u09bf\u09aa\u09cd\u099f \u09b8\u09cd\u099f\u09cd\u09b0\u09bf\u0982 \u0985\u09a8\u09c1\u09b8\u09a8\u09cd\u09a7\u09be\u09a8")) {
                webView.setWebChromeClient(new WebChromeClient());
                webView.loadUrl("file:///android_asset/java_string_search.html");
            } else if (id.equalsIgnoreCase("\u099c\u09be\u09ad\u09be\u09b8\u09cd\u0995\u09cd\u09b0\u09bf\u09aa\u09cd\u099f \u09b8\u09cd\u099f\u09cd\u09b0\u09bf\u0982 \u09b0\u09bf\u09aa\u09cd\u09b2\u09c7\u09b8")) {
                webView.setWebChromeClient(new WebChromeClient());
                webView.loadUrl("file:///android_asset/java_string_replace.html");
            } else if (id.equalsIgnoreCase("\u099c\u09be\u09ad\u09be\u09b8\u09cd\u0995\u09cd\u09b0\u09bf\u09aa\u09cd\u099f \u09b8\u09cd\u099f\u09cd\u09b0\u09bf\u0982 \u0987\u09a8\u09a1\u09c7\u0995\u09cd\u09b8\u0985\u09ab \u09ab\u09be\u0982\u09b6\u09a8")) {
                webView.setWebChromeClient(new WebChromeClient());
                webView.loadUrl("file:///android_asset/java_string_indexof.html");
            } else if (id.equalsIgnoreCase("\u099c\u09be\u09ad\u09be\u09b8\u09cd\u0995\u09cd\u09b0\u09bf\u09aa\u09cd\u099f \u0997\u09c7\u099f \u098f\u09b2\u09bf\u09ae\u09c7\u09a8\u09cd\u099f \u09ac\u09be\u0987 \u0986\u0987\u09a1\u09bf")) {
                webView.setWebChromeClient(new WebChromeClient());
                webView.loadUrl("file:///android_asset/java_get_element.html");
            } else if (id.equalsIgnoreCase("\u099c\u09be\u09ad\u09be\u09b8\u09cd\u0995\u09cd\u09b0\u09bf\u09aa\u09cd\u099f \u0987\u09a8\u09be\u09b0 \u098f\u0987\u099a\u099f\u09bf\u098f\u09ae\u098f\u09b2")) {
                webView.setWebChromeClient(new WebChromeClient());
                webView.loadUrl("file:///android_asset/java_inner.html");
            } else if (id.equalsIgnoreCase("\u099c\u09be\u09ad\u09be\u09b8\u09cd\u0995\u09cd\u09b0\u09bf\u09aa\u09cd\u099f\u09c7\u09b0 \u09e7\u09e6 \u099f\u09bf \u09ab\u09be\u0982\u09b6\u09a8")) {
                webView.setWebChromeClient(new WebChromeClient());
                webView.loadUrl("file:///android_asset/java_10.html");
            } else if (id.equalsIgnoreCase("\u099c\u09be\u09ad\u09be\u09b8\u09cd\u0995\u09cd\u09b0\u09bf\u09aa\u09cd\u099f setTimeout() \u09ab\u09be\u0982\u09b6\u09a8")) {
                webView.setWebChromeClient(new WebChromeClient());
                webView.loadUrl("file:///android_asset/java_set_time.html");
            }

        }

        /*Download button click and open a url*/
        download_btn.setOnClickListener(new View.OnClickListener() {
            // ACTION_VIEW hands the parsed link to whatever app handles it; only
            // ActivityNotFoundException, raised when no such app exists, is caught and turned into
            // a toast.
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(setDownloadLink)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(MainActivity2.this, "Something want wrong, Please try later !", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Closing the panel restores the content layout, shows and re-enables the open button, and
        // hides and disables the close button, so only one of the two buttons is usable at a time.
        codeExit_editor_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linear_Content_Layout.setVisibility(View.VISIBLE);
                code_editor_btn.setVisibility(View.VISIBLE);
                code_editor_btn.setEnabled(true);
                codeExit_editor_btn.setVisibility(View.GONE);
                codeExit_editor_btn.setEnabled(false);
                webView_layout.setVisibility(View.GONE);
            }
        });
        // Opening the panel starts fade2 on the panel and the close button just before they become
        // visible; the open button is only disabled, so it stays on screen.
        code_editor_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView_layout.startAnimation(fade2);
                codeExit_editor_btn.startAnimation(fade2);
                webView_layout.setVisibility(View.VISIBLE);
                linear_Content_Layout.setVisibility(View.GONE);
                code_editor_btn.setEnabled(false);
                codeExit_editor_btn.setVisibility(View.VISIBLE);
                codeExit_editor_btn.setEnabled(true);
            }
        });

        /* Facebook ad ......start */

        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        /* Facebook Interstitial ad *******start  ~~~~~~~~~~~*/
        // Instantiate an InterstitialAd object.
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");

        // Every callback only logs except onAdLoaded, which shows the ad as soon as loading
        // completes, while the user is already on this screen.
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(TAG, "Interstitial ad dismissed.");

            }
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            // interstitialAd is read from the field here, which is why it has to be assigned
            // before loadAd is called below.
            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(TAG, "Interstitial ad impression logged!");
            }
        };

        // loadAd is asynchronous; the listener attached through the load config receives
        // onAdLoaded or onError later on the callback path.
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
        // ~~~~~~~~~~~~  Facebook Interstitial ad ******* end  ~~~~~~~~~~~~~~
    }
    @Override
    protected void onDestroy() {
        // Both ad objects are destroyed and both dialogs closed before super.onDestroy() so they
        // release their resources while the activity is still valid. The null checks cover an
        // onCreate that ended before they were created.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }



    /**
     * After the default back handling, finish() ends the activity, which leads to onDestroy above,
     * where the dialogs are dismissed and both ads destroyed.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

}
