/*
 * Dialog click listener whose variant decides both the action and how target is cast. Variants 0
 * and 1 share the app through the system chooser with a store link built from the package name.
 * Variant 2 opens a fixed store page. Any other value records the chosen item on a CameraSettings
 * and dismisses the dialog.
 */
package app.camera;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import settings.CameraSettings;

public final class ShareDialogClickListener implements DialogInterface.OnClickListener {

    // Selects which dialog action runs
    public final int variant;
    public final Object target;

    public ShareDialogClickListener(int kind, Object target) {
        this.variant = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.variant;
        Object obj = this.target;
        switch (kind) {
            case 0:
                MainActivityHolder mainActivityHolder = (MainActivityHolder) obj;
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    // The text is a title line, a newline and a listing URL ending in
                    // getPackageName(), so the link follows the installed package.
                    intent.putExtra("android.intent.extra.TEXT", "City Cam 24 - Камеры города\nhttps://play.google.com/store/apps/details?id=" + mainActivityHolder.activity.getPackageName());
                    mainActivityHolder.activity.startActivity(Intent.createChooser(intent, null));
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 1:
                MainActivityHolder mainActivityHolder2 = (MainActivityHolder) obj;
                try {
                    Intent intent2 = new Intent("android.intent.action.SEND");
                    intent2.setType("text/plain");
                    // Same as variant 0, but with the other store's listing URL.
                    intent2.putExtra("android.intent.extra.TEXT", "City Cam 24 - Камеры города\nhttps://apps.rustore.ru/app/" + mainActivityHolder2.activity.getPackageName());
                    mainActivityHolder2.activity.startActivity(Intent.createChooser(intent2, null));
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 2:
                MainActivityHolder mainActivityHolder3 = (MainActivityHolder) obj;
                try {
                    mainActivityHolder3.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://www.rustore.ru/catalog/app/com.example.otherapp")));
                    return;
                } catch (ActivityNotFoundException unused) {
                    // With no app for the link, the system chooser tells the user so.
                    mainActivityHolder3.activity.startActivity(Intent.createChooser(new Intent("android.intent.action.VIEW", Uri.parse("https://www.rustore.ru/catalog/app/com.example.otherapp")), null));
                    return;
                }
            default:
                CameraSettings cameraSettings = (CameraSettings) obj;
                // which is the clicked item's position for list items, or a negative button
                // constant for dialog buttons, and it is stored as is.
                cameraSettings.selectedIndex = which;
                // clickedButton goes back to -1 on every selection made through this branch.
                cameraSettings.clickedButton = -1;
                dialogInterface.dismiss();
                return;
        }
    }
}
