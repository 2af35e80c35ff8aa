package com.sankuai.wme.wmproduct;
import android.support.annotation.PluralsRes;
import android.support.annotation.StringRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds resource ids as int constants grouped by resource type. Each field here that is set from a
 * literal is a compile-time constant, so javac copies its value into every class that reads it.
 * After a value changes, every caller has to be recompiled or it keeps using the old number.
 */
public final class ResourceIds {

    public static final class StringIds {
        /**
         * These two names spell out their own value. A change to either value needs a matching
         * rename, or the name will read as a different id than the one the field holds.
         */
        @StringRes
        public static final int stringRes2132017157 = 2132017157;
        @StringRes
        public static final int stringRes2132017165 = 2132017165;
        /**
         * From here through stringZ, the seven single-letter suffixes T to Z map to seven
         * consecutive ids, 2132017172 to 2132017178, one step per letter.
         */
        @StringRes
        public static final int stringT = 2132017172;
        @StringRes
        public static final int stringU = 2132017173;
        @StringRes
        public static final int stringV = 2132017174;
        @StringRes
        public static final int stringW = 2132017175;
        @StringRes
        public static final int stringX = 2132017176;
        @StringRes
        public static final int stringY = 2132017177;
        @StringRes
        public static final int stringZ = 2132017178;
        /**
         * The two-letter names follow a fixed order: the second letter runs a to z and then A to
         * Z, and each step adds one to the id. For example, stringSa is 2132018141 and stringSz,
         * 25 steps later, is 2132018166.
         */
        @StringRes
        public static final int stringSa = 2132018141;
        @StringRes
        public static final int stringSb = 2132018142;
        @StringRes
        public static final int stringSc = 2132018143;
        @StringRes
        public static final int stringSd = 2132018144;
        @StringRes
        public static final int stringSe = 2132018145;
        @StringRes
        public static final int stringSf = 2132018146;
        @StringRes
        public static final int stringSg = 2132018147;
        @StringRes
        public static final int stringSh = 2132018148;
        @StringRes
        public static final int stringSi = 2132018149;
        @StringRes
        public static final int stringSj = 2132018150;
        @StringRes
        public static final int stringSk = 2132018151;
        @StringRes
        public static final int stringSl = 2132018152;
        @StringRes
        public static final int stringSm = 2132018153;
        @StringRes
        public static final int stringSn = 2132018154;
        @StringRes
        public static final int stringSo = 2132018155;
        @StringRes
        public static final int stringSp = 2132018156;
        @StringRes
        public static final int stringSq = 2132018157;
        @StringRes
        public static final int stringSr = 2132018158;
        @StringRes
        public static final int stringSs = 2132018159;
        @StringRes
        public static final int stringSt = 2132018160;
        @StringRes
        public static final int stringSu = 2132018161;
        @StringRes
        public static final int stringSv = 2132018162;
        @StringRes
        public static final int stringSw = 2132018163;
        @StringRes
        public static final int stringSx = 2132018164;
        @StringRes
        public static final int stringSy = 2132018165;
        @StringRes
        public static final int stringSz = 2132018166;
        /**
         * The run jumps here from 2132018166 to 2132018188. No constant in this class holds the 21
         * ids in between. Twenty-one is also the number of second letters, A to U, that would come
         * between stringSz and stringSV in the naming order. A constant added in that range would
         * take the id its position implies under that order.
         */
        @StringRes
        public static final int stringSV = 2132018188;
        @StringRes
        public static final int stringSW = 2132018189;
        @StringRes
        public static final int stringSX = 2132018190;
        @StringRes
        public static final int stringSY = 2132018191;
        @StringRes
        public static final int stringSZ = 2132018192;
        /**
         * From stringTa to stringZZ the sequence has no gaps. Seven leading letters, T to Z, each
         * carry 52 names, for 364 ids in all, so stringZZ is 2132018193 + 363 = 2132018556. Every
         * value is written out, so removing one name leaves a hole in the sequence rather than
         * shifting the ids after it.
         */
        @StringRes
        public static final int stringTa = 2132018193;
        @StringRes
        public static final int stringTb = 2132018194;
        @StringRes
        public static final int stringTc = 2132018195;
        @StringRes
        public static final int stringTd = 2132018196;
        @StringRes
        public static final int stringTe = 2132018197;
        @StringRes
        public static final int stringTf = 2132018198;
        @StringRes
        public static final int stringTg = 2132018199;
        @StringRes
        public static final int stringTh = 2132018200;
        @StringRes
        public static final int stringTi = 2132018201;
        @StringRes
        public static final int stringTj = 2132018202;
        @StringRes
        public static final int stringTk = 2132018203;
        @StringRes
        public static final int stringTl = 2132018204;
        @StringRes
        public static final int stringTm = 2132018205;
        @StringRes
        public static final int stringTn = 2132018206;
        @StringRes
        public static final int stringTo = 2132018207;
        @StringRes
        public static final int stringTp = 2132018208;
        @StringRes
        public static final int stringTq = 2132018209;
        @StringRes
        public static final int stringTr = 2132018210;
        @StringRes
        public static final int stringTs = 2132018211;
        @StringRes
        public static final int stringTt = 2132018212;
        @StringRes
        public static final int stringTu = 2132018213;
        @StringRes
        public static final int stringTv = 2132018214;
        @StringRes
        public static final int stringTw = 2132018215;
        @StringRes
        public static final int stringTx = 2132018216;
        @StringRes
        public static final int stringTy = 2132018217;
        @StringRes
        public static final int stringTz = 2132018218;
        @StringRes
        public static final int stringTA = 2132018219;
        @StringRes
        public static final int stringTB = 2132018220;
        @StringRes
        public static final int stringTC = 2132018221;
        @StringRes
        public static final int stringTD = 2132018222;
        @StringRes
        public static final int stringTE = 2132018223;
        @StringRes
        public static final int stringTF = 2132018224;
        @StringRes
        public static final int stringTG = 2132018225;
        @StringRes
        public static final int stringTH = 2132018226;
        @StringRes
        public static final int stringTI = 2132018227;
        @StringRes
        public static final int stringTJ = 2132018228;
        @StringRes
        public static final int stringTK = 2132018229;
        @StringRes
        public static final int stringTL = 2132018230;
        @StringRes
        public static final int stringTM = 2132018231;
        @StringRes
        public static final int stringTN = 2132018232;
        @StringRes
        public static final int stringTO = 2132018233;
        @StringRes
        public static final int stringTP = 2132018234;
        @StringRes
        public static final int stringTQ = 2132018235;
        @StringRes
        public static final int stringTR = 2132018236;
        @StringRes
        public static final int stringTS = 2132018237;
        @StringRes
        public static final int stringTT = 2132018238;
        @StringRes
        public static final int stringTU = 2132018239;
        @StringRes
        public static final int stringTV = 2132018240;
        @StringRes
        public static final int stringTW = 2132018241;
        @StringRes
        public static final int stringTX = 2132018242;
        @StringRes
        public static final int stringTY = 2132018243;
        @StringRes
        public static final int stringTZ = 2132018244;
        /**
         * Each new leading letter starts a new block of 52 ids. stringUa is stringTa plus 52:
         * 2132018193 + 52 = 2132018245, one more than stringTZ.
         */
        @StringRes
        public static final int stringUa = 2132018245;
        @StringRes
        public static final int stringUb = 2132018246;
        @StringRes
        public static final int stringUc = 2132018247;
        @StringRes
        public static final int stringUd = 2132018248;
        @StringRes
        public static final int stringUe = 2132018249;
        @StringRes
        public static final int stringUf = 2132018250;
        @StringRes
        public static final int stringUg = 2132018251;
        @StringRes
        public static final int stringUh = 2132018252;
        @StringRes
        public static final int stringUi = 2132018253;
        @StringRes
        public static final int stringUj = 2132018254;
        @StringRes
        public static final int stringUk = 2132018255;
        @StringRes
        public static final int stringUl = 2132018256;
        @StringRes
        public static final int stringUm = 2132018257;
        @StringRes
        public static final int stringUn = 2132018258;
        @StringRes
        public static final int stringUo = 2132018259;
        @StringRes
        public static final int stringUp = 2132018260;
        @StringRes
        public static final int stringUq = 2132018261;
        @StringRes
        public static final int stringUr = 2132018262;
        @StringRes
        public static final int stringUs = 2132018263;
        @StringRes
        public static final int stringUt = 2132018264;
        @StringRes
        public static final int stringUu = 2132018265;
        @StringRes
        public static final int stringUv = 2132018266;
        @StringRes
        public static final int stringUw = 2132018267;
        @StringRes
        public static final int stringUx = 2132018268;
        @StringRes
        public static final int stringUy = 2132018269;
        @StringRes
        public static final int stringUz = 2132018270;
        @StringRes
        public static final int stringUA = 2132018271;
        @StringRes
        public static final int stringUB = 2132018272;
        @StringRes
        public static final int stringUC = 2132018273;
        @StringRes
        public static final int stringUD = 2132018274;
        @StringRes
        public static final int stringUE = 2132018275;
        @StringRes
        public static final int stringUF = 2132018276;
        @StringRes
        public static final int stringUG = 2132018277;
        @StringRes
        public static final int stringUH = 2132018278;
        @StringRes
        public static final int stringUI = 2132018279;
        @StringRes
        public static final int stringUJ = 2132018280;
        @StringRes
        public static final int stringUK = 2132018281;
        @StringRes
        public static final int stringUL = 2132018282;
        @StringRes
        public static final int stringUM = 2132018283;
        @StringRes
        public static final int stringUN = 2132018284;
        @StringRes
        public static final int stringUO = 2132018285;
        @StringRes
        public static final int stringUP = 2132018286;
        @StringRes
        public static final int stringUQ = 2132018287;
        @StringRes
        public static final int stringUR = 2132018288;
        @StringRes
        public static final int stringUS = 2132018289;
        @StringRes
        public static final int stringUT = 2132018290;
        @StringRes
        public static final int stringUU = 2132018291;
        @StringRes
        public static final int stringUV = 2132018292;
        @StringRes
        public static final int stringUW = 2132018293;
        @StringRes
        public static final int stringUX = 2132018294;
        @StringRes
        public static final int stringUY = 2132018295;
        @StringRes
        public static final int stringUZ = 2132018296;
        @StringRes
        public static final int stringVa = 2132018297;
        @StringRes
        public static final int stringVb = 2132018298;
        @StringRes
        public static final int stringVc = 2132018299;
        @StringRes
        public static final int stringVd = 2132018300;
        @StringRes
        public static final int stringVe = 2132018301;
        @StringRes
        public static final int stringVf = 2132018302;
        @StringRes
        public static final int stringVg = 2132018303;
        @StringRes
        public static final int stringVh = 2132018304;
        @StringRes
        public static final int stringVi = 2132018305;
        @StringRes
        public static final int stringVj = 2132018306;
        @StringRes
        public static final int stringVk = 2132018307;
        @StringRes
        public static final int stringVl = 2132018308;
        @StringRes
        public static final int stringVm = 2132018309;
        @StringRes
        public static final int stringVn = 2132018310;
        @StringRes
        public static final int stringVo = 2132018311;
        @StringRes
        public static final int stringVp = 2132018312;
        @StringRes
        public static final int stringVq = 2132018313;
        @StringRes
        public static final int stringVr = 2132018314;
        @StringRes
        public static final int stringVs = 2132018315;
        @StringRes
        public static final int stringVt = 2132018316;
        @StringRes
        public static final int stringVu = 2132018317;
        @StringRes
        public static final int stringVv = 2132018318;
        @StringRes
        public static final int stringVw = 2132018319;
        @StringRes
        public static final int stringVx = 2132018320;
        @StringRes
        public static final int stringVy = 2132018321;
        @StringRes
        public static final int stringVz = 2132018322;
        @StringRes
        public static final int stringVA = 2132018323;
        @StringRes
        public static final int stringVB = 2132018324;
        @StringRes
        public static final int stringVC = 2132018325;
        @StringRes
        public static final int stringVD = 2132018326;
        @StringRes
        public static final int stringVE = 2132018327;
        @StringRes
        public static final int stringVF = 2132018328;
        @StringRes
        public static final int stringVG = 2132018329;
        @StringRes
        public static final int stringVH = 2132018330;
        @StringRes
        public static final int stringVI = 2132018331;
        @StringRes
        public static final int stringVJ = 2132018332;
        @StringRes
        public static final int stringVK = 2132018333;
        @StringRes
        public static final int stringVL = 2132018334;
        @StringRes
        public static final int stringVM = 2132018335;
        @StringRes
        public static final int stringVN = 2132018336;
        @StringRes
        public static final int stringVO = 2132018337;
        @StringRes
        public static final int stringVP = 2132018338;
        @StringRes
        public static final int stringVQ = 2132018339;
        @StringRes
        public static final int stringVR = 2132018340;
        @StringRes
        public static final int stringVS = 2132018341;
        @StringRes
        public static final int stringVT = 2132018342;
        @StringRes
        public static final int stringVU = 2132018343;
        @StringRes
        public static final int stringVV = 2132018344;
        @StringRes
        public static final int stringVW = 2132018345;
        @StringRes
        public static final int stringVX = 2132018346;
        @StringRes
        public static final int stringVY = 2132018347;
        @StringRes
        public static final int stringVZ = 2132018348;
        @StringRes
        public static final int stringWa = 2132018349;
        @StringRes
        public static final int stringWb = 2132018350;
        @StringRes
        public static final int stringWc = 2132018351;
        @StringRes
        public static final int stringWd = 2132018352;
        @StringRes
        public static final int stringWe = 2132018353;
        @StringRes
        public static final int stringWf = 2132018354;
        @StringRes
        public static final int stringWg = 2132018355;
        @StringRes
        public static final int stringWh = 2132018356;
        @StringRes
        public static final int stringWi = 2132018357;
        @StringRes
        public static final int stringWj = 2132018358;
        @StringRes
        public static final int stringWk = 2132018359;
        @StringRes
        public static final int stringWl = 2132018360;
        @StringRes
        public static final int stringWm = 2132018361;
        @StringRes
        public static final int stringWn = 2132018362;
        @StringRes
        public static final int stringWo = 2132018363;
        @StringRes
        public static final int stringWp = 2132018364;
        @StringRes
        public static final int stringWq = 2132018365;
        @StringRes
        public static final int stringWr = 2132018366;
        @StringRes
        public static final int stringWs = 2132018367;
        @StringRes
        public static final int stringWt = 2132018368;
        @StringRes
        public static final int stringWu = 2132018369;
        @StringRes
        public static final int stringWv = 2132018370;
        @StringRes
        public static final int stringWw = 2132018371;
        @StringRes
        public static final int stringWx = 2132018372;
        @StringRes
        public static final int stringWy = 2132018373;
        @StringRes
        public static final int stringWz = 2132018374;
        @StringRes
        public static final int stringWA = 2132018375;
        @StringRes
        public static final int stringWB = 2132018376;
        @StringRes
        public static final int stringWC = 2132018377;
        @StringRes
        public static final int stringWD = 2132018378;
        @StringRes
        public static final int stringWE = 2132018379;
        @StringRes
        public static final int stringWF = 2132018380;
        @StringRes
        public static final int stringWG = 2132018381;
        @StringRes
        public static final int stringWH = 2132018382;
        @StringRes
        public static final int stringWI = 2132018383;
        @StringRes
        public static final int stringWJ = 2132018384;
        @StringRes
        public static final int stringWK = 2132018385;
        @StringRes
        public static final int stringWL = 2132018386;
        @StringRes
        public static final int stringWM = 2132018387;
        @StringRes
        public static final int stringWN = 2132018388;
        @StringRes
        public static final int stringWO = 2132018389;
        @StringRes
        public static final int stringWP = 2132018390;
        @StringRes
        public static final int stringWQ = 2132018391;
        @StringRes
        public static final int stringWR = 2132018392;
        @StringRes
        public static final int stringWS = 2132018393;
        @StringRes
        public static final int stringWT = 2132018394;
        @StringRes
        public static final int stringWU = 2132018395;
        @StringRes
        public static final int stringWV = 2132018396;
        @StringRes
        public static final int stringWW = 2132018397;
        @StringRes
        public static final int stringWX = 2132018398;
        @StringRes
        public static final int stringWY = 2132018399;
        @StringRes
        public static final int stringWZ = 2132018400;
        @StringRes
        public static final int stringXa = 2132018401;
        @StringRes
        public static final int stringXb = 2132018402;
        @StringRes
        public static final int stringXc = 2132018403;
        @StringRes
        public static final int stringXd = 2132018404;
        @StringRes
        public static final int stringXe = 2132018405;
        @StringRes
        public static final int stringXf = 2132018406;
        @StringRes
        public static final int stringXg = 2132018407;
        @StringRes
        public static final int stringXh = 2132018408;
        @StringRes
        public static final int stringXi = 2132018409;
        @StringRes
        public static final int stringXj = 2132018410;
        @StringRes
        public static final int stringXk = 2132018411;
        @StringRes
        public static final int stringXl = 2132018412;
        @StringRes
        public static final int stringXm = 2132018413;
        @StringRes
        public static final int stringXn = 2132018414;
        @StringRes
        public static final int stringXo = 2132018415;
        @StringRes
        public static final int stringXp = 2132018416;
        @StringRes
        public static final int stringXq = 2132018417;
        @StringRes
        public static final int stringXr = 2132018418;
        @StringRes
        public static final int stringXs = 2132018419;
        @StringRes
        public static final int stringXt = 2132018420;
        @StringRes
        public static final int stringXu = 2132018421;
        @StringRes
        public static final int stringXv = 2132018422;
        @StringRes
        public static final int stringXw = 2132018423;
        @StringRes
        public static final int stringXx = 2132018424;
        @StringRes
        public static final int stringXy = 2132018425;
        @StringRes
        public static final int stringXz = 2132018426;
        @StringRes
        public static final int stringXA = 2132018427;
        @StringRes
        public static final int stringXB = 2132018428;
        @StringRes
        public static final int stringXC = 2132018429;
        @StringRes
        public static final int stringXD = 2132018430;
        @StringRes
        public static final int stringXE = 2132018431;
        @StringRes
        public static final int stringXF = 2132018432;
        @StringRes
        public static final int stringXG = 2132018433;
        @StringRes
        public static final int stringXH = 2132018434;
        @StringRes
        public static final int stringXI = 2132018435;
        @StringRes
        public static final int stringXJ = 2132018436;
        @StringRes
        public static final int stringXK = 2132018437;
        @StringRes
        public static final int stringXL = 2132018438;
        @StringRes
        public static final int stringXM = 2132018439;
        @StringRes
        public static final int stringXN = 2132018440;
        @StringRes
        public static final int stringXO = 2132018441;
        @StringRes
        public static final int stringXP = 2132018442;
        @StringRes
        public static final int stringXQ = 2132018443;
        @StringRes
        public static final int stringXR = 2132018444;
        @StringRes
        public static final int stringXS = 2132018445;
        @StringRes
        public static final int stringXT = 2132018446;
        @StringRes
        public static final int stringXU = 2132018447;
        @StringRes
        public static final int stringXV = 2132018448;
        @StringRes
        public static final int stringXW = 2132018449;
        @StringRes
        public static final int stringXX = 2132018450;
        @StringRes
        public static final int stringXY = 2132018451;
        @StringRes
        public static final int stringXZ = 2132018452;
        @StringRes
        public static final int stringYa = 2132018453;
        @StringRes
        public static final int stringYb = 2132018454;
        @StringRes
        public static final int stringYc = 2132018455;
        @StringRes
        public static final int stringYd = 2132018456;
        @StringRes
        public static final int stringYe = 2132018457;
        @StringRes
        public static final int stringYf = 2132018458;
        @StringRes
        public static final int stringYg = 2132018459;
        @StringRes
        public static final int stringYh = 2132018460;
        @StringRes
        public static final int stringYi = 2132018461;
        @StringRes
        public static final int stringYj = 2132018462;
        @StringRes
        public static final int stringYk = 2132018463;
        @StringRes
        public static final int stringYl = 2132018464;
        @StringRes
        public static final int stringYm = 2132018465;
        @StringRes
        public static final int stringYn = 2132018466;
        @StringRes
        public static final int stringYo = 2132018467;
        @StringRes
        public static final int stringYp = 2132018468;
        @StringRes
        public static final int stringYq = 2132018469;
        @StringRes
        public static final int stringYr = 2132018470;
        @StringRes
        public static final int stringYs = 2132018471;
        @StringRes
        public static final int stringYt = 2132018472;
        @StringRes
        public static final int stringYu = 2132018473;
        @StringRes
        public static final int stringYv = 2132018474;
        @StringRes
        public static final int stringYw = 2132018475;
        @StringRes
        public static final int stringYx = 2132018476;
        @StringRes
        public static final int stringYy = 2132018477;
        @StringRes
        public static final int stringYz = 2132018478;
        @StringRes
        public static final int stringYA = 2132018479;
        @StringRes
        public static final int stringYB = 2132018480;
        @StringRes
        public static final int stringYC = 2132018481;
        @StringRes
        public static final int stringYD = 2132018482;
        @StringRes
        public static final int stringYE = 2132018483;
        @StringRes
        public static final int stringYF = 2132018484;
        @StringRes
        public static final int stringYG = 2132018485;
        @StringRes
        public static final int stringYH = 2132018486;
        @StringRes
        public static final int stringYI = 2132018487;
        @StringRes
        public static final int stringYJ = 2132018488;
        @StringRes
        public static final int stringYK = 2132018489;
        @StringRes
        public static final int stringYL = 2132018490;
        @StringRes
        public static final int stringYM = 2132018491;
        @StringRes
        public static final int stringYN = 2132018492;
        @StringRes
        public static final int stringYO = 2132018493;
        @StringRes
        public static final int stringYP = 2132018494;
        @StringRes
        public static final int stringYQ = 2132018495;
        @StringRes
        public static final int stringYR = 2132018496;
        @StringRes
        public static final int stringYS = 2132018497;
        @StringRes
        public static final int stringYT = 2132018498;
        @StringRes
        public static final int stringYU = 2132018499;
        @StringRes
        public static final int stringYV = 2132018500;
        @StringRes
        public static final int stringYW = 2132018501;
        @StringRes
        public static final int stringYX = 2132018502;
        @StringRes
        public static final int stringYY = 2132018503;
        @StringRes
        public static final int stringYZ = 2132018504;
        @StringRes
        public static final int stringZa = 2132018505;
        @StringRes
        public static final int stringZb = 2132018506;
        @StringRes
        public static final int stringZc = 2132018507;
        @StringRes
        public static final int stringZd = 2132018508;
        @StringRes
        public static final int stringZe = 2132018509;
        @StringRes
        public static final int stringZf = 2132018510;
        @StringRes
        public static final int stringZg = 2132018511;
        @StringRes
        public static final int stringZh = 2132018512;
        @StringRes
        public static final int stringZi = 2132018513;
        @StringRes
        public static final int stringZj = 2132018514;
        @StringRes
        public static final int stringZk = 2132018515;
        @StringRes
        public static final int stringZl = 2132018516;
        @StringRes
        public static final int stringZm = 2132018517;
        @StringRes
        public static final int stringZn = 2132018518;
        @StringRes
        public static final int stringZo = 2132018519;
        @StringRes
        public static final int stringZp = 2132018520;
        @StringRes
        public static final int stringZq = 2132018521;
        @StringRes
        public static final int stringZr = 2132018522;
        @StringRes
        public static final int stringZs = 2132018523;
        @StringRes
        public static final int stringZt = 2132018524;
        @StringRes
        public static final int stringZu = 2132018525;
        @StringRes
        public static final int stringZv = 2132018526;
        @StringRes
        public static final int stringZw = 2132018527;
        @StringRes
        public static final int stringZx = 2132018528;
        @StringRes
        public static final int stringZy = 2132018529;
        @StringRes
        public static final int stringZz = 2132018530;
        @StringRes
        public static final int stringZA = 2132018531;
        @StringRes
        public static final int stringZB = 2132018532;
        @StringRes
        public static final int stringZC = 2132018533;
        @StringRes
        public static final int stringZD = 2132018534;
        @StringRes
        public static final int stringZE = 2132018535;
        @StringRes
        public static final int stringZF = 2132018536;
        @StringRes
        public static final int stringZG = 2132018537;
        @StringRes
        public static final int stringZH = 2132018538;
        @StringRes
        public static final int stringZI = 2132018539;
        @StringRes
        public static final int stringZJ = 2132018540;
        @StringRes
        public static final int stringZK = 2132018541;
        @StringRes
        public static final int stringZL = 2132018542;
        @StringRes
        public static final int stringZM = 2132018543;
        @StringRes
        public static final int stringZN = 2132018544;
        @StringRes
        public static final int stringZO = 2132018545;
        @StringRes
        public static final int stringZP = 2132018546;
        @StringRes
        public static final int stringZQ = 2132018547;
        @StringRes
        public static final int stringZR = 2132018548;
        @StringRes
        public static final int stringZS = 2132018549;
        @StringRes
        public static final int stringZT = 2132018550;
        @StringRes
        public static final int stringZU = 2132018551;
        @StringRes
        public static final int stringZV = 2132018552;
        @StringRes
        public static final int stringZW = 2132018553;
        @StringRes
        public static final int stringZX = 2132018554;
        @StringRes
        public static final int stringZY = 2132018555;
        /**
         * stringZZ holds the highest id in this class, 2132018556. That leaves 2147483647 -
         * 2132018556 = 15465091 higher values that still fit in an int. A literal beyond that
         * would not compile as an int.
         */
        @StringRes
        public static final int stringZZ = 2132018556;
    }

    /**
     * Style resource ids. Unlike StringIds, the value here is read from R.style, so it follows
     * whatever id the resource build generates. changeQuickRedirect is public, static and not
     * final, so any code can assign it at runtime; it holds null until something does.
     */
    public static final class StyleIds {
        /**
         * If R.style.ActivityAnim is not a final field, as in the R class of a library module,
         * this value is set when the class is initialized instead of being inlined into callers at
         * compile time.
         */
        @PluralsRes
        public static final int activityAnim = R.style.ActivityAnim;
        public static ChangeQuickRedirect changeQuickRedirect;
    }

}
