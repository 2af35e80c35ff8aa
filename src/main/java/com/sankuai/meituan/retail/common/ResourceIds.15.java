package com.sankuai.meituan.retail.common;
import android.support.annotation.LayoutRes;

/**
 * Resource ID constants.
 */
public final class ResourceIds {

    /**
     * Layout resource IDs.
     */
    public static final class LayoutIds2 {

        /**
         * These are compile-time constants, so javac copies each value into every class that reads
         * it. A changed number here reaches a caller only when that caller is recompiled. Each
         * value must also match the id that the app's resource table gives the same layout. If
         * such an int is passed to LayoutInflater.inflate and no layout has that id,
         * Resources.NotFoundException is thrown.
         */
        @LayoutRes
        public static final int layoutJ = 2131689482;
        @LayoutRes
        public static final int layoutK = 2131689483;
        @LayoutRes
        public static final int layoutL = 2131689484;

        @LayoutRes
        public static final int layoutM = 2131689485;
        @LayoutRes
        public static final int layoutN = 2131689486;
        @LayoutRes
        public static final int layoutO = 2131689487;
        @LayoutRes
        public static final int layoutP = 2131689488;
        /**
         * Ids this large lose precision as float. Above 2^30 a float can only hold multiples of
         * 128, so layoutJ (2131689482) and layoutK (2131689483) both round to 2131689472. Keep
         * them in int, long or double.
         */
        @LayoutRes
        public static final int layoutQ = 2131689489;
        @LayoutRes
        public static final int layoutR = 2131689490;
        @LayoutRes
        public static final int layoutS = 2131689491;
        @LayoutRes
        public static final int layoutT = 2131689492;
        @LayoutRes
        public static final int layoutU = 2131689493;
        @LayoutRes
        public static final int layoutV = 2131689494;
        @LayoutRes
        public static final int layoutW = 2131689495;
        @LayoutRes
        public static final int layoutX = 2131689496;
        @LayoutRes
        public static final int layoutY = 2131689497;
        /**
         * layoutJ through layoutZ are 17 consecutive ids, 2131689482 to 2131689498. The next
         * declared value, layoutJa, is 495 higher, so values cannot be inferred from the
         * alphabetical position of a name.
         */
        @LayoutRes
        public static final int layoutZ = 2131689498;


        /**
         * layoutJa through layoutPB form one unbroken run of 340 ids, from 2131689993 to
         * 2131690332, each one above the previous. The blank lines inside the run do not mark gaps
         * in the numbers.
         */
        @LayoutRes
        public static final int layoutJa = 2131689993;
        @LayoutRes
        public static final int layoutJb = 2131689994;
        @LayoutRes
        public static final int layoutJc = 2131689995;
        @LayoutRes
        public static final int layoutJd = 2131689996;
        @LayoutRes
        public static final int layoutJe = 2131689997;
        @LayoutRes
        public static final int layoutJf = 2131689998;
        @LayoutRes
        public static final int layoutJg = 2131689999;
        @LayoutRes
        public static final int layoutJh = 2131690000;
        @LayoutRes
        public static final int layoutJi = 2131690001;
        @LayoutRes
        public static final int layoutJj = 2131690002;
        @LayoutRes
        public static final int layoutJk = 2131690003;
        @LayoutRes
        public static final int layoutJl = 2131690004;
        @LayoutRes
        public static final int layoutJm = 2131690005;
        @LayoutRes
        public static final int layoutJn = 2131690006;
        @LayoutRes
        public static final int layoutJo = 2131690007;
        @LayoutRes
        public static final int layoutJp = 2131690008;
        @LayoutRes
        public static final int layoutJq = 2131690009;
        @LayoutRes
        public static final int layoutJr = 2131690010;
        @LayoutRes
        public static final int layoutJs = 2131690011;
        @LayoutRes
        public static final int layoutJt = 2131690012;
        @LayoutRes
        public static final int layoutJu = 2131690013;
        @LayoutRes
        public static final int layoutJv = 2131690014;
        @LayoutRes
        public static final int layoutJw = 2131690015;
        @LayoutRes
        public static final int layoutJx = 2131690016;
        @LayoutRes
        public static final int layoutJy = 2131690017;
        @LayoutRes
        public static final int layoutJz = 2131690018;
        /**
         * Names here differ only by letter case once the suffix passes lowercase z. Java names are
         * case-sensitive, so layoutJa (2131689993) and layoutJA (2131690019) are separate
         * constants 26 apart.
         */
        @LayoutRes
        public static final int layoutJA = 2131690019;
        @LayoutRes
        public static final int layoutJB = 2131690020;
        @LayoutRes
        public static final int layoutJC = 2131690021;
        @LayoutRes
        public static final int layoutJD = 2131690022;
        @LayoutRes
        public static final int layoutJE = 2131690023;
        @LayoutRes
        public static final int layoutJF = 2131690024;
        @LayoutRes
        public static final int layoutJG = 2131690025;
        @LayoutRes
        public static final int layoutJH = 2131690026;
        @LayoutRes
        public static final int layoutJI = 2131690027;
        @LayoutRes
        public static final int layoutJJ = 2131690028;
        @LayoutRes
        public static final int layoutJK = 2131690029;
        @LayoutRes
        public static final int layoutJL = 2131690030;

