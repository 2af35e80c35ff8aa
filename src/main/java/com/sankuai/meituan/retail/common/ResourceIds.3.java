package com.sankuai.meituan.retail.common;
import android.support.annotation.StyleableRes;

/**
 * Holds only compile-time int constants, with no state or methods. Each field is static final with
 * a constant initializer, so javac copies the value into every class that reads it. Changing a
 * number here reaches a caller only once that caller is recompiled.
 */
public final class ResourceIds {

  // Attribute indices into styleable arrays.
  public static final class Styleable {
    @StyleableRes
    public static final int b = 1;
    /**
     * Repeated values are normal here. o, eA, eQ, eV, ea, eb and many others are all 0 because
     * each counts from the start of its own array. Constants must not be merged or swapped just
     * because their numbers match.
     */
    @StyleableRes
    public static final int o = 0;
    /**
     * dJ through dZ hold 104 to 120, seventeen consecutive indices. They come before da to dz (69
     * to 94) in the file, so file order follows the names, not the values. A neighbour's number
     * says nothing about a field's own.
     */
    @StyleableRes
    public static final int dJ = 104;
    @StyleableRes
    public static final int dK = 105;
    @StyleableRes
    public static final int dL = 106;
    @StyleableRes
    public static final int dM = 107;
    @StyleableRes
    public static final int dN = 108;
    @StyleableRes
    public static final int dO = 109;
    @StyleableRes
    public static final int dP = 110;
    @StyleableRes
    public static final int dQ = 111;
    @StyleableRes
    public static final int dR = 112;
    @StyleableRes
    public static final int dS = 113;
    @StyleableRes
    public static final int dT = 114;
    @StyleableRes
    public static final int dU = 115;
    @StyleableRes
    public static final int dV = 116;
    @StyleableRes
    public static final int dW = 117;
    @StyleableRes
    public static final int dX = 118;
    @StyleableRes
    public static final int dY = 119;
    @StyleableRes
    public static final int dZ = 120;
    /**
     * da to dz run 69 to 94, one consecutive index per lowercase letter, 26 in all. Inserting a
     * value inside the run would shift every later one by one.
     */
    @StyleableRes
    public static final int da = 69;
    @StyleableRes
    public static final int db = 70;
    @StyleableRes
    public static final int dc = 71;
    @StyleableRes
    public static final int dd = 72;
    @StyleableRes
    public static final int de = 73;
    @StyleableRes
    public static final int df = 74;
    @StyleableRes
    public static final int dg = 75;
    @StyleableRes
    public static final int dh = 76;
    @StyleableRes
    public static final int di = 77;
    @StyleableRes
    public static final int dj = 78;
    @StyleableRes
    public static final int dk = 79;
    @StyleableRes
    public static final int dl = 80;
    @StyleableRes
    public static final int dm = 81;
    @StyleableRes
    public static final int dn = 82;
    /**
     * The suffix has to stay, because do is a Java keyword and a field with that bare name would
     * not compile.
     */
    @StyleableRes
    public static final int do__2 = 83;
    @StyleableRes
    public static final int dp = 84;
    @StyleableRes
    public static final int dq = 85;
    @StyleableRes
    public static final int dr = 86;
    @StyleableRes
    public static final int ds = 87;
    @StyleableRes
    public static final int dt = 88;
    @StyleableRes
    public static final int du = 89;
    @StyleableRes
    public static final int dv = 90;
    @StyleableRes
    public static final int dw = 91;
    @StyleableRes
    public static final int dx = 92;
    @StyleableRes
    public static final int dy = 93;
    @StyleableRes
    public static final int dz = 94;
    /**
     * The single-letter names e to l hold 4 to 11 in step (e=4, f=5, ... l=11), while b is 1 and o
     * is 0.
     */
    @StyleableRes
    public static final int e = 4;
    /**
     * eA to eP count 0 to 15 without a gap.
     */
    @StyleableRes
    public static final int eA = 0;
    @StyleableRes
    public static final int eB = 1;
    @StyleableRes
    public static final int eC = 2;
    @StyleableRes
    public static final int eD = 3;
    @StyleableRes
    public static final int eE = 4;
    @StyleableRes
    public static final int eF = 5;
    @StyleableRes
    public static final int eG = 6;
    @StyleableRes
    public static final int eH = 7;
    @StyleableRes
    public static final int eI = 8;
    @StyleableRes
    public static final int eJ = 9;
    @StyleableRes
    public static final int eK = 10;
    @StyleableRes
    public static final int eL = 11;
    @StyleableRes
    public static final int eM = 12;
    @StyleableRes
    public static final int eN = 13;
    @StyleableRes
    public static final int eO = 14;
    @StyleableRes
    public static final int eP = 15;
    /**
     * eQ to eU (0 to 4) and eV to eZ (0 to 4) each restart at 0.
     */
    @StyleableRes
    public static final int eQ = 0;
    @StyleableRes
    public static final int eR = 1;
    @StyleableRes
    public static final int eS = 2;
    @StyleableRes
    public static final int eT = 3;
    @StyleableRes
    public static final int eU = 4;
    @StyleableRes
    public static final int eV = 0;
    @StyleableRes
    public static final int eW = 1;
    @StyleableRes
    public static final int eX = 2;
    @StyleableRes
    public static final int eY = 3;
    @StyleableRes
    public static final int eZ = 4;
    /**
     * ea and eb are both 0: ea does not begin a run that eb continues. From eb the values go 0, 1,
     * 2, then restart at ee.
     */
    @StyleableRes
    public static final int ea = 0;
    @StyleableRes
    public static final int eb = 0;
    @StyleableRes
    public static final int ec = 1;
    @StyleableRes
    public static final int ed = 2;
    @StyleableRes
    public static final int ee = 0;
    @StyleableRes
    public static final int ef = 1;
    @StyleableRes
    public static final int eg = 0;
    @StyleableRes
    public static final int eh = 1;
    @StyleableRes
    public static final int ei = 2;
    @StyleableRes
    public static final int ej = 3;
    @StyleableRes
    public static final int ek = 4;
    @StyleableRes
    public static final int el = 5;
    @StyleableRes
    public static final int em = 6;
    @StyleableRes
    public static final int en = 0;
    @StyleableRes
    public static final int eo = 1;
    @StyleableRes
    public static final int ep = 2;
    @StyleableRes
    public static final int eq = 3;
    @StyleableRes
    public static final int er = 4;
    @StyleableRes
    public static final int es = 0;
    @StyleableRes
    public static final int et = 1;
    @StyleableRes
    public static final int eu = 2;
    @StyleableRes
    public static final int ev = 3;
    @StyleableRes
    public static final int ew = 4;
    @StyleableRes
    public static final int ex = 5;
    @StyleableRes
    public static final int ey = 0;
    @StyleableRes
    public static final int ez = 1;
    @StyleableRes
    public static final int f = 5;
    @StyleableRes
    public static final int fA = 6;
    @StyleableRes
    public static final int fB = 7;
    @StyleableRes
    public static final int fC = 8;
    @StyleableRes
    public static final int fD = 0;
    @StyleableRes
    public static final int fE = 1;
    @StyleableRes
    public static final int fF = 2;
    @StyleableRes
    public static final int fG = 3;
    @StyleableRes
    public static final int fH = 0;
    @StyleableRes
    public static final int fI = 1;
    @StyleableRes
    public static final int fJ = 0;
    @StyleableRes
    public static final int fK = 1;
    @StyleableRes
    public static final int fL = 2;
    @StyleableRes
    public static final int fM = 3;
    @StyleableRes
    public static final int fN = 4;
    @StyleableRes
    public static final int fO = 5;
    @StyleableRes
    public static final int fP = 6;
    @StyleableRes
    public static final int fQ = 7;
    @StyleableRes
    public static final int fR = 8;
    @StyleableRes
    public static final int fS = 9;
    @StyleableRes
    public static final int fT = 10;
    @StyleableRes
    public static final int fU = 0;
    @StyleableRes
    public static final int fV = 1;
    @StyleableRes
    public static final int fW = 2;
    @StyleableRes
    public static final int fX = 3;
    @StyleableRes
    public static final int fY = 4;
    @StyleableRes
    public static final int fZ = 5;
    @StyleableRes
    public static final int fa = 5;
    @StyleableRes
    public static final int fb = 6;
    @StyleableRes
    public static final int fc = 7;
    @StyleableRes
    public static final int fd = 8;
    @StyleableRes
    public static final int fe = 9;
    @StyleableRes
    public static final int ff = 10;
    @StyleableRes
    public static final int fg = 0;
    @StyleableRes
    public static final int fh = 1;
    @StyleableRes
    public static final int fi = 2;
    @StyleableRes
    public static final int fj = 3;
    @StyleableRes
    public static final int fk = 4;
    @StyleableRes
    public static final int fl = 5;
    @StyleableRes
    public static final int fm = 6;
    @StyleableRes
    public static final int fn = 7;
    @StyleableRes
    public static final int fo = 8;
    @StyleableRes
    public static final int fp = 0;
    @StyleableRes
    public static final int fq = 1;
    @StyleableRes
    public static final int fr = 2;
    @StyleableRes
    public static final int fs = 3;
    @StyleableRes
    public static final int ft = 4;
    @StyleableRes
    public static final int fu = 0;
    @StyleableRes
    public static final int fv = 1;
    @StyleableRes
    public static final int fw = 2;
    @StyleableRes
    public static final int fx = 3;
    @StyleableRes
    public static final int fy = 4;
    @StyleableRes
    public static final int fz = 5;
    @StyleableRes
    public static final int g = 6;
    /**
     * gA continues the lowercase run: ga to gz hold 6 to 31 and gA to gD hold 32 to 35. Together
     * they form one sequence of 30 values from 6 to 35. Adding an index inside it means
     * renumbering everything after the insertion point.
     */
    @StyleableRes
    public static final int gA = 32;
    @StyleableRes
    public static final int gB = 33;
    @StyleableRes
    public static final int gC = 34;
    @StyleableRes
    public static final int gD = 35;
    @StyleableRes
    public static final int gE = 0;
    @StyleableRes
    public static final int gF = 1;
    @StyleableRes
    public static final int gG = 2;
    @StyleableRes
    public static final int gH = 3;
    @StyleableRes
    public static final int gI = 4;
    @StyleableRes
    public static final int gJ = 5;
    @StyleableRes
    public static final int gK = 0;
    @StyleableRes
    public static final int gL = 1;
    @StyleableRes
    public static final int gM = 2;
    @StyleableRes
    public static final int gN = 3;
    @StyleableRes
    public static final int gO = 4;
    @StyleableRes
    public static final int gP = 5;
    @StyleableRes
    public static final int gQ = 6;
    @StyleableRes
    public static final int gR = 7;
    @StyleableRes
    public static final int gS = 8;
    @StyleableRes
    public static final int gT = 9;
    @StyleableRes
    public static final int gU = 0;
    @StyleableRes
    public static final int gV = 1;
    @StyleableRes
    public static final int gW = 2;
    @StyleableRes
    public static final int gX = 3;
    @StyleableRes
    public static final int gY = 0;
    @StyleableRes
    public static final int gZ = 1;
    /**
     * ga starts at 6, not 0, and runs unbroken into gA to gD. Compare gE to gJ and gK to gT, which
     * restart at 0.
     */
    @StyleableRes
    public static final int ga = 6;
    @StyleableRes
    public static final int gb = 7;
    @StyleableRes
    public static final int gc = 8;
    @StyleableRes
    public static final int gd = 9;
    @StyleableRes
    public static final int ge = 10;
    @StyleableRes
    public static final int gf = 11;
    @StyleableRes
    public static final int gg = 12;
    @StyleableRes
    public static final int gh = 13;
    @StyleableRes
    public static final int gi = 14;
    @StyleableRes
    public static final int gj = 15;
    @StyleableRes
    public static final int gk = 16;
    @StyleableRes
    public static final int gl = 17;
    @StyleableRes
    public static final int gm = 18;
    @StyleableRes
    public static final int gn = 19;
    @StyleableRes
    public static final int go = 20;
    @StyleableRes
    public static final int gp = 21;
    @StyleableRes
    public static final int gq = 22;
    @StyleableRes
    public static final int gr = 23;
    @StyleableRes
    public static final int gs = 24;
    @StyleableRes
    public static final int gt = 25;
    @StyleableRes
    public static final int gu = 26;
    @StyleableRes
    public static final int gv = 27;
    @StyleableRes
    public static final int gw = 28;
    @StyleableRes
    public static final int gx = 29;
    @StyleableRes
    public static final int gy = 30;
    @StyleableRes
    public static final int gz = 31;
    @StyleableRes
    public static final int h = 7;
    /**
     * hA to hG hold 2 to 8 and follow hy=0 and hz=1, so hy to hG read 0 to 8 in a row. hH to hZ
     * then restart at 0 and reach 18.
     */
    @StyleableRes
    public static final int hA = 2;
    @StyleableRes
    public static final int hB = 3;
    @StyleableRes
    public static final int hC = 4;
    @StyleableRes
    public static final int hD = 5;
    @StyleableRes
    public static final int hE = 6;
    @StyleableRes
    public static final int hF = 7;
    @StyleableRes
    public static final int hG = 8;
    @StyleableRes
    public static final int hH = 0;
    @StyleableRes
    public static final int hI = 1;
    @StyleableRes
    public static final int hJ = 2;
    @StyleableRes
    public static final int hK = 3;
    @StyleableRes
    public static final int hL = 4;
    @StyleableRes
    public static final int hM = 5;
    @StyleableRes
    public static final int hN = 6;
    @StyleableRes
    public static final int hO = 7;
    @StyleableRes
    public static final int hP = 8;
    @StyleableRes
    public static final int hQ = 9;
    @StyleableRes
    public static final int hR = 10;
    @StyleableRes
    public static final int hS = 11;
    @StyleableRes
    public static final int hT = 12;
    @StyleableRes
    public static final int hU = 13;
    @StyleableRes
    public static final int hV = 14;
    @StyleableRes
    public static final int hW = 15;
    @StyleableRes
    public static final int hX = 16;
    @StyleableRes
    public static final int hY = 17;
    @StyleableRes
    public static final int hZ = 18;
    /**
     * ha=2 and hb=3 are followed by hc=0 and hd=0. The count drops back to 0 twice in a row here.
     */
    @StyleableRes
    public static final int ha = 2;
    @StyleableRes
    public static final int hb = 3;
    @StyleableRes
    public static final int hc = 0;
    @StyleableRes
    public static final int hd = 0;
    @StyleableRes
    public static final int he = 1;
    @StyleableRes
    public static final int hf = 2;
    @StyleableRes
    public static final int hg = 3;
    @StyleableRes
    public static final int hh = 0;
    @StyleableRes
    public static final int hi = 1;
    @StyleableRes
    public static final int hj = 2;
    @StyleableRes
    public static final int hk = 3;
    @StyleableRes
    public static final int hl = 0;
    @StyleableRes
    public static final int hm = 1;
    @StyleableRes
    public static final int hn = 2;
    @StyleableRes
    public static final int ho = 3;
    @StyleableRes
    public static final int hp = 4;
    @StyleableRes
    public static final int hq = 5;
    @StyleableRes
    public static final int hr = 6;
    @StyleableRes
    public static final int hs = 7;
    @StyleableRes
    public static final int ht = 8;
    @StyleableRes
    public static final int hu = 9;
    @StyleableRes
    public static final int hv = 10;
    @StyleableRes
    public static final int hw = 11;
    @StyleableRes
    public static final int hx = 12;
    @StyleableRes
    public static final int hy = 0;
    @StyleableRes
    public static final int hz = 1;
    @StyleableRes
    public static final int i = 8;
    /**
     * iA to iN carry on from ia to iz: ia is 0, iz is 19, iA is 20 and iN is 33, making 34
     * consecutive positions.
     */
    @StyleableRes
    public static final int iA = 20;
    @StyleableRes
    public static final int iB = 21;
    @StyleableRes
    public static final int iC = 22;
    @StyleableRes
    public static final int iD = 23;
    @StyleableRes
    public static final int iE = 24;
    @StyleableRes
    public static final int iF = 25;
    @StyleableRes
    public static final int iG = 26;
    @StyleableRes
    public static final int iH = 27;
    @StyleableRes
    public static final int iI = 28;
    @StyleableRes
    public static final int iJ = 29;
    @StyleableRes
    public static final int iK = 30;
    @StyleableRes
    public static final int iL = 31;
    @StyleableRes
    public static final int iM = 32;
    @StyleableRes
    public static final int iN = 33;
    @StyleableRes
    public static final int iO = 0;
    @StyleableRes
    public static final int iP = 1;
    @StyleableRes
    public static final int iQ = 2;
    @StyleableRes
    public static final int iR = 3;
    @StyleableRes
    public static final int iS = 4;
    @StyleableRes
    public static final int iT = 5;
    @StyleableRes
    public static final int iU = 0;
    @StyleableRes
    public static final int iV = 1;
    @StyleableRes
    public static final int iW = 2;
    @StyleableRes
    public static final int iX = 3;
    @StyleableRes
    public static final int iY = 4;
    @StyleableRes
    public static final int iZ = 5;
    @StyleableRes
    public static final int ia = 0;
    @StyleableRes
    public static final int ib = 1;
    @StyleableRes
    public static final int ic = 2;
    @StyleableRes
    public static final int id = 3;
    @StyleableRes
    public static final int ie = 4;
    /**
     * Same rule as for do__2: if is a Java keyword, so the bare name cannot be used as a field.
     */
    @StyleableRes
    public static final int if__2 = 5;
    @StyleableRes
    public static final int ig = 0;
    @StyleableRes
    public static final int ih = 1;
    @StyleableRes
    public static final int ii = 2;
    @StyleableRes
    public static final int ij = 3;
    @StyleableRes
    public static final int ik = 4;
    @StyleableRes
    public static final int il = 5;
    @StyleableRes
    public static final int im = 6;
    @StyleableRes
    public static final int in = 7;
    @StyleableRes
    public static final int io = 8;
    @StyleableRes
    public static final int ip = 9;
    @StyleableRes
    public static final int iq = 10;
    @StyleableRes
    public static final int ir = 11;
    @StyleableRes
    public static final int is = 12;
    @StyleableRes
    public static final int it = 13;
    @StyleableRes
    public static final int iu = 14;
    @StyleableRes
    public static final int iv = 15;
    @StyleableRes
    public static final int iw = 16;
    @StyleableRes
    public static final int ix = 17;
    @StyleableRes
    public static final int iy = 18;
    @StyleableRes
    public static final int iz = 19;
    @StyleableRes
    public static final int j = 9;
    /**
     * jA=2 and jB=3 follow jy=0 and jz=1, giving 0 to 3 across the case change before jC restarts
     * at 0.
     */
    @StyleableRes
    public static final int jA = 2;
    @StyleableRes
    public static final int jB = 3;
    @StyleableRes
    public static final int jC = 0;
    @StyleableRes
    public static final int jD = 1;
    @StyleableRes
    public static final int jE = 2;
    @StyleableRes
    public static final int jF = 3;
    @StyleableRes
    public static final int jG = 4;
    @StyleableRes
    public static final int jH = 5;
    @StyleableRes
    public static final int jI = 6;
    @StyleableRes
    public static final int jJ = 7;
    @StyleableRes
    public static final int jK = 8;
    @StyleableRes
    public static final int jL = 9;
    @StyleableRes
    public static final int jM = 0;
    @StyleableRes
    public static final int jN = 1;
    @StyleableRes
    public static final int jO = 2;
    @StyleableRes
    public static final int jP = 0;
    @StyleableRes
    public static final int jQ = 1;
    @StyleableRes
    public static final int jR = 2;
    @StyleableRes
    public static final int jS = 3;
    @StyleableRes
    public static final int jT = 4;
    @StyleableRes
    public static final int jU = 5;
    @StyleableRes
    public static final int jV = 6;
    @StyleableRes
    public static final int jW = 0;
    /**
     * jW, jX and jZ are all 0 and jY is 1, so the count restarts three times within four names.
     */
    @StyleableRes
    public static final int jX = 0;
    @StyleableRes
    public static final int jY = 1;
    @StyleableRes
    public static final int jZ = 0;
    @StyleableRes
    public static final int ja = 6;
    @StyleableRes
    public static final int jb = 7;
    @StyleableRes
    public static final int jc = 8;
    @StyleableRes
    public static final int jd = 0;
    @StyleableRes
    public static final int je = 1;
    @StyleableRes
    public static final int jf = 2;
    @StyleableRes
    public static final int jg = 3;
    @StyleableRes
    public static final int jh = 4;
    @StyleableRes
    public static final int ji = 5;
    @StyleableRes
    public static final int jj = 6;
    @StyleableRes
    public static final int jk = 7;
    @StyleableRes
    public static final int jl = 8;
    @StyleableRes
    public static final int jm = 9;
    @StyleableRes
    public static final int jn = 10;
    @StyleableRes
    public static final int jo = 11;
    @StyleableRes
    public static final int jp = 12;
    @StyleableRes
    public static final int jq = 13;
    @StyleableRes
    public static final int jr = 14;
    @StyleableRes
    public static final int js = 15;
    @StyleableRes
    public static final int jt = 0;
    @StyleableRes
    public static final int ju = 1;
    @StyleableRes
    public static final int jv = 0;
    @StyleableRes
    public static final int jw = 1;
    @StyleableRes
    public static final int jx = 2;
    @StyleableRes
    public static final int jy = 0;
    @StyleableRes
    public static final int jz = 1;
    @StyleableRes
    public static final int k = 10;
    /**
     * kA to kZ hold 24 to 49 and carry on kc to kz (0 to 23). la to le then go on from 50 to 54.
     * That makes one unbroken run of 55 positions, from kc=0 to le=54.
     */
    @StyleableRes
    public static final int kA = 24;
    @StyleableRes
    public static final int kB = 25;
    @StyleableRes
    public static final int kC = 26;
    @StyleableRes
    public static final int kD = 27;
    @StyleableRes
    public static final int kE = 28;
    @StyleableRes
    public static final int kF = 29;
    @StyleableRes
    public static final int kG = 30;
    @StyleableRes
    public static final int kH = 31;
    @StyleableRes
    public static final int kI = 32;
    @StyleableRes
    public static final int kJ = 33;
    @StyleableRes
    public static final int kK = 34;
    @StyleableRes
    public static final int kL = 35;
    @StyleableRes
    public static final int kM = 36;
    @StyleableRes
    public static final int kN = 37;
    @StyleableRes
    public static final int kO = 38;
    @StyleableRes
    public static final int kP = 39;
    @StyleableRes
    public static final int kQ = 40;
    @StyleableRes
    public static final int kR = 41;
    @StyleableRes
    public static final int kS = 42;
    @StyleableRes
    public static final int kT = 43;
    @StyleableRes
    public static final int kU = 44;
    @StyleableRes
    public static final int kV = 45;
    @StyleableRes
    public static final int kW = 46;
    @StyleableRes
    public static final int kX = 47;
    @StyleableRes
    public static final int kY = 48;
    @StyleableRes
    public static final int kZ = 49;
    /**
     * ka=1 and kb=2 come just before kc=0, so they are not the start of the kc sequence.
     */
    @StyleableRes
    public static final int ka = 1;
    @StyleableRes
    public static final int kb = 2;
    @StyleableRes
    public static final int kc = 0;
    @StyleableRes
    public static final int kd = 1;
    @StyleableRes
    public static final int ke = 2;
    @StyleableRes
    public static final int kf = 3;
    @StyleableRes
    public static final int kg = 4;
    @StyleableRes
    public static final int kh = 5;
    @StyleableRes
    public static final int ki = 6;
    @StyleableRes
    public static final int kj = 7;
    @StyleableRes
    public static final int kk = 8;
    @StyleableRes
    public static final int kl = 9;
    @StyleableRes
    public static final int km = 10;
    @StyleableRes
    public static final int kn = 11;
    @StyleableRes
    public static final int ko = 12;
    @StyleableRes
    public static final int kp = 13;
    @StyleableRes
    public static final int kq = 14;
    @StyleableRes
    public static final int kr = 15;
    @StyleableRes
    public static final int ks = 16;
    @StyleableRes
    public static final int kt = 17;
    @StyleableRes
    public static final int ku = 18;
    @StyleableRes
    public static final int kv = 19;
    @StyleableRes
    public static final int kw = 20;
    @StyleableRes
    public static final int kx = 21;
    @StyleableRes
    public static final int ky = 22;
    @StyleableRes
    public static final int kz = 23;
    @StyleableRes
    public static final int l = 11;
    /**
     * lA to lZ hold 14 to 39, 26 consecutive indices.
     */
    @StyleableRes
    public static final int lA = 14;
    @StyleableRes
    public static final int lB = 15;
    @StyleableRes
    public static final int lC = 16;
    @StyleableRes
    public static final int lD = 17;
    @StyleableRes
    public static final int lE = 18;
    @StyleableRes
    public static final int lF = 19;
    @StyleableRes
    public static final int lG = 20;
    @StyleableRes
    public static final int lH = 21;
    @StyleableRes
    public static final int lI = 22;
    @StyleableRes
    public static final int lJ = 23;
    @StyleableRes
    public static final int lK = 24;
    @StyleableRes
    public static final int lL = 25;
    @StyleableRes
    public static final int lM = 26;
    @StyleableRes
    public static final int lN = 27;
    @StyleableRes
    public static final int lO = 28;
    @StyleableRes
    public static final int lP = 29;
    @StyleableRes
    public static final int lQ = 30;
    @StyleableRes
    public static final int lR = 31;
    @StyleableRes
    public static final int lS = 32;
    @StyleableRes
    public static final int lT = 33;
    @StyleableRes
    public static final int lU = 34;
    @StyleableRes
    public static final int lV = 35;
    @StyleableRes
    public static final int lW = 36;
    @StyleableRes
    public static final int lX = 37;
    @StyleableRes
    public static final int lY = 38;
    @StyleableRes
    public static final int lZ = 39;
    /**
     * la continues from kZ=49 rather than starting over. la to le give 50 to 54, so the last index
     * in that long run is 54.
     */
    @StyleableRes
    public static final int la = 50;
    @StyleableRes
    public static final int lb = 51;
    @StyleableRes
    public static final int lc = 52;
    @StyleableRes
    public static final int ld = 53;
    @StyleableRes
    public static final int le = 54;
  }
}
