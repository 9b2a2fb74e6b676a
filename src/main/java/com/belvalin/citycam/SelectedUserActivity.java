/*
 * Shows one camera entry passed in the intent: its details string is split into public fields, the
 * favorite icon and the photo/video buttons are set up, and a JavaScript-enabled WebView loads the
 * photo or video page through CameraWebViewClient behind a progress dialog. Seven floating buttons
 * get click and long-click listeners keyed by index, and a weather fetch starts. Listeners, the
 * web client and the tasks all receive `this` and work on these shared fields. A new interstitial
 * loader is made on each resume and its listener is dropped on pause. WebView state is saved with
 * the instance state and restored only for sources that are not parsed.
 */
package com.belvalin.citycam;

import window.WindowAttributesHelper;

import dialog.AlertDialogBuilder;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import app.base.BaseActivity;
import app.base.DialogParams;
import builders.DialogBuilder;
import app.camera.CameraWebViewClient;
import app.camera.DialogCancelHandler;
import app.camera.SelectedUserAdLoadListener;
import app.camera.SelectedUserClickListener;
import app.camera.SelectedUserLongClickListener;
import app.camera.StatusBarInsetsListener;
import app.camera.UserItem;
import app.camera.WeatherFetchTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import insets.InsetsControllerHelper;

import statusbar.StatusBarHelper;

public class SelectedUserActivity extends BaseActivity {

    // Parsed sources whose parsing callback turns the provider page's network images back on.
    private static final List<String> IMAGES_OFF_SOURCES = Arrays.asList("hlsWea", "BazaNet", "BazaShekNet", "TambCam", "ApsnyGag", "ApsnySuh", "TuapseCam", "TVAlpari", "OnTelecom", "AvkWell", "MlsOnline", "PostLtd");