        /**
         * Every value in this class is distinct and none is zero or negative. A caller may
         * therefore use 0 or a negative int as a "no layout" marker, and may use these constants
         * as switch case labels. Two constants with the same value would make such a switch fail
         * to compile.
         */
        @LayoutRes
        public static final int layoutJM = 2131690031;
        @LayoutRes
        public static final int layoutJN = 2131690032;
        @LayoutRes
        public static final int layoutJO = 2131690033;
        @LayoutRes
        public static final int layoutJP = 2131690034;
        @LayoutRes
        public static final int layoutJQ = 2131690035;
        @LayoutRes
        public static final int layoutJR = 2131690036;
        @LayoutRes
        public static final int layoutJS = 2131690037;
        @LayoutRes
        public static final int layoutJT = 2131690038;
        @LayoutRes
        public static final int layoutJU = 2131690039;
        @LayoutRes
        public static final int layoutJV = 2131690040;
        @LayoutRes
        public static final int layoutJW = 2131690041;
        @LayoutRes
        public static final int layoutJX = 2131690042;
        @LayoutRes
        public static final int layoutJY = 2131690043;

        /**
         * Each two-letter prefix covers 52 ids, lowercase a to z and then uppercase A to Z. For
         * example, layoutJa is 2131689993 and layoutJZ is 2131690044, and the next prefix starts
         * one higher at layoutKa.
         */
        @LayoutRes
        public static final int layoutJZ = 2131690044;
        @LayoutRes
        public static final int layoutKa = 2131690045;
        @LayoutRes
        public static final int layoutKb = 2131690046;
        @LayoutRes
        public static final int layoutKc = 2131690047;
        @LayoutRes
        public static final int layoutKd = 2131690048;
        @LayoutRes
        public static final int layoutKe = 2131690049;
        @LayoutRes
        public static final int layoutKf = 2131690050;
        @LayoutRes
        public static final int layoutKg = 2131690051;
        @LayoutRes
        public static final int layoutKh = 2131690052;
        @LayoutRes
        public static final int layoutKi = 2131690053;
        @LayoutRes
        public static final int layoutKj = 2131690054;
        @LayoutRes
        public static final int layoutKk = 2131690055;
        @LayoutRes
        public static final int layoutKl = 2131690056;
        @LayoutRes
        public static final int layoutKm = 2131690057;
        @LayoutRes
        public static final int layoutKn = 2131690058;

