package com.sankuai.waimai.yiyao;
import android.support.annotation.DrawableRes;

/**
 * This class only groups nested constant holders. It is final, so no subclass can be declared to
 * add or shadow ids through it.
 */
public final class ResourceIds {

    /**
     * Every member here is a public static final int set from a literal, so each is a compile-time
     * constant that javac copies into every class that reads it. A changed value only reaches
     * callers that are recompiled against this class, and callers compiled earlier keep the old
     * number. Removing a field breaks the build only for sources that name it, not for class files
     * built before.
     */
    public static final class DrawableIds2 {
        @DrawableRes
        public static final int drawable2131296259 = 2131296259;
        @DrawableRes
        public static final int drawable2131296263 = 2131296263;
        /**
         * Each name is its value with a prefix, for example drawable_2131297973 holds 2131297973.
         * Java forbids two fields with the same name in one class, so under this scheme adding a
         * second entry with an existing value fails to compile, which keeps the values unique.
         * Changing a value without renaming the field leaves the name stating a wrong number.
         */
        @DrawableRes
        public static final int drawable_2131297973 = 2131297973;
        @DrawableRes
        public static final int drawable_2131297974 = 2131297974;
        @DrawableRes
        public static final int drawable_2131297975 = 2131297975;
        @DrawableRes
        public static final int drawable_2131297976 = 2131297976;
        @DrawableRes
        public static final int drawable_2131297977 = 2131297977;
        @DrawableRes
        public static final int drawable_2131297978 = 2131297978;
        @DrawableRes
        public static final int drawable_2131297979 = 2131297979;
        @DrawableRes
        public static final int drawable_2131297980 = 2131297980;
        @DrawableRes
        public static final int drawable_2131297981 = 2131297981;
        @DrawableRes
        public static final int drawable_2131297982 = 2131297982;
        @DrawableRes
        public static final int drawable_2131297983 = 2131297983;
        @DrawableRes
        public static final int drawable_2131297984 = 2131297984;
        @DrawableRes
        public static final int drawable_2131297985 = 2131297985;
        @DrawableRes
        public static final int drawable_2131297986 = 2131297986;
        @DrawableRes
        public static final int drawable_2131297987 = 2131297987;
        @DrawableRes
        public static final int drawable_2131297988 = 2131297988;
        @DrawableRes
        public static final int drawable_2131297989 = 2131297989;
        @DrawableRes
        public static final int drawable_2131297990 = 2131297990;
        @DrawableRes
        public static final int drawable_2131297991 = 2131297991;
        @DrawableRes
        public static final int drawable_2131297992 = 2131297992;
        @DrawableRes
        public static final int drawable_2131297993 = 2131297993;
        @DrawableRes
        public static final int drawable_2131297994 = 2131297994;
        @DrawableRes
        public static final int drawable_2131297995 = 2131297995;
        @DrawableRes
        public static final int drawable_2131297996 = 2131297996;
        @DrawableRes
        public static final int drawable_2131297997 = 2131297997;
        @DrawableRes
        public static final int drawable_2131297998 = 2131297998;
        /**
         * A single value from the 21312962xx range separates each pair of blocks. It is 2131296290
         * here and rises by one at each later separator, up to 2131296296.
         */
        @DrawableRes
        public static final int drawable_2131296290 = 2131296290;
        /**
         * After a separator the higher block is listed first: 2131298051–2131298076 comes before
         * 2131298025–2131298050. File order is therefore not numeric order, and nothing may rely
         * on it. Nothing from 2131297999 to 2131298024 is declared in this class.
         */
        @DrawableRes
        public static final int drawable_2131298051 = 2131298051;
        @DrawableRes
        public static final int drawable_2131298052 = 2131298052;
        @DrawableRes
        public static final int drawable_2131298053 = 2131298053;
        @DrawableRes
        public static final int drawable_2131298054 = 2131298054;
        @DrawableRes
        public static final int drawable_2131298055 = 2131298055;
        @DrawableRes
        public static final int drawable_2131298056 = 2131298056;
        @DrawableRes
        public static final int drawable_2131298057 = 2131298057;
        @DrawableRes
        public static final int drawable_2131298058 = 2131298058;
        @DrawableRes
        public static final int drawable_2131298059 = 2131298059;
        @DrawableRes
        public static final int drawable_2131298060 = 2131298060;
        @DrawableRes
        public static final int drawable_2131298061 = 2131298061;
        @DrawableRes
        public static final int drawable_2131298062 = 2131298062;
        @DrawableRes
        public static final int drawable_2131298063 = 2131298063;
        @DrawableRes
        public static final int drawable_2131298064 = 2131298064;
        @DrawableRes
        public static final int drawable_2131298065 = 2131298065;
        @DrawableRes
        public static final int drawable_2131298066 = 2131298066;
        @DrawableRes
        public static final int drawable_2131298067 = 2131298067;
        @DrawableRes
        public static final int drawable_2131298068 = 2131298068;
        @DrawableRes
        public static final int drawable_2131298069 = 2131298069;
        @DrawableRes
        public static final int drawable_2131298070 = 2131298070;
        @DrawableRes
        public static final int drawable_2131298071 = 2131298071;
        @DrawableRes
        public static final int drawable_2131298072 = 2131298072;
        @DrawableRes
        public static final int drawable_2131298073 = 2131298073;
        @DrawableRes
        public static final int drawable_2131298074 = 2131298074;
        @DrawableRes
        public static final int drawable_2131298075 = 2131298075;
        @DrawableRes
        public static final int drawable_2131298076 = 2131298076;
        /**
         * This block ends at 2131298050, one below the block at 2131298051 above it. Together the
         * two blocks cover 2131298025–2131298076, which is 52 values with no gap.
         */
        @DrawableRes
        public static final int drawable_2131298025 = 2131298025;
        @DrawableRes
        public static final int drawable_2131298026 = 2131298026;
        @DrawableRes
        public static final int drawable_2131298027 = 2131298027;
        @DrawableRes
        public static final int drawable_2131298028 = 2131298028;
        @DrawableRes
        public static final int drawable_2131298029 = 2131298029;
        @DrawableRes
        public static final int drawable_2131298030 = 2131298030;
        @DrawableRes
        public static final int drawable_2131298031 = 2131298031;
        @DrawableRes
        public static final int drawable_2131298032 = 2131298032;
        @DrawableRes
        public static final int drawable_2131298033 = 2131298033;
        @DrawableRes
        public static final int drawable_2131298034 = 2131298034;
        @DrawableRes
        public static final int drawable_2131298035 = 2131298035;
        @DrawableRes
        public static final int drawable_2131298036 = 2131298036;
        @DrawableRes
        public static final int drawable_2131298037 = 2131298037;
        @DrawableRes
        public static final int drawable_2131298038 = 2131298038;
        @DrawableRes
        public static final int drawable_2131298039 = 2131298039;
        @DrawableRes
        public static final int drawable_2131298040 = 2131298040;
        @DrawableRes
        public static final int drawable_2131298041 = 2131298041;
        @DrawableRes
        public static final int drawable_2131298042 = 2131298042;
        @DrawableRes
        public static final int drawable_2131298043 = 2131298043;
        @DrawableRes
        public static final int drawable_2131298044 = 2131298044;
        @DrawableRes
        public static final int drawable_2131298045 = 2131298045;
        @DrawableRes
        public static final int drawable_2131298046 = 2131298046;
        @DrawableRes
        public static final int drawable_2131298047 = 2131298047;
        @DrawableRes
        public static final int drawable_2131298048 = 2131298048;
        @DrawableRes
        public static final int drawable_2131298049 = 2131298049;
        @DrawableRes
        public static final int drawable_2131298050 = 2131298050;
        /**
         * Each later separator is followed by a 52-value span, listed upper half first. Each span
         * starts 52 above the one before: 2131298077 here, then 2131298129, 2131298181,
         * 2131298233, 2131298285 and 2131298337.
         */
        @DrawableRes
        public static final int drawable_2131296291 = 2131296291;
        @DrawableRes
        public static final int drawable_2131298103 = 2131298103;
        @DrawableRes
        public static final int drawable_2131298104 = 2131298104;
        @DrawableRes
        public static final int drawable_2131298105 = 2131298105;
        @DrawableRes
        public static final int drawable_2131298106 = 2131298106;
        @DrawableRes
        public static final int drawable_2131298107 = 2131298107;
        @DrawableRes
        public static final int drawable_2131298108 = 2131298108;
        @DrawableRes
        public static final int drawable_2131298109 = 2131298109;
        @DrawableRes
        public static final int drawable_2131298110 = 2131298110;
        @DrawableRes
        public static final int drawable_2131298111 = 2131298111;
        @DrawableRes
        public static final int drawable_2131298112 = 2131298112;
        @DrawableRes
        public static final int drawable_2131298113 = 2131298113;
        @DrawableRes
        public static final int drawable_2131298114 = 2131298114;
        @DrawableRes
        public static final int drawable_2131298115 = 2131298115;
        @DrawableRes
        public static final int drawable_2131298116 = 2131298116;
        @DrawableRes
        public static final int drawable_2131298117 = 2131298117;
        @DrawableRes
        public static final int drawable_2131298118 = 2131298118;
        @DrawableRes
        public static final int drawable_2131298119 = 2131298119;
        @DrawableRes
        public static final int drawable_2131298120 = 2131298120;
        @DrawableRes
        public static final int drawable_2131298121 = 2131298121;
        @DrawableRes
        public static final int drawable_2131298122 = 2131298122;
        @DrawableRes
        public static final int drawable_2131298123 = 2131298123;
        @DrawableRes
        public static final int drawable_2131298124 = 2131298124;
        @DrawableRes
        public static final int drawable_2131298125 = 2131298125;
        @DrawableRes
        public static final int drawable_2131298126 = 2131298126;
        @DrawableRes
        public static final int drawable_2131298127 = 2131298127;
        @DrawableRes
        public static final int drawable_2131298128 = 2131298128;
        /**
         * This is the lower half of the span, 2131298077–2131298102, and it joins the upper half
         * 2131298103–2131298128 listed just above.
         */
        @DrawableRes
        public static final int drawable_2131298077 = 2131298077;
        @DrawableRes
        public static final int drawable_2131298078 = 2131298078;
        @DrawableRes
        public static final int drawable_2131298079 = 2131298079;
        @DrawableRes
        public static final int drawable_2131298080 = 2131298080;
        @DrawableRes
        public static final int drawable_2131298081 = 2131298081;
        @DrawableRes
        public static final int drawable_2131298082 = 2131298082;
        @DrawableRes
        public static final int drawable_2131298083 = 2131298083;
        @DrawableRes
        public static final int drawable_2131298084 = 2131298084;
        @DrawableRes
        public static final int drawable_2131298085 = 2131298085;
        @DrawableRes
        public static final int drawable_2131298086 = 2131298086;
        @DrawableRes
        public static final int drawable_2131298087 = 2131298087;
        @DrawableRes
        public static final int drawable_2131298088 = 2131298088;
        @DrawableRes
        public static final int drawable_2131298089 = 2131298089;
        @DrawableRes
        public static final int drawable_2131298090 = 2131298090;
        @DrawableRes
        public static final int drawable_2131298091 = 2131298091;
        @DrawableRes
        public static final int drawable_2131298092 = 2131298092;
        @DrawableRes
        public static final int drawable_2131298093 = 2131298093;
        @DrawableRes
        public static final int drawable_2131298094 = 2131298094;
        @DrawableRes
        public static final int drawable_2131298095 = 2131298095;
        @DrawableRes
        public static final int drawable_2131298096 = 2131298096;
        @DrawableRes
        public static final int drawable_2131298097 = 2131298097;
        @DrawableRes
        public static final int drawable_2131298098 = 2131298098;
        @DrawableRes
        public static final int drawable_2131298099 = 2131298099;
        @DrawableRes
        public static final int drawable_2131298100 = 2131298100;
        @DrawableRes
        public static final int drawable_2131298101 = 2131298101;
        @DrawableRes
        public static final int drawable_2131298102 = 2131298102;
        @DrawableRes
        public static final int drawable_2131296292 = 2131296292;
        @DrawableRes
        public static final int drawable_2131298155 = 2131298155;
        @DrawableRes
        public static final int drawable_2131298156 = 2131298156;
        @DrawableRes
        public static final int drawable_2131298157 = 2131298157;
        @DrawableRes
        public static final int drawable_2131298158 = 2131298158;
        @DrawableRes
        public static final int drawable_2131298159 = 2131298159;
        @DrawableRes
        public static final int drawable_2131298160 = 2131298160;
        @DrawableRes
        public static final int drawable_2131298161 = 2131298161;
        @DrawableRes
        public static final int drawable_2131298162 = 2131298162;
        @DrawableRes
        public static final int drawable_2131298163 = 2131298163;
        @DrawableRes
        public static final int drawable_2131298164 = 2131298164;
        @DrawableRes
        public static final int drawable_2131298165 = 2131298165;
        @DrawableRes
        public static final int drawable_2131298166 = 2131298166;
        @DrawableRes
        public static final int drawable_2131298167 = 2131298167;
        @DrawableRes
        public static final int drawable_2131298168 = 2131298168;
        @DrawableRes
        public static final int drawable_2131298169 = 2131298169;
        @DrawableRes
        public static final int drawable_2131298170 = 2131298170;
        @DrawableRes
        public static final int drawable_2131298171 = 2131298171;
        @DrawableRes
        public static final int drawable_2131298172 = 2131298172;
        @DrawableRes
        public static final int drawable_2131298173 = 2131298173;
        @DrawableRes
        public static final int drawable_2131298174 = 2131298174;
        @DrawableRes
        public static final int drawable_2131298175 = 2131298175;
        @DrawableRes
        public static final int drawable_2131298176 = 2131298176;
        @DrawableRes
        public static final int drawable_2131298177 = 2131298177;
        @DrawableRes
        public static final int drawable_2131298178 = 2131298178;
        @DrawableRes
        public static final int drawable_2131298179 = 2131298179;
        @DrawableRes
        public static final int drawable_2131298180 = 2131298180;
        @DrawableRes
        public static final int drawable_2131298129 = 2131298129;
        @DrawableRes
        public static final int drawable_2131298130 = 2131298130;
        @DrawableRes
        public static final int drawable_2131298131 = 2131298131;
        @DrawableRes
        public static final int drawable_2131298132 = 2131298132;
        @DrawableRes
        public static final int drawable_2131298133 = 2131298133;
        @DrawableRes
        public static final int drawable_2131298134 = 2131298134;
        @DrawableRes
        public static final int drawable_2131298135 = 2131298135;
        @DrawableRes
        public static final int drawable_2131298136 = 2131298136;
        @DrawableRes
        public static final int drawable_2131298137 = 2131298137;
        @DrawableRes
        public static final int drawable_2131298138 = 2131298138;
        @DrawableRes
        public static final int drawable_2131298139 = 2131298139;
        @DrawableRes
        public static final int drawable_2131298140 = 2131298140;
        @DrawableRes
        public static final int drawable_2131298141 = 2131298141;
        @DrawableRes
        public static final int drawable_2131298142 = 2131298142;
        @DrawableRes
        public static final int drawable_2131298143 = 2131298143;
        @DrawableRes
        public static final int drawable_2131298144 = 2131298144;
        @DrawableRes
        public static final int drawable_2131298145 = 2131298145;
        @DrawableRes
        public static final int drawable_2131298146 = 2131298146;
        @DrawableRes
        public static final int drawable_2131298147 = 2131298147;
        @DrawableRes
        public static final int drawable_2131298148 = 2131298148;
        @DrawableRes
        public static final int drawable_2131298149 = 2131298149;
        @DrawableRes
        public static final int drawable_2131298150 = 2131298150;
        @DrawableRes
        public static final int drawable_2131298151 = 2131298151;
        @DrawableRes
        public static final int drawable_2131298152 = 2131298152;
        @DrawableRes
        public static final int drawable_2131298153 = 2131298153;
        @DrawableRes
        public static final int drawable_2131298154 = 2131298154;
        @DrawableRes
        public static final int drawable_2131296293 = 2131296293;
        @DrawableRes
        public static final int drawable_2131298207 = 2131298207;
        @DrawableRes
        public static final int drawable_2131298208 = 2131298208;
        @DrawableRes
        public static final int drawable_2131298209 = 2131298209;
        @DrawableRes
        public static final int drawable_2131298210 = 2131298210;
        @DrawableRes
        public static final int drawable_2131298211 = 2131298211;
        @DrawableRes
        public static final int drawable_2131298212 = 2131298212;
        @DrawableRes
        public static final int drawable_2131298213 = 2131298213;
        @DrawableRes
        public static final int drawable_2131298214 = 2131298214;
        @DrawableRes
        public static final int drawable_2131298215 = 2131298215;
        @DrawableRes
        public static final int drawable_2131298216 = 2131298216;
        @DrawableRes
        public static final int drawable_2131298217 = 2131298217;
        @DrawableRes
        public static final int drawable_2131298218 = 2131298218;
        @DrawableRes
        public static final int drawable_2131298219 = 2131298219;
        @DrawableRes
        public static final int drawable_2131298220 = 2131298220;
        @DrawableRes
        public static final int drawable_2131298221 = 2131298221;
        @DrawableRes
        public static final int drawable_2131298222 = 2131298222;
        @DrawableRes
        public static final int drawable_2131298223 = 2131298223;
        @DrawableRes
        public static final int drawable_2131298224 = 2131298224;
        @DrawableRes
        public static final int drawable_2131298225 = 2131298225;
        @DrawableRes
        public static final int drawable_2131298226 = 2131298226;
        @DrawableRes
        public static final int drawable_2131298227 = 2131298227;
        @DrawableRes
        public static final int drawable_2131298228 = 2131298228;
        @DrawableRes
        public static final int drawable_2131298229 = 2131298229;
        @DrawableRes
        public static final int drawable_2131298230 = 2131298230;
        @DrawableRes
        public static final int drawable_2131298231 = 2131298231;
        @DrawableRes
        public static final int drawable_2131298232 = 2131298232;
        @DrawableRes
        public static final int drawable_2131298181 = 2131298181;
        @DrawableRes
        public static final int drawable_2131298182 = 2131298182;
        @DrawableRes
        public static final int drawable_2131298183 = 2131298183;
        @DrawableRes
        public static final int drawable_2131298184 = 2131298184;
        @DrawableRes
        public static final int drawable_2131298185 = 2131298185;
        @DrawableRes
        public static final int drawable_2131298186 = 2131298186;
        @DrawableRes
        public static final int drawable_2131298187 = 2131298187;
        @DrawableRes
        public static final int drawable_2131298188 = 2131298188;
        @DrawableRes
        public static final int drawable_2131298189 = 2131298189;
        @DrawableRes
        public static final int drawable_2131298190 = 2131298190;
        @DrawableRes
        public static final int drawable_2131298191 = 2131298191;
        @DrawableRes
        public static final int drawable_2131298192 = 2131298192;
        @DrawableRes
        public static final int drawable_2131298193 = 2131298193;
        @DrawableRes
        public static final int drawable_2131298194 = 2131298194;
        @DrawableRes
        public static final int drawable_2131298195 = 2131298195;
        @DrawableRes
        public static final int drawable_2131298196 = 2131298196;
        @DrawableRes
        public static final int drawable_2131298197 = 2131298197;
        @DrawableRes
        public static final int drawable_2131298198 = 2131298198;
        @DrawableRes
        public static final int drawable_2131298199 = 2131298199;
        @DrawableRes
        public static final int drawable_2131298200 = 2131298200;
        @DrawableRes
        public static final int drawable_2131298201 = 2131298201;
        @DrawableRes
        public static final int drawable_2131298202 = 2131298202;
        @DrawableRes
        public static final int drawable_2131298203 = 2131298203;
        @DrawableRes
        public static final int drawable_2131298204 = 2131298204;
        @DrawableRes
        public static final int drawable_2131298205 = 2131298205;
        @DrawableRes
        public static final int drawable_2131298206 = 2131298206;
        @DrawableRes
        public static final int drawable_2131296294 = 2131296294;
        @DrawableRes
        public static final int drawable_2131298259 = 2131298259;
        @DrawableRes
        public static final int drawable_2131298260 = 2131298260;
        @DrawableRes
        public static final int drawable_2131298261 = 2131298261;
        @DrawableRes
        public static final int drawable_2131298262 = 2131298262;
        @DrawableRes
        public static final int drawable_2131298263 = 2131298263;
        @DrawableRes
        public static final int drawable_2131298264 = 2131298264;
        @DrawableRes
        public static final int drawable_2131298265 = 2131298265;
        @DrawableRes
        public static final int drawable_2131298266 = 2131298266;
        @DrawableRes
        public static final int drawable_2131298267 = 2131298267;
        @DrawableRes
        public static final int drawable_2131298268 = 2131298268;
        @DrawableRes
        public static final int drawable_2131298269 = 2131298269;
        @DrawableRes
        public static final int drawable_2131298270 = 2131298270;
        @DrawableRes
        public static final int drawable_2131298271 = 2131298271;
        @DrawableRes
        public static final int drawable_2131298272 = 2131298272;
        @DrawableRes
        public static final int drawable_2131298273 = 2131298273;
        @DrawableRes
        public static final int drawable_2131298274 = 2131298274;
        @DrawableRes
        public static final int drawable_2131298275 = 2131298275;
        @DrawableRes
        public static final int drawable_2131298276 = 2131298276;
        @DrawableRes
        public static final int drawable_2131298277 = 2131298277;
        @DrawableRes
        public static final int drawable_2131298278 = 2131298278;
        @DrawableRes
        public static final int drawable_2131298279 = 2131298279;
        @DrawableRes
        public static final int drawable_2131298280 = 2131298280;
        @DrawableRes
        public static final int drawable_2131298281 = 2131298281;
        @DrawableRes
        public static final int drawable_2131298282 = 2131298282;
        @DrawableRes
        public static final int drawable_2131298283 = 2131298283;
        @DrawableRes
        public static final int drawable_2131298284 = 2131298284;
        @DrawableRes
        public static final int drawable_2131298233 = 2131298233;
        @DrawableRes
        public static final int drawable_2131298234 = 2131298234;
        @DrawableRes
        public static final int drawable_2131298235 = 2131298235;
        @DrawableRes
        public static final int drawable_2131298236 = 2131298236;
        @DrawableRes
        public static final int drawable_2131298237 = 2131298237;
        @DrawableRes
        public static final int drawable_2131298238 = 2131298238;
        @DrawableRes
        public static final int drawable_2131298239 = 2131298239;
        @DrawableRes
        public static final int drawable_2131298240 = 2131298240;
        @DrawableRes
        public static final int drawable_2131298241 = 2131298241;
        @DrawableRes
        public static final int drawable_2131298242 = 2131298242;
        @DrawableRes
        public static final int drawable_2131298243 = 2131298243;
        @DrawableRes
        public static final int drawable_2131298244 = 2131298244;
        @DrawableRes
        public static final int drawable_2131298245 = 2131298245;
        @DrawableRes
        public static final int drawable_2131298246 = 2131298246;
        @DrawableRes
        public static final int drawable_2131298247 = 2131298247;
        @DrawableRes
        public static final int drawable_2131298248 = 2131298248;
        @DrawableRes
        public static final int drawable_2131298249 = 2131298249;
        @DrawableRes
        public static final int drawable_2131298250 = 2131298250;
        @DrawableRes
        public static final int drawable_2131298251 = 2131298251;
        @DrawableRes
        public static final int drawable_2131298252 = 2131298252;
        @DrawableRes
        public static final int drawable_2131298253 = 2131298253;
        @DrawableRes
        public static final int drawable_2131298254 = 2131298254;
        @DrawableRes
        public static final int drawable_2131298255 = 2131298255;
        @DrawableRes
        public static final int drawable_2131298256 = 2131298256;
        @DrawableRes
        public static final int drawable_2131298257 = 2131298257;
        @DrawableRes
        public static final int drawable_2131298258 = 2131298258;
        @DrawableRes
        public static final int drawable_2131296295 = 2131296295;
        @DrawableRes
        public static final int drawable_2131298311 = 2131298311;
        @DrawableRes
        public static final int drawable_2131298312 = 2131298312;
        @DrawableRes
        public static final int drawable_2131298313 = 2131298313;
        @DrawableRes
        public static final int drawable_2131298314 = 2131298314;
        @DrawableRes
        public static final int drawable_2131298315 = 2131298315;
        @DrawableRes
        public static final int drawable_2131298316 = 2131298316;
        @DrawableRes
        public static final int drawable_2131298317 = 2131298317;
        @DrawableRes
        public static final int drawable_2131298318 = 2131298318;
        @DrawableRes
        public static final int drawable_2131298319 = 2131298319;
        @DrawableRes
        public static final int drawable_2131298320 = 2131298320;
        @DrawableRes
        public static final int drawable_2131298321 = 2131298321;
        @DrawableRes
        public static final int drawable_2131298322 = 2131298322;
        @DrawableRes
        public static final int drawable_2131298323 = 2131298323;
        @DrawableRes
        public static final int drawable_2131298324 = 2131298324;
        @DrawableRes
        public static final int drawable_2131298325 = 2131298325;
        @DrawableRes
        public static final int drawable_2131298326 = 2131298326;
        @DrawableRes
        public static final int drawable_2131298327 = 2131298327;
        @DrawableRes
        public static final int drawable_2131298328 = 2131298328;
        @DrawableRes
        public static final int drawable_2131298329 = 2131298329;
        @DrawableRes
        public static final int drawable_2131298330 = 2131298330;
        @DrawableRes
        public static final int drawable_2131298331 = 2131298331;
        @DrawableRes
        public static final int drawable_2131298332 = 2131298332;
        @DrawableRes
        public static final int drawable_2131298333 = 2131298333;
        @DrawableRes
        public static final int drawable_2131298334 = 2131298334;
        @DrawableRes
        public static final int drawable_2131298335 = 2131298335;
        @DrawableRes
        public static final int drawable_2131298336 = 2131298336;
        @DrawableRes
        public static final int drawable_2131298285 = 2131298285;
        @DrawableRes
        public static final int drawable_2131298286 = 2131298286;
        @DrawableRes
        public static final int drawable_2131298287 = 2131298287;
        @DrawableRes
        public static final int drawable_2131298288 = 2131298288;
        @DrawableRes
        public static final int drawable_2131298289 = 2131298289;
        @DrawableRes
        public static final int drawable_2131298290 = 2131298290;
        @DrawableRes
        public static final int drawable_2131298291 = 2131298291;
        @DrawableRes
        public static final int drawable_2131298292 = 2131298292;
        @DrawableRes
        public static final int drawable_2131298293 = 2131298293;
        @DrawableRes
        public static final int drawable_2131298294 = 2131298294;
        @DrawableRes
        public static final int drawable_2131298295 = 2131298295;
        @DrawableRes
        public static final int drawable_2131298296 = 2131298296;
        @DrawableRes
        public static final int drawable_2131298297 = 2131298297;
        @DrawableRes
        public static final int drawable_2131298298 = 2131298298;
        @DrawableRes
        public static final int drawable_2131298299 = 2131298299;
        @DrawableRes
        public static final int drawable_2131298300 = 2131298300;
        @DrawableRes
        public static final int drawable_2131298301 = 2131298301;
        @DrawableRes
        public static final int drawable_2131298302 = 2131298302;
        @DrawableRes
        public static final int drawable_2131298303 = 2131298303;
        @DrawableRes
        public static final int drawable_2131298304 = 2131298304;
        @DrawableRes
        public static final int drawable_2131298305 = 2131298305;
        @DrawableRes
        public static final int drawable_2131298306 = 2131298306;
        @DrawableRes
        public static final int drawable_2131298307 = 2131298307;
        @DrawableRes
        public static final int drawable_2131298308 = 2131298308;
        @DrawableRes
        public static final int drawable_2131298309 = 2131298309;
        @DrawableRes
        public static final int drawable_2131298310 = 2131298310;
        /**
         * This is the last separator, 2131296296. The separators 2131296290 to 2131296296 are
         * seven consecutive values, one before each 52-value span.
         */
        @DrawableRes
        public static final int drawable_2131296296 = 2131296296;
        @DrawableRes
        public static final int drawable_2131298363 = 2131298363;
        @DrawableRes
        public static final int drawable_2131298364 = 2131298364;
        @DrawableRes
        public static final int drawable_2131298365 = 2131298365;
        @DrawableRes
        public static final int drawable_2131298366 = 2131298366;
        @DrawableRes
        public static final int drawable_2131298367 = 2131298367;
        @DrawableRes
        public static final int drawable_2131298368 = 2131298368;
        @DrawableRes
        public static final int drawable_2131298369 = 2131298369;
        @DrawableRes
        public static final int drawable_2131298370 = 2131298370;
        @DrawableRes
        public static final int drawable_2131298371 = 2131298371;
        @DrawableRes
        public static final int drawable_2131298372 = 2131298372;
        @DrawableRes
        public static final int drawable_2131298373 = 2131298373;
        @DrawableRes
        public static final int drawable_2131298374 = 2131298374;
        @DrawableRes
        public static final int drawable_2131298375 = 2131298375;
        @DrawableRes
        public static final int drawable_2131298376 = 2131298376;
        @DrawableRes
        public static final int drawable_2131298377 = 2131298377;
        @DrawableRes
        public static final int drawable_2131298378 = 2131298378;
        @DrawableRes
        public static final int drawable_2131298379 = 2131298379;
        @DrawableRes
        public static final int drawable_2131298380 = 2131298380;
        @DrawableRes
        public static final int drawable_2131298381 = 2131298381;
        @DrawableRes
        public static final int drawable_2131298382 = 2131298382;
        @DrawableRes
        public static final int drawable_2131298383 = 2131298383;
        @DrawableRes
        public static final int drawable_2131298384 = 2131298384;
        @DrawableRes
        public static final int drawable_2131298385 = 2131298385;
        @DrawableRes
        public static final int drawable_2131298386 = 2131298386;
        @DrawableRes
        public static final int drawable_2131298387 = 2131298387;
        @DrawableRes
        public static final int drawable_2131298388 = 2131298388;
        /**
         * This last span is shorter than the others. Its upper half 2131298363–2131298388 is
         * complete at 26 values, but this lower half holds only 2131298337 to 2131298346, which is
         * 10 values. As a result, 2131298347 to 2131298362 (16 values) are not declared here.
         */
        @DrawableRes
        public static final int drawable_2131298337 = 2131298337;
        @DrawableRes
        public static final int drawable_2131298338 = 2131298338;
        @DrawableRes
        public static final int drawable_2131298339 = 2131298339;
        @DrawableRes
        public static final int drawable_2131298340 = 2131298340;
        @DrawableRes
        public static final int drawable_2131298341 = 2131298341;
        @DrawableRes
        public static final int drawable_2131298342 = 2131298342;
        @DrawableRes
        public static final int drawable_2131298343 = 2131298343;
        @DrawableRes
        public static final int drawable_2131298344 = 2131298344;
        @DrawableRes
        public static final int drawable_2131298345 = 2131298345;
        @DrawableRes
        public static final int drawable_2131298346 = 2131298346;
    }

}
