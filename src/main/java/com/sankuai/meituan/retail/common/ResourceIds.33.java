package com.sankuai.meituan.retail.common;
import android.support.annotation.DrawableRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holder for resource identifiers written as plain int constants. It has only static members, so
 * no instance carries any state. Code reads values through the nested class, as in
 * ResourceIds.DrawableIds2.drawable2131296263.
 */
public final class ResourceIds {
    /**
     * Static nested class, so its constants need no ResourceIds instance. Every member except
     * changeQuickRedirect is static final. Nearly all of them are int literals whose name is
     * "drawable" followed by the value itself. Keep that rule when adding an entry: the name must
     * always equal the value. The naming rule also blocks duplicates. A second entry with an
     * existing value would get an existing name, and Java rejects a repeated field name at compile
     * time. Declaration order carries no meaning. Each initializer stands alone and none reads
     * another field, so blocks can be moved or regrouped without changing any value.
     */
    public static final class DrawableIds2 {
        /**
         * Each literal-initialized static final int is a compile-time constant. The compiler
         * copies the number into every class that reads it, instead of loading this field at run
         * time. If a value changes, every caller must be recompiled. A class built against the old
         * number keeps using the old number until it is rebuilt. Being constant expressions, these
         * fields also work as switch case labels and as annotation arguments.
         */
        @DrawableRes
        public static final int drawable2131296263 = 2131296263;
        @DrawableRes
        public static final int drawable2131298088 = 2131298088;
        @DrawableRes
        public static final int drawable2131298089 = 2131298089;
        @DrawableRes
        public static final int drawable2131298090 = 2131298090;
        @DrawableRes
        public static final int drawable2131298091 = 2131298091;
        @DrawableRes
        public static final int drawable2131298092 = 2131298092;
        @DrawableRes
        public static final int drawable2131298093 = 2131298093;
        @DrawableRes
        public static final int drawable2131298094 = 2131298094;
        @DrawableRes
        public static final int drawable2131298095 = 2131298095;
        @DrawableRes
        public static final int drawable2131298096 = 2131298096;
        @DrawableRes
        public static final int drawable2131298097 = 2131298097;
        @DrawableRes
        public static final int drawable2131298098 = 2131298098;
        @DrawableRes
        public static final int drawable2131298099 = 2131298099;
        @DrawableRes
        public static final int drawable2131298100 = 2131298100;
        @DrawableRes
        public static final int drawable2131298101 = 2131298101;
        @DrawableRes
        public static final int drawable2131298102 = 2131298102;
        /**
         * Values in this class do not rise steadily. After the run ending at 2131298102 the next
         * entry drops back to 2131296292. Lookups go by name, so the gaps and jumps do not matter.
         */
        @DrawableRes
        public static final int drawable2131296292 = 2131296292;
        /**
         * Consecutive values are listed in runs. This one goes from 2131298155 to 2131298180,
         * which is 2131298180 - 2131298155 + 1 = 26 entries. The run that starts at 2131298129 and
         * ends at 2131298154 also has 26.
         */
        @DrawableRes
        public static final int drawable2131298155 = 2131298155;
        @DrawableRes
        public static final int drawable2131298156 = 2131298156;
        @DrawableRes
        public static final int drawable2131298157 = 2131298157;
        @DrawableRes
        public static final int drawable2131298158 = 2131298158;
        @DrawableRes
        public static final int drawable2131298159 = 2131298159;
        @DrawableRes
        public static final int drawable2131298160 = 2131298160;
        @DrawableRes
        public static final int drawable2131298161 = 2131298161;
        @DrawableRes
        public static final int drawable2131298162 = 2131298162;
        @DrawableRes
        public static final int drawable2131298163 = 2131298163;
        @DrawableRes
        public static final int drawable2131298164 = 2131298164;
        @DrawableRes
        public static final int drawable2131298165 = 2131298165;
        @DrawableRes
        public static final int drawable2131298166 = 2131298166;
        @DrawableRes
        public static final int drawable2131298167 = 2131298167;
        @DrawableRes
        public static final int drawable2131298168 = 2131298168;
        @DrawableRes
        public static final int drawable2131298169 = 2131298169;
        @DrawableRes
        public static final int drawable2131298170 = 2131298170;
        @DrawableRes
        public static final int drawable2131298171 = 2131298171;
        @DrawableRes
        public static final int drawable2131298172 = 2131298172;
        @DrawableRes
        public static final int drawable2131298173 = 2131298173;
        @DrawableRes
        public static final int drawable2131298174 = 2131298174;
        @DrawableRes
        public static final int drawable2131298175 = 2131298175;
        @DrawableRes
        public static final int drawable2131298176 = 2131298176;
        @DrawableRes
        public static final int drawable2131298177 = 2131298177;
        @DrawableRes
        public static final int drawable2131298178 = 2131298178;
        @DrawableRes
        public static final int drawable2131298179 = 2131298179;
        @DrawableRes
        public static final int drawable2131298180 = 2131298180;
        /**
         * This run comes after a run of higher values. Nothing in the class assumes sorted order,
         * so reading the list as ascending would be wrong.
         */
        @DrawableRes
        public static final int drawable2131298129 = 2131298129;
        @DrawableRes
        public static final int drawable2131298130 = 2131298130;
        @DrawableRes
        public static final int drawable2131298131 = 2131298131;
        @DrawableRes
        public static final int drawable2131298132 = 2131298132;
        @DrawableRes
        public static final int drawable2131298133 = 2131298133;
        @DrawableRes
        public static final int drawable2131298134 = 2131298134;
        @DrawableRes
        public static final int drawable2131298135 = 2131298135;
        @DrawableRes
        public static final int drawable2131298136 = 2131298136;
        @DrawableRes
        public static final int drawable2131298137 = 2131298137;
        @DrawableRes
        public static final int drawable2131298138 = 2131298138;
        @DrawableRes
        public static final int drawable2131298139 = 2131298139;
        @DrawableRes
        public static final int drawable2131298140 = 2131298140;
        @DrawableRes
        public static final int drawable2131298141 = 2131298141;
        @DrawableRes
        public static final int drawable2131298142 = 2131298142;
        @DrawableRes
        public static final int drawable2131298143 = 2131298143;
        @DrawableRes
        public static final int drawable2131298144 = 2131298144;
        @DrawableRes
        public static final int drawable2131298145 = 2131298145;
        @DrawableRes
        public static final int drawable2131298146 = 2131298146;
        @DrawableRes
        public static final int drawable2131298147 = 2131298147;
        @DrawableRes
        public static final int drawable2131298148 = 2131298148;
        @DrawableRes
        public static final int drawable2131298149 = 2131298149;
        @DrawableRes
        public static final int drawable2131298150 = 2131298150;
        @DrawableRes
        public static final int drawable2131298151 = 2131298151;
        @DrawableRes
        public static final int drawable2131298152 = 2131298152;
        @DrawableRes
        public static final int drawable2131298153 = 2131298153;
        @DrawableRes
        public static final int drawable2131298154 = 2131298154;
        @DrawableRes
        public static final int drawable2131296293 = 2131296293;
        @DrawableRes
        public static final int drawable2131298207 = 2131298207;
        @DrawableRes
        public static final int drawable2131298208 = 2131298208;
        @DrawableRes
        public static final int drawable2131298209 = 2131298209;
        @DrawableRes
        public static final int drawable2131298210 = 2131298210;
        @DrawableRes
        public static final int drawable2131298211 = 2131298211;
        @DrawableRes
        public static final int drawable2131298212 = 2131298212;
        @DrawableRes
        public static final int drawable2131298213 = 2131298213;
        @DrawableRes
        public static final int drawable2131298214 = 2131298214;
        @DrawableRes
        public static final int drawable2131298215 = 2131298215;
        @DrawableRes
        public static final int drawable2131298216 = 2131298216;
        @DrawableRes
        public static final int drawable2131298217 = 2131298217;
        @DrawableRes
        public static final int drawable2131298218 = 2131298218;
        @DrawableRes
        public static final int drawable2131298219 = 2131298219;
        @DrawableRes
        public static final int drawable2131298220 = 2131298220;
        @DrawableRes
        public static final int drawable2131298221 = 2131298221;
        @DrawableRes
        public static final int drawable2131298222 = 2131298222;
        @DrawableRes
        public static final int drawable2131298223 = 2131298223;
        @DrawableRes
        public static final int drawable2131298224 = 2131298224;
        @DrawableRes
        public static final int drawable2131298225 = 2131298225;
        @DrawableRes
        public static final int drawable2131298226 = 2131298226;
        @DrawableRes
        public static final int drawable2131298227 = 2131298227;
        @DrawableRes
        public static final int drawable2131298228 = 2131298228;
        @DrawableRes
        public static final int drawable2131298229 = 2131298229;
        @DrawableRes
        public static final int drawable2131298230 = 2131298230;
        @DrawableRes
        public static final int drawable2131298231 = 2131298231;
        @DrawableRes
        public static final int drawable2131298232 = 2131298232;
        @DrawableRes
        public static final int drawable2131298181 = 2131298181;
        @DrawableRes
        public static final int drawable2131298182 = 2131298182;
        @DrawableRes
        public static final int drawable2131298183 = 2131298183;
        @DrawableRes
        public static final int drawable2131298184 = 2131298184;
        @DrawableRes
        public static final int drawable2131298185 = 2131298185;
        @DrawableRes
        public static final int drawable2131298186 = 2131298186;
        @DrawableRes
        public static final int drawable2131298187 = 2131298187;
        @DrawableRes
        public static final int drawable2131298188 = 2131298188;
        @DrawableRes
        public static final int drawable2131298189 = 2131298189;
        @DrawableRes
        public static final int drawable2131298190 = 2131298190;
        @DrawableRes
        public static final int drawable2131298191 = 2131298191;
        @DrawableRes
        public static final int drawable2131298192 = 2131298192;
        @DrawableRes
        public static final int drawable2131298193 = 2131298193;
        @DrawableRes
        public static final int drawable2131298194 = 2131298194;
        @DrawableRes
        public static final int drawable2131298195 = 2131298195;
        @DrawableRes
        public static final int drawable2131298196 = 2131298196;
        @DrawableRes
        public static final int drawable2131298197 = 2131298197;
        @DrawableRes
        public static final int drawable2131298198 = 2131298198;
        @DrawableRes
        public static final int drawable2131298199 = 2131298199;
        @DrawableRes
        public static final int drawable2131298200 = 2131298200;
        @DrawableRes
        public static final int drawable2131298201 = 2131298201;
        @DrawableRes
        public static final int drawable2131298202 = 2131298202;
        @DrawableRes
        public static final int drawable2131298203 = 2131298203;
        @DrawableRes
        public static final int drawable2131298204 = 2131298204;
        @DrawableRes
        public static final int drawable2131298205 = 2131298205;
        @DrawableRes
        public static final int drawable2131298206 = 2131298206;
        @DrawableRes
        public static final int drawable2131296294 = 2131296294;
        /**
         * Every value here is a literal int, so it must lie within int range. The largest one,
         * 2131298262, is 16185385 below Integer.MAX_VALUE (2147483647). A literal above that limit
         * would not compile as an int without an L suffix, and it could not be stored in these int
         * fields.
         */
        @DrawableRes
        public static final int drawable2131298259 = 2131298259;
        @DrawableRes
        public static final int drawable2131298260 = 2131298260;
        @DrawableRes
        public static final int drawable2131298261 = 2131298261;
        @DrawableRes
        public static final int drawable2131298262 = 2131298262;
        /**
         * The numbers are written out directly and do not refer to the generated R class. They
         * therefore do not follow R when resources are reassigned during a build. Each literal has
         * to be kept in step with the resource table by hand.
         */
        @DrawableRes
        public static final int drawable2131298233 = 2131298233;
        @DrawableRes
        public static final int drawable2131298234 = 2131298234;
        @DrawableRes
        public static final int drawable2131298235 = 2131298235;
        @DrawableRes
        public static final int drawable2131298236 = 2131298236;
        @DrawableRes
        public static final int drawable2131298237 = 2131298237;
        @DrawableRes
        public static final int drawable2131298238 = 2131298238;
        @DrawableRes
        public static final int drawable2131298239 = 2131298239;
        @DrawableRes
        public static final int drawable2131298240 = 2131298240;
        @DrawableRes
        public static final int drawable2131298241 = 2131298241;
        @DrawableRes
        public static final int drawable2131298242 = 2131298242;
        @DrawableRes
        public static final int drawable2131298243 = 2131298243;
        @DrawableRes
        public static final int drawable2131298244 = 2131298244;
        @DrawableRes
        public static final int drawable2131298245 = 2131298245;
        @DrawableRes
        public static final int drawable2131298246 = 2131298246;
        @DrawableRes
        public static final int drawable2131298247 = 2131298247;
        @DrawableRes
        public static final int drawable2131298248 = 2131298248;
        @DrawableRes
        public static final int drawable2131298249 = 2131298249;
        @DrawableRes
        public static final int drawable2131298250 = 2131298250;
        @DrawableRes
        public static final int drawable2131298251 = 2131298251;
        @DrawableRes
        public static final int drawable2131298252 = 2131298252;
        @DrawableRes
        public static final int drawable2131298253 = 2131298253;
        @DrawableRes
        public static final int drawable2131298254 = 2131298254;
        @DrawableRes
        public static final int drawable2131298255 = 2131298255;
        @DrawableRes
        public static final int drawable2131298256 = 2131298256;
        @DrawableRes
        public static final int drawable2131298257 = 2131298257;
        @DrawableRes
        public static final int drawable2131298258 = 2131298258;
        @DrawableRes
        public static final int drawable2131296295 = 2131296295;
        @DrawableRes
        public static final int drawable2131296296 = 2131296296;
        @DrawableRes
        public static final int drawable2131296297 = 2131296297;
        @DrawableRes
        public static final int drawable2131296298 = 2131296298;
        @DrawableRes
        public static final int drawable2131296299 = 2131296299;
        @DrawableRes
        public static final int drawable2131296300 = 2131296300;
        @DrawableRes
        public static final int drawable2131296301 = 2131296301;
        @DrawableRes
        public static final int drawable2131296302 = 2131296302;
        @DrawableRes
        public static final int drawable2131296303 = 2131296303;
        @DrawableRes
        public static final int drawable2131296304 = 2131296304;
        @DrawableRes
        public static final int drawable2131296305 = 2131296305;
        @DrawableRes
        public static final int drawable2131296306 = 2131296306;
        @DrawableRes
        public static final int drawable2131296307 = 2131296307;
        @DrawableRes
        public static final int drawable2131296308 = 2131296308;
        /**
         * This entry is the exception among its neighbours. Its value comes from the generated R
         * class, under R.fraction, and is not a literal. It follows whatever R holds when this
         * class is compiled, and its name does not carry its value. The naming rule used by the
         * other entries does not apply to it.
         */
        @DrawableRes
        public static final int bottomSheetMinHeightPercent = R.fraction.roo_bottomsheet_min_height_percent;
        /**
         * The "drawable" + value naming resumes here. The run from 2131296335 to 2131296360 is 26
         * entries.
         */
        @DrawableRes
        public static final int drawable2131296335 = 2131296335;
        @DrawableRes
        public static final int drawable2131296336 = 2131296336;
        @DrawableRes
        public static final int drawable2131296337 = 2131296337;
        @DrawableRes
        public static final int drawable2131296338 = 2131296338;
        @DrawableRes
        public static final int drawable2131296339 = 2131296339;
        @DrawableRes
        public static final int drawable2131296340 = 2131296340;
        @DrawableRes
        public static final int drawable2131296341 = 2131296341;
        @DrawableRes
        public static final int drawable2131296342 = 2131296342;
        @DrawableRes
        public static final int drawable2131296343 = 2131296343;
        @DrawableRes
        public static final int drawable2131296344 = 2131296344;
        @DrawableRes
        public static final int drawable2131296345 = 2131296345;
        @DrawableRes
        public static final int drawable2131296346 = 2131296346;
        @DrawableRes
        public static final int drawable2131296347 = 2131296347;
        @DrawableRes
        public static final int drawable2131296348 = 2131296348;
        @DrawableRes
        public static final int drawable2131296349 = 2131296349;
        @DrawableRes
        public static final int drawable2131296350 = 2131296350;
        @DrawableRes
        public static final int drawable2131296351 = 2131296351;
        @DrawableRes
        public static final int drawable2131296352 = 2131296352;
        @DrawableRes
        public static final int drawable2131296353 = 2131296353;
        @DrawableRes
        public static final int drawable2131296354 = 2131296354;
        @DrawableRes
        public static final int drawable2131296355 = 2131296355;
        @DrawableRes
        public static final int drawable2131296356 = 2131296356;
        @DrawableRes
        public static final int drawable2131296357 = 2131296357;
        @DrawableRes
        public static final int drawable2131296358 = 2131296358;
        @DrawableRes
        public static final int drawable2131296359 = 2131296359;
        @DrawableRes
        public static final int drawable2131296360 = 2131296360;
        /**
         * These values are lower than the run just above. The block is placed after that run, not
         * in numeric order.
         */
        @DrawableRes
        public static final int drawable2131296309 = 2131296309;
        @DrawableRes
        public static final int drawable2131296310 = 2131296310;
        @DrawableRes
        public static final int drawable2131296311 = 2131296311;
        @DrawableRes
        public static final int drawable2131296312 = 2131296312;
        @DrawableRes
        public static final int drawable2131296313 = 2131296313;
        @DrawableRes
        public static final int drawable2131296314 = 2131296314;
        @DrawableRes
        public static final int drawable2131296315 = 2131296315;
        @DrawableRes
        public static final int drawable2131296316 = 2131296316;
        @DrawableRes
        public static final int drawable2131296317 = 2131296317;
        @DrawableRes
        public static final int drawable2131296318 = 2131296318;
        @DrawableRes
        public static final int drawable2131296319 = 2131296319;
        @DrawableRes
        public static final int drawable2131296320 = 2131296320;
        @DrawableRes
        public static final int drawable2131296321 = 2131296321;
        @DrawableRes
        public static final int drawable2131296322 = 2131296322;
        @DrawableRes
        public static final int drawable2131296323 = 2131296323;
        @DrawableRes
        public static final int drawable2131296324 = 2131296324;
        @DrawableRes
        public static final int drawable2131296325 = 2131296325;
        @DrawableRes
        public static final int drawable2131296326 = 2131296326;
        @DrawableRes
        public static final int drawable2131296327 = 2131296327;
        @DrawableRes
        public static final int drawable2131296328 = 2131296328;
        @DrawableRes
        public static final int drawable2131296329 = 2131296329;
        @DrawableRes
        public static final int drawable2131296330 = 2131296330;
        @DrawableRes
        public static final int drawable2131296331 = 2131296331;
        @DrawableRes
        public static final int drawable2131296332 = 2131296332;
        @DrawableRes
        public static final int drawable2131296333 = 2131296333;
        @DrawableRes
        public static final int drawable2131296334 = 2131296334;
        /**
         * A single low value stands alone between longer runs. Like every other literal here, its
         * meaning comes only from the value, never from where it sits in the list.
         */
        @DrawableRes
        public static final int drawable2131296258 = 2131296258;
        @DrawableRes
        public static final int drawable2131296387 = 2131296387;
        @DrawableRes
        public static final int drawable2131296388 = 2131296388;
        @DrawableRes
        public static final int drawable2131296389 = 2131296389;
        @DrawableRes
        public static final int drawable2131296390 = 2131296390;
        @DrawableRes
        public static final int drawable2131296391 = 2131296391;
        @DrawableRes
        public static final int drawable2131296392 = 2131296392;
        @DrawableRes
        public static final int drawable2131296393 = 2131296393;
        @DrawableRes
        public static final int drawable2131296394 = 2131296394;
        @DrawableRes
        public static final int drawable2131296395 = 2131296395;
        @DrawableRes
        public static final int drawable2131296396 = 2131296396;
        @DrawableRes
        public static final int drawable2131296397 = 2131296397;
        @DrawableRes
        public static final int drawable2131296398 = 2131296398;
        @DrawableRes
        public static final int drawable2131296399 = 2131296399;
        @DrawableRes
        public static final int drawable2131296400 = 2131296400;
        @DrawableRes
        public static final int drawable2131296401 = 2131296401;
        @DrawableRes
        public static final int drawable2131296402 = 2131296402;
        @DrawableRes
        public static final int drawable2131296403 = 2131296403;
        @DrawableRes
        public static final int drawable2131296404 = 2131296404;
        @DrawableRes
        public static final int drawable2131296405 = 2131296405;
        @DrawableRes
        public static final int drawable2131296406 = 2131296406;
        @DrawableRes
        public static final int drawable2131296407 = 2131296407;
        @DrawableRes
        public static final int drawable2131296408 = 2131296408;
        @DrawableRes
        public static final int drawable2131296409 = 2131296409;
        @DrawableRes
        public static final int drawable2131296410 = 2131296410;
        @DrawableRes
        public static final int drawable2131296411 = 2131296411;
        @DrawableRes
        public static final int drawable2131296412 = 2131296412;
        @DrawableRes
        public static final int drawable2131296361 = 2131296361;
        @DrawableRes
        public static final int drawable2131296362 = 2131296362;
        @DrawableRes
        public static final int drawable2131296363 = 2131296363;
        @DrawableRes
        public static final int drawable2131296364 = 2131296364;
        @DrawableRes
        public static final int drawable2131296365 = 2131296365;
        @DrawableRes
        public static final int drawable2131296366 = 2131296366;
        @DrawableRes
        public static final int drawable2131296367 = 2131296367;
        @DrawableRes
        public static final int drawable2131296368 = 2131296368;
        @DrawableRes
        public static final int drawable2131296369 = 2131296369;
        @DrawableRes
        public static final int drawable2131296370 = 2131296370;
        @DrawableRes
        public static final int drawable2131296371 = 2131296371;
        @DrawableRes
        public static final int drawable2131296372 = 2131296372;
        @DrawableRes
        public static final int drawable2131296373 = 2131296373;
        @DrawableRes
        public static final int drawable2131296374 = 2131296374;
        @DrawableRes
        public static final int drawable2131296375 = 2131296375;
        @DrawableRes
        public static final int drawable2131296376 = 2131296376;
        @DrawableRes
        public static final int drawable2131296377 = 2131296377;
        @DrawableRes
        public static final int drawable2131296378 = 2131296378;
        @DrawableRes
        public static final int drawable2131296379 = 2131296379;
        @DrawableRes
        public static final int drawable2131296380 = 2131296380;
        @DrawableRes
        public static final int drawable2131296381 = 2131296381;
        @DrawableRes
        public static final int drawable2131296382 = 2131296382;
        @DrawableRes
        public static final int drawable2131296383 = 2131296383;
        @DrawableRes
        public static final int drawable2131296384 = 2131296384;
        @DrawableRes
        public static final int drawable2131296385 = 2131296385;
        @DrawableRes
        public static final int drawable2131296386 = 2131296386;
        @DrawableRes
        public static final int drawable2131296259 = 2131296259;
        /**
         * Another run of 26 consecutive values, from 2131296439 to 2131296464.
         */
        @DrawableRes
        public static final int drawable2131296439 = 2131296439;
        @DrawableRes
        public static final int drawable2131296440 = 2131296440;
        @DrawableRes
        public static final int drawable2131296441 = 2131296441;
        @DrawableRes
        public static final int drawable2131296442 = 2131296442;
        @DrawableRes
        public static final int drawable2131296443 = 2131296443;
        @DrawableRes
        public static final int drawable2131296444 = 2131296444;
        @DrawableRes
        public static final int drawable2131296445 = 2131296445;
        @DrawableRes
        public static final int drawable2131296446 = 2131296446;
        @DrawableRes
        public static final int drawable2131296447 = 2131296447;
        @DrawableRes
        public static final int drawable2131296448 = 2131296448;
        @DrawableRes
        public static final int drawable2131296449 = 2131296449;
        @DrawableRes
        public static final int drawable2131296450 = 2131296450;
        @DrawableRes
        public static final int drawable2131296451 = 2131296451;
        @DrawableRes
        public static final int drawable2131296452 = 2131296452;
        @DrawableRes
        public static final int drawable2131296453 = 2131296453;
        @DrawableRes
        public static final int drawable2131296454 = 2131296454;
        @DrawableRes
        public static final int drawable2131296455 = 2131296455;
        @DrawableRes
        public static final int drawable2131296456 = 2131296456;
        @DrawableRes
        public static final int drawable2131296457 = 2131296457;
        @DrawableRes
        public static final int drawable2131296458 = 2131296458;
        @DrawableRes
        public static final int drawable2131296459 = 2131296459;
        @DrawableRes
        public static final int drawable2131296460 = 2131296460;
        @DrawableRes
        public static final int drawable2131296461 = 2131296461;
        @DrawableRes
        public static final int drawable2131296462 = 2131296462;
        @DrawableRes
        public static final int drawable2131296463 = 2131296463;
        @DrawableRes
        public static final int drawable2131296464 = 2131296464;
        @DrawableRes
        public static final int drawable2131296413 = 2131296413;
        @DrawableRes
        public static final int drawable2131296414 = 2131296414;
        @DrawableRes
        public static final int drawable2131296415 = 2131296415;
        @DrawableRes
        public static final int drawable2131296416 = 2131296416;
        @DrawableRes
        public static final int drawable2131296417 = 2131296417;
        @DrawableRes
        public static final int drawable2131296418 = 2131296418;
        @DrawableRes
        public static final int drawable2131296419 = 2131296419;
        @DrawableRes
        public static final int drawable2131296420 = 2131296420;
        /**
         * The only member that is not final and not a compile-time constant. Its type comes from
         * com.meituan.robust, and being static and assignable, it can be set at run time. No code
         * in this class reads it, so the constants here keep their values whatever it holds. It is
         * declared among the constants, and that placement has no effect: static field order
         * matters only to initializers that read other fields, and none here do.
         */
        public static ChangeQuickRedirect changeQuickRedirect ;
        /**
         * The constants continue after changeQuickRedirect unchanged. This run from 2131296421 to
         * 2131296438 finishes the block that began at 2131296413.
         */
        @DrawableRes
        public static final int drawable2131296421 = 2131296421;
        @DrawableRes
        public static final int drawable2131296422 = 2131296422;
        @DrawableRes
        public static final int drawable2131296423 = 2131296423;
        @DrawableRes
        public static final int drawable2131296424 = 2131296424;
        @DrawableRes
        public static final int drawable2131296425 = 2131296425;
        @DrawableRes
        public static final int drawable2131296426 = 2131296426;
        @DrawableRes
        public static final int drawable2131296427 = 2131296427;
        @DrawableRes
        public static final int drawable2131296428 = 2131296428;
        @DrawableRes
        public static final int drawable2131296429 = 2131296429;
        @DrawableRes
        public static final int drawable2131296430 = 2131296430;
        @DrawableRes
        public static final int drawable2131296431 = 2131296431;
        @DrawableRes
        public static final int drawable2131296432 = 2131296432;
        @DrawableRes
        public static final int drawable2131296433 = 2131296433;
        @DrawableRes
        public static final int drawable2131296434 = 2131296434;
        @DrawableRes
        public static final int drawable2131296435 = 2131296435;
        @DrawableRes
        public static final int drawable2131296436 = 2131296436;
        @DrawableRes
        public static final int drawable2131296437 = 2131296437;
        @DrawableRes
        public static final int drawable2131296438 = 2131296438;
        @DrawableRes
        public static final int drawable2131296260 = 2131296260;
        /**
         * A run of 26 values, from 2131296491 to 2131296516. Like several earlier runs, it is
         * listed before the run of lower values that follows it.
         */
        @DrawableRes
        public static final int drawable2131296491 = 2131296491;
        @DrawableRes
        public static final int drawable2131296492 = 2131296492;
        @DrawableRes
        public static final int drawable2131296493 = 2131296493;
        @DrawableRes
        public static final int drawable2131296494 = 2131296494;
        @DrawableRes
        public static final int drawable2131296495 = 2131296495;
        @DrawableRes
        public static final int drawable2131296496 = 2131296496;
        @DrawableRes
        public static final int drawable2131296497 = 2131296497;
        @DrawableRes
        public static final int drawable2131296498 = 2131296498;
        @DrawableRes
        public static final int drawable2131296499 = 2131296499;
        @DrawableRes
        public static final int drawable2131296500 = 2131296500;
        @DrawableRes
        public static final int drawable2131296501 = 2131296501;
        @DrawableRes
        public static final int drawable2131296502 = 2131296502;
        @DrawableRes
        public static final int drawable2131296503 = 2131296503;
        @DrawableRes
        public static final int drawable2131296504 = 2131296504;
        @DrawableRes
        public static final int drawable2131296505 = 2131296505;
        @DrawableRes
        public static final int drawable2131296506 = 2131296506;
        @DrawableRes
        public static final int drawable2131296507 = 2131296507;
        @DrawableRes
        public static final int drawable2131296508 = 2131296508;
        @DrawableRes
        public static final int drawable2131296509 = 2131296509;
        @DrawableRes
        public static final int drawable2131296510 = 2131296510;
        @DrawableRes
        public static final int drawable2131296511 = 2131296511;
        @DrawableRes
        public static final int drawable2131296512 = 2131296512;
        @DrawableRes
        public static final int drawable2131296513 = 2131296513;
        @DrawableRes
        public static final int drawable2131296514 = 2131296514;
        @DrawableRes
        public static final int drawable2131296515 = 2131296515;
        @DrawableRes
        public static final int drawable2131296516 = 2131296516;
        @DrawableRes
        public static final int drawable2131296465 = 2131296465;
        @DrawableRes
        public static final int drawable2131296466 = 2131296466;
        @DrawableRes
        public static final int drawable2131296467 = 2131296467;
        @DrawableRes
        public static final int drawable2131296468 = 2131296468;
        @DrawableRes
        public static final int drawable2131296469 = 2131296469;
        @DrawableRes
        public static final int drawable2131296470 = 2131296470;
        @DrawableRes
        public static final int drawable2131296471 = 2131296471;
        @DrawableRes
        public static final int drawable2131296472 = 2131296472;
        @DrawableRes
        public static final int drawable2131296473 = 2131296473;
        @DrawableRes
        public static final int drawable2131296474 = 2131296474;
        @DrawableRes
        public static final int drawable2131296475 = 2131296475;
        @DrawableRes
        public static final int drawable2131296476 = 2131296476;
        @DrawableRes
        public static final int drawable2131296477 = 2131296477;
        @DrawableRes
        public static final int drawable2131296478 = 2131296478;
        @DrawableRes
        public static final int drawable2131296479 = 2131296479;
        @DrawableRes
        public static final int drawable2131296480 = 2131296480;
        @DrawableRes
        public static final int drawable2131296481 = 2131296481;
        @DrawableRes
        public static final int drawable2131296482 = 2131296482;
        @DrawableRes
        public static final int drawable2131296483 = 2131296483;
        @DrawableRes
        public static final int drawable2131296484 = 2131296484;
        @DrawableRes
        public static final int drawable2131296485 = 2131296485;
        @DrawableRes
        public static final int drawable2131296486 = 2131296486;
        @DrawableRes
        public static final int drawable2131296487 = 2131296487;
        @DrawableRes
        public static final int drawable2131296488 = 2131296488;
        @DrawableRes
        public static final int drawable2131296489 = 2131296489;
        @DrawableRes
        public static final int drawable2131296490 = 2131296490;
        @DrawableRes
        public static final int drawable2131296261 = 2131296261;
        @DrawableRes
        public static final int drawable2131296543 = 2131296543;
        @DrawableRes
        public static final int drawable2131296544 = 2131296544;
        @DrawableRes
        public static final int drawable2131296545 = 2131296545;
        @DrawableRes
        public static final int drawable2131296546 = 2131296546;
    }
}