        @LayoutRes
        public static final int layoutKo = 2131690059;
        @LayoutRes
        public static final int layoutKp = 2131690060;
        @LayoutRes
        public static final int layoutKq = 2131690061;
        @LayoutRes
        public static final int layoutKr = 2131690062;
        @LayoutRes
        public static final int layoutKs = 2131690063;
        @LayoutRes
        public static final int layoutKt = 2131690064;
        @LayoutRes
        public static final int layoutKu = 2131690065;
        @LayoutRes
        public static final int layoutKv = 2131690066;
        @LayoutRes
        public static final int layoutKw = 2131690067;
        @LayoutRes
        public static final int layoutKx = 2131690068;
        @LayoutRes
        public static final int layoutKy = 2131690069;
        @LayoutRes
        public static final int layoutKz = 2131690070;
        @LayoutRes
        public static final int layoutKA = 2131690071;
        @LayoutRes
        public static final int layoutKB = 2131690072;
        @LayoutRes
        public static final int layoutKC = 2131690073;
        @LayoutRes
        public static final int layoutKD = 2131690074;
        @LayoutRes
        public static final int layoutKE = 2131690075;
        @LayoutRes
        public static final int layoutKF = 2131690076;
        @LayoutRes
        public static final int layoutKG = 2131690077;
        @LayoutRes
        public static final int layoutKH = 2131690078;
        @LayoutRes
        public static final int layoutKI = 2131690079;
        @LayoutRes
        public static final int layoutKJ = 2131690080;
        @LayoutRes
        public static final int layoutKK = 2131690081;
        @LayoutRes
        public static final int layoutKL = 2131690082;
        @LayoutRes
        public static final int layoutKM = 2131690083;
        @LayoutRes
        public static final int layoutKN = 2131690084;
        @LayoutRes
        public static final int layoutKO = 2131690085;
        @LayoutRes
        public static final int layoutKP = 2131690086;
        @LayoutRes
        public static final int layoutKQ = 2131690087;
        @LayoutRes
        public static final int layoutKR = 2131690088;
        @LayoutRes
        public static final int layoutKS = 2131690089;
        @LayoutRes
        public static final int layoutKT = 2131690090;
        @LayoutRes
        public static final int layoutKU = 2131690091;
        @LayoutRes
        public static final int layoutKV = 2131690092;
        @LayoutRes
        public static final int layoutKW = 2131690093;
        @LayoutRes
        public static final int layoutKX = 2131690094;
        @LayoutRes
        public static final int layoutKY = 2131690095;
        @LayoutRes
        public static final int layoutKZ = 2131690096;
        /**
         * The same rollover happens here: layoutKZ is 2131690096 and layoutLa follows at
         * 2131690097. A new constant slotted into this run would shift nothing else, because each
         * value is written out literally.
         */
        @LayoutRes
        public static final int layoutLa = 2131690097;
        @LayoutRes
        public static final int layoutLb = 2131690098;
        @LayoutRes
        public static final int layoutLc = 2131690099;
        @LayoutRes
        public static final int layoutLd = 2131690100;
        @LayoutRes
        public static final int layoutLe = 2131690101;
        @LayoutRes
        public static final int layoutLf = 2131690102;
        @LayoutRes
        public static final int layoutLg = 2131690103;
        @LayoutRes
        public static final int layoutLh = 2131690104;
        @LayoutRes
        public static final int layoutLi = 2131690105;
        @LayoutRes
        public static final int layoutLj = 2131690106;
        @LayoutRes
        public static final int layoutLk = 2131690107;
        @LayoutRes
        public static final int layoutLl = 2131690108;
        @LayoutRes
        public static final int layoutLm = 2131690109;
        @LayoutRes
        public static final int layoutLn = 2131690110;
        @LayoutRes
        public static final int layoutLo = 2131690111;
        @LayoutRes
        public static final int layoutLp = 2131690112;
        @LayoutRes
        public static final int layoutLq = 2131690113;
        @LayoutRes
        public static final int layoutLr = 2131690114;
        @LayoutRes
        public static final int layoutLs = 2131690115;
        @LayoutRes
        public static final int layoutLt = 2131690116;
        @LayoutRes
        public static final int layoutLu = 2131690117;
        @LayoutRes
        public static final int layoutLv = 2131690118;
        @LayoutRes
        public static final int layoutLw = 2131690119;
        @LayoutRes
        public static final int layoutLx = 2131690120;
        @LayoutRes
        public static final int layoutLy = 2131690121;
        @LayoutRes
        public static final int layoutLz = 2131690122;
        @LayoutRes
        public static final int layoutLA = 2131690123;
        @LayoutRes
        public static final int layoutLB = 2131690124;
        @LayoutRes
        public static final int layoutLC = 2131690125;
        @LayoutRes
        public static final int layoutLD = 2131690126;
        @LayoutRes
        public static final int layoutLE = 2131690127;
        @LayoutRes
        public static final int layoutLF = 2131690128;
        @LayoutRes
        public static final int layoutLG = 2131690129;
        @LayoutRes
        public static final int layoutLH = 2131690130;
        @LayoutRes
        public static final int layoutLI = 2131690131;
        @LayoutRes
        public static final int layoutLJ = 2131690132;
        @LayoutRes
        public static final int layoutLK = 2131690133;
        @LayoutRes
        public static final int layoutLL = 2131690134;
        @LayoutRes
        public static final int layoutLM = 2131690135;
        @LayoutRes
        public static final int layoutLN = 2131690136;
        @LayoutRes
        public static final int layoutLO = 2131690137;
        @LayoutRes
        public static final int layoutLP = 2131690138;
        @LayoutRes
        public static final int layoutLQ = 2131690139;
        @LayoutRes
        public static final int layoutLR = 2131690140;
        @LayoutRes
        public static final int layoutLS = 2131690141;
        @LayoutRes
        public static final int layoutLT = 2131690142;
        @LayoutRes
        public static final int layoutLU = 2131690143;
        @LayoutRes
        public static final int layoutLV = 2131690144;
        @LayoutRes
        public static final int layoutLW = 2131690145;
        @LayoutRes
        public static final int layoutLX = 2131690146;
        @LayoutRes
        public static final int layoutLY = 2131690147;
        @LayoutRes
        public static final int layoutLZ = 2131690148;
        @LayoutRes
        public static final int layoutMa = 2131690149;
        @LayoutRes
        public static final int layoutMb = 2131690150;
        @LayoutRes
        public static final int layoutMc = 2131690151;
        @LayoutRes
        public static final int layoutMd = 2131690152;
        @LayoutRes
        public static final int layoutMe = 2131690153;
        @LayoutRes
        public static final int layoutMf = 2131690154;
        @LayoutRes
        public static final int layoutMg = 2131690155;
        @LayoutRes
        public static final int layoutMh = 2131690156;
        @LayoutRes
        public static final int layoutMi = 2131690157;
        @LayoutRes
        public static final int layoutMj = 2131690158;
        @LayoutRes
        public static final int layoutMk = 2131690159;
        @LayoutRes
        public static final int layoutMl = 2131690160;
        @LayoutRes
        public static final int layoutMm = 2131690161;
        @LayoutRes
        public static final int layoutMn = 2131690162;
        @LayoutRes
        public static final int layoutMo = 2131690163;
        @LayoutRes
        public static final int layoutMp = 2131690164;
        @LayoutRes
        public static final int layoutMq = 2131690165;
        @LayoutRes
        public static final int layoutMr = 2131690166;
        @LayoutRes
        public static final int layoutMs = 2131690167;
        @LayoutRes
        public static final int layoutMt = 2131690168;
        @LayoutRes
        public static final int layoutMu = 2131690169;
        @LayoutRes
        public static final int layoutMv = 2131690170;
        @LayoutRes
        public static final int layoutMw = 2131690171;
        @LayoutRes
        public static final int layoutMx = 2131690172;
        @LayoutRes
        public static final int layoutMy = 2131690173;
        @LayoutRes
        public static final int layoutMz = 2131690174;
        @LayoutRes
        public static final int layoutMA = 2131690175;
        @LayoutRes
        public static final int layoutMB = 2131690176;
        @LayoutRes
        public static final int layoutMC = 2131690177;
        @LayoutRes
        public static final int layoutMD = 2131690178;
        @LayoutRes
        public static final int layoutME = 2131690179;
        @LayoutRes
        public static final int layoutMF = 2131690180;
        @LayoutRes
        public static final int layoutMG = 2131690181;
        @LayoutRes
        public static final int layoutMH = 2131690182;
        @LayoutRes
        public static final int layoutMI = 2131690183;
        @LayoutRes
        public static final int layoutMJ = 2131690184;
        @LayoutRes
        public static final int layoutMK = 2131690185;
        @LayoutRes
        public static final int layoutML = 2131690186;
        @LayoutRes
        public static final int layoutMM = 2131690187;
        @LayoutRes
        public static final int layoutMN = 2131690188;
        @LayoutRes
        public static final int layoutMO = 2131690189;
        @LayoutRes
        public static final int layoutMP = 2131690190;
        @LayoutRes
        public static final int layoutMQ = 2131690191;
        @LayoutRes
        public static final int layoutMR = 2131690192;
        @LayoutRes
        public static final int layoutMS = 2131690193;
        @LayoutRes
        public static final int layoutMT = 2131690194;
        @LayoutRes
        public static final int layoutMU = 2131690195;
        @LayoutRes
        public static final int layoutMV = 2131690196;
        @LayoutRes
        public static final int layoutMW = 2131690197;
        @LayoutRes
        public static final int layoutMX = 2131690198;
        @LayoutRes
        public static final int layoutMY = 2131690199;
        @LayoutRes
        public static final int layoutMZ = 2131690200;
        @LayoutRes
        public static final int layoutNa = 2131690201;
        @LayoutRes
        public static final int layoutNb = 2131690202;
        @LayoutRes
        public static final int layoutNc = 2131690203;
        @LayoutRes
        public static final int layoutNd = 2131690204;
        @LayoutRes
        public static final int layoutNe = 2131690205;
        @LayoutRes
        public static final int layoutNf = 2131690206;
        @LayoutRes
        public static final int layoutNg = 2131690207;
        @LayoutRes
        public static final int layoutNh = 2131690208;
        @LayoutRes
        public static final int layoutNi = 2131690209;
        @LayoutRes
        public static final int layoutNj = 2131690210;
        @LayoutRes
        public static final int layoutNk = 2131690211;
        @LayoutRes
        public static final int layoutNl = 2131690212;
        @LayoutRes
        public static final int layoutNm = 2131690213;
        @LayoutRes
        public static final int layoutNn = 2131690214;
        @LayoutRes
        public static final int layoutNo = 2131690215;
        @LayoutRes
        public static final int layoutNp = 2131690216;
        @LayoutRes
        public static final int layoutNq = 2131690217;
        @LayoutRes
        public static final int layoutNr = 2131690218;
        @LayoutRes
        public static final int layoutNs = 2131690219;
        @LayoutRes
        public static final int layoutNt = 2131690220;
        @LayoutRes
        public static final int layoutNu = 2131690221;
        @LayoutRes
        public static final int layoutNv = 2131690222;
        @LayoutRes
        public static final int layoutNw = 2131690223;
        @LayoutRes
        public static final int layoutNx = 2131690224;
        @LayoutRes
        public static final int layoutNy = 2131690225;
        @LayoutRes
        public static final int layoutNz = 2131690226;
        @LayoutRes
        public static final int layoutNA = 2131690227;
        @LayoutRes
        public static final int layoutNB = 2131690228;
        @LayoutRes
        public static final int layoutNC = 2131690229;
        @LayoutRes
        public static final int layoutND = 2131690230;
        @LayoutRes
        public static final int layoutNE = 2131690231;
        @LayoutRes
        public static final int layoutNF = 2131690232;
        @LayoutRes
        public static final int layoutNG = 2131690233;
        @LayoutRes
        public static final int layoutNH = 2131690234;
        @LayoutRes
        public static final int layoutNI = 2131690235;
        @LayoutRes
        public static final int layoutNJ = 2131690236;
        @LayoutRes
        public static final int layoutNK = 2131690237;
        @LayoutRes
        public static final int layoutNL = 2131690238;
        @LayoutRes
        public static final int layoutNM = 2131690239;
        @LayoutRes
        public static final int layoutNN = 2131690240;
        @LayoutRes
        public static final int layoutNO = 2131690241;
        @LayoutRes
        public static final int layoutNP = 2131690242;
        @LayoutRes
        public static final int layoutNQ = 2131690243;
        @LayoutRes
        public static final int layoutNR = 2131690244;
        @LayoutRes
        public static final int layoutNS = 2131690245;
        @LayoutRes
        public static final int layoutNT = 2131690246;
        @LayoutRes
        public static final int layoutNU = 2131690247;
        @LayoutRes
        public static final int layoutNV = 2131690248;
        @LayoutRes
        public static final int layoutNW = 2131690249;
        @LayoutRes
        public static final int layoutNX = 2131690250;
        @LayoutRes
        public static final int layoutNY = 2131690251;
        @LayoutRes
        public static final int layoutNZ = 2131690252;
        @LayoutRes
        public static final int layoutOa = 2131690253;
        @LayoutRes
        public static final int layoutOb = 2131690254;
        @LayoutRes
        public static final int layoutOc = 2131690255;
        @LayoutRes
        public static final int layoutOd = 2131690256;
        @LayoutRes
        public static final int layoutOe = 2131690257;
        @LayoutRes
        public static final int layoutOf = 2131690258;
        @LayoutRes
        public static final int layoutOg = 2131690259;
        @LayoutRes
        public static final int layoutOh = 2131690260;
        @LayoutRes
        public static final int layoutOi = 2131690261;
        @LayoutRes
        public static final int layoutOj = 2131690262;
        @LayoutRes
        public static final int layoutOk = 2131690263;
        @LayoutRes
        public static final int layoutOl = 2131690264;
        @LayoutRes
        public static final int layoutOm = 2131690265;
        @LayoutRes
        public static final int layoutOn = 2131690266;
        @LayoutRes
        public static final int layoutOo = 2131690267;
        @LayoutRes
        public static final int layoutOp = 2131690268;
        @LayoutRes
        public static final int layoutOq = 2131690269;
        @LayoutRes
        public static final int layoutOr = 2131690270;
        @LayoutRes
        public static final int layoutOs = 2131690271;
        @LayoutRes
        public static final int layoutOt = 2131690272;
        @LayoutRes
        public static final int layoutOu = 2131690273;
        @LayoutRes
        public static final int layoutOv = 2131690274;
        @LayoutRes
        public static final int layoutOw = 2131690275;
        @LayoutRes
        public static final int layoutOx = 2131690276;
        @LayoutRes
        public static final int layoutOy = 2131690277;
        @LayoutRes
        public static final int layoutOz = 2131690278;
        @LayoutRes
        public static final int layoutOA = 2131690279;
        @LayoutRes
        public static final int layoutOB = 2131690280;
        @LayoutRes
        public static final int layoutOC = 2131690281;
        @LayoutRes
        public static final int layoutOD = 2131690282;
        @LayoutRes
        public static final int layoutOE = 2131690283;
        @LayoutRes
        public static final int layoutOF = 2131690284;
        @LayoutRes
        public static final int layoutOG = 2131690285;
        @LayoutRes
        public static final int layoutOH = 2131690286;
        @LayoutRes
        public static final int layoutOI = 2131690287;
        @LayoutRes
        public static final int layoutOJ = 2131690288;
        @LayoutRes
        public static final int layoutOK = 2131690289;
        @LayoutRes
        public static final int layoutOL = 2131690290;
        @LayoutRes
        public static final int layoutOM = 2131690291;
        @LayoutRes
        public static final int layoutON = 2131690292;
        @LayoutRes
        public static final int layoutOO = 2131690293;
        @LayoutRes
        public static final int layoutOP = 2131690294;
        @LayoutRes
        public static final int layoutOQ = 2131690295;
        @LayoutRes
        public static final int layoutOR = 2131690296;
        @LayoutRes
        public static final int layoutOS = 2131690297;
        @LayoutRes
        public static final int layoutOT = 2131690298;
        @LayoutRes
        public static final int layoutOU = 2131690299;
        @LayoutRes
        public static final int layoutOV = 2131690300;
        @LayoutRes
        public static final int layoutOW = 2131690301;
        @LayoutRes
        public static final int layoutOX = 2131690302;
        @LayoutRes
        public static final int layoutOY = 2131690303;
        @LayoutRes
        public static final int layoutOZ = 2131690304;
        @LayoutRes
        public static final int layoutPa = 2131690305;
        @LayoutRes
        public static final int layoutPb = 2131690306;
        @LayoutRes
        public static final int layoutPc = 2131690307;
        @LayoutRes
        public static final int layoutPd = 2131690308;
        @LayoutRes
        public static final int layoutPe = 2131690309;
        @LayoutRes
        public static final int layoutPf = 2131690310;
        @LayoutRes
        public static final int layoutPg = 2131690311;
        @LayoutRes
        public static final int layoutPh = 2131690312;
        @LayoutRes
        public static final int layoutPi = 2131690313;
        @LayoutRes
        public static final int layoutPj = 2131690314;
        @LayoutRes
        public static final int layoutPk = 2131690315;
        @LayoutRes
        public static final int layoutPl = 2131690316;
        @LayoutRes
        public static final int layoutPm = 2131690317;
        @LayoutRes
        public static final int layoutPn = 2131690318;
        @LayoutRes
        public static final int layoutPo = 2131690319;
        @LayoutRes
        public static final int layoutPp = 2131690320;
        @LayoutRes
        public static final int layoutPq = 2131690321;
        @LayoutRes
        public static final int layoutPr = 2131690322;
        @LayoutRes
        public static final int layoutPs = 2131690323;
        @LayoutRes
        public static final int layoutPt = 2131690324;
        @LayoutRes
        public static final int layoutPu = 2131690325;
        @LayoutRes
        public static final int layoutPv = 2131690326;
        @LayoutRes
        public static final int layoutPw = 2131690327;
        @LayoutRes
        public static final int layoutPx = 2131690328;
        @LayoutRes
        public static final int layoutPy = 2131690329;
        @LayoutRes
        public static final int layoutPz = 2131690330;
        @LayoutRes
        public static final int layoutPA = 2131690331;
        /**
         * layoutPB, at 2131690332, is the largest value in this class, only 15793315 below
         * Integer.MAX_VALUE. Ids must be compared, never added or scaled. For example, layoutJ +
         * layoutJ is 4263378964, which wraps to -31588332 as an int.
         */
        @LayoutRes
        public static final int layoutPB = 2131690332;

