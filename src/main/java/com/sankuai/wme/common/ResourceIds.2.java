package com.sankuai.wme.common;
import android.support.annotation.StyleableRes;
import com.meituan.robust.ChangeQuickRedirect;

// Styleable attribute index constants.
public final class ResourceIds {

    /**
     * Each constant is a position within a styleable attribute array, for reading values from a
     * TypedArray after obtainStyledAttributes. A value only means something against the array it
     * was defined for. Equal values, such as l and IQ both being 11, do not mean the same
     * attribute.
     */
    public static final class StyleableAttrs {
        /**
         * Every field is a static final int literal, so javac copies its value into each class
         * that reads it. After changing a value, recompile every user, or it will keep reading the
         * old index.
         */
        @StyleableRes
        public static final int a = 0;
        @StyleableRes
        public static final int l = 11;
        @StyleableRes
        public static final int o = 14;
        @StyleableRes
        public static final int II = 3;
        @StyleableRes
        public static final int IJ = 4;
        @StyleableRes
        public static final int IK = 5;
        @StyleableRes
        public static final int IL = 6;
        @StyleableRes
        public static final int IM = 7;
        @StyleableRes
        public static final int IN = 8;
        @StyleableRes
        public static final int IO = 9;
        @StyleableRes
        public static final int IP = 10;
        @StyleableRes
        public static final int IQ = 11;
        @StyleableRes
        public static final int IR = 12;
        @StyleableRes
        public static final int IS = 13;
        @StyleableRes
        public static final int IT = 14;
        @StyleableRes
        public static final int IU = 15;
        @StyleableRes
        public static final int IV = 16;
        @StyleableRes
        public static final int IW = 17;
        /**
         * IX drops back to 0 after IW reached 17, so a new sequence begins here. The fields are
         * listed in name order, not value order, which is why neighbouring lines often belong to
         * different sequences. A gap-free run of values is the only sign in this class that fields
         * line up with each other.
         */
        @StyleableRes
        public static final int IX = 0;
        @StyleableRes
        public static final int IY = 1;
        @StyleableRes
        public static final int IZ = 0;
        @StyleableRes
        public static final int Ia = 14;
        @StyleableRes
        public static final int Ib = 15;
        @StyleableRes
        public static final int Ic = 0;
        @StyleableRes
        public static final int Id = 1;
        @StyleableRes
        public static final int Ie = 0;
        @StyleableRes
        public static final int If = 0;
        @StyleableRes
        public static final int Ig = 1;
        @StyleableRes
        public static final int Ih = 2;
        @StyleableRes
        public static final int Ii = 3;
        @StyleableRes
        public static final int Ij = 4;
        @StyleableRes
        public static final int Ik = 5;
        @StyleableRes
        public static final int Il = 6;
        @StyleableRes
        public static final int Im = 0;
        @StyleableRes
        public static final int In = 1;
        @StyleableRes
        public static final int Io = 2;
        @StyleableRes
        public static final int Ip = 0;
        @StyleableRes
        public static final int Iq = 1;
        @StyleableRes
        public static final int Ir = 0;
        @StyleableRes
        public static final int Is = 0;
        @StyleableRes
        public static final int It = 1;
        @StyleableRes
        public static final int Iu = 2;
        @StyleableRes
        public static final int Iv = 0;
        @StyleableRes
        public static final int Iw = 0;
        @StyleableRes
        public static final int Ix = 1;
        @StyleableRes
        public static final int Iy = 2;
        @StyleableRes
        public static final int Iz = 3;
        @StyleableRes
        public static final int J = 5;
        /**
         * JA picks up at 26 right where Jz ended at 25. Ja through JM therefore count gap-free
         * from 0 to 38, 39 values, even though the upper-case names are listed first.
         */
        @StyleableRes
        public static final int JA = 26;
        @StyleableRes
        public static final int JB = 27;
        @StyleableRes
        public static final int JC = 28;
        @StyleableRes
        public static final int JD = 29;
        @StyleableRes
        public static final int JE = 30;
        @StyleableRes
        public static final int JF = 31;
        @StyleableRes
        public static final int JG = 32;
        @StyleableRes
        public static final int JH = 33;
        @StyleableRes
        public static final int JI = 34;
        @StyleableRes
        public static final int JJ = 35;
        @StyleableRes
        public static final int JK = 36;
        @StyleableRes
        public static final int JL = 37;
        @StyleableRes
        public static final int JM = 38;
        @StyleableRes
        public static final int JN = 0;
        @StyleableRes
        public static final int JO = 1;
        @StyleableRes
        public static final int JP = 2;
        @StyleableRes
        public static final int JQ = 3;
        @StyleableRes
        public static final int JR = 4;
        @StyleableRes
        public static final int JS = 5;
        @StyleableRes
        public static final int JT = 6;
        @StyleableRes
        public static final int JU = 0;
        @StyleableRes
        public static final int JV = 1;
        @StyleableRes
        public static final int JW = 2;
        @StyleableRes
        public static final int JX = 3;
        @StyleableRes
        public static final int JY = 4;
        @StyleableRes
        public static final int JZ = 5;
        @StyleableRes
        public static final int Ja = 0;
        @StyleableRes
        public static final int Jb = 1;
        @StyleableRes
        public static final int Jc = 2;
        @StyleableRes
        public static final int Jd = 3;
        @StyleableRes
        public static final int Je = 4;
        @StyleableRes
        public static final int Jf = 5;
        @StyleableRes
        public static final int Jg = 6;
        @StyleableRes
        public static final int Jh = 7;
        @StyleableRes
        public static final int Ji = 8;
        @StyleableRes
        public static final int Jj = 9;
        @StyleableRes
        public static final int Jk = 10;
        @StyleableRes
        public static final int Jl = 11;
        @StyleableRes
        public static final int Jm = 12;
        @StyleableRes
        public static final int Jn = 13;
        @StyleableRes
        public static final int Jo = 14;
        @StyleableRes
        public static final int Jp = 15;
        @StyleableRes
        public static final int Jq = 16;
        @StyleableRes
        public static final int Jr = 17;
        @StyleableRes
        public static final int Js = 18;
        @StyleableRes
        public static final int Jt = 19;
        @StyleableRes
        public static final int Ju = 20;
        @StyleableRes
        public static final int Jv = 21;
        @StyleableRes
        public static final int Jw = 22;
        @StyleableRes
        public static final int Jx = 23;
        @StyleableRes
        public static final int Jy = 24;
        @StyleableRes
        public static final int Jz = 25;
        /**
         * K and Ka are both 6. Nothing beyond the number is shared by the matching value.
         */
        @StyleableRes
        public static final int K = 6;
        @StyleableRes
        public static final int Ka = 6;
        @StyleableRes
        public static final int Kb = 7;
        @StyleableRes
        public static final int Kc = 8;
        @StyleableRes
        public static final int Kd = 9;
        @StyleableRes
        public static final int Ke = 0;
        @StyleableRes
        public static final int Kf = 1;
        @StyleableRes
        public static final int Kg = 2;
        @StyleableRes
        public static final int Kh = 3;
        @StyleableRes
        public static final int Ki = 4;
        @StyleableRes
        public static final int Kj = 5;
        @StyleableRes
        public static final int Kk = 0;
        @StyleableRes
        public static final int Kl = 0;
        @StyleableRes
        public static final int Km = 1;
        @StyleableRes
        public static final int Kn = 2;
        @StyleableRes
        public static final int Ko = 3;
        @StyleableRes
        public static final int Kp = 4;
        @StyleableRes
        public static final int Kq = 5;
        @StyleableRes
        public static final int Kr = 6;
        @StyleableRes
        public static final int Ks = 7;
        @StyleableRes
        public static final int Kt = 0;
        @StyleableRes
        public static final int Ku = 1;
        @StyleableRes
        public static final int Kv = 2;
        @StyleableRes
        public static final int L = 0;
        @StyleableRes
        public static final int M = 0;
        @StyleableRes
        public static final int N = 1;
        @StyleableRes
        public static final int O = 2;
        @StyleableRes
        public static final int P = 3;
        @StyleableRes
        public static final int Q = 4;
        @StyleableRes
        public static final int R = 5;
        @StyleableRes
        public static final int S = 0;
        @StyleableRes
        public static final int T = 1;
        @StyleableRes
        public static final int U = 0;
        @StyleableRes
        public static final int V = 1;
        @StyleableRes
        public static final int W = 2;
        @StyleableRes
        public static final int X = 3;
        @StyleableRes
        public static final int Y = 0;
        @StyleableRes
        public static final int Z = 1;
        @StyleableRes
        public static final int aA = 2;
        @StyleableRes
        public static final int aB = 3;
        @StyleableRes
        public static final int aC = 4;
        @StyleableRes
        public static final int aD = 5;
        @StyleableRes
        public static final int aE = 0;
        @StyleableRes
        public static final int aF = 1;
        @StyleableRes
        public static final int aG = 2;
        @StyleableRes
        public static final int aH = 3;
        @StyleableRes
        public static final int aI = 0;
        @StyleableRes
        public static final int aJ = 1;
        @StyleableRes
        public static final int aK = 0;
        @StyleableRes
        public static final int aL = 1;
        @StyleableRes
        public static final int aM = 2;
        @StyleableRes
        public static final int aN = 3;
        @StyleableRes
        public static final int aO = 0;
        @StyleableRes
        public static final int aP = 1;
        @StyleableRes
        public static final int aQ = 2;
        @StyleableRes
        public static final int aR = 3;
        @StyleableRes
        public static final int aS = 0;
        @StyleableRes
        public static final int aT = 1;
        @StyleableRes
        public static final int aU = 2;
        @StyleableRes
        public static final int aV = 3;
        @StyleableRes
        public static final int aW = 4;
        @StyleableRes
        public static final int aX = 5;
        @StyleableRes
        public static final int aY = 6;
        @StyleableRes
        public static final int aZ = 0;
        @StyleableRes
        public static final int aa = 2;
        @StyleableRes
        public static final int ab = 3;
        @StyleableRes
        public static final int ac = 4;
        @StyleableRes
        public static final int ad = 5;
        @StyleableRes
        public static final int ae = 6;
        @StyleableRes
        public static final int af = 7;
        @StyleableRes
        public static final int ag = 0;
        @StyleableRes
        public static final int ah = 1;
        @StyleableRes
        public static final int ai = 2;
        @StyleableRes
        public static final int aj = 3;
        @StyleableRes
        public static final int ak = 4;
        @StyleableRes
        public static final int al = 0;
        @StyleableRes
        public static final int am = 0;
        @StyleableRes
        public static final int an = 1;
        @StyleableRes
        public static final int ao = 2;
        @StyleableRes
        public static final int ap = 3;
        @StyleableRes
        public static final int aq = 4;
        @StyleableRes
        public static final int ar = 5;
        @StyleableRes
        public static final int as = 0;
        @StyleableRes
        public static final int at = 1;
        @StyleableRes
        public static final int au = 0;
        @StyleableRes
        public static final int av = 1;
        @StyleableRes
        public static final int aw = 2;
        @StyleableRes
        public static final int ax = 3;
        @StyleableRes
        public static final int ay = 0;
        @StyleableRes
        public static final int az = 1;
        /**
         * The single letters a to f hold 0 through 5 in order, though name sorting spreads them
         * far apart. Nearby single letters such as J, K, L and l do not continue that count.
         */
        @StyleableRes
        public static final int b = 1;
        @StyleableRes
        public static final int bA = 16;
        @StyleableRes
        public static final int bB = 17;
        @StyleableRes
        public static final int bC = 18;
        @StyleableRes
        public static final int bD = 19;
        @StyleableRes
        public static final int bE = 20;
        @StyleableRes
        public static final int bF = 21;
        @StyleableRes
        public static final int bG = 22;
        @StyleableRes
        public static final int bH = 23;
        @StyleableRes
        public static final int bI = 24;
        @StyleableRes
        public static final int bJ = 25;
        @StyleableRes
        public static final int bK = 26;
        @StyleableRes
        public static final int bL = 27;
        @StyleableRes
        public static final int bM = 28;
        @StyleableRes
        public static final int bN = 29;
        @StyleableRes
        public static final int bO = 30;
        @StyleableRes
        public static final int bP = 31;
        @StyleableRes
        public static final int bQ = 32;
        @StyleableRes
        public static final int bR = 33;
        @StyleableRes
        public static final int bS = 34;
        @StyleableRes
        public static final int bT = 35;
        @StyleableRes
        public static final int bU = 36;
        @StyleableRes
        public static final int bV = 37;
        @StyleableRes
        public static final int bW = 38;
        @StyleableRes
        public static final int bX = 39;
        @StyleableRes
        public static final int bY = 40;
        @StyleableRes
        public static final int bZ = 41;
        @StyleableRes
        public static final int ba = 1;
        @StyleableRes
        public static final int bb = 2;
        @StyleableRes
        public static final int bc = 3;
        @StyleableRes
        public static final int bd = 4;
        @StyleableRes
        public static final int be = 5;
        @StyleableRes
        public static final int bf = 6;
        @StyleableRes
        public static final int bg = 7;
        @StyleableRes
        public static final int bh = 8;
        @StyleableRes
        public static final int bi = 9;
        @StyleableRes
        public static final int bj = 10;
        /**
         * The count from bk = 0 runs unbroken through bz, bA to bZ, ca to cZ and da to dz, and
         * ends at dA = 120. That is 121 consecutive values, the longest run here. If the array
         * behind it gains or loses an entry in the middle, every later value must move by one. For
         * example, dA would go from 120 to 121.
         */
        @StyleableRes
        public static final int bk = 0;
        @StyleableRes
        public static final int bl = 1;
        @StyleableRes
        public static final int bm = 2;
        @StyleableRes
        public static final int bn = 3;
        @StyleableRes
        public static final int bo = 4;
        @StyleableRes
        public static final int bp = 5;
        @StyleableRes
        public static final int bq = 6;
        @StyleableRes
        public static final int br = 7;
        @StyleableRes
        public static final int bs = 8;
        @StyleableRes
        public static final int bt = 9;
        @StyleableRes
        public static final int bu = 10;
        @StyleableRes
        public static final int bv = 11;
        @StyleableRes
        public static final int bw = 12;
        @StyleableRes
        public static final int bx = 13;
        @StyleableRes
        public static final int by = 14;
        @StyleableRes
        public static final int bz = 15;
        @StyleableRes
        public static final int c = 2;
        @StyleableRes
        public static final int cA = 68;
        @StyleableRes
        public static final int cB = 69;
        @StyleableRes
        public static final int cC = 70;
        @StyleableRes
        public static final int cD = 71;
        @StyleableRes
        public static final int cE = 72;
        @StyleableRes
        public static final int cF = 73;
        @StyleableRes
        public static final int cG = 74;
        @StyleableRes
        public static final int cH = 75;
        @StyleableRes
        public static final int cI = 76;
        @StyleableRes
        public static final int cJ = 77;
        @StyleableRes
        public static final int cK = 78;
        @StyleableRes
        public static final int cL = 79;
        @StyleableRes
        public static final int cM = 80;
        @StyleableRes
        public static final int cN = 81;
        @StyleableRes
        public static final int cO = 82;
        @StyleableRes
        public static final int cP = 83;
        @StyleableRes
        public static final int cQ = 84;
        @StyleableRes
        public static final int cR = 85;
        @StyleableRes
        public static final int cS = 86;
        @StyleableRes
        public static final int cT = 87;
        @StyleableRes
        public static final int cU = 88;
        @StyleableRes
        public static final int cV = 89;
        @StyleableRes
        public static final int cW = 90;
        @StyleableRes
        public static final int cX = 91;
        @StyleableRes
        public static final int cY = 92;
        @StyleableRes
        public static final int cZ = 93;
        @StyleableRes
        public static final int ca = 42;
        @StyleableRes
        public static final int cb = 43;
        @StyleableRes
        public static final int cc = 44;
        @StyleableRes
        public static final int cd = 45;
        @StyleableRes
        public static final int ce = 46;
        @StyleableRes
        public static final int cf = 47;
        @StyleableRes
        public static final int cg = 48;
        @StyleableRes
        public static final int ch = 49;
        /**
         * changeQuickRedirect is the only field here that is neither final nor an attribute index.
         * Its type comes from the Robust patching library. It sits between ch = 49 and ci = 50
         * without breaking their run. Nothing in this class reads or assigns it, but it is public,
         * static and mutable, so any code can replace it at run time.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        @StyleableRes
        public static final int ci = 50;
        @StyleableRes
        public static final int cj = 51;
        @StyleableRes
        public static final int ck = 52;
        @StyleableRes
        public static final int cl = 53;
        @StyleableRes
        public static final int cm = 54;
        @StyleableRes
        public static final int cn = 55;
        @StyleableRes
        public static final int co = 56;
        @StyleableRes
        public static final int cp = 57;
        @StyleableRes
        public static final int cq = 58;
        @StyleableRes
        public static final int cr = 59;
        @StyleableRes
        public static final int cs = 60;
        @StyleableRes
        public static final int ct = 61;
        @StyleableRes
        public static final int cu = 62;
        @StyleableRes
        public static final int cv = 63;
        @StyleableRes
        public static final int cw = 64;
        @StyleableRes
        public static final int cx = 65;
        @StyleableRes
        public static final int cy = 66;
        @StyleableRes
        public static final int cz = 67;
        @StyleableRes
        public static final int d = 3;
        @StyleableRes
        public static final int dA = 120;
        /**
         * dB = 0, right after dA = 120, closes the long run and starts a short new one that ends
         * at dE = 2.
         */
        @StyleableRes
        public static final int dB = 0;
        @StyleableRes
        public static final int dC = 0;
        @StyleableRes
        public static final int dD = 1;
        @StyleableRes
        public static final int dE = 2;
        @StyleableRes
        public static final int dF = 0;
        @StyleableRes
        public static final int dG = 1;
        @StyleableRes
        public static final int dH = 0;
        @StyleableRes
        public static final int dI = 1;
        @StyleableRes
        public static final int dJ = 2;
        @StyleableRes
        public static final int dK = 3;
        @StyleableRes
        public static final int dL = 4;
        @StyleableRes
        public static final int dM = 5;
        @StyleableRes
        public static final int dN = 6;
        @StyleableRes
        public static final int dO = 0;
        @StyleableRes
        public static final int dP = 1;
        @StyleableRes
        public static final int dQ = 2;
        @StyleableRes
        public static final int dR = 3;
        @StyleableRes
        public static final int dS = 4;
        @StyleableRes
        public static final int dT = 0;
        @StyleableRes
        public static final int dU = 1;
        @StyleableRes
        public static final int dV = 2;
        @StyleableRes
        public static final int dW = 3;
        @StyleableRes
        public static final int dX = 4;
        @StyleableRes
        public static final int dY = 5;
        @StyleableRes
        public static final int dZ = 0;
        @StyleableRes
        public static final int da = 94;
        @StyleableRes
        public static final int db = 95;
        @StyleableRes
        public static final int dc = 96;
        @StyleableRes
        public static final int dd = 97;
        @StyleableRes
        public static final int de = 98;
        @StyleableRes
        public static final int df = 99;
        @StyleableRes
        public static final int dg = 100;
        @StyleableRes
        public static final int dh = 101;
        @StyleableRes
        public static final int di = 102;
        @StyleableRes
        public static final int dj = 103;
        @StyleableRes
        public static final int dk = 104;
        @StyleableRes
        public static final int dl = 105;
        @StyleableRes
        public static final int dm = 106;
        @StyleableRes
        public static final int dn = 107;
        /**
         * do__2 = 108 lies inside the long run, between dn = 107 and dp = 109. A rename must keep
         * exactly this value, or every read through it lands on a neighbouring attribute.
         */
        @StyleableRes
        public static final int do__2 = 108;
        @StyleableRes
        public static final int dp = 109;
        @StyleableRes
        public static final int dq = 110;
        @StyleableRes
        public static final int dr = 111;
        @StyleableRes
        public static final int ds = 112;
        @StyleableRes
        public static final int dt = 113;
        @StyleableRes
        public static final int du = 114;
        @StyleableRes
        public static final int dv = 115;
        @StyleableRes
        public static final int dw = 116;
        @StyleableRes
        public static final int dx = 117;
        @StyleableRes
        public static final int dy = 118;
        @StyleableRes
        public static final int dz = 119;
        /**
         * e and eA are both 4, and o, IT and Ia all hold 14. These are coincidences between
         * separate sequences, so moving one of them never requires moving the others.
         */
        @StyleableRes
        public static final int e = 4;
        @StyleableRes
        public static final int eA = 4;
        @StyleableRes
        public static final int eB = 5;
        @StyleableRes
        public static final int eC = 6;
        @StyleableRes
        public static final int eD = 7;
        @StyleableRes
        public static final int eE = 8;
        @StyleableRes
        public static final int eF = 9;
        @StyleableRes
        public static final int eG = 10;
        @StyleableRes
        public static final int eH = 0;
        @StyleableRes
        public static final int eI = 1;
        @StyleableRes
        public static final int eJ = 2;
        @StyleableRes
        public static final int eK = 3;
        @StyleableRes
        public static final int eL = 4;
        @StyleableRes
        public static final int eM = 5;
        @StyleableRes
        public static final int eN = 6;
        @StyleableRes
        public static final int eO = 7;
        @StyleableRes
        public static final int eP = 8;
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
        @StyleableRes
        public static final int ea = 1;
        @StyleableRes
        public static final int eb = 0;
        @StyleableRes
        public static final int ec = 1;
        @StyleableRes
        public static final int ed = 2;
        @StyleableRes
        public static final int ee = 3;
        @StyleableRes
        public static final int ef = 4;
        @StyleableRes
        public static final int eg = 5;
        @StyleableRes
        public static final int eh = 6;
        @StyleableRes
        public static final int ei = 7;
        @StyleableRes
        public static final int ej = 8;
        @StyleableRes
        public static final int ek = 9;
        @StyleableRes
        public static final int el = 10;
        @StyleableRes
        public static final int em = 11;
        @StyleableRes
        public static final int en = 12;
        @StyleableRes
        public static final int eo = 13;
        @StyleableRes
        public static final int ep = 14;
        @StyleableRes
        public static final int eq = 15;
        @StyleableRes
        public static final int er = 0;
        @StyleableRes
        public static final int es = 1;
        @StyleableRes
        public static final int et = 2;
        @StyleableRes
        public static final int eu = 3;
        @StyleableRes
        public static final int ev = 4;
        @StyleableRes
        public static final int ew = 0;
        @StyleableRes
        public static final int ex = 1;
        @StyleableRes
        public static final int ey = 2;
        @StyleableRes
        public static final int ez = 3;
        @StyleableRes
        public static final int f = 5;
        @StyleableRes
        public static final int fA = 5;
        @StyleableRes
        public static final int fB = 6;
        @StyleableRes
        public static final int fC = 7;
        @StyleableRes
        public static final int fD = 8;
        @StyleableRes
        public static final int fE = 9;
        @StyleableRes
        public static final int fF = 10;
        @StyleableRes
        public static final int fG = 11;
        @StyleableRes
        public static final int fH = 12;
        @StyleableRes
        public static final int fI = 13;
        @StyleableRes
        public static final int fJ = 14;
        @StyleableRes
        public static final int fK = 15;
        @StyleableRes
        public static final int fL = 16;
        @StyleableRes
        public static final int fM = 17;
        @StyleableRes
        public static final int fN = 18;
        @StyleableRes
        public static final int fO = 19;
        @StyleableRes
        public static final int fP = 20;
        @StyleableRes
        public static final int fQ = 21;
        @StyleableRes
        public static final int fR = 22;
        @StyleableRes
        public static final int fS = 23;
        @StyleableRes
        public static final int fT = 24;
        @StyleableRes
        public static final int fU = 25;
        @StyleableRes
        public static final int fV = 26;
        @StyleableRes
        public static final int fW = 27;
        @StyleableRes
        public static final int fX = 28;
        @StyleableRes
        public static final int fY = 29;
        @StyleableRes
        public static final int fZ = 30;
        @StyleableRes
        public static final int fa = 5;
        @StyleableRes
        public static final int fb = 6;
        @StyleableRes
        public static final int fc = 7;
        @StyleableRes
        public static final int fd = 8;
        @StyleableRes
        public static final int fe = 0;
        @StyleableRes
        public static final int ff = 1;
        @StyleableRes
        public static final int fg = 2;
        @StyleableRes
        public static final int fh = 3;
        @StyleableRes
        public static final int fi = 0;
        @StyleableRes
        public static final int fj = 1;
        @StyleableRes
        public static final int fk = 0;
        @StyleableRes
        public static final int fl = 1;
        @StyleableRes
        public static final int fm = 2;
    }
}
