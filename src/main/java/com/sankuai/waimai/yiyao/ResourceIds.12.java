package com.sankuai.waimai.yiyao;
import android.support.annotation.StringRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Generated resource id holder. The nested class declares the string resource ids.
 */
public final class ResourceIds {

    /**
     * The literal values below are compile-time constants, so javac copies them into every class
     * that reads them. A changed value here only reaches those classes once they are recompiled as
     * well. Each value must match the id the resource table of the same build gives the entry. No
     * two fields in this class share a value, and an id added later should not reuse one either.
     */
    public static final class StringIds {
        /**
         * This field takes its value from a generated R.xml entry, not from a literal. It
         * therefore follows that entry whenever the resource table is regenerated. The same
         * applies to the one-letter fields N through T.
         */
        @StringRes
        public static final int banmaBaseCommonProviderPathsXml = R.xml.banma_base_common_provider_paths;

        @StringRes
        public static final int stringsLa = R.xml.strings_la;

        /**
         * Ms through Mz are consecutive: Ms is 2132083383 and each later letter adds one, so Mz is
         * 2132083390. A value changed in the middle of this run breaks that step of one.
         */
        @StringRes
        public static final int stringResMs = 2132083383;

        @StringRes
        public static final int stringResMt = 2132083384;

        @StringRes
        public static final int stringResMu = 2132083385;

        @StringRes
        public static final int stringResMv = 2132083386;

        @StringRes
        public static final int stringResMw = 2132083387;

        @StringRes
        public static final int stringResMx = 2132083388;

        @StringRes
        public static final int stringResMy = 2132083389;

        @StringRes
        public static final int stringResMz = 2132083390;

        /**
         * N is an R.xml alias like the first two fields, not a member of the numbered run that
         * follows.
         */
        @StringRes
        public static final int stringResN = R.xml.symbols;

        /**
         * The values for NA through NZ (2132083443 to 2132083468) come right after Nz
         * (2132083442), not before Na. In each letter group the lowercase suffixes take the lower
         * 26 ids and the uppercase suffixes the next 26, even though the uppercase fields are
         * declared first. So the order in the source is not the numeric order.
         */
        @StringRes
        public static final int stringResNA = 2132083443;

        @StringRes
        public static final int stringResNB = 2132083444;

        @StringRes
        public static final int stringResNC = 2132083445;

        @StringRes
        public static final int stringResND = 2132083446;

        @StringRes
        public static final int stringResNE = 2132083447;

        @StringRes
        public static final int stringResNF = 2132083448;

        @StringRes
        public static final int stringResNG = 2132083449;

        @StringRes
        public static final int stringResNH = 2132083450;

        @StringRes
        public static final int stringResNI = 2132083451;

        @StringRes
        public static final int stringResNJ = 2132083452;

        @StringRes
        public static final int stringResNK = 2132083453;

        @StringRes
        public static final int stringResNL = 2132083454;

        @StringRes
        public static final int stringResNM = 2132083455;

        @StringRes
        public static final int stringResNN = 2132083456;

        @StringRes
        public static final int stringResNO = 2132083457;

        @StringRes
        public static final int stringResNP = 2132083458;

        @StringRes
        public static final int stringResNQ = 2132083459;

        @StringRes
        public static final int stringResNR = 2132083460;

        @StringRes
        public static final int stringResNS = 2132083461;

        @StringRes
        public static final int stringResNT = 2132083462;

        @StringRes
        public static final int stringResNU = 2132083463;

        @StringRes
        public static final int stringResNV = 2132083464;

        @StringRes
        public static final int stringResNW = 2132083465;

        @StringRes
        public static final int stringResNX = 2132083466;

        @StringRes
        public static final int stringResNY = 2132083467;

        @StringRes
        public static final int stringResNZ = 2132083468;

        /**
         * Na is 2132083417, and each later lowercase letter adds one, so Nz is 2132083417 + 25 =
         * 2132083442. Each full letter group spans 52 ids. The O group therefore starts at
         * 2132083417 + 52 = 2132083469, the value of Oa.
         */
        @StringRes
        public static final int stringResNa = 2132083417;

        @StringRes
        public static final int stringResNb = 2132083418;

        @StringRes
        public static final int stringResNc = 2132083419;

