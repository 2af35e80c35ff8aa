package com.sankuai.wme.common;
import android.support.annotation.DrawableRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 资源 ID 常量表。
 */

public final class ResourceIds {

    /**
     * Holds resource ID constants only. The class is final and declares no methods, so its only
     * use is reading these fields. Every field with a literal initializer is a compile-time
     * constant that javac copies into each caller. A changed value here therefore takes effect
     * only in code recompiled against it.
     */
    public static final class Drawable3 {
        /**
         * This is the Robust patch hook. It stays public, static and non-final because the library
         * assigns it at runtime; making it final or private would block that assignment. Nothing
         * in this class reads it, since the class has no methods.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Unlike every other field, this value is read from the generated R class instead of being
         * written as a literal. It therefore follows whatever ID the resource build gives that
         * entry.
         */
        @DrawableRes
        public static final int ROO_BOTTOMSHEET_MIN_HEIGHT_PERCENT = R.fraction.roo_bottomsheet_min_height_percent;
        @DrawableRes
        public static final int DRAWABLE_7F09000C = 0x7f09000c;
        /**
         * The field name repeats the hex value. Any change to a value must change the name as
         * well, or the two will disagree. Declaration order carries no meaning in Java, and this
         * class is not in ID order. This run covers 0x7f09061e to 0x7f090632: 0x632 − 0x61e + 1 =
         * 0x15 = 21 IDs, far above every other run.
         */
        @DrawableRes
        public static final int DRAWABLE_7F09061E = 0x7f09061e;
        @DrawableRes
        public static final int DRAWABLE_7F09061F = 0x7f09061f;
        @DrawableRes
        public static final int DRAWABLE_7F090620 = 0x7f090620;
        @DrawableRes
        public static final int DRAWABLE_7F090621 = 0x7f090621;
        @DrawableRes
        public static final int DRAWABLE_7F090622 = 0x7f090622;
        @DrawableRes
        public static final int DRAWABLE_7F090623 = 0x7f090623;
        @DrawableRes
        public static final int DRAWABLE_7F090624 = 0x7f090624;
        @DrawableRes
        public static final int DRAWABLE_7F090625 = 0x7f090625;
        @DrawableRes
        public static final int DRAWABLE_7F090626 = 0x7f090626;
        @DrawableRes
        public static final int DRAWABLE_7F090627 = 0x7f090627;
        @DrawableRes
        public static final int DRAWABLE_7F090628 = 0x7f090628;
        @DrawableRes
        public static final int DRAWABLE_7F090629 = 0x7f090629;
        @DrawableRes
        public static final int DRAWABLE_7F09062A = 0x7f09062a;
        @DrawableRes
        public static final int DRAWABLE_7F09062B = 0x7f09062b;
        @DrawableRes
        public static final int DRAWABLE_7F09062C = 0x7f09062c;
        @DrawableRes
        public static final int DRAWABLE_7F09062D = 0x7f09062d;
        @DrawableRes
        public static final int DRAWABLE_7F09062E = 0x7f09062e;
        @DrawableRes
        public static final int DRAWABLE_7F09062F = 0x7f09062f;
        @DrawableRes
        public static final int DRAWABLE_7F090630 = 0x7f090630;
        @DrawableRes
        public static final int DRAWABLE_7F090631 = 0x7f090631;
        @DrawableRes
        public static final int DRAWABLE_7F090632 = 0x7f090632;
        /**
         * This run covers 0x1f to 0x34: 0x34 − 0x1f + 1 = 0x16 = 22 IDs. It starts one long
         * contiguous block. The runs from here through 0x7f09016c each hold one value, with no
         * gaps. That block is 0x16c − 0x1f + 1 = 0x14e = 334 IDs, 22 plus twelve runs of 26.
         */
        @DrawableRes
        public static final int DRAWABLE_7F09001F = 0x7f09001f;
        @DrawableRes
        public static final int DRAWABLE_7F090020 = 0x7f090020;
        @DrawableRes
        public static final int DRAWABLE_7F090021 = 0x7f090021;
        @DrawableRes
        public static final int DRAWABLE_7F090022 = 0x7f090022;
        @DrawableRes
        public static final int DRAWABLE_7F090023 = 0x7f090023;
        @DrawableRes
        public static final int DRAWABLE_7F090024 = 0x7f090024;
        @DrawableRes
        public static final int DRAWABLE_7F090025 = 0x7f090025;
        @DrawableRes
        public static final int DRAWABLE_7F090026 = 0x7f090026;
        @DrawableRes
        public static final int DRAWABLE_7F090027 = 0x7f090027;
        @DrawableRes
        public static final int DRAWABLE_7F090028 = 0x7f090028;
        @DrawableRes
        public static final int DRAWABLE_7F090029 = 0x7f090029;
        @DrawableRes
        public static final int DRAWABLE_7F09002A = 0x7f09002a;
        @DrawableRes
        public static final int DRAWABLE_7F09002B = 0x7f09002b;
        @DrawableRes
        public static final int DRAWABLE_7F09002C = 0x7f09002c;
        @DrawableRes
        public static final int DRAWABLE_7F09002D = 0x7f09002d;
        @DrawableRes
        public static final int DRAWABLE_7F09002E = 0x7f09002e;
        @DrawableRes
        public static final int DRAWABLE_7F09002F = 0x7f09002f;
        @DrawableRes
        public static final int DRAWABLE_7F090030 = 0x7f090030;
        @DrawableRes
        public static final int DRAWABLE_7F090031 = 0x7f090031;
        @DrawableRes
        public static final int DRAWABLE_7F090032 = 0x7f090032;
        @DrawableRes
        public static final int DRAWABLE_7F090033 = 0x7f090033;
        @DrawableRes
        public static final int DRAWABLE_7F090034 = 0x7f090034;
        /**
         * This run covers 0x4f to 0x68 (26 IDs). It is declared before the lower run 0x35 to 0x4e,
         * which closes the gap between 0x34 above and 0x4f here.
         */
        @DrawableRes
        public static final int DRAWABLE_7F09004F = 0x7f09004f;
        @DrawableRes
        public static final int DRAWABLE_7F090050 = 0x7f090050;
        @DrawableRes
        public static final int DRAWABLE_7F090051 = 0x7f090051;
        @DrawableRes
        public static final int DRAWABLE_7F090052 = 0x7f090052;
        @DrawableRes
        public static final int DRAWABLE_7F090053 = 0x7f090053;
        @DrawableRes
        public static final int DRAWABLE_7F090054 = 0x7f090054;
        @DrawableRes
        public static final int DRAWABLE_7F090055 = 0x7f090055;
        @DrawableRes
        public static final int DRAWABLE_7F090056 = 0x7f090056;
        @DrawableRes
        public static final int DRAWABLE_7F090057 = 0x7f090057;
        @DrawableRes
        public static final int DRAWABLE_7F090058 = 0x7f090058;
        @DrawableRes
        public static final int DRAWABLE_7F090059 = 0x7f090059;
        @DrawableRes
        public static final int DRAWABLE_7F09005A = 0x7f09005a;
        @DrawableRes
        public static final int DRAWABLE_7F09005B = 0x7f09005b;
        @DrawableRes
        public static final int DRAWABLE_7F09005C = 0x7f09005c;
        @DrawableRes
        public static final int DRAWABLE_7F09005D = 0x7f09005d;
        @DrawableRes
        public static final int DRAWABLE_7F09005E = 0x7f09005e;
        @DrawableRes
        public static final int DRAWABLE_7F09005F = 0x7f09005f;
        @DrawableRes
        public static final int DRAWABLE_7F090060 = 0x7f090060;
        @DrawableRes
        public static final int DRAWABLE_7F090061 = 0x7f090061;
        @DrawableRes
        public static final int DRAWABLE_7F090062 = 0x7f090062;
        @DrawableRes
        public static final int DRAWABLE_7F090063 = 0x7f090063;
        @DrawableRes
        public static final int DRAWABLE_7F090064 = 0x7f090064;
        @DrawableRes
        public static final int DRAWABLE_7F090065 = 0x7f090065;
        @DrawableRes
        public static final int DRAWABLE_7F090066 = 0x7f090066;
        @DrawableRes
        public static final int DRAWABLE_7F090067 = 0x7f090067;
        @DrawableRes
        public static final int DRAWABLE_7F090068 = 0x7f090068;
        /**
         * This run covers 0x35 to 0x4e: 0x4e − 0x35 + 1 = 0x1a = 26 IDs. It fills the space
         * between the runs ending at 0x34 and starting at 0x4f.
         */
        @DrawableRes
        public static final int DRAWABLE_7F090035 = 0x7f090035;
        @DrawableRes
        public static final int DRAWABLE_7F090036 = 0x7f090036;
        @DrawableRes
        public static final int DRAWABLE_7F090037 = 0x7f090037;
        @DrawableRes
        public static final int DRAWABLE_7F090038 = 0x7f090038;
        @DrawableRes
        public static final int DRAWABLE_7F090039 = 0x7f090039;
        @DrawableRes
        public static final int DRAWABLE_7F09003A = 0x7f09003a;
        @DrawableRes
        public static final int DRAWABLE_7F09003B = 0x7f09003b;
        @DrawableRes
        public static final int DRAWABLE_7F09003C = 0x7f09003c;
        @DrawableRes
        public static final int DRAWABLE_7F09003D = 0x7f09003d;
        @DrawableRes
        public static final int DRAWABLE_7F09003E = 0x7f09003e;
        @DrawableRes
        public static final int DRAWABLE_7F09003F = 0x7f09003f;
        @DrawableRes
        public static final int DRAWABLE_7F090040 = 0x7f090040;
        @DrawableRes
        public static final int DRAWABLE_7F090041 = 0x7f090041;
        @DrawableRes
        public static final int DRAWABLE_7F090042 = 0x7f090042;
        @DrawableRes
        public static final int DRAWABLE_7F090043 = 0x7f090043;
        @DrawableRes
        public static final int DRAWABLE_7F090044 = 0x7f090044;
        @DrawableRes
        public static final int DRAWABLE_7F090045 = 0x7f090045;
        @DrawableRes
        public static final int DRAWABLE_7F090046 = 0x7f090046;
        @DrawableRes
        public static final int DRAWABLE_7F090047 = 0x7f090047;
        @DrawableRes
        public static final int DRAWABLE_7F090048 = 0x7f090048;
        @DrawableRes
        public static final int DRAWABLE_7F090049 = 0x7f090049;
        @DrawableRes
        public static final int DRAWABLE_7F09004A = 0x7f09004a;
        @DrawableRes
        public static final int DRAWABLE_7F09004B = 0x7f09004b;
        @DrawableRes
        public static final int DRAWABLE_7F09004C = 0x7f09004c;
        @DrawableRes
        public static final int DRAWABLE_7F09004D = 0x7f09004d;
        @DrawableRes
        public static final int DRAWABLE_7F09004E = 0x7f09004e;
        /**
         * This is a single low ID, like 0x7f090003 through 0x7f090007 further down. Each sits
         * between larger runs but is not adjacent to either of them in value.
         */
        @DrawableRes
        public static final int DRAWABLE_7F090002 = 0x7f090002;
        /**
         * This run covers 0x83 to 0x9c (26 IDs). The lower run 0x69 to 0x82 is declared after it.
         */
        @DrawableRes
        public static final int DRAWABLE_7F090083 = 0x7f090083;
        @DrawableRes
        public static final int DRAWABLE_7F090084 = 0x7f090084;
        @DrawableRes
        public static final int DRAWABLE_7F090085 = 0x7f090085;
        @DrawableRes
        public static final int DRAWABLE_7F090086 = 0x7f090086;
        @DrawableRes
        public static final int DRAWABLE_7F090087 = 0x7f090087;
        @DrawableRes
        public static final int DRAWABLE_7F090088 = 0x7f090088;
        @DrawableRes
        public static final int DRAWABLE_7F090089 = 0x7f090089;
        @DrawableRes
        public static final int DRAWABLE_7F09008A = 0x7f09008a;
        @DrawableRes
        public static final int DRAWABLE_7F09008B = 0x7f09008b;
        @DrawableRes
        public static final int DRAWABLE_7F09008C = 0x7f09008c;
        @DrawableRes
        public static final int DRAWABLE_7F09008D = 0x7f09008d;
        @DrawableRes
        public static final int DRAWABLE_7F09008E = 0x7f09008e;
        @DrawableRes
        public static final int DRAWABLE_7F09008F = 0x7f09008f;
        @DrawableRes
        public static final int DRAWABLE_7F090090 = 0x7f090090;
        @DrawableRes
        public static final int DRAWABLE_7F090091 = 0x7f090091;
        @DrawableRes
        public static final int DRAWABLE_7F090092 = 0x7f090092;
        @DrawableRes
        public static final int DRAWABLE_7F090093 = 0x7f090093;
        @DrawableRes
        public static final int DRAWABLE_7F090094 = 0x7f090094;
        @DrawableRes
        public static final int DRAWABLE_7F090095 = 0x7f090095;
        @DrawableRes
        public static final int DRAWABLE_7F090096 = 0x7f090096;
        @DrawableRes
        public static final int DRAWABLE_7F090097 = 0x7f090097;
        @DrawableRes
        public static final int DRAWABLE_7F090098 = 0x7f090098;
        @DrawableRes
        public static final int DRAWABLE_7F090099 = 0x7f090099;
        @DrawableRes
        public static final int DRAWABLE_7F09009A = 0x7f09009a;
        @DrawableRes
        public static final int DRAWABLE_7F09009B = 0x7f09009b;
        @DrawableRes
        public static final int DRAWABLE_7F09009C = 0x7f09009c;
        /**
         * This run covers 0x69 to 0x82 (26 IDs). It continues directly from 0x68, the last ID of
         * the run declared earlier.
         */
        @DrawableRes
        public static final int DRAWABLE_7F090069 = 0x7f090069;
        @DrawableRes
        public static final int DRAWABLE_7F09006A = 0x7f09006a;
        @DrawableRes
        public static final int DRAWABLE_7F09006B = 0x7f09006b;
        @DrawableRes
        public static final int DRAWABLE_7F09006C = 0x7f09006c;
        @DrawableRes
        public static final int DRAWABLE_7F09006D = 0x7f09006d;
        @DrawableRes
        public static final int DRAWABLE_7F09006E = 0x7f09006e;
        @DrawableRes
        public static final int DRAWABLE_7F09006F = 0x7f09006f;
        @DrawableRes
        public static final int DRAWABLE_7F090070 = 0x7f090070;
        @DrawableRes
        public static final int DRAWABLE_7F090071 = 0x7f090071;
        @DrawableRes
        public static final int DRAWABLE_7F090072 = 0x7f090072;
        @DrawableRes
        public static final int DRAWABLE_7F090073 = 0x7f090073;
        @DrawableRes
        public static final int DRAWABLE_7F090074 = 0x7f090074;
        @DrawableRes
        public static final int DRAWABLE_7F090075 = 0x7f090075;
        @DrawableRes
        public static final int DRAWABLE_7F090076 = 0x7f090076;
        @DrawableRes
        public static final int DRAWABLE_7F090077 = 0x7f090077;
        @DrawableRes
        public static final int DRAWABLE_7F090078 = 0x7f090078;
        @DrawableRes
        public static final int DRAWABLE_7F090079 = 0x7f090079;
        @DrawableRes
        public static final int DRAWABLE_7F09007A = 0x7f09007a;
        @DrawableRes
        public static final int DRAWABLE_7F09007B = 0x7f09007b;
        @DrawableRes
        public static final int DRAWABLE_7F09007C = 0x7f09007c;
        @DrawableRes
        public static final int DRAWABLE_7F09007D = 0x7f09007d;
        @DrawableRes
        public static final int DRAWABLE_7F09007E = 0x7f09007e;
        @DrawableRes
        public static final int DRAWABLE_7F09007F = 0x7f09007f;
        @DrawableRes
        public static final int DRAWABLE_7F090080 = 0x7f090080;
        @DrawableRes
        public static final int DRAWABLE_7F090081 = 0x7f090081;
        @DrawableRes
        public static final int DRAWABLE_7F090082 = 0x7f090082;
        @DrawableRes
        public static final int DRAWABLE_7F090003 = 0x7f090003;
        /**
         * This run covers 0xb7 to 0xd0 (26 IDs). The lower run 0x9d to 0xb6 follows it.
         */
        @DrawableRes
        public static final int DRAWABLE_7F0900B7 = 0x7f0900b7;
        @DrawableRes
        public static final int DRAWABLE_7F0900B8 = 0x7f0900b8;
        @DrawableRes
        public static final int DRAWABLE_7F0900B9 = 0x7f0900b9;
        @DrawableRes
        public static final int DRAWABLE_7F0900BA = 0x7f0900ba;
        @DrawableRes
        public static final int DRAWABLE_7F0900BB = 0x7f0900bb;
        @DrawableRes
        public static final int DRAWABLE_7F0900BC = 0x7f0900bc;
        @DrawableRes
        public static final int DRAWABLE_7F0900BD = 0x7f0900bd;
        @DrawableRes
        public static final int DRAWABLE_7F0900BE = 0x7f0900be;
        @DrawableRes
        public static final int DRAWABLE_7F0900BF = 0x7f0900bf;
        @DrawableRes
        public static final int DRAWABLE_7F0900C0 = 0x7f0900c0;
        @DrawableRes
        public static final int DRAWABLE_7F0900C1 = 0x7f0900c1;
        @DrawableRes
        public static final int DRAWABLE_7F0900C2 = 0x7f0900c2;
        @DrawableRes
        public static final int DRAWABLE_7F0900C3 = 0x7f0900c3;
        @DrawableRes
        public static final int DRAWABLE_7F0900C4 = 0x7f0900c4;
        @DrawableRes
        public static final int DRAWABLE_7F0900C5 = 0x7f0900c5;
        @DrawableRes
        public static final int DRAWABLE_7F0900C6 = 0x7f0900c6;
        @DrawableRes
        public static final int DRAWABLE_7F0900C7 = 0x7f0900c7;
        @DrawableRes
        public static final int DRAWABLE_7F0900C8 = 0x7f0900c8;
        @DrawableRes
        public static final int DRAWABLE_7F0900C9 = 0x7f0900c9;
        @DrawableRes
        public static final int DRAWABLE_7F0900CA = 0x7f0900ca;
        @DrawableRes
        public static final int DRAWABLE_7F0900CB = 0x7f0900cb;
        @DrawableRes
        public static final int DRAWABLE_7F0900CC = 0x7f0900cc;
        @DrawableRes
        public static final int DRAWABLE_7F0900CD = 0x7f0900cd;
        @DrawableRes
        public static final int DRAWABLE_7F0900CE = 0x7f0900ce;
        @DrawableRes
        public static final int DRAWABLE_7F0900CF = 0x7f0900cf;
        @DrawableRes
        public static final int DRAWABLE_7F0900D0 = 0x7f0900d0;
        /**
         * This run covers 0x9d to 0xb6 (26 IDs). It continues directly from 0x9c.
         */
        @DrawableRes
        public static final int DRAWABLE_7F09009D = 0x7f09009d;
        @DrawableRes
        public static final int DRAWABLE_7F09009E = 0x7f09009e;
        @DrawableRes
        public static final int DRAWABLE_7F09009F = 0x7f09009f;
        @DrawableRes
        public static final int DRAWABLE_7F0900A0 = 0x7f0900a0;
        @DrawableRes
        public static final int DRAWABLE_7F0900A1 = 0x7f0900a1;
        @DrawableRes
        public static final int DRAWABLE_7F0900A2 = 0x7f0900a2;
        @DrawableRes
        public static final int DRAWABLE_7F0900A3 = 0x7f0900a3;
        @DrawableRes
        public static final int DRAWABLE_7F0900A4 = 0x7f0900a4;
        @DrawableRes
        public static final int DRAWABLE_7F0900A5 = 0x7f0900a5;
        @DrawableRes
        public static final int DRAWABLE_7F0900A6 = 0x7f0900a6;
        @DrawableRes
        public static final int DRAWABLE_7F0900A7 = 0x7f0900a7;
        @DrawableRes
        public static final int DRAWABLE_7F0900A8 = 0x7f0900a8;
        @DrawableRes
        public static final int DRAWABLE_7F0900A9 = 0x7f0900a9;
        @DrawableRes
        public static final int DRAWABLE_7F0900AA = 0x7f0900aa;
        @DrawableRes
        public static final int DRAWABLE_7F0900AB = 0x7f0900ab;
        @DrawableRes
        public static final int DRAWABLE_7F0900AC = 0x7f0900ac;
        @DrawableRes
        public static final int DRAWABLE_7F0900AD = 0x7f0900ad;
        @DrawableRes
        public static final int DRAWABLE_7F0900AE = 0x7f0900ae;
        @DrawableRes
        public static final int DRAWABLE_7F0900AF = 0x7f0900af;
        @DrawableRes
        public static final int DRAWABLE_7F0900B0 = 0x7f0900b0;
        @DrawableRes
        public static final int DRAWABLE_7F0900B1 = 0x7f0900b1;
        @DrawableRes
        public static final int DRAWABLE_7F0900B2 = 0x7f0900b2;
        @DrawableRes
        public static final int DRAWABLE_7F0900B3 = 0x7f0900b3;
        @DrawableRes
        public static final int DRAWABLE_7F0900B4 = 0x7f0900b4;
        @DrawableRes
        public static final int DRAWABLE_7F0900B5 = 0x7f0900b5;
        @DrawableRes
        public static final int DRAWABLE_7F0900B6 = 0x7f0900b6;
        @DrawableRes
        public static final int DRAWABLE_7F090004 = 0x7f090004;
        /**
         * This run covers 0xeb to 0x104 (26 IDs). It crosses 0xff into 0x100, and names keep the
         * full eight hex digits, so DRAWABLE_7F0900FF is followed by DRAWABLE_7F090100.
         */
        @DrawableRes
        public static final int DRAWABLE_7F0900EB = 0x7f0900eb;
        @DrawableRes
        public static final int DRAWABLE_7F0900EC = 0x7f0900ec;
        @DrawableRes
        public static final int DRAWABLE_7F0900ED = 0x7f0900ed;
        @DrawableRes
        public static final int DRAWABLE_7F0900EE = 0x7f0900ee;
        @DrawableRes
        public static final int DRAWABLE_7F0900EF = 0x7f0900ef;
        @DrawableRes
        public static final int DRAWABLE_7F0900F0 = 0x7f0900f0;
        @DrawableRes
        public static final int DRAWABLE_7F0900F1 = 0x7f0900f1;
        @DrawableRes
        public static final int DRAWABLE_7F0900F2 = 0x7f0900f2;
        @DrawableRes
        public static final int DRAWABLE_7F0900F3 = 0x7f0900f3;
        @DrawableRes
        public static final int DRAWABLE_7F0900F4 = 0x7f0900f4;
        @DrawableRes
        public static final int DRAWABLE_7F0900F5 = 0x7f0900f5;
        @DrawableRes
        public static final int DRAWABLE_7F0900F6 = 0x7f0900f6;
        @DrawableRes
        public static final int DRAWABLE_7F0900F7 = 0x7f0900f7;
        @DrawableRes
        public static final int DRAWABLE_7F0900F8 = 0x7f0900f8;
        @DrawableRes
        public static final int DRAWABLE_7F0900F9 = 0x7f0900f9;
        @DrawableRes
        public static final int DRAWABLE_7F0900FA = 0x7f0900fa;
        @DrawableRes
        public static final int DRAWABLE_7F0900FB = 0x7f0900fb;
        @DrawableRes
        public static final int DRAWABLE_7F0900FC = 0x7f0900fc;
        @DrawableRes
        public static final int DRAWABLE_7F0900FD = 0x7f0900fd;
        @DrawableRes
        public static final int DRAWABLE_7F0900FE = 0x7f0900fe;
        @DrawableRes
        public static final int DRAWABLE_7F0900FF = 0x7f0900ff;
        @DrawableRes
        public static final int DRAWABLE_7F090100 = 0x7f090100;
        @DrawableRes
        public static final int DRAWABLE_7F090101 = 0x7f090101;
        @DrawableRes
        public static final int DRAWABLE_7F090102 = 0x7f090102;
        @DrawableRes
        public static final int DRAWABLE_7F090103 = 0x7f090103;
        @DrawableRes
        public static final int DRAWABLE_7F090104 = 0x7f090104;
        /**
         * This run covers 0xd1 to 0xea (26 IDs). It continues directly from 0xd0.
         */
        @DrawableRes
        public static final int DRAWABLE_7F0900D1 = 0x7f0900d1;
        @DrawableRes
        public static final int DRAWABLE_7F0900D2 = 0x7f0900d2;
        @DrawableRes
        public static final int DRAWABLE_7F0900D3 = 0x7f0900d3;
        @DrawableRes
        public static final int DRAWABLE_7F0900D4 = 0x7f0900d4;
        @DrawableRes
        public static final int DRAWABLE_7F0900D5 = 0x7f0900d5;
        @DrawableRes
        public static final int DRAWABLE_7F0900D6 = 0x7f0900d6;
        @DrawableRes
        public static final int DRAWABLE_7F0900D7 = 0x7f0900d7;
        @DrawableRes
        public static final int DRAWABLE_7F0900D8 = 0x7f0900d8;
        @DrawableRes
        public static final int DRAWABLE_7F0900D9 = 0x7f0900d9;
        @DrawableRes
        public static final int DRAWABLE_7F0900DA = 0x7f0900da;
        @DrawableRes
        public static final int DRAWABLE_7F0900DB = 0x7f0900db;
        @DrawableRes
        public static final int DRAWABLE_7F0900DC = 0x7f0900dc;
        @DrawableRes
        public static final int DRAWABLE_7F0900DD = 0x7f0900dd;
        @DrawableRes
        public static final int DRAWABLE_7F0900DE = 0x7f0900de;
        @DrawableRes
        public static final int DRAWABLE_7F0900DF = 0x7f0900df;
        @DrawableRes
        public static final int DRAWABLE_7F0900E0 = 0x7f0900e0;
        @DrawableRes
        public static final int DRAWABLE_7F0900E1 = 0x7f0900e1;
        @DrawableRes
        public static final int DRAWABLE_7F0900E2 = 0x7f0900e2;
        @DrawableRes
        public static final int DRAWABLE_7F0900E3 = 0x7f0900e3;
        @DrawableRes
        public static final int DRAWABLE_7F0900E4 = 0x7f0900e4;
        @DrawableRes
        public static final int DRAWABLE_7F0900E5 = 0x7f0900e5;
        @DrawableRes
        public static final int DRAWABLE_7F0900E6 = 0x7f0900e6;
        @DrawableRes
        public static final int DRAWABLE_7F0900E7 = 0x7f0900e7;
        @DrawableRes
        public static final int DRAWABLE_7F0900E8 = 0x7f0900e8;
        @DrawableRes
        public static final int DRAWABLE_7F0900E9 = 0x7f0900e9;
        @DrawableRes
        public static final int DRAWABLE_7F0900EA = 0x7f0900ea;
        @DrawableRes
        public static final int DRAWABLE_7F090005 = 0x7f090005;
        /**
         * This run covers 0x11f to 0x138 (26 IDs). The lower run 0x105 to 0x11e follows it.
         */
        @DrawableRes
        public static final int DRAWABLE_7F09011F = 0x7f09011f;
        @DrawableRes
        public static final int DRAWABLE_7F090120 = 0x7f090120;
        @DrawableRes
        public static final int DRAWABLE_7F090121 = 0x7f090121;
        @DrawableRes
        public static final int DRAWABLE_7F090122 = 0x7f090122;
        @DrawableRes
        public static final int DRAWABLE_7F090123 = 0x7f090123;
        @DrawableRes
        public static final int DRAWABLE_7F090124 = 0x7f090124;
        @DrawableRes
        public static final int DRAWABLE_7F090125 = 0x7f090125;
        @DrawableRes
        public static final int DRAWABLE_7F090126 = 0x7f090126;
        @DrawableRes
        public static final int DRAWABLE_7F090127 = 0x7f090127;
        @DrawableRes
        public static final int DRAWABLE_7F090128 = 0x7f090128;
        @DrawableRes
        public static final int DRAWABLE_7F090129 = 0x7f090129;
        @DrawableRes
        public static final int DRAWABLE_7F09012A = 0x7f09012a;
        @DrawableRes
        public static final int DRAWABLE_7F09012B = 0x7f09012b;
        @DrawableRes
        public static final int DRAWABLE_7F09012C = 0x7f09012c;
        @DrawableRes
        public static final int DRAWABLE_7F09012D = 0x7f09012d;
        @DrawableRes
        public static final int DRAWABLE_7F09012E = 0x7f09012e;
        @DrawableRes
        public static final int DRAWABLE_7F09012F = 0x7f09012f;
        @DrawableRes
        public static final int DRAWABLE_7F090130 = 0x7f090130;
        @DrawableRes
        public static final int DRAWABLE_7F090131 = 0x7f090131;
        @DrawableRes
        public static final int DRAWABLE_7F090132 = 0x7f090132;
        @DrawableRes
        public static final int DRAWABLE_7F090133 = 0x7f090133;
        @DrawableRes
        public static final int DRAWABLE_7F090134 = 0x7f090134;
        @DrawableRes
        public static final int DRAWABLE_7F090135 = 0x7f090135;
        @DrawableRes
        public static final int DRAWABLE_7F090136 = 0x7f090136;
        @DrawableRes
        public static final int DRAWABLE_7F090137 = 0x7f090137;
        @DrawableRes
        public static final int DRAWABLE_7F090138 = 0x7f090138;
        /**
         * This run covers 0x105 to 0x11e (26 IDs). It continues directly from 0x104.
         */
        @DrawableRes
        public static final int DRAWABLE_7F090105 = 0x7f090105;
        @DrawableRes
        public static final int DRAWABLE_7F090106 = 0x7f090106;
        @DrawableRes
        public static final int DRAWABLE_7F090107 = 0x7f090107;
        @DrawableRes
        public static final int DRAWABLE_7F090108 = 0x7f090108;
        @DrawableRes
        public static final int DRAWABLE_7F090109 = 0x7f090109;
        @DrawableRes
        public static final int DRAWABLE_7F09010A = 0x7f09010a;
        @DrawableRes
        public static final int DRAWABLE_7F09010B = 0x7f09010b;
        @DrawableRes
        public static final int DRAWABLE_7F09010C = 0x7f09010c;
        @DrawableRes
        public static final int DRAWABLE_7F09010D = 0x7f09010d;
        @DrawableRes
        public static final int DRAWABLE_7F09010E = 0x7f09010e;
        @DrawableRes
        public static final int DRAWABLE_7F09010F = 0x7f09010f;
        @DrawableRes
        public static final int DRAWABLE_7F090110 = 0x7f090110;
        @DrawableRes
        public static final int DRAWABLE_7F090111 = 0x7f090111;
        @DrawableRes
        public static final int DRAWABLE_7F090112 = 0x7f090112;
        @DrawableRes
        public static final int DRAWABLE_7F090113 = 0x7f090113;
        @DrawableRes
        public static final int DRAWABLE_7F090114 = 0x7f090114;
        @DrawableRes
        public static final int DRAWABLE_7F090115 = 0x7f090115;
        @DrawableRes
        public static final int DRAWABLE_7F090116 = 0x7f090116;
        @DrawableRes
        public static final int DRAWABLE_7F090117 = 0x7f090117;
        @DrawableRes
        public static final int DRAWABLE_7F090118 = 0x7f090118;
        @DrawableRes
        public static final int DRAWABLE_7F090119 = 0x7f090119;
        @DrawableRes
        public static final int DRAWABLE_7F09011A = 0x7f09011a;
        @DrawableRes
        public static final int DRAWABLE_7F09011B = 0x7f09011b;
        @DrawableRes
        public static final int DRAWABLE_7F09011C = 0x7f09011c;
        @DrawableRes
        public static final int DRAWABLE_7F09011D = 0x7f09011d;
        @DrawableRes
        public static final int DRAWABLE_7F09011E = 0x7f09011e;

