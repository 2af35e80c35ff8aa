package com.sankuai.wme.common;
import android.support.annotation.LayoutRes;
import android.support.annotation.MenuRes;
import android.support.annotation.PluralsRes;
import android.support.annotation.StringRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holder of Android resource ids, grouped by resource kind in nested classes. Each field is a
 * plain int, so the compiler cannot tell one kind of id from another. The annotations let Android
 * lint flag an id passed to the wrong kind of lookup, and they do not change any value.
 */
public final class ResourceIds {

    /**
     * Every id here is a numeric literal, not a reference to R. A static final int with a literal
     * initializer is a compile-time constant, so javac copies the number into each class that
     * reads it. Editing a value here reaches callers only after they are recompiled. The literals
     * also do not follow a regenerated resource table. After layouts are added, removed or
     * renamed, each one must be checked against R.layout, or a lookup may inflate a different
     * layout or fail with Resources.NotFoundException.
     */
    public static final class LayoutIds {
        @LayoutRes
        public static final int layoutJLower = 2131689482;
        @LayoutRes
        public static final int layoutA = 2131689499;
        @LayoutRes
        public static final int layoutB = 2131689500;
        @LayoutRes
        public static final int layoutC = 2131689501;
        @LayoutRes
        public static final int layoutD = 2131689502;
        @LayoutRes
        public static final int layoutE = 2131689503;
        @LayoutRes
        public static final int layoutF = 2131689504;
        @LayoutRes
        public static final int layoutG = 2131689505;
        @LayoutRes
        public static final int layoutH = 2131689506;
        @LayoutRes
        public static final int layoutI = 2131689507;
        @LayoutRes
        public static final int layoutJ = 2131689508;
        @LayoutRes
        public static final int layoutK = 2131689509;
        @LayoutRes
        public static final int layoutL = 2131689510;
        @LayoutRes
        public static final int layoutM = 2131689511;
        @LayoutRes
        public static final int layoutN = 2131689512;
        @LayoutRes
        public static final int layoutO = 2131689513;
        @LayoutRes
        public static final int layoutP = 2131689514;
        @LayoutRes
        public static final int layoutQ = 2131689515;
        @LayoutRes
        public static final int layoutR = 2131689516;
        @LayoutRes
        public static final int layoutS = 2131689517;
        @LayoutRes
        public static final int layoutT = 2131689518;
        @LayoutRes
        public static final int layoutU = 2131689519;
        @LayoutRes
        public static final int layoutV = 2131689520;
        @LayoutRes
        public static final int layoutW = 2131689521;
        @LayoutRes
        public static final int layoutX = 2131689522;
        @LayoutRes
        public static final int layoutY = 2131689523;
        @LayoutRes
        public static final int layoutZ = 2131689524;
        @LayoutRes
        public static final int layoutALower = 2131689473;
        @LayoutRes
        public static final int layoutAA = 2131689551;
        @LayoutRes
        public static final int layoutAB = 2131689552;
        @LayoutRes
        public static final int layoutAC = 2131689553;
        @LayoutRes
        public static final int layoutAD = 2131689554;
        @LayoutRes
        public static final int layoutAE = 2131689555;
        @LayoutRes
        public static final int layoutAF = 2131689556;
        @LayoutRes
        public static final int layoutAG = 2131689557;
        @LayoutRes
        public static final int layoutAH = 2131689558;
        @LayoutRes
        public static final int layoutAI = 2131689559;
        @LayoutRes
        public static final int layoutAJ = 2131689560;
        @LayoutRes
        public static final int layoutAK = 2131689561;
        @LayoutRes
        public static final int layoutAL = 2131689562;
        @LayoutRes
        public static final int layoutAM = 2131689563;
        @LayoutRes
        public static final int layoutAN = 2131689564;
        @LayoutRes
        public static final int layoutAO = 2131689565;
        @LayoutRes
        public static final int layoutAP = 2131689566;
        @LayoutRes
        public static final int layoutAQ = 2131689567;
        @LayoutRes
        public static final int layoutAR = 2131689568;
        @LayoutRes
        public static final int layoutAS = 2131689569;
        @LayoutRes
        public static final int layoutAT = 2131689570;
        @LayoutRes
        public static final int layoutAU = 2131689571;
        @LayoutRes
        public static final int layoutAV = 2131689572;
    }

