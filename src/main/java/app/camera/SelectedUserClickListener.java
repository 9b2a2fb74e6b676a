/*
 * Runs the button actions of the selected-camera screen, chosen by variant: 0 opens a weather
 * page, 1 reloads the web view, 2 toggles the favorite, 3 flips orientation, 4 downloads the
 * current image, 5 switches between photo and video mode, and any other value shows a camera info
 * dialog. Each action reads and writes fields of the held SelectedUserActivity, such as mode,
 * favoriteState, photoUrl and webView, so those fields carry state between clicks. Every action
 * except orientation and download ends by calling InterstitialAdHelper.showInterstitial.
 */
package app.camera;

import android.app.AppOpsManager;
import android.app.DownloadManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.belvalin.citycam.R;
import com.belvalin.citycam.SelectedUserActivity;

import app.util.SpecialEffectsUtils;
import permissions.PermissionRequester;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class SelectedUserClickListener implements View.OnClickListener {

    // Selects which button action runs
    public final int variant;
    public final SelectedUserActivity activity;

    /**
     * kind must match the button this listener is attached to. SelectedUserLongClickListener
     * numbers its hints differently.
     */
    public SelectedUserClickListener(SelectedUserActivity selectedUserActivity, int kind) {
        this.variant = kind;
        this.activity = selectedUserActivity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.variant;
        SelectedUserActivity selectedUserActivity = this.activity;
        switch (kind) {
            case 0:
                String weatherPath = selectedUserActivity.weatherPath;
                // Three listed paths use the site root as the base, and every other path gets the
                // extra rossiya/ segment. Both bases add /weather/ after the path. The path
                // comparisons ignore case.
                String url = !weatherPath.equalsIgnoreCase("yuzhnaya-osetiya/chinvali") && !weatherPath.equalsIgnoreCase("abkhaziya/gagra") && !weatherPath.equalsIgnoreCase("abkhaziya/suhumi") ? SpecialEffectsUtils.appendTwoStrings(new StringBuilder("https://meteo-tv.ru/rossiya/"), weatherPath, "/weather/") : SpecialEffectsUtils.appendTwoStrings(new StringBuilder("https://meteo-tv.ru/"), weatherPath, "/weather/");
                // The page opens outside the app through a VIEW intent, and the ad call below
                // still runs.
                selectedUserActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                InterstitialAdHelper.showInterstitial();
                return;
            case 1:
                // The web view is looked up again on each click and stored back on the activity
                // before its current page reloads.
                selectedUserActivity.webView = (WebView) selectedUserActivity.findViewById(R.id.webView1);
                selectedUserActivity.webView.reload();
                InterstitialAdHelper.showInterstitial();
                return;
            case 2:
                // favorites is the activity's own list, so the edits below change what the
                // activity holds.
                ArrayList favorites = selectedUserActivity.favorites;
                String favoriteState = selectedUserActivity.favoriteState;
                // Favorites are kept as "name%details" strings. The whole preference file is
                // cleared and rewritten on each toggle, so the stored keys follow the current list
                // order.
                if (favoriteState.equalsIgnoreCase("yes")) {
                    // remove drops only the first equal entry. If the string is not in the list,
                    // nothing is removed and the rest is still rewritten.
                    favorites.remove(selectedUserActivity.camera.name + "%" + selectedUserActivity.camera.details);
                    SharedPreferences.Editor edit = selectedUserActivity.getSharedPreferences("favorites", 0).edit();
                    // The first apply commits the clear. The same editor then collects the puts,
                    // and the second apply writes them, so the file ends up holding only the
                    // current list.
                    edit.clear();
                    edit.apply();
                    // For a list [A%x, B%y] where A%x is removed, the file ends with one entry,
                    // B%y at index 0.
                    for (int index = 0; index < favorites.size(); index++) {
                        // Keys come from concatInt with the index, while the add branch below
                        // builds "Fav" plus the index directly.
                        edit.putString(SpecialEffectsUtils.concatInt(index, "Fav"), (String) favorites.get(index));
                    }
                    edit.apply();
                    Toast.makeText(selectedUserActivity, "Удалено из избранного", 0).show();
                    ((FloatingActionButton) selectedUserActivity.findViewById(R.id.floatingFav)).setImageResource(R.drawable.ic_baseline_favorite_border_24);
                    // favoriteState flips so the next click takes the other branch, and the icon
                    // above shows the new state.
                    selectedUserActivity.favoriteState = "no";
                } else {
                    // add accepts duplicates, so adding an entry that is already present stores it
                    // twice.
                    favorites.add(selectedUserActivity.camera.name + "%" + selectedUserActivity.camera.details);
                    SharedPreferences.Editor edit = selectedUserActivity.getSharedPreferences("favorites", 0).edit();
                    edit.clear();
                    edit.apply();
                    for (int index = 0; index < favorites.size(); index++) {
                        String favorite = (String) favorites.get(index);
                        // A null entry is skipped and its index stays unused. For example, [A,
                        // null, C] stores Fav0 and Fav2.
                        if (favorite != null) {
                            edit.putString("Fav" + index, favorite);
                        }
                    }
                    edit.apply();
                    Toast.makeText(selectedUserActivity, "Добаленно в избранное", 0).show();
                    ((FloatingActionButton) selectedUserActivity.findViewById(R.id.floatingFav)).setImageResource(R.drawable.ic_baseline_favorite_24);
                    selectedUserActivity.favoriteState = "yes";
                }
                InterstitialAdHelper.showInterstitial();
                return;
            case 3:
                // Portrait requests sensor landscape, and anything else requests portrait. The icon
                // tracks the requested state.
                int orientation = selectedUserActivity.getResources().getConfiguration().orientation;
                FloatingActionButton landButton = (FloatingActionButton) selectedUserActivity.findViewById(R.id.floatingLand);
                // Landscape, square and undefined orientations all fall to the else branch and
                // request portrait.
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    selectedUserActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
                    landButton.setImageResource(R.drawable.ic_baseline_fullscreen_exit_24);
                    return;
                } else {
                    selectedUserActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    landButton.setImageResource(R.drawable.ic_baseline_fullscreen_24);
                    return;
                }
            case 4:
                // -1 means not granted. 0 matches PackageManager.PERMISSION_GRANTED, which the
                // download check below tests for.
                int checkPermission = -1;
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt < 33 && TextUtils.equals("android.permission.POST_NOTIFICATIONS", "android.permission.WRITE_EXTERNAL_STORAGE")) {
                    NotificationManagerCompat notificationManager = NotificationManagerCompat.from(selectedUserActivity);
                    boolean enabled;
                    // From API 24 the compat manager reports the notification state directly.
                    if (sdkInt >= 24) {
                        enabled = notificationManager.areNotificationsEnabled();
                    } else {
                        // Before API 24 the notification op is read from AppOpsManager via reflection
                        AppOpsManager appOpsManager = (AppOpsManager) selectedUserActivity.getSystemService("appops");
                        ApplicationInfo applicationInfo = selectedUserActivity.getApplicationInfo();
                        String packageName = selectedUserActivity.getApplicationContext().getPackageName();
                        int uid = applicationInfo.uid;
                        try {
                            Class<?> appOpsClass = Class.forName(AppOpsManager.class.getName());
                            Class[] paramTypes = new Class[3];
                            paramTypes[1] = paramTypes[0] = int.class;
                            paramTypes[2] = String.class;
                            Method method = appOpsClass.getMethod("checkOpNoThrow", paramTypes);
                            // The op code comes from the static OP_POST_NOTIFICATION field.
                            // Field.get ignores its argument for a static field.
                            Integer opValue = (Integer) appOpsClass.getDeclaredField("OP_POST_NOTIFICATION").get(Integer.class);
                            // checkOpNoThrow returning 0, the allowed mode, counts as enabled. Any
                            // other mode counts as disabled.
                            if (((Integer) method.invoke(appOpsManager, opValue, Integer.valueOf(uid), packageName)).intValue() != 0) {
                                enabled = false;
                            } else {
                                enabled = true;
                            }
                        } catch (ClassNotFoundException | NoSuchMethodException | NoSuchFieldException | InvocationTargetException | IllegalAccessException | RuntimeException e) {
                            // Any reflection failure is treated as enabled.
                            enabled = true;
                        }
                    }
                    if (enabled) {
                        checkPermission = 0;
                    }
                } else {
                    // checkPermission tests this process's pid and uid against the storage
                    // permission and returns 0 when it is granted.
                    checkPermission = selectedUserActivity.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE", android.os.Process.myPid(), android.os.Process.myUid());
                }
                if (checkPermission == 0) {
                    // The name combines a local-time stamp with the URL's extension. For example,
                    // an image URL ending in .png gives CAM_<stamp>.png. With no detectable
                    // extension, the name falls back to jpg.
                    String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                    // The image URL is recovered by stripping the player page prefix and the
                    // autoplay suffix from photoUrl. If either part is absent, the string passes
                    // through unchanged.
                    String imageUrl = selectedUserActivity.photoUrl.replace("file:///android_asset/player.html?file=", "").replace("&autoplay=1&nocontrols=1", "");
                    String extension = MimeTypeMap.getFileExtensionFromUrl(imageUrl);
                    String fileName = "CAM_" + timestamp + "." + (TextUtils.isEmpty(extension) ? "jpg" : extension);
                    // DownloadManager fetches the file in the background into the public Downloads
                    // folder, with a notification shown while it runs and after it completes.
                    DownloadManager downloadManager = (DownloadManager) selectedUserActivity.getSystemService("download");
                    Uri uri = Uri.parse(imageUrl);
                    DownloadManager.Request request = new DownloadManager.Request(uri);
                    request.setTitle(fileName);
                    request.setDescription("Downloading");
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                    downloadManager.enqueue(request);
                } else if (Build.VERSION.SDK_INT >= 23) {
                    PermissionRequester.request(selectedUserActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"});
                }
                return;
            case 5:
                FloatingActionButton videoButton = (FloatingActionButton) selectedUserActivity.findViewById(R.id.floatingVideo);
                FloatingActionButton screenButton = (FloatingActionButton) selectedUserActivity.findViewById(R.id.floatingScreen);
                // Mode toggles between "Foto" and "Video". A "NoMode" value in videoUrl or photoUrl
                // marks that mode unavailable and leaves mode unchanged.
                if (selectedUserActivity.mode.equalsIgnoreCase("Foto")) {
                    if (selectedUserActivity.videoUrl.equalsIgnoreCase("NoMode")) {
                        Toast.makeText(selectedUserActivity, "Режим ВИДЕО не доступен для этой камеры", 0).show();
                    } else {
                        selectedUserActivity.webView = (WebView) selectedUserActivity.findViewById(R.id.webView1);
                        videoButton.setImageResource(R.drawable.ic_outline_image_24);
                        selectedUserActivity.mode = "Video";
                        Toast.makeText(selectedUserActivity, "Режим ВИДЕО", 0).show();
                        // The screenshot button is hidden in video mode and shown again in photo mode.
                        screenButton.setVisibility(View.GONE);
                        // The non-short-circuit & evaluates both sides. A CAR72 camera with no
                        // stream token starts WeatherFetchTask variant 1 instead of loading videoUrl
                        // directly.
                        if (selectedUserActivity.owner.equalsIgnoreCase("CAR72") & TextUtils.isEmpty(selectedUserActivity.streamToken)) {
                            new WeatherFetchTask(selectedUserActivity, 1).execute(new String[0]);
                        } else {
                            selectedUserActivity.webView.loadUrl(selectedUserActivity.videoUrl);
                        }
                    }
                } else if (selectedUserActivity.photoUrl.equalsIgnoreCase("NoMode")) {
                    Toast.makeText(selectedUserActivity, "Режим ФОТО не доступен для этой камеры", 0).show();
                } else {
                    // Photo mode always loads photoUrl directly, even for a CAR72 camera.
                    selectedUserActivity.webView = (WebView) selectedUserActivity.findViewById(R.id.webView1);
                    selectedUserActivity.webView.loadUrl(selectedUserActivity.photoUrl);
                    videoButton.setImageResource(R.drawable.ic_outline_videocam_24);
                    selectedUserActivity.mode = "Foto";
                    Toast.makeText(selectedUserActivity, "Режим ФОТО", 0).show();
                    screenButton.setVisibility(View.VISIBLE);
                }
                // The ad call runs even when a NoMode toast left the mode unchanged.
                InterstitialAdHelper.showInterstitial();
                return;
            default:
                // The info dialog lists owner, site, phone and address. The site and phone values
                // go into href attributes, and the phone link uses the tel: scheme.
                AlertDialog alertDialog = new MaterialAlertDialogBuilder(selectedUserActivity).create();
                alertDialog.setTitle(selectedUserActivity.camera.name);
                Spanned fromHtml = Html.fromHtml("Владелец: " + selectedUserActivity.owner + "<br><br>Сайт: <a href=\"" + selectedUserActivity.siteUrl + "\">" + selectedUserActivity.siteName + "</a><br><br>Тел.: <a href=\"tel:" + selectedUserActivity.phone + "\">" + selectedUserActivity.phoneLabel + "</a><br><br>Адрес: " + selectedUserActivity.address);
                alertDialog.setMessage(fromHtml);
                // -1 is the positive button. Its listener cancels the dialog, which fires the
                // cancel handler set next.
                alertDialog.setButton(-1, "Закрыть", new CancelClickListener(2));
                alertDialog.setOnCancelListener(new DialogCancelHandler(1, this));
                alertDialog.show();
                // The message view exists only after show has installed the dialog's content, so
                // link handling is set after show. Without LinkMovementMethod the links would not
                // respond to taps.
                TextView textView = (TextView) alertDialog.findViewById(android.R.id.message);
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                InterstitialAdHelper.showInterstitial();
                return;
        }
    }
}
