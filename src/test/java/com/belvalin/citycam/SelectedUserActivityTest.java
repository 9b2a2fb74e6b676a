/*
 * Robolectric tests that drive the camera screen through its floating buttons, its WebView client,
 * its dialogs and its ad counter, checking the loaded URLs, toasts, icons, preferences and started
 * intents. Each test opens a fresh activity from a camera built for a source key, clicks a button,
 * then idles the main looper so posted work has run before asserting. The favourites and settings
 * preferences live on within one test, so a second activity opened later sees what the first one
 * saved. The static ad fields are reset before every test.
 */
package com.belvalin.citycam;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import app.camera.SelectedUserAdLoadListener;

@RunWith(RobolectricTestRunner.class)
public class SelectedUserActivityTest {
    private static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";

    @BeforeClass
    public static void serveWeb() throws IOException {
        // Runs once before any test in this class, ahead of every activity opened here.
        TestSupport.serveWeb();
    }

    @Before
    public void resetAds() {
        // These fields are static, so without this reset the action count and a loaded ad would
        // carry from one test into the next and shift when the interstitial test's third action
        // fires.
        SelectedUserActivity.adCounter = 0;
        SelectedUserActivity.interstitialAd = null;
    }

    private static SelectedUserActivity open(String source) throws IOException {
        // The camera is built from a source key such as "Web|red-square", and the activity is
        // taken from the returned controller.
        return TestSupport.open(TestSupport.camera(source)).get();
    }