        @StringRes
        public static final int stringResNd = 2132083420;

        @StringRes
        public static final int stringResNe = 2132083421;

        @StringRes
        public static final int stringResNf = 2132083422;

        @StringRes
        public static final int stringResNg = 2132083423;

        @StringRes
        public static final int stringResNh = 2132083424;

        @StringRes
        public static final int stringResNi = 2132083425;

        @StringRes
        public static final int stringResNj = 2132083426;

        @StringRes
        public static final int stringResNk = 2132083427;

        @StringRes
        public static final int stringResNl = 2132083428;

        @StringRes
        public static final int stringResNm = 2132083429;

        @StringRes
        public static final int stringResNn = 2132083430;

        @StringRes
        public static final int stringResNo = 2132083431;

        @StringRes
        public static final int stringResNp = 2132083432;

        @StringRes
        public static final int stringResNq = 2132083433;

        @StringRes
        public static final int stringResNr = 2132083434;

        @StringRes
        public static final int stringResNs = 2132083435;

        @StringRes
        public static final int stringResNt = 2132083436;

        @StringRes
        public static final int stringResNu = 2132083437;

        @StringRes
        public static final int stringResNv = 2132083438;

        @StringRes
        public static final int stringResNw = 2132083439;

        @StringRes
        public static final int stringResNx = 2132083440;

        @StringRes
        public static final int stringResNy = 2132083441;

        @StringRes
        public static final int stringResNz = 2132083442;

        /**
         * Like N, this one-letter field is an R.xml alias and sits outside the numeric sequence.
         */
        @StringRes
        public static final int stringResO = R.xml.symbols_half_page;

        /**
         * OA is Oz + 1, that is 2132083494 + 1 = 2132083495. OZ then ends the group at 2132083520.
         */
        @StringRes
        public static final int stringResOA = 2132083495;

        @StringRes
        public static final int stringResOB = 2132083496;

        @StringRes
        public static final int stringResOC = 2132083497;

        @StringRes
        public static final int stringResOD = 2132083498;

        @StringRes
        public static final int stringResOE = 2132083499;

        @StringRes
        public static final int stringResOF = 2132083500;

        @StringRes
        public static final int stringResOG = 2132083501;

        @StringRes
        public static final int stringResOH = 2132083502;

        @StringRes
        public static final int stringResOI = 2132083503;

        @StringRes
        public static final int stringResOJ = 2132083504;

        @StringRes
        public static final int stringResOK = 2132083505;

        @StringRes
        public static final int stringResOL = 2132083506;

        @StringRes
        public static final int stringResOM = 2132083507;

        @StringRes
        public static final int stringResON = 2132083508;

        @StringRes
        public static final int stringResOO = 2132083509;

        @StringRes
        public static final int stringResOP = 2132083510;

        @StringRes
        public static final int stringResOQ = 2132083511;

        @StringRes
        public static final int stringResOR = 2132083512;

        @StringRes
        public static final int stringResOS = 2132083513;

        @StringRes
        public static final int stringResOT = 2132083514;

        @StringRes
        public static final int stringResOU = 2132083515;

        @StringRes
        public static final int stringResOV = 2132083516;

        @StringRes
        public static final int stringResOW = 2132083517;

        @StringRes
        public static final int stringResOX = 2132083518;

        @StringRes
        public static final int stringResOY = 2132083519;

        @StringRes
        public static final int stringResOZ = 2132083520;

        /**
         * Oa (2132083469) directly follows NZ (2132083468). This is where one letter group hands
         * over to the next.
         */
        @StringRes
        public static final int stringResOa = 2132083469;

        @StringRes
        public static final int stringResOb = 2132083470;

        @StringRes
        public static final int stringResOc = 2132083471;

        @StringRes
        public static final int stringResOd = 2132083472;

        @StringRes
        public static final int stringResOe = 2132083473;

        @StringRes
        public static final int stringResOf = 2132083474;

        @StringRes
        public static final int stringResOg = 2132083475;

        @StringRes
        public static final int stringResOh = 2132083476;

        @StringRes
        public static final int stringResOi = 2132083477;

        @StringRes
        public static final int stringResOj = 2132083478;

        @StringRes
        public static final int stringResOk = 2132083479;

