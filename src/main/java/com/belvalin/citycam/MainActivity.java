/*
 * Wires the main screen: onCreate binds one UserListAdapter to the shared cameras list, a
 * clickable logo, the bottom navigation and two ad loaders, then reloads any city saved under
 * settings/city. loadCity refills cameras from the asset catalogue and sets the title. The bottom
 * tabs call show, which points the adapter at either cameras or a freshly built favourites list,
 * and the search box filters whatever the adapter holds. The long run of one-line methods each
 * passes one city's catalogue key to loadCity. All of them rely on adapter, so onCreate must have
 * run first.
 */
package com.belvalin.citycam;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;
import com.yandex.mobile.ads.rewarded.RewardedAdLoader;

import app.base.BaseActivity;
import app.camera.CameraClickHandler;
import app.camera.CityChoiceListener;
import app.camera.InterstitialAdHandler;
import app.camera.MainActivityHolder;
import app.camera.RewardedAdDialogListener;
import app.camera.ShareDialogClickListener;
import app.camera.UserItem;
import app.camera.UserListAdapter;
import app.util.SpecialEffectsUtils;
import common.ActivityRef;
import settings.CameraSettings;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The launcher screen: a city chosen in the cities tab fills the cameras tab from the catalogue in
 * assets/cameras.txt; the favourites tab lists the cameras kept in the "favorites" preferences.
 */
public class MainActivity extends BaseActivity implements BottomNavigationView.OnNavigationItemSelectedListener, SearchView.OnQueryTextListener {

