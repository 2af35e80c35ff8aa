package com.sankuai.waimai.yiyao;

import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 静态资源 ids
 *
 */
public final class ResourceIds {

    /**
     * 字符串 ids
     */
    public static final class StringIds {

        /**
         * stringsLa is the only field bound to the generated R class, so it follows whatever
         * number the resource build assigns. Every other field in this file is a literal that has
         * to be edited by hand to stay equal to the resource id it names.
         */
        @StringRes
        public static final int stringsLa = R.xml.strings_la;
    
        @StringRes
        public static final int stringResA = 2132082715;
    
        @StringRes
        public static final int stringResB = 2132082716;
    
        @StringRes
        public static final int stringResC = 2132082717;
    
        @StringRes
        public static final int stringResD = 2132082718;
    
        @StringRes
        public static final int stringResE = 2132082719;
    
        /**
         * EU down to EA continue the uppercase formula with k = 4. EA is 2132084119 + 208 =
         * 2132084327, and EU, index 20, is 2132084347. No lowercase E fields exist, so their
         * slots, 2132084301 to 2132084326, are used by no field in this class.
         */
        @StringRes
        public static final int stringResEU = 2132084347;
    
        @StringRes
        public static final int stringResET = 2132084346;
    
        @StringRes
        public static final int stringResES = 2132084345;
    
        @StringRes
        public static final int stringResER = 2132084344;
    
        @StringRes
        public static final int stringResEQ = 2132084343;
    
        @StringRes
        public static final int stringResEP = 2132084342;
    
        @StringRes
        public static final int stringResEO = 2132084341;
    
        @StringRes
        public static final int stringResEN = 2132084340;
    
        @StringRes
        public static final int stringResEM = 2132084339;
    
        @StringRes
        public static final int stringResEL = 2132084338;
    
        @StringRes
        public static final int stringResEK = 2132084337;
    
        @StringRes
        public static final int stringResEJ = 2132084336;
    
        @StringRes
        public static final int stringResEI = 2132084335;
    
        @StringRes
        public static final int stringResEH = 2132084334;
    
        @StringRes
        public static final int stringResEG = 2132084333;
    
        @StringRes
        public static final int stringResEF = 2132084332;
    
        @StringRes
        public static final int stringResEE = 2132084331;
    
        @StringRes
        public static final int stringResED = 2132084330;
    
        @StringRes
        public static final int stringResEC = 2132084329;
    
        @StringRes
        public static final int stringResEB = 2132084328;
    
        @StringRes
        public static final int stringResEA = 2132084327;
    
        /**
         * Uppercase string fields are declared from Z down to A, so within each block the values
         * drop by one per field, DZ 2132084300 down to DA 2132084275. Declaration order here is
         * not value order, so do not insert a new field by position and assume its number.
         */
        @StringRes
        public static final int stringResDZ = 2132084300;
    
        @StringRes
        public static final int stringResDY = 2132084299;
    
        @StringRes
        public static final int stringResDX = 2132084298;
    
        @StringRes
        public static final int stringResDW = 2132084297;
    
        @StringRes
        public static final int stringResDV = 2132084296;
    
        @StringRes
        public static final int stringResDU = 2132084295;
    
        @StringRes
        public static final int stringResDT = 2132084294;
    
        @StringRes
        public static final int stringResDS = 2132084293;
    
        @StringRes
        public static final int stringResDR = 2132084292;
    
        @StringRes
        public static final int stringResDQ = 2132084291;
    
        @StringRes
        public static final int stringResDP = 2132084290;
    
        @StringRes
        public static final int stringResDO = 2132084289;
    
        @StringRes
        public static final int stringResDN = 2132084288;
    
        @StringRes
        public static final int stringResDM = 2132084287;
    
        @StringRes
        public static final int stringResDL = 2132084286;
    
        @StringRes
        public static final int stringResDK = 2132084285;
    
        @StringRes
        public static final int stringResDJ = 2132084284;
    
        @StringRes
        public static final int stringResDI = 2132084283;
    
