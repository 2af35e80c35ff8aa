/*
 * Converts latitude/longitude points between WGS-84 and GCJ-02, and decides from stored border
 * polygons whether a conversion applies at all. Callers either pass a LatLng with a chosen
 * ConvertType to convert, or pass a double pair to convertCoordinates, which first asks
 * resolveConvertType and getConvertType for a type. Both paths end in applyConvert, which runs the
 * closed-form forward offset applyGcjOffset or its numeric inverse inverseTransform.
 * getConvertType picks a border table by mode (3 for the coarse tables, 8 for the detailed ones)
 * and by data-flow direction, then tests membership by ray casting. All state is static: the
 * tables are only read, and every method checks the shared changeQuickRedirect dispatcher before
 * running its own body.
 */
package com.sankuai.meituan.mapsdk.maps.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.maps.model.ConvertType;
import com.sankuai.meituan.mapsdk.maps.model.CoordinateType;
import com.sankuai.meituan.mapsdk.maps.model.DataFlowType;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;

/**
 * Holds only static members, so callers use the methods directly and nothing is kept between calls
 * apart from the static tables and the dispatcher field.
 */
public final class CoordinateConverter {
    /**
     * Same value as Math.PI; the formulas below write this literal out instead of reading the
     * field.
     */
    public static final double PI = 3.141592653589793d;
    public static final double X_PI = 52.35987755982988d;
    /**
     * Used by applyGcjOffset as the radius in the longitude step; the latitude step divides a
     * different literal instead.
     */
    public static final double SEMI_MAJOR_AXIS = 6378245.0d;
    /**
     * Read at the start of every method here and handed to PatchProxy; when PatchProxy.isSupport
     * reports true, the method returns PatchProxy.accessDispatch's result instead of running its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * applyGcjOffset writes this value as a literal when computing magic, so changing this field
     * alone does not change any result.
     */
    public static final double ECCENTRICITY_SQUARED = 0.006693421622965943d;
    /**
     * Equal to the half-width of the starting window that inverseTransform writes as a literal
     * 0.01.
     */
    public static final double SEARCH_RANGE = 0.01d;
    /**
     * Equal to the literal convergence threshold 1.0E-9 that inverseTransform applies to both
     * axes.
     */
    public static final double PRECISION = 1.0E-9d;

    static {
        // Runs once during class initialization, ahead of the border tables, which are assigned
        // after it in source order.
        Paladin.record(1829769255775403607L);
    }

