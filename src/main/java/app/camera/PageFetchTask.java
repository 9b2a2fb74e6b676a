/*
 * Runs the WebView script that returns the loaded page's full HTML and passes the result to a
 * StreamUrlCallback whose parsing rule is chosen from this task's mode. The task passes itself as
 * the callback's source, and the callback reads the CameraWebViewClient back through the session
 * field, so that field must be set before run. evaluateJavascript returns at once, and the
 * callback receives the HTML later.
 */
package app.camera;

import android.webkit.WebView;

/**
 * Reads the HTML of the page loaded in the web view and hands it to the
 * {@link StreamUrlCallback} that parses it.
 */
public final class PageFetchTask implements Runnable {
    /**
     * Task modes 0 to 3 map to callback modes 1 to 4, mode 4 maps to 0, modes 5 to 9 keep their
     * number, and any other value, negative included, maps to 10.
     */
    public final int mode;
    public final CameraWebViewClient session;
    /**
     * The view whose document is read; it is passed in separately and not taken from session.
     */
    public final WebView webView;

    public PageFetchTask(CameraWebViewClient cameraWebViewClient, WebView view, int mode) {
        this.mode = mode;
        this.session = cameraWebViewClient;
        this.webView = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Every case runs the same script and differs only in the callback mode. Example: mode 4
        // builds StreamUrlCallback(this, 0), the rule for a numeric http host ending at "&amp".
        // Mode 12 hits default and gets 10, which lands in the callback's final else branch.
        switch (this.mode) {
            case 0:
                StreamUrlCallback streamUrlCallback = new StreamUrlCallback(this, 1);
                this.webView.evaluateJavascript("(function() { return document.documentElement.outerHTML; })();", streamUrlCallback);
                return;
            case 1:
                StreamUrlCallback streamUrlCallback2 = new StreamUrlCallback(this, 2);
                this.webView.evaluateJavascript("(function() { return document.documentElement.outerHTML; })();", streamUrlCallback2);
                return;
            case 2:
                StreamUrlCallback streamUrlCallback3 = new StreamUrlCallback(this, 3);
                this.webView.evaluateJavascript("(function() { return document.documentElement.outerHTML; })();", streamUrlCallback3);
                return;
            case 3:
                StreamUrlCallback streamUrlCallback4 = new StreamUrlCallback(this, 4);
                this.webView.evaluateJavascript("(function() { return document.documentElement.outerHTML; })();", streamUrlCallback4);
                return;
            case 4:
                StreamUrlCallback streamUrlCallback5 = new StreamUrlCallback(this, 0);
                this.webView.evaluateJavascript("(function() { return document.documentElement.outerHTML; })();", streamUrlCallback5);
                return;
            case 5:
                StreamUrlCallback streamUrlCallback6 = new StreamUrlCallback(this, 5);
                this.webView.evaluateJavascript("(function() { return document.documentElement.outerHTML; })();", streamUrlCallback6);
                return;
            case 6:
                StreamUrlCallback streamUrlCallback7 = new StreamUrlCallback(this, 6);
                this.webView.evaluateJavascript("(function() { return document.documentElement.outerHTML; })();", streamUrlCallback7);
                return;
            case 7:
                StreamUrlCallback streamUrlCallback8 = new StreamUrlCallback(this, 7);
                this.webView.evaluateJavascript("(function() { return document.documentElement.outerHTML; })();", streamUrlCallback8);
                return;
            case 8:
                StreamUrlCallback streamUrlCallback9 = new StreamUrlCallback(this, 8);
                this.webView.evaluateJavascript("(function() { return document.documentElement.outerHTML; })();", streamUrlCallback9);
                return;
            case 9:
                StreamUrlCallback streamUrlCallback10 = new StreamUrlCallback(this, 9);
                this.webView.evaluateJavascript("(function() { return document.documentElement.outerHTML; })();", streamUrlCallback10);
                return;
            default:
                StreamUrlCallback streamUrlCallback11 = new StreamUrlCallback(this, 10);
                this.webView.evaluateJavascript("(function() { return document.documentElement.outerHTML; })();", streamUrlCallback11);
                return;
        }
    }
}