        @StringRes
        public static final int stringResDH = 2132084282;
    
        @StringRes
        public static final int stringResDG = 2132084281;
    
        @StringRes
        public static final int stringResDF = 2132084280;
    
        @StringRes
        public static final int stringResDE = 2132084279;
    
        @StringRes
        public static final int stringResDD = 2132084278;
    
        @StringRes
        public static final int stringResDC = 2132084277;
    
        @StringRes
        public static final int stringResDB = 2132084276;
    
        @StringRes
        public static final int stringResDA = 2132084275;
    
        /**
         * CZ 2132084248 is directly below Da 2132084249, and CA 2132084223 is directly above Cz
         * 2132084222. Check both neighbours before renumbering a field at a block edge.
         */
        @StringRes
        public static final int stringResCZ = 2132084248;
    
        @StringRes
        public static final int stringResCY = 2132084247;
    
        @StringRes
        public static final int stringResCX = 2132084246;
    
        @StringRes
        public static final int stringResCW = 2132084245;
    
        @StringRes
        public static final int stringResCV = 2132084244;
    
        @StringRes
        public static final int stringResCU = 2132084243;
    
        @StringRes
        public static final int stringResCT = 2132084242;
    
        @StringRes
        public static final int stringResCS = 2132084241;
    
        @StringRes
        public static final int stringResCR = 2132084240;
    
        @StringRes
        public static final int stringResCQ = 2132084239;
    
        @StringRes
        public static final int stringResCP = 2132084238;
    
        @StringRes
        public static final int stringResCO = 2132084237;
    
        @StringRes
        public static final int stringResCN = 2132084236;
    
        @StringRes
        public static final int stringResCM = 2132084235;
    
        @StringRes
        public static final int stringResCL = 2132084234;
    
        @StringRes
        public static final int stringResCK = 2132084233;
    
        @StringRes
        public static final int stringResCJ = 2132084232;
    
        @StringRes
        public static final int stringResCI = 2132084231;
    
        @StringRes
        public static final int stringResCH = 2132084230;
    
        @StringRes
        public static final int stringResCG = 2132084229;
    
        @StringRes
        public static final int stringResCF = 2132084228;
    
        @StringRes
        public static final int stringResCE = 2132084227;
    
        @StringRes
        public static final int stringResCD = 2132084226;
    
        @StringRes
        public static final int stringResCC = 2132084225;
    
        @StringRes
        public static final int stringResCB = 2132084224;
    
        @StringRes
        public static final int stringResCA = 2132084223;
    
        @StringRes
        public static final int stringResBZ = 2132084196;
    
        @StringRes
        public static final int stringResBY = 2132084195;
    
        @StringRes
        public static final int stringResBX = 2132084194;
    
        @StringRes
        public static final int stringResBW = 2132084193;
    
        @StringRes
        public static final int stringResBV = 2132084192;
    
        @StringRes
        public static final int stringResBU = 2132084191;
    
        @StringRes
        public static final int stringResBT = 2132084190;
    
        @StringRes
        public static final int stringResBS = 2132084189;
    
        @StringRes
        public static final int stringResBR = 2132084188;
    
        @StringRes
        public static final int stringResBQ = 2132084187;
    
        @StringRes
        public static final int stringResBP = 2132084186;
    
        @StringRes
        public static final int stringResBO = 2132084185;
    
        @StringRes
        public static final int stringResBN = 2132084184;
    
        @StringRes
        public static final int stringResBM = 2132084183;
    
        @StringRes
        public static final int stringResBL = 2132084182;
    
        @StringRes
        public static final int stringResBK = 2132084181;
    
        @StringRes
        public static final int stringResBJ = 2132084180;
    
        @StringRes
        public static final int stringResBI = 2132084179;
    
        @StringRes
        public static final int stringResBH = 2132084178;
    
        @StringRes
        public static final int stringResBG = 2132084177;
    
        @StringRes
        public static final int stringResBF = 2132084176;
    
        @StringRes
        public static final int stringResBE = 2132084175;
    
        @StringRes
        public static final int stringResBD = 2132084174;
    
