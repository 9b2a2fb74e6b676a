/*
 * Per mode, finds one stream link or token in page HTML handed over by PageFetchTask, derives a
 * photo URL and a video URL from it, and writes them with status "Yes" onto the
 * SelectedUserActivity of the task's CameraWebViewClient. Modes 0 to 9 each have their own prefix
 * and end marker; every other mode reaches the final branch, which repeats mode 1. Some rules
 * build the pattern or the URLs from session.params[1] or the activity's cameraId. On a hit the
 * code loads one URL by mediaType, or in most modes restores savedState instead. On a miss it sets
 * the zoom back and dismisses the progress dialog.
 */
package app.camera;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belvalin.citycam.R;
import com.belvalin.citycam.SelectedUserActivity;

import app.base.DialogParams;
import dialog.AlertDialogBuilder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the HTML of a camera page and extracts the stream and preview URLs,
 * one parsing rule per mode.
 */
public final class StreamUrlCallback implements ValueCallback {
    /**
     * Picks the branch in onReceiveValue; PageFetchTask maps its own mode to this value.
     */
    public final int mode;
    /**
     * Cast to PageFetchTask in every branch, so any other Runnable here throws ClassCastException
     * when a value arrives.
     */
    public final Runnable source;

    public StreamUrlCallback(Runnable runnable, int mode) {
        this.mode = mode;
        this.source = runnable;
    }