    /**
     * Unlike LayoutIds, these copy their values from R.raw, so they follow the generated table
     * when raw resources change. They are compile-time constants, usable as switch case labels,
     * only when the matching R.raw fields are themselves constant variables.
     */
    public static final class RawResources {
        public static ChangeQuickRedirect changeQuickRedirect;
        @MenuRes
        public static final int rawBeep = R.raw.beep;
        @MenuRes
        public static final int rawBgaudio = R.raw.bgaudio;
        @MenuRes
        public static final int rawBtDeviceConnect = R.raw.bt_device_connect;
        @MenuRes
        public static final int rawBtDeviceDisconnect = R.raw.bt_device_disconnect;
        @MenuRes
        public static final int rawBundle = R.raw.bundle;
        @MenuRes
        public static final int rawCameraFragmentShader = R.raw.camera_fragment_shader;
        @MenuRes
        public static final int rawCameraVertexShader = R.raw.camera_vertex_shader;
        @MenuRes
        public static final int rawDianpu = R.raw.dianpu;
        @MenuRes
        public static final int rawDianpuVoice = R.raw.dianpu_voice;
        @MenuRes
        public static final int rawDingdan = R.raw.dingdan;
        @MenuRes
        public static final int rawDuizhang = R.raw.duizhang;
        @MenuRes
        public static final int rawGreatLookupFragmentShader = R.raw.great_lookup_fragment_shader;
        @MenuRes
        public static final int rawHealthBtcIm = R.raw.health_btc_im;
    }

    public static final class PluralResources {
        public static ChangeQuickRedirect changeQuickRedirect;

        @PluralsRes
        public static final int pluralResId = 2131951617;
    }

    /**
     * Two kinds of field live here. The first two copy ids from R and follow the generated table
     * on every build. All the others are literals that must be kept in step with R.string by hand,
     * and they are inlined into callers at compile time.
     */
    public static final class StringIds {
        /**
         * Copied from R.xml rather than given as a literal, so this field and the next follow the
         * generated table.
         */
        @StringRes
        public static final int stringsXml = R.xml.strings;
        @StringRes
        public static final int stringsLaXml = R.xml.strings_la;