        @StringRes
        public static final int stringResBC = 2132084173;
    
        @StringRes
        public static final int stringResBB = 2132084172;
    
        @StringRes
        public static final int stringResBA = 2132084171;
    
        /**
         * AZ is AA + 25 = 2132084144, and AA at 2132084119 is one more than Az at 2132084118.
         * Within a first letter, every lowercase value is below every uppercase value.
         */
        @StringRes
        public static final int stringResAZ = 2132084144;
    
        @StringRes
        public static final int stringResAY = 2132084143;
    
        @StringRes
        public static final int stringResAX = 2132084142;
    
        @StringRes
        public static final int stringResAW = 2132084141;
    
        @StringRes
        public static final int stringResAV = 2132084140;
    
        @StringRes
        public static final int stringResAU = 2132084139;
    
        @StringRes
        public static final int stringResAT = 2132084138;
    
        @StringRes
        public static final int stringResAS = 2132084137;
    
        @StringRes
        public static final int stringResAR = 2132084136;
    
        @StringRes
        public static final int stringResAQ = 2132084135;
    
        @StringRes
        public static final int stringResAP = 2132084134;
    
        @StringRes
        public static final int stringResAO = 2132084133;
    
        @StringRes
        public static final int stringResAN = 2132084132;
    
        @StringRes
        public static final int stringResAM = 2132084131;
    
        @StringRes
        public static final int stringResAL = 2132084130;
    
        @StringRes
        public static final int stringResAK = 2132084129;
    
        @StringRes
        public static final int stringResAJ = 2132084128;
    
        @StringRes
        public static final int stringResAI = 2132084127;
    
        @StringRes
        public static final int stringResAH = 2132084126;
    
        @StringRes
        public static final int stringResAG = 2132084125;
    
        @StringRes
        public static final int stringResAF = 2132084124;
    
        @StringRes
        public static final int stringResAE = 2132084123;
    
        @StringRes
        public static final int stringResAD = 2132084122;
    
        @StringRes
        public static final int stringResAC = 2132084121;
    
        @StringRes
        public static final int stringResAB = 2132084120;
    
        @StringRes
        public static final int stringResAA = 2132084119;
    
        /**
         * Aa through Dz and DA through DZ form one unbroken run from 2132084093 to 2132084300, 52
         * ids per first letter. Index the first letter as k (A=0, B=1, C=2, D=3) and the second
         * letter as i (a or A = 0 through z or Z = 25). Then the lowercase field is 2132084093 +
         * 52k + i and the uppercase field is 2132084119 + 52k + i. Example: Cm is 2132084093 + 104
         * + 12 = 2132084209, and CM is 2132084119 + 104 + 12 = 2132084235.
         */
        @StringRes
        public static final int stringResAa = 2132084093;
    
        @StringRes
        public static final int stringResAb = 2132084094;
    
        @StringRes
        public static final int stringResAc = 2132084095;
    
        @StringRes
        public static final int stringResAd = 2132084096;
    
        @StringRes
        public static final int stringResAe = 2132084097;
    
        @StringRes
        public static final int stringResAf = 2132084098;
    
        @StringRes
        public static final int stringResAg = 2132084099;
    
        @StringRes
        public static final int stringResAh = 2132084100;
    
        @StringRes
        public static final int stringResAi = 2132084101;
    
        @StringRes
        public static final int stringResAj = 2132084102;
    
        @StringRes
        public static final int stringResAk = 2132084103;
    
        @StringRes
        public static final int stringResAl = 2132084104;
    
        @StringRes
        public static final int stringResAm = 2132084105;
    
        @StringRes
        public static final int stringResAn = 2132084106;
    
        @StringRes
        public static final int stringResAo = 2132084107;
    
        @StringRes
        public static final int stringResAp = 2132084108;
    
        @StringRes
        public static final int stringResAq = 2132084109;
    
        @StringRes
        public static final int stringResAr = 2132084110;
    
        @StringRes
        public static final int stringResAs = 2132084111;
    
        @StringRes
        public static final int stringResAt = 2132084112;
    
