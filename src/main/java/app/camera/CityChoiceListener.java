/*
 * Handles a tap on one row of a city-picking dialog by finding which label was tapped and running
 * the matching branch. That branch calls one method on the host activity and then saveCity with a
 * fixed lowercase key. The listener holds the activity and the array of labels that the dialog
 * shows, and both are passed in at construction. onClick reads the label at the tapped index and
 * tests it against a long if/else chain, where the first branch that matches wins. After the
 * chain, onClick always switches the activity's bottom navigation to the camera tab, whether or
 * not a branch matched.
 */
package app.camera;

import android.content.DialogInterface;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.belvalin.citycam.MainActivity;
import com.belvalin.citycam.R;

/**
 * A stateless dialog click handler: all it needs is the two fields set once in the constructor.
 * Positions in cityNames must line up with the rows the dialog shows, because onClick uses the
 * tapped position as an index into this array. A mismatch runs the branch for a different label,
 * or no branch at all.
 */
public final class CityChoiceListener implements DialogInterface.OnClickListener {

    /**
     * Target of every branch: each branch calls exactly one of its methods followed by saveCity,
     * and findViewById on it is used at the end of onClick. It must be non-null and must host a
     * layout with the bottom navigation view by the time a row is tapped.
     */
    public final MainActivity activity;
    /**
     * Labels read by position in onClick. The reference passed to the constructor is kept as is,
     * with no copy, so changes to that array elsewhere after construction change what onClick
     * sees. An element that is null makes the toString() call in the first condition throw a
     * NullPointerException.
     */
    public final CharSequence[] cityNames;

    /**
     * Only stores the two references. No check is made here, so a null activity or null array
     * fails later, on the first click, not at construction.
     */
    public CityChoiceListener(MainActivity activity, CharSequence[] cityNames) {
        // Kept so the branches in onClick can call back into the same activity instance that
        // opened the dialog.
        this.activity = activity;
        // Stored by reference; its order must match the order in which the dialog lists the rows.
        this.cityNames = cityNames;
    }