        /**
         * stringTb to stringTz are 25 consecutive ids, 2132083730 to 2132083754.
         */
        @StringRes
        public static final int stringTb = 2132083730;
        @StringRes
        public static final int stringTc = 2132083731;
        @StringRes
        public static final int stringTd = 2132083732;
        @StringRes
        public static final int stringTe = 2132083733;
        @StringRes
        public static final int stringTf = 2132083734;
        @StringRes
        public static final int stringTg = 2132083735;
        @StringRes
        public static final int stringTh = 2132083736;
        @StringRes
        public static final int stringTi = 2132083737;
        @StringRes
        public static final int stringTj = 2132083738;
        @StringRes
        public static final int stringTk = 2132083739;
        @StringRes
        public static final int stringTl = 2132083740;
        @StringRes
        public static final int stringTm = 2132083741;
        @StringRes
        public static final int stringTn = 2132083742;
        @StringRes
        public static final int stringTo = 2132083743;
        @StringRes
        public static final int stringTp = 2132083744;
        @StringRes
        public static final int stringTq = 2132083745;
        @StringRes
        public static final int stringTr = 2132083746;
        @StringRes
        public static final int stringTs = 2132083747;
        @StringRes
        public static final int stringTt = 2132083748;
        @StringRes
        public static final int stringTu = 2132083749;
        @StringRes
        public static final int stringTv = 2132083750;
        @StringRes
        public static final int stringTw = 2132083751;
        @StringRes
        public static final int stringTx = 2132083752;
        @StringRes
        public static final int stringTy = 2132083753;
        @StringRes
        public static final int stringTz = 2132083754;
        /**
         * The one-letter names stringU to stringZ form their own run, 2132082709 to 2132082714.
         * That run lies far below the two-letter fields they are declared among, so a neighbouring
         * field's value says nothing about these.
         */
        @StringRes
        public static final int stringU = 2132082709;
        /**
         * Within each two-letter prefix, the lowercase-suffix fields hold the lower numbers, even
         * though the uppercase ones are declared first. For U, stringUa to stringUz are 2132083781
         * to 2132083806, and stringUA to stringUZ continue at 2132083807 to 2132083832. Read each
         * id from its literal, never from its position in the class.
         */
        @StringRes
        public static final int stringUA = 2132083807;
        @StringRes
        public static final int stringUB = 2132083808;
        @StringRes
        public static final int stringUC = 2132083809;
        @StringRes
        public static final int stringUD = 2132083810;
        @StringRes
        public static final int stringUE = 2132083811;
        @StringRes
        public static final int stringUF = 2132083812;
        @StringRes
        public static final int stringUG = 2132083813;
        @StringRes
        public static final int stringUH = 2132083814;
        @StringRes
        public static final int stringUI = 2132083815;
        @StringRes
        public static final int stringUJ = 2132083816;
        @StringRes
        public static final int stringUK = 2132083817;
        @StringRes
        public static final int stringUL = 2132083818;
        @StringRes
        public static final int stringUM = 2132083819;
        @StringRes
        public static final int stringUN = 2132083820;
        @StringRes
        public static final int stringUO = 2132083821;
        @StringRes
        public static final int stringUP = 2132083822;
        @StringRes
        public static final int stringUQ = 2132083823;
        @StringRes
        public static final int stringUR = 2132083824;
        @StringRes
        public static final int stringUS = 2132083825;
        @StringRes
        public static final int stringUT = 2132083826;
        @StringRes
        public static final int stringUU = 2132083827;
        @StringRes
        public static final int stringUV = 2132083828;
        @StringRes
        public static final int stringUW = 2132083829;
        @StringRes
        public static final int stringUX = 2132083830;
        @StringRes
        public static final int stringUY = 2132083831;
        @StringRes
        public static final int stringUZ = 2132083832;
        @StringRes
        public static final int stringUa = 2132083781;
        @StringRes
        public static final int stringUb = 2132083782;
        @StringRes
        public static final int stringUc = 2132083783;
        @StringRes
        public static final int stringUd = 2132083784;
        @StringRes
        public static final int stringUe = 2132083785;
        @StringRes
        public static final int stringUf = 2132083786;
        @StringRes
        public static final int stringUg = 2132083787;
        @StringRes
        public static final int stringUh = 2132083788;
        @StringRes
        public static final int stringUi = 2132083789;
        @StringRes
        public static final int stringUj = 2132083790;
        @StringRes
        public static final int stringUk = 2132083791;
        @StringRes
        public static final int stringUl = 2132083792;
        @StringRes
        public static final int stringUm = 2132083793;
        @StringRes
        public static final int stringUn = 2132083794;
        @StringRes
        public static final int stringUo = 2132083795;
        @StringRes
        public static final int stringUp = 2132083796;
        @StringRes
        public static final int stringUq = 2132083797;
        @StringRes
        public static final int stringUr = 2132083798;
        @StringRes
        public static final int stringUs = 2132083799;
        @StringRes
        public static final int stringUt = 2132083800;
        @StringRes
        public static final int stringUu = 2132083801;
        @StringRes
        public static final int stringUv = 2132083802;
        @StringRes
        public static final int stringUw = 2132083803;
        @StringRes
        public static final int stringUx = 2132083804;
        @StringRes
        public static final int stringUy = 2132083805;
        @StringRes
        public static final int stringUz = 2132083806;
        @StringRes
        public static final int stringV = 2132082710;
        @StringRes
        public static final int stringVA = 2132083859;
        @StringRes
        public static final int stringVB = 2132083860;
        @StringRes
        public static final int stringVC = 2132083861;
        @StringRes
        public static final int stringVD = 2132083862;
        @StringRes
        public static final int stringVE = 2132083863;
        @StringRes
        public static final int stringVF = 2132083864;
        @StringRes
        public static final int stringVG = 2132083865;
        @StringRes
        public static final int stringVH = 2132083866;
        @StringRes
        public static final int stringVI = 2132083867;
        @StringRes
        public static final int stringVJ = 2132083868;
        @StringRes
        public static final int stringVK = 2132083869;
        @StringRes
        public static final int stringVL = 2132083870;
        @StringRes
        public static final int stringVM = 2132083871;
        @StringRes
        public static final int stringVN = 2132083872;
        @StringRes
        public static final int stringVO = 2132083873;
        @StringRes
        public static final int stringVP = 2132083874;
        @StringRes
        public static final int stringVQ = 2132083875;
        @StringRes
        public static final int stringVR = 2132083876;
        @StringRes
        public static final int stringVS = 2132083877;
        @StringRes
        public static final int stringVT = 2132083878;
        @StringRes
        public static final int stringVU = 2132083879;
        @StringRes
        public static final int stringVV = 2132083880;
        @StringRes
        public static final int stringVW = 2132083881;
        @StringRes
        public static final int stringVX = 2132083882;
        @StringRes
        public static final int stringVY = 2132083883;
        @StringRes
        public static final int stringVZ = 2132083884;
        /**
         * The blocks chain without gaps: stringVa (2132083833) is one above stringUZ (2132083832).
         * Each prefix covers 52 ids, lowercase then uppercase, and the next prefix starts right
         * after the previous one ends.
         */
        @StringRes
        public static final int stringVa = 2132083833;
        @StringRes
        public static final int stringVb = 2132083834;
        @StringRes
        public static final int stringVc = 2132083835;
        @StringRes
        public static final int stringVd = 2132083836;
        @StringRes
        public static final int stringVe = 2132083837;
        @StringRes
        public static final int stringVf = 2132083838;
        @StringRes
        public static final int stringVg = 2132083839;
        @StringRes
        public static final int stringVh = 2132083840;
        @StringRes
        public static final int stringVi = 2132083841;
        @StringRes
        public static final int stringVj = 2132083842;
        @StringRes
        public static final int stringVk = 2132083843;
        @StringRes
        public static final int stringVl = 2132083844;
        @StringRes
        public static final int stringVm = 2132083845;
        @StringRes
        public static final int stringVn = 2132083846;
        @StringRes
        public static final int stringVo = 2132083847;
        @StringRes
        public static final int stringVp = 2132083848;
        @StringRes
        public static final int stringVq = 2132083849;
        @StringRes
        public static final int stringVr = 2132083850;
        @StringRes
        public static final int stringVs = 2132083851;
        @StringRes
        public static final int stringVt = 2132083852;
        @StringRes
        public static final int stringVu = 2132083853;
        @StringRes
        public static final int stringVv = 2132083854;
        @StringRes
        public static final int stringVw = 2132083855;
        @StringRes
        public static final int stringVx = 2132083856;
        @StringRes
        public static final int stringVy = 2132083857;
        @StringRes
        public static final int stringVz = 2132083858;
        @StringRes
        public static final int stringW = 2132082711;
        @StringRes
        public static final int stringWA = 2132083911;
        @StringRes
        public static final int stringWB = 2132083912;
        @StringRes
        public static final int stringWC = 2132083913;
        @StringRes
        public static final int stringWD = 2132083914;
        @StringRes
        public static final int stringWE = 2132083915;
        @StringRes
        public static final int stringWF = 2132083916;
        @StringRes
        public static final int stringWG = 2132083917;
        @StringRes
        public static final int stringWH = 2132083918;
        @StringRes
        public static final int stringWI = 2132083919;
        @StringRes
        public static final int stringWJ = 2132083920;
        @StringRes
        public static final int stringWK = 2132083921;
        @StringRes
        public static final int stringWL = 2132083922;
        @StringRes
        public static final int stringWM = 2132083923;
        @StringRes
        public static final int stringWN = 2132083924;
        @StringRes
        public static final int stringWO = 2132083925;
        @StringRes
        public static final int stringWP = 2132083926;
        @StringRes
        public static final int stringWQ = 2132083927;
        @StringRes
        public static final int stringWR = 2132083928;
        @StringRes
        public static final int stringWS = 2132083929;
        @StringRes
        public static final int stringWT = 2132083930;
        @StringRes
        public static final int stringWU = 2132083931;
        @StringRes
        public static final int stringWV = 2132083932;
        @StringRes
        public static final int stringWW = 2132083933;
        @StringRes
        public static final int stringWX = 2132083934;
        @StringRes
        public static final int stringWY = 2132083935;
        @StringRes
        public static final int stringWZ = 2132083936;
        @StringRes
        public static final int stringWa = 2132083885;
        @StringRes
        public static final int stringWb = 2132083886;
        @StringRes
        public static final int stringWc = 2132083887;
        @StringRes
        public static final int stringWd = 2132083888;
        @StringRes
        public static final int stringWe = 2132083889;
        @StringRes
        public static final int stringWf = 2132083890;
        @StringRes
        public static final int stringWg = 2132083891;
        @StringRes
        public static final int stringWh = 2132083892;
        @StringRes
        public static final int stringWi = 2132083893;
        @StringRes
        public static final int stringWj = 2132083894;
        @StringRes
        public static final int stringWk = 2132083895;
        @StringRes
        public static final int stringWl = 2132083896;
        @StringRes
        public static final int stringWm = 2132083897;
        @StringRes
        public static final int stringWn = 2132083898;
        @StringRes
        public static final int stringWo = 2132083899;
        @StringRes
        public static final int stringWp = 2132083900;
        @StringRes
        public static final int stringWq = 2132083901;
        @StringRes
        public static final int stringWr = 2132083902;
        @StringRes
        public static final int stringWs = 2132083903;
        @StringRes
        public static final int stringWt = 2132083904;
        @StringRes
        public static final int stringWu = 2132083905;
        @StringRes
        public static final int stringWv = 2132083906;
        @StringRes
        public static final int stringWw = 2132083907;
        @StringRes
        public static final int stringWx = 2132083908;
        @StringRes
        public static final int stringWy = 2132083909;
        @StringRes
        public static final int stringWz = 2132083910;
        @StringRes
        public static final int stringX = 2132082712;
        @StringRes
        public static final int stringXA = 2132083963;
        @StringRes
        public static final int stringXB = 2132083964;
        @StringRes
        public static final int stringXC = 2132083965;
        @StringRes
        public static final int stringXD = 2132083966;
        @StringRes
        public static final int stringXE = 2132083967;
        @StringRes
        public static final int stringXF = 2132083968;
        @StringRes
        public static final int stringXG = 2132083969;
        @StringRes
        public static final int stringXH = 2132083970;
        @StringRes
        public static final int stringXI = 2132083971;
        @StringRes
        public static final int stringXJ = 2132083972;
        @StringRes
        public static final int stringXK = 2132083973;
        @StringRes
        public static final int stringXL = 2132083974;
        @StringRes
        public static final int stringXM = 2132083975;
        @StringRes
        public static final int stringXN = 2132083976;
        @StringRes
        public static final int stringXO = 2132083977;
        @StringRes
        public static final int stringXP = 2132083978;
        @StringRes
        public static final int stringXQ = 2132083979;
        @StringRes
        public static final int stringXR = 2132083980;
        @StringRes
        public static final int stringXS = 2132083981;
        @StringRes
        public static final int stringXT = 2132083982;
        @StringRes
        public static final int stringXU = 2132083983;
        @StringRes
        public static final int stringXV = 2132083984;
        @StringRes
        public static final int stringXW = 2132083985;
        @StringRes
        public static final int stringXX = 2132083986;
        @StringRes
        public static final int stringXY = 2132083987;
        @StringRes
        public static final int stringXZ = 2132083988;
        @StringRes
        public static final int stringXa = 2132083937;
        @StringRes
        public static final int stringXb = 2132083938;
        @StringRes
        public static final int stringXc = 2132083939;
        @StringRes
        public static final int stringXd = 2132083940;
        @StringRes
        public static final int stringXe = 2132083941;
        @StringRes
        public static final int stringXf = 2132083942;
        @StringRes
        public static final int stringXg = 2132083943;
        @StringRes
        public static final int stringXh = 2132083944;
        @StringRes
        public static final int stringXi = 2132083945;
        @StringRes
        public static final int stringXj = 2132083946;
        @StringRes
        public static final int stringXk = 2132083947;
        @StringRes
        public static final int stringXl = 2132083948;
        @StringRes
        public static final int stringXm = 2132083949;
        @StringRes
        public static final int stringXn = 2132083950;
        @StringRes
        public static final int stringXo = 2132083951;
        @StringRes
        public static final int stringXp = 2132083952;
        @StringRes
        public static final int stringXq = 2132083953;
        @StringRes
        public static final int stringXr = 2132083954;
        @StringRes
        public static final int stringXs = 2132083955;
        @StringRes
        public static final int stringXt = 2132083956;
        @StringRes
        public static final int stringXu = 2132083957;
        @StringRes
        public static final int stringXv = 2132083958;
        @StringRes
        public static final int stringXw = 2132083959;
        @StringRes
        public static final int stringXx = 2132083960;
        @StringRes
        public static final int stringXy = 2132083961;
        @StringRes
        public static final int stringXz = 2132083962;
        @StringRes
        public static final int stringY = 2132082713;
        @StringRes
        public static final int stringYA = 2132084015;
        @StringRes
        public static final int stringYB = 2132084016;
        @StringRes
        public static final int stringYC = 2132084017;
        @StringRes
        public static final int stringYD = 2132084018;
        @StringRes
        public static final int stringYE = 2132084019;
        @StringRes
        public static final int stringYF = 2132084020;
        @StringRes
        public static final int stringYG = 2132084021;
        @StringRes
        public static final int stringYH = 2132084022;
        @StringRes
        public static final int stringYI = 2132084023;
        @StringRes
        public static final int stringYJ = 2132084024;
        @StringRes
        public static final int stringYK = 2132084025;
        @StringRes
        public static final int stringYL = 2132084026;
        @StringRes
        public static final int stringYM = 2132084027;
        @StringRes
        public static final int stringYN = 2132084028;
        @StringRes
        public static final int stringYO = 2132084029;
        @StringRes
        public static final int stringYP = 2132084030;
        @StringRes
        public static final int stringYQ = 2132084031;
        @StringRes
        public static final int stringYR = 2132084032;
        @StringRes
        public static final int stringYS = 2132084033;
        @StringRes
        public static final int stringYT = 2132084034;
        @StringRes
        public static final int stringYU = 2132084035;
        @StringRes
        public static final int stringYV = 2132084036;
        @StringRes
        public static final int stringYW = 2132084037;
        @StringRes
        public static final int stringYX = 2132084038;
        @StringRes
        public static final int stringYY = 2132084039;
        @StringRes
        public static final int stringYZ = 2132084040;
        @StringRes
        public static final int stringYa = 2132083989;
        @StringRes
        public static final int stringYb = 2132083990;
        @StringRes
        public static final int stringYc = 2132083991;
        @StringRes
        public static final int stringYd = 2132083992;
        @StringRes
        public static final int stringYe = 2132083993;
        @StringRes
        public static final int stringYf = 2132083994;
        @StringRes
        public static final int stringYg = 2132083995;
        @StringRes
        public static final int stringYh = 2132083996;
        @StringRes
        public static final int stringYi = 2132083997;
        @StringRes
        public static final int stringYj = 2132083998;
        @StringRes
        public static final int stringYk = 2132083999;
        @StringRes
        public static final int stringYl = 2132084000;
        @StringRes
        public static final int stringYm = 2132084001;
        @StringRes
        public static final int stringYn = 2132084002;
        @StringRes
        public static final int stringYo = 2132084003;
        @StringRes
        public static final int stringYp = 2132084004;
        @StringRes
        public static final int stringYq = 2132084005;
        @StringRes
        public static final int stringYr = 2132084006;
        @StringRes
        public static final int stringYs = 2132084007;
        @StringRes
        public static final int stringYt = 2132084008;
        @StringRes
        public static final int stringYu = 2132084009;
        @StringRes
        public static final int stringYv = 2132084010;
        @StringRes
        public static final int stringYw = 2132084011;
        @StringRes
        public static final int stringYx = 2132084012;
        @StringRes
        public static final int stringYy = 2132084013;
        @StringRes
        public static final int stringYz = 2132084014;
        @StringRes
        public static final int stringZ = 2132082714;
        @StringRes
        public static final int stringZA = 2132084067;
        @StringRes
        public static final int stringZB = 2132084068;
        @StringRes
        public static final int stringZC = 2132084069;
        @StringRes
        public static final int stringZD = 2132084070;
        @StringRes
        public static final int stringZE = 2132084071;
        @StringRes
        public static final int stringZF = 2132084072;
        @StringRes
        public static final int stringZG = 2132084073;
        @StringRes
        public static final int stringZH = 2132084074;
        @StringRes
        public static final int stringZI = 2132084075;
        @StringRes
        public static final int stringZJ = 2132084076;
        @StringRes
        public static final int stringZK = 2132084077;
        @StringRes
        public static final int stringZL = 2132084078;
        @StringRes
        public static final int stringZM = 2132084079;
        @StringRes
        public static final int stringZN = 2132084080;
        @StringRes
        public static final int stringZO = 2132084081;
        @StringRes
        public static final int stringZP = 2132084082;
        @StringRes
        public static final int stringZQ = 2132084083;
        @StringRes
        public static final int stringZR = 2132084084;
        @StringRes
        public static final int stringZS = 2132084085;
        @StringRes
        public static final int stringZT = 2132084086;
        @StringRes
        public static final int stringZU = 2132084087;
        @StringRes
        public static final int stringZV = 2132084088;
        @StringRes
        public static final int stringZW = 2132084089;
        @StringRes
        public static final int stringZX = 2132084090;
        @StringRes
        public static final int stringZY = 2132084091;
        /**
         * stringZZ closes the two-letter range. 2132084092 - 2132083781 + 1 = 312 ids, which is 6
         * prefixes (U to Z) of 52 each.
         */
        @StringRes
        public static final int stringZZ = 2132084092;
        @StringRes
        public static final int stringZa = 2132084041;
        @StringRes
        public static final int stringZb = 2132084042;
        @StringRes
        public static final int stringZc = 2132084043;
        @StringRes
        public static final int stringZd = 2132084044;
        @StringRes
        public static final int stringZe = 2132084045;
        @StringRes
        public static final int stringZf = 2132084046;
        @StringRes
        public static final int stringZg = 2132084047;
        @StringRes
        public static final int stringZh = 2132084048;
        @StringRes
        public static final int stringZi = 2132084049;
        @StringRes
        public static final int stringZj = 2132084050;
        @StringRes
        public static final int stringZk = 2132084051;
        @StringRes
        public static final int stringZl = 2132084052;
        @StringRes
        public static final int stringZm = 2132084053;
        @StringRes
        public static final int stringZn = 2132084054;
        @StringRes
        public static final int stringZo = 2132084055;
        @StringRes
        public static final int stringZp = 2132084056;
        @StringRes
        public static final int stringZq = 2132084057;
        @StringRes
        public static final int stringZr = 2132084058;
        @StringRes
        public static final int stringZs = 2132084059;
        @StringRes
        public static final int stringZt = 2132084060;
        @StringRes
        public static final int stringZu = 2132084061;
        @StringRes
        public static final int stringZv = 2132084062;
        @StringRes
        public static final int stringZw = 2132084063;
        @StringRes
        public static final int stringZx = 2132084064;
        @StringRes
        public static final int stringZy = 2132084065;
        @StringRes
        public static final int stringZz = 2132084066;
    }
}