        @StringRes
        public static final int stringResAu = 2132084113;
    
        @StringRes
        public static final int stringResAv = 2132084114;
    
        @StringRes
        public static final int stringResAw = 2132084115;
    
        @StringRes
        public static final int stringResAx = 2132084116;
    
        @StringRes
        public static final int stringResAy = 2132084117;
    
        @StringRes
        public static final int stringResAz = 2132084118;
    
        /**
         * Ba is AZ + 1 = 2132084145. Each lowercase block picks up immediately after the previous
         * first letter's uppercase block ends.
         */
        @StringRes
        public static final int stringResBa = 2132084145;
    
        @StringRes
        public static final int stringResBb = 2132084146;
    
        @StringRes
        public static final int stringResBc = 2132084147;
    
        @StringRes
        public static final int stringResBd = 2132084148;
    
        @StringRes
        public static final int stringResBe = 2132084149;
    
        @StringRes
        public static final int stringResBf = 2132084150;
    
        @StringRes
        public static final int stringResBg = 2132084151;
    
        @StringRes
        public static final int stringResBh = 2132084152;
    
        @StringRes
        public static final int stringResBi = 2132084153;
    
        @StringRes
        public static final int stringResBj = 2132084154;
    
        @StringRes
        public static final int stringResBk = 2132084155;
    
        @StringRes
        public static final int stringResBl = 2132084156;
    
        @StringRes
        public static final int stringResBm = 2132084157;
    
        @StringRes
        public static final int stringResBn = 2132084158;
    
        @StringRes
        public static final int stringResBo = 2132084159;
    
        @StringRes
        public static final int stringResBp = 2132084160;
    
        @StringRes
        public static final int stringResBq = 2132084161;
    
        @StringRes
        public static final int stringResBr = 2132084162;
    
        @StringRes
        public static final int stringResBs = 2132084163;
    
        @StringRes
        public static final int stringResBt = 2132084164;
    
        @StringRes
        public static final int stringResBu = 2132084165;
    
        @StringRes
        public static final int stringResBv = 2132084166;
    
        @StringRes
        public static final int stringResBw = 2132084167;
    
        @StringRes
        public static final int stringResBx = 2132084168;
    
        @StringRes
        public static final int stringResBy = 2132084169;
    
        @StringRes
        public static final int stringResBz = 2132084170;
    
        @StringRes
        public static final int stringResCa = 2132084197;
    
        @StringRes
        public static final int stringResCb = 2132084198;
    
        @StringRes
        public static final int stringResCc = 2132084199;
    
        @StringRes
        public static final int stringResCd = 2132084200;
    
        @StringRes
        public static final int stringResCe = 2132084201;
    
        @StringRes
        public static final int stringResCf = 2132084202;
    
        @StringRes
        public static final int stringResCg = 2132084203;
    
        @StringRes
        public static final int stringResCh = 2132084204;
    
        @StringRes
        public static final int stringResCi = 2132084205;
    
        @StringRes
        public static final int stringResCj = 2132084206;
    
        @StringRes
        public static final int stringResCk = 2132084207;
    
        @StringRes
        public static final int stringResCl = 2132084208;
    
        @StringRes
        public static final int stringResCm = 2132084209;
    
        @StringRes
        public static final int stringResCn = 2132084210;
    
        @StringRes
        public static final int stringResCo = 2132084211;
    
        @StringRes
        public static final int stringResCp = 2132084212;
    
        @StringRes
        public static final int stringResCq = 2132084213;
    
        @StringRes
        public static final int stringResCr = 2132084214;
    
        @StringRes
        public static final int stringResCs = 2132084215;
    
        @StringRes
        public static final int stringResCt = 2132084216;
    
        @StringRes
        public static final int stringResCu = 2132084217;
    
        @StringRes
        public static final int stringResCv = 2132084218;
    
        @StringRes
        public static final int stringResCw = 2132084219;
    
        @StringRes
        public static final int stringResCx = 2132084220;
    
        @StringRes
        public static final int stringResCy = 2132084221;
    
