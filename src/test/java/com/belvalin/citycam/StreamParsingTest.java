/*
 * Feeds captured provider HTML to the camera screen as if the WebView's JavaScript had returned
 * it, then checks which stream or image the activity loads next and when its loading dialog
 * closes. A page counts as loaded once onPageFinished is called and simulated time is advanced,
 * after which the pending evaluateJavascript callback gets the JSON-encoded HTML. Other tests
 * cover restoring a saved page after recreation, reading temperatures and tokens from given pages,
 * and the fallback when a source has no photo.
 */
package com.belvalin.citycam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;

import app.camera.UserItem;

@RunWith(RobolectricTestRunner.class)
public class StreamParsingTest {
    private static final String PLAYER = "file:///android_asset/player.html?file=";

    @BeforeClass
    public static void serveWeb() throws IOException {
        TestSupport.serveWeb();
    }

    // The page HTML as evaluateJavascript hands it over: a JSON string.
    private static String json(String html) {
        return "\"" + html.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("<", "\\u003C") + "\"";
    }

    private static void finishPage(SelectedUserActivity activity) {
        // Four seconds of simulated time run any work the activity delays after a page finishes,
        // such as fetching the page HTML.
        shadowOf(activity.webView).getWebViewClient().onPageFinished(activity.webView, shadowOf(activity.webView).getLastLoadedUrl());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    // The provider page of the camera finishes loading with this HTML.
    private static void providerPage(SelectedUserActivity activity, String html) {
        finishPage(activity);
        // Answers the script the activity evaluated when the page finished, so finishPage must
        // come first for the callback to exist.
        shadowOf(activity.webView).getLastEvaluatedJavascriptCallback().onReceiveValue(json(html));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SelectedUserActivity parse(String source, String html) throws IOException {
        SelectedUserActivity activity = TestSupport.open(TestSupport.camera(source)).get();
        providerPage(activity, html);
        return activity;
    }

    @Test
    public void eachSourceRuleLoadsTheStreamItFindsAndThenEndsTheLoading() throws IOException {
        // Each row holds the source key, the provider HTML and the URL expected next. HTML
        // entities such as &amp; are decoded in the result, and some rules wrap a stream in the
        // player asset while others load an image or page directly.
        String[][] cases = {
            {"UNUfa", "<iframe src=\"http://5.cams.example/ufa-oktyabrya/embed.html?token=a&amp;autoplay=1\"></iframe>",
                PLAYER + "http://5.cams.example/ufa-oktyabrya/preview.mp4?token=a&autoplay=1&nocontrols=1"},
            {"hlsWea", "<video src=\"https://cctv.cams.example/belaya/video.m3u8\"></video>",
                PLAYER + "https://cctv.cams.example/belaya/video.m3u8&autoplay=1"},
            {"BazaNet", "<iframe src=\"https://dvr1.cams.example/sovetsky/embed.html?autoplay=true&amp;token=t1\"></iframe>",
                PLAYER + "https://dvr1.cams.example/sovetsky/index.m3u8?token=t1&autoplay=1"},
            {"Vsosnovo", "<iframe src=\"https://hls.vsosnovo.cams.example/center/embed.html&amp;mute=1\"></iframe>",
                "https://hls.vsosnovo.cams.example/center/preview.jpg"},
            {"TambCam", "<object data=\"http://strm.cams.example/kommunalnaya/manifest.f4m\"></object>",
                "http://strm.cams.example/kommunalnaya/preview.jpg"},
            {"TrinetSim", "<video poster=\"https://stream01.mytrinet.ru/cam0042/preview.mp4\"></video>",
                "https://stream01.mytrinet.ru/cam0042/embed.html"},
            {"ApsnyGag", "<script>var src = \"https://apsny.cams.example/stream?token=abc123\";</script>",
                "https://public.apsny.camera/gagra-beach/preview.jpg?token=abc123"},
            {"TuapseCam", "<script>player.setup({file: 'https://live-stream.tuapsecamera.ru/live/s7.stream/playlist.m3u8', image: ''});</script>",
                PLAYER + "https://live-stream.tuapsecamera.ru/live/s7.stream/playlist.m3u8&autoplay=1"},
            {"TVAlpari", "<video poster=\"https://fs.tv-alpari.ru/krasny/preview.mp4\"></video>",
                "https://fs.tv-alpari.ru/krasny/preview.mp4"},
            {"OnTelecom", "<video src=\"https://fs.tv-alpari.ru/gogolya/preview.mp4\"></video>",
                "https://fs.tv-alpari.ru/gogolya/tracks-v1/mono.m3u8"},
            {"AvkWell", "<source src=\"http://7.cams.example/cvetnoy/stream.m3u8?a=1&amp;b=2\">",
                "http://7.cams.example/cvetnoy/stream.m3u8?a=1&b=2"},
            {"MlsOnline", "<iframe src=\"https://streamer1.mlsonline.tv:8443/cameras/1234/embed\"></iframe>",
                "https://streamer1.mlsonline.tv:8443/cameras/1234/preview"},
            {"PostLtd", "<video src=\"https://iptvstream.cams.example/orenburg/index.m3u8?x=1&amp;y=2\"></video>",
                PLAYER + "https://iptvstream.cams.example/orenburg/index.m3u8?x=1&y=2&autoplay=1"},
        };
        for (String[] rule : cases) {
            SelectedUserActivity activity = parse(rule[0], rule[1]);
            assertEquals(rule[0], rule[2], shadowOf(activity.webView).getLastLoadedUrl());
            // Finding a stream sets status to "Yes" and unblocks images, but the loading dialog
            // stays up until the new page itself finishes.
            assertEquals(rule[0], "Yes", activity.status);
            assertFalse(rule[0], activity.webView.getSettings().getBlockNetworkImage());
            assertTrue(rule[0], activity.progressDialog.isShowing());
            finishPage(activity);
            assertFalse(rule[0], activity.progressDialog.isShowing());
            if (rule[0].equals("OnTelecom")) {
                // This source also loads a javascript: URL that works on the page's info elements.
                assertTrue(shadowOf(activity.webView).getLastLoadedUrl().startsWith("javascript:{document.getElementsByClassName('info')"));
            }
        }
    }

    @Test
    public void aPageWithoutAStreamEndsTheLoadingWithThePageShownWhole() throws IOException {
        String[] sources = {"UNUfa", "hlsWea", "BazaNet", "Vsosnovo", "TambCam", "TrinetSim", "ApsnyGag", "TuapseCam", "TVAlpari", "OnTelecom", "AvkWell", "MlsOnline", "PostLtd"};
        for (String source : sources) {
            // When no stream is found, loading ends and the provider's own https page remains the
            // last loaded URL, with no player asset.
            SelectedUserActivity activity = parse(source, "<p>Камера на обслуживании</p>");
            assertFalse(source, activity.progressDialog.isShowing());
            assertTrue(source, shadowOf(activity.webView).getLastLoadedUrl().startsWith("https://"));
        }
        SelectedUserActivity activity = parse("BazaNet", "<p>Камера на обслуживании</p>");
        assertFalse(activity.webView.getSettings().getBlockNetworkImage());
        assertTrue(activity.webView.getSettings().getLoadsImagesAutomatically());
        AlertDialog pageText = (AlertDialog) ShadowDialog.getLatestDialog();
        activity = parse("PostLtd", "<p>Камера на обслуживании</p>");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // This source pops up a separate dialog showing the page text, one that is neither the
        // earlier dialog nor the loading dialog.
        assertTrue(dialog != pageText && dialog != activity.progressDialog && dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("Камера на обслуживании"));
    }

    @Test
    public void aSavedPageIsRestoredInsteadOfLoadingTheFoundStream() throws IOException {
        ActivityController<SelectedUserActivity> controller = TestSupport.open(TestSupport.camera("TambCam"));
        String html = "<object data=\"http://strm.cams.example/kommunalnaya/manifest.f4m\"></object>";
        providerPage(controller.get(), html);
        // The zoomed entry is the page to restore; after recreate the provider page loads again,
        // but once parsed it must not replace the restored entry with the stream.
        shadowOf(controller.get().webView).pushEntryToHistory("http://strm.cams.example/kommunalnaya/zoomed.jpg");
        controller.recreate();
        SelectedUserActivity activity = controller.get();
        assertEquals("https://tambov.cams.example/kommunalnaya", shadowOf(activity.webView).getLastLoadedUrl());
        providerPage(activity, html);
        assertEquals("http://strm.cams.example/kommunalnaya/zoomed.jpg", activity.webView.getUrl());
    }

    @Test
    public void weatherShowsTheServedTemperatureOrDashesWhenThePageIsMissing() throws Exception {
        TestSupport.page("https://meteo-tv.ru/rossiya/moskva/moskva/weather/", "<html><body><span class=\"fact-weather-temp-info\">+5°</span></body></html>");
        TestSupport.page("https://meteo-tv.ru/abkhaziya/gagra/weather/", "<span class=\"fact-weather-temp-info\">+21°</span>");
        // Two weather pages are given with a temperature span, and the sign and number are shown
        // without the degree mark; UNUfa has no page given, so it shows "-/-".
        String[][] cases = {{"Web|red-square", "+5"}, {"ApsnyGag", "+21"}, {"UNUfa", "-/-"}};
        for (String[] camera : cases) {
            SelectedUserActivity activity = TestSupport.open(TestSupport.camera(camera[0])).get();
            TextView weather = activity.findViewById(R.id.floatingWeather);
            // The button shows an ellipsis until the fetch completes, so the loop idles until that
            // placeholder changes.
            TestSupport.idleUntil(() -> !weather.getText().toString().equals("…"));
            assertEquals(camera[0], camera[1], weather.getText().toString());
        }
    }

    @Test
    public void car72VideoLoadsWithTheServedToken() throws Exception {
        // The token is taken from the token query parameter of the link with the given class and
        // placed in the stream URL.
        TestSupport.page("https://cam72.su/", "<a class=\"uk-overlay uk-display-block\" href=\"https://cam72.su/cams/most?token=T0K3N\">Мост</a>");
        SelectedUserActivity activity = TestSupport.open(TestSupport.camera("Cam72")).get();
        activity.findViewById(R.id.floatingVideo).performClick();
        String video = PLAYER + "https://cam72.cams.example/most/index.m3u8?token=T0K3N&autoplay=1";
        TestSupport.idleUntil(() -> video.equals(shadowOf(activity.webView).getLastLoadedUrl()));
        assertEquals(video, shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals("T0K3N", activity.streamToken);
        assertFalse(activity.progressDialog.isShowing());
        // A link without a token counts as a failed fetch.
        TestSupport.page("https://cam72.su/", "<a class=\"uk-overlay uk-display-block\" href=\"https://cam72.su/cams/most\">Мост</a>");
        SelectedUserActivity noToken = TestSupport.open(TestSupport.camera("Cam72")).get();
        noToken.findViewById(R.id.floatingVideo).performClick();
        TestSupport.idleUntil(() -> !noToken.progressDialog.isShowing());
        // Without a token, "-/-" is put in its place and loading still ends.
        assertEquals(PLAYER + "https://cam72.cams.example/most/index.m3u8?token=-/-&autoplay=1", shadowOf(noToken.webView).getLastLoadedUrl());
    }

    @Test
    public void aSourceWithoutAPhotoShowsItsStreamInPhotoMode() throws IOException {
        UserItem camera = TestSupport.camera("AvkWell");
        // Switching "|Video|" to "|Foto|" in the details makes this camera open in photo mode;
        // since the source has no photo, the found stream is loaded directly, without the player.
        SelectedUserActivity activity = TestSupport.open(new UserItem(camera.name, camera.details.replace("|Video|", "|Foto|"))).get();
        providerPage(activity, "<source src=\"http://7.cams.example/cvetnoy/stream.m3u8?a=1&amp;b=2\">");
        assertEquals("http://7.cams.example/cvetnoy/stream.m3u8?a=1&b=2", shadowOf(activity.webView).getLastLoadedUrl());
    }
}