        /**
         * Unlike the earlier single IDs, this one is followed by a blank line. The blank line has
         * no effect on the constants.
         */
        @DrawableRes
        public static final int DRAWABLE_7F090006 = 0x7f090006;
        /**
         * This run covers 0x153 to 0x16c (26 IDs). It ends the contiguous block that began at
         * 0x1f.
         */
        @DrawableRes
        public static final int DRAWABLE_7F090153 = 0x7f090153;
        @DrawableRes
        public static final int DRAWABLE_7F090154 = 0x7f090154;
        @DrawableRes
        public static final int DRAWABLE_7F090155 = 0x7f090155;
        @DrawableRes
        public static final int DRAWABLE_7F090156 = 0x7f090156;
        @DrawableRes
        public static final int DRAWABLE_7F090157 = 0x7f090157;
        @DrawableRes
        public static final int DRAWABLE_7F090158 = 0x7f090158;
        @DrawableRes
        public static final int DRAWABLE_7F090159 = 0x7f090159;
        @DrawableRes
        public static final int DRAWABLE_7F09015A = 0x7f09015a;
        @DrawableRes
        public static final int DRAWABLE_7F09015B = 0x7f09015b;
        @DrawableRes
        public static final int DRAWABLE_7F09015C = 0x7f09015c;
        @DrawableRes
        public static final int DRAWABLE_7F09015D = 0x7f09015d;
        @DrawableRes
        public static final int DRAWABLE_7F09015E = 0x7f09015e;
        @DrawableRes
        public static final int DRAWABLE_7F09015F = 0x7f09015f;
        @DrawableRes
        public static final int DRAWABLE_7F090160 = 0x7f090160;
        @DrawableRes
        public static final int DRAWABLE_7F090161 = 0x7f090161;
        @DrawableRes
        public static final int DRAWABLE_7F090162 = 0x7f090162;
        @DrawableRes
        public static final int DRAWABLE_7F090163 = 0x7f090163;
        @DrawableRes
        public static final int DRAWABLE_7F090164 = 0x7f090164;
        @DrawableRes
        public static final int DRAWABLE_7F090165 = 0x7f090165;
        @DrawableRes
        public static final int DRAWABLE_7F090166 = 0x7f090166;
        @DrawableRes
        public static final int DRAWABLE_7F090167 = 0x7f090167;
        @DrawableRes
        public static final int DRAWABLE_7F090168 = 0x7f090168;
        @DrawableRes
        public static final int DRAWABLE_7F090169 = 0x7f090169;
        @DrawableRes
        public static final int DRAWABLE_7F09016A = 0x7f09016a;
        @DrawableRes
        public static final int DRAWABLE_7F09016B = 0x7f09016b;
        @DrawableRes
        public static final int DRAWABLE_7F09016C = 0x7f09016c;
        /**
         * This run covers 0x139 to 0x152 (26 IDs). It continues directly from 0x138.
         */
        @DrawableRes
        public static final int DRAWABLE_7F090139 = 0x7f090139;
        @DrawableRes
        public static final int DRAWABLE_7F09013A = 0x7f09013a;
        @DrawableRes
        public static final int DRAWABLE_7F09013B = 0x7f09013b;
        @DrawableRes
        public static final int DRAWABLE_7F09013C = 0x7f09013c;
        @DrawableRes
        public static final int DRAWABLE_7F09013D = 0x7f09013d;
        @DrawableRes
        public static final int DRAWABLE_7F09013E = 0x7f09013e;
        @DrawableRes
        public static final int DRAWABLE_7F09013F = 0x7f09013f;
        @DrawableRes
        public static final int DRAWABLE_7F090140 = 0x7f090140;
        @DrawableRes
        public static final int DRAWABLE_7F090141 = 0x7f090141;
        @DrawableRes
        public static final int DRAWABLE_7F090142 = 0x7f090142;
        @DrawableRes
        public static final int DRAWABLE_7F090143 = 0x7f090143;
        @DrawableRes
        public static final int DRAWABLE_7F090144 = 0x7f090144;
        @DrawableRes
        public static final int DRAWABLE_7F090145 = 0x7f090145;
        @DrawableRes
        public static final int DRAWABLE_7F090146 = 0x7f090146;
        @DrawableRes
        public static final int DRAWABLE_7F090147 = 0x7f090147;
        @DrawableRes
        public static final int DRAWABLE_7F090148 = 0x7f090148;
        @DrawableRes
        public static final int DRAWABLE_7F090149 = 0x7f090149;
        @DrawableRes
        public static final int DRAWABLE_7F09014A = 0x7f09014a;
        @DrawableRes
        public static final int DRAWABLE_7F09014B = 0x7f09014b;
        @DrawableRes
        public static final int DRAWABLE_7F09014C = 0x7f09014c;
        @DrawableRes
        public static final int DRAWABLE_7F09014D = 0x7f09014d;
        @DrawableRes
        public static final int DRAWABLE_7F09014E = 0x7f09014e;
        @DrawableRes
        public static final int DRAWABLE_7F09014F = 0x7f09014f;
        @DrawableRes
        public static final int DRAWABLE_7F090150 = 0x7f090150;
        @DrawableRes
        public static final int DRAWABLE_7F090151 = 0x7f090151;
        @DrawableRes
        public static final int DRAWABLE_7F090152 = 0x7f090152;
        /**
         * This run covers 0x187 to 0x19e: 0x19e − 0x187 + 1 = 0x18 = 24 IDs. It starts at 0x187,
         * so no constant in this class holds an ID from 0x16d to 0x186.
         */
        @DrawableRes
        public static final int DRAWABLE_7F090187 = 0x7f090187;
        @DrawableRes
        public static final int DRAWABLE_7F090188 = 0x7f090188;
        @DrawableRes
        public static final int DRAWABLE_7F090189 = 0x7f090189;
        @DrawableRes
        public static final int DRAWABLE_7F09018A = 0x7f09018a;
        @DrawableRes
        public static final int DRAWABLE_7F09018B = 0x7f09018b;
        @DrawableRes
        public static final int DRAWABLE_7F09018C = 0x7f09018c;
        @DrawableRes
        public static final int DRAWABLE_7F09018D = 0x7f09018d;
        @DrawableRes
        public static final int DRAWABLE_7F09018E = 0x7f09018e;
        @DrawableRes
        public static final int DRAWABLE_7F09018F = 0x7f09018f;
        @DrawableRes
        public static final int DRAWABLE_7F090190 = 0x7f090190;
        @DrawableRes
        public static final int DRAWABLE_7F090191 = 0x7f090191;
        @DrawableRes
        public static final int DRAWABLE_7F090192 = 0x7f090192;
        @DrawableRes
        public static final int DRAWABLE_7F090193 = 0x7f090193;
        @DrawableRes
        public static final int DRAWABLE_7F090194 = 0x7f090194;
        @DrawableRes
        public static final int DRAWABLE_7F090195 = 0x7f090195;
        @DrawableRes
        public static final int DRAWABLE_7F090196 = 0x7f090196;
        @DrawableRes
        public static final int DRAWABLE_7F090197 = 0x7f090197;
        @DrawableRes
        public static final int DRAWABLE_7F090198 = 0x7f090198;
        @DrawableRes
        public static final int DRAWABLE_7F090199 = 0x7f090199;
        @DrawableRes
        public static final int DRAWABLE_7F09019A = 0x7f09019a;
        @DrawableRes
        public static final int DRAWABLE_7F09019B = 0x7f09019b;
        @DrawableRes
        public static final int DRAWABLE_7F09019C = 0x7f09019c;
        @DrawableRes
        public static final int DRAWABLE_7F09019D = 0x7f09019d;
        @DrawableRes
        public static final int DRAWABLE_7F09019E = 0x7f09019e;
        /**
         * This is the last single low ID. The singles 0x02 to 0x07 plus 0x0c are the only
         * constants below 0x1f, so no field here holds 0x00, 0x01, 0x08 to 0x0b, or 0x0d to 0x1e.
         */
        @DrawableRes
        public static final int DRAWABLE_7F090007 = 0x7f090007;
    }
}