    // Border polygons as {latitude, longitude} pairs.
    public static final double[][] CHINA_BORDER_GCJ = {
            new double[]{42.713052363516d, 102.83020774677225d}, new double[]{42.452531547006444d, 104.93743921547485d},
            new double[]{42.842394593773236d, 106.17282715033201d}, new double[]{43.22588088199546d, 108.98040816629153d},
            new double[]{43.48151160302958d, 109.85931419820874d}, new double[]{44.74494916187522d, 110.56876333768703d},
            new double[]{46.22375952483977d, 111.97628967742607d}, new double[]{45.98035855153393d, 113.3830593695217d},
            new double[]{46.82880166833008d, 116.0188531415431d}, new double[]{48.01814549123043d, 114.78861850289731d},
            new double[]{50.09079987607962d, 115.84356410299208d}, new double[]{50.42661957533745d, 117.59368920965838d},
            new double[]{51.31403739901256d, 118.64837597260335d}, new double[]{52.721725561181294d, 119.36011170656957d},
            new double[]{53.565452622219766d, 119.53566718288988d}, new double[]{54.290050393503954d, 121.9957455506028d},
            new double[]{54.084622012163045d, 126.03948764065102d}, new double[]{52.72166383626363d, 126.91744549175212d},
            new double[]{51.53474940384622d, 127.62064084222581d}, new double[]{50.5401526584315d, 128.32390310494085d},
            new double[]{49.97835977486111d, 130.60962727536042d}, new double[]{48.48660316232343d, 131.66432256005527d},
            new double[]{48.2530937166237d, 131.66427078046434d}, new double[]{49.06603877070863d, 135.53162670244402d},
            new double[]{47.427711236561336d, 135.35572776927975d}, new double[]{45.98087162784718d, 134.47596682699904d},
            new double[]{43.73852506072809d, 133.8146078892001d}, new double[]{42.06472135839256d, 131.31181768554364d},
            new double[]{41.27676909369897d, 129.37788008707327d}, new double[]{39.535849540133924d, 126.21240926484136d},
            new double[]{37.47225573632623d, 125.333703440987d}, new double[]{33.46300968406859d, 125.33325654385908d},
            new double[]{29.000897828475185d, 125.86783221417353d}, new double[]{25.74859473277836d, 125.51584838196064d},
            new double[]{25.16784484602578d, 122.9992594934805d}, new double[]{25.818283412202135d, 121.64007571257504d},
            new double[]{25.20286305080691d, 120.37383561975257d}, new double[]{23.536017094997305d, 119.20861105880036d},
            new double[]{23.08735618561006d, 119.30100531815924d}, new double[]{21.740066524482756d, 120.007460621367d},
            new double[]{20.061197881437252d, 120.37779922775783d}, new double[]{18.210330809548818d, 120.991464662479d},
            new double[]{15.719440847529183d, 120.398542513013d}, new double[]{13.169228214038444d, 119.98328821794506d},
            new double[]{9.90680490382894d, 119.15336812767742d}, new double[]{8.234382475539286d, 117.36337331439191d},
            new double[]{6.605617228999189d, 115.96122194951562d}, new double[]{3.481160666156946d, 114.04866508732209d},
            new double[]{2.6477098119615237d, 111.85145189675588d}, new double[]{3.3772826732170675d, 110.38665811432016d},
            new double[]{4.954172874086899d, 108.10496969115066d}, new double[]{6.984722600688553d, 107.32375759863703d},
            new double[]{9.610050208690884d, 107.8837818808735d}, new double[]{11.567870082523923d, 108.77362540905479d},
            new double[]{13.70285054544192d, 108.89219907185111d}, new double[]{16.25271603550042d, 107.88401268475815d},
            new double[]{18.6846531516063d, 106.69763698752703d}, new double[]{19.752215023913525d, 106.16387310764874d},
            new double[]{21.97673353961124d, 105.81955528681625d}, new double[]{21.97958309448239d, 103.3554076663811d},
            new double[]{20.749950722363767d, 102.21569110006597d}, new double[]{20.338105173754013d, 101.0717083683291d},
            new double[]{21.813905848195294d, 98.43396404493937d}, new double[]{24.079420166810472d, 96.85158571827095d},
            new double[]{26.309035143929208d, 97.73040759052626d}, new double[]{27.234790608521163d, 96.99854698019628d},
            new double[]{26.25640469842155d, 93.24557235790337d}, new double[]{26.462698286550395d, 91.57911946096544d},
            new double[]{26.517648942645913d, 88.8712308175417d}, new double[]{26.933950300494473d, 87.01002722653216d},
            new double[]{28.025568174148777d, 84.02189288527117d}, new double[]{31.084146205746215d, 78.3966887147061d},
            new double[]{34.194410887287226d, 77.69134495033526d}, new double[]{35.4927531149804d, 76.10931449806587d},
            new double[]{37.33159646650258d, 73.12462283830047d}, new double[]{38.71624956543846d, 73.12467212739783d},
            new double[]{41.01049444378681d, 73.12476296356243d}, new double[]{41.670461964127604d, 75.93641683711078d},
            new double[]{42.71255187716453d, 78.74820460053267d}, new double[]{44.242858507781555d, 79.27576400750385d},
            new double[]{45.61169206500612d, 79.27581135886568d}, new double[]{46.10135877121222d, 81.03409188868187d},
            new double[]{47.781755318405295d, 82.08934596858208d}, new double[]{47.66232447588609d, 84.72259451499279d},
            new double[]{49.408703606612974d, 85.60424858788527d}, new double[]{49.75074916473439d, 88.24143354936992d},
            new double[]{48.48545764452014d, 89.99852693700241d}, new double[]{46.70745751087319d, 91.93099225650016d},
            new double[]{45.73482194158169d, 91.75552647063617d}, new double[]{45.19603976265086d, 96.06086494059588d},
            new double[]{44.29059586316578d, 96.87208844087972d}, new double[]{43.227475794556376d, 97.90664085582362d},
            new double[]{43.22792418009413d, 101.42434106124674d}, new double[]{42.713052363516d, 102.83020774677225d}};
    /**
     * Lists points in the same order as CHINA_BORDER_GCJ with close but differing values; the
     * first entries differ by about 0.0017 degrees of latitude (42.71139 against 42.713052) and
     * 0.0021 of longitude (102.828064 against 102.830208). The last entry repeats the first, so
     * the ring is explicitly closed. getConvertType reads this table only for incoming WGS84
     * points in mode 3.
     */
    public static final double[][] CHINA_BORDER_WGS = {
            new double[]{42.71139d, 102.828064d}, new double[]{42.45093d, 104.933925d}, new double[]{42.840416d, 106.167908d},
            new double[]{43.223896d, 108.974739d}, new double[]{43.479566d, 109.853296d}, new double[]{44.743503d, 110.562439d},
            new double[]{46.222306d, 111.968689d}, new double[]{45.978534d, 113.374939d}, new double[]{46.827022d, 116.011658d},
            new double[]{48.016282d, 114.781189d}, new double[]{50.089475d, 115.835876d}, new double[]{50.425502d, 117.585732d},
            new double[]{51.312818d, 118.640609d}, new double[]{52.72023d, 119.351501d}, new double[]{53.563713d, 119.527283d},
            new double[]{54.288227d, 121.98822d}, new double[]{54.082505d, 126.031189d}, new double[]{52.72023d, 126.910095d},
            new double[]{51.533256d, 127.61322d}, new double[]{50.538472d, 128.316345d}, new double[]{49.976563d, 130.601501d},
            new double[]{48.484472d, 131.656189d}, new double[]{48.250912d, 131.656189d}, new double[]{49.063688d, 135.523376d},
            new double[]{47.42501d, 135.347595d}, new double[]{45.978534d, 134.468689d}, new double[]{43.735954d, 133.807768d},
            new double[]{42.06223d, 131.304626d}, new double[]{41.274388d, 129.371033d}, new double[]{39.534432d, 126.20697d},
            new double[]{37.471248d, 125.328064d}, new double[]{33.464313d, 125.328064d}, new double[]{29.003872d, 125.863494d},
            new double[]{25.751496d, 125.511497d}, new double[]{25.170604d, 122.995274d}, new double[]{25.821387d, 121.636257d},
            new double[]{25.205467d, 120.369636d}, new double[]{23.538522d, 119.203987d}, new double[]{23.089969d, 119.296418d},
            new double[]{21.742632d, 120.003385d}, new double[]{20.063153d, 120.373924d}, new double[]{18.211985d, 120.987999d},
            new double[]{15.720963d, 120.394899d}, new double[]{13.170632d, 119.979729d}, new double[]{9.908579d, 119.149388d},
            new double[]{8.236057d, 117.359173d}, new double[]{6.607107d, 115.957517d}, new double[]{3.481794d, 114.044447d},
            new double[]{2.648377d, 111.847258d}, new double[]{3.377791d, 110.382834d}, new double[]{4.955083d, 108.101501d},
            new double[]{6.985932d, 107.32029d}, new double[]{9.612029d, 107.88048d}, new double[]{11.569261d, 108.770131d},
            new double[]{13.704422d, 108.888751d}, new double[]{16.254754d, 107.88048d}, new double[]{18.686465d, 106.694279d},
            new double[]{19.754046d, 106.160489d}, new double[]{21.979583d, 105.816345d}, new double[]{21.982236d, 103.353472d},
            new double[]{20.752503d, 102.214368d}, new double[]{20.340362d, 101.070251d}, new double[]{21.816485d, 98.433533d},
            new double[]{24.082437d, 96.851501d}, new double[]{26.312545d, 97.730027d}, new double[]{27.238293d, 96.99824d},
            new double[]{26.259923d, 93.244408d}, new double[]{26.466501d, 91.578064d}, new double[]{26.521481d, 88.869245d},
            new double[]{26.937605d, 87.007751d}, new double[]{28.029183d, 84.01947d}, new double[]{31.086679d, 78.39447d},
            new double[]{34.19647d, 77.688858d}, new double[]{35.493519d, 76.106271d}, new double[]{37.331608d, 73.121033d},
            new double[]{38.716256d, 73.121033d}, new double[]{41.009633d, 73.121033d}, new double[]{41.669514d, 75.933533d},
            new double[]{42.71139d, 78.746033d}, new double[]{44.24194d, 79.273376d}, new double[]{45.610856d, 79.273376d},
            new double[]{46.100555d, 81.031189d}, new double[]{47.780578d, 82.085876d}, new double[]{47.661244d, 84.719891d},
            new double[]{49.408014d, 85.601501d}, new double[]{49.749941d, 88.23822d}, new double[]{48.484472d, 89.996033d},
            new double[]{46.706617d, 91.929626d}, new double[]{45.733685d, 91.753845d}, new double[]{45.194603d, 96.059713d},
            new double[]{44.289419d, 96.871716d}, new double[]{43.225881d, 97.906189d}, new double[]{43.225881d, 101.421814d},
            new double[]{42.71139d, 102.828064d}};
    /**
     * Holds more than one run of points: the first run starts and ends at 15.720963112148224,
     * 120.3948990016096, and a further run follows it. isPointInPolygon walks the whole array as a
     * single path. The segment joining the runs and the wrap-around from the last entry back to
     * the first are therefore tested as edges too. Only isInDetailedWgsBorder reads it, for
     * incoming GCJ02 points in mode 8.
     */
    public static final double[][] DETAILED_BORDER_WGS = {
            new double[]{15.720963112148224d, 120.3948990016096d}, new double[]{13.170631462615363d, 119.97972886568337d},
            new double[]{9.908579143273846d, 119.14938787553842d}, new double[]{8.236056911049436d, 117.35917281012111d},
            new double[]{6.607106831204258d, 115.95751717460253d}, new double[]{3.481793720573903d, 114.0444472856289d},
            new double[]{2.6483770794619503d, 111.84725777600762d}, new double[]{3.3772826732170675d, 110.38665811432016d},
            new double[]{4.955083491090067d, 108.10150096172048d}, new double[]{6.985932294408693d, 107.3202898466528d},
            new double[]{9.612029113988008d, 107.88047992304327d}, new double[]{11.56926071373932d, 108.77013043595102d},
            new double[]{13.704422018992897d, 108.88875058994263d}, new double[]{16.25475405682761d, 107.88048013181945d},
            new double[]{18.68646531011008d, 106.69427897755918d}, new double[]{19.75404592184879d, 106.16048915339616d},
            new double[]{21.97958305242761d, 105.81634479907021d}, new double[]{21.97958309448239d, 103.3554076663811d},
            new double[]{20.75250306516063d, 102.21436821739107d}, new double[]{20.340361890197695d, 101.07025067623545d},
            new double[]{21.816485250436724d, 98.43353262524147d}, new double[]{24.082436992597426d, 96.85150089669845d},
            new double[]{26.309035143929208d, 97.73040759052626d}, new double[]{27.2382924741611d, 96.99823991280402d},
            new double[]{26.259922998113773d, 93.24440730677559d}, new double[]{26.466501088244325d, 91.57806392811389d},
            new double[]{26.521481593606257d, 88.86924453567694d}, new double[]{26.937605261824977d, 87.00775133739678d},
            new double[]{28.029182546326954d, 84.01946976160154d}, new double[]{31.086678673381964d, 78.39446980668603d},
            new double[]{34.194410887287226d, 77.69134495033526d}, new double[]{35.4927531149804d, 76.10931449806587d},
            new double[]{37.331607507493956d, 73.12103313512135d}, new double[]{38.716255637995346d, 73.1210325564978d},
            new double[]{41.00963287656809d, 73.12103260181603d}, new double[]{41.669513921276476d, 75.93353319688237d},
            new double[]{42.71139013210219d, 78.74603278879539d}, new double[]{44.24194001343853d, 79.2733756113424d},
            new double[]{45.610856191394426d, 79.27337581291263d}, new double[]{46.10055528264599d, 81.03118897732418d},
            new double[]{47.780578392429696d, 82.08587570939183d}, new double[]{47.66232447588609d, 84.72259451499279d},
            new double[]{49.4080144184667d, 85.60150058396462d}, new double[]{49.74994118463412d, 88.23821960043318d},
            new double[]{48.48447225753965d, 89.99603264855158d}, new double[]{46.70661655018683d, 91.92962574499873d},
            new double[]{45.73368541482702d, 91.75384465453848d}, new double[]{45.19460354952871d, 96.05971222001605d},
            new double[]{44.28941887817543d, 96.87171592684209d}, new double[]{43.22588145599812d, 97.90618882391973d},
            new double[]{43.225880883312335d, 101.42181406611208d}, new double[]{42.71138995037597d, 102.82806356060703d},
            new double[]{42.452531547006444d, 104.93743921547485d}, new double[]{42.84041609479248d, 106.16790825846553d},
            new double[]{43.22588088199546d, 108.98040816629153d}, new double[]{43.48151160302958d, 109.85931419820874d},
            new double[]{44.74350264676993d, 110.56243866694233d}, new double[]{46.22230554392714d, 111.96868934783632d},
            new double[]{45.97853423833581d, 113.37493949334026d}, new double[]{46.82702225115292d, 116.01165842938919d},
            new double[]{48.01628231968465d, 114.78118850309582d}, new double[]{50.08947511164402d, 115.83587554881768d},
            new double[]{50.42661957533745d, 117.59368920965838d}, new double[]{51.31403739901256d, 118.64837597260335d},
            new double[]{52.72022950763099d, 119.35150073493126d}, new double[]{53.56371348896212d, 119.52728251712776d},
            new double[]{54.28822746022149d, 121.98821968064503d}, new double[]{54.08250464206089d, 126.03118908969282d},
            new double[]{52.720230429324914d, 126.91009453412987d}, new double[]{51.53325561800662d, 127.61322009963939d},
            new double[]{50.53847224359534d, 128.31634491236957d}, new double[]{49.97656296670924d, 130.60150059384569d},
            new double[]{48.48447204926609d, 131.65618894324476d}, new double[]{48.25091210592324d, 131.6561893432769d},
            new double[]{49.06368787204205d, 135.5233755737699d}, new double[]{47.42500982763058d, 135.34759536335397d},
            new double[]{45.97853360041778d, 134.468688857042d}, new double[]{43.73595456619113d, 133.8077679158649d},
            new double[]{42.062229836058734d, 131.30462557991012d}, new double[]{41.27438841048429d, 129.37103324390725d},
            new double[]{39.534432188693785d, 126.20696974553431d}, new double[]{37.47124770133826d, 125.328064332847d},
            new double[]{33.46431343910846d, 125.32806444123527d}, new double[]{29.003871600284867d, 125.86349321180994d},
            new double[]{25.751496070291946d, 125.51149774017195d}, new double[]{25.16784484602578d, 122.9992594934805d},
            new double[]{25.818283412202135d, 121.64007571257504d}, new double[]{25.20286305080691d, 120.37383561975257d},
            new double[]{23.536017094997305d, 119.20861105880036d}, new double[]{23.08735618561006d, 119.30100531815924d},
            new double[]{21.740066524482756d, 120.007460621367d}, new double[]{20.061197881437252d, 120.37779922775783d},
            new double[]{18.21198501859595d, 120.98799961342517d}, new double[]{15.720963112148224d, 120.3948990016096d},
            new double[]{22.131577491267763d, 113.60413018924488d}, new double[]{22.131617481307167d, 113.60423215769042d},
            new double[]{22.167569666753227d, 113.59084502525637d}, new double[]{22.200989663546892d, 113.58613117493415d},
            new double[]{22.201060079869883d, 113.574751619671d}, new double[]{22.205768459154474d, 113.57320661096111d},
            new double[]{22.20915174297912d, 113.565523785733d}, new double[]{22.21264577916598d, 113.55515712332196d},
            new double[]{22.21379757767491d, 113.55221679685357d}, new double[]{22.21395053625559d, 113.55083548515894d},
            new double[]{22.214091919033073d, 113.54974145535186d}, new double[]{22.214049475317754d, 113.5490563280936d},
            new double[]{22.209450030522127d, 113.53834230788044d}, new double[]{22.19458350987052d, 113.539763010339d},
            new double[]{22.179693710608163d, 113.53186783333744d}, new double[]{22.160241527269925d, 113.54319056818605d},
            new double[]{22.152321667294824d, 113.54563796631275d}, new double[]{22.14206811037762d, 113.55490026785124d},
            new double[]{22.11289922332049d, 113.55284370655397d}, new double[]{22.109250630384157d, 113.55384088586176d},
            new double[]{22.10616034475524d, 113.55860384215651d}, new double[]{22.10851722262932d, 113.57844675414523d},
            new double[]{22.11372699475619d, 113.59274389050404d}, new double[]{22.199504023885584d, 113.82758915274593d},
            new double[]{22.164478915551932d, 113.84226942780236d}, new double[]{22.154459239938824d, 113.85417176807083d},
            new double[]{22.115124277849972d, 113.95722375441137d}, new double[]{22.109351958455772d, 114.33277023604198d},
            new double[]{22.10768557234095d, 114.44310981816777d}, new double[]{22.11856232285597d, 114.47359937575587d},
            new double[]{22.131260468724356d, 114.48120726060779d}, new double[]{22.334675292943203d, 114.47581980393716d},
            new double[]{22.54081568807099d, 114.45180333680611d}, new double[]{22.555229401347525d, 114.44297852661887d},
            new double[]{22.565192644078643d, 114.34416614209793d}, new double[]{22.578762178255236d, 114.28315833533448d},
            new double[]{22.57054801983799d, 114.2706482690437d}, new double[]{22.56335421304754d, 114.26101529462653d},
            new double[]{22.560606594907753d, 114.2593427677729d}, new double[]{22.555156777163685d, 114.25231941706075d},
            new double[]{22.552569022347136d, 114.2491587248111d}, new double[]{22.55436767196649d, 114.24714662903752d},
            new double[]{22.54969725036073d, 114.2419747028754d}, new double[]{22.549392333447454d, 114.24175094057837d},
            new double[]{22.549052429025387d, 114.24150020945432d}, new double[]{22.545322637579517d, 114.23875132327579d},
            new double[]{22.540718428286592d, 114.23696137519141d}, new double[]{22.540782749684126d, 114.23127764927526d},
            new double[]{22.545440511474027d, 114.2307867169227d}, new double[]{22.547468103317133d, 114.22919341343136d},
            new double[]{22.549158362004253d, 114.22600693436245d}, new double[]{22.552874575472416d, 114.22330404477779d},
            new double[]{22.554043316436278d, 114.2154895781933d}, new double[]{22.55417219412594d, 114.20291017907952d},
            new double[]{22.552338223267896d, 114.19128555357314d}, new double[]{22.552599941014993d, 114.18656411167582d},
            new double[]{22.55127994283897d, 114.18596762725183d}, new double[]{22.55295601946034d, 114.18280526513772d},
            new double[]{22.556557937716924d, 114.18248536327222d}, new double[]{22.558218108360354d, 114.17719885110328d},
            new double[]{22.559088412763167d, 114.16593647312769d}, new double[]{22.55214662897855d, 114.16055032468668d},
            new double[]{22.551772165372814d, 114.15683594427236d}, new double[]{22.54994509524257d, 114.15678994407223d},
            new double[]{22.541822890433224d, 114.15303792547209d}, new double[]{22.538580216325876d, 114.14966004013408d},
            new double[]{22.54094958563005d, 114.14368128757802d}, new double[]{22.53870442281203d, 114.13394996616819d},
            new double[]{22.53221627090938d, 114.12272160106832d}, new double[]{22.52710136595707d, 114.11798026923084d},
            new double[]{22.527725009645454d, 114.11511108929346d}, new double[]{22.530843940558732d, 114.11348927160496d},
            new double[]{22.533463726029293d, 114.10862367949139d}, new double[]{22.53184224664443d, 114.10238570515726d},
            new double[]{22.53456183084658d, 114.09806936301456d}, new double[]{22.533796221015876d, 114.0933929945964d},
            new double[]{22.53009556805227d, 114.0905332620846d}, new double[]{22.52660209003994d, 114.0832975580478d},
            new double[]{22.52484655118464d, 114.08391858345335d}, new double[]{22.52033390628262d, 114.09020065928625d},
            new double[]{22.51231248314834d, 114.08217932901621d}, new double[]{22.516014761334052d, 114.07755170289937d},
            new double[]{22.514163226134144d, 114.07030164355407d}, new double[]{22.50976651760133d, 114.06426543552065d},
            new double[]{22.50621422802798d, 114.0624320930874d}, new double[]{22.50172539292285d, 114.06201530182298d},
            new double[]{22.499875730698008d, 114.05794692520449d}, new double[]{22.500975426676995d, 114.04970435630538d},
            new double[]{22.50784356807687d, 114.03212026857099d}, new double[]{22.517979921273223d, 114.01575331292793d},
            new double[]{22.510785678857097d, 113.99145500141435d}, new double[]{22.50938307490453d, 113.98118656347563d},
            new double[]{22.499556755170147d, 113.96292947435956d}, new double[]{22.47027157965463d, 113.93771285787382d},
            new double[]{22.45821299627528d, 113.92238884714381d}, new double[]{22.40579723333237d, 113.84740913035887d},
            new double[]{22.297605174945453d, 113.818253101368d}, new double[]{22.199504023885584d, 113.82758915274593d}};
    /**
     * Laid out like DETAILED_BORDER_WGS, with values rounded to six decimals; its first run starts
     * and ends at 15.722487, 120.391255, and a further run follows. isInDetailedGcjBorder reads it
     * for incoming WGS84 points in mode 8 and for outgoing points of either type in mode 8, so
     * editing it changes both directions.
     */
    public static final double[][] DETAILED_BORDER_GCJ = {
            new double[]{15.722487d, 120.391255d}, new double[]{13.172045d, 119.976177d}, new double[]{9.910347d, 119.145401d},
            new double[]{8.237739d, 117.35498d}, new double[]{6.608605d, 115.953819d}, new double[]{3.482437d, 114.040236d},
            new double[]{2.649037d, 111.843056d}, new double[]{3.377791d, 110.382834d}, new double[]{4.955993d, 108.098031d},
            new double[]{6.987148d, 107.31683d}, new double[]{9.614005d, 107.877174d}, new double[]{11.570649d, 108.766635d},
            new double[]{13.705992d, 108.885302d}, new double[]{16.256789d, 107.876943d}, new double[]{18.688283d, 106.690929d},
            new double[]{19.755872d, 106.157099d}, new double[]{21.982428d, 105.813129d}, new double[]{21.982236d, 103.353472d},
            new double[]{20.755054d, 102.213043d}, new double[]{20.342622d, 101.068796d}, new double[]{21.819065d, 98.433101d},
            new double[]{24.085455d, 96.851416d}, new double[]{26.312545d, 97.730027d}, new double[]{27.241795d, 96.997934d},
            new double[]{26.263443d, 93.243243d}, new double[]{26.470304d, 91.577007d}, new double[]{26.525312d, 88.867256d},
            new double[]{26.941266d, 87.005484d}, new double[]{28.032805d, 84.017053d}, new double[]{31.089211d, 78.392251d},
            new double[]{34.19647d, 77.688858d}, new double[]{35.493519d, 76.106271d}, new double[]{37.331616d, 73.117439d},
            new double[]{38.716259d, 73.117389d}, new double[]{41.008769d, 73.117298d}, new double[]{41.66857d, 75.930653d},
            new double[]{42.710229d, 78.743862d}, new double[]{44.241023d, 79.270991d}, new double[]{45.610022d, 79.270944d},
            new double[]{46.099759d, 81.0283d}, new double[]{47.779403d, 82.082408d}, new double[]{47.661244d, 84.719891d},
            new double[]{49.407325d, 85.598753d}, new double[]{49.749131d, 88.235002d}, new double[]{48.483494d, 89.993547d},
            new double[]{46.705778d, 91.928261d}, new double[]{45.732548d, 91.752162d}, new double[]{45.193169d, 96.058562d},
            new double[]{44.288241d, 96.871343d}, new double[]{43.224287d, 97.905737d}, new double[]{43.223836d, 101.419285d},
            new double[]{42.709724d, 102.825916d}, new double[]{42.45093d, 104.933925d}, new double[]{42.838429d, 106.162978d},
            new double[]{43.223896d, 108.974739d}, new double[]{43.479566d, 109.853296d}, new double[]{44.742046d, 110.556104d},
            new double[]{46.220871d, 111.961115d}, new double[]{45.976719d, 113.366833d}, new double[]{46.825265d, 116.004491d},
            new double[]{48.014411d, 114.773749d}, new double[]{50.088135d, 115.828161d}, new double[]{50.425502d, 117.585732d},
            new double[]{51.312818d, 118.640609d}, new double[]{52.71875d, 119.342913d}, new double[]{53.561951d, 119.518854d},
            new double[]{54.286426d, 121.980728d}, new double[]{54.08041d, 126.022922d}, new double[]{52.718799d, 126.902751d},
            new double[]{51.531766d, 127.605806d}, new double[]{50.536805d, 128.30881d}, new double[]{49.974765d, 130.593377d},
            new double[]{48.482355d, 131.648073d}, new double[]{48.248744d, 131.648125d}, new double[]{49.061314d, 135.51509d},
            new double[]{47.422324d, 135.339488d}, new double[]{45.976177d, 134.461386d}, new double[]{43.733371d, 133.80091d},
            new double[]{42.05975d, 131.297451d}, new double[]{41.272018d, 129.364203d}, new double[]{39.533007d, 126.201517d},
            new double[]{37.470251d, 125.322439d}, new double[]{33.465626d, 125.322884d}, new double[]{29.006837d, 125.859145d},
            new double[]{25.754386d, 125.507131d}, new double[]{25.170604d, 122.995274d}, new double[]{25.821387d, 121.636257d},
            new double[]{25.205467d, 120.369636d}, new double[]{23.538522d, 119.203987d}, new double[]{23.089969d, 119.296418d},
            new double[]{21.742632d, 120.003385d}, new double[]{20.063153d, 120.373924d}, new double[]{18.21365d, 120.984545d},
            new double[]{15.722487d, 120.391255d}, new double[]{22.134556d, 113.599119d}, new double[]{22.134596d, 113.599221d},
            new double[]{22.170559d, 113.585823d}, new double[]{22.203988d, 113.581102d}, new double[]{22.204047d, 113.569706d},
            new double[]{22.208755d, 113.568158d}, new double[]{22.212128d, 113.56046d}, new double[]{22.215604d, 113.550069d},
            new double[]{22.21675d, 113.547121d}, new double[]{22.2169d, 113.545736d}, new double[]{22.217039d, 113.544639d},
            new double[]{22.216995d, 113.543952d}, new double[]{22.212368d, 113.533207d}, new double[]{22.1975d, 113.534633d},
            new double[]{22.182584d, 113.526714d}, new double[]{22.163154d, 113.538073d}, new double[]{22.155237d, 113.540528d},
            new double[]{22.145d, 113.549816d}, new double[]{22.115815d, 113.547756d}, new double[]{22.112167d, 113.548756d},
            new double[]{22.109085d, 113.553531d}, new double[]{22.111473d, 113.573413d}, new double[]{22.116696d, 113.587727d},
            new double[]{22.202405d, 113.822583d}, new double[]{22.167395d, 113.837305d}, new double[]{22.157393d, 113.849239d},
            new double[]{22.118038d, 113.952361d}, new double[]{22.112037d, 114.327918d}, new double[]{22.110307d, 114.438242d},
            new double[]{22.121254d, 114.468813d}, new double[]{22.133978d, 114.476445d}, new double[]{22.337441d, 114.471027d},
            new double[]{22.543539d, 114.446928d}, new double[]{22.557936d, 114.438082d}, new double[]{22.56794d, 114.339268d},
            new double[]{22.581609d, 114.278334d}, new double[]{22.573406d, 114.265828d}, new double[]{22.566217d, 114.256194d},
            new double[]{22.56347d, 114.254521d}, new double[]{22.558021d, 114.247494d}, new double[]{22.555433d, 114.244331d},
            new double[]{22.557231d, 114.242317d}, new double[]{22.552559d, 114.23714d}, new double[]{22.552254d, 114.236916d},
            new double[]{22.551914d, 114.236665d}, new double[]{22.548183d, 114.233913d}, new double[]{22.543578d, 114.232121d},
            new double[]{22.543638d, 114.226429d}, new double[]{22.548295d, 114.225937d}, new double[]{22.550321d, 114.224341d},
            new double[]{22.552008d, 114.221149d}, new double[]{22.555721d, 114.218441d}, new double[]{22.55688d, 114.210611d},
            new double[]{22.55699d, 114.198003d}, new double[]{22.555136d, 114.186349d}, new double[]{22.555389d, 114.181615d},
            new double[]{22.554068d, 114.181017d}, new double[]{22.555738d, 114.177846d}, new double[]{22.559339d, 114.177525d},
            new double[]{22.560989d, 114.172224d}, new double[]{22.561838d, 114.160931d}, new double[]{22.554887d, 114.155531d},
            new double[]{22.554506d, 114.151807d}, new double[]{22.552679d, 114.151761d}, new double[]{22.544551d, 114.148d},
            new double[]{22.541303d, 114.144614d}, new double[]{22.543663d, 114.138621d}, new double[]{22.541405d, 114.128869d},
            new double[]{22.534906d, 114.117621d}, new double[]{22.529788d, 114.112873d}, new double[]{22.53041d, 114.11d},
            new double[]{22.533528d, 114.108376d}, new double[]{22.536146d, 114.103505d}, new double[]{22.534524d, 114.097262d},
            new double[]{22.537244d, 114.092943d}, new double[]{22.53648d, 114.088265d}, new double[]{22.532781d, 114.085405d},
            new double[]{22.529293d, 114.07817d}, new double[]{22.527537d, 114.078791d}, new double[]{22.52302d, 114.085073d},
            new double[]{22.515005d, 114.077053d}, new double[]{22.518712d, 114.072427d}, new double[]{22.51687d, 114.065182d},
            new double[]{22.512483d, 114.059152d}, new double[]{22.508934d, 114.057321d}, new double[]{22.504446d, 114.056905d},
            new double[]{22.502604d, 114.052842d}, new double[]{22.503721d, 114.044612d}, new double[]{22.510633d, 114.027062d},
            new double[]{22.520816d, 114.010733d}, new double[]{22.513695d, 113.986496d}, new double[]{22.512322d, 113.976252d},
            new double[]{22.502543d, 113.958033d}, new double[]{22.473305d, 113.932851d}, new double[]{22.461262d, 113.917534d},
            new double[]{22.408784d, 113.842443d}, new double[]{22.300518d, 113.813216d}, new double[]{22.202405d, 113.822583d}};