    /**
     * The value is the page HTML as evaluateJavascript returns it: a JSON string literal. Inner
     * double quotes arrive as \" and newlines are escaped, so the whole page is one line that "."
     * can cross. Each branch takes the first URL matching its pattern. On a hit it stores the
     * photo and video URLs in photoUrl and videoUrl, sets status to "Yes" and shows one of
     * them. On a miss it sets the view's scale back to 1 and dismisses the progress dialog, so the
     * spinner does not stay up.
     */
    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        int i = this.mode;
        if (i == 0) {
            PageFetchTask pageFetchTask = (PageFetchTask) this.source;
            CameraWebViewClient session = pageFetchTask.session;
            String html = (String) obj;
            Matcher matcher = Pattern.compile(Pattern.quote("http://") + "[0-9](.*?)" + Pattern.quote("&amp")).matcher(html);
            if (matcher.find()) {
                String url = matcher.group(0).replace("&amp", "");
                Bundle bundle = session.savedState;
                SelectedUserActivity selectedUserActivity = session.activity;
                // The photo is the player page fed preview.mp4 with autoplay and no controls,
                // while the video is the embed page itself, loaded without the player; image
                // settings are not touched in this mode.
                selectedUserActivity.photoUrl = "file:///android_asset/player.html?file=" + url.replace("embed.html", "preview.mp4") + "&autoplay=1&nocontrols=1";
                selectedUserActivity.videoUrl = url;
                selectedUserActivity.status = "Yes";
                // With savedState present nothing new is loaded; the view found by webView1 gets
                // its earlier history back. Later branches with this check work the same way.
                if (bundle != null) {
                    ((WebView) selectedUserActivity.findViewById(R.id.webView1)).restoreState(bundle);
                } else if (selectedUserActivity.mediaType.equalsIgnoreCase("Foto")) {
                    selectedUserActivity.webView.loadUrl(selectedUserActivity.photoUrl);
                } else {
                    ((FloatingActionButton) selectedUserActivity.findViewById(R.id.floatingVideo)).setImageResource(R.drawable.ic_outline_image_24);
                    selectedUserActivity.webView.loadUrl(selectedUserActivity.videoUrl);
                }
            } else {
                // This miss leaves status unchanged and calls resetWebView last, after the dialog
                // is dismissed.
                SelectedUserActivity selectedUserActivity = session.activity;
                selectedUserActivity.webView.setScaleX(1.0f);
                selectedUserActivity.webView.setScaleY(1.0f);
                selectedUserActivity.progressDialog.dismiss();
                SelectedUserActivity.resetWebView(selectedUserActivity.webView);
            }
        } else if (i == 1) {
            PageFetchTask pageFetchTask = (PageFetchTask) this.source;
            CameraWebViewClient session = pageFetchTask.session;
            String html = (String) obj;
            SelectedUserActivity selectedUserActivity = session.activity;
            // The host and params[1] are quoted together, so both match literally; params needs at
            // least two entries or this line throws.
            Matcher matcher = Pattern.compile(Pattern.quote("https://fs.tv-alpari.ru/" + session.params[1]) + "(.*?)" + Pattern.quote("\"")).matcher(html);
            if (matcher.find()) {
                String url = matcher.group(0).replace("\\\"", "");
                // Image loading is switched on before either URL loads; modes 0 and 7 skip this
                // step.
                selectedUserActivity.webView.getSettings().setLoadsImagesAutomatically(true);
                selectedUserActivity.webView.getSettings().setBlockNetworkImage(false);
                selectedUserActivity.photoUrl = url;
                // The matched URL is the photo itself; swapping preview.mp4 for
                // tracks-v1/mono.m3u8 gives a playlist that is loaded directly, not through the
                // player page.
                selectedUserActivity.videoUrl = url.replace("preview.mp4", "tracks-v1/mono.m3u8");
                selectedUserActivity.status = "Yes";
                // This mode has no savedState check, so a recreated activity reloads from the URL.
                if (selectedUserActivity.mediaType.equalsIgnoreCase("Foto")) {
                    selectedUserActivity.webView.loadUrl(selectedUserActivity.photoUrl);
                } else {
                    ((FloatingActionButton) selectedUserActivity.findViewById(R.id.floatingVideo)).setImageResource(R.drawable.ic_outline_image_24);
                    selectedUserActivity.webView.loadUrl(selectedUserActivity.videoUrl);
                }
            } else {
                // A miss stops any load in progress before resetting the view and dismissing the
                // dialog.
                selectedUserActivity.webView.stopLoading();
                SelectedUserActivity.resetWebView(selectedUserActivity.webView);
                selectedUserActivity.webView.setScaleX(1.0f);
                selectedUserActivity.webView.setScaleY(1.0f);
                selectedUserActivity.progressDialog.dismiss();
            }
        } else if (i == 2) {
            PageFetchTask pageFetchTask = (PageFetchTask) this.source;
            CameraWebViewClient session = pageFetchTask.session;
            String html = (String) obj;
            // Same digit-after-scheme rule as mode 0, but the URL ends at a double quote. Dropping
            // "amp;" below turns "&amp;" back into "&".
            Matcher matcher = Pattern.compile(Pattern.quote("http://") + "[0-9](.*?)" + Pattern.quote("\"")).matcher(html);
            if (matcher.find()) {
                String url = matcher.group(0).replace("\\\"", "").replace("amp;", "");
                Bundle bundle = session.savedState;
                SelectedUserActivity selectedUserActivity = session.activity;
                selectedUserActivity.webView.getSettings().setLoadsImagesAutomatically(true);
                selectedUserActivity.webView.getSettings().setBlockNetworkImage(false);
                // status and videoUrl are set as in other modes, but photoUrl carries a marker
                // string, not a loadable URL.
                selectedUserActivity.photoUrl = "NoMode";
                selectedUserActivity.videoUrl = url;
                selectedUserActivity.status = "Yes";
                if (bundle != null) {
                    ((WebView) selectedUserActivity.findViewById(R.id.webView1)).restoreState(bundle);
                } else if (selectedUserActivity.mediaType.equalsIgnoreCase("Foto")) {
                    // This source has no photo ("NoMode"), so photo mode shows the stream too.
                    selectedUserActivity.webView.loadUrl(selectedUserActivity.videoUrl);
                } else {
                    ((FloatingActionButton) selectedUserActivity.findViewById(R.id.floatingVideo)).setImageResource(R.drawable.ic_outline_image_24);
                    selectedUserActivity.webView.loadUrl(selectedUserActivity.videoUrl);
                }
            } else {
                SelectedUserActivity selectedUserActivity = session.activity;
                SelectedUserActivity.resetWebView(selectedUserActivity.webView);
                selectedUserActivity.webView.setScaleX(1.0f);
                selectedUserActivity.webView.setScaleY(1.0f);
                selectedUserActivity.progressDialog.dismiss();
            }
        } else if (i == 3) {
            String html = (String) obj;
            String quotedPrefix = Pattern.quote("https://streamer");
            PageFetchTask pageFetchTask = (PageFetchTask) this.source;
            CameraWebViewClient session = pageFetchTask.session;
            Bundle bundle = session.savedState;
            SelectedUserActivity selectedUserActivity = session.activity;
            // Only the prefix is quoted; the rest, session.params[1] included, is read as regex,
            // so a dot there matches any character. The bracket takes a single digit right after
            // the prefix.
            Matcher matcher = Pattern.compile(quotedPrefix + "[0-9].mlsonline.tv:8443/cameras/" + session.params[1] + "(.*?)" + Pattern.quote("\"")).matcher(html);
            if (matcher.find()) {
                String url = matcher.group(0).replace("\\\"", "");
                selectedUserActivity.webView.getSettings().setLoadsImagesAutomatically(true);
                selectedUserActivity.webView.getSettings().setBlockNetworkImage(false);
                // replace swaps every "embed", so the photo is the matched URL with embed turned
                // into preview, loaded bare.
                selectedUserActivity.photoUrl = url.replace("embed", "preview");
                // Example: …/cameras/<p>/embed gives the player page for
                // …/vsaas/cameras/<p>/hls/best/stream.m3u8 with autoplay.
                selectedUserActivity.videoUrl = "file:///android_asset/player.html?file=" + url.replace("cameras", "vsaas/cameras").replace("embed", "hls/best/stream.m3u8") + "&autoplay=1";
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
            }
        } else if (i == 4) {
            PageFetchTask pageFetchTask = (PageFetchTask) this.source;
            CameraWebViewClient session = pageFetchTask.session;
            String html = (String) obj;
            // The match ends at the first escaped quote; removing "amp;" next restores plain "&"
            // separators, as in mode 2.
            Matcher matcher = Pattern.compile(Pattern.quote("https://iptvstream") + "(.*?)" + Pattern.quote("\"")).matcher(html);
            if (matcher.find()) {
                String url = matcher.group(0).replace("\\\"", "").replace("amp;", "");
                Bundle bundle = session.savedState;
                SelectedUserActivity selectedUserActivity = session.activity;
                selectedUserActivity.webView.getSettings().setLoadsImagesAutomatically(true);
                selectedUserActivity.webView.getSettings().setBlockNetworkImage(false);
                // The photo swaps index.m3u8 for preview.mp4 and is loaded bare; the video wraps
                // the stream URL in the player.
                selectedUserActivity.photoUrl = url.replace("index.m3u8", "preview.mp4");
                selectedUserActivity.videoUrl = "file:///android_asset/player.html?file=" + url + "&autoplay=1";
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
                SelectedUserActivity selectedUserActivity = session.activity;
                // No stream found: show the page text to the user
                AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(selectedUserActivity);
                // The HTML is parsed twice. The text from the first pass is read as HTML again, so
                // markup that was entity-escaped in the page becomes formatting instead of showing
                // as tags.
                Spanned fromHtml = Html.fromHtml(Html.fromHtml(html).toString());
                ((DialogParams) alertDialogBuilder.params).message = fromHtml;
                alertDialogBuilder.create().show();
                // This miss neither calls resetWebView nor sets status; it stops the load and
                // dismisses the progress dialog after the alert opens.
                selectedUserActivity.webView.stopLoading();
                selectedUserActivity.webView.setScaleX(1.0f);
                selectedUserActivity.webView.setScaleY(1.0f);
                selectedUserActivity.progressDialog.dismiss();
            }
        } else if (i == 5) {
            PageFetchTask pageFetchTask = (PageFetchTask) this.source;
            CameraWebViewClient session = pageFetchTask.session;
            String html = (String) obj;
            Matcher matcher = Pattern.compile(Pattern.quote("https://dvr") + "(.*?)" + Pattern.quote("\"")).matcher(html);
            if (matcher.find()) {
                // Example: "…/embed.html?autoplay=true&amp;token=t\"" gives
                // "…/index.m3u8?token=t".
                String url = matcher.group(0).replace("\\\"", "").replace("embed.html", "index.m3u8").replace("autoplay=true&amp;", "");
                Bundle bundle = session.savedState;
                SelectedUserActivity selectedUserActivity = session.activity;
                selectedUserActivity.webView.getSettings().setLoadsImagesAutomatically(true);
                selectedUserActivity.webView.getSettings().setBlockNetworkImage(false);
                selectedUserActivity.videoUrl = "file:///android_asset/player.html?file=" + url + "&autoplay=1";
                // The photo is the player URL with index.m3u8 turned into preview.mp4 and controls
                // hidden; player.html?file=…/index.m3u8?token=t&autoplay=1 becomes
                // player.html?file=…/preview.mp4?token=t&autoplay=1&nocontrols=1.
                selectedUserActivity.photoUrl = selectedUserActivity.videoUrl.replace("index.m3u8", "preview.mp4") + "&nocontrols=1";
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
                SelectedUserActivity selectedUserActivity = session.activity;
                SelectedUserActivity.resetWebView(session.activity.webView);
                selectedUserActivity.webView.setScaleX(1.0f);
                selectedUserActivity.webView.setScaleY(1.0f);
                selectedUserActivity.progressDialog.dismiss();
                // Here status becomes "Yes" on a miss too.
                selectedUserActivity.status = "Yes";
            }
        } else if (i == 6) {
            String html = (String) obj;
            PageFetchTask pageFetchTask = (PageFetchTask) this.source;
            // The match runs from the prefix to the first escaped quote. Its manifest.f4m name is
            // then swapped twice: once for a JPEG preview and once for an HLS track playlist.
            Matcher matcher = Pattern.compile(Pattern.quote("http://strm") + "(.*?)" + Pattern.quote("\"")).matcher(html);
            if (matcher.find()) {
                String url = matcher.group(0).replace("\\\"", "");
                CameraWebViewClient session = pageFetchTask.session;
                session.activity.webView.getSettings().setLoadsImagesAutomatically(true);
                session.activity.webView.getSettings().setBlockNetworkImage(false);
                // Example: …/manifest.f4m gives a bare …/preview.jpg photo and the player page for
                // …/tracks-v1a1/mono.m3u8.
                session.activity.photoUrl = url.replace("manifest.f4m", "preview.jpg");
                session.activity.videoUrl = "file:///android_asset/player.html?file=" + url.replace("manifest.f4m", "tracks-v1a1/mono.m3u8") + "&autoplay=1";
                SelectedUserActivity selectedUserActivity = session.activity;
                selectedUserActivity.status = "Yes";
                if (session.savedState != null) {
                    ((WebView) selectedUserActivity.findViewById(R.id.webView1)).restoreState(session.savedState);
                } else if (selectedUserActivity.mediaType.equalsIgnoreCase("Foto")) {
                    selectedUserActivity.webView.loadUrl(selectedUserActivity.photoUrl);
                } else {
                    ((FloatingActionButton) selectedUserActivity.findViewById(R.id.floatingVideo)).setImageResource(R.drawable.ic_outline_image_24);
                    selectedUserActivity.webView.loadUrl(selectedUserActivity.videoUrl);
                }
            } else {
                CameraWebViewClient session = pageFetchTask.session;
                // This miss only restores scale and dismisses the dialog; the view is not reset
                // and status is unchanged.
                session.activity.webView.setScaleX(1.0f);
                session.activity.webView.setScaleY(1.0f);
                session.activity.progressDialog.dismiss();
            }
        } else if (i == 7) {
            String html = (String) obj;
            PageFetchTask pageFetchTask = (PageFetchTask) this.source;
            CameraWebViewClient session = pageFetchTask.session;
            Bundle bundle = session.savedState;
            SelectedUserActivity selectedUserActivity = session.activity;
            // The pattern is a fixed host followed by the activity's cameraId, both quoted, up to
            // the first escaped quote; this rule uses cameraId, not params[1].
            Matcher matcher = Pattern.compile(Pattern.quote("https://stream01.mytrinet.ru/" + session.activity.cameraId) + "(.*?)" + Pattern.quote("\"")).matcher(html);
            if (matcher.find()) {
                String url = matcher.group(0).replace("\\\"", "");
                // Here the matched file is the photo, played in the player page without controls.
                // The video is the embed page beside it, loaded directly. Image settings are left
                // as they are.
                selectedUserActivity.photoUrl = "file:///android_asset/player.html?file=" + url + "&autoplay=1&nocontrols=1";
                selectedUserActivity.videoUrl = url.replace("preview.mp4", "embed.html");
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
                selectedUserActivity.status = "Yes";
                SelectedUserActivity.resetWebView(selectedUserActivity.webView);
                selectedUserActivity.webView.setScaleX(1.0f);
                selectedUserActivity.webView.setScaleY(1.0f);
                selectedUserActivity.progressDialog.dismiss();
            }
        } else if (i == 8) {
            String html = (String) obj;
            PageFetchTask pageFetchTask = (PageFetchTask) this.source;
            // Only a token is taken: the text after the first "token=" in the page, up to the next
            // escaped quote. Example: token=<t>\" gives <t>.
            Matcher matcher = Pattern.compile(Pattern.quote("token=") + "(.*?)" + Pattern.quote("\"")).matcher(html);
            if (matcher.find()) {
                String url = matcher.group(0).replace("\\\"", "").replace("token=", "");
                CameraWebViewClient session = pageFetchTask.session;
                session.activity.webView.getSettings().setLoadsImagesAutomatically(true);
                session.activity.webView.getSettings().setBlockNetworkImage(false);
                // Both URLs are built from a fixed host, the activity's cameraId and the token,
                // not from the match; the token is appended as it stands.
                session.activity.photoUrl = "https://public.apsny.camera/" + session.activity.cameraId + "/preview.jpg?token=" + url;
                session.activity.videoUrl = "file:///android_asset/player.html?file=https://public.apsny.camera/" + session.activity.cameraId + "/tracks-v1/index.fmp4.m3u8?token=" + url + "&autoplay=1";
                SelectedUserActivity selectedUserActivity = session.activity;
                selectedUserActivity.status = "Yes";
                if (session.savedState != null) {
                    ((WebView) selectedUserActivity.findViewById(R.id.webView1)).restoreState(session.savedState);
                } else if (selectedUserActivity.mediaType.equalsIgnoreCase("Foto")) {
                    selectedUserActivity.webView.loadUrl(selectedUserActivity.photoUrl);
                } else {
                    ((FloatingActionButton) selectedUserActivity.findViewById(R.id.floatingVideo)).setImageResource(R.drawable.ic_outline_image_24);
                    selectedUserActivity.webView.loadUrl(selectedUserActivity.videoUrl);
                }
            } else {
                CameraWebViewClient session = pageFetchTask.session;
                // As in mode 6, this miss only restores scale and dismisses the dialog.
                session.activity.webView.setScaleX(1.0f);
                session.activity.webView.setScaleY(1.0f);
                session.activity.progressDialog.dismiss();
            }
        } else if (i == 9) {
            String html = (String) obj;
            PageFetchTask pageFetchTask = (PageFetchTask) this.source;
            CameraWebViewClient session = pageFetchTask.session;
            // The link sits in a single-quoted script string, so the end marker is a quote
            // followed by a comma and no backslash needs stripping.
            Matcher matcher = Pattern.compile(Pattern.quote("https://live-stream.tuapsecamera.ru/live/") + "(.*?)" + Pattern.quote("',")).matcher(html);
            if (matcher.find()) {
                String url = matcher.group(0).replace("',", "");
                SelectedUserActivity selectedUserActivity = session.activity;
                selectedUserActivity.webView.getSettings().setLoadsImagesAutomatically(true);
                selectedUserActivity.webView.getSettings().setBlockNetworkImage(false);
                // The poster URL comes from session.params[1] alone, not from the match; params[1]
                // = "<n>" gives a path ending in poster-s<n>.stream.jpeg.
                StringBuilder sb = new StringBuilder("https://tuapsecamera.ru/images/camsimage/poster-s");
                sb.append(session.params[1]);
                sb.append(".stream.jpeg");
                selectedUserActivity.photoUrl = sb.toString();
                selectedUserActivity.videoUrl = "file:///android_asset/player.html?file=" + url + "&autoplay=1";
                selectedUserActivity.status = "Yes";
                // No savedState check, as in mode 1.
                if (selectedUserActivity.mediaType.equalsIgnoreCase("Foto")) {
                    selectedUserActivity.webView.loadUrl(selectedUserActivity.photoUrl);
                } else {
                    ((FloatingActionButton) selectedUserActivity.findViewById(R.id.floatingVideo)).setImageResource(R.drawable.ic_outline_image_24);
                    selectedUserActivity.webView.loadUrl(selectedUserActivity.videoUrl);
                }
            } else {
                SelectedUserActivity selectedUserActivity = session.activity;
                // A miss stops loading, resets the view, then restores scale and dismisses the
                // dialog.
                session.activity.webView.stopLoading();
                SelectedUserActivity.resetWebView(selectedUserActivity.webView);
                selectedUserActivity.webView.setScaleX(1.0f);
                selectedUserActivity.webView.setScaleY(1.0f);
                selectedUserActivity.progressDialog.dismiss();
            }
        } else {
            // Reached for mode 10, which PageFetchTask builds for its out-of-range modes, and for
            // any other unlisted value; the body is the same as mode 1 line for line.
            PageFetchTask pageFetchTask = (PageFetchTask) this.source;
            CameraWebViewClient session = pageFetchTask.session;
            String html = (String) obj;
            SelectedUserActivity selectedUserActivity = session.activity;
            Matcher matcher = Pattern.compile(Pattern.quote("https://fs.tv-alpari.ru/" + session.params[1]) + "(.*?)" + Pattern.quote("\"")).matcher(html);
            if (matcher.find()) {
                String url = matcher.group(0).replace("\\\"", "");
                selectedUserActivity.webView.getSettings().setLoadsImagesAutomatically(true);
                selectedUserActivity.webView.getSettings().setBlockNetworkImage(false);
                selectedUserActivity.photoUrl = url;
                selectedUserActivity.videoUrl = url.replace("preview.mp4", "tracks-v1/mono.m3u8");
                selectedUserActivity.status = "Yes";
                if (selectedUserActivity.mediaType.equalsIgnoreCase("Foto")) {
                    selectedUserActivity.webView.loadUrl(selectedUserActivity.photoUrl);
                } else {
                    ((FloatingActionButton) selectedUserActivity.findViewById(R.id.floatingVideo)).setImageResource(R.drawable.ic_outline_image_24);
                    selectedUserActivity.webView.loadUrl(selectedUserActivity.videoUrl);
                }
            } else {
                selectedUserActivity.webView.stopLoading();
                SelectedUserActivity.resetWebView(selectedUserActivity.webView);
                selectedUserActivity.webView.setScaleX(1.0f);
                selectedUserActivity.webView.setScaleY(1.0f);
                selectedUserActivity.progressDialog.dismiss();
            }
        }
    }
}