        @StringRes
        public static final int stringResCz = 2132084222;
    
        @StringRes
        public static final int stringResDa = 2132084249;
    
        @StringRes
        public static final int stringResDb = 2132084250;
    
        @StringRes
        public static final int stringResDc = 2132084251;
    
        @StringRes
        public static final int stringResDd = 2132084252;
    
        @StringRes
        public static final int stringResDe = 2132084253;
    
        @StringRes
        public static final int stringResDf = 2132084254;
    
        @StringRes
        public static final int stringResDg = 2132084255;
    
        @StringRes
        public static final int stringResDh = 2132084256;
    
        @StringRes
        public static final int stringResDi = 2132084257;
    
        @StringRes
        public static final int stringResDj = 2132084258;
    
        @StringRes
        public static final int stringResDk = 2132084259;
    
        @StringRes
        public static final int stringResDl = 2132084260;
    
        @StringRes
        public static final int stringResDm = 2132084261;
    
        @StringRes
        public static final int stringResDn = 2132084262;
    
        @StringRes
        public static final int stringResDo = 2132084263;
    
        @StringRes
        public static final int stringResDp = 2132084264;
    
        @StringRes
        public static final int stringResDq = 2132084265;
    
        @StringRes
        public static final int stringResDr = 2132084266;
    
        @StringRes
        public static final int stringResDs = 2132084267;
    
        @StringRes
        public static final int stringResDt = 2132084268;
    
        @StringRes
        public static final int stringResDu = 2132084269;
    
        @StringRes
        public static final int stringResDv = 2132084270;
    
        @StringRes
        public static final int stringResDw = 2132084271;
    
        @StringRes
        public static final int stringResDx = 2132084272;
    
        @StringRes
        public static final int stringResDy = 2132084273;
    
        @StringRes
        public static final int stringResDz = 2132084274;
    
    }

    /**
     * 样式 id
     */
    public static final class Style {

        /**
         * In Android's packed id layout, the top byte is the package, the next byte is the type
         * and the low 16 bits are the entry. Every string literal in this file lies between
         * 0x7F15001B (2132082715) and 0x7F15067B (2132084347), so all share the prefix 0x7F15.
         * Every style value shares 0x7F16, for example 2132148238 = 0x7F16000E. A value that lands
         * in the wrong nested class shows the other middle byte.
         */
        @StyleRes
        public static final int themeStyleN = 2132148238;

        @StyleRes
        public static final int themeStyleC = 2132148227;

        @StyleRes
        public static final int themeStyleR = 2132148242;

        @StyleRes
        public static final int themeStyleS = 2132148243;

        @StyleRes
        public static final int themeStyleT = 2132148244;

        @StyleRes
        public static final int themeStyleU = 2132148245;

        @StyleRes
        public static final int themeStyleV = 2132148246;

        @StyleRes
        public static final int themeStyleW = 2132148247;

        @StyleRes
        public static final int themeStyleX = 2132148248;

        @StyleRes
        public static final int themeStyleY = 2132148249;

        /**
         * Z at 2132148250 ends the single-letter run. The Qa slot of the two-letter run,
         * 2132149109, lies 859 higher, and no field in this class uses the values between.
         */
        @StyleRes
        public static final int themeStyleZ = 2132148250;

        /**
         * Two-letter style fields use the same 52-per-letter layout as the strings, with Q as the
         * first block. For k (Q=0, R=1, S=2, T=3) and second letter index i, the lowercase field
         * is 2132149109 + 52k + i and the uppercase field is 2132149135 + 52k + i. Example: Sm is
         * 2132149109 + 104 + 12 = 2132149225, and SM is 2132149135 + 104 + 12 = 2132149251.
         */
        @StyleRes
        public static final int themeStyleQf = 2132149114;

        @StyleRes
        public static final int themeStyleQg = 2132149115;

        @StyleRes
        public static final int themeStyleQh = 2132149116;

        @StyleRes
        public static final int themeStyleQi = 2132149117;

        @StyleRes
        public static final int themeStyleQj = 2132149118;