        /**
         * layoutB is declared after the largest value, yet at 2131689474 it is the smallest id
         * here, 8 below layoutJ. Field order is not numeric order, so any ordering must sort by
         * value. Reflection gives fields in no particular order either.
         */
        @LayoutRes
        public static final int layoutB = 2131689474;


        /**
         * layoutIq through layoutIz are 10 consecutive ids, 2131689957 to 2131689966. They sit in
         * the gap between layoutZ and layoutJa, ending 27 below layoutJa, although they are
         * declared after the rest.
         */
        @LayoutRes
        public static final int layoutIq = 2131689957;
        @LayoutRes
        public static final int layoutIr = 2131689958;
        @LayoutRes
        public static final int layoutIs = 2131689959;
        @LayoutRes
        public static final int layoutIt = 2131689960;
        @LayoutRes
        public static final int layoutIu = 2131689961;
        @LayoutRes
        public static final int layoutIv = 2131689962;
        @LayoutRes
        public static final int layoutIw = 2131689963;
        @LayoutRes
        public static final int layoutIx = 2131689964;
        @LayoutRes
        public static final int layoutIy = 2131689965;
        /**
         * No value between 2131689967 and 2131689992 is declared in this class. That stretch lies
         * just below layoutJa.
         */
        @LayoutRes
        public static final int layoutIz = 2131689966;
    }
}
