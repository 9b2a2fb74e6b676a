package app.camera;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belvalin.citycam.SelectedUserActivity;

/**
 * Web client for the camera screen. It sends listed external links to another app. After each page
 * load it either schedules a source-specific step or ends the loading state.
 */
public final class CameraWebViewClient extends WebViewClient {
    public final SelectedUserActivity activity;
    public final Bundle savedState;
    public final String[] params;

    public CameraWebViewClient(SelectedUserActivity activity, Bundle savedState, String[] params) {
        this.activity = activity;
        this.savedState = savedState;
        this.params = params;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {
        // A null URL is handed back to the WebView unchanged.
        if (urlNewString == null) return false;
        // Known external sites are opened outside the app; everything else stays in the WebView
        if (urlNewString.startsWith("https://saferegion.net/city") || urlNewString.startsWith("https://oauth.vk.com/") || urlNewString.startsWith("https://www.facebook.com/") || urlNewString.startsWith("https://devline.ru/") || urlNewString.startsWith("https://ay-danil.com/") || urlNewString.startsWith("http://world-ocean.ru/") || urlNewString.startsWith("http://inkotel.ru/") || urlNewString.startsWith("https://2povara.kolhost.ru/") || urlNewString.startsWith("http://inetvl.ru/") || urlNewString.startsWith("http://glaz.inetvl.ru/") || urlNewString.startsWith("https://sirius-online.ru/") || urlNewString.startsWith("https://andornn.ru/") || urlNewString.startsWith("https://amkaskad.wixsite.com/") || urlNewString.startsWith("https://a-spt.ru/") || urlNewString.startsWith("https://xn--80aiskh2g.xn--p1ai/") || urlNewString.startsWith("https://novinki-nn.ru/") || urlNewString.startsWith("https://glksok.ru/") || urlNewString.startsWith("https://kwan-park.com/") || urlNewString.startsWith("http://www.xn----etbbecbrbp5ahkja1ae7v.xn--p1ai/") || urlNewString.startsWith("https://www.moy-ka.ru/") || urlNewString.startsWith("https://morekamer.ru/") || urlNewString.startsWith("https://valaam.ru/") || urlNewString.startsWith("https://rtsp.me/ru/#") || urlNewString.startsWith("https://xn----btbklnfvc5g.xn--p1ai/") || urlNewString.startsWith("https://monchegorsk.gov-murman.ru/") || urlNewString.startsWith("https://www.domchkalov.com/") || urlNewString.startsWith("http://smotri65.ru") || urlNewString.startsWith("https://www.domodedovograd.ru") || urlNewString.startsWith("https://magmatel.ru/") || urlNewString.startsWith("https://promo.tmpk.net/") || urlNewString.startsWith("https://www.youtube.com/") || urlNewString.startsWith("https://support.google.com/") || urlNewString.startsWith("https://satspbtv.ru/") || urlNewString.startsWith("https://vk.com/") || urlNewString.startsWith("https://cloud.uastreaming.net/") || urlNewString.startsWith("https://25chorr.ru/") || urlNewString.startsWith("https://boatnsk.ru/") || urlNewString.startsWith("http://krasnoenews.ru/") || urlNewString.startsWith("https://www.idalgo.pro/") || urlNewString.startsWith("https://metroclubhotel.ru/") || urlNewString.startsWith("https://www.djinal.ru/booking/") || urlNewString.startsWith("https://kmvfort.ru/") || urlNewString.startsWith("https://plaza.spa/") || urlNewString.startsWith("https://avtoshkola-kurier.ru/") || urlNewString.startsWith("https://akvalazur.ru/") || urlNewString.startsWith("https://stels.market/") || urlNewString.startsWith("https://www.ipeye.ru/") || urlNewString.startsWith("https://promenad-park.ru/") || urlNewString.startsWith("https://s-37.ru/") || urlNewString.contains("resort-arkhyz.ru") || urlNewString.startsWith("http://domofon67.byethost11.com/") || urlNewString.startsWith("https://cctvtop.ru/") || urlNewString.startsWith("https://kant-sport.ru/") || urlNewString.startsWith("https://beregpesochnoy.ru/") || urlNewString.startsWith("http://uglich-online.ru/") || urlNewString.startsWith("https://sviyaga-hills.com/") || urlNewString.startsWith("https://chipford.ru/") || urlNewString.startsWith("http://www.avtospb.ru/") || urlNewString.startsWith("https://www.378000.ru/") || urlNewString.startsWith("https://zolotobereg.ru/") || urlNewString.startsWith("https://xn----7sbfmc5bomeo.xn--p1ai/") || urlNewString.contains("ski-gladenkaya.ru") || urlNewString.contains("kor24.ru") || urlNewString.contains("instagram.com/iceberg_dombay") || urlNewString.contains("dombay.online") || urlNewString.contains("new-scherbinka") || urlNewString.contains("level.ru") || urlNewString.contains("cam.mjpg.ru") || urlNewString.contains("gagarin.city") || urlNewString.contains("aistovo39.ru") || urlNewString.contains("https://xn--39-dlcej5afybuehh.xn--p1ai") || urlNewString.contains("camera35.ru") || urlNewString.contains("globalracing.ru") || urlNewString.contains("https://vkvideo.ru") || urlNewString.contains("ppzt.ru") || urlNewString.contains("gigavider.ru") || urlNewString.contains("bisv.ru") || urlNewString.startsWith("https://web.whatsapp.com/")) {
            // Most entries match by prefix. The contains() entries match anywhere in the URL,
            // including its path or query.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlNewString));
            Context ctx = view.getContext();
            ctx.startActivity(intent);
            // Returning true stops the WebView from loading the URL itself, so only the external
            // app opens it.
            return true;
        }
        return false;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // This older overload reports only main-page errors. The error view is shown whatever the
        // code or URL.
        SelectedUserActivity.showLoadError(view);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        var act = activity;
        // The non-short-circuit & still evaluates status.equals when the source does not
        // match. cameraSource and status must both be non-null before any page finishes.
        if ((act.cameraSource.equals("UNSalavat") & act.status.equals("No")) || (act.cameraSource.equals("UNUfa") & act.status.equals("No")) || (act.cameraSource.equals("UNJosh") & act.status.equals("No")) || (act.cameraSource.equals("UNOrsk") & act.status.equals("No")) || (act.cameraSource.equals("UNOrenb") & act.status.equals("No")) || (act.cameraSource.equals("UNNeftekam") & act.status.equals("No")) || (act.cameraSource.equals("UNNikoloBer") & act.status.equals("No")) || (act.cameraSource.equals("UNIshimbaj") & act.status.equals("No")) || (act.cameraSource.equals("UNOktyab") & act.status.equals("No")) || (act.cameraSource.equals("UNTujmaz") & act.status.equals("No")) || (act.cameraSource.equals("UNDyurt") & act.status.equals("No")) || (act.cameraSource.equals("UNVerJar") & act.status.equals("No")) || (act.cameraSource.equals("UNYanaul") & act.status.equals("No")) || (act.cameraSource.equals("UNChekm") & act.status.equals("No")) || (act.cameraSource.equals("UNMeleuz") & act.status.equals("No")) || (act.cameraSource.equals("UNBurgus") & act.status.equals("No")) || (act.cameraSource.equals("UNDavlek") & act.status.equals("No")) || (act.cameraSource.equals("UNRaevski") & act.status.equals("No")) || (act.cameraSource.equals("UNAbdulino") & act.status.equals("No")) || (act.cameraSource.equals("UNPriyutovo") & act.status.equals("No")) || (act.cameraSource.equals("UNBizhbulyak") & act.status.equals("No")) || (act.cameraSource.equals("UNYasniy") & act.status.equals("No")) || (act.cameraSource.equals("UNNiNov") & act.status.equals("No")) || (act.cameraSource.equals("UNTolbazi") & act.status.equals("No")) || (act.cameraSource.equals("UNKazan") & act.status.equals("No")) || (act.cameraSource.equals("UNkuyuki") & act.status.equals("No")) || (act.cameraSource.equals("UNBelebey") & act.status.equals("No")) || (act.cameraSource.equals("UNSterl") & act.status.equals("No"))) {
            // The no-argument Handler uses the current thread's looper. onPageFinished runs on the
            // UI thread, so the task runs there after 2000 ms.
            new android.os.Handler().postDelayed(new PageFetchTask(this, view, 4), 2000);
            return;
        }
        if ((act.cameraSource.equals("hlsWea") & act.status.equals("No"))) {
            // evaluateJavascript hands the callback the page HTML as a JSON-encoded string, with
            // quotes and escapes.
            view.evaluateJavascript("(function() { return document.documentElement.outerHTML; })();", new CameraUrlCallback(this, 0));
            return;
        }
        if ((act.cameraSource.equals("BazaNet") & act.status.equals("No")) || (act.cameraSource.equals("BazaShekNet") & act.status.equals("No"))) {
            new android.os.Handler().postDelayed(new PageFetchTask(this, view, 5), 2000);
            return;
        }
        if ((act.cameraSource.equals("Vsosnovo") & act.status.equals("No"))) {
            view.evaluateJavascript("(function() { return document.documentElement.outerHTML; })();", new CameraUrlCallback(this, 1));
            return;
        }
        if ((act.cameraSource.equals("TambCam") & act.status.equals("No"))) {
            // A 0 ms delay still queues the task, so it runs after onPageFinished returns, not
            // inside it.
            new android.os.Handler().postDelayed(new PageFetchTask(this, view, 6), 0);
            return;
        }
        if ((act.cameraSource.equals("TrinetSim") & act.status.equals("No"))) {
            new android.os.Handler().postDelayed(new PageFetchTask(this, view, 7), 0);
            return;
        }
        if ((act.cameraSource.equals("ApsnyGag") & act.status.equals("No")) || (act.cameraSource.equals("ApsnySuh") & act.status.equals("No"))) {
            new android.os.Handler().postDelayed(new PageFetchTask(this, view, 8), 3000);
            return;
        }
        if ((act.cameraSource.equals("TuapseCam") & act.status.equals("No"))) {
            new android.os.Handler().postDelayed(new PageFetchTask(this, view, 9), 0);
            return;
        }
        if ((act.cameraSource.equals("TVAlpari") & act.status.equals("No"))) {
            new android.os.Handler().postDelayed(new PageFetchTask(this, view, 10), 0);
            return;
        }
        if ((act.cameraSource.equals("OnTelecom") & act.status.equals("No"))) {
            // This must come before the plain OnTelecom check below, or that branch would also
            // take the "No" case.
            new android.os.Handler().postDelayed(new PageFetchTask(this, view, 0), 0);
            return;
        }
        // This branch is reached only when status is not "No", because that case returned
        // above.
        if ((act.cameraSource.equals("OnTelecom"))) {
            // Each step indexes [0], so a missing class throws in the page and skips the later
            // steps, including the viewport change. The trailing void 0 stops the javascript: URL
            // from replacing the page with a result.
            act.webView.loadUrl("javascript:{document.getElementsByClassName('info')[0].style.display = 'none';}{document.getElementsByClassName('ontelecom')[0].style.display = 'none';}{document.getElementsByClassName('resolution')[0].style.display = 'none';}viewport = document.querySelector(\"meta[name=viewport]\");viewport.setAttribute('content', 'width=device-width, initial-scale=1.0, maximum-scale=10.0');void 0");
            act.webView.setScaleX(1.0F);
            act.webView.setScaleY(1.0F);
            act.progressDialog.dismiss();
            return;
        }
        if ((act.cameraSource.equals("AvkWell") & act.status.equals("No"))) {
            new android.os.Handler().postDelayed(new PageFetchTask(this, view, 1), 0);
            return;
        }
        if ((act.cameraSource.equals("MlsOnline") & act.status.equals("No"))) {
            new android.os.Handler().postDelayed(new PageFetchTask(this, view, 2), 0);
            return;
        }
        if ((act.cameraSource.equals("PostLtd") & act.status.equals("No"))) {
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