        @StyleRes
        public static final int themeStyleQk = 2132149119;

        @StyleRes
        public static final int themeStyleQl = 2132149120;

        @StyleRes
        public static final int themeStyleQm = 2132149121;

        @StyleRes
        public static final int themeStyleQn = 2132149122;

        @StyleRes
        public static final int themeStyleQo = 2132149123;

        @StyleRes
        public static final int themeStyleQp = 2132149124;

        @StyleRes
        public static final int themeStyleQq = 2132149125;

        @StyleRes
        public static final int themeStyleQr = 2132149126;

        @StyleRes
        public static final int themeStyleQs = 2132149127;

        @StyleRes
        public static final int themeStyleQt = 2132149128;

        @StyleRes
        public static final int themeStyleQu = 2132149129;

        @StyleRes
        public static final int themeStyleQv = 2132149130;

        @StyleRes
        public static final int themeStyleQw = 2132149131;

        @StyleRes
        public static final int themeStyleQx = 2132149132;

        @StyleRes
        public static final int themeStyleQy = 2132149133;

        @StyleRes
        public static final int themeStyleQz = 2132149134;

        /**
         * RA to RZ are declared before Ra to Rz even though their values are higher. RA is
         * 2132149187, one more than Rz at 2132149186. In this class the uppercase fields run
         * upward in value, unlike the downward uppercase string fields.
         */
        @StyleRes
        public static final int themeStyleRA = 2132149187;

        @StyleRes
        public static final int themeStyleRB = 2132149188;

        @StyleRes
        public static final int themeStyleRC = 2132149189;

        @StyleRes
        public static final int themeStyleRD = 2132149190;

        @StyleRes
        public static final int themeStyleRE = 2132149191;

        @StyleRes
        public static final int themeStyleRF = 2132149192;

        @StyleRes
        public static final int themeStyleRG = 2132149193;

        @StyleRes
        public static final int themeStyleRH = 2132149194;

        @StyleRes
        public static final int themeStyleRI = 2132149195;

        @StyleRes
        public static final int themeStyleRJ = 2132149196;

        @StyleRes
        public static final int themeStyleRK = 2132149197;

        @StyleRes
        public static final int themeStyleRL = 2132149198;

        @StyleRes
        public static final int themeStyleRM = 2132149199;

        @StyleRes
        public static final int themeStyleRN = 2132149200;

        @StyleRes
        public static final int themeStyleRO = 2132149201;

        @StyleRes
        public static final int themeStyleRP = 2132149202;

        @StyleRes
        public static final int themeStyleRQ = 2132149203;

        @StyleRes
        public static final int themeStyleRR = 2132149204;

        @StyleRes
        public static final int themeStyleRS = 2132149205;

        @StyleRes
        public static final int themeStyleRT = 2132149206;

        @StyleRes
        public static final int themeStyleRU = 2132149207;

        @StyleRes
        public static final int themeStyleRV = 2132149208;

        @StyleRes
        public static final int themeStyleRW = 2132149209;

        @StyleRes
        public static final int themeStyleRX = 2132149210;

        @StyleRes
        public static final int themeStyleRY = 2132149211;

        @StyleRes
        public static final int themeStyleRZ = 2132149212;

        @StyleRes
        public static final int themeStyleRa = 2132149161;

        @StyleRes
        public static final int themeStyleRb = 2132149162;

        @StyleRes
        public static final int themeStyleRc = 2132149163;

        @StyleRes
        public static final int themeStyleRd = 2132149164;

        @StyleRes
        public static final int themeStyleRe = 2132149165;

        @StyleRes
        public static final int themeStyleRf = 2132149166;

        @StyleRes
        public static final int themeStyleRg = 2132149167;

        @StyleRes
        public static final int themeStyleRh = 2132149168;

        @StyleRes
        public static final int themeStyleRi = 2132149169;

        @StyleRes
        public static final int themeStyleRj = 2132149170;

        @StyleRes
        public static final int themeStyleRk = 2132149171;

        @StyleRes
        public static final int themeStyleRl = 2132149172;