        @StringRes
        public static final int stringResOl = 2132083480;

        @StringRes
        public static final int stringResOm = 2132083481;

        @StringRes
        public static final int stringResOn = 2132083482;

        @StringRes
        public static final int stringResOo = 2132083483;

        @StringRes
        public static final int stringResOp = 2132083484;

        @StringRes
        public static final int stringResOq = 2132083485;

        @StringRes
        public static final int stringResOr = 2132083486;

        @StringRes
        public static final int stringResOs = 2132083487;

        @StringRes
        public static final int stringResOt = 2132083488;

        @StringRes
        public static final int stringResOu = 2132083489;

        @StringRes
        public static final int stringResOv = 2132083490;

        @StringRes
        public static final int stringResOw = 2132083491;

        @StringRes
        public static final int stringResOx = 2132083492;

        @StringRes
        public static final int stringResOy = 2132083493;

        @StringRes
        public static final int stringResOz = 2132083494;

        /**
         * P is an R.xml alias. Its group runs from Pa = 2132083521 through PZ = 2132083572.
         */
        @StringRes
        public static final int stringResP = R.xml.symbols_x;

        @StringRes
        public static final int stringResPA = 2132083547;

        @StringRes
        public static final int stringResPB = 2132083548;

        @StringRes
        public static final int stringResPC = 2132083549;

        @StringRes
        public static final int stringResPD = 2132083550;

        @StringRes
        public static final int stringResPE = 2132083551;

        @StringRes
        public static final int stringResPF = 2132083552;

        @StringRes
        public static final int stringResPG = 2132083553;

        @StringRes
        public static final int stringResPH = 2132083554;

        @StringRes
        public static final int stringResPI = 2132083555;

        @StringRes
        public static final int stringResPJ = 2132083556;

        @StringRes
        public static final int stringResPK = 2132083557;

        @StringRes
        public static final int stringResPL = 2132083558;

        @StringRes
        public static final int stringResPM = 2132083559;

        @StringRes
        public static final int stringResPN = 2132083560;

        @StringRes
        public static final int stringResPO = 2132083561;

        @StringRes
        public static final int stringResPP = 2132083562;

        @StringRes
        public static final int stringResPQ = 2132083563;

        @StringRes
        public static final int stringResPR = 2132083564;

        @StringRes
        public static final int stringResPS = 2132083565;

        @StringRes
        public static final int stringResPT = 2132083566;

        @StringRes
        public static final int stringResPU = 2132083567;

        @StringRes
        public static final int stringResPV = 2132083568;

        @StringRes
        public static final int stringResPW = 2132083569;

        @StringRes
        public static final int stringResPX = 2132083570;

        @StringRes
        public static final int stringResPY = 2132083571;

        @StringRes
        public static final int stringResPZ = 2132083572;

        @StringRes
        public static final int stringResPa = 2132083521;

        @StringRes
        public static final int stringResPb = 2132083522;

        @StringRes
        public static final int stringResPc = 2132083523;

        @StringRes
        public static final int stringResPd = 2132083524;

        @StringRes
        public static final int stringResPe = 2132083525;

        @StringRes
        public static final int stringResPf = 2132083526;

        @StringRes
        public static final int stringResPg = 2132083527;

        @StringRes
        public static final int stringResPh = 2132083528;

        @StringRes
        public static final int stringResPi = 2132083529;

        @StringRes
        public static final int stringResPj = 2132083530;

        @StringRes
        public static final int stringResPk = 2132083531;

        @StringRes
        public static final int stringResPl = 2132083532;

        @StringRes
        public static final int stringResPm = 2132083533;

        @StringRes
        public static final int stringResPn = 2132083534;

        @StringRes
        public static final int stringResPo = 2132083535;

        @StringRes
        public static final int stringResPp = 2132083536;

        @StringRes
        public static final int stringResPq = 2132083537;

        @StringRes
        public static final int stringResPr = 2132083538;

        @StringRes
        public static final int stringResPs = 2132083539;

        @StringRes
        public static final int stringResPt = 2132083540;

        @StringRes
        public static final int stringResPu = 2132083541;

        @StringRes
        public static final int stringResPv = 2132083542;

        @StringRes
        public static final int stringResPw = 2132083543;

