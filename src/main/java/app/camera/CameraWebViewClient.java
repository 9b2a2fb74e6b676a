/*
 * Steers a WebView that plays a chosen camera feed. shouldOverrideUrlLoading sends URLs matching a
 * fixed list of prefixes and substrings to another app through an ACTION_VIEW intent, and keeps
 * the rest in the WebView. onPageFinished dispatches on the activity's cameraSource and status.
 * While status is "No", listed sources hand the loaded page to a delayed PageFetchTask or to a
 * CameraUrlCallback and return early, leaving the progress dialog open. In every other case it
 * resets the WebView scale and dismisses activity.progressDialog, so the activity's cameraSource,
 * status, webView and progressDialog are the state this class shares with it.
 */
package app.camera;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belvalin.citycam.SelectedUserActivity;

public final class CameraWebViewClient extends WebViewClient {
    /**
     * Read on every page finish; its cameraSource and status strings are compared case-sensitively
     * with equals, so "no" does not count as "No".
     */
    public final SelectedUserActivity activity;
    public final Bundle savedState;
    public final String[] params;

    public CameraWebViewClient(SelectedUserActivity activity, Bundle savedState, String[] params) {
        this.activity = activity;
        this.savedState = savedState;
        this.params = params;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // A null URL returns false, so the WebView handles it as it would with no override.
        if (url == null) return false;
        // Known external sites are opened outside the app; everything else stays in the WebView
        if (url.startsWith("https://saferegion.net/city") || url.startsWith("https://oauth.vk.com/") || url.startsWith("https://www.facebook.com/") || url.startsWith("https://devline.ru/") || url.startsWith("https://ay-danil.com/") || url.startsWith("http://world-ocean.ru/") || url.startsWith("http://inkotel.ru/") || url.startsWith("https://2povara.kolhost.ru/") || url.startsWith("http://inetvl.ru/") || url.startsWith("http://glaz.inetvl.ru/") || url.startsWith("https://sirius-online.ru/") || url.startsWith("https://andornn.ru/") || url.startsWith("https://amkaskad.wixsite.com/") || url.startsWith("https://a-spt.ru/") || url.startsWith("https://xn--80aiskh2g.xn--p1ai/") || url.startsWith("https://novinki-nn.ru/") || url.startsWith("https://glksok.ru/") || url.startsWith("https://kwan-park.com/") || url.startsWith("http://www.xn----etbbecbrbp5ahkja1ae7v.xn--p1ai/") || url.startsWith("https://www.moy-ka.ru/") || url.startsWith("https://morekamer.ru/") || url.startsWith("https://valaam.ru/") || url.startsWith("https://rtsp.me/ru/#") || url.startsWith("https://xn----btbklnfvc5g.xn--p1ai/") || url.startsWith("https://monchegorsk.gov-murman.ru/") || url.startsWith("https://www.domchkalov.com/") || url.startsWith("http://smotri65.ru") || url.startsWith("https://www.domodedovograd.ru") || url.startsWith("https://magmatel.ru/") || url.startsWith("https://promo.tmpk.net/") || url.startsWith("https://www.youtube.com/") || url.startsWith("https://support.google.com/") || url.startsWith("https://satspbtv.ru/") || url.startsWith("https://vk.com/") || url.startsWith("https://cloud.uastreaming.net/") || url.startsWith("https://25chorr.ru/") || url.startsWith("https://boatnsk.ru/") || url.startsWith("http://krasnoenews.ru/") || url.startsWith("https://www.idalgo.pro/") || url.startsWith("https://metroclubhotel.ru/") || url.startsWith("https://www.djinal.ru/booking/") || url.startsWith("https://kmvfort.ru/") || url.startsWith("https://plaza.spa/") || url.startsWith("https://avtoshkola-kurier.ru/") || url.startsWith("https://akvalazur.ru/") || url.startsWith("https://stels.market/") || url.startsWith("https://www.ipeye.ru/") || url.startsWith("https://promenad-park.ru/") || url.startsWith("https://s-37.ru/") || url.contains("resort-arkhyz.ru") || url.startsWith("http://domofon67.byethost11.com/") || url.startsWith("https://cctvtop.ru/") || url.startsWith("https://kant-sport.ru/") || url.startsWith("https://beregpesochnoy.ru/") || url.startsWith("http://uglich-online.ru/") || url.startsWith("https://sviyaga-hills.com/") || url.startsWith("https://chipford.ru/") || url.startsWith("http://www.avtospb.ru/") || url.startsWith("https://www.378000.ru/") || url.startsWith("https://zolotobereg.ru/") || url.startsWith("https://xn----7sbfmc5bomeo.xn--p1ai/") || url.contains("ski-gladenkaya.ru") || url.contains("kor24.ru") || url.contains("instagram.com/iceberg_dombay") || url.contains("dombay.online") || url.contains("new-scherbinka") || url.contains("level.ru") || url.contains("cam.mjpg.ru") || url.contains("gagarin.city") || url.contains("aistovo39.ru") || url.contains("https://xn--39-dlcej5afybuehh.xn--p1ai") || url.contains("camera35.ru") || url.contains("globalracing.ru") || url.contains("https://vkvideo.ru") || url.contains("ppzt.ru") || url.contains("gigavider.ru") || url.contains("bisv.ru") || url.startsWith("https://web.whatsapp.com/")) {
            // A match builds an ACTION_VIEW intent for the whole URL, so the system chooses the
            // app or browser that opens it. Most entries are startsWith tests, while the contains
            // tests match their fragment anywhere in the URL, including in a query string.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            Context ctx = view.getContext();
            ctx.startActivity(intent);
            // Returning true tells the WebView the load was handled, so it does not also open the
            // URL itself.
            return true;
        }
        // Returning false lets the WebView load the URL in place, for example a page on a site not
        // in the list.
        return false;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Every load error goes through the activity's static showLoadError for this view,
        // whatever errorCode, description or failingUrl say.
        SelectedUserActivity.showLoadError(view);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The branches are tested in order and each match returns, so at most one action runs per
        // finished page.
        var act = activity;
        // The non-short-circuit & still evaluates status.equals when the source does not
        // match. cameraSource and status must both be non-null before any page finishes.
        if ((act.cameraSource.equals("UNSalavat") & act.status.equals("No")) || (act.cameraSource.equals("UNUfa") & act.status.equals("No")) || (act.cameraSource.equals("UNJosh") & act.status.equals("No")) || (act.cameraSource.equals("UNOrsk") & act.status.equals("No")) || (act.cameraSource.equals("UNOrenb") & act.status.equals("No")) || (act.cameraSource.equals("UNNeftekam") & act.status.equals("No")) || (act.cameraSource.equals("UNNikoloBer") & act.status.equals("No")) || (act.cameraSource.equals("UNIshimbaj") & act.status.equals("No")) || (act.cameraSource.equals("UNOktyab") & act.status.equals("No")) || (act.cameraSource.equals("UNTujmaz") & act.status.equals("No")) || (act.cameraSource.equals("UNDyurt") & act.status.equals("No")) || (act.cameraSource.equals("UNVerJar") & act.status.equals("No")) || (act.cameraSource.equals("UNYanaul") & act.status.equals("No")) || (act.cameraSource.equals("UNChekm") & act.status.equals("No")) || (act.cameraSource.equals("UNMeleuz") & act.status.equals("No")) || (act.cameraSource.equals("UNBurgus") & act.status.equals("No")) || (act.cameraSource.equals("UNDavlek") & act.status.equals("No")) || (act.cameraSource.equals("UNRaevski") & act.status.equals("No")) || (act.cameraSource.equals("UNAbdulino") & act.status.equals("No")) || (act.cameraSource.equals("UNPriyutovo") & act.status.equals("No")) || (act.cameraSource.equals("UNBizhbulyak") & act.status.equals("No")) || (act.cameraSource.equals("UNYasniy") & act.status.equals("No")) || (act.cameraSource.equals("UNNiNov") & act.status.equals("No")) || (act.cameraSource.equals("UNTolbazi") & act.status.equals("No")) || (act.cameraSource.equals("UNKazan") & act.status.equals("No")) || (act.cameraSource.equals("UNkuyuki") & act.status.equals("No")) || (act.cameraSource.equals("UNBelebey") & act.status.equals("No")) || (act.cameraSource.equals("UNSterl") & act.status.equals("No"))) {
            // Posts a PageFetchTask with kind 4 to the current thread's looper 2000 ms later, for
            // every source name in this group. The integer is distinct per source group, 0 through
            // 10 in this class. Returning skips the scale reset and dismissal at the end.
            new android.os.Handler().postDelayed(new PageFetchTask(this, view, 4), 2000);
            return;
        }
        if ((act.cameraSource.equals("hlsWea") & act.status.equals("No"))) {
            // Takes the rendered document's outerHTML and passes it to a CameraUrlCallback with
            // index 0. evaluateJavascript returns at once and delivers the value later on the main
            // thread, JSON-encoded as a string literal.
            view.evaluateJavascript("(function() { return document.documentElement.outerHTML; })();", new CameraUrlCallback(this, 0));
            return;
        }
        // Two sources share kind 5 with the same 2000 ms wait.
        if ((act.cameraSource.equals("BazaNet") & act.status.equals("No")) || (act.cameraSource.equals("BazaShekNet") & act.status.equals("No"))) {
            new android.os.Handler().postDelayed(new PageFetchTask(this, view, 5), 2000);
            return;
        }
        if ((act.cameraSource.equals("Vsosnovo") & act.status.equals("No"))) {
            // Same HTML capture as the hlsWea branch, with callback index 1.
            view.evaluateJavascript("(function() { return document.documentElement.outerHTML; })();", new CameraUrlCallback(this, 1));
            return;
        }
        if ((act.cameraSource.equals("TambCam") & act.status.equals("No"))) {
            // A zero delay still posts the task, so it runs after this callback returns rather
            // than inside it.
            new android.os.Handler().postDelayed(new PageFetchTask(this, view, 6), 0);
            return;
        }
        if ((act.cameraSource.equals("TrinetSim") & act.status.equals("No"))) {
            new android.os.Handler().postDelayed(new PageFetchTask(this, view, 7), 0);
            return;
        }
        if ((act.cameraSource.equals("ApsnyGag") & act.status.equals("No")) || (act.cameraSource.equals("ApsnySuh") & act.status.equals("No"))) {
            // Both sources use kind 8 and the longest wait in this method, 3000 ms.
            new android.os.Handler().postDelayed(new PageFetchTask(this, view, 8), 3000);
            return;
        }
        if ((act.cameraSource.equals("TuapseCam") & act.status.equals("No"))) {
            // TuapseCam uses kind 9 and TVAlpari below uses kind 10; both are posted with no
            // delay.
            new android.os.Handler().postDelayed(new PageFetchTask(this, view, 9), 0);
            return;
        }
        if ((act.cameraSource.equals("TVAlpari") & act.status.equals("No"))) {
            new android.os.Handler().postDelayed(new PageFetchTask(this, view, 10), 0);
            return;
        }
        if ((act.cameraSource.equals("OnTelecom") & act.status.equals("No"))) {
            // The first OnTelecom pass uses kind 0. Once status is no longer "No", a later page
            // finish reaches the OnTelecom branch below.
            new android.os.Handler().postDelayed(new PageFetchTask(this, view, 0), 0);
            return;
        }
        // This branch is reached only when status is not "No", because that case returned
        // above.
        if ((act.cameraSource.equals("OnTelecom"))) {
            // Hides the first element of each class info, ontelecom and resolution, then rewrites
            // the viewport meta to allow zoom up to 10x. If any of those lookups finds nothing,
            // the script throws there and the later statements do not run. The closing void 0
            // keeps the javascript: URL from replacing the page with the expression's value.
            act.webView.loadUrl("javascript:{document.getElementsByClassName('info')[0].style.display = 'none';}{document.getElementsByClassName('ontelecom')[0].style.display = 'none';}{document.getElementsByClassName('resolution')[0].style.display = 'none';}viewport = document.querySelector(\"meta[name=viewport]\");viewport.setAttribute('content', 'width=device-width, initial-scale=1.0, maximum-scale=10.0');void 0");
            // Resets any scale left by earlier code, matching the shared finish at the end.
            act.webView.setScaleX(1.0F);
            act.webView.setScaleY(1.0F);
            // Dismisses the dialog that the early returns above leave open.
            act.progressDialog.dismiss();
            return;
        }
        if ((act.cameraSource.equals("AvkWell") & act.status.equals("No"))) {
            // AvkWell uses kind 1 with no delay.
            new android.os.Handler().postDelayed(new PageFetchTask(this, view, 1), 0);
            return;
        }
        if ((act.cameraSource.equals("MlsOnline") & act.status.equals("No"))) {
            // MlsOnline uses kind 2 with no delay.
            new android.os.Handler().postDelayed(new PageFetchTask(this, view, 2), 0);
            return;
        }
        if ((act.cameraSource.equals("PostLtd") & act.status.equals("No"))) {
            // PostLtd waits 5 ms before its kind 3 task runs.
            new android.os.Handler().postDelayed(new PageFetchTask(this, view, 3), 5);
            return;
        }
        // This is the finish for every unmatched source, and for any source once status is not
        // "No".
        act.webView.setScaleX(1.0F);
        act.webView.setScaleY(1.0F);
        act.progressDialog.dismiss();
    }
}
