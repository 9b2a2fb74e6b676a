/*
 * AsyncTask with two modes. Mode 0 scrapes a temperature text from a weather page for the path
 * given as the first execute argument and shows it in floatingWeather. Any other mode scrapes the
 * first overlay link's href from a fixed site, takes the token after "token=", appends it to
 * activity.videoUrl and loads the result in webView1. doInBackground writes result, and
 * onPostExecute reads it on the UI thread after the background step returns.
 */
package app.camera;

import android.os.AsyncTask;
import android.webkit.WebView;
import android.widget.TextView;

import com.belvalin.citycam.R;
import com.belvalin.citycam.SelectedUserActivity;

import org.jsoup.Jsoup;
import org.jsoup.helper.Validate;
import org.jsoup.nodes.Document;

public final class WeatherFetchTask extends AsyncTask {
    public final int mode;
    public final SelectedUserActivity activity;
    /**
     * Stays null in the other modes when the scrape fails, which onPostExecute checks.
     */
    public String result;

    public WeatherFetchTask(SelectedUserActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onPreExecute() {
        switch (mode) {
            case 1 -> {
                super.onPreExecute();
                // Only mode 1 shows the dialog, but every non-zero mode dismisses it in
                // onPostExecute.
                activity.progressDialog.show();
            }
            default -> super.onPreExecute();
        }
    }

    @Override
    public void onPostExecute(Object v) {
        switch (mode) {
            case 0 -> {
                super.onPostExecute(v);
                TextView textView = (TextView) activity.findViewById(R.id.floatingWeather);
                textView.setText(result);
            }
            default -> {
                super.onPostExecute(v);
                if (result != null) {
                    // Keeps the text after the first "token=". A link without that marker counts
                    // as a failed fetch and gives "-/-".
                    String[] split = result.split("token=");
                    activity.streamToken = split.length > 1 ? split[1] : "-/-";
                }
                // videoUrl is extended in place. For example "U" with token "T" gives
                // "UT&autoplay=1", and a second run appends again.
                activity.videoUrl = activity.videoUrl + activity.streamToken + "&autoplay=1";
                WebView wv = (WebView) activity.findViewById(R.id.webView1);
                activity.webView = wv;
                wv.loadUrl(activity.videoUrl);
                activity.progressDialog.dismiss();
            }
        }
    }

    @Override
    public Object doInBackground(Object[] arrParams) {
        switch (mode) {
            case 0 -> {
                String weatherPath = ((String[]) arrParams)[0];

                try {
                    // These three paths go straight under the site root; every other path gets an
                    // extra fixed region segment first.
                    if (weatherPath.equalsIgnoreCase("yuzhnaya-osetiya/chinvali") || weatherPath.equalsIgnoreCase("abkhaziya/gagra") || weatherPath.equalsIgnoreCase("abkhaziya/suhumi")) {
                        Document doc = Jsoup.connect("https://meteo-tv.ru/" + weatherPath + "/weather/").get();
                        Validate.notEmpty("span.fact-weather-temp-info");
                        result = doc.select("span.fact-weather-temp-info").first().text();
                        // Drops the last character, for example "+5°" becomes "+5". A missing span
                        // makes first() return null, and that exception, like an empty text, ends
                        // in the catch below.
                        result = result.substring(0, result.length() - 1);
                    } else {
                        Document doc = Jsoup.connect("https://meteo-tv.ru/rossiya/" + weatherPath + "/weather/").get();
                        Validate.notEmpty("span.fact-weather-temp-info");
                        result = doc.select("span.fact-weather-temp-info").first().text();
                        result = result.substring(0, result.length() - 1);
                    }
                } catch (Exception e) {
                    result = "-/-";
                    e.printStackTrace();
                }
            }
            default -> {
                try {
                    Document doc = Jsoup.connect("https://cam72.su/").get();
                    Validate.notEmpty("a.uk-overlay.uk-display-block");
                    // Takes the href of the first matching anchor; a missing href gives "", which
                    // later splits to one part and yields "-/-".
                    result = doc.select("a.uk-overlay.uk-display-block").first().attr("href");
                } catch (Exception e) {
                    // result stays null, so onPostExecute keeps this "-/-" token; for example
                    // videoUrl "U" becomes "U-/-&autoplay=1".
                    activity.streamToken = "-/-";
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