        @StyleRes
        public static final int themeStyleRm = 2132149173;

        @StyleRes
        public static final int themeStyleRn = 2132149174;

        @StyleRes
        public static final int themeStyleRo = 2132149175;

        @StyleRes
        public static final int themeStyleRp = 2132149176;

        @StyleRes
        public static final int themeStyleRq = 2132149177;

        @StyleRes
        public static final int themeStyleRr = 2132149178;

        @StyleRes
        public static final int themeStyleRs = 2132149179;

        @StyleRes
        public static final int themeStyleRt = 2132149180;

        @StyleRes
        public static final int themeStyleRu = 2132149181;

        @StyleRes
        public static final int themeStyleRv = 2132149182;

        @StyleRes
        public static final int themeStyleRw = 2132149183;

        @StyleRes
        public static final int themeStyleRx = 2132149184;

        @StyleRes
        public static final int themeStyleRy = 2132149185;

        @StyleRes
        public static final int themeStyleRz = 2132149186;

        /**
         * SA at 2132149239 is one more than Sz at 2132149238, and SZ at 2132149264 is one less
         * than Ta at 2132149265. This keeps the run from Ra to TN free of holes.
         */
        @StyleRes
        public static final int themeStyleSA = 2132149239;

        @StyleRes
        public static final int themeStyleSB = 2132149240;

        @StyleRes
        public static final int themeStyleSC = 2132149241;

        @StyleRes
        public static final int themeStyleSD = 2132149242;

        @StyleRes
        public static final int themeStyleSE = 2132149243;

        @StyleRes
        public static final int themeStyleSF = 2132149244;

        @StyleRes
        public static final int themeStyleSG = 2132149245;

        @StyleRes
        public static final int themeStyleSH = 2132149246;

        @StyleRes
        public static final int themeStyleSI = 2132149247;

        @StyleRes
        public static final int themeStyleSJ = 2132149248;

        @StyleRes
        public static final int themeStyleSK = 2132149249;

        @StyleRes
        public static final int themeStyleSL = 2132149250;

        @StyleRes
        public static final int themeStyleSM = 2132149251;

        @StyleRes
        public static final int themeStyleSN = 2132149252;

        @StyleRes
        public static final int themeStyleSO = 2132149253;

        @StyleRes
        public static final int themeStyleSP = 2132149254;

        @StyleRes
        public static final int themeStyleSQ = 2132149255;

        @StyleRes
        public static final int themeStyleSR = 2132149256;

        @StyleRes
        public static final int themeStyleSS = 2132149257;

        @StyleRes
        public static final int themeStyleST = 2132149258;

        @StyleRes
        public static final int themeStyleSU = 2132149259;

        @StyleRes
        public static final int themeStyleSV = 2132149260;

        @StyleRes
        public static final int themeStyleSW = 2132149261;

        @StyleRes
        public static final int themeStyleSX = 2132149262;

        @StyleRes
        public static final int themeStyleSY = 2132149263;

        @StyleRes
        public static final int themeStyleSZ = 2132149264;

        @StyleRes
        public static final int themeStyleSa = 2132149213;

        @StyleRes
        public static final int themeStyleSb = 2132149214;

        @StyleRes
        public static final int themeStyleSc = 2132149215;

        @StyleRes
        public static final int themeStyleSd = 2132149216;

        @StyleRes
        public static final int themeStyleSe = 2132149217;

        @StyleRes
        public static final int themeStyleSf = 2132149218;

        @StyleRes
        public static final int themeStyleSg = 2132149219;

        @StyleRes
        public static final int themeStyleSh = 2132149220;

        @StyleRes
        public static final int themeStyleSi = 2132149221;

        @StyleRes
        public static final int themeStyleSj = 2132149222;

        @StyleRes
        public static final int themeStyleSk = 2132149223;

        @StyleRes
        public static final int themeStyleSl = 2132149224;

        @StyleRes
        public static final int themeStyleSm = 2132149225;

        @StyleRes
        public static final int themeStyleSn = 2132149226;