        @StringRes
        public static final int stringResPx = 2132083544;

        @StringRes
        public static final int stringResPy = 2132083545;

        @StringRes
        public static final int stringResPz = 2132083546;

        /**
         * Q is an R.xml alias. Its group runs from Qa = 2132083573 through QZ = 2132083624, again
         * 52 ids.
         */
        @StringRes
        public static final int stringResQ = R.xml.syncadapter;

        @StringRes
        public static final int stringResQA = 2132083599;

        @StringRes
        public static final int stringResQB = 2132083600;

        @StringRes
        public static final int stringResQC = 2132083601;

        @StringRes
        public static final int stringResQD = 2132083602;

        @StringRes
        public static final int stringResQE = 2132083603;

        @StringRes
        public static final int stringResQF = 2132083604;

        @StringRes
        public static final int stringResQG = 2132083605;

        @StringRes
        public static final int stringResQH = 2132083606;

        @StringRes
        public static final int stringResQI = 2132083607;

        @StringRes
        public static final int stringResQJ = 2132083608;

        @StringRes
        public static final int stringResQK = 2132083609;

        @StringRes
        public static final int stringResQL = 2132083610;

        @StringRes
        public static final int stringResQM = 2132083611;

        @StringRes
        public static final int stringResQN = 2132083612;

        @StringRes
        public static final int stringResQO = 2132083613;

        @StringRes
        public static final int stringResQP = 2132083614;

        @StringRes
        public static final int stringResQQ = 2132083615;

        @StringRes
        public static final int stringResQR = 2132083616;

        @StringRes
        public static final int stringResQS = 2132083617;

        @StringRes
        public static final int stringResQT = 2132083618;

        @StringRes
        public static final int stringResQU = 2132083619;

        @StringRes
        public static final int stringResQV = 2132083620;

        @StringRes
        public static final int stringResQW = 2132083621;

        @StringRes
        public static final int stringResQX = 2132083622;

        @StringRes
        public static final int stringResQY = 2132083623;

        @StringRes
        public static final int stringResQZ = 2132083624;

        @StringRes
        public static final int stringResQa = 2132083573;

        @StringRes
        public static final int stringResQb = 2132083574;

        @StringRes
        public static final int stringResQc = 2132083575;

        @StringRes
        public static final int stringResQd = 2132083576;

        @StringRes
        public static final int stringResQe = 2132083577;

        @StringRes
        public static final int stringResQf = 2132083578;

        @StringRes
        public static final int stringResQg = 2132083579;

        @StringRes
        public static final int stringResQh = 2132083580;

        @StringRes
        public static final int stringResQi = 2132083581;

        @StringRes
        public static final int stringResQj = 2132083582;

        @StringRes
        public static final int stringResQk = 2132083583;

        @StringRes
        public static final int stringResQl = 2132083584;

        @StringRes
        public static final int stringResQm = 2132083585;

        @StringRes
        public static final int stringResQn = 2132083586;

        @StringRes
        public static final int stringResQo = 2132083587;

        @StringRes
        public static final int stringResQp = 2132083588;

        @StringRes
        public static final int stringResQq = 2132083589;

        @StringRes
        public static final int stringResQr = 2132083590;

        @StringRes
        public static final int stringResQs = 2132083591;

        @StringRes
        public static final int stringResQt = 2132083592;

        @StringRes
        public static final int stringResQu = 2132083593;

        @StringRes
        public static final int stringResQv = 2132083594;

        @StringRes
        public static final int stringResQw = 2132083595;

        @StringRes
        public static final int stringResQx = 2132083596;

        @StringRes
        public static final int stringResQy = 2132083597;

        @StringRes
        public static final int stringResQz = 2132083598;

        /**
         * R is an R.xml alias. Its group runs from Ra = 2132083625 through RZ = 2132083676.
         */
        @StringRes
        public static final int stringResR = R.xml.update_file_paths;

        @StringRes
        public static final int stringResRA = 2132083651;

        @StringRes
        public static final int stringResRB = 2132083652;

        @StringRes
        public static final int stringResRC = 2132083653;

        @StringRes
        public static final int stringResRD = 2132083654;

        @StringRes
        public static final int stringResRE = 2132083655;

