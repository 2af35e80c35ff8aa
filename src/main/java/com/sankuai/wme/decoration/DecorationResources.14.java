package com.sankuai.wme.decoration;

import android.support.annotation.LayoutRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

// Holds the mipmap and resource id constants used by the decoration resources.
public final class DecorationResources {

    /**
     * Each letter after "resourceId" owns a block of 52 consecutive values. The 26 lowercase
     * suffixes a..z take the lower 26 values and the 26 uppercase suffixes A..Z take the next 26.
     * Block E starts 52 above block D, and so on, so the blocks never overlap and no two numeric
     * fields here share a value. A new literal that reuses a value makes two names read the same
     * resource.
     */
    public static final class MipmapIds {
        /**
         * This field and the other R.mipmap references take their values from the generated R
         * class, so they move whenever the resource table is rebuilt. The numeric literals beside
         * them do not move; each one matches a resource only while the build keeps assigning that
         * same number.
         */
        @LayoutRes public static final int bottomSheepClose = R.mipmap.bottom_sheep_close;
        /**
         * An int literal assigned to a static final field is a compile-time constant, so Java
         * copies the value into every class that reads it. A changed value reaches callers only
         * once they are recompiled as well. The uppercase half of block D covers
         * 2131624171..2131624196, so DI, at offset 8 in that half, is 2131624171 + 8 = 2131624179.
         */
        @LayoutRes public static final int resourceIdDI = 2131624179;
        @LayoutRes public static final int resourceIdDJ = 2131624180;
        @LayoutRes public static final int resourceIdDK = 2131624181;
        @LayoutRes public static final int resourceIdDL = 2131624182;
        @LayoutRes public static final int resourceIdDM = 2131624183;
        @LayoutRes public static final int resourceIdDN = 2131624184;
        @LayoutRes public static final int resourceIdDO = 2131624185;
        @LayoutRes public static final int resourceIdDP = 2131624186;
        @LayoutRes public static final int resourceIdDQ = 2131624187;
        @LayoutRes public static final int resourceIdDR = 2131624188;
        @LayoutRes public static final int resourceIdDS = 2131624189;
        @LayoutRes public static final int resourceIdDT = 2131624190;
        @LayoutRes public static final int resourceIdDU = 2131624191;
        @LayoutRes public static final int resourceIdDV = 2131624192;
        @LayoutRes public static final int resourceIdDW = 2131624193;
        @LayoutRes public static final int resourceIdDX = 2131624194;
        @LayoutRes public static final int resourceIdDY = 2131624195;
        @LayoutRes public static final int resourceIdDZ = 2131624196;
        /**
         * Lowercase half of block D: Da = 2131624145 through Dz = 2131624170, one value per
         * letter. These are numerically below the uppercase entries declared above them. Sort by
         * value, not by position, when checking a block for gaps or clashes.
         */
        @LayoutRes public static final int resourceIdDa = 2131624145;
        @LayoutRes public static final int resourceIdDb = 2131624146;
        @LayoutRes public static final int resourceIdDc = 2131624147;
        @LayoutRes public static final int resourceIdDd = 2131624148;
        @LayoutRes public static final int resourceIdDe = 2131624149;
        @LayoutRes public static final int resourceIdDf = 2131624150;
        @LayoutRes public static final int resourceIdDg = 2131624151;
        @LayoutRes public static final int resourceIdDh = 2131624152;
        @LayoutRes public static final int resourceIdDi = 2131624153;
        @LayoutRes public static final int resourceIdDj = 2131624154;
        @LayoutRes public static final int resourceIdDk = 2131624155;
        @LayoutRes public static final int resourceIdDl = 2131624156;
        @LayoutRes public static final int resourceIdDm = 2131624157;
        @LayoutRes public static final int resourceIdDn = 2131624158;
        @LayoutRes public static final int resourceIdDo = 2131624159;
        @LayoutRes public static final int resourceIdDp = 2131624160;
        @LayoutRes public static final int resourceIdDq = 2131624161;
        @LayoutRes public static final int resourceIdDr = 2131624162;
        @LayoutRes public static final int resourceIdDs = 2131624163;
        @LayoutRes public static final int resourceIdDt = 2131624164;
        @LayoutRes public static final int resourceIdDu = 2131624165;
        @LayoutRes public static final int resourceIdDv = 2131624166;
        @LayoutRes public static final int resourceIdDw = 2131624167;
        @LayoutRes public static final int resourceIdDx = 2131624168;
        @LayoutRes public static final int resourceIdDy = 2131624169;
        @LayoutRes public static final int resourceIdDz = 2131624170;
        /**
         * Declared between blocks D and E, but its value comes from R and need not fall between
         * 2131624170 and 2131624197. Position in this list says nothing about the number of an R
         * reference.
         */
        @LayoutRes public static final int btnExitNormal = R.mipmap.btn_exit_normal;
        /**
         * Block E is block D shifted by 52: EA = 2131624171 + 52 = 2131624223, and EZ = 2131624223
         * + 25 = 2131624248.
         */
        @LayoutRes public static final int resourceIdEA = 2131624223;
        @LayoutRes public static final int resourceIdEB = 2131624224;
        @LayoutRes public static final int resourceIdEC = 2131624225;
        @LayoutRes public static final int resourceIdED = 2131624226;
        @LayoutRes public static final int resourceIdEE = 2131624227;
        @LayoutRes public static final int resourceIdEF = 2131624228;
        @LayoutRes public static final int resourceIdEG = 2131624229;
        @LayoutRes public static final int resourceIdEH = 2131624230;
        @LayoutRes public static final int resourceIdEI = 2131624231;
        @LayoutRes public static final int resourceIdEJ = 2131624232;
        @LayoutRes public static final int resourceIdEK = 2131624233;
        @LayoutRes public static final int resourceIdEL = 2131624234;
        @LayoutRes public static final int resourceIdEM = 2131624235;
        @LayoutRes public static final int resourceIdEN = 2131624236;
        @LayoutRes public static final int resourceIdEO = 2131624237;
        @LayoutRes public static final int resourceIdEP = 2131624238;
        @LayoutRes public static final int resourceIdEQ = 2131624239;
        @LayoutRes public static final int resourceIdER = 2131624240;
        @LayoutRes public static final int resourceIdES = 2131624241;
        @LayoutRes public static final int resourceIdET = 2131624242;
        @LayoutRes public static final int resourceIdEU = 2131624243;
        @LayoutRes public static final int resourceIdEV = 2131624244;
        @LayoutRes public static final int resourceIdEW = 2131624245;
        @LayoutRes public static final int resourceIdEX = 2131624246;
        @LayoutRes public static final int resourceIdEY = 2131624247;
        @LayoutRes public static final int resourceIdEZ = 2131624248;
        /**
         * Lowercase E starts one above DZ: 2131624196 + 1 = 2131624197 (Ea). Blocks D and E
         * therefore form one unbroken run of 104 values.
         */
        @LayoutRes public static final int resourceIdEa = 2131624197;
        @LayoutRes public static final int resourceIdEb = 2131624198;
        @LayoutRes public static final int resourceIdEc = 2131624199;
        @LayoutRes public static final int resourceIdEd = 2131624200;
        @LayoutRes public static final int resourceIdEe = 2131624201;
        @LayoutRes public static final int resourceIdEf = 2131624202;
        @LayoutRes public static final int resourceIdEg = 2131624203;
        @LayoutRes public static final int resourceIdEh = 2131624204;
        @LayoutRes public static final int resourceIdEi = 2131624205;
        @LayoutRes public static final int resourceIdEj = 2131624206;
        @LayoutRes public static final int resourceIdEk = 2131624207;
        @LayoutRes public static final int resourceIdEl = 2131624208;
        @LayoutRes public static final int resourceIdEm = 2131624209;
        @LayoutRes public static final int resourceIdEn = 2131624210;
        @LayoutRes public static final int resourceIdEo = 2131624211;
        @LayoutRes public static final int resourceIdEp = 2131624212;
        @LayoutRes public static final int resourceIdEq = 2131624213;
        @LayoutRes public static final int resourceIdEr = 2131624214;
        @LayoutRes public static final int resourceIdEs = 2131624215;
        @LayoutRes public static final int resourceIdEt = 2131624216;
        @LayoutRes public static final int resourceIdEu = 2131624217;
        @LayoutRes public static final int resourceIdEv = 2131624218;
        @LayoutRes public static final int resourceIdEw = 2131624219;
        @LayoutRes public static final int resourceIdEx = 2131624220;
        @LayoutRes public static final int resourceIdEy = 2131624221;
        @LayoutRes public static final int resourceIdEz = 2131624222;
        @LayoutRes public static final int btnInput = R.mipmap.btn_input;
        /**
         * Block F: FA = 2131624223 + 52 = 2131624275 through FZ = 2131624300. Its lowercase half
         * Fa..Fz is 2131624249..2131624274, which starts one above EZ.
         */
        @LayoutRes public static final int resourceIdFA = 2131624275;
        @LayoutRes public static final int resourceIdFB = 2131624276;
        @LayoutRes public static final int resourceIdFC = 2131624277;
        @LayoutRes public static final int resourceIdFD = 2131624278;
        @LayoutRes public static final int resourceIdFE = 2131624279;
        @LayoutRes public static final int resourceIdFF = 2131624280;
        @LayoutRes public static final int resourceIdFG = 2131624281;
        @LayoutRes public static final int resourceIdFH = 2131624282;
        @LayoutRes public static final int resourceIdFI = 2131624283;
        @LayoutRes public static final int resourceIdFJ = 2131624284;
        @LayoutRes public static final int resourceIdFK = 2131624285;
        @LayoutRes public static final int resourceIdFL = 2131624286;
        @LayoutRes public static final int resourceIdFM = 2131624287;
        @LayoutRes public static final int resourceIdFN = 2131624288;
        @LayoutRes public static final int resourceIdFO = 2131624289;
        @LayoutRes public static final int resourceIdFP = 2131624290;
        @LayoutRes public static final int resourceIdFQ = 2131624291;
        @LayoutRes public static final int resourceIdFR = 2131624292;
        @LayoutRes public static final int resourceIdFS = 2131624293;
        @LayoutRes public static final int resourceIdFT = 2131624294;
        @LayoutRes public static final int resourceIdFU = 2131624295;
        @LayoutRes public static final int resourceIdFV = 2131624296;
        @LayoutRes public static final int resourceIdFW = 2131624297;
        @LayoutRes public static final int resourceIdFX = 2131624298;
        @LayoutRes public static final int resourceIdFY = 2131624299;
        @LayoutRes public static final int resourceIdFZ = 2131624300;
        @LayoutRes public static final int resourceIdFa = 2131624249;
        @LayoutRes public static final int resourceIdFb = 2131624250;
        @LayoutRes public static final int resourceIdFc = 2131624251;
        @LayoutRes public static final int resourceIdFd = 2131624252;
        @LayoutRes public static final int resourceIdFe = 2131624253;
        @LayoutRes public static final int resourceIdFf = 2131624254;
        @LayoutRes public static final int resourceIdFg = 2131624255;
        @LayoutRes public static final int resourceIdFh = 2131624256;
        @LayoutRes public static final int resourceIdFi = 2131624257;
        @LayoutRes public static final int resourceIdFj = 2131624258;
        @LayoutRes public static final int resourceIdFk = 2131624259;
        @LayoutRes public static final int resourceIdFl = 2131624260;
        @LayoutRes public static final int resourceIdFm = 2131624261;
        @LayoutRes public static final int resourceIdFn = 2131624262;
        @LayoutRes public static final int resourceIdFo = 2131624263;
        @LayoutRes public static final int resourceIdFp = 2131624264;
        @LayoutRes public static final int resourceIdFq = 2131624265;
        @LayoutRes public static final int resourceIdFr = 2131624266;
        @LayoutRes public static final int resourceIdFs = 2131624267;
        @LayoutRes public static final int resourceIdFt = 2131624268;
        @LayoutRes public static final int resourceIdFu = 2131624269;
        @LayoutRes public static final int resourceIdFv = 2131624270;
        @LayoutRes public static final int resourceIdFw = 2131624271;
        @LayoutRes public static final int resourceIdFx = 2131624272;
        @LayoutRes public static final int resourceIdFy = 2131624273;
        @LayoutRes public static final int resourceIdFz = 2131624274;
        @LayoutRes public static final int btnMorePress = R.mipmap.btn_more_press;
        /**
         * Block G: GA = 2131624327 through GZ = 2131624352, with lowercase Ga..Gz on
         * 2131624301..2131624326.
         */
        @LayoutRes public static final int resourceIdGA = 2131624327;
        @LayoutRes public static final int resourceIdGB = 2131624328;
        @LayoutRes public static final int resourceIdGC = 2131624329;
        @LayoutRes public static final int resourceIdGD = 2131624330;
        @LayoutRes public static final int resourceIdGE = 2131624331;
        @LayoutRes public static final int resourceIdGF = 2131624332;
        @LayoutRes public static final int resourceIdGG = 2131624333;
        @LayoutRes public static final int resourceIdGH = 2131624334;
        @LayoutRes public static final int resourceIdGI = 2131624335;
        @LayoutRes public static final int resourceIdGJ = 2131624336;
        @LayoutRes public static final int resourceIdGK = 2131624337;
        @LayoutRes public static final int resourceIdGL = 2131624338;
        @LayoutRes public static final int resourceIdGM = 2131624339;
        @LayoutRes public static final int resourceIdGN = 2131624340;
        @LayoutRes public static final int resourceIdGO = 2131624341;
        @LayoutRes public static final int resourceIdGP = 2131624342;
        @LayoutRes public static final int resourceIdGQ = 2131624343;
        @LayoutRes public static final int resourceIdGR = 2131624344;
        @LayoutRes public static final int resourceIdGS = 2131624345;
        @LayoutRes public static final int resourceIdGT = 2131624346;
        @LayoutRes public static final int resourceIdGU = 2131624347;
        @LayoutRes public static final int resourceIdGV = 2131624348;
        @LayoutRes public static final int resourceIdGW = 2131624349;
        @LayoutRes public static final int resourceIdGX = 2131624350;
        @LayoutRes public static final int resourceIdGY = 2131624351;
        @LayoutRes public static final int resourceIdGZ = 2131624352;
        @LayoutRes public static final int resourceIdGa = 2131624301;
        @LayoutRes public static final int resourceIdGb = 2131624302;
        @LayoutRes public static final int resourceIdGc = 2131624303;
        @LayoutRes public static final int resourceIdGd = 2131624304;
        @LayoutRes public static final int resourceIdGe = 2131624305;
        @LayoutRes public static final int resourceIdGf = 2131624306;
        @LayoutRes public static final int resourceIdGg = 2131624307;
        @LayoutRes public static final int resourceIdGh = 2131624308;
        @LayoutRes public static final int resourceIdGi = 2131624309;
        @LayoutRes public static final int resourceIdGj = 2131624310;
        @LayoutRes public static final int resourceIdGk = 2131624311;
        @LayoutRes public static final int resourceIdGl = 2131624312;
        @LayoutRes public static final int resourceIdGm = 2131624313;
        @LayoutRes public static final int resourceIdGn = 2131624314;
        @LayoutRes public static final int resourceIdGo = 2131624315;
        @LayoutRes public static final int resourceIdGp = 2131624316;
        @LayoutRes public static final int resourceIdGq = 2131624317;
        @LayoutRes public static final int resourceIdGr = 2131624318;
        @LayoutRes public static final int resourceIdGs = 2131624319;
        @LayoutRes public static final int resourceIdGt = 2131624320;
        @LayoutRes public static final int resourceIdGu = 2131624321;
        @LayoutRes public static final int resourceIdGv = 2131624322;
        @LayoutRes public static final int resourceIdGw = 2131624323;
        @LayoutRes public static final int resourceIdGx = 2131624324;
        @LayoutRes public static final int resourceIdGy = 2131624325;
        @LayoutRes public static final int resourceIdGz = 2131624326;
        @LayoutRes public static final int ccIcon = R.mipmap.cc_icon;
        /**
         * Block H: HA = 2131624379 through HZ = 2131624404, with lowercase Ha..Hz on
         * 2131624353..2131624378.
         */
        @LayoutRes public static final int resourceIdHA = 2131624379;
        @LayoutRes public static final int resourceIdHB = 2131624380;
        @LayoutRes public static final int resourceIdHC = 2131624381;
        @LayoutRes public static final int resourceIdHD = 2131624382;
        @LayoutRes public static final int resourceIdHE = 2131624383;
        @LayoutRes public static final int resourceIdHF = 2131624384;
        @LayoutRes public static final int resourceIdHG = 2131624385;
        @LayoutRes public static final int resourceIdHH = 2131624386;
        @LayoutRes public static final int resourceIdHI = 2131624387;
        @LayoutRes public static final int resourceIdHJ = 2131624388;
        @LayoutRes public static final int resourceIdHK = 2131624389;
        @LayoutRes public static final int resourceIdHL = 2131624390;
        @LayoutRes public static final int resourceIdHM = 2131624391;
        @LayoutRes public static final int resourceIdHN = 2131624392;
        @LayoutRes public static final int resourceIdHO = 2131624393;
        @LayoutRes public static final int resourceIdHP = 2131624394;
        @LayoutRes public static final int resourceIdHQ = 2131624395;
        @LayoutRes public static final int resourceIdHR = 2131624396;
        @LayoutRes public static final int resourceIdHS = 2131624397;
        @LayoutRes public static final int resourceIdHT = 2131624398;
        @LayoutRes public static final int resourceIdHU = 2131624399;
        @LayoutRes public static final int resourceIdHV = 2131624400;
        @LayoutRes public static final int resourceIdHW = 2131624401;
        @LayoutRes public static final int resourceIdHX = 2131624402;
        @LayoutRes public static final int resourceIdHY = 2131624403;
        @LayoutRes public static final int resourceIdHZ = 2131624404;
        @LayoutRes public static final int resourceIdHa = 2131624353;
        @LayoutRes public static final int resourceIdHb = 2131624354;
        @LayoutRes public static final int resourceIdHc = 2131624355;
        @LayoutRes public static final int resourceIdHd = 2131624356;
        @LayoutRes public static final int resourceIdHe = 2131624357;
        @LayoutRes public static final int resourceIdHf = 2131624358;
        @LayoutRes public static final int resourceIdHg = 2131624359;
        @LayoutRes public static final int resourceIdHh = 2131624360;
        @LayoutRes public static final int resourceIdHi = 2131624361;
        @LayoutRes public static final int resourceIdHj = 2131624362;
        @LayoutRes public static final int resourceIdHk = 2131624363;
        @LayoutRes public static final int resourceIdHl = 2131624364;
        @LayoutRes public static final int resourceIdHm = 2131624365;
        @LayoutRes public static final int resourceIdHn = 2131624366;
        @LayoutRes public static final int resourceIdHo = 2131624367;
        @LayoutRes public static final int resourceIdHp = 2131624368;
        @LayoutRes public static final int resourceIdHq = 2131624369;
        @LayoutRes public static final int resourceIdHr = 2131624370;
        @LayoutRes public static final int resourceIdHs = 2131624371;
        @LayoutRes public static final int resourceIdHt = 2131624372;
        @LayoutRes public static final int resourceIdHu = 2131624373;
        @LayoutRes public static final int resourceIdHv = 2131624374;
        @LayoutRes public static final int resourceIdHw = 2131624375;
        @LayoutRes public static final int resourceIdHx = 2131624376;
        @LayoutRes public static final int resourceIdHy = 2131624377;
        @LayoutRes public static final int resourceIdHz = 2131624378;
        @LayoutRes public static final int closeBottomSheet = R.mipmap.close_bottom_sheet;
        /**
         * Block I: IA = 2131624431 through IZ = 2131624456, with lowercase Ia..Iz on
         * 2131624405..2131624430.
         */
        @LayoutRes public static final int resourceIdIA = 2131624431;
        @LayoutRes public static final int resourceIdIB = 2131624432;
        @LayoutRes public static final int resourceIdIC = 2131624433;
        @LayoutRes public static final int resourceIdID = 2131624434;
        @LayoutRes public static final int resourceIdIE = 2131624435;
        @LayoutRes public static final int resourceIdIF = 2131624436;
        @LayoutRes public static final int resourceIdIG = 2131624437;
        @LayoutRes public static final int resourceIdIH = 2131624438;
        @LayoutRes public static final int resourceIdII = 2131624439;
        @LayoutRes public static final int resourceIdIJ = 2131624440;
        @LayoutRes public static final int resourceIdIK = 2131624441;
        @LayoutRes public static final int resourceIdIL = 2131624442;
        @LayoutRes public static final int resourceIdIM = 2131624443;
        @LayoutRes public static final int resourceIdIN = 2131624444;
        @LayoutRes public static final int resourceIdIO = 2131624445;
        @LayoutRes public static final int resourceIdIP = 2131624446;
        @LayoutRes public static final int resourceIdIQ = 2131624447;
        @LayoutRes public static final int resourceIdIR = 2131624448;
        @LayoutRes public static final int resourceIdIS = 2131624449;
        @LayoutRes public static final int resourceIdIT = 2131624450;
        @LayoutRes public static final int resourceIdIU = 2131624451;
        @LayoutRes public static final int resourceIdIV = 2131624452;
        @LayoutRes public static final int resourceIdIW = 2131624453;
        @LayoutRes public static final int resourceIdIX = 2131624454;
        @LayoutRes public static final int resourceIdIY = 2131624455;
        @LayoutRes public static final int resourceIdIZ = 2131624456;
        @LayoutRes public static final int resourceIdIa = 2131624405;
        @LayoutRes public static final int resourceIdIb = 2131624406;
        @LayoutRes public static final int resourceIdIc = 2131624407;
        @LayoutRes public static final int resourceIdId = 2131624408;
        @LayoutRes public static final int resourceIdIe = 2131624409;
        @LayoutRes public static final int resourceIdIf = 2131624410;
        @LayoutRes public static final int resourceIdIg = 2131624411;
        @LayoutRes public static final int resourceIdIh = 2131624412;
        @LayoutRes public static final int resourceIdIi = 2131624413;
        @LayoutRes public static final int resourceIdIj = 2131624414;
        @LayoutRes public static final int resourceIdIk = 2131624415;
        @LayoutRes public static final int resourceIdIl = 2131624416;
        @LayoutRes public static final int resourceIdIm = 2131624417;
        @LayoutRes public static final int resourceIdIn = 2131624418;
        @LayoutRes public static final int resourceIdIo = 2131624419;
        @LayoutRes public static final int resourceIdIp = 2131624420;
        @LayoutRes public static final int resourceIdIq = 2131624421;
        @LayoutRes public static final int resourceIdIr = 2131624422;
        @LayoutRes public static final int resourceIdIs = 2131624423;
        @LayoutRes public static final int resourceIdIt = 2131624424;
        @LayoutRes public static final int resourceIdIu = 2131624425;
        @LayoutRes public static final int resourceIdIv = 2131624426;
        @LayoutRes public static final int resourceIdIw = 2131624427;
        @LayoutRes public static final int resourceIdIx = 2131624428;
        @LayoutRes public static final int resourceIdIy = 2131624429;
        @LayoutRes public static final int resourceIdIz = 2131624430;
        @LayoutRes public static final int defaultAvatar = R.mipmap.default_avatar;
        /**
         * Block J: JA = 2131624483 through JZ = 2131624508, with lowercase Ja..Jz on
         * 2131624457..2131624482.
         */
        @LayoutRes public static final int resourceIdJA = 2131624483;
        @LayoutRes public static final int resourceIdJB = 2131624484;
        @LayoutRes public static final int resourceIdJC = 2131624485;
        @LayoutRes public static final int resourceIdJD = 2131624486;
        @LayoutRes public static final int resourceIdJE = 2131624487;
        @LayoutRes public static final int resourceIdJF = 2131624488;
        @LayoutRes public static final int resourceIdJG = 2131624489;
        @LayoutRes public static final int resourceIdJH = 2131624490;
        @LayoutRes public static final int resourceIdJI = 2131624491;
        @LayoutRes public static final int resourceIdJJ = 2131624492;
        @LayoutRes public static final int resourceIdJK = 2131624493;
        @LayoutRes public static final int resourceIdJL = 2131624494;
        @LayoutRes public static final int resourceIdJM = 2131624495;
        @LayoutRes public static final int resourceIdJN = 2131624496;
        @LayoutRes public static final int resourceIdJO = 2131624497;
        @LayoutRes public static final int resourceIdJP = 2131624498;
        @LayoutRes public static final int resourceIdJQ = 2131624499;
        @LayoutRes public static final int resourceIdJR = 2131624500;
        @LayoutRes public static final int resourceIdJS = 2131624501;
        @LayoutRes public static final int resourceIdJT = 2131624502;
        @LayoutRes public static final int resourceIdJU = 2131624503;
        @LayoutRes public static final int resourceIdJV = 2131624504;
        @LayoutRes public static final int resourceIdJW = 2131624505;
        @LayoutRes public static final int resourceIdJX = 2131624506;
        @LayoutRes public static final int resourceIdJY = 2131624507;
        @LayoutRes public static final int resourceIdJZ = 2131624508;
        @LayoutRes public static final int resourceIdJa = 2131624457;
        @LayoutRes public static final int resourceIdJb = 2131624458;
        @LayoutRes public static final int resourceIdJc = 2131624459;
        @LayoutRes public static final int resourceIdJd = 2131624460;
        @LayoutRes public static final int resourceIdJe = 2131624461;
        @LayoutRes public static final int resourceIdJf = 2131624462;
        @LayoutRes public static final int resourceIdJg = 2131624463;
        @LayoutRes public static final int resourceIdJh = 2131624464;
        @LayoutRes public static final int resourceIdJi = 2131624465;
        @LayoutRes public static final int resourceIdJj = 2131624466;
        @LayoutRes public static final int resourceIdJk = 2131624467;
        @LayoutRes public static final int resourceIdJl = 2131624468;
        @LayoutRes public static final int resourceIdJm = 2131624469;
        @LayoutRes public static final int resourceIdJn = 2131624470;
        @LayoutRes public static final int resourceIdJo = 2131624471;
        @LayoutRes public static final int resourceIdJp = 2131624472;
        @LayoutRes public static final int resourceIdJq = 2131624473;
        @LayoutRes public static final int resourceIdJr = 2131624474;
        @LayoutRes public static final int resourceIdJs = 2131624475;
        @LayoutRes public static final int resourceIdJt = 2131624476;
        @LayoutRes public static final int resourceIdJu = 2131624477;
        @LayoutRes public static final int resourceIdJv = 2131624478;
        @LayoutRes public static final int resourceIdJw = 2131624479;
        @LayoutRes public static final int resourceIdJx = 2131624480;
        @LayoutRes public static final int resourceIdJy = 2131624481;
        @LayoutRes public static final int resourceIdJz = 2131624482;
        @LayoutRes public static final int defaultIcon = R.mipmap.default_icon;
        /**
         * Block K keeps the same step: KA = 2131624483 + 52 = 2131624535, so KJ at offset 9 is
         * 2131624544. By the same pattern, the 26 values 2131624509..2131624534 between JZ and KA
         * are the lowercase slots of block K. Giving one of them to an unrelated name would alias
         * it with that slot.
         */
        @LayoutRes public static final int resourceIdKA = 2131624535;
        @LayoutRes public static final int resourceIdKB = 2131624536;
        @LayoutRes public static final int resourceIdKC = 2131624537;
        @LayoutRes public static final int resourceIdKD = 2131624538;
        @LayoutRes public static final int resourceIdKE = 2131624539;
        @LayoutRes public static final int resourceIdKF = 2131624540;
        @LayoutRes public static final int resourceIdKG = 2131624541;
        @LayoutRes public static final int resourceIdKH = 2131624542;
        @LayoutRes public static final int resourceIdKI = 2131624543;
        @LayoutRes public static final int resourceIdKJ = 2131624544;
    }
}