    /**
     * Chooses a conversion with getConvertType for this point and applies it through convert. A
     * null point returns null before any border test runs. A point that gets ConvertType.NONE
     * comes back as the same LatLng instance.
     */
    private static LatLng convertLatLng(LatLng latLng, int mode, CoordinateType coordinateType, DataFlowType dataFlowType) {
        Object[] objArr = {latLng, new Integer(mode), coordinateType, dataFlowType};
        ChangeQuickRedirect changeQuickRedirect = CoordinateConverter.changeQuickRedirect;
        // Every method here passes the same mask and empty string to PatchProxy. A dispatched
        // result is cast to this method's return type, so whatever the dispatcher returns must be
        // a LatLng or null.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (LatLng) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "");
        }
        if (latLng == null) {
            return null;
        }
        // The type is decided from the unconverted point, so the border test sees the caller's
        // coordinates, not the converted ones.
        return convert(latLng, getConvertType(latLng, mode, coordinateType, dataFlowType));
    }

    /**
     * Public entry point that applies an already chosen ConvertType to one point. A null source
     * gives null. A null type or NONE returns the same source object. Any other type builds a new
     * LatLng from the two-element array that applyConvert returns.
     */
    public static LatLng convert(LatLng source, ConvertType convertType) {
        Object[] objArr = {source, convertType};
        ChangeQuickRedirect changeQuickRedirect = CoordinateConverter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (LatLng) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "");
        }
        if (source == null) {
            return null;
        }
        // This check also keeps a null type away from applyConvert's switch, which would throw
        // NullPointerException on it.
        if (convertType != null && convertType != ConvertType.NONE) {
            // Latitude goes at index 0 and longitude at index 1, the order that applyGcjOffset and
            // inverseTransform read and write.
            double[] converted = applyConvert(new double[]{source.latitude, source.longitude}, convertType);
            return new LatLng(converted[0], converted[1]);
        }
        return source;
    }

    /**
     * Array counterpart of convertLatLng, with values[0] as latitude and values[1] as longitude; a
     * null array or one with fewer than two entries gives null. When a conversion applies, the
     * result is a new two-element array, so entries past index 1 are dropped. When none applies,
     * the caller's own array comes back with any extra entries.
     */
    public static double[] convertCoordinates(double[] values, int mode, CoordinateType coordinateType, DataFlowType dataFlowType) {
        Object[] objArr = {values, new Integer(mode), coordinateType, dataFlowType};
        ChangeQuickRedirect changeQuickRedirect = CoordinateConverter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (double[]) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "");
        }
        if (values == null || values.length < 2) {
            return null;
        }
        // values is non-null here, so resolveConvertType's own body always yields a non-null type
        // for applyConvert's switch.
        return applyConvert(values, resolveConvertType(values, mode, coordinateType, dataFlowType));
    }

    /**
     * Runs the math selected by convertType on values[0] as latitude and values[1] as longitude.
     * GCJ_TO_WGS goes through the iterative inverseTransform and WGS_TO_GCJ through the
     * closed-form applyGcjOffset. Every other type returns the input array itself, unchanged.
     */
    private static double[] applyConvert(double[] values, ConvertType convertType) {
        Object[] objArr = {values, convertType};
        ChangeQuickRedirect changeQuickRedirect = CoordinateConverter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (double[]) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "");
        }
        // Guards the values[1] read below; convert always builds a two-entry array, and
        // convertCoordinates has already checked length before calling.
        if (values == null || values.length < 2) {
            return null;
        }
        // A null convertType throws NullPointerException at this switch; both callers in this
        // class rule that out before calling.
        switch (convertType) {
            case GCJ_TO_WGS:
                return inverseTransform(values[0], values[1]);
            case WGS_TO_GCJ:
                return applyGcjOffset(values[0], values[1]);
            default:
                return values;
        }
    }

    /**
     * Array form of getConvertType. It returns null only for a null array. It returns NONE for
     * fewer than two entries, a null enum or DEFAULT. Otherwise it wraps values[0] and values[1]
     * in a LatLng for getConvertType. The early NONE checks repeat those in getConvertType, but
     * they avoid building a LatLng when no conversion can apply.
     */
    private static ConvertType resolveConvertType(double[] values, int mode, CoordinateType coordinateType, DataFlowType dataFlowType) {
        Object[] objArr = {values, new Integer(mode), coordinateType, dataFlowType};
        ChangeQuickRedirect changeQuickRedirect = CoordinateConverter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (ConvertType) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "");
        }
        if (values == null) {
            return null;
        }
        return (values.length < 2 || coordinateType == null || dataFlowType == null || coordinateType == CoordinateType.DEFAULT) ? ConvertType.NONE : getConvertType(new LatLng(values[0], values[1]), mode, coordinateType, dataFlowType);
    }

    /**
     * Decides the conversion from the point, a mode in which only 3 and 8 can yield a conversion,
     * the declared coordinate type, and whether data flows IN or OUT. Mode 3 tests the coarse
     * CHINA_BORDER tables and mode 8 the DETAILED ones; the first matching branch wins. A null
     * point returns null rather than NONE, so callers that switch on the result must handle null.
     */
    public static ConvertType getConvertType(LatLng latLng, int mode, CoordinateType coordinateType, DataFlowType dataFlowType) {
        Object[] objArr = {latLng, new Integer(mode), coordinateType, dataFlowType};
        ChangeQuickRedirect changeQuickRedirect = CoordinateConverter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (ConvertType) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "");
        }
        if (latLng == null) {
            return null;
        }
        // DEFAULT, or a missing type or direction, means no conversion whatever the mode or
        // position, and skips every polygon test.
        if (coordinateType == null || dataFlowType == null || coordinateType == CoordinateType.DEFAULT) {
            return ConvertType.NONE;
        }
        // For incoming points, WGS84 converts to GCJ-02 only inside the tested border, and GCJ02
        // converts to WGS-84 only outside it. For example, mode 3, IN, WGS84 inside
        // CHINA_BORDER_WGS gives WGS_TO_GCJ. The same point declared GCJ02 and inside
        // CHINA_BORDER_GCJ matches no branch and ends as NONE.
        if (dataFlowType == DataFlowType.IN) {
            if (mode == 3) {
                if (coordinateType == CoordinateType.WGS84 && isInWgsBorder(latLng)) {
                    return ConvertType.WGS_TO_GCJ;
                }
                if (coordinateType == CoordinateType.GCJ02 && !isInGcjBorder(latLng)) {
                    return ConvertType.GCJ_TO_WGS;
                }
            }
            // Mode 8 pairs tables with declared types differently from mode 3: GCJ02 input is
            // tested against DETAILED_BORDER_WGS, and WGS84 input against DETAILED_BORDER_GCJ.
            if (mode == 8) {
                if (coordinateType == CoordinateType.GCJ02 && !isInDetailedWgsBorder(latLng)) {
                    return ConvertType.GCJ_TO_WGS;
                }
                if (coordinateType == CoordinateType.WGS84 && isInDetailedGcjBorder(latLng)) {
                    return ConvertType.WGS_TO_GCJ;
                }
            }
        }
        // For outgoing points, a WGS84 request inside the GCJ border yields GCJ_TO_WGS, and a
        // GCJ02 request outside it yields WGS_TO_GCJ. A WGS84 request outside the border or a
        // GCJ02 request inside it ends as NONE. Both modes test a GCJ table here: CHINA_BORDER_GCJ
        // for 3 and DETAILED_BORDER_GCJ for 8.
        if (dataFlowType == DataFlowType.OUT) {
            if (mode == 3) {
                if (coordinateType == CoordinateType.WGS84 && isInGcjBorder(latLng)) {
                    return ConvertType.GCJ_TO_WGS;
                }
                if (coordinateType == CoordinateType.GCJ02 && !isInGcjBorder(latLng)) {
                    return ConvertType.WGS_TO_GCJ;
                }
            }
            if (mode == 8) {
                if (coordinateType == CoordinateType.WGS84 && isInDetailedGcjBorder(latLng)) {
                    return ConvertType.GCJ_TO_WGS;
                }
                if (coordinateType == CoordinateType.GCJ02 && !isInDetailedGcjBorder(latLng)) {
                    return ConvertType.WGS_TO_GCJ;
                }
            }
        }
        // Reached for any mode other than 3 or 8, for a direction other than IN or OUT, and for
        // every point whose border test did not match its branch.
        return ConvertType.NONE;
    }

    /**
     * Null-safe wrapper over isPointInPolygon for DETAILED_BORDER_WGS; a null point counts as
     * outside, and latitude and longitude are passed in the same order the table stores them.
     */
    private static boolean isInDetailedWgsBorder(LatLng latLng) {
        Object[] objArr = {latLng};
        ChangeQuickRedirect changeQuickRedirect = CoordinateConverter.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "")).booleanValue() : latLng != null && isPointInPolygon(DETAILED_BORDER_WGS, latLng.latitude, latLng.longitude);
    }

    /**
     * Tests DETAILED_BORDER_GCJ; three branches of getConvertType use it, covering mode 8 in both
     * directions.
     */
    private static boolean isInDetailedGcjBorder(LatLng latLng) {
        Object[] objArr = {latLng};
        ChangeQuickRedirect changeQuickRedirect = CoordinateConverter.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "")).booleanValue() : latLng != null && isPointInPolygon(DETAILED_BORDER_GCJ, latLng.latitude, latLng.longitude);
    }

    /**
     * Tests CHINA_BORDER_GCJ; getConvertType uses it in mode 3 for both directions and negates it
     * for GCJ02 points.
     */
    private static boolean isInGcjBorder(LatLng latLng) {
        Object[] objArr = {latLng};
        ChangeQuickRedirect changeQuickRedirect = CoordinateConverter.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "")).booleanValue() : latLng != null && isPointInPolygon(CHINA_BORDER_GCJ, latLng.latitude, latLng.longitude);
    }

    /**
     * Tests CHINA_BORDER_WGS, which only the mode 3 incoming WGS84 branch consults.
     */
    private static boolean isInWgsBorder(LatLng latLng) {
        Object[] objArr = {latLng};
        ChangeQuickRedirect changeQuickRedirect = CoordinateConverter.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "")).booleanValue() : latLng != null && isPointInPolygon(CHINA_BORDER_WGS, latLng.latitude, latLng.longitude);
    }

    // Applies the WGS-84 to GCJ-02 offset.
    private static double[] applyGcjOffset(double lat, double lng) {
        Object[] objArr = {new Double(lat), new Double(lng)};
        ChangeQuickRedirect changeQuickRedirect = CoordinateConverter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (double[]) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "");
        }
        // The transforms work on offsets from a reference point at latitude 35, longitude 105. At
        // that point x and y are zero, every sine and the square root vanish, and transformLat
        // returns -100 while transformLng returns 300.
        double dLng = lng - 105.0d;
        double dLat = lat - 35.0d;
        double transLat = transformLat(dLng, dLat);
        double transLng = transformLng(dLng, dLat);
        // radLat is the input latitude in radians. magic is one minus the eccentricity-squared
        // value times sin²(radLat). It equals 1 at the equator and falls to about 0.99331 at the
        // poles.
        double radLat = (lat / 180.0d) * 3.141592653589793d;
        double magic = 1.0d - ((0.006693421622965943d * Math.sin(radLat)) * Math.sin(radLat));
        double sqrtMagic = Math.sqrt(magic);
        // Each transform value is multiplied by 180 and divided by a radius times π to become a
        // degree offset, with the longitude radius also scaled by cos(radLat). Worked at 35, 105:
        // sin² is about 0.329, magic about 0.99780 and sqrtMagic about 0.99890. Latitude moves by
        // -18000 / (about 6.357e6 × π) ≈ -0.00090, to about 34.99910. Longitude moves by 54000 /
        // (6.385e6 × 0.8192 × π) ≈ 0.00329, to about 105.00329. Near latitude ±90, cos(radLat)
        // approaches zero and the longitude shift grows very large.
        double mgLat = lat + ((transLat * 180.0d) / ((6335552.717000426d / (magic * sqrtMagic)) * 3.141592653589793d));
        double mgLon = lng + ((transLng * 180.0d) / ((SEMI_MAJOR_AXIS / sqrtMagic) * Math.cos(radLat) * 3.141592653589793d));
        // A fresh array in latitude, longitude order, the layout that applyConvert returns and
        // inverseTransform reads back.
        return new double[]{mgLat, mgLon};
    }

    /**
     * Latitude part of the offset, as a function of x (longitude minus 105) and y (latitude minus
     * 35). It is the polynomial -100 + 2x + 3y + 0.2y² + 0.1xy + 0.2√|x| plus three sine groups,
     * each scaled by 2/3. The first group varies with x at periods 1/3 and 1; the other two vary
     * with y at periods 2, 6, 24 and 60. Math.abs keeps the square root defined west of longitude
     * 105, where x is negative.
     */
    private static double transformLat(double x, double y) {
        Object[] objArr = {new Double(x), new Double(y)};
        ChangeQuickRedirect changeQuickRedirect = CoordinateConverter.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "", 4611686018427387904L) ? ((Double) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "")).doubleValue() : -100.0d + (2.0d * x) + (3.0d * y) + (y * 0.2d * y) + (0.1d * x * y) + (Math.sqrt(Math.abs(x)) * 0.2d) + (((((20.0d * Math.sin((x * 6.0d) * 3.141592653589793d)) + (Math.sin(x * 2.0d * 3.141592653589793d) * 20.0d)) * 2.0d) / 3.0d) + (((((Math.sin(y * 3.141592653589793d) * 20.0d) + (Math.sin((y / 3.0d) * 3.141592653589793d) * 40.0d)) * 2.0d) / 3.0d) + ((((Math.sin((y / 12.0d) * 3.141592653589793d) * 160.0d) + (Math.sin((y * 3.141592653589793d) / 30.0d) * 320.0d)) * 2.0d) / 3.0d)));
    }

    /**
     * Longitude counterpart: 300 + x + 2y + 0.1x² + 0.1xy + 0.1√|x| plus sine groups scaled by
     * 2/3. Their arguments use x only, with amplitudes 20, 20, 20, 40, 150 and 300, so y enters
     * only through the polynomial terms.
     */
    private static double transformLng(double x, double y) {
        Object[] objArr = {new Double(x), new Double(y)};
        ChangeQuickRedirect changeQuickRedirect = CoordinateConverter.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "", 4611686018427387904L) ? ((Double) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "")).doubleValue() : x + 300.0d + (2.0d * y) + (0.1d * x * x) + (0.1d * x * y) + (Math.sqrt(Math.abs(x)) * 0.1d) + (((((20.0d * Math.sin((x * 6.0d) * 3.141592653589793d)) + (Math.sin((x * 2.0d) * 3.141592653589793d) * 20.0d)) * 2.0d) / 3.0d) + (((((20.0d * Math.sin(x * 3.141592653589793d)) + (Math.sin((x / 3.0d) * 3.141592653589793d) * 40.0d)) * 2.0d) / 3.0d) + ((((Math.sin((x / 12.0d) * 3.141592653589793d) * 150.0d) + (Math.sin((x / 30.0d) * 3.141592653589793d) * 300.0d)) * 2.0d) / 3.0d)));
    }

    // Bisection search for the point whose GCJ-02 offset lands on the given coordinates.
    private static double[] inverseTransform(double lat, double lng) {
        Object[] objArr = {new Double(lat), new Double(lng)};
        ChangeQuickRedirect changeQuickRedirect = CoordinateConverter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return (double[]) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "");
        }
        // The search window spans 0.01 degrees either side of the input on each axis. Each
        // midpoint lies inside the window, so the returned point is always within that distance of
        // lat and lng. A true answer farther away can only be approached at the window edge.
        double minLat = lat - 0.01d;
        double minLng = lng - 0.01d;
        double maxLat = lat + 0.01d;
        double maxLng = lng + 0.01d;
        // These zeros are overwritten on the first pass, since the loop always runs at least once.
        double midLat = 0.0d;
        double midLng = 0.0d;
        // Each pass halves both windows, so their width is 0.02 / 2^n after n passes; after 25
        // passes it is about 6e-10. The cap of 1000 passes bounds the work when the residual
        // tolerance is never met.
        for (int iter = 0; iter < 1000; iter++) {
            midLat = (minLat + maxLat) / 2.0d;
            midLng = (minLng + maxLng) / 2.0d;
            // Each pass costs one forward offset on the current guess, that is, one transformLat
            // and one transformLng call.
            double[] transformed = applyGcjOffset(midLat, midLng);
            double dLat = transformed[0] - lat;
            double dLng = transformed[1] - lng;
            // Stops only when both residuals are under 1e-9 degrees; if that never happens, the
            // last midpoint is still returned after the cap.
            if (Math.abs(dLat) < 1.0E-9d && Math.abs(dLng) < 1.0E-9d) {
                break;
            }
            // A positive residual means the guess maps past the target, so the upper bound moves
            // down to the guess; this step assumes the offset result rises as the input rises on
            // each axis within the window. Latitude and longitude are narrowed independently, each
            // by its own residual.
            if (dLat > 0.0d) {
                maxLat = midLat;
            } else {
                minLat = midLat;
            }
            if (dLng > 0.0d) {
                maxLng = midLng;
            } else {
                minLng = midLng;
            }
        }
        return new double[]{midLat, midLng};
    }

    // Ray casting: the point is inside when it crosses an odd number of edges.
    private static boolean isPointInPolygon(double[][] polygon, double lat, double lng) {
        Object[] objArr = {polygon, new Double(lat), new Double(lng)};
        ChangeQuickRedirect changeQuickRedirect = CoordinateConverter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "")).booleanValue();
        }
        // A null polygon or one with fewer than three vertices encloses no area, so the point is
        // reported as outside.
        if (polygon == null || polygon.length < 3) {
            return false;
        }
        // The loop runs count times, and index % count makes the last step pair the final vertex
        // with polygon[0], closing the ring. In CHINA_BORDER_GCJ and CHINA_BORDER_WGS the final
        // vertex repeats the first, so that closing edge has equal latitudes and is skipped.
        int count = polygon.length;
        double[] previous = polygon[0];
        int crossings = 0;
        int index = 1;
        while (index <= count) {
            double[] current = polygon[index % count];
            // An edge counts only when lat lies in the half-open range (lower, upper] of its
            // endpoint latitudes, the point is not east of both endpoints, and the endpoint
            // latitudes differ. The half-open range keeps a vertex shared by two edges from being
            // counted twice. The inequality test keeps the division below from dividing by zero.
            if (lat > Math.min(previous[0], current[0]) && lat <= Math.max(previous[0], current[0]) && lng <= Math.max(previous[1], current[1]) && previous[0] != current[0]) {
                // Longitude where the edge crosses the point's latitude, found by linear
                // interpolation between the endpoints.
                double intersectLng = (((lat - previous[0]) * (current[1] - previous[1])) / (current[0] - previous[0])) + previous[1];
                // An edge of constant longitude counts at once, since the max test already put the
                // point at or west of it. Example with the square
                // {0,0},{0,10},{10,10},{10,0},{0,0} and point (5,5): the edge (0,10) to (10,10)
                // has constant longitude and counts. The edge (10,0) to (0,0) fails lng ≤ 0, and
                // the equal-latitude edges are skipped, so crossings is 1 and the point is inside.
                if (previous[1] == current[1] || lng <= intersectLng) {
                    crossings++;
                }
            }
            index++;
            previous = current;
        }
        // An odd count means inside. At (5,15) in the same square, no edge passes the lng ≤ max
        // test, so crossings is 0 and the point is outside.
        return crossings % 2 != 0;
    }

    /**
     * Treats two points as the same when both latitude and longitude differ by at most 1e-6
     * degrees; a gap of exactly 1e-6 still matches, because only a strictly greater gap fails. A
     * null argument gives false, even when both are null.
     */
    private static boolean isSameLocation(LatLng first, LatLng second) {
        Object[] objArr = {first, second};
        ChangeQuickRedirect changeQuickRedirect = CoordinateConverter.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "")).booleanValue() : (first == null || second == null || Math.abs(first.latitude - second.latitude) > 1.0E-6d || Math.abs(first.longitude - second.longitude) > 1.0E-6d) ? false : true;
    }
}
