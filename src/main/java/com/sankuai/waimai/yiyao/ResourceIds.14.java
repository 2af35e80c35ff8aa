package com.sankuai.waimai.yiyao;
import android.support.annotation.LayoutRes;
import com.meituan.robust.ChangeQuickRedirect;

// Layout resource IDs.
public final class ResourceIds {
    /**
     * Nested holder of layout IDs, reached only through its static members. Every int here is
     * static final with a literal value, so it is a compile-time constant that javac copies into
     * each class that reads it. Changing a value here has no effect on already compiled callers
     * until they are rebuilt as well.
     */
    public static final class Layout3 {
           /**
            * Fields are in name order, not value order. Uppercase letters sort before lowercase,
            * so BW to BZ come before Ba even though their values are higher. Don't read a field's
            * neighbour in this file as the next or previous ID.
            */
           @LayoutRes public static final int layoutBW = 2131689625;
           @LayoutRes public static final int layoutBX = 2131689626;
           @LayoutRes public static final int layoutBY = 2131689627;
           @LayoutRes public static final int layoutBZ = 2131689628;
           /**
            * Ba to Bz run in steps of one from 2131689577 to 2131689602, one value per letter of
            * the suffix. For example, Bm is Ba + 12 = 2131689589. BA to BZ continue straight after
            * Bz in the same way, which places BW at Bz + 23 = 2131689625.
            */
           @LayoutRes public static final int layoutBa = 2131689577;
           @LayoutRes public static final int layoutBb = 2131689578;
           @LayoutRes public static final int layoutBc = 2131689579;
           @LayoutRes public static final int layoutBd = 2131689580;
           @LayoutRes public static final int layoutBe = 2131689581;
           @LayoutRes public static final int layoutBf = 2131689582;
           @LayoutRes public static final int layoutBg = 2131689583;
           @LayoutRes public static final int layoutBh = 2131689584;
           @LayoutRes public static final int layoutBi = 2131689585;
           @LayoutRes public static final int layoutBj = 2131689586;
           @LayoutRes public static final int layoutBk = 2131689587;
           @LayoutRes public static final int layoutBl = 2131689588;
           @LayoutRes public static final int layoutBm = 2131689589;
           @LayoutRes public static final int layoutBn = 2131689590;
           @LayoutRes public static final int layoutBo = 2131689591;
           @LayoutRes public static final int layoutBp = 2131689592;
           @LayoutRes public static final int layoutBq = 2131689593;
           @LayoutRes public static final int layoutBr = 2131689594;
           @LayoutRes public static final int layoutBs = 2131689595;
           @LayoutRes public static final int layoutBt = 2131689596;
           @LayoutRes public static final int layoutBu = 2131689597;
           @LayoutRes public static final int layoutBv = 2131689598;
           /**
            * Bw (2131689599) and BW (2131689625) differ only in the case of the last letter. Java
            * names are case sensitive, so a slip in case still compiles and silently selects the
            * other layout. The same holds for every lowercase and uppercase pair below.
            */
           @LayoutRes public static final int layoutBw = 2131689599;
           @LayoutRes public static final int layoutBx = 2131689600;
           @LayoutRes public static final int layoutBy = 2131689601;
           @LayoutRes public static final int layoutBz = 2131689602;
           /**
            * Single-letter names form their own block, far below the two-letter ones. C =
            * 2131689475, D = C + 1, and so on up to J = C + 7 = 2131689482. They are not part of
            * the 52-value run that follows each letter.
            */
           @LayoutRes public static final int layoutC = 2131689475;
           /**
            * Uppercase run for C: CA is Cz + 1 = 2131689655, and CZ = CA + 25 = 2131689680.
            * Together with Ca to Cz, letter C covers 52 consecutive values, from 2131689629 to
            * 2131689680.
            */
           @LayoutRes public static final int layoutCA = 2131689655;
           @LayoutRes public static final int layoutCB = 2131689656;
           @LayoutRes public static final int layoutCC = 2131689657;
           @LayoutRes public static final int layoutCD = 2131689658;
           @LayoutRes public static final int layoutCE = 2131689659;
           @LayoutRes public static final int layoutCF = 2131689660;
           @LayoutRes public static final int layoutCG = 2131689661;
           @LayoutRes public static final int layoutCH = 2131689662;
           @LayoutRes public static final int layoutCI = 2131689663;
           @LayoutRes public static final int layoutCJ = 2131689664;
           @LayoutRes public static final int layoutCK = 2131689665;
           @LayoutRes public static final int layoutCL = 2131689666;
           @LayoutRes public static final int layoutCM = 2131689667;
           @LayoutRes public static final int layoutCN = 2131689668;
           @LayoutRes public static final int layoutCO = 2131689669;
           @LayoutRes public static final int layoutCP = 2131689670;
           @LayoutRes public static final int layoutCQ = 2131689671;
           @LayoutRes public static final int layoutCR = 2131689672;
           @LayoutRes public static final int layoutCS = 2131689673;
           @LayoutRes public static final int layoutCT = 2131689674;
           @LayoutRes public static final int layoutCU = 2131689675;
           @LayoutRes public static final int layoutCV = 2131689676;
           @LayoutRes public static final int layoutCW = 2131689677;
           @LayoutRes public static final int layoutCX = 2131689678;
           @LayoutRes public static final int layoutCY = 2131689679;
           @LayoutRes public static final int layoutCZ = 2131689680;
           /**
            * Ca is BZ + 1 (2131689628 + 1). The lowercase run of each letter starts right where
            * the uppercase run of the previous letter ends. Da, Ea, Fa, Ga and Ha follow the same
            * rule: Da = CZ + 1 = 2131689681, and Ea = DZ + 1 = 2131689733.
            */
           @LayoutRes public static final int layoutCa = 2131689629;
           @LayoutRes public static final int layoutCb = 2131689630;
           @LayoutRes public static final int layoutCc = 2131689631;
           @LayoutRes public static final int layoutCd = 2131689632;
           @LayoutRes public static final int layoutCe = 2131689633;
           @LayoutRes public static final int layoutCf = 2131689634;
           @LayoutRes public static final int layoutCg = 2131689635;
           @LayoutRes public static final int layoutCh = 2131689636;
           public static ChangeQuickRedirect changeQuickRedirect;
           @LayoutRes public static final int layoutCi = 2131689637;
           @LayoutRes public static final int layoutCj = 2131689638;
           @LayoutRes public static final int layoutCk = 2131689639;
           @LayoutRes public static final int layoutCl = 2131689640;
           @LayoutRes public static final int layoutCm = 2131689641;
           @LayoutRes public static final int layoutCn = 2131689642;
           @LayoutRes public static final int layoutCo = 2131689643;
           @LayoutRes public static final int layoutCp = 2131689644;
           @LayoutRes public static final int layoutCq = 2131689645;
           @LayoutRes public static final int layoutCr = 2131689646;
           @LayoutRes public static final int layoutCs = 2131689647;
           @LayoutRes public static final int layoutCt = 2131689648;
           @LayoutRes public static final int layoutCu = 2131689649;
           @LayoutRes public static final int layoutCv = 2131689650;
           @LayoutRes public static final int layoutCw = 2131689651;
           @LayoutRes public static final int layoutCx = 2131689652;
           @LayoutRes public static final int layoutCy = 2131689653;
           @LayoutRes public static final int layoutCz = 2131689654;
           /**
            * D follows C by one (2131689476). The two-letter D fields start at Da = 2131689681 and
            * end at DZ = 2131689732. That is 52 values, the same width as for B, C, E, F, G and H.
            */
           @LayoutRes public static final int layoutD = 2131689476;
           /**
            * DA = Dz + 1 = 2131689707. The uppercase run for D directly follows its lowercase run.
            */
           @LayoutRes public static final int layoutDA = 2131689707;
           @LayoutRes public static final int layoutDB = 2131689708;
           @LayoutRes public static final int layoutDC = 2131689709;
           @LayoutRes public static final int layoutDD = 2131689710;
           @LayoutRes public static final int layoutDE = 2131689711;
           @LayoutRes public static final int layoutDF = 2131689712;
           @LayoutRes public static final int layoutDG = 2131689713;
           @LayoutRes public static final int layoutDH = 2131689714;
           @LayoutRes public static final int layoutDI = 2131689715;
           @LayoutRes public static final int layoutDJ = 2131689716;
           @LayoutRes public static final int layoutDK = 2131689717;
           @LayoutRes public static final int layoutDL = 2131689718;
           @LayoutRes public static final int layoutDM = 2131689719;
           @LayoutRes public static final int layoutDN = 2131689720;
           @LayoutRes public static final int layoutDO = 2131689721;
           @LayoutRes public static final int layoutDP = 2131689722;
           @LayoutRes public static final int layoutDQ = 2131689723;
           @LayoutRes public static final int layoutDR = 2131689724;
           @LayoutRes public static final int layoutDS = 2131689725;
           @LayoutRes public static final int layoutDT = 2131689726;
           @LayoutRes public static final int layoutDU = 2131689727;
           @LayoutRes public static final int layoutDV = 2131689728;
           @LayoutRes public static final int layoutDW = 2131689729;
           @LayoutRes public static final int layoutDX = 2131689730;
           @LayoutRes public static final int layoutDY = 2131689731;
           @LayoutRes public static final int layoutDZ = 2131689732;
           /**
            * Da begins the D block at CZ + 1. Da to Dz take 2131689681 to 2131689706.
            */
           @LayoutRes public static final int layoutDa = 2131689681;
           @LayoutRes public static final int layoutDb = 2131689682;
           @LayoutRes public static final int layoutDc = 2131689683;
           @LayoutRes public static final int layoutDd = 2131689684;
           @LayoutRes public static final int layoutDe = 2131689685;
           @LayoutRes public static final int layoutDf = 2131689686;
           @LayoutRes public static final int layoutDg = 2131689687;
           @LayoutRes public static final int layoutDh = 2131689688;
           @LayoutRes public static final int layoutDi = 2131689689;
           @LayoutRes public static final int layoutDj = 2131689690;
           @LayoutRes public static final int layoutDk = 2131689691;
           @LayoutRes public static final int layoutDl = 2131689692;
           @LayoutRes public static final int layoutDm = 2131689693;
           @LayoutRes public static final int layoutDn = 2131689694;
           @LayoutRes public static final int layoutDo = 2131689695;
           @LayoutRes public static final int layoutDp = 2131689696;
           @LayoutRes public static final int layoutDq = 2131689697;
           @LayoutRes public static final int layoutDr = 2131689698;
           @LayoutRes public static final int layoutDs = 2131689699;
           @LayoutRes public static final int layoutDt = 2131689700;
           @LayoutRes public static final int layoutDu = 2131689701;
           @LayoutRes public static final int layoutDv = 2131689702;
           @LayoutRes public static final int layoutDw = 2131689703;
           @LayoutRes public static final int layoutDx = 2131689704;
           @LayoutRes public static final int layoutDy = 2131689705;
           @LayoutRes public static final int layoutDz = 2131689706;
           /**
            * E = C + 2 = 2131689477. Its two-letter run is Ea = 2131689733 to EZ = 2131689784.
            */
           @LayoutRes public static final int layoutE = 2131689477;
           @LayoutRes public static final int layoutEA = 2131689759;
           @LayoutRes public static final int layoutEB = 2131689760;
           @LayoutRes public static final int layoutEC = 2131689761;
           @LayoutRes public static final int layoutED = 2131689762;
           @LayoutRes public static final int layoutEE = 2131689763;
           @LayoutRes public static final int layoutEF = 2131689764;
           @LayoutRes public static final int layoutEG = 2131689765;
           @LayoutRes public static final int layoutEH = 2131689766;
           @LayoutRes public static final int layoutEI = 2131689767;
           @LayoutRes public static final int layoutEJ = 2131689768;
           @LayoutRes public static final int layoutEK = 2131689769;
           @LayoutRes public static final int layoutEL = 2131689770;
           @LayoutRes public static final int layoutEM = 2131689771;
           @LayoutRes public static final int layoutEN = 2131689772;
           @LayoutRes public static final int layoutEO = 2131689773;
           @LayoutRes public static final int layoutEP = 2131689774;
           @LayoutRes public static final int layoutEQ = 2131689775;
           @LayoutRes public static final int layoutER = 2131689776;
           @LayoutRes public static final int layoutES = 2131689777;
           @LayoutRes public static final int layoutET = 2131689778;
           @LayoutRes public static final int layoutEU = 2131689779;
           @LayoutRes public static final int layoutEV = 2131689780;
           @LayoutRes public static final int layoutEW = 2131689781;
           @LayoutRes public static final int layoutEX = 2131689782;
           @LayoutRes public static final int layoutEY = 2131689783;
           @LayoutRes public static final int layoutEZ = 2131689784;
           @LayoutRes public static final int layoutEa = 2131689733;
           @LayoutRes public static final int layoutEb = 2131689734;
           @LayoutRes public static final int layoutEc = 2131689735;
           @LayoutRes public static final int layoutEd = 2131689736;
           @LayoutRes public static final int layoutEe = 2131689737;
           @LayoutRes public static final int layoutEf = 2131689738;
           @LayoutRes public static final int layoutEg = 2131689739;
           @LayoutRes public static final int layoutEh = 2131689740;
           @LayoutRes public static final int layoutEi = 2131689741;
           @LayoutRes public static final int layoutEj = 2131689742;
           @LayoutRes public static final int layoutEk = 2131689743;
           @LayoutRes public static final int layoutEl = 2131689744;
           @LayoutRes public static final int layoutEm = 2131689745;
           @LayoutRes public static final int layoutEn = 2131689746;
           @LayoutRes public static final int layoutEo = 2131689747;
           @LayoutRes public static final int layoutEp = 2131689748;
           @LayoutRes public static final int layoutEq = 2131689749;
           @LayoutRes public static final int layoutEr = 2131689750;
           @LayoutRes public static final int layoutEs = 2131689751;
           @LayoutRes public static final int layoutEt = 2131689752;
           @LayoutRes public static final int layoutEu = 2131689753;
           @LayoutRes public static final int layoutEv = 2131689754;
           @LayoutRes public static final int layoutEw = 2131689755;
           @LayoutRes public static final int layoutEx = 2131689756;
           @LayoutRes public static final int layoutEy = 2131689757;
           @LayoutRes public static final int layoutEz = 2131689758;
           /**
            * F = C + 3 = 2131689478. Fa = EZ + 1 = 2131689785, and FZ = Fa + 51 = 2131689836.
            */
           @LayoutRes public static final int layoutF = 2131689478;
           @LayoutRes public static final int layoutFA = 2131689811;
           @LayoutRes public static final int layoutFB = 2131689812;
           @LayoutRes public static final int layoutFC = 2131689813;
           @LayoutRes public static final int layoutFD = 2131689814;
           @LayoutRes public static final int layoutFE = 2131689815;
           @LayoutRes public static final int layoutFF = 2131689816;
           @LayoutRes public static final int layoutFG = 2131689817;
           @LayoutRes public static final int layoutFH = 2131689818;
           @LayoutRes public static final int layoutFI = 2131689819;
           @LayoutRes public static final int layoutFJ = 2131689820;
           @LayoutRes public static final int layoutFK = 2131689821;
           @LayoutRes public static final int layoutFL = 2131689822;
           @LayoutRes public static final int layoutFM = 2131689823;
           @LayoutRes public static final int layoutFN = 2131689824;
           @LayoutRes public static final int layoutFO = 2131689825;
           @LayoutRes public static final int layoutFP = 2131689826;
           @LayoutRes public static final int layoutFQ = 2131689827;
           @LayoutRes public static final int layoutFR = 2131689828;
           @LayoutRes public static final int layoutFS = 2131689829;
           @LayoutRes public static final int layoutFT = 2131689830;
           @LayoutRes public static final int layoutFU = 2131689831;
           @LayoutRes public static final int layoutFV = 2131689832;
           @LayoutRes public static final int layoutFW = 2131689833;
           @LayoutRes public static final int layoutFX = 2131689834;
           @LayoutRes public static final int layoutFY = 2131689835;
           @LayoutRes public static final int layoutFZ = 2131689836;
           @LayoutRes public static final int layoutFa = 2131689785;
           @LayoutRes public static final int layoutFb = 2131689786;
           @LayoutRes public static final int layoutFc = 2131689787;
           @LayoutRes public static final int layoutFd = 2131689788;
           @LayoutRes public static final int layoutFe = 2131689789;
           @LayoutRes public static final int layoutFf = 2131689790;
           @LayoutRes public static final int layoutFg = 2131689791;
           @LayoutRes public static final int layoutFh = 2131689792;
           @LayoutRes public static final int layoutFi = 2131689793;
           @LayoutRes public static final int layoutFj = 2131689794;
           @LayoutRes public static final int layoutFk = 2131689795;
           @LayoutRes public static final int layoutFl = 2131689796;
           @LayoutRes public static final int layoutFm = 2131689797;
           @LayoutRes public static final int layoutFn = 2131689798;
           @LayoutRes public static final int layoutFo = 2131689799;
           @LayoutRes public static final int layoutFp = 2131689800;
           @LayoutRes public static final int layoutFq = 2131689801;
           @LayoutRes public static final int layoutFr = 2131689802;
           @LayoutRes public static final int layoutFs = 2131689803;
           @LayoutRes public static final int layoutFt = 2131689804;
           @LayoutRes public static final int layoutFu = 2131689805;
           @LayoutRes public static final int layoutFv = 2131689806;
           @LayoutRes public static final int layoutFw = 2131689807;
           @LayoutRes public static final int layoutFx = 2131689808;
           @LayoutRes public static final int layoutFy = 2131689809;
           @LayoutRes public static final int layoutFz = 2131689810;
           /**
            * G = C + 4 = 2131689479. Ga = FZ + 1 = 2131689837, and GZ = 2131689888.
            */
           @LayoutRes public static final int layoutG = 2131689479;
           @LayoutRes public static final int layoutGA = 2131689863;
           @LayoutRes public static final int layoutGB = 2131689864;
           @LayoutRes public static final int layoutGC = 2131689865;
           @LayoutRes public static final int layoutGD = 2131689866;
           @LayoutRes public static final int layoutGE = 2131689867;
           @LayoutRes public static final int layoutGF = 2131689868;
           @LayoutRes public static final int layoutGG = 2131689869;
           @LayoutRes public static final int layoutGH = 2131689870;
           @LayoutRes public static final int layoutGI = 2131689871;
           @LayoutRes public static final int layoutGJ = 2131689872;
           @LayoutRes public static final int layoutGK = 2131689873;
           @LayoutRes public static final int layoutGL = 2131689874;
           @LayoutRes public static final int layoutGM = 2131689875;
           @LayoutRes public static final int layoutGN = 2131689876;
           @LayoutRes public static final int layoutGO = 2131689877;
           @LayoutRes public static final int layoutGP = 2131689878;
           @LayoutRes public static final int layoutGQ = 2131689879;
           @LayoutRes public static final int layoutGR = 2131689880;
           @LayoutRes public static final int layoutGS = 2131689881;
           @LayoutRes public static final int layoutGT = 2131689882;
           @LayoutRes public static final int layoutGU = 2131689883;
           @LayoutRes public static final int layoutGV = 2131689884;
           @LayoutRes public static final int layoutGW = 2131689885;
           @LayoutRes public static final int layoutGX = 2131689886;
           @LayoutRes public static final int layoutGY = 2131689887;
           @LayoutRes public static final int layoutGZ = 2131689888;
           @LayoutRes public static final int layoutGa = 2131689837;
           @LayoutRes public static final int layoutGb = 2131689838;
           @LayoutRes public static final int layoutGc = 2131689839;
           @LayoutRes public static final int layoutGd = 2131689840;
           @LayoutRes public static final int layoutGe = 2131689841;
           @LayoutRes public static final int layoutGf = 2131689842;
           @LayoutRes public static final int layoutGg = 2131689843;
           @LayoutRes public static final int layoutGh = 2131689844;
           @LayoutRes public static final int layoutGi = 2131689845;
           @LayoutRes public static final int layoutGj = 2131689846;
           @LayoutRes public static final int layoutGk = 2131689847;
           @LayoutRes public static final int layoutGl = 2131689848;
           @LayoutRes public static final int layoutGm = 2131689849;
           @LayoutRes public static final int layoutGn = 2131689850;
           @LayoutRes public static final int layoutGo = 2131689851;
           @LayoutRes public static final int layoutGp = 2131689852;
           @LayoutRes public static final int layoutGq = 2131689853;
           @LayoutRes public static final int layoutGr = 2131689854;
           @LayoutRes public static final int layoutGs = 2131689855;
           @LayoutRes public static final int layoutGt = 2131689856;
           @LayoutRes public static final int layoutGu = 2131689857;
           @LayoutRes public static final int layoutGv = 2131689858;
           @LayoutRes public static final int layoutGw = 2131689859;
           @LayoutRes public static final int layoutGx = 2131689860;
           @LayoutRes public static final int layoutGy = 2131689861;
           @LayoutRes public static final int layoutGz = 2131689862;
           /**
            * H = C + 5 = 2131689480. Ha = GZ + 1 = 2131689889, and HZ = 2131689940.
            */
           @LayoutRes public static final int layoutH = 2131689480;
           @LayoutRes public static final int layoutHA = 2131689915;
           @LayoutRes public static final int layoutHB = 2131689916;
           @LayoutRes public static final int layoutHC = 2131689917;
           @LayoutRes public static final int layoutHD = 2131689918;
           @LayoutRes public static final int layoutHE = 2131689919;
           @LayoutRes public static final int layoutHF = 2131689920;
           @LayoutRes public static final int layoutHG = 2131689921;
           @LayoutRes public static final int layoutHH = 2131689922;
           @LayoutRes public static final int layoutHI = 2131689923;
           @LayoutRes public static final int layoutHJ = 2131689924;
           @LayoutRes public static final int layoutHK = 2131689925;
           @LayoutRes public static final int layoutHL = 2131689926;
           @LayoutRes public static final int layoutHM = 2131689927;
           @LayoutRes public static final int layoutHN = 2131689928;
           @LayoutRes public static final int layoutHO = 2131689929;
           @LayoutRes public static final int layoutHP = 2131689930;
           @LayoutRes public static final int layoutHQ = 2131689931;
           @LayoutRes public static final int layoutHR = 2131689932;
           @LayoutRes public static final int layoutHS = 2131689933;
           @LayoutRes public static final int layoutHT = 2131689934;
           @LayoutRes public static final int layoutHU = 2131689935;
           @LayoutRes public static final int layoutHV = 2131689936;
           @LayoutRes public static final int layoutHW = 2131689937;
           @LayoutRes public static final int layoutHX = 2131689938;
           @LayoutRes public static final int layoutHY = 2131689939;
           @LayoutRes public static final int layoutHZ = 2131689940;
           @LayoutRes public static final int layoutHa = 2131689889;
           @LayoutRes public static final int layoutHb = 2131689890;
           @LayoutRes public static final int layoutHc = 2131689891;
           @LayoutRes public static final int layoutHd = 2131689892;
           @LayoutRes public static final int layoutHe = 2131689893;
           @LayoutRes public static final int layoutHf = 2131689894;
           @LayoutRes public static final int layoutHg = 2131689895;
           @LayoutRes public static final int layoutHh = 2131689896;
           @LayoutRes public static final int layoutHi = 2131689897;
           @LayoutRes public static final int layoutHj = 2131689898;
           @LayoutRes public static final int layoutHk = 2131689899;
           @LayoutRes public static final int layoutHl = 2131689900;
           @LayoutRes public static final int layoutHm = 2131689901;
           @LayoutRes public static final int layoutHn = 2131689902;
           @LayoutRes public static final int layoutHo = 2131689903;
           @LayoutRes public static final int layoutHp = 2131689904;
           @LayoutRes public static final int layoutHq = 2131689905;
           @LayoutRes public static final int layoutHr = 2131689906;
           @LayoutRes public static final int layoutHs = 2131689907;
           @LayoutRes public static final int layoutHt = 2131689908;
           @LayoutRes public static final int layoutHu = 2131689909;
           @LayoutRes public static final int layoutHv = 2131689910;
           @LayoutRes public static final int layoutHw = 2131689911;
           @LayoutRes public static final int layoutHx = 2131689912;
           @LayoutRes public static final int layoutHy = 2131689913;
           @LayoutRes public static final int layoutHz = 2131689914;
           /**
            * I = C + 6 = 2131689481.
            */
           @LayoutRes public static final int layoutI = 2131689481;
           @LayoutRes public static final int layoutIA = 2131689967;
           @LayoutRes public static final int layoutIB = 2131689968;
           @LayoutRes public static final int layoutIC = 2131689969;
           @LayoutRes public static final int layoutID = 2131689970;
           @LayoutRes public static final int layoutIE = 2131689971;
           @LayoutRes public static final int layoutIF = 2131689972;
           @LayoutRes public static final int layoutIG = 2131689973;
           @LayoutRes public static final int layoutIH = 2131689974;
           @LayoutRes public static final int layoutII = 2131689975;
           @LayoutRes public static final int layoutIJ = 2131689976;
           @LayoutRes public static final int layoutIK = 2131689977;
           @LayoutRes public static final int layoutIL = 2131689978;
           @LayoutRes public static final int layoutIM = 2131689979;
           @LayoutRes public static final int layoutIN = 2131689980;
           @LayoutRes public static final int layoutIO = 2131689981;
           @LayoutRes public static final int layoutIP = 2131689982;
           @LayoutRes public static final int layoutIQ = 2131689983;
           @LayoutRes public static final int layoutIR = 2131689984;
           @LayoutRes public static final int layoutIS = 2131689985;
           @LayoutRes public static final int layoutIT = 2131689986;
           @LayoutRes public static final int layoutIU = 2131689987;
           @LayoutRes public static final int layoutIV = 2131689988;
           @LayoutRes public static final int layoutIW = 2131689989;
           @LayoutRes public static final int layoutIX = 2131689990;
           @LayoutRes public static final int layoutIY = 2131689991;
           @LayoutRes public static final int layoutIZ = 2131689992;
           @LayoutRes public static final int layoutIa = 2131689941;
           @LayoutRes public static final int layoutIb = 2131689942;
           @LayoutRes public static final int layoutIc = 2131689943;
           @LayoutRes public static final int layoutId = 2131689944;
           @LayoutRes public static final int layoutIe = 2131689945;
           @LayoutRes public static final int layoutIf = 2131689946;
           @LayoutRes public static final int layoutIg = 2131689947;
           @LayoutRes public static final int layoutIh = 2131689948;
           @LayoutRes public static final int layoutIi = 2131689949;
           @LayoutRes public static final int layoutIj = 2131689950;
           @LayoutRes public static final int layoutIk = 2131689951;
           @LayoutRes public static final int layoutIl = 2131689952;
           @LayoutRes public static final int layoutIm = 2131689953;
           /**
            * J = C + 7 = 2131689482, the last of the single-letter block. Every value in this
            * class is below Integer.MAX_VALUE (2147483647), so all of them are positive ints. No
            * two fields share a value, and that has to stay true: a shared value would make two
            * names inflate the same layout.
            */
           @LayoutRes public static final int layoutJ = 2131689482;
    }
}
