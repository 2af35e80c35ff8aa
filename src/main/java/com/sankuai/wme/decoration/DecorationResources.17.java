package com.sankuai.wme.decoration;
import android.support.annotation.IdRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holder for resource numbers used by the decoration code. It declares no fields or methods of its
 * own, only the nested table below.
 */
public final class DecorationResources {

    /**
     * Table of integer resource numbers. The first five follow the generated R class. Every entry
     * after them is a fixed literal, so it stays correct only while the build gives the same
     * numbers to the same resources. After resources are added, removed or reordered, check these
     * literals against R before relying on them.
     */
    public static final class IdResources{
    /**
     * Static and not final, so anything with access to the class can assign it. It is null until
     * something does.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * These five take their values from R.integer at build time, so they always match the
         * current resource table. This holds regardless of how the numbers below shift.
         */
        @IdRes
        public static final int actionSheetItemTextSpId = R.integer.action_sheet_item_text_sp;
        @IdRes
        public static final int activityShortDurId = R.integer.abc_config_activityShortDur;
        @IdRes
        public static final int appBarElevationAnimDuration = R.integer.app_bar_elevation_anim_duration;
        @IdRes
        public static final int bottomSheetSlideDurationId = R.integer.bottom_sheet_slide_duration;
        @IdRes
        public static final int configTooltipAnimTime = R.integer.config_tooltipAnimTime;
        /**
         * From here to resourceIddZ the values run without gaps, one per constant. For example,
         * resourceIdM = 2131427367, resourceIdN = 2131427368, and resourceIddZ = 2131427588. That
         * makes 2131427588 - 2131427367 + 1 = 222 constants. Inserting or removing a constant in
         * the middle of this run breaks that one-step pattern, so every later literal would need
         * checking.
         */
        @IdRes
        public static final int resourceIdM = 2131427367;
        @IdRes
        public static final int resourceIdN = 2131427368;
        @IdRes
        public static final int resourceIdO = 2131427369;
        @IdRes
        public static final int resourceIdP = 2131427370;
        @IdRes
        public static final int resourceIdQ = 2131427371;
        @IdRes
        public static final int resourceIdR = 2131427372;
        @IdRes
        public static final int resourceIdS = 2131427373;
        @IdRes
        public static final int resourceIdT = 2131427374;
        @IdRes
        public static final int resourceIdU = 2131427375;
        @IdRes
        public static final int resourceIdV = 2131427376;
        @IdRes
        public static final int resourceIdW = 2131427377;
        @IdRes
        public static final int resourceIdX = 2131427378;
        @IdRes
        public static final int resourceIdY = 2131427379;
        @IdRes
        public static final int resourceIdZ = 2131427380;
        /**
         * Lowercase suffixes continue the same count straight after resourceIdZ. resourceIdZ is
         * 2131427380 and resourceIda is 2131427381.
         */
        @IdRes
        public static final int resourceIda = 2131427381;
        @IdRes
        public static final int resourceIdb = 2131427382;
        @IdRes
        public static final int resourceIdc = 2131427383;
        @IdRes
        public static final int resourceIdd = 2131427384;
        @IdRes
        public static final int resourceIde = 2131427385;
        @IdRes
        public static final int resourceIdf = 2131427386;
        @IdRes
        public static final int resourceIdg = 2131427387;
        @IdRes
        public static final int resourceIdh = 2131427388;
        @IdRes
        public static final int resourceIdi = 2131427389;
        @IdRes
        public static final int resourceIdj = 2131427390;
        @IdRes
        public static final int resourceIdk = 2131427391;
        @IdRes
        public static final int resourceIdl = 2131427392;
        @IdRes
        public static final int resourceIdm = 2131427393;
        @IdRes
        public static final int resourceIdn = 2131427394;
        @IdRes
        public static final int resourceIdo = 2131427395;
        @IdRes
        public static final int resourceIdp = 2131427396;
        @IdRes
        public static final int resourceIdq = 2131427397;
        @IdRes
        public static final int resourceIdr = 2131427398;
        @IdRes
        public static final int resourceIds = 2131427399;
        @IdRes
        public static final int resourceIdt = 2131427400;
        @IdRes
        public static final int resourceIdu = 2131427401;
        @IdRes
        public static final int resourceIdv = 2131427402;
        @IdRes
        public static final int resourceIdw = 2131427403;
        @IdRes
        public static final int resourceIdx = 2131427404;
        @IdRes
        public static final int resourceIdy = 2131427405;
        @IdRes
        public static final int resourceIdz = 2131427406;
        /**
         * Two-letter suffixes pick up straight after resourceIdz. resourceIdz is 2131427406 and
         * resourceIdaA is 2131427407. Each prefix letter then covers a lowercase block of 26
         * followed by an uppercase block of 26.
         */
        @IdRes
        public static final int resourceIdaA = 2131427407;
        @IdRes
        public static final int resourceIdaB = 2131427408;
        @IdRes
        public static final int resourceIdaC = 2131427409;
        @IdRes
        public static final int resourceIdaD = 2131427410;
        @IdRes
        public static final int resourceIdaE = 2131427411;
        @IdRes
        public static final int resourceIdaF = 2131427412;
        @IdRes
        public static final int resourceIdaG = 2131427413;
        @IdRes
        public static final int resourceIdaH = 2131427414;
        @IdRes
        public static final int resourceIdaI = 2131427415;
        @IdRes
        public static final int resourceIdaJ = 2131427416;
        @IdRes
        public static final int resourceIdaK = 2131427417;
        @IdRes
        public static final int resourceIdaL = 2131427418;
        @IdRes
        public static final int resourceIdaM = 2131427419;
        @IdRes
        public static final int resourceIdaN = 2131427420;
        @IdRes
        public static final int resourceIdaO = 2131427421;
        @IdRes
        public static final int resourceIdaP = 2131427422;
        @IdRes
        public static final int resourceIdaQ = 2131427423;
        @IdRes
        public static final int resourceIdaR = 2131427424;
        @IdRes
        public static final int resourceIdaS = 2131427425;
        @IdRes
        public static final int resourceIdaT = 2131427426;
        @IdRes
        public static final int resourceIdaU = 2131427427;
        @IdRes
        public static final int resourceIdaV = 2131427428;
        @IdRes
        public static final int resourceIdaW = 2131427429;
        @IdRes
        public static final int resourceIdaX = 2131427430;
        @IdRes
        public static final int resourceIdaY = 2131427431;
        @IdRes
        public static final int resourceIdaZ = 2131427432;
        /**
         * The count carries over from resourceIdaZ (2131427432) to resourceIdba (2131427433). The
         * order is lowercase-first within each prefix, then the next prefix.
         */
        @IdRes
        public static final int resourceIdba = 2131427433;
        @IdRes
        public static final int resourceIdbb = 2131427434;
        @IdRes
        public static final int resourceIdbc = 2131427435;
        @IdRes
        public static final int resourceIdbd = 2131427436;
        @IdRes
        public static final int resourceIdbe = 2131427437;
        @IdRes
        public static final int resourceIdbf = 2131427438;
        @IdRes
        public static final int resourceIdbg = 2131427439;
        @IdRes
        public static final int resourceIdbh = 2131427440;
        @IdRes
        public static final int resourceIdbi = 2131427441;
        @IdRes
        public static final int resourceIdbj = 2131427442;
        @IdRes
        public static final int resourceIdbk = 2131427443;
        @IdRes
        public static final int resourceIdbl = 2131427444;
        @IdRes
        public static final int resourceIdbm = 2131427445;
        @IdRes
        public static final int resourceIdbn = 2131427446;
        @IdRes
        public static final int resourceIdbo = 2131427447;
        @IdRes
        public static final int resourceIdbp = 2131427448;
        @IdRes
        public static final int resourceIdbq = 2131427449;
        @IdRes
        public static final int resourceIdbr = 2131427450;
        @IdRes
        public static final int resourceIdbs = 2131427451;
        @IdRes
        public static final int resourceIdbt = 2131427452;
        @IdRes
        public static final int resourceIdbu = 2131427453;
        @IdRes
        public static final int resourceIdbv = 2131427454;
        @IdRes
        public static final int resourceIdbw = 2131427455;
        @IdRes
        public static final int resourceIdbx = 2131427456;
        @IdRes
        public static final int resourceIdby = 2131427457;
        @IdRes
        public static final int resourceIdbz = 2131427458;
        @IdRes
        public static final int resourceIdbA = 2131427459;
        @IdRes
        public static final int resourceIdbB = 2131427460;
        @IdRes
        public static final int resourceIdbC = 2131427461;
        @IdRes
        public static final int resourceIdbD = 2131427462;
        @IdRes
        public static final int resourceIdbE = 2131427463;
        @IdRes
        public static final int resourceIdbF = 2131427464;
        @IdRes
        public static final int resourceIdbG = 2131427465;
        @IdRes
        public static final int resourceIdbH = 2131427466;
        @IdRes
        public static final int resourceIdbI = 2131427467;
        @IdRes
        public static final int resourceIdbJ = 2131427468;
        @IdRes
        public static final int resourceIdbK = 2131427469;
        @IdRes
        public static final int resourceIdbL = 2131427470;
        @IdRes
        public static final int resourceIdbM = 2131427471;
        @IdRes
        public static final int resourceIdbN = 2131427472;
        @IdRes
        public static final int resourceIdbO = 2131427473;
        @IdRes
        public static final int resourceIdbP = 2131427474;
        @IdRes
        public static final int resourceIdbQ = 2131427475;
        @IdRes
        public static final int resourceIdbR = 2131427476;
        @IdRes
        public static final int resourceIdbS = 2131427477;
        @IdRes
        public static final int resourceIdbT = 2131427478;
        @IdRes
        public static final int resourceIdbU = 2131427479;
        @IdRes
        public static final int resourceIdbV = 2131427480;
        @IdRes
        public static final int resourceIdbW = 2131427481;
        @IdRes
        public static final int resourceIdbX = 2131427482;
        @IdRes
        public static final int resourceIdbY = 2131427483;
        @IdRes
        public static final int resourceIdbZ = 2131427484;
        /**
         * Still the same run: resourceIdbZ is 2131427484 and resourceIdca is 2131427485.
         */
        @IdRes
        public static final int resourceIdca = 2131427485;
        @IdRes
        public static final int resourceIdcb = 2131427486;
        @IdRes
        public static final int resourceIdcc = 2131427487;
        @IdRes
        public static final int resourceIdcd = 2131427488;
        @IdRes
        public static final int resourceIdce = 2131427489;
        @IdRes
        public static final int resourceIdcf = 2131427490;
        @IdRes
        public static final int resourceIdcg = 2131427491;
        @IdRes
        public static final int resourceIdch = 2131427492;
        @IdRes
        public static final int resourceIdci = 2131427493;
        @IdRes
        public static final int resourceIdcj = 2131427494;
        @IdRes
        public static final int resourceIdck = 2131427495;
        @IdRes
        public static final int resourceIdcl = 2131427496;
        @IdRes
        public static final int resourceIdcm = 2131427497;
        @IdRes
        public static final int resourceIdcn = 2131427498;
        @IdRes
        public static final int resourceIdco = 2131427499;
        @IdRes
        public static final int resourceIdcp = 2131427500;
        @IdRes
        public static final int resourceIdcq = 2131427501;
        @IdRes
        public static final int resourceIdcr = 2131427502;
        @IdRes
        public static final int resourceIdcs = 2131427503;
        @IdRes
        public static final int resourceIdct = 2131427504;
        @IdRes
        public static final int resourceIdcu = 2131427505;
        @IdRes
        public static final int resourceIdcv = 2131427506;
        @IdRes
        public static final int resourceIdcw = 2131427507;
        @IdRes
        public static final int resourceIdcx = 2131427508;
        @IdRes
        public static final int resourceIdcy = 2131427509;
        @IdRes
        public static final int resourceIdcz = 2131427510;
        @IdRes
        public static final int resourceIdcA = 2131427511;
        @IdRes
        public static final int resourceIdcB = 2131427512;
        @IdRes
        public static final int resourceIdcC = 2131427513;
        @IdRes
        public static final int resourceIdcD = 2131427514;
        @IdRes
        public static final int resourceIdcE = 2131427515;
        @IdRes
        public static final int resourceIdcF = 2131427516;
        @IdRes
        public static final int resourceIdcG = 2131427517;
        @IdRes
        public static final int resourceIdcH = 2131427518;
        @IdRes
        public static final int resourceIdcI = 2131427519;
        @IdRes
        public static final int resourceIdcJ = 2131427520;
        @IdRes
        public static final int resourceIdcK = 2131427521;
        @IdRes
        public static final int resourceIdcL = 2131427522;
        @IdRes
        public static final int resourceIdcM = 2131427523;
        @IdRes
        public static final int resourceIdcN = 2131427524;
        @IdRes
        public static final int resourceIdcO = 2131427525;
        @IdRes
        public static final int resourceIdcP = 2131427526;
        @IdRes
        public static final int resourceIdcQ = 2131427527;
        @IdRes
        public static final int resourceIdcR = 2131427528;
        @IdRes
        public static final int resourceIdcS = 2131427529;
        @IdRes
        public static final int resourceIdcT = 2131427530;
        @IdRes
        public static final int resourceIdcU = 2131427531;
        @IdRes
        public static final int resourceIdcV = 2131427532;
        @IdRes
        public static final int resourceIdcW = 2131427533;
        @IdRes
        public static final int resourceIdcX = 2131427534;
        @IdRes
        public static final int resourceIdcY = 2131427535;
        @IdRes
        public static final int resourceIdcZ = 2131427536;
        /**
         * Still the same run: resourceIdcZ is 2131427536 and resourceIdda is 2131427537.
         */
        @IdRes
        public static final int resourceIdda = 2131427537;
        @IdRes
        public static final int resourceIddb = 2131427538;
        @IdRes
        public static final int resourceIddc = 2131427539;
        @IdRes
        public static final int resourceIddd = 2131427540;
        @IdRes
        public static final int resourceIdde = 2131427541;
        @IdRes
        public static final int resourceIddf = 2131427542;
        @IdRes
        public static final int resourceIddg = 2131427543;
        @IdRes
        public static final int resourceIddh = 2131427544;
        @IdRes
        public static final int resourceIddi = 2131427545;
        @IdRes
        public static final int resourceIddj = 2131427546;
        @IdRes
        public static final int resourceIddk = 2131427547;
        @IdRes
        public static final int resourceIddl = 2131427548;
        @IdRes
        public static final int resourceIddm = 2131427549;
        @IdRes
        public static final int resourceIddn = 2131427550;
        /**
         * This name has an uppercase D where its neighbours have a lowercase d. Its value still
         * sits in sequence at 2131427551, between resourceIddn (2131427550) and resourceIddp
         * (2131427552). Any reference must use this exact spelling.
         */
        @IdRes
        public static final int resourceIdDo = 2131427551;
        @IdRes
        public static final int resourceIddp = 2131427552;
        @IdRes
        public static final int resourceIddq = 2131427553;
        @IdRes
        public static final int resourceIddr = 2131427554;
        @IdRes
        public static final int resourceIdds = 2131427555;
        @IdRes
        public static final int resourceIddt = 2131427556;
        @IdRes
        public static final int resourceIddu = 2131427557;
        @IdRes
        public static final int resourceIddv = 2131427558;
        @IdRes
        public static final int resourceIddw = 2131427559;
        @IdRes
        public static final int resourceIddx = 2131427560;
        @IdRes
        public static final int resourceIddy = 2131427561;
        @IdRes
        public static final int resourceIddz = 2131427562;
        @IdRes
        public static final int resourceIddA = 2131427563;
        @IdRes
        public static final int resourceIddB = 2131427564;
        @IdRes
        public static final int resourceIddC = 2131427565;
        @IdRes
        public static final int resourceIddD = 2131427566;
        @IdRes
        public static final int resourceIddE = 2131427567;
        @IdRes
        public static final int resourceIddF = 2131427568;
        @IdRes
        public static final int resourceIddG = 2131427569;
        @IdRes
        public static final int resourceIddH = 2131427570;
        @IdRes
        public static final int resourceIddI = 2131427571;
        @IdRes
        public static final int resourceIddJ = 2131427572;
        @IdRes
        public static final int resourceIddK = 2131427573;
        @IdRes
        public static final int resourceIddL = 2131427574;
        @IdRes
        public static final int resourceIddM = 2131427575;
        @IdRes
        public static final int resourceIddN = 2131427576;
        @IdRes
        public static final int resourceIddO = 2131427577;
        @IdRes
        public static final int resourceIddP = 2131427578;
        @IdRes
        public static final int resourceIddQ = 2131427579;
        @IdRes
        public static final int resourceIddR = 2131427580;
        @IdRes
        public static final int resourceIddS = 2131427581;
        @IdRes
        public static final int resourceIddT = 2131427582;
        @IdRes
        public static final int resourceIddU = 2131427583;
        @IdRes
        public static final int resourceIddV = 2131427584;
        @IdRes
        public static final int resourceIddW = 2131427585;
        @IdRes
        public static final int resourceIddX = 2131427586;
        @IdRes
        public static final int resourceIddY = 2131427587;
        /**
         * Last entry of the first literal run. Its value, 2131427588, is the highest number in
         * that run.
         */
        @IdRes
        public static final int resourceIddZ = 2131427588;
        /**
         * A second run starts here, 2131429307 - 2131427588 = 1719 numbers after the end of the
         * first run. None of the numbers in that gap is declared here. This run covers
         * resourceIdLc to resourceIdLz, with consecutive values 2131429307 to 2131429330, which is
         * 24 constants.
         */
        @IdRes
        public static final int resourceIdLc = 2131429307;
        @IdRes
        public static final int resourceIdLd = 2131429308;
        @IdRes
        public static final int resourceIdLe = 2131429309;
        @IdRes
        public static final int resourceIdLf = 2131429310;
        @IdRes
        public static final int resourceIdLg = 2131429311;
        @IdRes
        public static final int resourceIdLh = 2131429312;
        @IdRes
        public static final int resourceIdLi = 2131429313;
        @IdRes
        public static final int resourceIdLj = 2131429314;
        @IdRes
        public static final int resourceIdLk = 2131429315;
        @IdRes
        public static final int resourceIdLl = 2131429316;
        @IdRes
        public static final int resourceIdLm = 2131429317;
        @IdRes
        public static final int resourceIdLn = 2131429318;
        @IdRes
        public static final int resourceIdLo = 2131429319;
        @IdRes
        public static final int resourceIdLp = 2131429320;
        @IdRes
        public static final int resourceIdLq = 2131429321;
        @IdRes
        public static final int resourceIdLr = 2131429322;
        @IdRes
        public static final int resourceIdLs = 2131429323;
        @IdRes
        public static final int resourceIdLt = 2131429324;
        @IdRes
        public static final int resourceIdLu = 2131429325;
        @IdRes
        public static final int resourceIdLv = 2131429326;
        @IdRes
        public static final int resourceIdLw = 2131429327;
        @IdRes
        public static final int resourceIdLx = 2131429328;
        @IdRes
        public static final int resourceIdLy = 2131429329;
        /**
         * Last entry of the short run, at 2131429330.
         */
        @IdRes
        public static final int resourceIdLz = 2131429330;
        /**
         * The third run skips the 26 numbers 2131429331 to 2131429356 and starts at 2131429357.
         * From here to resourceIdOX the values again step by one. That gives 2131429510 -
         * 2131429357 + 1 = 154 constants: 52 with the M prefix, 52 with N and 50 with O.
         */
        @IdRes
        public static final int resourceIdMa = 2131429357;
        @IdRes
        public static final int resourceIdMb = 2131429358;
        @IdRes
        public static final int resourceIdMc = 2131429359;
        @IdRes
        public static final int resourceIdMd = 2131429360;
        @IdRes
        public static final int resourceIdMe = 2131429361;
        @IdRes
        public static final int resourceIdMf = 2131429362;
        @IdRes
        public static final int resourceIdMg = 2131429363;
        @IdRes
        public static final int resourceIdMh = 2131429364;
        @IdRes
        public static final int resourceIdMi = 2131429365;
        @IdRes
        public static final int resourceIdMj = 2131429366;
        @IdRes
        public static final int resourceIdMk = 2131429367;
        @IdRes
        public static final int resourceIdMl = 2131429368;
        @IdRes
        public static final int resourceIdMm = 2131429369;
        @IdRes
        public static final int resourceIdMn = 2131429370;
        @IdRes
        public static final int resourceIdMo = 2131429371;
        @IdRes
        public static final int resourceIdMp = 2131429372;
        @IdRes
        public static final int resourceIdMq = 2131429373;
        @IdRes
        public static final int resourceIdMr = 2131429374;
        @IdRes
        public static final int resourceIdMs = 2131429375;
        @IdRes
        public static final int resourceIdMt = 2131429376;
        @IdRes
        public static final int resourceIdMu = 2131429377;
        @IdRes
        public static final int resourceIdMv = 2131429378;
        @IdRes
        public static final int resourceIdMw = 2131429379;
        @IdRes
        public static final int resourceIdMx = 2131429380;
        @IdRes
        public static final int resourceIdMy = 2131429381;
        @IdRes
        public static final int resourceIdMz = 2131429382;
        @IdRes
        public static final int resourceIdMA = 2131429383;
        @IdRes
        public static final int resourceIdMB = 2131429384;
        @IdRes
        public static final int resourceIdMC = 2131429385;
        @IdRes
        public static final int resourceIdMD = 2131429386;
        @IdRes
        public static final int resourceIdME = 2131429387;
        @IdRes
        public static final int resourceIdMF = 2131429388;
        @IdRes
        public static final int resourceIdMG = 2131429389;
        @IdRes
        public static final int resourceIdMH = 2131429390;
        @IdRes
        public static final int resourceIdMI = 2131429391;
        @IdRes
        public static final int resourceIdMJ = 2131429392;
        @IdRes
        public static final int resourceIdMK = 2131429393;
        @IdRes
        public static final int resourceIdML = 2131429394;
        @IdRes
        public static final int resourceIdMM = 2131429395;
        @IdRes
        public static final int resourceIdMN = 2131429396;
        @IdRes
        public static final int resourceIdMO = 2131429397;
        @IdRes
        public static final int resourceIdMP = 2131429398;
        @IdRes
        public static final int resourceIdMQ = 2131429399;
        @IdRes
        public static final int resourceIdMR = 2131429400;
        @IdRes
        public static final int resourceIdMS = 2131429401;
        @IdRes
        public static final int resourceIdMT = 2131429402;
        @IdRes
        public static final int resourceIdMU = 2131429403;
        @IdRes
        public static final int resourceIdMV = 2131429404;
        @IdRes
        public static final int resourceIdMW = 2131429405;
        @IdRes
        public static final int resourceIdMX = 2131429406;
        @IdRes
        public static final int resourceIdMY = 2131429407;
        @IdRes
        public static final int resourceIdMZ = 2131429408;
        /**
         * The N prefix continues the count directly. resourceIdMZ is 2131429408 and resourceIdNa
         * is 2131429409.
         */
        @IdRes
        public static final int resourceIdNa = 2131429409;
        @IdRes
        public static final int resourceIdNb = 2131429410;
        @IdRes
        public static final int resourceIdNc = 2131429411;
        @IdRes
        public static final int resourceIdNd = 2131429412;
        @IdRes
        public static final int resourceIdNe = 2131429413;
        @IdRes
        public static final int resourceIdNf = 2131429414;
        @IdRes
        public static final int resourceIdNg = 2131429415;
        @IdRes
        public static final int resourceIdNh = 2131429416;
        @IdRes
        public static final int resourceIdNi = 2131429417;
        @IdRes
        public static final int resourceIdNj = 2131429418;
        @IdRes
        public static final int resourceIdNk = 2131429419;
        @IdRes
        public static final int resourceIdNl = 2131429420;
        @IdRes
        public static final int resourceIdNm = 2131429421;
        @IdRes
        public static final int resourceIdNn = 2131429422;
        @IdRes
        public static final int resourceIdNo = 2131429423;
        @IdRes
        public static final int resourceIdNp = 2131429424;
        @IdRes
        public static final int resourceIdNq = 2131429425;
        @IdRes
        public static final int resourceIdNr = 2131429426;
        @IdRes
        public static final int resourceIdNs = 2131429427;
        @IdRes
        public static final int resourceIdNt = 2131429428;
        @IdRes
        public static final int resourceIdNu = 2131429429;
        @IdRes
        public static final int resourceIdNv = 2131429430;
        @IdRes
        public static final int resourceIdNw = 2131429431;
        @IdRes
        public static final int resourceIdNx = 2131429432;
        @IdRes
        public static final int resourceIdNy = 2131429433;
        @IdRes
        public static final int resourceIdNz = 2131429434;
        @IdRes
        public static final int resourceIdNA = 2131429435;
        @IdRes
        public static final int resourceIdNB = 2131429436;
        @IdRes
        public static final int resourceIdNC = 2131429437;
        @IdRes
        public static final int resourceIdND = 2131429438;
        @IdRes
        public static final int resourceIdNE = 2131429439;
        @IdRes
        public static final int resourceIdNF = 2131429440;
        @IdRes
        public static final int resourceIdNG = 2131429441;
        @IdRes
        public static final int resourceIdNH = 2131429442;
        @IdRes
        public static final int resourceIdNI = 2131429443;
        @IdRes
        public static final int resourceIdNJ = 2131429444;
        @IdRes
        public static final int resourceIdNK = 2131429445;
        @IdRes
        public static final int resourceIdNL = 2131429446;
        @IdRes
        public static final int resourceIdNM = 2131429447;
        @IdRes
        public static final int resourceIdNN = 2131429448;
        @IdRes
        public static final int resourceIdNO = 2131429449;
        @IdRes
        public static final int resourceIdNP = 2131429450;
        @IdRes
        public static final int resourceIdNQ = 2131429451;
        @IdRes
        public static final int resourceIdNR = 2131429452;
        @IdRes
        public static final int resourceIdNS = 2131429453;
        @IdRes
        public static final int resourceIdNT = 2131429454;
        @IdRes
        public static final int resourceIdNU = 2131429455;
        @IdRes
        public static final int resourceIdNV = 2131429456;
        @IdRes
        public static final int resourceIdNW = 2131429457;
        @IdRes
        public static final int resourceIdNX = 2131429458;
        @IdRes
        public static final int resourceIdNY = 2131429459;
        @IdRes
        public static final int resourceIdNZ = 2131429460;
        /**
         * The O prefix continues the count directly. resourceIdNZ is 2131429460 and resourceIdOa
         * is 2131429461.
         */
        @IdRes
        public static final int resourceIdOa = 2131429461;
        @IdRes
        public static final int resourceIdOb = 2131429462;
        @IdRes
        public static final int resourceIdOc = 2131429463;
        @IdRes
        public static final int resourceIdOd = 2131429464;
        @IdRes
        public static final int resourceIdOe = 2131429465;
        @IdRes
        public static final int resourceIdOf = 2131429466;
        @IdRes
        public static final int resourceIdOg = 2131429467;
        @IdRes
        public static final int resourceIdOh = 2131429468;
        @IdRes
        public static final int resourceIdOi = 2131429469;
        @IdRes
        public static final int resourceIdOj = 2131429470;
        @IdRes
        public static final int resourceIdOk = 2131429471;
        @IdRes
        public static final int resourceIdOl = 2131429472;
        @IdRes
        public static final int resourceIdOm = 2131429473;
        @IdRes
        public static final int resourceIdOn = 2131429474;
        @IdRes
        public static final int resourceIdOo = 2131429475;
        @IdRes
        public static final int resourceIdOp = 2131429476;
        @IdRes
        public static final int resourceIdOq = 2131429477;
        @IdRes
        public static final int resourceIdOr = 2131429478;
        @IdRes
        public static final int resourceIdOs = 2131429479;
        @IdRes
        public static final int resourceIdOt = 2131429480;
        @IdRes
        public static final int resourceIdOu = 2131429481;
        @IdRes
        public static final int resourceIdOv = 2131429482;
        @IdRes
        public static final int resourceIdOw = 2131429483;
        @IdRes
        public static final int resourceIdOx = 2131429484;
        @IdRes
        public static final int resourceIdOy = 2131429485;
        @IdRes
        public static final int resourceIdOz = 2131429486;
        @IdRes
        public static final int resourceIdOA = 2131429487;
        @IdRes
        public static final int resourceIdOB = 2131429488;
        @IdRes
        public static final int resourceIdOC = 2131429489;
        @IdRes
        public static final int resourceIdOD = 2131429490;
        @IdRes
        public static final int resourceIdOE = 2131429491;
        @IdRes
        public static final int resourceIdOF = 2131429492;
        @IdRes
        public static final int resourceIdOG = 2131429493;
        @IdRes
        public static final int resourceIdOH = 2131429494;
        @IdRes
        public static final int resourceIdOI = 2131429495;
        @IdRes
        public static final int resourceIdOJ = 2131429496;
        @IdRes
        public static final int resourceIdOK = 2131429497;
        @IdRes
        public static final int resourceIdOL = 2131429498;
        @IdRes
        public static final int resourceIdOM = 2131429499;
        @IdRes
        public static final int resourceIdON = 2131429500;
        @IdRes
        public static final int resourceIdOO = 2131429501;
        @IdRes
        public static final int resourceIdOP = 2131429502;
        @IdRes
        public static final int resourceIdOQ = 2131429503;
        @IdRes
        public static final int resourceIdOR = 2131429504;
        @IdRes
        public static final int resourceIdOS = 2131429505;
        @IdRes
        public static final int resourceIdOT = 2131429506;
        @IdRes
        public static final int resourceIdOU = 2131429507;
        @IdRes
        public static final int resourceIdOV = 2131429508;
        @IdRes
        public static final int resourceIdOW = 2131429509;
        /**
         * Last entry in the table, at 2131429510. The three literal runs do not overlap, so no two
         * literals here share a value. All of them are positive and below Integer.MAX_VALUE
         * (2147483647). None of them is 0, the value Android treats as "no resource".
         */
        @IdRes
        public static final int resourceIdOX = 2131429510;
    }

}
