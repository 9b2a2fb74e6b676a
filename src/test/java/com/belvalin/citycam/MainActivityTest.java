/*
 * Robolectric tests that build MainActivity through its lifecycle and drive it as a user would:
 * selecting bottom-navigation items, clicking dialog rows and buttons, and clicking the logo and
 * list rows. The helpers build on each other. pick opens the cities dialog through openCities and
 * clicks a name at its index in R.array.cities, press clicks a button of the latest dialog and
 * then runs queued main-looper work, and shown reads what the adapter currently displays. Several
 * tests depend on the contents of assets/cameras.txt, such as the three Ufa cameras.
 */
package com.belvalin.citycam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.camera.UserItem;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity start() {
        // setup runs create, start, resume and the later lifecycle steps, so onCreate's wiring and
        // any saved-city restore have already happened.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private AlertDialog openCities(MainActivity activity) {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_cities);
        // Selecting the cities tab opens the picker, which is then the latest dialog shown.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void pick(MainActivity activity, String city) {
        ListView cities = openCities(activity).getListView();
        List<String> names = Arrays.asList(activity.getResources().getStringArray(R.array.cities));
        // The index comes from the same string array the dialog lists, so indexOf finds the row; a
        // name missing from the array gives -1.
        cities.performItemClick(null, names.indexOf(city), 0);
    }

    private void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        // Idling runs the work that the click posted to the main thread before the test asserts on
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<?> shown(MainActivity activity) {
        RecyclerView list = activity.findViewById(R.id.list);
        // displayedItems is what the adapter shows after any filtering, not the full list.
        return ((app.camera.UserListAdapter) list.getAdapter()).displayedItems;
    }

    @Test
    public void startShowsTheLogoThatSpinsUntilACityIsLoaded() {
        MainActivity activity = start();
        ImageView logo = activity.findViewById(R.id.logo);
        assertEquals(View.VISIBLE, logo.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.list).getVisibility());
        float[] turned = new float[1];
        logo.performClick();
        // The listener goes on the logo's property animator after the click and records the
        // largest Y rotation reached during the spin.
        logo.animate().setUpdateListener(animation -> turned[0] = Math.max(turned[0], logo.getRotationY()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // A full turn reaches 360, and after the spin the rotation is back at 0.
        assertEquals(360f, turned[0], 0.01f);
        assertEquals(0f, logo.getRotationY(), 0f);
        // With a city marked as loaded, a click must not turn the logo at all.
        activity.isLoaded = true;
        turned[0] = 0;
        logo.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0f, turned[0], 0f);
    }

    @Test
    public void choosingACityListsItsCataloguedCameras() {
        MainActivity activity = start();
        pick(activity, "Уфа");
        List<?> cameras = shown(activity);
        assertEquals(3, cameras.size());
        for (Object camera : cameras) {
            assertTrue(((UserItem) camera).name.startsWith("Уфа, "));
        }
        // The count in the title equals the number of matching catalogue lines.
        assertEquals("Камеры: 3", activity.getTitle().toString());
        assertEquals("ufa", activity.getSharedPreferences("settings", 0).getString("city", null));
        assertEquals(R.id.action_cam, ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).getSelectedItemId());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.list).getVisibility());
        assertTrue(activity.isLoaded);
    }

    @Test
    public void everyListedCityIsMatchedAndSavedUnderItsOwnKey() {
        MainActivity activity = start();
        String[] names = activity.getResources().getStringArray(R.array.cities);
        assertEquals(264, names.length);
        Set<String> keys = new HashSet<>();
        for (int i = 0; i < names.length; i++) {
            // Clearing before each click means that a key read afterwards can only come from that
            // click.
            activity.getSharedPreferences("settings", 0).edit().clear().commit();
            openCities(activity).getListView().performItemClick(null, i, i);
            keys.add(activity.getSharedPreferences("settings", 0).getString("city", null));
        }
        // Entries that saved nothing add null, which is removed here, so a missing save shows as a
        // smaller set; 264 distinct keys means every entry saved a different one.
        keys.remove(null);
        assertEquals(264, keys.size());
    }

    @Test
    public void restartShowsTheSavedCity() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the key is in place before onCreate reads it.
        context.getSharedPreferences("settings", 0).edit().putString("city", "tumen").commit();
        MainActivity activity = start();
        assertEquals(2, shown(activity).size());
        assertEquals("Камеры: 2", activity.getTitle().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.logo).getVisibility());
    }

    @Test
    public void searchNarrowsTheListAndAnEmptyQueryRestoresIt() throws Exception {
        MainActivity activity = start();
        pick(activity, "Уфа");
        activity.onQueryTextChange("набереж");
        // Filtering completes asynchronously, so the test waits for the expected size before
        // checking the row.
        TestSupport.idleUntil(() -> shown(activity).size() == 1);
        assertEquals("Уфа, набережная Белой", ((UserItem) shown(activity).get(0)).name);
        activity.onQueryTextChange("");
        TestSupport.idleUntil(() -> shown(activity).size() == 3);
        assertEquals(3, shown(activity).size());
    }

    @Test
    public void tappingARowOpensTheCamera() {
        MainActivity activity = start();
        pick(activity, "Тамбов");
        RecyclerView list = activity.findViewById(R.id.list);
        // Without a measure and layout pass the RecyclerView has no child views to click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectedUserActivity.class.getName(), intent.getComponent().getClassName());
        // The started intent carries the row's UserItem as a Serializable under the data key.
        UserItem camera = (UserItem) intent.getSerializableExtra("data");
        assertEquals("Тамбов, Коммунальная улица", camera.name);
        assertTrue(camera.details.startsWith("TambCam|kommunalnaya|"));
    }

    @Test
    public void favouritesTabListsSavedCamerasThatOpen() {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // A stored favourite uses name%details; only the value is used for the list, not the key.
        context.getSharedPreferences("favorites", 0).edit().putString("Fav0", "Моя камера%Web|1|a.jpg|NoMode|Foto").commit();
        MainActivity activity = start();
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.action_fav);
        assertEquals(1, shown(activity).size());
        RecyclerView list = activity.findViewById(R.id.list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        UserItem camera = (UserItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("data");
        assertEquals("Моя камера", camera.name);
        assertEquals("Web|1|a.jpg|NoMode|Foto", camera.details);
    }

    @Test
    public void shareChoicesSendTheStoreLinksOrOpenTheOtherApp() {
        MainActivity activity = start();
        String[] links = {"https://play.google.com/store/apps/details?id=com.belvalin.citycam", "https://apps.rustore.ru/app/com.belvalin.citycam"};
        int[] buttons = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE};
        // The positive and negative buttons each start a chooser wrapping a send intent whose text
        // ends with that store's link.
        for (int i = 0; i < 2; i++) {
            activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
            press(buttons[i]);
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(links[i]));
        }
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        press(DialogInterface.BUTTON_NEUTRAL);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.rustore.ru/catalog/app/com.example.otherapp", view.getDataString());
        // A device with no app for the link: only the system chooser resolves.
        shadowOf(activity.getApplication()).checkActivities(true);
        // checkActivities makes unresolved intents fail, and registering only the chooser forces
        // the neutral button onto its chooser fallback, whose wrapped intent must still carry the
        // same page.
        ComponentName chooser = new ComponentName("android", "com.android.internal.app.ChooserActivity");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(chooser);
        IntentFilter chooserFilter = new IntentFilter(Intent.ACTION_CHOOSER);
        chooserFilter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(chooser, chooserFilter);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_share));
        press(DialogInterface.BUTTON_NEUTRAL);
        view = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.rustore.ru/catalog/app/com.example.otherapp", view.getDataString());
    }

    @Test
    public void acceptingTheAdFreeOfferRequestsARewardedAd() {
        MainActivity activity = start();
        boolean[] loaded = new boolean[1];
        // Subclass that records the call instead of making a network request.
        activity.rewardedAdLoader = new RewardedAdLoader(activity) {
            @Override
            public void loadAd(AdRequestConfiguration configuration) {
                loaded[0] = true;
            }
        };
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_no_ads));
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals("Загрузка видеорекламы...", ShadowToast.getTextOfLatestToast());
        // Accepting the offer must also leave cityLoaded set.
        assertTrue(activity.cityLoaded);
        assertTrue(loaded[0]);
    }

    @Test
    public void startLoadsAndKeepsAnInterstitial() {
        // onCreate's interstitial request must end with an ad stored on the activity.
        assertNotNull(start().interstitialAd);
    }

    @Test
    public void settingsSaveTheFullscreenChoice() {
        MainActivity activity = start();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_settings));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Two choices: off at index 0 and on at index 1.
        assertEquals(2, dialog.getListView().getCount());
        dialog.getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();
        // The pick itself closes the dialog, and that dismissal is what saves the choice.
        assertFalse(dialog.isShowing());
        assertTrue(activity.getSharedPreferences("settings", 0).getBoolean("fullscreen_mode", false));
    }
}