        @StringRes
        public static final int stringResRF = 2132083656;

        @StringRes
        public static final int stringResRG = 2132083657;

        @StringRes
        public static final int stringResRH = 2132083658;

        @StringRes
        public static final int stringResRI = 2132083659;

        @StringRes
        public static final int stringResRJ = 2132083660;

        @StringRes
        public static final int stringResRK = 2132083661;

        @StringRes
        public static final int stringResRL = 2132083662;

        @StringRes
        public static final int stringResRM = 2132083663;

        @StringRes
        public static final int stringResRN = 2132083664;

        @StringRes
        public static final int stringResRO = 2132083665;

        @StringRes
        public static final int stringResRP = 2132083666;

        @StringRes
        public static final int stringResRQ = 2132083667;

        @StringRes
        public static final int stringResRR = 2132083668;

        @StringRes
        public static final int stringResRS = 2132083669;

        @StringRes
        public static final int stringResRT = 2132083670;

        @StringRes
        public static final int stringResRU = 2132083671;

        @StringRes
        public static final int stringResRV = 2132083672;

        @StringRes
        public static final int stringResRW = 2132083673;

        @StringRes
        public static final int stringResRX = 2132083674;

        @StringRes
        public static final int stringResRY = 2132083675;

        @StringRes
        public static final int stringResRZ = 2132083676;

        @StringRes
        public static final int stringResRa = 2132083625;

        @StringRes
        public static final int stringResRb = 2132083626;

        @StringRes
        public static final int stringResRc = 2132083627;

        @StringRes
        public static final int stringResRd = 2132083628;

        @StringRes
        public static final int stringResRe = 2132083629;

        @StringRes
        public static final int stringResRf = 2132083630;

        @StringRes
        public static final int stringResRg = 2132083631;

        @StringRes
        public static final int stringResRh = 2132083632;

        @StringRes
        public static final int stringResRi = 2132083633;

        @StringRes
        public static final int stringResRj = 2132083634;

        @StringRes
        public static final int stringResRk = 2132083635;

        @StringRes
        public static final int stringResRl = 2132083636;

        @StringRes
        public static final int stringResRm = 2132083637;

        @StringRes
        public static final int stringResRn = 2132083638;

        @StringRes
        public static final int stringResRo = 2132083639;

        @StringRes
        public static final int stringResRp = 2132083640;

        @StringRes
        public static final int stringResRq = 2132083641;

        @StringRes
        public static final int stringResRr = 2132083642;

        @StringRes
        public static final int stringResRs = 2132083643;

        @StringRes
        public static final int stringResRt = 2132083644;

        @StringRes
        public static final int stringResRu = 2132083645;

        @StringRes
        public static final int stringResRv = 2132083646;

        @StringRes
        public static final int stringResRw = 2132083647;

        @StringRes
        public static final int stringResRx = 2132083648;

        @StringRes
        public static final int stringResRy = 2132083649;

        @StringRes
        public static final int stringResRz = 2132083650;

        /**
         * S is an R.xml alias. Its group runs from Sa = 2132083677 through SZ = 2132083728.
         */
        @StringRes
        public static final int stringResS = R.xml.xm_sdk_emotion;

        @StringRes
        public static final int stringResSA = 2132083703;

        @StringRes
        public static final int stringResSB = 2132083704;

        @StringRes
        public static final int stringResSC = 2132083705;

        @StringRes
        public static final int stringResSD = 2132083706;

        @StringRes
        public static final int stringResSE = 2132083707;

        @StringRes
        public static final int stringResSF = 2132083708;

        @StringRes
        public static final int stringResSG = 2132083709;

        @StringRes
        public static final int stringResSH = 2132083710;

        @StringRes
        public static final int stringResSI = 2132083711;

        @StringRes
        public static final int stringResSJ = 2132083712;

        @StringRes
        public static final int stringResSK = 2132083713;

        @StringRes
        public static final int stringResSL = 2132083714;

        @StringRes
        public static final int stringResSM = 2132083715;

        @StringRes
        public static final int stringResSN = 2132083716;

        @StringRes
        public static final int stringResSO = 2132083717;

        @StringRes
        public static final int stringResSP = 2132083718;

        @StringRes
        public static final int stringResSQ = 2132083719;