    /**
     * Called by the dialog with the index of the tapped row. The method turns that index into a
     * label, runs at most one branch, and then always selects the camera tab. which must be a
     * valid index into cityNames. Android reports button presses with negative which values, and a
     * negative or too-large value throws ArrayIndexOutOfBoundsException at the first lookup,
     * before any branch or the tab switch runs. No value is returned; all effects come from calls
     * on the activity.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Local alias of the field so each condition reads cn[which]. The element is still looked
        // up, and toString() called on it, again in every condition until one matches, so a label
        // near the end of the chain is converted once for each earlier test.
        CharSequence[] cn = cityNames;

        if (cn[which].toString().contains("Абакан"))
            {activity.loadAbakanCameras(); activity.saveCity("abakan");}
        else if (cn[which].toString().contains("Астрахань"))
            {activity.loadAstrakhanCameras(); activity.saveCity("astrahan");}
        else if (cn[which].toString().contains("Барнаул"))
            {activity.loadBarnaulCameras(); activity.saveCity("barnaul");}
        else if (cn[which].toString().contains("Бийск"))
            {activity.loadBiyskCameras(); activity.saveCity("biysk");}
        else if (cn[which].toString().contains("Братск"))
            {activity.loadBratskCameras(); activity.saveCity("bratsk");}
        else if (cn[which].toString().contains("Владивосток"))
            {activity.loadVladivostokCameras(); activity.saveCity("vladivostok");}
        else if (cn[which].toString().contains("Волгоград"))
            {activity.loadVolgogradCameras(); activity.saveCity("volgograd");}
        else if (cn[which].toString().contains("Волжский"))
            {activity.loadVolzhskyCameras(); activity.saveCity("volgsky");}
        else if (cn[which].toString().contains("Вологда"))
            {activity.loadVologdaCameras(); activity.saveCity("vologda");}
        else if (cn[which].toString().contains("Иркутск"))
            {activity.loadIrkutskCameras(); activity.saveCity("irkutsk");}
        else if (cn[which].toString().contains("Каменск-Уральский"))
            {activity.loadKamenskUralskyCameras(); activity.saveCity("kamensk_uralsky");}
        else if (cn[which].toString().equals("Красноярск"))
            {activity.loadKrasnoyarskCameras(); activity.saveCity("krasnoyarsk");}
        else if (cn[which].toString().contains("Липецк"))
            {activity.loadLipetskCameras(); activity.saveCity("lipeck");}
        else if (cn[which].toString().contains("Мурманск"))
            {activity.populateMurmansk(); activity.saveCity("murmansk");}
        else if (cn[which].toString().contains("Нижний Тагил"))
            {activity.loadNizhnyTagilCameras(); activity.saveCity("tagil");}
        else if (cn[which].equals("Новокузнецк"))
            {activity.loadNovokuznetskCameras(); activity.saveCity("novokuzneck");}
        else if (cn[which].equals("Новосибирск"))
            {activity.addNovosibirskCameras(); activity.saveCity("novosibirsk");}
        else if (cn[which].toString().contains("Новый Уренгой"))
            {activity.loadSigmaCameras(); activity.saveCity("new_urengoy");}
        else if (cn[which].toString().contains("Петрозаводск"))
            {activity.loadPetrozavodskCameras(); activity.saveCity("petrozavodsk");}
        else if (cn[which].toString().contains("Северодвинск"))
            {activity.loadSeverodvinskCameras(); activity.saveCity("severodvinsk");}
        else if (cn[which].toString().contains("Сургут"))
            {activity.loadSurgutCameras(); activity.saveCity("surgut");}
        else if (cn[which].toString().contains("Томск"))
            {activity.loadVtomskeCameras(); activity.saveCity("tomsk");}
        else if (cn[which].toString().contains("Тулун"))
            {activity.loadTulunCameras(); activity.saveCity("tulun");}
        else if (cn[which].toString().contains("Тюмень"))
            {activity.loadTyumenCameras(); activity.saveCity("tumen");}
        else if (cn[which].toString().contains("Ульяновск"))
            {activity.fillResEvoCameras(); activity.saveCity("ulyanovsk");}
        else if (cn[which].toString().contains("Усть-Илимск"))
            {activity.loadUstIlimskCameras(); activity.saveCity("ust_ilimsk");}
        else if (cn[which].toString().contains("Хабаровск"))
            {activity.loadTelssCameras(); activity.saveCity("habarovsk");}
        else if (cn[which].toString().contains("Тверь"))
            {activity.populateTver(); activity.saveCity("tver");}
        else if (cn[which].toString().contains("Железногорск"))
            {activity.addVlksmStations(); activity.saveCity("geleznogorsk");}
        else if (cn[which].toString().contains("Апатиты"))
            {activity.loadApatityCameras(); activity.saveCity("apatiti");}
        else if (cn[which].toString().contains("Находка"))
            {activity.loadNakhodkaCameras(); activity.saveCity("nahodka");}
        else if (cn[which].toString().contains("Первоуральск"))
            {activity.loadPervouralsk(); activity.saveCity("pervouralsk");}
        else if (cn[which].toString().contains("Великие Луки"))
            {activity.loadVelikieLukiStops(); activity.saveCity("velikie_luki");}
        else if (cn[which].toString().contains("Озерск"))
            {activity.loadOzerskCameras(); activity.saveCity("ozersk");}
        else if (cn[which].toString().contains("Волгодонск"))
            {activity.loadVolgodonskCameras(); activity.saveCity("volgodonsk");}
        else if (cn[which].toString().contains("Владимир"))
            {activity.addVladimirCameras(); activity.saveCity("vladimir");}
        else if (cn[which].toString().contains("Георгиевск"))
            {activity.loadGeorgievskCameras(); activity.saveCity("georgievsk");}
        else if (cn[which].toString().contains("Глазов"))
            {activity.loadGarantCameras(); activity.saveCity("glazov");}
        else if (cn[which].toString().contains("Чайковский"))
            {activity.loadChaikovskyCameras(); activity.saveCity("chaikovsky");}
        else if (cn[which].toString().contains("Мурино"))
            {activity.loadMurinoCameras(); activity.saveCity("murino");}
        else if (cn[which].toString().contains("Улан-Удэ"))
            {activity.loadUlanUdeCameras(); activity.saveCity("ulan_ude");}
        else if (cn[which].toString().contains("Мытищи"))
            {activity.loadMytishchiCameras(); activity.saveCity("mytishchi");}
        else if (cn[which].toString().contains("Копейск"))
            {activity.loadInsitCameras(); activity.saveCity("kopeysk");}
        else if (cn[which].toString().contains("Геленджик"))
            {activity.loadGelendzhikCameras(); activity.saveCity("gelendzhik");}
        else if (cn[which].toString().contains("Красное Село"))
            {activity.loadKrasnoyeSeloCameras(); activity.saveCity("krasnoye_selo");}
        else if (cn[which].toString().contains("Мегион"))
            {activity.loadMegionCameras(); activity.saveCity("megion");}
        else if (cn[which].toString().contains("Киржач"))
            {activity.loadKirzhachCameras(); activity.saveCity("kirzhach");}
        else if (cn[which].toString().contains("Вельск"))
            {activity.populateVyborItems(); activity.saveCity("velsk");}
        else if (cn[which].toString().contains("Хотьково"))
            {activity.loadKhotkovoCameras(); activity.saveCity("khotkovo");}
        else if (cn[which].toString().contains("Ашукино"))
            {activity.loadBitraceCameras(); activity.saveCity("ashukino");}
        else if (cn[which].toString().contains("Ставрополь"))
            {activity.loadStavropolCameras(); activity.saveCity("stavropol");}
        else if (cn[which].toString().contains("Ялуторовск"))
            {activity.loadYalutorovskCameras(); activity.saveCity("yalutorovsk");}
        else if (cn[which].toString().contains("Кизилюрт"))
            {activity.loadMayakNetCameras(); activity.saveCity("kizilyurt");}
        else if (cn[which].toString().contains("Вязники"))
            {activity.loadVyaznikiCameras(); activity.saveCity("vyazniki");}
        else if (cn[which].toString().contains("Дагомыс"))
            {activity.loadDagomysCameras(); activity.saveCity("dagomys");}
        else if (cn[which].toString().contains("Костомукша"))
            {activity.loadKostomukshaCameras(); activity.saveCity("kostomuksha");}
        else if (cn[which].toString().contains("Кондопога"))
            {activity.loadKondopogaCameras(); activity.saveCity("kondopoga");}
        else if (cn[which].toString().contains("Севастополь"))
            {activity.loadSevastopolCameras(); activity.saveCity("sevastopol");}
        else if (cn[which].toString().contains("Евпатория"))
            {activity.loadZaozernoeCameras(); activity.saveCity("evpatoria");}
        else if (cn[which].toString().contains("Феодосия"))
            {activity.loadFeodosiaCameras(); activity.saveCity("feodosia");}
        else if (cn[which].toString().contains("Великий Новгород"))
            {activity.loadVelikyNovgorodCameras(); activity.saveCity("velikiy_novgorod");}
        else if (cn[which].toString().contains("Ноябрьск"))
            {activity.addGlobalXCameras(); activity.saveCity("noyabrsk");}
        else if (cn[which].toString().contains("Верхняя и Нижняя Салда"))
            {activity.loadSaldaCameras(); activity.saveCity("salda");}
        else if (cn[which].toString().contains("Кушва"))
            {activity.fillKushList(); activity.saveCity("kushva");}
        else if (cn[which].toString().contains("Питкяранта"))
            {activity.loadKescoCameras(); activity.saveCity("pitkyaranta");}
        else if (cn[which].toString().contains("Казань"))
            {activity.loadKazanCameras(); activity.saveCity("kazan");}
        else if (cn[which].toString().equals("Челябинск"))
            {activity.loadChelyabinskCameras(); activity.saveCity("chelyabinsk");}
        else if (cn[which].toString().contains("Магнитогорск"))
            {activity.addMagnitogorskCameras(); activity.saveCity("magnitogorsk");}
        else if (cn[which].toString().contains("Череповец"))
            {activity.loadCherepovetsCameras(); activity.saveCity("cherepovets");}
        else if (cn[which].toString().contains("Курган"))
            {activity.loadKurganCameras(); activity.saveCity("kurgan");}
        else if (cn[which].toString().contains("Нижневартовск"))
            {activity.loadNizhnevartovskCameras(); activity.saveCity("nizhnevartovsk");}
        else if (cn[which].toString().contains("Орск"))
            {activity.loadOrskCameras(); activity.saveCity("orsk");}
        else if (cn[which].toString().contains("Уссурийск"))
            {activity.loadUssuriyskCameras(); activity.saveCity("ussuriysk");}
        else if (cn[which].toString().contains("Златоуст"))
            {activity.populateZlatoust(); activity.saveCity("zlatoust");}
        else if (cn[which].toString().contains("Миасс"))
            {activity.populateMiass(); activity.saveCity("miass");}
        else if (cn[which].toString().contains("Керчь"))
            {activity.addKerchStations(); activity.saveCity("kerch");}
        else if (cn[which].equals("Сосново"))
            {activity.populateSosnovoCameras(); activity.saveCity("sosnovo");}
        else if (cn[which].toString().contains("Москва"))
            {activity.loadMoscowCameras(); activity.saveCity("moscow");}
        else if (cn[which].toString().contains("Пермь"))
            {activity.loadPermCameras(); activity.saveCity("permian");}
        else if (cn[which].toString().contains("Пермский край (трассы)"))
            {activity.populateTrails(); activity.saveCity("perm_region");}
        else if (cn[which].toString().contains("Санкт-Петербург"))
            {activity.loadSpbCameras(); activity.saveCity("petersburg");}
        else if (cn[which].toString().contains("Ростов-на-Дону"))
            {activity.loadRostovCameras(); activity.saveCity("rostov");}
        else if (cn[which].toString().contains("Саранск"))
            {activity.addSaranskCameras(); activity.saveCity("saransk");}
        else if (cn[which].toString().contains("Сегежа"))
            {activity.loadSegezhaCameras(); activity.saveCity("segezha");}
        else if (cn[which].toString().contains("Сортавала"))
            {activity.loadValaamCameras(); activity.saveCity("sortavala");}
        else if (cn[which].toString().contains("Полярные Зори"))
            {activity.loadPolyarnyeZoriCameras(); activity.saveCity("polar");}
        else if (cn[which].toString().contains("Медвежьегорск"))
            {activity.loadMedvezhyegorskCameras(); activity.saveCity("medvezhyegorsk");}
        else if (cn[which].toString().contains("Тихвин"))
            {activity.loadTikhvinCameras(); activity.saveCity("tikhvin");}
        else if (cn[which].toString().contains("Суоярви"))
            {activity.loadSuoyarviCameras(); activity.saveCity("suoyarvi");}
        else if (cn[which].toString().contains("Надвоицы"))
            {activity.loadNdvCameras(); activity.saveCity("nadvoitsy");}
        else if (cn[which].toString().contains("Лахденпохья"))
            {activity.loadLakhdenpokhyaCameras(); activity.saveCity("lakhdenpokhya");}
        else if (cn[which].toString().contains("Саратов"))
            {activity.loadSaratovCameras(); activity.saveCity("saratov");}
        else if (cn[which].toString().contains("Ярославль"))
            {activity.loadYaroslavlCameras(); activity.saveCity("yaroslavl");}
        else if (cn[which].toString().contains("Норильск"))
            {activity.loadNorilskCameras(); activity.saveCity("norilsk");}
        else if (cn[which].toString().contains("Березники"))
            {activity.populateUlinkItems(); activity.saveCity("berezniki");}
        else if (cn[which].toString().contains("Невинномысск"))
            {activity.loadTrendCameras(); activity.saveCity("nevinnomyssk");}
        else if (cn[which].toString().contains("Междуреченск"))
            {activity.loadMegduCameras(); activity.saveCity("mezhdurechensk");}
        else if (cn[which].toString().contains("Канск"))
            {activity.loadKanskCameras(); activity.saveCity("kansk");}
        else if (cn[which].toString().contains("Усолье-Сибирское"))
            {activity.loadKrossCameras(); activity.saveCity("usolie_sibirskoe");}
        else if (cn[which].toString().contains("Сосновый Бор"))
            {activity.loadAllSborCameras(); activity.saveCity("sosnovy_bor");}
        else if (cn[which].toString().contains("Конаково"))
            {activity.loadKonakovoCameras(); activity.saveCity("konakovo");}
        else if (cn[which].toString().contains("Оленегорск"))
            {activity.loadOlCityCameras(); activity.saveCity("olenegorsk");}
        else if (cn[which].toString().contains("Шадринск"))
            {activity.loadShadrinskCameras(); activity.saveCity("shadrinsk");}
        else if (cn[which].toString().contains("Псков"))
            {activity.loadPskovCameras(); activity.saveCity("pskov");}
        else if (cn[which].toString().contains("Арамиль"))
            {activity.loadAramilCameras(); activity.saveCity("aramil");}
        else if (cn[which].toString().contains("Магадан"))
            {activity.loadMagadanCameras(); activity.saveCity("magadan");}
        else if (cn[which].toString().contains("Коряжма"))
            {activity.loadKoryazhmaCameras(); activity.saveCity("koryazhma");}
        else if (cn[which].toString().contains("Рязань"))
            {activity.loadRyazanCameras(); activity.saveCity("ryazan");}
        else if (cn[which].toString().contains("Ялта"))
            {activity.loadYaltaCameras(); activity.saveCity("yalta");}
        else if (cn[which].toString().contains("Сочи"))
            {activity.loadSochiCameras(); activity.saveCity("sochi");}
        else if (cn[which].toString().contains("Черногорск"))
            {activity.loadChernogorskCameras(); activity.saveCity("chernogorsk");}
        else if (cn[which].toString().contains("Оренбург"))
            {activity.loadOrenburgCameras(); activity.saveCity("orenburg");}
        else if (cn[which].toString().contains("Симферополь"))
            {activity.addGvardeyskCameras(); activity.saveCity("simferopol");}
        else if (cn[which].toString().contains("Калининград"))
            {activity.loadKaliningradCameras(); activity.saveCity("kaliningrad");}
        else if (cn[which].toString().contains("Назарово"))
            {activity.fillNazarovoList(); activity.saveCity("nazarovo");}
        else if (cn[which].toString().contains("Солнечногорск"))
            {activity.loadBigTelCameras(); activity.saveCity("solnechnogorsk");}
        else if (cn[which].toString().contains("Тихорецк"))
            {activity.loadTikhoretskCameras(); activity.saveCity("tikhoretsk");}
        else if (cn[which].toString().contains("Серпухов"))
            {activity.loadSerpukhovCameras(); activity.saveCity("serpukhov");}
        else if (cn[which].toString().contains("Коломна"))
            {activity.loadKolomnaCameras(); activity.saveCity("kolomna");}
        else if (cn[which].toString().contains("Химки"))
            {activity.loadTelCameras(); activity.saveCity("khimki");}
        else if (cn[which].toString().contains("Саяногорск"))
            {activity.loadSayanogorskCameras(); activity.saveCity("sayanogorsk");}
        else if (cn[which].toString().contains("Цхинвал"))
            {activity.loadTskhinvalCameras(); activity.saveCity("tskhinval");}
        else if (cn[which].toString().contains("Екатеринбург"))
            {activity.loadYekaterinburgCameras(); activity.saveCity("ekaterinburg");}
        else if (cn[which].toString().contains("Кемерово (трассы)"))
            {activity.loadKemerovoRegionCameras(); activity.saveCity("kemerovo_region");}
        else if (cn[which].toString().equals("Киров"))
            {activity.populateKirov(); activity.saveCity("kirov");}
        else if (cn[which].toString().contains("Грозный"))
            {activity.populateGrozny(); activity.saveCity("grozny");}
        else if (cn[which].toString().contains("Нижний Новгород"))
            {activity.loadNizhnyNovgorodCams(); activity.saveCity("novgorod");}
        else if (cn[which].toString().contains("Самара"))
            {activity.populateSamaraCameras(); activity.saveCity("samara");}
        else if (cn[which].toString().contains("Калуга"))
            {activity.loadKaluga(); activity.saveCity("kaluga");}
        else if (cn[which].toString().contains("Кингисепп"))
            {activity.loadKingiseppCameras(); activity.saveCity("kingisepp");}
        else if (cn[which].toString().contains("Красноармейск"))
            {activity.loadKrasnoarmeyskCameras(); activity.saveCity("krasnoarmeysk");}
        else if (cn[which].toString().contains("Воронеж"))
            {activity.loadVoronezhCameras(); activity.saveCity("voronezh");}
        else if (cn[which].toString().contains("Ижевск"))
            {activity.loadIzhevskCameras(); activity.saveCity("izhevsk");}
        else if (cn[which].toString().contains("Пенза"))
            {activity.addPenzaCameras(); activity.saveCity("penza");}
        else if (cn[which].toString().contains("Мончегорск"))
            {activity.loadRevolutionSquareCameras(); activity.saveCity("monchegorsk");}
        else if (cn[which].toString().contains("Омск"))
            {activity.loadSmOmVkCameras(); activity.saveCity("omsk");}
        else if (cn[which].toString().contains("Южно-Сахалинск"))
            {activity.loadYuzhnoSakhalinskCameras(); activity.saveCity("yuzhno-sakhalinsk");}
        else if (cn[which].toString().contains("Домодедово"))
            {activity.loadDomodedovoCameras(); activity.saveCity("domodedovo");}
        else if (cn[which].toString().contains("Лобня"))
            {activity.loadLobnyaCameras(); activity.saveCity("lobnya");}
        else if (cn[which].toString().contains("Дубна"))
            {activity.loadDubnaCameras(); activity.saveCity("dubna");}
        else if (cn[which].toString().equals("Троицк (Челябинская обл.)"))
            {activity.loadTroitskCameras(); activity.saveCity("troitsk");}
        else if (cn[which].toString().contains("Тольятти"))
            {activity.loadTolyattiCameras(); activity.saveCity("tolyatti");}
        else if (cn[which].toString().contains("Пятигорск"))
            {activity.loadPyatigorskCameras(); activity.saveCity("pyatigorsk");}
        else if (cn[which].toString().contains("Жуковский"))
            {activity.loadZhukovskyCameras(); activity.saveCity("zhukovsky");}
        else if (cn[which].toString().contains("Клин"))
            {activity.loadVegaCameras(); activity.saveCity("klin");}
        else if (cn[which].toString().contains("Ивантеевка"))
            {activity.loadIvanteevkaCameras(); activity.saveCity("ivanteevka");}
        else if (cn[which].toString().contains("Салехард"))
            {activity.loadOnlineCameras(); activity.saveCity("salekhard");}
        else if (cn[which].toString().contains("Усть-Кут"))
            {activity.loadUstKutCameras(); activity.saveCity("ust-kut");}
        else if (cn[which].toString().contains("Судак"))
            {activity.loadSudakOnCameras(); activity.saveCity("sudak");}
        else if (cn[which].toString().contains("Данилов"))
            {activity.loadDanAtelCameras(); activity.saveCity("danilov");}
        else if (cn[which].toString().contains("Кировск"))
            {activity.loadKirovskCameras(); activity.saveCity("kirovsk");}
        else if (cn[which].toString().contains("Ленск"))
            {activity.loadLenskCameras(); activity.saveCity("lensk");}
        else if (cn[which].toString().contains("Гай"))
            {activity.loadGayCameras(); activity.saveCity("guy");}
        else if (cn[which].toString().contains("Красное-на-Волге"))
            {activity.loadKrasnoeCameras(); activity.saveCity("krasnoe-on-volga");}
        else if (cn[which].toString().contains("Димитровград"))
            {activity.loadTinTvCameras(); activity.saveCity("dimitrovgrad");}
        else if (cn[which].toString().contains("Салават"))
            {activity.loadSalavatCameras(); activity.saveCity("salavat");}
        else if (cn[which].toString().contains("Новороссийск"))
            {activity.loadNovorossiyskCameras(); activity.saveCity("novorossiysk");}
        else if (cn[which].toString().contains("Кисловодск"))
            {activity.loadSanatoriumCameras(); activity.saveCity("kislovodsk");}
        else if (cn[which].toString().contains("Элиста"))
            {activity.addPobedaSquareCameras(); activity.saveCity("elista");}
        else if (cn[which].toString().contains("Елец"))
            {activity.addYeletsCameras(); activity.saveCity("yelets");}
        else if (cn[which].toString().contains("Грязи"))
            {activity.loadGryaziCameras(); activity.saveCity("gryazi");}
        else if (cn[which].toString().contains("Лебедянь"))
            {activity.loadLebedyanCameras(); activity.saveCity("lebedyan");}
        else if (cn[which].toString().contains("Данков"))
            {activity.loadDankovCameras(); activity.saveCity("dankov");}
        else if (cn[which].toString().contains("Стерлитамак"))
            {activity.loadSterlitamakCameras(); activity.saveCity("sterlitamak");}
        else if (cn[which].toString().contains("Уфа"))
            {activity.loadUfaCameras(); activity.saveCity("ufa");}
        else if (cn[which].toString().contains("Йошкар-Ола"))
            {activity.loadUnjoshCameras(); activity.saveCity("yoshkar-ola");}
        else if (cn[which].toString().contains("Нефтекамск"))
            {activity.loadNeftekamskCameras(); activity.saveCity("neftekamsk");}
        else if (cn[which].toString().contains("Ишимбай"))
            {activity.loadIshimbayCameras(); activity.saveCity("ishimbay");}
        else if (cn[which].toString().contains("Дальнегорск"))
            {activity.loadDalnegorskItems(); activity.saveCity("dalnegorsk");}
        else if (cn[which].toString().contains("Первомайское (Крым)"))
            {activity.loadSquareCameras(); activity.saveCity("pervomaiskoye_crimea");}
        else if (cn[which].toString().contains("Армянск"))
            {activity.loadArmyanskCameras(); activity.saveCity("armyansk)");}
        else if (cn[which].toString().contains("Невьянск"))
            {activity.populateNevyansk(); activity.saveCity("nevyansk");}
        else if (cn[which].toString().contains("Таганрог"))
            {activity.addTaganStations(); activity.saveCity("taganrog");}
        else if (cn[which].toString().contains("Тамбов"))
            {activity.loadTambovCams(); activity.saveCity("tambov");}
        else if (cn[which].toString().contains("Гагра"))
            {activity.loadGagraCameras(); activity.saveCity("gagra");}
        else if (cn[which].toString().contains("Сухум"))
            {activity.loadSukhumCameras(); activity.saveCity("sukhum");}
        else if (cn[which].toString().contains("Благовещенск (Амурская обл.)"))
            {activity.loadBlagoveshchensk(); activity.saveCity("blagoveshchensk_amur");}
        else if (cn[which].toString().contains("Учалы"))
            {activity.loadBashkortostanCameras(); activity.saveCity("uchaly");}
        else if (cn[which].toString().contains("Благовещенск (Башкортостан)"))
            {activity.loadBlagoveshchenskBashkortostanCameras(); activity.saveCity("blagoveshchensk_bashkortostan");}
        else if (cn[which].toString().contains("Туапсе"))
            {activity.loadTuapseCameras(); activity.saveCity("tuapse");}
        else if (cn[which].toString().contains("Шелехов"))
            {activity.addShelekhovCameras(); activity.saveCity("shelekhov");}
        else if (cn[which].toString().contains("Котельники и Дзержинский"))
            {activity.loadDzerzhinskCameras(); activity.saveCity("kotelniki_dzerzhinsky");}
        else if (cn[which].toString().contains("Тула"))
            {activity.loadTulaCameras(); activity.saveCity("tula");}
        else if (cn[which].toString().contains("Иваново"))
            {activity.loadIvanovoCameras(); activity.saveCity("ivanovo");}
        else if (cn[which].toString().contains("Архангельск"))
            {activity.loadArkhangelskPlaces(); activity.saveCity("arkhangelsk");}
        else if (cn[which].toString().contains("Александров"))
            {activity.loadAleksandrovCameras(); activity.saveCity("alexandrov");}
        else if (cn[which].toString().contains("Гусь-Хрустальный"))
            {activity.loadKalininaCameras(); activity.saveCity("gus_khrustalny");}
        else if (cn[which].toString().contains("Архыз и Домбай"))
            {activity.loadDombaiCameras(); activity.saveCity("arkhyz");}
        else if (cn[which].toString().contains("Саянск"))
            {activity.loadSayanskCameras(); activity.saveCity("sayansk");}
        else if (cn[which].toString().contains("Смоленск"))
            {activity.loadSmolenskCameras(); activity.saveCity("smolensk");}
        else if (cn[which].toString().contains("Кодинск"))
            {activity.loadKodinskCameras(); activity.saveCity("kodinsk");}
        else if (cn[which].toString().contains("Октябрьский"))
            {activity.loadOktyabrskyCameras(); activity.saveCity("oktyabrsky");}
        else if (cn[which].toString().contains("Туймазы"))
            {activity.loadTuymaziCameras(); activity.saveCity("tuymazy");}
        else if (cn[which].toString().contains("Дюртюли"))
            {activity.loadDyurtyuliCameras(); activity.saveCity("durtyuli");}
        else if (cn[which].toString().contains("Янаул"))
            {activity.loadYanaulCameras(); activity.saveCity("yanaul");}
        else if (cn[which].toString().contains("Нефтеюганск"))
            {activity.loadYuganskCameras(); activity.saveCity("nefteyugansk");}
        else if (cn[which].toString().contains("Краснодар"))
            {activity.loadKrasnodarCameras(); activity.saveCity("krasnodar");}
        else if (cn[which].toString().contains("Ейск"))
            {activity.loadEtelCameras(); activity.saveCity("yeysk");}
        else if (cn[which].toString().contains("Южноуральск"))
            {activity.loadYuzhnouralskCameras(); activity.saveCity("yuzhnouralsk");}
        else if (cn[which].toString().contains("Подольск"))
            {activity.loadPodolskCameras(); activity.saveCity("podolsk");}
        else if (cn[which].toString().contains("Киренск"))
            {activity.loadSafeCitKirCameras(); activity.saveCity("kirensk");}
        else if (cn[which].toString().contains("Качуг и Оса"))
            {activity.loadNordComCameras(); activity.saveCity("kachug_and_osa");}
        else if (cn[which].toString().contains("Артем"))
            {activity.loadArtemCameras(); activity.saveCity("artem");}
        else if (cn[which].toString().contains("Арсеньев"))
            {activity.loadArsenyevCameras(); activity.saveCity("arsenyev");}
        else if (cn[which].toString().contains("Большой Камень"))
            {activity.loadKarlaMarxCameras(); activity.saveCity("bolshoy_kamen");}
        else if (cn[which].toString().contains("Балашиха"))
            {activity.addBalashikhaCameras(); activity.saveCity("balashikha");}
        else if (cn[which].toString().contains("Лангепас"))
            {activity.loadLangepasCameras(); activity.saveCity("langepas");}
        else if (cn[which].toString().contains("Стрежевой"))
            {activity.loadStrezhevoyCameras(); activity.saveCity("strezhevoy");}
        else if (cn[which].toString().contains("Когалым"))
            {activity.loadKogalymCameras(); activity.saveCity("kogalym");}
        else if (cn[which].toString().contains("Урай"))
            {activity.loadUrayPlaces(); activity.saveCity("urai");}
        else if (cn[which].equals("Сосновоборск"))
            {activity.loadSosnovoborskCameras(); activity.saveCity("sosnovoborsk");}
        else if (cn[which].equals("Ессентуки"))
            {activity.loadEssenMjpegCameras(); activity.saveCity("essentuki");}
        else if (cn[which].equals("Бузулук"))
            {activity.loadBuzulukCameras(); activity.saveCity("buzuluk");}
        else if (cn[which].equals("Беломорск"))
            {activity.loadBelomorskCameras(); activity.saveCity("belomorsk");}
        else if (cn[which].equals("Нелидово"))
            {activity.loadNelidovoCameras(); activity.saveCity("nelidovo");}
        else if (cn[which].equals("Бежецк"))
            {activity.loadBezhetskItems(); activity.saveCity("bezhetsk");}
        else if (cn[which].equals("Мга"))
            {activity.loadMgaCameras(); activity.saveCity("mga");}
        else if (cn[which].equals("Старица"))
            {activity.loadStaritsaCameras(); activity.saveCity("staritsa");}
        else if (cn[which].equals("Чекмагуш"))
            {activity.addChekmaguStations(); activity.saveCity("checkmagush");}
        else if (cn[which].equals("Краснокаменск"))
            {activity.loadKrasnokamenskCams(); activity.saveCity("krasnokamensk");}
        else if (cn[which].equals("Павлово"))
            {activity.loadPavlovoCameras(); activity.saveCity("pavlovo");}
        else if (cn[which].equals("Мелеуз"))
            {activity.loadMeleuzCameras(); activity.saveCity("meleuz");}
        else if (cn[which].equals("Бугуруслан"))
            {activity.loadBuguruslan(); activity.saveCity("buguruslan");}
        else if (cn[which].equals("Давлеканово"))
            {activity.loadDavlekanovoStops(); activity.saveCity("davlekanovo");}
        else if (cn[which].equals("Абдулино"))
            {activity.loadAbdulinoCameras(); activity.saveCity("abdulino");}
        else if (cn[which].equals("Ясный"))
            {activity.loadYasnyCameras(); activity.saveCity("yasnyy");}
        else if (cn[which].equals("Шексна"))
            {activity.loadSheksnaCameras(); activity.saveCity("sheksna");}
        else if (cn[which].equals("Новоуральск"))
            {activity.addNovouralskCameras(); activity.saveCity("novouralsk");}
        else if (cn[which].equals("Михайловка"))
            {activity.loadMikhailovkaCameras(); activity.saveCity("mikhailovka");}
        else if (cn[which].equals("Лысьва"))
            {activity.loadShakhovskayaCameras(); activity.saveCity("lysva");}
        else if (cn[which].equals("Надым"))
            {activity.loadNadimCityPlaces(); activity.saveCity("nadym");}
        else if (cn[which].equals("Чусовой"))
            {activity.loadChusovoyCameras(); activity.saveCity("chusovoy");}
        else if (cn[which].equals("Углич"))
            {activity.loadUglichCameras(); activity.saveCity("uglich");}
        else if (cn[which].equals("Гаврилов-Ям"))
            {activity.loadGavrilovCameras(); activity.saveCity("gavrilov_yam");}
        else if (cn[which].equals("Кадуй"))
            {activity.loadKaduyCameras(); activity.saveCity("kaduy");}
        else if (cn[which].equals("Вытегра"))
            {activity.populateTviinetCameras(); activity.saveCity("vytegra");}
        else if (cn[which].equals("Тотьма"))
            {activity.loadTviinetCameras(); activity.saveCity("totma");}
        else if (cn[which].equals("Устюжна"))
            {activity.loadUstyuzhnaCameras(); activity.saveCity("ustyuzhna");}
        else if (cn[which].equals("Семибратово"))
            {activity.loadSemibratovoCameras(); activity.saveCity("semibratovo");}
        else if (cn[which].equals("Полевской"))
            {activity.loadPolevskCameras(); activity.saveCity("polevskoy");}
        else if (cn[which].equals("Аскиз"))
            {activity.loadAlfaTelCameras(); activity.saveCity("askiz");}
        else if (cn[which].equals("Толбазы"))
            {activity.loadTolbazyCameras(); activity.saveCity("tolbazy");}
        else if (cn[which].equals("Кызыл"))
            {activity.loadKyzylCameras(); activity.saveCity("kyzyl");}
        else if (cn[which].equals("Свободный"))
            {activity.loadRLineSvobCameras(); activity.saveCity("svobodnyy");}
        else if (cn[which].equals("Нижнеудинск"))
            {activity.loadNizhneudinskCameras(); activity.saveCity("nizhneudinsk");}
        else if (cn[which].equals("Усть-Ордынский"))
            {activity.loadUstOrdynskyRoutes(); activity.saveCity("ust_ordynsky");}
        else if (cn[which].equals("Наро-Фоминск"))
            {activity.loadNaroFominskCameras(); activity.saveCity("naro_fominsk");}
        else if (cn[which].equals("Асбест"))
            {activity.loadAbestCameras(); activity.saveCity("asbest");}
        else if (cn[which].equals("Чита"))
            {activity.loadChitaCameras(); activity.saveCity("\u0441hita");}
        else if (cn[which].equals("Апшеронск"))
            {activity.loadApsheronskCameras(); activity.saveCity("apsheronsk");}
        else if (cn[which].equals("Красноуфимск"))
            {activity.loadKrasnoufimskCameras(); activity.saveCity("krasnoufimsk");}
        else if (cn[which].equals("Байкальск"))
            {activity.loadBaykalskCameras(); activity.saveCity("baykalsk");}
        else if (cn[which].equals("Рыбинск"))
            {activity.addRybinskCameras(); activity.saveCity("rybinsk");}
        else if (cn[which].equals("Выборг"))
            {activity.loadVyborgCameras(); activity.saveCity("vyborg");}
        else if (cn[which].equals("Галич"))
            {activity.loadGalichCameras(); activity.saveCity("galich");}
        else if (cn[which].equals("Каспийск"))
            {activity.fillKaspiyCameras(); activity.saveCity("kaspiysk");}
        else if (cn[which].equals("Долгопрудный"))
            {activity.loadDolgoprudnyCameras(); activity.saveCity("dolgoprudny");}
        else if (cn[which].equals("Ревда"))
            {activity.loadRevdaCameras(); activity.saveCity("revda");}
        else if (cn[which].equals("Качканар"))
            {activity.loadInterKahkanCameras(); activity.saveCity("kachkanar");}
        else if (cn[which].equals("Кувандык"))
            {activity.loadKuvandykCameras(); activity.saveCity("kuvandyk");}
        else if (cn[which].equals("Карталы"))
            {activity.loadKartalyCameras(); activity.saveCity("kartaly");}
        else if (cn[which].equals("Белебей"))
            {activity.loadBelebeyCameras(); activity.saveCity("belebey");}
        else if (cn[which].equals("Рубцовск"))
            {activity.loadRubtsovskItems(); activity.saveCity("rubtsovsk");}
        else if (cn[which].equals("Сибай"))
            {activity.loadSibayCameras(); activity.saveCity("sibay");}

        // Looked up on every click, after the chain, so it also runs when no branch matched.
        // findViewById gives null when the current activity layout has no view with this id, and
        // the next line would then throw a NullPointerException.
        BottomNavigationView bottomNav = activity.findViewById(R.id.bottom_navigation);
        // Selecting the camera item programmatically acts like a tap on it, so the activity's own
        // item-selected handling for that tab runs after the chosen branch has already run and
        // saved the key. This line must stay after the chain so that handling sees the state the
        // branch left behind.
        bottomNav.setSelectedItemId(R.id.action_cam);
    }
}
