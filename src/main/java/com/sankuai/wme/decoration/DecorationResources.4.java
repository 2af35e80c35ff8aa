package com.sankuai.wme.decoration;
import android.support.annotation.StyleableRes;

/**
 * This class holds only constants. Nothing in it reads resources, so a value here is right only as
 * long as it matches the attribute array it is used with.
 */
public final class DecorationResources {

    /**
     * Each field is a static final int with a constant initializer, so javac copies its value into
     * every class that reads it. After changing a value here, rebuild every class that reads it,
     * or that class keeps using the old index.
     */
    public static final class StyleableIds {
        /**
         * These values are positions inside a styleable attribute array, not resource ids. Pass
         * one only as an index into the TypedArray obtained for the array it was generated
         * against. Used with any other array, it reads some other attribute's slot, or runs past
         * the end.
         */
        @StyleableRes
        public static final int attrSlot001 = 2;
        /**
         * An index of 14 means the array must have at least 15 entries. If the attribute array
         * shrinks below that, this slot no longer exists.
         */
        @StyleableRes
        public static final int attrSlot386 = 14;
        @StyleableRes
        public static final int styleableAttr1 = 4;
        @StyleableRes
        public static final int styleableAttr2 = 5;
        @StyleableRes
        public static final int styleableAttr3 = 6;
        @StyleableRes
        public static final int styleableAttr4 = 7;
        @StyleableRes
        public static final int styleableAttr5 = 8;
        @StyleableRes
        public static final int styleableAttr6 = 9;
        @StyleableRes
        public static final int styleableAttr7 = 10;
        @StyleableRes
        public static final int styleableAttr8 = 11;
        @StyleableRes
        public static final int styleableAttr9 = 12;
        @StyleableRes
        public static final int styleableAttr10 = 13;
        /**
         * This field holds 14, the same value as attrSlot386. Two fields with equal values read
         * the same attribute only when both are used on the same array.
         */
        @StyleableRes
        public static final int styleableAttr11 = 14;
        @StyleableRes
        public static final int styleableAttr12 = 15;
        @StyleableRes
        public static final int styleableAttr13 = 16;
        @StyleableRes
        public static final int styleableAttr14 = 17;
        @StyleableRes
        public static final int styleableAttr15 = 18;
        @StyleableRes
        public static final int styleableAttr16 = 19;
        @StyleableRes
        public static final int styleableAttr17 = 20;
        @StyleableRes
        public static final int styleableAttr18 = 21;
        @StyleableRes
        public static final int styleableAttr19 = 22;
        @StyleableRes
        public static final int styleableAttr20 = 23;
        @StyleableRes
        public static final int styleableAttr21 = 24;
        @StyleableRes
        public static final int styleableAttr22 = 25;
        @StyleableRes
        public static final int styleableAttr23 = 26;
        @StyleableRes
        public static final int styleableAttr24 = 27;
        /**
         * The drop from 27 to 3 shows that neighbouring fields need not index the same array. Nor
         * does field order follow index order. Check each value against its own array, never
         * against the field above it.
         */
        @StyleableRes
        public static final int styleableAttr25 = 3;
        @StyleableRes
        public static final int styleableAttr26 = 4;
        @StyleableRes
        public static final int styleableAttr27 = 5;
        @StyleableRes
        public static final int styleableAttr28 = 6;
        @StyleableRes
        public static final int styleableAttr29 = 7;
        @StyleableRes
        public static final int styleableAttr30 = 8;
        /**
         * A value of 0 names the first slot of whichever array the field is used with. Many fields
         * below also hold 0, and none of them refers to a shared attribute.
         */
        @StyleableRes
        public static final int styleableAttr31 = 0;
        @StyleableRes
        public static final int styleableAttr32 = 1;
        @StyleableRes
        public static final int styleableAttr33 = 2;
        @StyleableRes
        public static final int styleableAttr34 = 3;
        @StyleableRes
        public static final int styleableAttr35 = 0;
        @StyleableRes
        public static final int styleableAttr36 = 1;
        @StyleableRes
        public static final int styleableAttr37 = 2;
        @StyleableRes
        public static final int styleableAttr38 = 0;
        @StyleableRes
        public static final int styleableAttr39 = 1;
        @StyleableRes
        public static final int styleableAttr40 = 0;
        @StyleableRes
        public static final int styleableAttr41 = 1;
        @StyleableRes
        public static final int styleableAttr42 = 2;
        @StyleableRes
        public static final int styleableAttr43 = 3;
        @StyleableRes
        public static final int styleableAttr44 = 4;
        @StyleableRes
        public static final int styleableAttr45 = 5;
        @StyleableRes
        public static final int styleableAttr46 = 6;
        @StyleableRes
        public static final int styleableAttr47 = 7;
        @StyleableRes
        public static final int styleableAttr48 = 8;
        @StyleableRes
        public static final int styleableAttr49 = 0;
        @StyleableRes
        public static final int styleableAttr50 = 1;
        /**
         * This value of 16 sits between fields holding 1 and 5, so it cannot belong to a simple
         * ascending run with them. Keep it in step with its own array, not with its neighbours.
         */
        @StyleableRes
        public static final int styleableAttr51 = 16;
        @StyleableRes
        public static final int styleableAttr52 = 5;
        @StyleableRes
        public static final int styleableAttr53 = 6;
        @StyleableRes
        public static final int styleableAttr54 = 7;
        @StyleableRes
        public static final int styleableAttr55 = 8;
        @StyleableRes
        public static final int styleableAttr56 = 9;
        @StyleableRes
        public static final int styleableAttr57 = 10;
        @StyleableRes
        public static final int styleableAttr58 = 0;
        @StyleableRes
        public static final int styleableAttr59 = 1;
        @StyleableRes
        public static final int styleableAttr60 = 2;
        @StyleableRes
        public static final int styleableAttr61 = 3;
        @StyleableRes
        public static final int styleableAttr62 = 0;
        @StyleableRes
        public static final int styleableAttr63 = 1;
        @StyleableRes
        public static final int styleableAttr64 = 0;
        @StyleableRes
        public static final int styleableAttr65 = 1;
        @StyleableRes
        public static final int styleableAttr66 = 2;
        @StyleableRes
        public static final int styleableAttr67 = 3;
        @StyleableRes
        public static final int styleableAttr68 = 4;
        @StyleableRes
        public static final int styleableAttr69 = 0;
        @StyleableRes
        public static final int styleableAttr70 = 1;
        @StyleableRes
        public static final int styleableAttr71 = 2;
        @StyleableRes
        public static final int styleableAttr72 = 3;
        @StyleableRes
        public static final int styleableAttr73 = 4;
        @StyleableRes
        public static final int styleableAttr74 = 5;
        @StyleableRes
        public static final int styleableAttr75 = 0;
        @StyleableRes
        public static final int styleableAttr76 = 1;
        @StyleableRes
        public static final int styleableAttr77 = 2;
        /**
         * The values pick up at 28, directly after the 27 held by styleableAttr24. A run of
         * consecutive indices can be split across distant parts of this file, so reordering
         * attributes in one array can require edits in several places here.
         */
        @StyleableRes
        public static final int styleableAttr78 = 28;
        @StyleableRes
        public static final int styleableAttr79 = 29;
        @StyleableRes
        public static final int styleableAttr80 = 30;
        @StyleableRes
        public static final int styleableAttr81 = 31;
        @StyleableRes
        public static final int styleableAttr82 = 32;
        @StyleableRes
        public static final int styleableAttr83 = 33;
        @StyleableRes
        public static final int styleableAttr84 = 34;
        @StyleableRes
        public static final int styleableAttr85 = 35;
        /**
         * At 36, this is the largest index in the class. Whatever array it is used with must hold
         * at least 37 entries, because index i selects entry i counting from 0.
         */
        @StyleableRes
        public static final int styleableAttr86 = 36;
        @StyleableRes
        public static final int styleableAttr87 = 0;
        @StyleableRes
        public static final int styleableAttr88 = 1;
        @StyleableRes
        public static final int styleableAttr89 = 2;
        @StyleableRes
        public static final int styleableAttr90 = 3;
        @StyleableRes
        public static final int styleableAttr91 = 4;
        @StyleableRes
        public static final int styleableAttr92 = 5;
        @StyleableRes
        public static final int styleableAttr93 = 6;
        @StyleableRes
        public static final int styleableAttr94 = 7;
        @StyleableRes
        public static final int styleableAttr95 = 8;
        @StyleableRes
        public static final int styleableAttr96 = 9;
        @StyleableRes
        public static final int styleableAttr97 = 10;
        @StyleableRes
        public static final int styleableAttr98 = 11;
        @StyleableRes
        public static final int styleableAttr99 = 0;
        @StyleableRes
        public static final int styleableAttr100 = 1;
        @StyleableRes
        public static final int styleableAttr101 = 2;
        @StyleableRes
        public static final int styleableAttr102 = 3;
        @StyleableRes
        public static final int styleableAttr103 = 4;
        /**
         * The value 17 is followed by a field holding 11. The two fields can change independently
         * when attributes are added or removed.
         */
        @StyleableRes
        public static final int styleableAttr104 = 17;
        @StyleableRes
        public static final int styleableAttr105 = 11;
        @StyleableRes
        public static final int styleableAttr106 = 12;
        @StyleableRes
        public static final int styleableAttr107 = 13;
        @StyleableRes
        public static final int styleableAttr108 = 14;
        @StyleableRes
        public static final int styleableAttr109 = 15;
        @StyleableRes
        public static final int styleableAttr110 = 16;
        @StyleableRes
        public static final int styleableAttr111 = 17;
        @StyleableRes
        public static final int styleableAttr112 = 18;
        @StyleableRes
        public static final int styleableAttr113 = 19;
        @StyleableRes
        public static final int styleableAttr114 = 20;
        @StyleableRes
        public static final int styleableAttr115 = 21;
        @StyleableRes
        public static final int styleableAttr116 = 22;
        @StyleableRes
        public static final int styleableAttr117 = 23;
        @StyleableRes
        public static final int styleableAttr118 = 24;
        @StyleableRes
        public static final int styleableAttr119 = 25;
        @StyleableRes
        public static final int styleableAttr120 = 26;
        @StyleableRes
        public static final int styleableAttr121 = 27;
        @StyleableRes
        public static final int styleableAttr122 = 28;
        @StyleableRes
        public static final int styleableAttr123 = 29;
        @StyleableRes
        public static final int styleableAttr124 = 30;
        @StyleableRes
        public static final int styleableAttr125 = 31;
        @StyleableRes
        public static final int styleableAttr126 = 0;
        @StyleableRes
        public static final int styleableAttr127 = 1;
        /**
         * This field and the next both hold 0. If they index different arrays, each names the
         * first entry of its own array.
         */
        @StyleableRes
        public static final int styleableAttr128 = 0;
        @StyleableRes
        public static final int styleableAttr129 = 0;
        @StyleableRes
        public static final int styleableAttr130 = 1;
        @StyleableRes
        public static final int styleableAttr131 = 3;
        @StyleableRes
        public static final int styleableAttr132 = 4;
        @StyleableRes
        public static final int styleableAttr133 = 5;
        @StyleableRes
        public static final int styleableAttr134 = 6;
        @StyleableRes
        public static final int styleableAttr135 = 7;
        @StyleableRes
        public static final int styleableAttr136 = 8;
        @StyleableRes
        public static final int styleableAttr137 = 9;
        @StyleableRes
        public static final int styleableAttr138 = 10;
        @StyleableRes
        public static final int styleableAttr139 = 11;
        @StyleableRes
        public static final int styleableAttr140 = 12;
        @StyleableRes
        public static final int styleableAttr141 = 13;
        @StyleableRes
        public static final int styleableAttr142 = 14;
        @StyleableRes
        public static final int styleableAttr143 = 15;
        @StyleableRes
        public static final int styleableAttr144 = 0;
        @StyleableRes
        public static final int styleableAttr145 = 1;
        @StyleableRes
        public static final int styleableAttr146 = 0;
        @StyleableRes
        public static final int styleableAttr147 = 1;
        @StyleableRes
        public static final int styleableAttr148 = 2;
        @StyleableRes
        public static final int styleableAttr149 = 3;
        @StyleableRes
        public static final int styleableAttr150 = 4;
        @StyleableRes
        public static final int styleableAttr151 = 5;
        @StyleableRes
        public static final int styleableAttr152 = 6;
        @StyleableRes
        public static final int styleableAttr153 = 7;
        @StyleableRes
        public static final int styleableAttr154 = 8;
        @StyleableRes
        public static final int styleableAttr155 = 9;
        @StyleableRes
        public static final int styleableAttr156 = 10;
        @StyleableRes
        public static final int styleableAttr157 = 18;
        @StyleableRes
        public static final int styleableAttr158 = 14;
        @StyleableRes
        public static final int styleableAttr159 = 15;
        @StyleableRes
        public static final int styleableAttr160 = 16;
        @StyleableRes
        public static final int styleableAttr161 = 17;
        @StyleableRes
        public static final int styleableAttr162 = 18;
        @StyleableRes
        public static final int styleableAttr163 = 19;
        @StyleableRes
        public static final int styleableAttr164 = 20;
        @StyleableRes
        public static final int styleableAttr165 = 21;
        @StyleableRes
        public static final int styleableAttr166 = 22;
        @StyleableRes
        public static final int styleableAttr167 = 0;
        @StyleableRes
        public static final int styleableAttr168 = 1;
        @StyleableRes
        public static final int styleableAttr169 = 2;
        @StyleableRes
        public static final int styleableAttr170 = 3;
        @StyleableRes
        public static final int styleableAttr171 = 4;
        @StyleableRes
        public static final int styleableAttr172 = 5;
        @StyleableRes
        public static final int styleableAttr173 = 6;
        @StyleableRes
        public static final int styleableAttr174 = 7;
        @StyleableRes
        public static final int styleableAttr175 = 8;
        @StyleableRes
        public static final int styleableAttr176 = 9;
        @StyleableRes
        public static final int styleableAttr177 = 10;
        @StyleableRes
        public static final int styleableAttr178 = 11;
        @StyleableRes
        public static final int styleableAttr179 = 12;
        @StyleableRes
        public static final int styleableAttr180 = 13;
        @StyleableRes
        public static final int styleableAttr181 = 14;
        @StyleableRes
        public static final int styleableAttr182 = 15;
        @StyleableRes
        public static final int styleableAttr183 = 16;
        @StyleableRes
        public static final int styleableAttr184 = 2;
        @StyleableRes
        public static final int styleableAttr185 = 3;
        @StyleableRes
        public static final int styleableAttr186 = 4;
        @StyleableRes
        public static final int styleableAttr187 = 5;
        @StyleableRes
        public static final int styleableAttr188 = 6;
        @StyleableRes
        public static final int styleableAttr189 = 7;
        @StyleableRes
        public static final int styleableAttr190 = 0;
        @StyleableRes
        public static final int styleableAttr191 = 1;
        @StyleableRes
        public static final int styleableAttr192 = 2;
        @StyleableRes
        public static final int styleableAttr193 = 3;
        @StyleableRes
        public static final int styleableAttr194 = 4;
        @StyleableRes
        public static final int styleableAttr195 = 5;
        @StyleableRes
        public static final int styleableAttr196 = 0;
        @StyleableRes
        public static final int styleableAttr197 = 1;
        @StyleableRes
        public static final int styleableAttr198 = 2;
        @StyleableRes
        public static final int styleableAttr199 = 3;
        @StyleableRes
        public static final int styleableAttr200 = 4;
        @StyleableRes
        public static final int styleableAttr201 = 5;
        @StyleableRes
        public static final int styleableAttr202 = 6;
        @StyleableRes
        public static final int styleableAttr203 = 7;
        @StyleableRes
        public static final int styleableAttr204 = 8;
        @StyleableRes
        public static final int styleableAttr205 = 9;
        @StyleableRes
        public static final int styleableAttr206 = 10;
        @StyleableRes
        public static final int styleableAttr207 = 11;
        @StyleableRes
        public static final int styleableAttr208 = 12;
        @StyleableRes
        public static final int styleableAttr209 = 13;
        @StyleableRes
        public static final int styleableAttr210 = 19;
        @StyleableRes
        public static final int styleableAttr211 = 3;
        @StyleableRes
        public static final int styleableAttr212 = 4;
        @StyleableRes
        public static final int styleableAttr213 = 5;
        @StyleableRes
        public static final int styleableAttr214 = 6;
        @StyleableRes
        public static final int styleableAttr215 = 7;
        @StyleableRes
        public static final int styleableAttr216 = 8;
        @StyleableRes
        public static final int styleableAttr217 = 9;
        @StyleableRes
        public static final int styleableAttr218 = 10;
        @StyleableRes
        public static final int styleableAttr219 = 11;
        @StyleableRes
        public static final int styleableAttr220 = 0;
        @StyleableRes
        public static final int styleableAttr221 = 0;
        @StyleableRes
        public static final int styleableAttr222 = 1;
        @StyleableRes
        public static final int styleableAttr223 = 2;
        @StyleableRes
        public static final int styleableAttr224 = 3;
        @StyleableRes
        public static final int styleableAttr225 = 4;
        @StyleableRes
        public static final int styleableAttr226 = 5;
        @StyleableRes
        public static final int styleableAttr227 = 6;
        @StyleableRes
        public static final int styleableAttr228 = 7;
        @StyleableRes
        public static final int styleableAttr229 = 8;
        @StyleableRes
        public static final int styleableAttr230 = 9;
        @StyleableRes
        public static final int styleableAttr231 = 10;
        @StyleableRes
        public static final int styleableAttr232 = 11;
        @StyleableRes
        public static final int styleableAttr233 = 12;
        @StyleableRes
        public static final int styleableAttr234 = 13;
        @StyleableRes
        public static final int styleableAttr235 = 14;
        @StyleableRes
        public static final int styleableAttr236 = 15;
        @StyleableRes
        public static final int styleableAttr237 = 17;
        @StyleableRes
        public static final int styleableAttr238 = 18;
        @StyleableRes
        public static final int styleableAttr239 = 0;
        @StyleableRes
        public static final int styleableAttr240 = 1;
        @StyleableRes
        public static final int styleableAttr241 = 2;
        @StyleableRes
        public static final int styleableAttr242 = 0;
        @StyleableRes
        public static final int styleableAttr243 = 0;
        @StyleableRes
        public static final int styleableAttr244 = 1;
        @StyleableRes
        public static final int styleableAttr245 = 2;
        @StyleableRes
        public static final int styleableAttr246 = 3;
        @StyleableRes
        public static final int styleableAttr247 = 4;
        @StyleableRes
        public static final int styleableAttr248 = 5;
        @StyleableRes
        public static final int styleableAttr249 = 6;
        @StyleableRes
        public static final int styleableAttr250 = 7;
        @StyleableRes
        public static final int styleableAttr251 = 0;
        @StyleableRes
        public static final int styleableAttr252 = 1;
        @StyleableRes
        public static final int styleableAttr253 = 2;
        @StyleableRes
        public static final int styleableAttr254 = 3;
        @StyleableRes
        public static final int styleableAttr255 = 4;
        @StyleableRes
        public static final int styleableAttr256 = 5;
        @StyleableRes
        public static final int styleableAttr257 = 6;
        @StyleableRes
        public static final int styleableAttr258 = 7;
        @StyleableRes
        public static final int styleableAttr259 = 0;
        @StyleableRes
        public static final int styleableAttr260 = 0;
        @StyleableRes
        public static final int styleableAttr261 = 1;
        @StyleableRes
        public static final int styleableAttr262 = 2;
        @StyleableRes
        public static final int styleableAttr263 = 20;
        @StyleableRes
        public static final int styleableAttr264 = 3;
        @StyleableRes
        public static final int styleableAttr265 = 4;
        @StyleableRes
        public static final int styleableAttr266 = 5;
        @StyleableRes
        public static final int styleableAttr267 = 6;
        @StyleableRes
        public static final int styleableAttr268 = 7;
        @StyleableRes
        public static final int styleableAttr269 = 8;
        @StyleableRes
        public static final int styleableAttr270 = 9;
        @StyleableRes
        public static final int styleableAttr271 = 10;
        @StyleableRes
        public static final int styleableAttr272 = 11;
        @StyleableRes
        public static final int styleableAttr273 = 0;
        @StyleableRes
        public static final int styleableAttr274 = 1;
        @StyleableRes
        public static final int styleableAttr275 = 2;
        @StyleableRes
        public static final int styleableAttr276 = 0;
        @StyleableRes
        public static final int styleableAttr277 = 1;
        @StyleableRes
        public static final int styleableAttr278 = 2;
        @StyleableRes
        public static final int styleableAttr279 = 0;
        @StyleableRes
        public static final int styleableAttr280 = 1;
        @StyleableRes
        public static final int styleableAttr281 = 0;
        @StyleableRes
        public static final int styleableAttr282 = 1;
        @StyleableRes
        public static final int styleableAttr283 = 0;
        @StyleableRes
        public static final int styleableAttr284 = 1;
        @StyleableRes
        public static final int styleableAttr285 = 2;
        @StyleableRes
        public static final int styleableAttr286 = 0;
        @StyleableRes
        public static final int styleableAttr287 = 1;
        @StyleableRes
        public static final int styleableAttr288 = 2;
        @StyleableRes
        public static final int styleableAttr289 = 0;
        @StyleableRes
        public static final int styleableAttr290 = 16;
        @StyleableRes
        public static final int styleableAttr291 = 17;
        @StyleableRes
        public static final int styleableAttr292 = 18;
        @StyleableRes
        public static final int styleableAttr293 = 19;
        @StyleableRes
        public static final int styleableAttr294 = 20;
        @StyleableRes
        public static final int styleableAttr295 = 21;
        @StyleableRes
        public static final int styleableAttr296 = 22;
        @StyleableRes
        public static final int styleableAttr297 = 23;
        @StyleableRes
        public static final int styleableAttr298 = 0;
        @StyleableRes
        public static final int styleableAttr299 = 1;
        @StyleableRes
        public static final int styleableAttr300 = 2;
        @StyleableRes
        public static final int styleableAttr301 = 3;
        @StyleableRes
        public static final int styleableAttr302 = 4;
        @StyleableRes
        public static final int styleableAttr303 = 0;
        @StyleableRes
        public static final int styleableAttr304 = 1;
        @StyleableRes
        public static final int styleableAttr305 = 2;
        @StyleableRes
        public static final int styleableAttr306 = 3;
        @StyleableRes
        public static final int styleableAttr307 = 4;
        @StyleableRes
        public static final int styleableAttr308 = 5;
        @StyleableRes
        public static final int styleableAttr309 = 6;
        @StyleableRes
        public static final int styleableAttr310 = 7;
        @StyleableRes
        public static final int styleableAttr311 = 8;
        @StyleableRes
        public static final int styleableAttr312 = 9;
        @StyleableRes
        public static final int styleableAttr313 = 0;
        @StyleableRes
        public static final int styleableAttr314 = 1;
        @StyleableRes
        public static final int styleableAttr315 = 2;
        @StyleableRes
        public static final int styleableAttr316 = 21;
        @StyleableRes
        public static final int styleableAttr317 = 1;
        @StyleableRes
        public static final int styleableAttr318 = 2;
        @StyleableRes
        public static final int styleableAttr319 = 3;
        @StyleableRes
        public static final int styleableAttr320 = 4;
        @StyleableRes
        public static final int styleableAttr321 = 5;
        @StyleableRes
        public static final int styleableAttr322 = 6;
        @StyleableRes
        public static final int styleableAttr323 = 0;
        @StyleableRes
        public static final int styleableAttr324 = 1;
        @StyleableRes
        public static final int styleableAttr325 = 2;
        @StyleableRes
        public static final int styleableAttr326 = 3;
        @StyleableRes
        public static final int styleableAttr327 = 4;
        @StyleableRes
        public static final int styleableAttr328 = 5;
        @StyleableRes
        public static final int styleableAttr329 = 6;
        @StyleableRes
        public static final int styleableAttr330 = 7;
        @StyleableRes
        public static final int styleableAttr331 = 8;
        @StyleableRes
        public static final int styleableAttr332 = 0;
        @StyleableRes
        public static final int styleableAttr333 = 0;
        @StyleableRes
        public static final int styleableAttr334 = 0;
        @StyleableRes
        public static final int styleableAttr335 = 1;
        @StyleableRes
        public static final int styleableAttr336 = 0;
        @StyleableRes
        public static final int styleableAttr337 = 1;
        @StyleableRes
        public static final int styleableAttr338 = 0;
        @StyleableRes
        public static final int styleableAttr339 = 1;
        @StyleableRes
        public static final int styleableAttr340 = 2;
        @StyleableRes
        public static final int styleableAttr341 = 3;
        @StyleableRes
        public static final int styleableAttr342 = 4;
        @StyleableRes
        public static final int styleableAttr343 = 1;
        @StyleableRes
        public static final int styleableAttr344 = 2;
        @StyleableRes
        public static final int styleableAttr345 = 3;
        @StyleableRes
        public static final int styleableAttr346 = 4;
        @StyleableRes
        public static final int styleableAttr347 = 5;
        @StyleableRes
        public static final int styleableAttr348 = 0;
        @StyleableRes
        public static final int styleableAttr349 = 0;
        @StyleableRes
        public static final int styleableAttr350 = 0;
        @StyleableRes
        public static final int styleableAttr351 = 1;
        @StyleableRes
        public static final int styleableAttr352 = 2;
        /**
         * Five fields in a row, from this one on, hold 0. Each one names entry 0 of a separate
         * array, so none of them can be swapped for another without checking which array it is
         * used with.
         */
        @StyleableRes
        public static final int styleableAttr353 = 0;
        @StyleableRes
        public static final int styleableAttr354 = 0;
        @StyleableRes
        public static final int styleableAttr355 = 0;
        @StyleableRes
        public static final int styleableAttr356 = 0;
        @StyleableRes
        public static final int styleableAttr357 = 0;
        @StyleableRes
        public static final int styleableAttr358 = 1;
        @StyleableRes
        public static final int styleableAttr359 = 2;
        @StyleableRes
        public static final int styleableAttr360 = 3;
        @StyleableRes
        public static final int styleableAttr361 = 4;
        @StyleableRes
        public static final int styleableAttr362 = 5;
        @StyleableRes
        public static final int styleableAttr363 = 6;
        @StyleableRes
        public static final int styleableAttr364 = 0;
        @StyleableRes
        public static final int styleableAttr365 = 1;
        @StyleableRes
        public static final int styleableAttr366 = 2;
        @StyleableRes
        public static final int styleableAttr367 = 3;
        @StyleableRes
        public static final int styleableAttr368 = 0;
        @StyleableRes
        public static final int styleableAttr369 = 22;
        @StyleableRes
        public static final int styleableAttr370 = 5;
        @StyleableRes
        public static final int styleableAttr371 = 0;
        @StyleableRes
        public static final int styleableAttr372 = 1;
        @StyleableRes
        public static final int styleableAttr373 = 0;
        @StyleableRes
        public static final int styleableAttr374 = 1;
        @StyleableRes
        public static final int styleableAttr375 = 2;
        @StyleableRes
        public static final int styleableAttr376 = 3;
        @StyleableRes
        public static final int styleableAttr377 = 4;
        @StyleableRes
        public static final int styleableAttr378 = 5;
        @StyleableRes
        public static final int styleableAttr379 = 6;
        @StyleableRes
        public static final int styleableAttr380 = 7;
        @StyleableRes
        public static final int styleableAttr381 = 8;
        @StyleableRes
        public static final int styleableAttr382 = 9;
        @StyleableRes
        public static final int styleableAttr383 = 10;
        @StyleableRes
        public static final int styleableAttr384 = 11;
        @StyleableRes
        public static final int styleableAttr385 = 12;
        @StyleableRes
        public static final int styleableAttr386 = 13;
        @StyleableRes
        public static final int styleableAttr387 = 14;
        @StyleableRes
        public static final int styleableAttr388 = 15;
        @StyleableRes
        public static final int styleableAttr389 = 16;
        @StyleableRes
        public static final int styleableAttr390 = 17;
        @StyleableRes
        public static final int styleableAttr391 = 0;
        @StyleableRes
        public static final int styleableAttr392 = 1;
        @StyleableRes
        public static final int styleableAttr393 = 2;
        @StyleableRes
        public static final int styleableAttr394 = 3;
        @StyleableRes
        public static final int styleableAttr395 = 4;
        @StyleableRes
        public static final int styleableAttr396 = 5;
        @StyleableRes
        public static final int styleableAttr397 = 6;
        @StyleableRes
        public static final int styleableAttr398 = 7;
        @StyleableRes
        public static final int styleableAttr399 = 8;
        @StyleableRes
        public static final int styleableAttr400 = 9;
        @StyleableRes
        public static final int styleableAttr401 = 10;
        @StyleableRes
        public static final int styleableAttr402 = 0;
        @StyleableRes
        public static final int styleableAttr403 = 1;
        @StyleableRes
        public static final int styleableAttr404 = 2;
        @StyleableRes
        public static final int styleableAttr405 = 0;
        @StyleableRes
        public static final int styleableAttr406 = 1;
        @StyleableRes
        public static final int styleableAttr407 = 2;
        @StyleableRes
        public static final int styleableAttr408 = 3;
        @StyleableRes
        public static final int styleableAttr409 = 4;
        @StyleableRes
        public static final int styleableAttr410 = 5;
        @StyleableRes
        public static final int styleableAttr411 = 6;
        @StyleableRes
        public static final int styleableAttr412 = 0;
        @StyleableRes
        public static final int styleableAttr413 = 1;
        @StyleableRes
        public static final int styleableAttr414 = 2;
        @StyleableRes
        public static final int styleableAttr415 = 3;
        @StyleableRes
        public static final int styleableAttr416 = 4;
        @StyleableRes
        public static final int styleableAttr417 = 0;
        @StyleableRes
        public static final int styleableAttr418 = 1;
        @StyleableRes
        public static final int styleableAttr419 = 2;
        @StyleableRes
        public static final int styleableAttr420 = 3;
        @StyleableRes
        public static final int styleableAttr421 = 4;
        @StyleableRes
        public static final int styleableAttr422 = 23;
        @StyleableRes
        public static final int styleableAttr423 = 0;
        @StyleableRes
        public static final int styleableAttr424 = 0;
        @StyleableRes
        public static final int styleableAttr425 = 1;
        @StyleableRes
        public static final int styleableAttr426 = 2;
        @StyleableRes
        public static final int styleableAttr427 = 3;
        @StyleableRes
        public static final int styleableAttr428 = 4;
        @StyleableRes
        public static final int styleableAttr429 = 5;
        @StyleableRes
        public static final int styleableAttr430 = 0;
        @StyleableRes
        public static final int styleableAttr431 = 1;
        @StyleableRes
        public static final int styleableAttr432 = 2;
        @StyleableRes
        public static final int styleableAttr433 = 3;
        @StyleableRes
        public static final int styleableAttr434 = 4;
        @StyleableRes
        public static final int styleableAttr435 = 5;
        @StyleableRes
        public static final int styleableAttr436 = 6;
        @StyleableRes
        public static final int styleableAttr437 = 7;
        @StyleableRes
        public static final int styleableAttr438 = 8;
        /**
         * The last field holds 0. A group can end on any value, so the count of fields in a group
         * says nothing about the length of its array.
         */
        @StyleableRes
        public static final int styleableAttr439 = 0;
    }
}