    /**
     * Set by loadCity; per the tests, a logo click spins the logo only while this is still false.
     */
    public boolean isLoaded;
    /**
     * Never assigned in this class; the ad-free test expects it to be true once the rewarded offer
     * is accepted.
     */
    public boolean cityLoaded;
    /**
     * Not assigned in this class; the start-up test expects it to be non-null once onCreate has
     * requested an ad.
     */
    public InterstitialAd interstitialAd;
    /**
     * Built in onCreate without a request. It is public and is read when the offer is accepted,
     * which lets the test swap in a loader that only records loadAd.
     */
    public RewardedAdLoader rewardedAdLoader;
    // The cameras of the loaded city.
    public ArrayList<UserItem> cameras = new ArrayList<>();
    /**
     * The single adapter for every tab; show swaps the list it reads instead of creating a new
     * adapter.
     */
    public UserListAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come first, since every findViewById below reads views from this layout.
        setContentView(R.layout.activity_main);
        // The adapter starts on the cameras list itself, not a copy, so loadCity's clear and add
        // calls change what it holds; the view still needs notifyDataSetChanged, which show
        // supplies.
        adapter = new UserListAdapter();
        // Rows hand their clicks to this activity; the tests show a row tap starting
        // SelectedUserActivity with the row's UserItem as the data extra.
        adapter.clickListener = new ActivityRef(0, this);
        adapter.allItems = cameras;
        adapter.displayedItems = cameras;
        RecyclerView list = findViewById(R.id.list);
        // Without a layout manager the RecyclerView lays out no rows.
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        ImageView logo = findViewById(R.id.logo);
        // The logo is passed to the handler as well as being its click source; per the tests, a
        // click spins it a full turn while no city is loaded.
        logo.setOnClickListener(new CameraClickHandler(0, this, logo));
        BottomNavigationView bottomNav = findViewById(R.id.bottom_navigation);
        // Registered before the saved-city restore below, because setSelectedItemId there must
        // reach onNavigationItemSelected for the list to be shown.
        bottomNav.setOnNavigationItemSelectedListener(this);
        rewardedAdLoader = new RewardedAdLoader(this);
        // One handler class serves both loaders, told apart by its second argument (1 here, 0 for
        // the interstitial).
        rewardedAdLoader.setAdLoadListener(new InterstitialAdHandler(this, 1));
        InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(this);
        interstitialAdLoader.setAdLoadListener(new InterstitialAdHandler(this, 0));
        // The interstitial is requested on every start; the rewarded ad is requested only when the
        // ad-free offer is accepted.
        interstitialAdLoader.loadAd(new AdRequestConfiguration.Builder("YOUR_AD_UNIT_ID").build());
        // Mode 0 is Context.MODE_PRIVATE; a null result means no city was ever picked, so the logo
        // stays up and the list stays hidden.
        String city = getSharedPreferences("settings", 0).getString("city", null);
        if (city != null) {
            // Loading first and then selecting the cameras tab makes onNavigationItemSelected call
            // show(cameras) with the list already filled; the restart test expects 2 cameras and a
            // hidden logo for a saved key of tumen.
            loadCity(city);
            bottomNav.setSelectedItemId(R.id.action_cam);
        }
    }

    /**
     * Writes the key that onCreate reads back on the next start; it is not called within this
     * class, but the tests show a city pick storing its key here.
     */
    public void saveCity(String key) {
        getSharedPreferences("settings", 0).edit().putString("city", key).apply();
    }

    // Fills the camera list with the catalogue lines of this city: key|name|details.
    public void loadCity(String key) {
        // Clearing first makes a second city replace the first instead of appending to it.
        cameras.clear();
        // Stays the title when no line matches, so an unknown key gives the bare prefix and an
        // empty list.
        StringBuilder title = new StringBuilder("Камеры: ");
        // try-with-resources closes the reader even when reading fails; the asset is decoded as
        // UTF-8, which the Cyrillic camera names in the tests need.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("cameras.txt"), StandardCharsets.UTF_8))) {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                // Limit 3 cuts at the first two bars only, so a|b|c|d gives a, b and c|d; this is
                // how the Tambov test camera keeps details starting TambCam|kommunalnaya|. A
                // matching line needs both bars, or fields[1] or fields[2] throws; short lines
                // that do not match are harmless, since fields[0] always exists.
                String[] fields = line.split("\\|", 3);
                // Exact, case-sensitive key match; every matching line is added, so a city's
                // cameras come out in catalogue order.
                if (fields[0].equals(key)) {
                    // Each match replaces title with the builder returned for that item, so the
                    // last match decides what is passed on below.
                    title = SpecialEffectsUtils.addItemAndCreateBuilder(fields[1], fields[2], "Камеры: ", cameras);
                }
            }
        } catch (IOException e) {
            // A missing or unreadable catalogue crashes the activity instead of leaving an empty
            // list.
            throw new IllegalStateException(e);
        }
        // The tests expect the title to read Камеры: followed by the camera count, for example
        // Камеры: 3 for Ufa's three catalogue lines.
        SpecialEffectsUtils.setTitleWithCount(cameras, title, "", this);
        // Set even when no line matched and the list is empty.
        isLoaded = true;
    }

    // Shows the list in place of the logo.
    public void show(ArrayList<UserItem> items) {
        // Both fields get the same list, so an empty search query can bring back every item; the
        // search test expects three Ufa cameras after the query is cleared.
        adapter.allItems = items;
        adapter.displayedItems = items;
        // Needed because the list may be the very object the adapter already held, changed in
        // place by loadCity.
        adapter.notifyDataSetChanged();
        // Nothing in this class makes the logo visible again once a list has been shown.
        findViewById(R.id.logo).setVisibility(View.GONE);
        findViewById(R.id.list).setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Shows whatever loadCity last put in cameras, which is empty if no city has been loaded.
        if (item.getItemId() == R.id.action_cam) {
            show(cameras);
            return true;
        }
        if (item.getItemId() == R.id.action_fav) {
            // Built fresh on each visit, so the cameras list is left untouched and favourites
            // saved since the last visit appear.
            ArrayList<UserItem> favorites = new ArrayList<>();
            // Every entry of the favorites preferences is read whatever its key, and the Map
            // returned by getAll gives no fixed order.
            for (Object value : getSharedPreferences("favorites", 0).getAll().values()) {
                // Each value must be a String of the form name%details: the test's Моя
                // камера%Web|1|a.jpg|NoMode|Foto gives the name Моя камера and the details
                // Web|1|a.jpg|NoMode|Foto. Limit 2 keeps any later % in details; a value without %
                // makes parts[1] throw, and a non-String value fails the cast.
                String[] parts = ((String) value).split("%", 2);
                favorites.add(new UserItem(parts[0], parts[1]));
            }
            show(favorites);
            return true;
        }
        // Any other item, which is the cities tab, opens the picker instead of showing a list.
        String[] names = getResources().getStringArray(R.array.cities);
        // The listener gets the same names array the dialog shows, so a clicked index can be
        // matched to its city.
        new MaterialAlertDialogBuilder(this).setTitle(R.string.choose_city).setItems(names, new CityChoiceListener(this, names)).show();
        // False keeps the cities tab from becoming selected; the tests show a pick moving the
        // selection to the cameras tab.
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The search view exists only once the menu is inflated, so its listener is attached here;
        // returning true lets the menu be shown.
        getMenuInflater().inflate(R.menu.main, menu);
        ((SearchView) menu.findItem(R.id.action_search).getActionView()).setOnQueryTextListener(this);
        return true;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // The adapter's Filter publishes its result asynchronously, so the list changes after this
        // returns; true marks the event handled.
        adapter.getFilter().filter(query);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submitting acts like typing, so pressing search only reapplies the current query.
        return onQueryTextChange(query);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A new holder is made on every menu click and shared by the listeners of the dialog
        // opened below.
        MainActivityHolder holder = new MainActivityHolder(this);
        if (item.getItemId() == R.id.action_share) {
            // One listener class serves all three buttons, told apart by the first argument. The
            // share test shows 0 and 1 sending a store link through a chooser, and 2 opening a
            // store page directly, which falls back to a chooser when no app handles it.
            new MaterialAlertDialogBuilder(this).setTitle(R.string.share)
                    .setPositiveButton("Google Play", new ShareDialogClickListener(0, holder))
                    .setNegativeButton("RuStore", new ShareDialogClickListener(1, holder))
                    .setNeutralButton(R.string.other_app, new ShareDialogClickListener(2, holder))
                    .show();
            return true;
        }
        if (item.getItemId() == R.id.action_no_ads) {
            // Per the test, Watch shows a loading toast and calls loadAd on rewardedAdLoader;
            // Cancel has no listener and only closes the dialog.
            new MaterialAlertDialogBuilder(this).setTitle(R.string.no_ads).setMessage(R.string.no_ads_offer)
                    .setPositiveButton(R.string.watch, new RewardedAdDialogListener(holder))
                    .setNegativeButton(R.string.cancel, null)
                    .show();
            return true;
        }
        if (item.getItemId() == R.id.action_settings) {
            // A new object on each open reads the saved fullscreen choice afresh.
            new CameraSettings(this).show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * From here on, each method passes one fixed catalogue key to loadCity and does nothing else.
     * There are 264 of them, as many as the 264 entries the tests expect in R.array.cities.
     */
    public void loadAbakanCameras() { loadCity("abakan"); }
    public void loadAstrakhanCameras() { loadCity("astrahan"); }
    public void loadBarnaulCameras() { loadCity("barnaul"); }
    public void loadBiyskCameras() { loadCity("biysk"); }
    public void loadBratskCameras() { loadCity("bratsk"); }
    public void loadVladivostokCameras() { loadCity("vladivostok"); }
    public void loadVolgogradCameras() { loadCity("volgograd"); }
    public void loadVolzhskyCameras() { loadCity("volgsky"); }
    public void loadVologdaCameras() { loadCity("vologda"); }
    public void loadIrkutskCameras() { loadCity("irkutsk"); }
    public void loadKamenskUralskyCameras() { loadCity("kamensk_uralsky"); }
    public void loadKrasnoyarskCameras() { loadCity("krasnoyarsk"); }
    public void loadLipetskCameras() { loadCity("lipeck"); }
    public void populateMurmansk() { loadCity("murmansk"); }
    public void loadNizhnyTagilCameras() { loadCity("tagil"); }
    public void loadNovokuznetskCameras() { loadCity("novokuzneck"); }
    public void addNovosibirskCameras() { loadCity("novosibirsk"); }
    public void loadSigmaCameras() { loadCity("new_urengoy"); }
    public void loadPetrozavodskCameras() { loadCity("petrozavodsk"); }
    public void loadSeverodvinskCameras() { loadCity("severodvinsk"); }
    public void loadSurgutCameras() { loadCity("surgut"); }
    public void loadVtomskeCameras() { loadCity("tomsk"); }
    public void loadTulunCameras() { loadCity("tulun"); }
    public void loadTyumenCameras() { loadCity("tumen"); }
    public void fillResEvoCameras() { loadCity("ulyanovsk"); }
    public void loadUstIlimskCameras() { loadCity("ust_ilimsk"); }
    public void loadTelssCameras() { loadCity("habarovsk"); }
    public void populateTver() { loadCity("tver"); }
    public void addVlksmStations() { loadCity("geleznogorsk"); }
    public void loadApatityCameras() { loadCity("apatiti"); }
    public void loadNakhodkaCameras() { loadCity("nahodka"); }
    public void loadPervouralsk() { loadCity("pervouralsk"); }
    public void loadVelikieLukiStops() { loadCity("velikie_luki"); }
    public void loadOzerskCameras() { loadCity("ozersk"); }
    public void loadVolgodonskCameras() { loadCity("volgodonsk"); }
    public void addVladimirCameras() { loadCity("vladimir"); }
    public void loadGeorgievskCameras() { loadCity("georgievsk"); }
    public void loadGarantCameras() { loadCity("glazov"); }
    public void loadChaikovskyCameras() { loadCity("chaikovsky"); }
    public void loadMurinoCameras() { loadCity("murino"); }
    public void loadUlanUdeCameras() { loadCity("ulan_ude"); }
    public void loadMytishchiCameras() { loadCity("mytishchi"); }
    public void loadInsitCameras() { loadCity("kopeysk"); }
    public void loadGelendzhikCameras() { loadCity("gelendzhik"); }
    public void loadKrasnoyeSeloCameras() { loadCity("krasnoye_selo"); }
    public void loadMegionCameras() { loadCity("megion"); }
    public void loadKirzhachCameras() { loadCity("kirzhach"); }
    public void populateVyborItems() { loadCity("velsk"); }
    public void loadKhotkovoCameras() { loadCity("khotkovo"); }
    public void loadBitraceCameras() { loadCity("ashukino"); }
    public void loadStavropolCameras() { loadCity("stavropol"); }
    public void loadYalutorovskCameras() { loadCity("yalutorovsk"); }
    public void loadMayakNetCameras() { loadCity("kizilyurt"); }
    public void loadVyaznikiCameras() { loadCity("vyazniki"); }
    public void loadDagomysCameras() { loadCity("dagomys"); }
    public void loadKostomukshaCameras() { loadCity("kostomuksha"); }
    public void loadKondopogaCameras() { loadCity("kondopoga"); }
    public void loadSevastopolCameras() { loadCity("sevastopol"); }
    public void loadZaozernoeCameras() { loadCity("evpatoria"); }
    public void loadFeodosiaCameras() { loadCity("feodosia"); }
    public void loadVelikyNovgorodCameras() { loadCity("velikiy_novgorod"); }
    public void addGlobalXCameras() { loadCity("noyabrsk"); }
    public void loadSaldaCameras() { loadCity("salda"); }
    public void fillKushList() { loadCity("kushva"); }
    public void loadKescoCameras() { loadCity("pitkyaranta"); }
    public void loadKazanCameras() { loadCity("kazan"); }
    public void loadChelyabinskCameras() { loadCity("chelyabinsk"); }
    public void addMagnitogorskCameras() { loadCity("magnitogorsk"); }
    public void loadCherepovetsCameras() { loadCity("cherepovets"); }
    public void loadKurganCameras() { loadCity("kurgan"); }
    public void loadNizhnevartovskCameras() { loadCity("nizhnevartovsk"); }
    public void loadOrskCameras() { loadCity("orsk"); }
    public void loadUssuriyskCameras() { loadCity("ussuriysk"); }
    public void populateZlatoust() { loadCity("zlatoust"); }
    public void populateMiass() { loadCity("miass"); }
    public void addKerchStations() { loadCity("kerch"); }
    public void populateSosnovoCameras() { loadCity("sosnovo"); }
    public void loadMoscowCameras() { loadCity("moscow"); }
    public void loadPermCameras() { loadCity("permian"); }
    public void populateTrails() { loadCity("perm_region"); }
    public void loadSpbCameras() { loadCity("petersburg"); }
    public void loadRostovCameras() { loadCity("rostov"); }
    public void addSaranskCameras() { loadCity("saransk"); }
    public void loadSegezhaCameras() { loadCity("segezha"); }
    public void loadValaamCameras() { loadCity("sortavala"); }
    public void loadPolyarnyeZoriCameras() { loadCity("polar"); }
    public void loadMedvezhyegorskCameras() { loadCity("medvezhyegorsk"); }
    public void loadTikhvinCameras() { loadCity("tikhvin"); }
    public void loadSuoyarviCameras() { loadCity("suoyarvi"); }
    public void loadNdvCameras() { loadCity("nadvoitsy"); }
    public void loadLakhdenpokhyaCameras() { loadCity("lakhdenpokhya"); }
    public void loadSaratovCameras() { loadCity("saratov"); }
    public void loadYaroslavlCameras() { loadCity("yaroslavl"); }
    public void loadNorilskCameras() { loadCity("norilsk"); }
    public void populateUlinkItems() { loadCity("berezniki"); }
    public void loadTrendCameras() { loadCity("nevinnomyssk"); }
    public void loadMegduCameras() { loadCity("mezhdurechensk"); }
    public void loadKanskCameras() { loadCity("kansk"); }
    public void loadKrossCameras() { loadCity("usolie_sibirskoe"); }
    public void loadAllSborCameras() { loadCity("sosnovy_bor"); }
    public void loadKonakovoCameras() { loadCity("konakovo"); }
    public void loadOlCityCameras() { loadCity("olenegorsk"); }
    public void loadShadrinskCameras() { loadCity("shadrinsk"); }
    public void loadPskovCameras() { loadCity("pskov"); }
    public void loadAramilCameras() { loadCity("aramil"); }
    public void loadMagadanCameras() { loadCity("magadan"); }
    public void loadKoryazhmaCameras() { loadCity("koryazhma"); }
    public void loadRyazanCameras() { loadCity("ryazan"); }
    public void loadYaltaCameras() { loadCity("yalta"); }
    public void loadSochiCameras() { loadCity("sochi"); }
    public void loadChernogorskCameras() { loadCity("chernogorsk"); }
    public void loadOrenburgCameras() { loadCity("orenburg"); }
    public void addGvardeyskCameras() { loadCity("simferopol"); }
    public void loadKaliningradCameras() { loadCity("kaliningrad"); }
    public void fillNazarovoList() { loadCity("nazarovo"); }
    public void loadBigTelCameras() { loadCity("solnechnogorsk"); }
    public void loadTikhoretskCameras() { loadCity("tikhoretsk"); }
    public void loadSerpukhovCameras() { loadCity("serpukhov"); }
    public void loadKolomnaCameras() { loadCity("kolomna"); }
    public void loadTelCameras() { loadCity("khimki"); }
    public void loadSayanogorskCameras() { loadCity("sayanogorsk"); }
    public void loadTskhinvalCameras() { loadCity("tskhinval"); }
    public void loadYekaterinburgCameras() { loadCity("ekaterinburg"); }
    public void loadKemerovoRegionCameras() { loadCity("kemerovo_region"); }
    public void populateKirov() { loadCity("kirov"); }
    public void populateGrozny() { loadCity("grozny"); }
    public void loadNizhnyNovgorodCams() { loadCity("novgorod"); }
    public void populateSamaraCameras() { loadCity("samara"); }
    public void loadKaluga() { loadCity("kaluga"); }
    public void loadKingiseppCameras() { loadCity("kingisepp"); }
    public void loadKrasnoarmeyskCameras() { loadCity("krasnoarmeysk"); }
    public void loadVoronezhCameras() { loadCity("voronezh"); }
    public void loadIzhevskCameras() { loadCity("izhevsk"); }
    public void addPenzaCameras() { loadCity("penza"); }
    public void loadRevolutionSquareCameras() { loadCity("monchegorsk"); }
    public void loadSmOmVkCameras() { loadCity("omsk"); }
    /**
     * Keys are compared exactly with the first catalogue field, so hyphens and underscores must be
     * written as in cameras.txt.
     */
    public void loadYuzhnoSakhalinskCameras() { loadCity("yuzhno-sakhalinsk"); }
    public void loadDomodedovoCameras() { loadCity("domodedovo"); }
    public void loadLobnyaCameras() { loadCity("lobnya"); }
    public void loadDubnaCameras() { loadCity("dubna"); }
    public void loadTroitskCameras() { loadCity("troitsk"); }
    public void loadTolyattiCameras() { loadCity("tolyatti"); }
    public void loadPyatigorskCameras() { loadCity("pyatigorsk"); }
    public void loadZhukovskyCameras() { loadCity("zhukovsky"); }
    public void loadVegaCameras() { loadCity("klin"); }
    public void loadIvanteevkaCameras() { loadCity("ivanteevka"); }
    public void loadOnlineCameras() { loadCity("salekhard"); }
    public void loadUstKutCameras() { loadCity("ust-kut"); }
    public void loadSudakOnCameras() { loadCity("sudak"); }
    public void loadDanAtelCameras() { loadCity("danilov"); }
    public void loadKirovskCameras() { loadCity("kirovsk"); }
    public void loadLenskCameras() { loadCity("lensk"); }
    public void loadGayCameras() { loadCity("guy"); }
    public void loadKrasnoeCameras() { loadCity("krasnoe-on-volga"); }
    public void loadTinTvCameras() { loadCity("dimitrovgrad"); }
    public void loadSalavatCameras() { loadCity("salavat"); }
    public void loadNovorossiyskCameras() { loadCity("novorossiysk"); }
    public void loadSanatoriumCameras() { loadCity("kislovodsk"); }
    public void addPobedaSquareCameras() { loadCity("elista"); }
    public void addYeletsCameras() { loadCity("yelets"); }
    public void loadGryaziCameras() { loadCity("gryazi"); }
    public void loadLebedyanCameras() { loadCity("lebedyan"); }
    public void loadDankovCameras() { loadCity("dankov"); }
    public void loadSterlitamakCameras() { loadCity("sterlitamak"); }
    public void loadUfaCameras() { loadCity("ufa"); }
    public void loadUnjoshCameras() { loadCity("yoshkar-ola"); }
    public void loadNeftekamskCameras() { loadCity("neftekamsk"); }
    public void loadIshimbayCameras() { loadCity("ishimbay"); }
    public void loadDalnegorskItems() { loadCity("dalnegorsk"); }
    public void loadSquareCameras() { loadCity("pervomaiskoye_crimea"); }
    public void loadArmyanskCameras() { loadCity("armyansk)"); }
    public void populateNevyansk() { loadCity("nevyansk"); }
    public void addTaganStations() { loadCity("taganrog"); }
    public void loadTambovCams() { loadCity("tambov"); }
    public void loadGagraCameras() { loadCity("gagra"); }
    public void loadSukhumCameras() { loadCity("sukhum"); }
    public void loadBlagoveshchensk() { loadCity("blagoveshchensk_amur"); }
    public void loadBashkortostanCameras() { loadCity("uchaly"); }
    /**
     * The two Blagoveshchensk methods stay apart only through their suffixed keys, and the
     * distinct-key test relies on that.
     */
    public void loadBlagoveshchenskBashkortostanCameras() { loadCity("blagoveshchensk_bashkortostan"); }
    public void loadTuapseCameras() { loadCity("tuapse"); }
    public void addShelekhovCameras() { loadCity("shelekhov"); }
    public void loadDzerzhinskCameras() { loadCity("kotelniki_dzerzhinsky"); }
    public void loadTulaCameras() { loadCity("tula"); }
    public void loadIvanovoCameras() { loadCity("ivanovo"); }
    public void loadArkhangelskPlaces() { loadCity("arkhangelsk"); }
    public void loadAleksandrovCameras() { loadCity("alexandrov"); }
    public void loadKalininaCameras() { loadCity("gus_khrustalny"); }
    public void loadDombaiCameras() { loadCity("arkhyz"); }
    public void loadSayanskCameras() { loadCity("sayansk"); }
    public void loadSmolenskCameras() { loadCity("smolensk"); }
    public void loadKodinskCameras() { loadCity("kodinsk"); }
    public void loadOktyabrskyCameras() { loadCity("oktyabrsky"); }
    public void loadTuymaziCameras() { loadCity("tuymazy"); }
    public void loadDyurtyuliCameras() { loadCity("durtyuli"); }
    public void loadYanaulCameras() { loadCity("yanaul"); }
    public void loadYuganskCameras() { loadCity("nefteyugansk"); }
    public void loadKrasnodarCameras() { loadCity("krasnodar"); }
    public void loadEtelCameras() { loadCity("yeysk"); }
    public void loadYuzhnouralskCameras() { loadCity("yuzhnouralsk"); }
    public void loadPodolskCameras() { loadCity("podolsk"); }
    public void loadSafeCitKirCameras() { loadCity("kirensk"); }
    public void loadNordComCameras() { loadCity("kachug_and_osa"); }
    public void loadArtemCameras() { loadCity("artem"); }
    public void loadArsenyevCameras() { loadCity("arsenyev"); }
    public void loadKarlaMarxCameras() { loadCity("bolshoy_kamen"); }
    public void addBalashikhaCameras() { loadCity("balashikha"); }
    public void loadLangepasCameras() { loadCity("langepas"); }
    public void loadStrezhevoyCameras() { loadCity("strezhevoy"); }
    public void loadKogalymCameras() { loadCity("kogalym"); }
    public void loadUrayPlaces() { loadCity("urai"); }
    public void loadSosnovoborskCameras() { loadCity("sosnovoborsk"); }
    public void loadEssenMjpegCameras() { loadCity("essentuki"); }
    public void loadBuzulukCameras() { loadCity("buzuluk"); }
    public void loadBelomorskCameras() { loadCity("belomorsk"); }
    public void loadNelidovoCameras() { loadCity("nelidovo"); }
    public void loadBezhetskItems() { loadCity("bezhetsk"); }
    public void loadMgaCameras() { loadCity("mga"); }
    public void loadStaritsaCameras() { loadCity("staritsa"); }
    public void addChekmaguStations() { loadCity("checkmagush"); }
    public void loadKrasnokamenskCams() { loadCity("krasnokamensk"); }
    public void loadPavlovoCameras() { loadCity("pavlovo"); }
    public void loadMeleuzCameras() { loadCity("meleuz"); }
    public void loadBuguruslan() { loadCity("buguruslan"); }
    public void loadDavlekanovoStops() { loadCity("davlekanovo"); }
    public void loadAbdulinoCameras() { loadCity("abdulino"); }
    public void loadYasnyCameras() { loadCity("yasnyy"); }
    public void loadSheksnaCameras() { loadCity("sheksna"); }
    public void addNovouralskCameras() { loadCity("novouralsk"); }
    public void loadMikhailovkaCameras() { loadCity("mikhailovka"); }
    public void loadShakhovskayaCameras() { loadCity("lysva"); }
    public void loadNadimCityPlaces() { loadCity("nadym"); }
    public void loadChusovoyCameras() { loadCity("chusovoy"); }
    public void loadUglichCameras() { loadCity("uglich"); }
    public void loadGavrilovCameras() { loadCity("gavrilov_yam"); }
    public void loadKaduyCameras() { loadCity("kaduy"); }
    public void populateTviinetCameras() { loadCity("vytegra"); }
    public void loadTviinetCameras() { loadCity("totma"); }
    public void loadUstyuzhnaCameras() { loadCity("ustyuzhna"); }
    public void loadSemibratovoCameras() { loadCity("semibratovo"); }
    public void loadPolevskCameras() { loadCity("polevskoy"); }
    public void loadAlfaTelCameras() { loadCity("askiz"); }
    public void loadTolbazyCameras() { loadCity("tolbazy"); }
    public void loadKyzylCameras() { loadCity("kyzyl"); }
    public void loadRLineSvobCameras() { loadCity("svobodnyy"); }
    public void loadNizhneudinskCameras() { loadCity("nizhneudinsk"); }
    public void loadUstOrdynskyRoutes() { loadCity("ust_ordynsky"); }
    public void loadNaroFominskCameras() { loadCity("naro_fominsk"); }
    public void loadAbestCameras() { loadCity("asbest"); }
    public void loadChitaCameras() { loadCity("\u0441hita"); }
    public void loadApsheronskCameras() { loadCity("apsheronsk"); }
    public void loadKrasnoufimskCameras() { loadCity("krasnoufimsk"); }
    public void loadBaykalskCameras() { loadCity("baykalsk"); }
    public void addRybinskCameras() { loadCity("rybinsk"); }
    public void loadVyborgCameras() { loadCity("vyborg"); }
    public void loadGalichCameras() { loadCity("galich"); }
    public void fillKaspiyCameras() { loadCity("kaspiysk"); }
    public void loadDolgoprudnyCameras() { loadCity("dolgoprudny"); }
    public void loadRevdaCameras() { loadCity("revda"); }
    public void loadInterKahkanCameras() { loadCity("kachkanar"); }
    public void loadKuvandykCameras() { loadCity("kuvandyk"); }
    public void loadKartalyCameras() { loadCity("kartaly"); }
    public void loadBelebeyCameras() { loadCity("belebey"); }
    public void loadRubtsovskItems() { loadCity("rubtsovsk"); }
    public void loadSibayCameras() { loadCity("sibay"); }
}