        @StringRes
        public static final int stringResSR = 2132083720;

        @StringRes
        public static final int stringResSS = 2132083721;

        @StringRes
        public static final int stringResST = 2132083722;

        @StringRes
        public static final int stringResSU = 2132083723;

        @StringRes
        public static final int stringResSV = 2132083724;

        @StringRes
        public static final int stringResSW = 2132083725;

        @StringRes
        public static final int stringResSX = 2132083726;

        @StringRes
        public static final int stringResSY = 2132083727;

        @StringRes
        public static final int stringResSZ = 2132083728;

        @StringRes
        public static final int stringResSa = 2132083677;

        @StringRes
        public static final int stringResSb = 2132083678;

        @StringRes
        public static final int stringResSc = 2132083679;

        @StringRes
        public static final int stringResSd = 2132083680;

        @StringRes
        public static final int stringResSe = 2132083681;

        @StringRes
        public static final int stringResSf = 2132083682;

        @StringRes
        public static final int stringResSg = 2132083683;

        @StringRes
        public static final int stringResSh = 2132083684;

        @StringRes
        public static final int stringResSi = 2132083685;

        @StringRes
        public static final int stringResSj = 2132083686;

        @StringRes
        public static final int stringResSk = 2132083687;

        @StringRes
        public static final int stringResSl = 2132083688;

        @StringRes
        public static final int stringResSm = 2132083689;

        @StringRes
        public static final int stringResSn = 2132083690;

        @StringRes
        public static final int stringResSo = 2132083691;

        @StringRes
        public static final int stringResSp = 2132083692;

        @StringRes
        public static final int stringResSq = 2132083693;

        @StringRes
        public static final int stringResSr = 2132083694;

        @StringRes
        public static final int stringResSs = 2132083695;

        @StringRes
        public static final int stringResSt = 2132083696;

        @StringRes
        public static final int stringResSu = 2132083697;

        @StringRes
        public static final int stringResSv = 2132083698;

        @StringRes
        public static final int stringResSw = 2132083699;

        @StringRes
        public static final int stringResSx = 2132083700;

        @StringRes
        public static final int stringResSy = 2132083701;

        @StringRes
        public static final int stringResSz = 2132083702;

        /**
         * T is the last one-letter field that aliases an R.xml entry. Its group runs from Ta =
         * 2132083729 through TZ = 2132083780.
         */
        @StringRes
        public static final int stringResT = R.xml.xm_sdk_media_path;

        @StringRes
        public static final int stringResTA = 2132083755;

        @StringRes
        public static final int stringResTB = 2132083756;

        @StringRes
        public static final int stringResTC = 2132083757;

        @StringRes
        public static final int stringResTD = 2132083758;

        @StringRes
        public static final int stringResTE = 2132083759;

        @StringRes
        public static final int stringResTF = 2132083760;

        @StringRes
        public static final int stringResTG = 2132083761;

        @StringRes
        public static final int stringResTH = 2132083762;

        @StringRes
        public static final int stringResTI = 2132083763;

        @StringRes
        public static final int stringResTJ = 2132083764;

        @StringRes
        public static final int stringResTK = 2132083765;

        @StringRes
        public static final int stringResTL = 2132083766;

        @StringRes
        public static final int stringResTM = 2132083767;

        @StringRes
        public static final int stringResTN = 2132083768;

        @StringRes
        public static final int stringResTO = 2132083769;

        @StringRes
        public static final int stringResTP = 2132083770;

        @StringRes
        public static final int stringResTQ = 2132083771;

        @StringRes
        public static final int stringResTR = 2132083772;

        @StringRes
        public static final int stringResTS = 2132083773;

        @StringRes
        public static final int stringResTT = 2132083774;

        @StringRes
        public static final int stringResTU = 2132083775;

        @StringRes
        public static final int stringResTV = 2132083776;

        @StringRes
        public static final int stringResTW = 2132083777;

        @StringRes
        public static final int stringResTX = 2132083778;

        @StringRes
        public static final int stringResTY = 2132083779;

        @StringRes
        public static final int stringResTZ = 2132083780;

        @StringRes
        public static final int stringResTa = 2132083729;

        @StringRes
        public static final int stringResTb = 2132083730;

