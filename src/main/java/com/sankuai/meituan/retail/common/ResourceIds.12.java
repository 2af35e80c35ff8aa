package com.sankuai.meituan.retail.common;
import android.support.annotation.StringRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds resource id constants only, grouped in the nested StringIds class. Every field is public
 * static final int. The ones set from literals are compile-time constants, so javac copies their
 * values into each class that reads them. After changing a value here, recompile every reader, or
 * it keeps the old number.
 */
public final class ResourceIds {

    //--------资源id----------


    public static final class StringIds {
        @StringRes
        public static final int authenticatorXml = R.xml.authenticator;
        @StringRes
        public static final int stringM = R.xml.strings_la;
        @StringRes
        public static final int stringN = R.xml.symbols;
        @StringRes
        public static final int stringO = R.xml.symbols_half_page;
        @StringRes
        public static final int stringP = R.xml.symbols_x;
        @StringRes
        public static final int stringQ = R.xml.syncadapter;
        @StringRes
        public static final int stringR = R.xml.update_file_paths;
        @StringRes
        public static final int stringS = R.xml.xm_sdk_emotion;
        @StringRes
        public static final int stringT = R.xml.xm_sdk_media_path;

        /**
         * From here on the ids are written as literals and do not follow the R class. If the build
         * renumbers its resources, these numbers must be updated by hand. Otherwise a lookup
         * reaches a different resource, or throws Resources.NotFoundException when the id is
         * absent from the table. stringU stands apart from the runs below: it is 1072 below
         * stringUa (2132083781 - 2132082709).
         */
        @StringRes
        public static final int stringU = 2132082709;
        /**
         * Ua through Ui run 2132083781 to 2132083789, continuing straight on from stringTZ =
         * 2132083780. Across all literal fields in this class no two share a value; keep it that
         * way when adding one.
         */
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
        /**
         * UA through UZ run 2132083807 to 2132083832, one apart. No field here takes 2132083790 to
         * 2132083806, the 17 values between Ui and UA.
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
        /**
         * Each letter series counts up by one, lowercase a to z first and then uppercase A to Z. A
         * full series therefore spans 52 values: Ta = 2132083729 to TZ = 2132083780 (2132083729 +
         * 51). The runs only show how these numbers are laid out; the build's resource table
         * decides what each number points to.
         */
        @StringRes
        public static final int stringTa = 2132083729;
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
        @StringRes
        public static final int stringTA = 2132083755;
        @StringRes
        public static final int stringTB = 2132083756;
        @StringRes
        public static final int stringTC = 2132083757;
        @StringRes
        public static final int stringTD = 2132083758;
        @StringRes
        public static final int stringTE = 2132083759;
        @StringRes
        public static final int stringTF = 2132083760;
        @StringRes
        public static final int stringTG = 2132083761;
        @StringRes
        public static final int stringTH = 2132083762;
        @StringRes
        public static final int stringTI = 2132083763;
        @StringRes
        public static final int stringTJ = 2132083764;
        @StringRes
        public static final int stringTK = 2132083765;
        @StringRes
        public static final int stringTL = 2132083766;
        @StringRes
        public static final int stringTM = 2132083767;
        @StringRes
        public static final int stringTN = 2132083768;
        @StringRes
        public static final int stringTO = 2132083769;
        @StringRes
        public static final int stringTP = 2132083770;
        @StringRes
        public static final int stringTQ = 2132083771;
        @StringRes
        public static final int stringTR = 2132083772;
        @StringRes
        public static final int stringTS = 2132083773;
        @StringRes
        public static final int stringTT = 2132083774;
        @StringRes
        public static final int stringTU = 2132083775;
        @StringRes
        public static final int stringTV = 2132083776;
        @StringRes
        public static final int stringTW = 2132083777;
        @StringRes
        public static final int stringTX = 2132083778;
        @StringRes
        public static final int stringTY = 2132083779;
        @StringRes
        public static final int stringTZ = 2132083780;
        /**
         * Sa = 2132083677 is declared after SZ, but the series still starts there: Sb =
         * 2132083678, and SZ = 2132083728 sits just below Ta. Declaration order has no effect;
         * only the numbers matter.
         */
        @StringRes
        public static final int stringSb = 2132083678;
        @StringRes
        public static final int stringSc = 2132083679;
        @StringRes
        public static final int stringSd = 2132083680;
        @StringRes
        public static final int stringSe = 2132083681;
        @StringRes
        public static final int stringSf = 2132083682;
        @StringRes
        public static final int stringSg = 2132083683;
        @StringRes
        public static final int stringSh = 2132083684;
        @StringRes
        public static final int stringSi = 2132083685;
        @StringRes
        public static final int stringSj = 2132083686;
        @StringRes
        public static final int stringSk = 2132083687;
        @StringRes
        public static final int stringSl = 2132083688;
        @StringRes
        public static final int stringSm = 2132083689;
        @StringRes
        public static final int stringSn = 2132083690;
        @StringRes
        public static final int stringSo = 2132083691;
        @StringRes
        public static final int stringSp = 2132083692;
        @StringRes
        public static final int stringSq = 2132083693;
        @StringRes
        public static final int stringSr = 2132083694;
        @StringRes
        public static final int stringSs = 2132083695;
        @StringRes
        public static final int stringSt = 2132083696;
        @StringRes
        public static final int stringSu = 2132083697;
        @StringRes
        public static final int stringSv = 2132083698;
        @StringRes
        public static final int stringSw = 2132083699;
        @StringRes
        public static final int stringSx = 2132083700;
        @StringRes
        public static final int stringSy = 2132083701;
        @StringRes
        public static final int stringSz = 2132083702;
        @StringRes
        public static final int stringSA = 2132083703;
        @StringRes
        public static final int stringSB = 2132083704;
        @StringRes
        public static final int stringSC = 2132083705;
        @StringRes
        public static final int stringSD = 2132083706;
        @StringRes
        public static final int stringSE = 2132083707;
        @StringRes
        public static final int stringSF = 2132083708;
        @StringRes
        public static final int stringSG = 2132083709;
        @StringRes
        public static final int stringSH = 2132083710;
        @StringRes
        public static final int stringSI = 2132083711;
        @StringRes
        public static final int stringSJ = 2132083712;
        @StringRes
        public static final int stringSK = 2132083713;
        @StringRes
        public static final int stringSL = 2132083714;
        @StringRes
        public static final int stringSM = 2132083715;
        @StringRes
        public static final int stringSN = 2132083716;
        @StringRes
        public static final int stringSO = 2132083717;
        @StringRes
        public static final int stringSP = 2132083718;
        @StringRes
        public static final int stringSQ = 2132083719;
        @StringRes
        public static final int stringSR = 2132083720;
        @StringRes
        public static final int stringSS = 2132083721;
        @StringRes
        public static final int stringST = 2132083722;
        @StringRes
        public static final int stringSU = 2132083723;
        @StringRes
        public static final int stringSV = 2132083724;
        @StringRes
        public static final int stringSW = 2132083725;
        @StringRes
        public static final int stringSX = 2132083726;
        @StringRes
        public static final int stringSY = 2132083727;
        @StringRes
        public static final int stringSZ = 2132083728;
        @StringRes
        public static final int stringSa = 2132083677;
        /**
         * As with S, Ra = 2132083625 is declared last in its series. Rb = 2132083626, and RZ =
         * 2132083676 sits one below Sa.
         */
        @StringRes
        public static final int stringRb = 2132083626;
        @StringRes
        public static final int stringRc = 2132083627;
        @StringRes
        public static final int stringRd = 2132083628;
        @StringRes
        public static final int stringRe = 2132083629;
        @StringRes
        public static final int stringRf = 2132083630;
        @StringRes
        public static final int stringRg = 2132083631;
        @StringRes
        public static final int stringRh = 2132083632;
        @StringRes
        public static final int stringRi = 2132083633;
        @StringRes
        public static final int stringRj = 2132083634;
        @StringRes
        public static final int stringRk = 2132083635;
        @StringRes
        public static final int stringRl = 2132083636;
        @StringRes
        public static final int stringRm = 2132083637;
        @StringRes
        public static final int stringRn = 2132083638;
        @StringRes
        public static final int stringRo = 2132083639;
        @StringRes
        public static final int stringRp = 2132083640;
        @StringRes
        public static final int stringRq = 2132083641;
        @StringRes
        public static final int stringRr = 2132083642;
        @StringRes
        public static final int stringRs = 2132083643;
        @StringRes
        public static final int stringRt = 2132083644;
        @StringRes
        public static final int stringRu = 2132083645;
        @StringRes
        public static final int stringRv = 2132083646;
        @StringRes
        public static final int stringRw = 2132083647;
        @StringRes
        public static final int stringRx = 2132083648;
        @StringRes
        public static final int stringRy = 2132083649;
        @StringRes
        public static final int stringRz = 2132083650;
        @StringRes
        public static final int stringRA = 2132083651;
        @StringRes
        public static final int stringRB = 2132083652;
        @StringRes
        public static final int stringRC = 2132083653;
        @StringRes
        public static final int stringRD = 2132083654;
        @StringRes
        public static final int stringRE = 2132083655;
        @StringRes
        public static final int stringRF = 2132083656;
        @StringRes
        public static final int stringRG = 2132083657;
        @StringRes
        public static final int stringRH = 2132083658;
        @StringRes
        public static final int stringRI = 2132083659;
        @StringRes
        public static final int stringRJ = 2132083660;
        @StringRes
        public static final int stringRK = 2132083661;
        @StringRes
        public static final int stringRL = 2132083662;
        @StringRes
        public static final int stringRM = 2132083663;
        @StringRes
        public static final int stringRN = 2132083664;
        @StringRes
        public static final int stringRO = 2132083665;
        @StringRes
        public static final int stringRP = 2132083666;
        @StringRes
        public static final int stringRQ = 2132083667;
        @StringRes
        public static final int stringRR = 2132083668;
        @StringRes
        public static final int stringRS = 2132083669;
        @StringRes
        public static final int stringRT = 2132083670;
        @StringRes
        public static final int stringRU = 2132083671;
        @StringRes
        public static final int stringRV = 2132083672;
        @StringRes
        public static final int stringRW = 2132083673;
        @StringRes
        public static final int stringRX = 2132083674;
        @StringRes
        public static final int stringRY = 2132083675;
        @StringRes
        public static final int stringRZ = 2132083676;
        @StringRes
        public static final int stringRa = 2132083625;
        /**
         * The Q series is listed uppercase first. Numerically Qa = 2132083573 to Qz = 2132083598
         * come first, then QA = 2132083599 to QZ = 2132083624, one below Ra.
         */
        @StringRes
        public static final int stringQA = 2132083599;
        @StringRes
        public static final int stringQB = 2132083600;
        @StringRes
        public static final int stringQC = 2132083601;
        @StringRes
        public static final int stringQD = 2132083602;
        @StringRes
        public static final int stringQE = 2132083603;
        @StringRes
        public static final int stringQF = 2132083604;
        @StringRes
        public static final int stringQG = 2132083605;
        @StringRes
        public static final int stringQH = 2132083606;
        @StringRes
        public static final int stringQI = 2132083607;
        @StringRes
        public static final int stringQJ = 2132083608;
        @StringRes
        public static final int stringQK = 2132083609;
        @StringRes
        public static final int stringQL = 2132083610;
        @StringRes
        public static final int stringQM = 2132083611;
        @StringRes
        public static final int stringQN = 2132083612;
        @StringRes
        public static final int stringQO = 2132083613;
        @StringRes
        public static final int stringQP = 2132083614;
        @StringRes
        public static final int stringQQ = 2132083615;
        @StringRes
        public static final int stringQR = 2132083616;
        @StringRes
        public static final int stringQS = 2132083617;
        @StringRes
        public static final int stringQT = 2132083618;
        @StringRes
        public static final int stringQU = 2132083619;
        @StringRes
        public static final int stringQV = 2132083620;
        @StringRes
        public static final int stringQW = 2132083621;
        @StringRes
        public static final int stringQX = 2132083622;
        @StringRes
        public static final int stringQY = 2132083623;
        @StringRes
        public static final int stringQZ = 2132083624;
        @StringRes
        public static final int stringQa = 2132083573;
        @StringRes
        public static final int stringQb = 2132083574;
        @StringRes
        public static final int stringQc = 2132083575;
        @StringRes
        public static final int stringQd = 2132083576;
        @StringRes
        public static final int stringQe = 2132083577;
        @StringRes
        public static final int stringQf = 2132083578;
        @StringRes
        public static final int stringQg = 2132083579;
        @StringRes
        public static final int stringQh = 2132083580;
        @StringRes
        public static final int stringQi = 2132083581;
        @StringRes
        public static final int stringQj = 2132083582;
        @StringRes
        public static final int stringQk = 2132083583;
        @StringRes
        public static final int stringQl = 2132083584;
        @StringRes
        public static final int stringQm = 2132083585;
        @StringRes
        public static final int stringQn = 2132083586;
        @StringRes
        public static final int stringQo = 2132083587;
        @StringRes
        public static final int stringQp = 2132083588;
        @StringRes
        public static final int stringQq = 2132083589;
        @StringRes
        public static final int stringQr = 2132083590;
        @StringRes
        public static final int stringQs = 2132083591;
        @StringRes
        public static final int stringQt = 2132083592;
        @StringRes
        public static final int stringQu = 2132083593;
        @StringRes
        public static final int stringQv = 2132083594;
        @StringRes
        public static final int stringQw = 2132083595;
        @StringRes
        public static final int stringQx = 2132083596;
        @StringRes
        public static final int stringQy = 2132083597;
        @StringRes
        public static final int stringQz = 2132083598;
        /**
         * Pa = 2132083521 to PZ = 2132083572, a full 52-value series one below Qa.
         */
        @StringRes
        public static final int stringPa = 2132083521;
        @StringRes
        public static final int stringPb = 2132083522;
        @StringRes
        public static final int stringPc = 2132083523;
        @StringRes
        public static final int stringPd = 2132083524;
        @StringRes
        public static final int stringPe = 2132083525;
        @StringRes
        public static final int stringPf = 2132083526;
        @StringRes
        public static final int stringPg = 2132083527;
        @StringRes
        public static final int stringPh = 2132083528;
        @StringRes
        public static final int stringPi = 2132083529;
        @StringRes
        public static final int stringPj = 2132083530;
        @StringRes
        public static final int stringPk = 2132083531;
        @StringRes
        public static final int stringPl = 2132083532;
        @StringRes
        public static final int stringPm = 2132083533;
        @StringRes
        public static final int stringPn = 2132083534;
        @StringRes
        public static final int stringPo = 2132083535;
        @StringRes
        public static final int stringPp = 2132083536;
        @StringRes
        public static final int stringPq = 2132083537;
        @StringRes
        public static final int stringPr = 2132083538;
        @StringRes
        public static final int stringPs = 2132083539;
        @StringRes
        public static final int stringPt = 2132083540;
        @StringRes
        public static final int stringPu = 2132083541;
        @StringRes
        public static final int stringPv = 2132083542;
        @StringRes
        public static final int stringPw = 2132083543;
        @StringRes
        public static final int stringPx = 2132083544;
        @StringRes
        public static final int stringPy = 2132083545;
        @StringRes
        public static final int stringPz = 2132083546;
        @StringRes
        public static final int stringPA = 2132083547;
        @StringRes
        public static final int stringPB = 2132083548;
        @StringRes
        public static final int stringPC = 2132083549;
        @StringRes
        public static final int stringPD = 2132083550;
        @StringRes
        public static final int stringPE = 2132083551;
        @StringRes
        public static final int stringPF = 2132083552;
        @StringRes
        public static final int stringPG = 2132083553;
        @StringRes
        public static final int stringPH = 2132083554;
        @StringRes
        public static final int stringPI = 2132083555;
        @StringRes
        public static final int stringPJ = 2132083556;
        @StringRes
        public static final int stringPK = 2132083557;
        @StringRes
        public static final int stringPL = 2132083558;
        @StringRes
        public static final int stringPM = 2132083559;
        @StringRes
        public static final int stringPN = 2132083560;
        @StringRes
        public static final int stringPO = 2132083561;
        @StringRes
        public static final int stringPP = 2132083562;
        @StringRes
        public static final int stringPQ = 2132083563;
        @StringRes
        public static final int stringPR = 2132083564;
        @StringRes
        public static final int stringPS = 2132083565;
        @StringRes
        public static final int stringPT = 2132083566;
        @StringRes
        public static final int stringPU = 2132083567;
        @StringRes
        public static final int stringPV = 2132083568;
        @StringRes
        public static final int stringPW = 2132083569;
        @StringRes
        public static final int stringPX = 2132083570;
        @StringRes
        public static final int stringPY = 2132083571;
        @StringRes
        public static final int stringPZ = 2132083572;
        /**
         * Oa = 2132083469 to OZ = 2132083520, a full 52-value series one below Pa.
         */
        @StringRes
        public static final int stringOa = 2132083469;
        @StringRes
        public static final int stringOb = 2132083470;
        @StringRes
        public static final int stringOc = 2132083471;
        @StringRes
        public static final int stringOd = 2132083472;
        @StringRes
        public static final int stringOe = 2132083473;
        @StringRes
        public static final int stringOf = 2132083474;
        @StringRes
        public static final int stringOg = 2132083475;
        @StringRes
        public static final int stringOh = 2132083476;
        @StringRes
        public static final int stringOi = 2132083477;
        @StringRes
        public static final int stringOj = 2132083478;
        @StringRes
        public static final int stringOk = 2132083479;
        @StringRes
        public static final int stringOl = 2132083480;
        @StringRes
        public static final int stringOm = 2132083481;
        @StringRes
        public static final int stringOn = 2132083482;
        @StringRes
        public static final int stringOo = 2132083483;
        @StringRes
        public static final int stringOp = 2132083484;
        @StringRes
        public static final int stringOq = 2132083485;
        @StringRes
        public static final int stringOr = 2132083486;
        @StringRes
        public static final int stringOs = 2132083487;
        @StringRes
        public static final int stringOt = 2132083488;
        @StringRes
        public static final int stringOu = 2132083489;
        @StringRes
        public static final int stringOv = 2132083490;
        @StringRes
        public static final int stringOw = 2132083491;
        @StringRes
        public static final int stringOx = 2132083492;
        @StringRes
        public static final int stringOy = 2132083493;
        @StringRes
        public static final int stringOz = 2132083494;
        @StringRes
        public static final int stringOA = 2132083495;
        @StringRes
        public static final int stringOB = 2132083496;
        @StringRes
        public static final int stringOC = 2132083497;
        @StringRes
        public static final int stringOD = 2132083498;
        @StringRes
        public static final int stringOE = 2132083499;
        @StringRes
        public static final int stringOF = 2132083500;
        @StringRes
        public static final int stringOG = 2132083501;
        @StringRes
        public static final int stringOH = 2132083502;
        @StringRes
        public static final int stringOI = 2132083503;
        @StringRes
        public static final int stringOJ = 2132083504;
        @StringRes
        public static final int stringOK = 2132083505;
        @StringRes
        public static final int stringOL = 2132083506;
        @StringRes
        public static final int stringOM = 2132083507;
        @StringRes
        public static final int stringON = 2132083508;
        @StringRes
        public static final int stringOO = 2132083509;
        @StringRes
        public static final int stringOP = 2132083510;
        @StringRes
        public static final int stringOQ = 2132083511;
        @StringRes
        public static final int stringOR = 2132083512;
        @StringRes
        public static final int stringOS = 2132083513;
        @StringRes
        public static final int stringOT = 2132083514;
        @StringRes
        public static final int stringOU = 2132083515;
        @StringRes
        public static final int stringOV = 2132083516;
        @StringRes
        public static final int stringOW = 2132083517;
        @StringRes
        public static final int stringOX = 2132083518;
        @StringRes
        public static final int stringOY = 2132083519;
        @StringRes
        public static final int stringOZ = 2132083520;
        /**
         * The N series is listed with NH to NZ first. Numerically Na = 2132083417 to Nz =
         * 2132083442 come first, then NA = 2132083443 to NZ = 2132083468, one below Oa.
         */
        @StringRes
        public static final int stringNH = 2132083450;
        @StringRes
        public static final int stringNI = 2132083451;
        @StringRes
        public static final int stringNJ = 2132083452;
        @StringRes
        public static final int stringNK = 2132083453;
        @StringRes
        public static final int stringNL = 2132083454;
        @StringRes
        public static final int stringNM = 2132083455;
        @StringRes
        public static final int stringNN = 2132083456;
        @StringRes
        public static final int stringNO = 2132083457;
        @StringRes
        public static final int stringNP = 2132083458;
        @StringRes
        public static final int stringNQ = 2132083459;
        @StringRes
        public static final int stringNR = 2132083460;
        @StringRes
        public static final int stringNS = 2132083461;
        @StringRes
        public static final int stringNT = 2132083462;
        @StringRes
        public static final int stringNU = 2132083463;
        @StringRes
        public static final int stringNV = 2132083464;
        @StringRes
        public static final int stringNW = 2132083465;
        @StringRes
        public static final int stringNX = 2132083466;
        @StringRes
        public static final int stringNY = 2132083467;
        @StringRes
        public static final int stringNZ = 2132083468;
        @StringRes
        public static final int stringNa = 2132083417;
        @StringRes
        public static final int stringNb = 2132083418;
        @StringRes
        public static final int stringNc = 2132083419;
        @StringRes
        public static final int stringNd = 2132083420;
        @StringRes
        public static final int stringNe = 2132083421;
        @StringRes
        public static final int stringNf = 2132083422;
        @StringRes
        public static final int stringNg = 2132083423;
        @StringRes
        public static final int stringNh = 2132083424;
        @StringRes
        public static final int stringNi = 2132083425;
        @StringRes
        public static final int stringNj = 2132083426;
        @StringRes
        public static final int stringNk = 2132083427;
        @StringRes
        public static final int stringNl = 2132083428;
        @StringRes
        public static final int stringNm = 2132083429;
        @StringRes
        public static final int stringNn = 2132083430;
        @StringRes
        public static final int stringNo = 2132083431;
        @StringRes
        public static final int stringNp = 2132083432;
        @StringRes
        public static final int stringNq = 2132083433;
        @StringRes
        public static final int stringNr = 2132083434;
        @StringRes
        public static final int stringNs = 2132083435;
        @StringRes
        public static final int stringNt = 2132083436;
        @StringRes
        public static final int stringNu = 2132083437;
        @StringRes
        public static final int stringNv = 2132083438;
        @StringRes
        public static final int stringNw = 2132083439;
        @StringRes
        public static final int stringNx = 2132083440;
        @StringRes
        public static final int stringNy = 2132083441;
        @StringRes
        public static final int stringNz = 2132083442;
        @StringRes
        public static final int stringNA = 2132083443;
        @StringRes
        public static final int stringNB = 2132083444;
        @StringRes
        public static final int stringNC = 2132083445;
        @StringRes
        public static final int stringND = 2132083446;
        @StringRes
        public static final int stringNE = 2132083447;
        @StringRes
        public static final int stringNF = 2132083448;
        @StringRes
        public static final int stringNG = 2132083449;
        /**
         * Mu = 2132083385 to Mz = 2132083390 are the only M fields. No field here takes the 26
         * values 2132083391 to 2132083416 between Mz and Na.
         */
        @StringRes
        public static final int stringMu = 2132083385;
        @StringRes
        public static final int stringMv = 2132083386;
        @StringRes
        public static final int stringMw = 2132083387;
        @StringRes
        public static final int stringMx = 2132083388;
        @StringRes
        public static final int stringMy = 2132083389;
        @StringRes
        public static final int stringMz = 2132083390;
    }

}