        @StyleRes
        public static final int themeStyleSo = 2132149227;

        @StyleRes
        public static final int themeStyleSp = 2132149228;

        @StyleRes
        public static final int themeStyleSq = 2132149229;

        @StyleRes
        public static final int themeStyleSr = 2132149230;

        @StyleRes
        public static final int themeStyleSs = 2132149231;

        @StyleRes
        public static final int themeStyleSt = 2132149232;

        @StyleRes
        public static final int themeStyleSu = 2132149233;

        @StyleRes
        public static final int themeStyleSv = 2132149234;

        @StyleRes
        public static final int themeStyleSw = 2132149235;

        @StyleRes
        public static final int themeStyleSx = 2132149236;

        @StyleRes
        public static final int themeStyleSy = 2132149237;

        @StyleRes
        public static final int themeStyleSz = 2132149238;

        /**
         * The T block stops at TN, 2132149135 + 156 + 13 = 2132149304. The slots TO to TZ,
         * 2132149305 to 2132149317, have no field here. TA to TN are again declared ahead of Ta to
         * Tz.
         */
        @StyleRes
        public static final int themeStyleTA = 2132149291;

        @StyleRes
        public static final int themeStyleTB = 2132149292;

        @StyleRes
        public static final int themeStyleTC = 2132149293;

        @StyleRes
        public static final int themeStyleTD = 2132149294;

        @StyleRes
        public static final int themeStyleTE = 2132149295;

        @StyleRes
        public static final int themeStyleTF = 2132149296;

        @StyleRes
        public static final int themeStyleTG = 2132149297;

        @StyleRes
        public static final int themeStyleTH = 2132149298;

        @StyleRes
        public static final int themeStyleTI = 2132149299;

        @StyleRes
        public static final int themeStyleTJ = 2132149300;

        @StyleRes
        public static final int themeStyleTK = 2132149301;

        @StyleRes
        public static final int themeStyleTL = 2132149302;

        @StyleRes
        public static final int themeStyleTM = 2132149303;

        @StyleRes
        public static final int themeStyleTN = 2132149304;

        /**
         * Ta to Tz run from 2132149265 to 2132149290, so TA's 2132149291 comes right after Tz.
         */
        @StyleRes
        public static final int themeStyleTa = 2132149265;

        @StyleRes
        public static final int themeStyleTb = 2132149266;

        @StyleRes
        public static final int themeStyleTc = 2132149267;

        @StyleRes
        public static final int themeStyleTd = 2132149268;

        @StyleRes
        public static final int themeStyleTe = 2132149269;

        @StyleRes
        public static final int themeStyleTf = 2132149270;

        @StyleRes
        public static final int themeStyleTg = 2132149271;

        @StyleRes
        public static final int themeStyleTh = 2132149272;

        @StyleRes
        public static final int themeStyleTi = 2132149273;

        @StyleRes
        public static final int themeStyleTj = 2132149274;

        @StyleRes
        public static final int themeStyleTk = 2132149275;

        @StyleRes
        public static final int themeStyleTl = 2132149276;

        @StyleRes
        public static final int themeStyleTm = 2132149277;

        @StyleRes
        public static final int themeStyleTn = 2132149278;

        @StyleRes
        public static final int themeStyleTo = 2132149279;

        @StyleRes
        public static final int themeStyleTp = 2132149280;

        @StyleRes
        public static final int themeStyleTq = 2132149281;

        @StyleRes
        public static final int themeStyleTr = 2132149282;

        @StyleRes
        public static final int themeStyleTs = 2132149283;

        @StyleRes
        public static final int themeStyleTt = 2132149284;

        @StyleRes
        public static final int themeStyleTu = 2132149285;

        @StyleRes
        public static final int themeStyleTv = 2132149286;

        @StyleRes
        public static final int themeStyleTw = 2132149287;

        @StyleRes
        public static final int themeStyleTx = 2132149288;

        @StyleRes
        public static final int themeStyleTy = 2132149289;

        @StyleRes
        public static final int themeStyleTz = 2132149290;

    }

}