        @StringRes
        public static final int stringResTc = 2132083731;

        @StringRes
        public static final int stringResTd = 2132083732;

        @StringRes
        public static final int stringResTe = 2132083733;

        @StringRes
        public static final int stringResTf = 2132083734;

        @StringRes
        public static final int stringResTg = 2132083735;

        @StringRes
        public static final int stringResTh = 2132083736;

        @StringRes
        public static final int stringResTi = 2132083737;

        @StringRes
        public static final int stringResTj = 2132083738;

        @StringRes
        public static final int stringResTk = 2132083739;

        @StringRes
        public static final int stringResTl = 2132083740;

        @StringRes
        public static final int stringResTm = 2132083741;

        @StringRes
        public static final int stringResTn = 2132083742;

        @StringRes
        public static final int stringResTo = 2132083743;

        @StringRes
        public static final int stringResTp = 2132083744;

        @StringRes
        public static final int stringResTq = 2132083745;

        @StringRes
        public static final int stringResTr = 2132083746;

        @StringRes
        public static final int stringResTs = 2132083747;

        @StringRes
        public static final int stringResTt = 2132083748;

        @StringRes
        public static final int stringResTu = 2132083749;

        @StringRes
        public static final int stringResTv = 2132083750;

        @StringRes
        public static final int stringResTw = 2132083751;

        @StringRes
        public static final int stringResTx = 2132083752;

        @StringRes
        public static final int stringResTy = 2132083753;

        @StringRes
        public static final int stringResTz = 2132083754;

        /**
         * Unlike N through T, U holds a literal. Its value, 2132082709, lies below every numbered
         * field in this class, so it is not part of the Ma to Uf sequence.
         */
        @StringRes
        public static final int stringResU = 2132082709;

        /**
         * UA starts at 2132083807, which is 21 above Uf (2132083786). So for the U group the
         * uppercase run does not follow straight on from the last declared lowercase field. UA
         * through UZ are still consecutive among themselves and end at 2132083832.
         */
        @StringRes
        public static final int stringResUA = 2132083807;

        @StringRes
        public static final int stringResUB = 2132083808;

        @StringRes
        public static final int stringResUC = 2132083809;

        @StringRes
        public static final int stringResUD = 2132083810;

        @StringRes
        public static final int stringResUE = 2132083811;

        @StringRes
        public static final int stringResUF = 2132083812;

        @StringRes
        public static final int stringResUG = 2132083813;

        @StringRes
        public static final int stringResUH = 2132083814;

        @StringRes
        public static final int stringResUI = 2132083815;

        @StringRes
        public static final int stringResUJ = 2132083816;

        @StringRes
        public static final int stringResUK = 2132083817;

        @StringRes
        public static final int stringResUL = 2132083818;

        @StringRes
        public static final int stringResUM = 2132083819;

        @StringRes
        public static final int stringResUN = 2132083820;

        @StringRes
        public static final int stringResUO = 2132083821;

        @StringRes
        public static final int stringResUP = 2132083822;

        @StringRes
        public static final int stringResUQ = 2132083823;

        @StringRes
        public static final int stringResUR = 2132083824;

        @StringRes
        public static final int stringResUS = 2132083825;

        @StringRes
        public static final int stringResUT = 2132083826;

        @StringRes
        public static final int stringResUU = 2132083827;

        @StringRes
        public static final int stringResUV = 2132083828;

        @StringRes
        public static final int stringResUW = 2132083829;

        @StringRes
        public static final int stringResUX = 2132083830;

        @StringRes
        public static final int stringResUY = 2132083831;

        @StringRes
        public static final int stringResUZ = 2132083832;

        /**
         * Ua continues from TZ: 2132083780 + 1 = 2132083781. Only Ua through Uf are declared,
         * ending at 2132083786, so the lowercase run in this group holds six ids rather than 26.
         */
        @StringRes
        public static final int stringResUa = 2132083781;

        @StringRes
        public static final int stringResUb = 2132083782;

        @StringRes
        public static final int stringResUc = 2132083783;

        @StringRes
        public static final int stringResUd = 2132083784;

        @StringRes
        public static final int stringResUe = 2132083785;

        @StringRes
        public static final int stringResUf = 2132083786;
    }

}