    private static void click(SelectedUserActivity activity, int id) {
        activity.findViewById(id).performClick();
        // A click can post its work, such as toasts, page loads and started intents, so the looper
        // is drained before any assertion looks at the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int icon(SelectedUserActivity activity, int id) {
        // Reports which drawable resource the button was last given, so tests can check icon
        // changes without comparing bitmaps.
        return shadowOf(((FloatingActionButton) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static boolean fullscreen(SelectedUserActivity activity) {
        WindowInsetsController controller = activity.getWindow().getDecorView().getWindowInsetsController();
        // Both conditions must hold: bars shown only by swipe and the short-edge cutout mode;
        // clearing either one makes this false.
        return controller.getSystemBarsBehavior() == WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                && activity.getWindow().getAttributes().layoutInDisplayCutoutMode == WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
    }

    @Test
    public void openingLoadsTheStartModeUnderASpinnerThatClosesTheScreenWhenCancelled() throws IOException {
        // This camera opens in video mode: the player asset gets the stream and autoplay, the
        // screenshot button is hidden and the mode button offers the image icon.
        SelectedUserActivity activity = open("Web|red-square");
        assertEquals("file:///android_asset/player.html?file=https://moscow.cams.example/live/red-square.m3u8&autoplay=1", shadowOf(activity.webView).getLastLoadedUrl());
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
        assertFalse(activity.webView.getSettings().getBlockNetworkImage());
        assertEquals(View.GONE, activity.findViewById(R.id.floatingScreen).getVisibility());
        assertEquals(R.drawable.ic_outline_image_24, icon(activity, R.id.floatingVideo));
        assertTrue(activity.progressDialog.isShowing());
        // Cancelling the loading dialog finishes the whole screen, not just the load.
        activity.progressDialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        // A provider-page source starts with network images blocked, unlike the plain web camera
        // above.
        assertTrue(open("TambCam").webView.getSettings().getBlockNetworkImage());
    }

    @Test
    public void recreatingAPlainCameraRestoresItsPage() throws IOException {
        ActivityController<SelectedUserActivity> controller = TestSupport.open(TestSupport.camera("Web|salavat-square"));
        // The pushed entry stands in for the page the user reached; recreate must bring it back
        // from saved state rather than reload the start URL.
        shadowOf(controller.get().webView).pushEntryToHistory("https://ufa.cams.example/live/zoomed.jpg");
        controller.recreate();
        SelectedUserActivity activity = controller.get();
        assertEquals("https://ufa.cams.example/live/zoomed.jpg", activity.webView.getUrl());
    }

    @Test
    public void weatherButtonOpensTheCityWeatherPage() throws IOException {
        SelectedUserActivity activity = open("Web|red-square");
        click(activity, R.id.floatingWeather);
        assertEquals("https://meteo-tv.ru/rossiya/moskva/moskva/weather/", shadowOf(activity).getNextStartedActivity().getDataString());
        // A different source maps to a page under a different region path, and the intent is a
        // plain ACTION_VIEW with that page as its data.
        activity = open("ApsnyGag");
        click(activity, R.id.floatingWeather);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://meteo-tv.ru/abkhaziya/gagra/weather/", intent.getDataString());
    }

    @Test
    public void refreshButtonReloadsThePage() throws IOException {
        SelectedUserActivity activity = open("Web|red-square");
        click(activity, R.id.floatingRefresh);
        assertEquals(1, shadowOf(activity.webView).getReloadInvocations());
    }

    @Test
    public void favouriteButtonAddsAndRemovesTheCamera() throws IOException {
        SelectedUserActivity activity = open("Web|red-square");
        // The stored value joins the camera name and details with a percent sign, and the first
        // favourite goes under key Fav0.
        String entry = activity.camera.name + "%" + activity.camera.details;
        click(activity, R.id.floatingFav);
        assertEquals(entry, activity.getSharedPreferences("favorites", 0).getString("Fav0", null));
        assertEquals("Добаленно в избранное", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_baseline_favorite_24, icon(activity, R.id.floatingFav));
        // A second activity for the same camera reads the saved entry, so it starts in the
        // favourite state with the filled icon.
        SelectedUserActivity again = open("Web|red-square");
        assertEquals("yes", again.favoriteState);
        assertEquals(R.drawable.ic_baseline_favorite_24, icon(again, R.id.floatingFav));
        click(again, R.id.floatingFav);
        // Removing the only favourite leaves the preferences file with no keys at all.
        assertTrue(again.getSharedPreferences("favorites", 0).getAll().isEmpty());
        assertEquals("Удалено из избранного", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_baseline_favorite_border_24, icon(again, R.id.floatingFav));
    }

    @Test
    public void orientationButtonTurnsToLandscapeAndBack() throws IOException {
        SelectedUserActivity activity = open("Web|red-square");
        click(activity, R.id.floatingLand);
        // The first click requests landscape and swaps to the exit icon.
        assertEquals(6, activity.getRequestedOrientation());
        assertEquals(R.drawable.ic_baseline_fullscreen_exit_24, icon(activity, R.id.floatingLand));
        // The second click is decided by the current configuration, so the qualifiers are switched
        // to landscape first; otherwise it would request landscape again.
        RuntimeEnvironment.setQualifiers("+land");
        click(activity, R.id.floatingLand);
        assertEquals(1, activity.getRequestedOrientation());
        assertEquals(R.drawable.ic_baseline_fullscreen_24, icon(activity, R.id.floatingLand));
    }

    @Test
    public void screenshotButtonAsksForStorageThenDownloadsThePicture() throws IOException {
        // This camera starts in photo mode, where the screenshot button is shown.
        SelectedUserActivity activity = open("Web|salavat-square");
        click(activity, R.id.floatingScreen);
        // The click only asks for storage permission; nothing is downloaded until the result
        // arrives.
        assertArrayEquals(new String[] {STORAGE}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // -1 is PackageManager.PERMISSION_DENIED, so a denial toast and no download follow.
        activity.onRequestPermissionsResult(1, new String[] {STORAGE}, new int[] {-1});
        assertEquals("Отказано в доступе к хранилищу устройства.", ShadowToast.getTextOfLatestToast());
        // The grant is also recorded on the application, so the permission state matches the
        // result of 0, PackageManager.PERMISSION_GRANTED.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        activity.onRequestPermissionsResult(1, new String[] {STORAGE}, new int[] {0});
        DownloadManager.Request request = shadowOf((DownloadManager) activity.getSystemService("download")).getRequest(0);
        assertEquals("https://ufa.cams.example/live/salavat-square.jpg", shadowOf(request).getUri().toString());
        // The download is the camera's photo, named CAM_ then eight digits, an underscore, six
        // digits and .jpg.
        assertTrue(shadowOf(request).getTitle().toString().matches("CAM_\\d{8}_\\d{6}\\.jpg"));
    }

    @Test
    public void modeButtonSwitchesPhotoAndVideoOrRefusesAMissingMode() throws IOException {
        SelectedUserActivity activity = open("Web|red-square");
        // From video, the first click switches to photo: the image URL is loaded and the
        // screenshot button appears.
        click(activity, R.id.floatingVideo);
        assertEquals("Foto", activity.mode);
        assertEquals("https://moscow.cams.example/live/red-square.jpg", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals("Режим ФОТО", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.floatingScreen).getVisibility());
        assertEquals(R.drawable.ic_outline_videocam_24, icon(activity, R.id.floatingVideo));
        click(activity, R.id.floatingVideo);
        assertEquals("Video", activity.mode);
        assertEquals(activity.videoUrl, shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals("Режим ВИДЕО", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.floatingScreen).getVisibility());
        // Setting the photo URL to "NoMode" marks the photo as missing, so the switch is refused
        // with a toast and the mode stays Video.
        activity.photoUrl = "NoMode";
        click(activity, R.id.floatingVideo);
        assertEquals("Video", activity.mode);
        assertEquals("Режим ФОТО не доступен для этой камеры", ShadowToast.getTextOfLatestToast());
        // The reverse case: a camera with no video stays in Foto and gets the video-unavailable
        // toast.
        activity = open("Web|salavat-square");
        click(activity, R.id.floatingVideo);
        assertEquals("Foto", activity.mode);
        assertEquals("Режим ВИДЕО не доступен для этой камеры", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void infoDialogShowsOwnerLinksAndAddressAndClosingBringsFullscreenBack() throws IOException {
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putBoolean("fullscreen_mode", true).commit();
        SelectedUserActivity activity = open("Web|red-square");
        // The cutout mode is cleared by hand so that fullscreen reads false while the dialog is
        // up, which proves that closing the dialog reapplies it.
        activity.getWindow().getAttributes().layoutInDisplayCutoutMode = 0;
        click(activity, R.id.floatingInfo);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        Spanned message = (Spanned) ((TextView) dialog.findViewById(android.R.id.message)).getText();
        String text = message.toString();
        assertTrue(text.contains("Владелец: Городские камеры Москвы"));
        assertTrue(text.contains("Сайт: moscow.cams.example"));
        assertTrue(text.contains("Тел.: +7 (495) 000-00-00"));
        assertTrue(text.contains("Адрес: Москва, Красная площадь"));
        // The message carries two links in order: the site as an https URL and the phone as a tel:
        // URI holding digits only.
        URLSpan[] links = message.getSpans(0, message.length(), URLSpan.class);
        assertEquals("https://moscow.cams.example/", links[0].getURL());
        assertEquals("tel:+74950000000", links[1].getURL());
        assertFalse(fullscreen(activity));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(fullscreen(activity));
    }

    @Test
    public void longPressesShowTheButtonHints() throws IOException {
        SelectedUserActivity activity = open("Web|red-square");
        // The two arrays pair up by index; each long press must be consumed (return true) and
        // toast "Кнопка " followed by its hint.
        int[] buttons = {R.id.floatingWeather, R.id.floatingRefresh, R.id.floatingFav, R.id.floatingLand, R.id.floatingScreen, R.id.floatingVideo, R.id.floatingInfo};
        String[] hints = {"Информация о погоде", "Обновить", "Добавить/Удалить Избранное", "Альбомный/Портретный режим", "Загрузить скриншот", "Режим ФОТО-ВИДЕО", "Информация о камере"};
        for (int i = 0; i < buttons.length; i++) {
            assertTrue(activity.findViewById(buttons[i]).performLongClick());
            assertEquals("Кнопка " + hints[i], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void listedSitesOpenOutsideAndALoadErrorShowsTheErrorPage() throws IOException {
        SelectedUserActivity activity = open("Web|red-square");
        WebViewClient client = shadowOf(activity.webView).getWebViewClient();
        // Listed social sites are handed to an outside activity and kept out of the WebView, while
        // the provider's own addresses load in place.
        assertTrue(client.shouldOverrideUrlLoading(activity.webView, "https://vk.com/citycams"));
        assertEquals("https://vk.com/citycams", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(client.shouldOverrideUrlLoading(activity.webView, "https://moscow.cams.example/next"));
        // Any load error swaps in the bundled error page.
        client.onReceivedError(activity.webView, -2, "offline", "https://moscow.cams.example/live/red-square.m3u8");
        assertEquals("file:///android_asset/error.html", shadowOf(activity.webView).getLastLoadedUrl());
    }

    @Test
    public void fullscreenIsEnteredOnResumeOnlyWhenSet() throws IOException {
        assertFalse(fullscreen(open("Web|red-square")));
        // The setting is stored before the second open, so only that activity goes fullscreen on
        // resume.
        RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putBoolean("fullscreen_mode", true).commit();
        assertTrue(fullscreen(open("Web|red-square")));
    }

    @Test
    public void everyThirdActionLoadsAndShowsAnInterstitial() throws IOException {
        SelectedUserActivity activity = open("Web|red-square");
        int[] loads = new int[1];
        boolean[] shown = new boolean[1];
        SelectedUserAdLoadListener listener = new SelectedUserAdLoadListener(activity, 1);
        // The fake loader counts loads and at once hands the listener a fake ad that records being
        // shown, so no network is involved.
        SelectedUserActivity.interstitialAdLoader = new InterstitialAdLoader(activity) {
            @Override
            public void loadAd(AdRequestConfiguration configuration) {
                loads[0]++;
                listener.onAdLoaded(new InterstitialAd() {
                    @Override
                    public void show(android.app.Activity shownIn) {
                        shown[0] = true;
                    }
                });
            }
        };
        // With the counter starting at zero, the first two refreshes load nothing and the third
        // triggers exactly one load, which the listener stores in the static field and shows.
        click(activity, R.id.floatingRefresh);
        click(activity, R.id.floatingRefresh);
        assertEquals(0, loads[0]);
        assertNull(SelectedUserActivity.interstitialAd);
        click(activity, R.id.floatingRefresh);
        assertEquals(1, loads[0]);
        assertNotNull(SelectedUserActivity.interstitialAd);
        assertTrue(shown[0]);
    }
}
