/*
 * Turns page HTML returned by a WebView script call into a camera's video and photo URLs and shows
 * one of them in SelectedUserActivity, which it reaches through the CameraWebViewClient's activity
 * field. The mode picks the parsing rule. Mode 0 takes the first link with a fixed https prefix,
 * up to an escaped double quote. Any other value takes the text from the activity's cameraId up to
 * the first "&". A hit stores both URLs and status, then restores the client's savedState or loads
 * the photo or video by mediaType; a miss resets the view and dismisses the progress dialog.
 */
package app.camera;

import android.os.Bundle;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belvalin.citycam.R;
import com.belvalin.citycam.SelectedUserActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class CameraUrlCallback implements ValueCallback {
    /**
     * Zero selects the fixed-prefix rule; every other value, negative included, selects the
     * cameraId rule.
     */
    public final int mode;
    /**
     * Holds both the activity to update and the savedState bundle; both are read each time a value
     * arrives.
     */
    public final CameraWebViewClient pageLoader;

    public CameraUrlCallback(CameraWebViewClient cameraWebViewClient, int mode) {
        this.mode = mode;
        this.pageLoader = cameraWebViewClient;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        int i = this.mode;
        if (i != 0) {
            String html = (String) obj;
            CameraWebViewClient cameraWebViewClient = this.pageLoader;
            SelectedUserActivity selectedUserActivity = cameraWebViewClient.activity;
            Bundle bundle = cameraWebViewClient.savedState;
            // The match starts at the camera id, so the extracted URL begins with the id. It ends
            // at the first "&", the start of a serialized "&amp;". Example:
            // "<id>/embed.html&amp;…" gives "<id>/embed.html". The video is then "<id>/index.m3u8"
            // in the player and the photo is "<id>/preview.jpg".
            Matcher matcher = Pattern.compile(Pattern.quote(selectedUserActivity.cameraId) + "(.*?)" + Pattern.quote("&")).matcher(html);
            if (matcher.find()) {
                // Strips the "&" delimiter; the lazy group stops at the first one, so that is the
                // only "&" the match holds.
                String url = matcher.group(0).replace("&", "");
                // The video is wrapped in the bundled player page with autoplay, while the photo
                // on the next line stays a bare URL loaded straight into the view.
                selectedUserActivity.videoUrl = "file:///android_asset/player.html?file=" + url.replace("embed.html", "index.m3u8") + "&autoplay=1";
                selectedUserActivity.photoUrl = url.replace("embed.html", "preview.jpg");
                selectedUserActivity.status = "Yes";
                // A saved state wins over both URLs: the view found by webView1 gets its earlier
                // history back and nothing new is loaded.
                if (bundle != null) {
                    ((WebView) selectedUserActivity.findViewById(R.id.webView1)).restoreState(bundle);
                } else if (selectedUserActivity.mediaType.equalsIgnoreCase("Foto")) {
                    // mediaType is compared ignoring case, so "foto" or "FOTO" also picks the
                    // photo; any other value, empty included, plays the video.
                    selectedUserActivity.webView.loadUrl(selectedUserActivity.photoUrl);
                } else {
                    ((FloatingActionButton) selectedUserActivity.findViewById(R.id.floatingVideo)).setImageResource(R.drawable.ic_outline_image_24);
                    selectedUserActivity.webView.loadUrl(selectedUserActivity.videoUrl);
                }
            } else {
                // On a miss status still becomes "Yes", so in this class status does not tell a
                // hit from a miss.
                SelectedUserActivity.resetWebView(selectedUserActivity.webView);
                selectedUserActivity.webView.setScaleX(1.0f);
                selectedUserActivity.webView.setScaleY(1.0f);
                selectedUserActivity.progressDialog.dismiss();
                selectedUserActivity.status = "Yes";
            }
        } else {
            String html = (String) obj;
            CameraWebViewClient cameraWebViewClient = this.pageLoader;
            SelectedUserActivity selectedUserActivity = cameraWebViewClient.activity;
            // The lazy group stops at the first double quote, which in the JSON-escaped page is
            // the second character of a \" pair.
            Matcher matcher = Pattern.compile(Pattern.quote("https://cctv") + "(.*?)" + Pattern.quote("\"")).matcher(html);
            if (matcher.find()) {
                // Strips that backslash-quote pair; example: "<prefix>…/video.m3u8\"" gives
                // "<prefix>…/video.m3u8".
                String url = matcher.group(0).replace("\\\"", "");
                Bundle bundle = cameraWebViewClient.savedState;
                // Image loading is switched on only in this branch; the cameraId rule leaves the
                // settings as they are.
                selectedUserActivity.webView.getSettings().setLoadsImagesAutomatically(true);
                selectedUserActivity.webView.getSettings().setBlockNetworkImage(false);
                selectedUserActivity.videoUrl = "file:///android_asset/player.html?file=" + url + "&autoplay=1";
                // The photo is the same player page pointed at preview.mp4 with controls hidden;
                // player.html?file=<u>/video.m3u8&autoplay=1 becomes
                // player.html?file=<u>/preview.mp4&autoplay=1&nocontrols=1.
                selectedUserActivity.photoUrl = selectedUserActivity.videoUrl.replace("video.m3u8", "preview.mp4") + "&nocontrols=1";
                selectedUserActivity.status = "Yes";
                if (bundle != null) {
                    ((WebView) selectedUserActivity.findViewById(R.id.webView1)).restoreState(bundle);
                } else if (selectedUserActivity.mediaType.equalsIgnoreCase("Foto")) {
                    selectedUserActivity.webView.loadUrl(selectedUserActivity.photoUrl);
                } else {
                    ((FloatingActionButton) selectedUserActivity.findViewById(R.id.floatingVideo)).setImageResource(R.drawable.ic_outline_image_24);
                    selectedUserActivity.webView.loadUrl(selectedUserActivity.videoUrl);
                }
            } else {
                SelectedUserActivity.resetWebView(selectedUserActivity.webView);
                selectedUserActivity.webView.setScaleX(1.0f);
                selectedUserActivity.webView.setScaleY(1.0f);
                selectedUserActivity.progressDialog.dismiss();
                selectedUserActivity.status = "Yes";
            }
        }
    }
}