    /**
     * Static, so one loader serves every instance; onResume replaces it each time, and onPause
     * relies on that having happened first.
     */
    public static InterstitialAdLoader interstitialAdLoader;
    public static InterstitialAd interstitialAd;
    /**
     * Static like the ad fields above, so its value outlives a single activity instance while the
     * process lives.
     */
    public static boolean adsDisabled;
    public static int adCounter;
    public UserItem camera;
    public String cameraSource;
    public String cameraId;
    public String photoUrl;
    public String videoUrl;
    public String mediaType;
    public String mode;
    public String weatherPath;
    public String owner;
    public String siteName;
    public String siteUrl;
    public String phoneLabel;
    public String phone;
    public String address;
    public String streamToken;
    // "No" while the provider page is still to be parsed, "Yes" once that is done.
    public String status;
    /**
     * Holds every value stored in the "favorites" preferences; a camera matches when an entry
     * equals its name, "%" and its details.
     */
    public ArrayList favorites;
    /**
     * Lower-case "yes"/"no", unlike the capitalised values of status.
     */
    public String favoriteState;
    public AlertDialog progressDialog;
    public AlertDialogBuilder loadingDialogBuilder;
    public WebView webView;
    public String primaryText;
    public String secondaryText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_user);
        // The extra must be present; if it is missing, setTitle fails on a null camera.
        camera = (UserItem) getIntent().getSerializableExtra("data");
        setTitle(camera.name);
        // A limit of -1 keeps trailing empty fields, so "a|b||" yields four entries, not two;
        // fewer than twelve fields makes params[11] throw.
        String[] params = camera.details.split("\\|", -1);
        cameraSource = params[0];
        cameraId = params[1];
        photoUrl = params[2];
        videoUrl = params[3];
        mediaType = params[4];
        // Both fields take field 4; mode is the one compared with "Foto" below.
        mode = params[4];
        weatherPath = params[5];
        owner = params[6];
        siteName = params[7];
        siteUrl = params[8];
        phoneLabel = params[9];
        phone = params[10];
        address = params[11];
        status = "No";
        favorites = new ArrayList<>(getSharedPreferences("favorites", 0).getAll().values());
        // For example, name "Park" with details "S|1|..." is looked up as "Park%S|1|...".
        favoriteState = favorites.contains(camera.name + "%" + camera.details) ? "yes" : "no";
        if (favoriteState.equals("yes")) {
            ((FloatingActionButton) findViewById(R.id.floatingFav)).setImageResource(R.drawable.ic_baseline_favorite_24);
        }
        // Any mode but "Foto", in any case, swaps the video button to the image icon and hides
        // floatingScreen.
        if (!mode.equalsIgnoreCase("Foto")) {
            ((FloatingActionButton) findViewById(R.id.floatingVideo)).setImageResource(R.drawable.ic_outline_image_24);
            findViewById(R.id.floatingScreen).setVisibility(View.GONE);
        }
        findViewById(R.id.root).setOnApplyWindowInsetsListener(new StatusBarInsetsListener(this));
        progressDialog = getLoadingView().create();
        // Cancelling the dialog goes to DialogCancelHandler with code 0.
        progressDialog.setOnCancelListener(new DialogCancelHandler(0, this));
        progressDialog.show();
        webView = findViewById(R.id.webView1);
        webView.getSettings().setJavaScriptEnabled(true);
        // A provider page is only read for its stream links, so its network images stay off until
        // the parsing callback turns them on.
        if (IMAGES_OFF_SOURCES.contains(cameraSource)) {
            webView.getSettings().setLoadsImagesAutomatically(false);
            webView.getSettings().setBlockNetworkImage(true);
        }
        // The client gets the saved bundle and the split fields, so parsed sources can restore
        // state themselves after the provider page.
        webView.setWebViewClient(new CameraWebViewClient(this, savedInstanceState, params));
        // The sources CameraWebViewClient parses: these restore a saved page in the parsing
        // callback, after their provider page.
        boolean parsed = cameraSource.startsWith("UN") || cameraSource.equals("Vsosnovo") || cameraSource.equals("TrinetSim") || IMAGES_OFF_SOURCES.contains(cameraSource);
        // For example, source "UN5" with saved state still loads its URL fresh, while any unparsed
        // source with saved state skips loading and restores the WebView instead.
        if (savedInstanceState != null && !parsed) {
            webView.restoreState(savedInstanceState);
        } else {
            // With no saved state, every source loads here: photoUrl when mode is "Foto",
            // otherwise videoUrl.
            webView.loadUrl(mode.equalsIgnoreCase("Foto") ? photoUrl : videoUrl);
        }
        // Array order is the index each click listener receives, so reordering these ids changes
        // which action each button runs.
        int[] buttons = {R.id.floatingWeather, R.id.floatingRefresh, R.id.floatingFav, R.id.floatingLand, R.id.floatingScreen, R.id.floatingVideo, R.id.floatingInfo};
        for (int i = 0; i < buttons.length; i++) {
            View button = findViewById(buttons[i]);
            button.setOnClickListener(new SelectedUserClickListener(this, i));
            // The long-press hints start at the refresh button; the weather button has the last.
            button.setOnLongClickListener(new SelectedUserLongClickListener(this, i == 0 ? 6 : i - 1));
        }
        // Runs in the background with weatherPath as its only argument and tag 0.
        new WeatherFetchTask(this, 0).execute(new String[] {weatherPath});
    }

    // Image loading is turned back on, so a page whose stream was not found shows whole.
    public static void resetWebView(WebView view) {
        view.getSettings().setLoadsImagesAutomatically(true);
        view.getSettings().setBlockNetworkImage(false);
    }

    public static void showLoadError(WebView view) {
        // Replaces whatever page is showing with the error page bundled in the app's assets.
        view.loadUrl("file:///android_asset/error.html");
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Detaching the listener keeps ad callbacks from reaching a paused activity; onResume
        // attaches a fresh one.
        interstitialAdLoader.setAdLoadListener(null);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked; 0 is PackageManager.PERMISSION_GRANTED, and an empty
        // array from a cancelled request counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == 0) {
            ((FloatingActionButton) findViewById(R.id.floatingScreen)).performClick();
        } else {
            // Duration 1 is Toast.LENGTH_LONG.
            Toast.makeText(this, "Отказано в доступе к хранилищу устройства.", 1).show();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        interstitialAdLoader = new InterstitialAdLoader(this);
        interstitialAdLoader.setAdLoadListener(new SelectedUserAdLoadListener(this, 1));
        SharedPreferences sharedPreferences = getSharedPreferences("settings", 0);
        // A missing key or a false value both leave the window as it is.
        if (sharedPreferences.contains("fullscreen_mode") && sharedPreferences.getBoolean("fullscreen_mode", false)) {
            getResources().getConfiguration();
            enterFullscreen();
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The saved WebView state is what onCreate restores for unparsed sources.
        this.webView.saveState(bundle);
    }

    public final void enterFullscreen() {
        View decorView = getWindow().getDecorView();
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController insetsController = decorView.getWindowInsetsController();
            // When the decor view has no controller, the method returns before hiding bars or
            // styling the status bar.
            if (insetsController == null) {
                return;
            }
            InsetsControllerHelper.prepareController(insetsController);
            insetsController.hide(WindowInsets.Type.systemBars());
            WindowAttributesHelper.applyCutoutMode(getWindow().getAttributes());
        } else {
            // Immersive sticky mode with hidden status and navigation bars
            decorView.setSystemUiVisibility(5894);
        }
        // Reached on older releases and on API 30+ whenever a controller was found.
        StatusBarHelper.applyStatusBarStyle(getWindow(), false);
    }

    public final DialogBuilder getLoadingView() {
        // Built once per activity and reused, so repeated calls return the same builder and
        // spinner.
        if (loadingDialogBuilder == null) {
            loadingDialogBuilder = new AlertDialogBuilder(this);
            CircularProgressIndicator progressIndicatorView = new CircularProgressIndicator(this);
            // Size and padding are in pixels, so the spinner's on-screen size varies with display
            // density.
            progressIndicatorView.setIndicatorSize(300);
            progressIndicatorView.setIndeterminate(true);
            progressIndicatorView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            progressIndicatorView.setPadding(60, 0, 60, 0);
            ((DialogParams) loadingDialogBuilder.params).customView = progressIndicatorView;
        }
        return loadingDialogBuilder;
    }
}
