package com.sankuai.waimai.yiyao;
import android.support.annotation.DrawableRes;
import com.meituan.robust.ChangeQuickRedirect;

// Holder of resource identifiers; the nested class groups drawable resource ids as constants.
public final class ResourceIds {

    /**
     * Holds only static members, and the class is static and final, so it is used without any
     * ResourceIds instance. Every int constant here is a compile-time constant: javac copies the
     * literal into each class that reads it. Editing a value therefore reaches callers only when
     * they are recompiled as well.
     */
    public static final class DrawableIds2 {

        @DrawableRes
        public static final int drawable2131296263 = 2131296263;

        /**
         * The values are fixed literals, so they stay the same whatever ids a later resource build
         * assigns. Keeping them in step is a manual task. This run goes from 2131298347 to
         * 2131298362, which is 16 consecutive ids, one every three lines down to the entry holding
         * 2131298362.
         */
        @DrawableRes
        public static final int drawableRes2131298347 = 2131298347;

        @DrawableRes
        public static final int drawableRes2131298348 = 2131298348;

        @DrawableRes
        public static final int drawableRes2131298349 = 2131298349;

        @DrawableRes
        public static final int drawableRes2131298350 = 2131298350;

        @DrawableRes
        public static final int drawableRes2131298351 = 2131298351;

        @DrawableRes
        public static final int drawableRes2131298352 = 2131298352;

        @DrawableRes
        public static final int drawableRes2131298353 = 2131298353;

        @DrawableRes
        public static final int drawableRes2131298354 = 2131298354;

        @DrawableRes
        public static final int drawableRes2131298355 = 2131298355;

        @DrawableRes
        public static final int drawableRes2131298356 = 2131298356;

        @DrawableRes
        public static final int drawableRes2131298357 = 2131298357;

        @DrawableRes
        public static final int drawableRes2131298358 = 2131298358;

        @DrawableRes
        public static final int drawableRes2131298359 = 2131298359;

        @DrawableRes
        public static final int drawableRes2131298360 = 2131298360;

        @DrawableRes
        public static final int drawableRes2131298361 = 2131298361;

        @DrawableRes
        public static final int drawableRes2131298362 = 2131298362;

        /**
         * The values jump back here from 2131298362 to 2131296297. The listing follows no numeric
         * order, so find a value by its name, not by its position. No code here depends on the
         * order of declaration.
         */
        @DrawableRes
        public static final int drawableRes2131296297 = 2131296297;

        /**
         * Another consecutive run, from 2131298415 to 2131298431, which is 17 ids. It is declared
         * before the run from 2131298389 that follows, although that run holds the lower values.
         */
        @DrawableRes
        public static final int drawableRes2131298415 = 2131298415;

        @DrawableRes
        public static final int drawableRes2131298416 = 2131298416;

        @DrawableRes
        public static final int drawableRes2131298417 = 2131298417;

        @DrawableRes
        public static final int drawableRes2131298418 = 2131298418;

        @DrawableRes
        public static final int drawableRes2131298419 = 2131298419;

        @DrawableRes
        public static final int drawableRes2131298420 = 2131298420;

        @DrawableRes
        public static final int drawableRes2131298421 = 2131298421;

        @DrawableRes
        public static final int drawableRes2131298422 = 2131298422;

        @DrawableRes
        public static final int drawableRes2131298423 = 2131298423;

        @DrawableRes
        public static final int drawableRes2131298424 = 2131298424;

        @DrawableRes
        public static final int drawableRes2131298425 = 2131298425;

        @DrawableRes
        public static final int drawableRes2131298426 = 2131298426;

        @DrawableRes
        public static final int drawableRes2131298427 = 2131298427;

        @DrawableRes
        public static final int drawableRes2131298428 = 2131298428;

        @DrawableRes
        public static final int drawableRes2131298429 = 2131298429;

        @DrawableRes
        public static final int drawableRes2131298430 = 2131298430;

        @DrawableRes
        public static final int drawableRes2131298431 = 2131298431;

        @DrawableRes
        public static final int drawableRes2131298389 = 2131298389;

        @DrawableRes
        public static final int drawableRes2131298390 = 2131298390;

        @DrawableRes
        public static final int drawableRes2131298391 = 2131298391;

        @DrawableRes
        public static final int drawableRes2131298392 = 2131298392;

        @DrawableRes
        public static final int drawableRes2131298393 = 2131298393;

        @DrawableRes
        public static final int drawableRes2131298394 = 2131298394;

        @DrawableRes
        public static final int drawableRes2131298395 = 2131298395;

        @DrawableRes
        public static final int drawableRes2131298396 = 2131298396;

        @DrawableRes
        public static final int drawableRes2131298397 = 2131298397;

        @DrawableRes
        public static final int drawableRes2131298398 = 2131298398;

        @DrawableRes
        public static final int drawableRes2131298399 = 2131298399;

        @DrawableRes
        public static final int drawableRes2131298400 = 2131298400;

        @DrawableRes
        public static final int drawableRes2131298401 = 2131298401;

        @DrawableRes
        public static final int drawableRes2131298402 = 2131298402;

        @DrawableRes
        public static final int drawableRes2131298403 = 2131298403;

        @DrawableRes
        public static final int drawableRes2131298404 = 2131298404;

        @DrawableRes
        public static final int drawableRes2131298405 = 2131298405;

        @DrawableRes
        public static final int drawableRes2131298406 = 2131298406;

        @DrawableRes
        public static final int drawableRes2131298407 = 2131298407;

        @DrawableRes
        public static final int drawableRes2131298408 = 2131298408;

        @DrawableRes
        public static final int drawableRes2131298409 = 2131298409;

        @DrawableRes
        public static final int drawableRes2131298410 = 2131298410;

        @DrawableRes
        public static final int drawableRes2131298411 = 2131298411;

        @DrawableRes
        public static final int drawableRes2131298412 = 2131298412;

        @DrawableRes
        public static final int drawableRes2131298413 = 2131298413;

        @DrawableRes
        public static final int drawableRes2131298414 = 2131298414;

        @DrawableRes
        public static final int drawableRes2131296298 = 2131296298;

        @DrawableRes
        public static final int drawableRes2131296299 = 2131296299;

        @DrawableRes
        public static final int drawableRes2131296300 = 2131296300;

        @DrawableRes
        public static final int drawableRes2131296301 = 2131296301;

        @DrawableRes
        public static final int drawableRes2131296302 = 2131296302;

        @DrawableRes
        public static final int drawableRes2131296303 = 2131296303;

        @DrawableRes
        public static final int drawableRes2131296304 = 2131296304;

        @DrawableRes
        public static final int drawableRes2131296305 = 2131296305;

        @DrawableRes
        public static final int drawableRes2131296306 = 2131296306;

        @DrawableRes
        public static final int drawableRes2131296307 = 2131296307;

        @DrawableRes
        public static final int drawableRes2131296308 = 2131296308;

        /**
         * This is the only entry not written as a literal. It takes whatever value that field of
         * the generated R class holds. Unlike every other name here, its name does not repeat its
         * value.
         */
        @DrawableRes
        public static final int bottomSheetMinHeightPercentRes = com.sankuai.meituan.meituanwaimaibusiness.R.fraction.roo_bottomsheet_min_height_percent;

        @DrawableRes
        public static final int drawableRes2131296335 = 2131296335;

        @DrawableRes
        public static final int drawableRes2131296336 = 2131296336;

        @DrawableRes
        public static final int drawableRes2131296337 = 2131296337;

        @DrawableRes
        public static final int drawableRes2131296338 = 2131296338;

        @DrawableRes
        public static final int drawableRes2131296339 = 2131296339;

        @DrawableRes
        public static final int drawableRes2131296340 = 2131296340;

        @DrawableRes
        public static final int drawableRes2131296341 = 2131296341;

        @DrawableRes
        public static final int drawableRes2131296342 = 2131296342;

        @DrawableRes
        public static final int drawableRes2131296343 = 2131296343;

        @DrawableRes
        public static final int drawableRes2131296344 = 2131296344;

        @DrawableRes
        public static final int drawableRes2131296345 = 2131296345;

        @DrawableRes
        public static final int drawableRes2131296346 = 2131296346;

        @DrawableRes
        public static final int drawableRes2131296347 = 2131296347;

        @DrawableRes
        public static final int drawableRes2131296348 = 2131296348;

        @DrawableRes
        public static final int drawableRes2131296349 = 2131296349;

        @DrawableRes
        public static final int drawableRes2131296350 = 2131296350;

        @DrawableRes
        public static final int drawableRes2131296351 = 2131296351;

        @DrawableRes
        public static final int drawableRes2131296352 = 2131296352;

        @DrawableRes
        public static final int drawableRes2131296353 = 2131296353;

        @DrawableRes
        public static final int drawableRes2131296354 = 2131296354;

        @DrawableRes
        public static final int drawableRes2131296355 = 2131296355;

        @DrawableRes
        public static final int drawableRes2131296356 = 2131296356;

        @DrawableRes
        public static final int drawableRes2131296357 = 2131296357;

        @DrawableRes
        public static final int drawableRes2131296358 = 2131296358;

        @DrawableRes
        public static final int drawableRes2131296359 = 2131296359;

        @DrawableRes
        public static final int drawableRes2131296360 = 2131296360;

        @DrawableRes
        public static final int drawableRes2131296309 = 2131296309;

        @DrawableRes
        public static final int drawableRes2131296310 = 2131296310;

        @DrawableRes
        public static final int drawableRes2131296311 = 2131296311;

        @DrawableRes
        public static final int drawableRes2131296312 = 2131296312;

        @DrawableRes
        public static final int drawableRes2131296313 = 2131296313;

        @DrawableRes
        public static final int drawableRes2131296314 = 2131296314;

        @DrawableRes
        public static final int drawableRes2131296315 = 2131296315;

        @DrawableRes
        public static final int drawableRes2131296316 = 2131296316;

        @DrawableRes
        public static final int drawableRes2131296317 = 2131296317;

        @DrawableRes
        public static final int drawableRes2131296318 = 2131296318;

        @DrawableRes
        public static final int drawableRes2131296319 = 2131296319;

        @DrawableRes
        public static final int drawableRes2131296320 = 2131296320;

        @DrawableRes
        public static final int drawableRes2131296321 = 2131296321;

        @DrawableRes
        public static final int drawableRes2131296322 = 2131296322;

        @DrawableRes
        public static final int drawableRes2131296323 = 2131296323;

        @DrawableRes
        public static final int drawableRes2131296324 = 2131296324;

        @DrawableRes
        public static final int drawableRes2131296325 = 2131296325;

        @DrawableRes
        public static final int drawableRes2131296326 = 2131296326;

        @DrawableRes
        public static final int drawableRes2131296327 = 2131296327;

        @DrawableRes
        public static final int drawableRes2131296328 = 2131296328;

        @DrawableRes
        public static final int drawableRes2131296329 = 2131296329;

        @DrawableRes
        public static final int drawableRes2131296330 = 2131296330;

        @DrawableRes
        public static final int drawableRes2131296331 = 2131296331;

        @DrawableRes
        public static final int drawableRes2131296332 = 2131296332;

        @DrawableRes
        public static final int drawableRes2131296333 = 2131296333;

        @DrawableRes
        public static final int drawableRes2131296334 = 2131296334;

        /**
         * A single id out of sequence, sitting between the run ending 2131296334 and the run
         * starting 2131296387.
         */
        @DrawableRes
        public static final int drawableRes2131296258 = 2131296258;

        @DrawableRes
        public static final int drawableRes2131296387 = 2131296387;

        @DrawableRes
        public static final int drawableRes2131296388 = 2131296388;

        @DrawableRes
        public static final int drawableRes2131296389 = 2131296389;

        @DrawableRes
        public static final int drawableRes2131296390 = 2131296390;

        @DrawableRes
        public static final int drawableRes2131296391 = 2131296391;

        @DrawableRes
        public static final int drawableRes2131296392 = 2131296392;

        @DrawableRes
        public static final int drawableRes2131296393 = 2131296393;

        @DrawableRes
        public static final int drawableRes2131296394 = 2131296394;

        @DrawableRes
        public static final int drawableRes2131296395 = 2131296395;

        @DrawableRes
        public static final int drawableRes2131296396 = 2131296396;

        @DrawableRes
        public static final int drawableRes2131296397 = 2131296397;

        @DrawableRes
        public static final int drawableRes2131296398 = 2131296398;

        @DrawableRes
        public static final int drawableRes2131296399 = 2131296399;

        @DrawableRes
        public static final int drawableRes2131296400 = 2131296400;

        @DrawableRes
        public static final int drawableRes2131296401 = 2131296401;

        @DrawableRes
        public static final int drawableRes2131296402 = 2131296402;

        @DrawableRes
        public static final int drawableRes2131296403 = 2131296403;

        @DrawableRes
        public static final int drawableRes2131296404 = 2131296404;

        @DrawableRes
        public static final int drawableRes2131296405 = 2131296405;

        @DrawableRes
        public static final int drawableRes2131296406 = 2131296406;

        @DrawableRes
        public static final int drawableRes2131296407 = 2131296407;

        @DrawableRes
        public static final int drawableRes2131296408 = 2131296408;

        @DrawableRes
        public static final int drawableRes2131296409 = 2131296409;

        @DrawableRes
        public static final int drawableRes2131296410 = 2131296410;

        @DrawableRes
        public static final int drawableRes2131296411 = 2131296411;

        @DrawableRes
        public static final int drawableRes2131296412 = 2131296412;

        @DrawableRes
        public static final int drawableRes2131296361 = 2131296361;

        @DrawableRes
        public static final int drawableRes2131296362 = 2131296362;

        @DrawableRes
        public static final int drawableRes2131296363 = 2131296363;

        @DrawableRes
        public static final int drawableRes2131296364 = 2131296364;

        @DrawableRes
        public static final int drawableRes2131296365 = 2131296365;

        @DrawableRes
        public static final int drawableRes2131296366 = 2131296366;

        @DrawableRes
        public static final int drawableRes2131296367 = 2131296367;

        @DrawableRes
        public static final int drawableRes2131296368 = 2131296368;

        @DrawableRes
        public static final int drawableRes2131296369 = 2131296369;

        @DrawableRes
        public static final int drawableRes2131296370 = 2131296370;

        @DrawableRes
        public static final int drawableRes2131296371 = 2131296371;

        @DrawableRes
        public static final int drawableRes2131296372 = 2131296372;

        @DrawableRes
        public static final int drawableRes2131296373 = 2131296373;

        @DrawableRes
        public static final int drawableRes2131296374 = 2131296374;

        @DrawableRes
        public static final int drawableRes2131296375 = 2131296375;

        @DrawableRes
        public static final int drawableRes2131296376 = 2131296376;

        @DrawableRes
        public static final int drawableRes2131296377 = 2131296377;

        @DrawableRes
        public static final int drawableRes2131296378 = 2131296378;

        @DrawableRes
        public static final int drawableRes2131296379 = 2131296379;

        @DrawableRes
        public static final int drawableRes2131296380 = 2131296380;

        @DrawableRes
        public static final int drawableRes2131296381 = 2131296381;

        @DrawableRes
        public static final int drawableRes2131296382 = 2131296382;

        @DrawableRes
        public static final int drawableRes2131296383 = 2131296383;

        @DrawableRes
        public static final int drawableRes2131296384 = 2131296384;

        @DrawableRes
        public static final int drawableRes2131296385 = 2131296385;

        @DrawableRes
        public static final int drawableRes2131296386 = 2131296386;

        /**
         * The second entry that uses the drawableN name form instead of drawableRes.
         */
        @DrawableRes
        public static final int drawable2131296259 = 2131296259;

        /**
         * From here on the ids come in blocks of 26. Each block of higher values is followed by
         * the 26 just below it. For example, 2131296439 to 2131296464 comes first, then 2131296413
         * to 2131296438. Single ids are placed between the pairs of blocks.
         */
        @DrawableRes
        public static final int drawableRes2131296439 = 2131296439;

        @DrawableRes
        public static final int drawableRes2131296440 = 2131296440;

        @DrawableRes
        public static final int drawableRes2131296441 = 2131296441;

        @DrawableRes
        public static final int drawableRes2131296442 = 2131296442;

        @DrawableRes
        public static final int drawableRes2131296443 = 2131296443;

        @DrawableRes
        public static final int drawableRes2131296444 = 2131296444;

        @DrawableRes
        public static final int drawableRes2131296445 = 2131296445;

        @DrawableRes
        public static final int drawableRes2131296446 = 2131296446;

        @DrawableRes
        public static final int drawableRes2131296447 = 2131296447;

        @DrawableRes
        public static final int drawableRes2131296448 = 2131296448;

        @DrawableRes
        public static final int drawableRes2131296449 = 2131296449;

        @DrawableRes
        public static final int drawableRes2131296450 = 2131296450;

        @DrawableRes
        public static final int drawableRes2131296451 = 2131296451;

        @DrawableRes
        public static final int drawableRes2131296452 = 2131296452;

        @DrawableRes
        public static final int drawableRes2131296453 = 2131296453;

        @DrawableRes
        public static final int drawableRes2131296454 = 2131296454;

        @DrawableRes
        public static final int drawableRes2131296455 = 2131296455;

        @DrawableRes
        public static final int drawableRes2131296456 = 2131296456;

        @DrawableRes
        public static final int drawableRes2131296457 = 2131296457;

        @DrawableRes
        public static final int drawableRes2131296458 = 2131296458;

        @DrawableRes
        public static final int drawableRes2131296459 = 2131296459;

        @DrawableRes
        public static final int drawableRes2131296460 = 2131296460;

        @DrawableRes
        public static final int drawableRes2131296461 = 2131296461;

        @DrawableRes
        public static final int drawableRes2131296462 = 2131296462;

        @DrawableRes
        public static final int drawableRes2131296463 = 2131296463;

        @DrawableRes
        public static final int drawableRes2131296464 = 2131296464;

        @DrawableRes
        public static final int drawableRes2131296413 = 2131296413;

        @DrawableRes
        public static final int drawableRes2131296414 = 2131296414;

        @DrawableRes
        public static final int drawableRes2131296415 = 2131296415;

        @DrawableRes
        public static final int drawableRes2131296416 = 2131296416;

        @DrawableRes
        public static final int drawableRes2131296417 = 2131296417;

        @DrawableRes
        public static final int drawableRes2131296418 = 2131296418;

        @DrawableRes
        public static final int drawableRes2131296419 = 2131296419;

        @DrawableRes
        public static final int drawableRes2131296420 = 2131296420;

        /**
         * This field is public and static, but not final and without an initialiser. It is null
         * until some other code assigns it. Because it is not final, javac never inlines it into
         * callers, unlike the constants around it. It is the only member of this class whose value
         * can change at run time.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * The block that began with 2131296413 continues here after the field above. A field
         * placed in the middle does not change the names or values of the constants on either
         * side.
         */
        @DrawableRes
        public static final int drawableRes2131296421 = 2131296421;

        @DrawableRes
        public static final int drawableRes2131296422 = 2131296422;

        @DrawableRes
        public static final int drawableRes2131296423 = 2131296423;

        @DrawableRes
        public static final int drawableRes2131296424 = 2131296424;

        @DrawableRes
        public static final int drawableRes2131296425 = 2131296425;

        @DrawableRes
        public static final int drawableRes2131296426 = 2131296426;

        @DrawableRes
        public static final int drawableRes2131296427 = 2131296427;

        @DrawableRes
        public static final int drawableRes2131296428 = 2131296428;

        @DrawableRes
        public static final int drawableRes2131296429 = 2131296429;

        @DrawableRes
        public static final int drawableRes2131296430 = 2131296430;

        @DrawableRes
        public static final int drawableRes2131296431 = 2131296431;

        @DrawableRes
        public static final int drawableRes2131296432 = 2131296432;

        @DrawableRes
        public static final int drawableRes2131296433 = 2131296433;

        @DrawableRes
        public static final int drawableRes2131296434 = 2131296434;

        @DrawableRes
        public static final int drawableRes2131296435 = 2131296435;

        @DrawableRes
        public static final int drawableRes2131296436 = 2131296436;

        @DrawableRes
        public static final int drawableRes2131296437 = 2131296437;

        @DrawableRes
        public static final int drawableRes2131296438 = 2131296438;

        /**
         * A single id between pairs of blocks, like the ones holding 2131296261 and 2131296262
         * further down.
         */
        @DrawableRes
        public static final int drawableRes2131296260 = 2131296260;

        @DrawableRes
        public static final int drawableRes2131296491 = 2131296491;

        @DrawableRes
        public static final int drawableRes2131296492 = 2131296492;

        @DrawableRes
        public static final int drawableRes2131296493 = 2131296493;

        @DrawableRes
        public static final int drawableRes2131296494 = 2131296494;

        @DrawableRes
        public static final int drawableRes2131296495 = 2131296495;

        @DrawableRes
        public static final int drawableRes2131296496 = 2131296496;

        @DrawableRes
        public static final int drawableRes2131296497 = 2131296497;

        @DrawableRes
        public static final int drawableRes2131296498 = 2131296498;

        @DrawableRes
        public static final int drawableRes2131296499 = 2131296499;

        @DrawableRes
        public static final int drawableRes2131296500 = 2131296500;

        @DrawableRes
        public static final int drawableRes2131296501 = 2131296501;

        @DrawableRes
        public static final int drawableRes2131296502 = 2131296502;

        @DrawableRes
        public static final int drawableRes2131296503 = 2131296503;

        @DrawableRes
        public static final int drawableRes2131296504 = 2131296504;

        @DrawableRes
        public static final int drawableRes2131296505 = 2131296505;

        @DrawableRes
        public static final int drawableRes2131296506 = 2131296506;

        @DrawableRes
        public static final int drawableRes2131296507 = 2131296507;

        @DrawableRes
        public static final int drawableRes2131296508 = 2131296508;

        @DrawableRes
        public static final int drawableRes2131296509 = 2131296509;

        @DrawableRes
        public static final int drawableRes2131296510 = 2131296510;

        @DrawableRes
        public static final int drawableRes2131296511 = 2131296511;

        @DrawableRes
        public static final int drawableRes2131296512 = 2131296512;

        @DrawableRes
        public static final int drawableRes2131296513 = 2131296513;

        @DrawableRes
        public static final int drawableRes2131296514 = 2131296514;

        @DrawableRes
        public static final int drawableRes2131296515 = 2131296515;

        @DrawableRes
        public static final int drawableRes2131296516 = 2131296516;

        @DrawableRes
        public static final int drawableRes2131296465 = 2131296465;

        @DrawableRes
        public static final int drawableRes2131296466 = 2131296466;

        @DrawableRes
        public static final int drawableRes2131296467 = 2131296467;

        @DrawableRes
        public static final int drawableRes2131296468 = 2131296468;

        @DrawableRes
        public static final int drawableRes2131296469 = 2131296469;

        @DrawableRes
        public static final int drawableRes2131296470 = 2131296470;

        @DrawableRes
        public static final int drawableRes2131296471 = 2131296471;

        @DrawableRes
        public static final int drawableRes2131296472 = 2131296472;

        @DrawableRes
        public static final int drawableRes2131296473 = 2131296473;

        @DrawableRes
        public static final int drawableRes2131296474 = 2131296474;

        @DrawableRes
        public static final int drawableRes2131296475 = 2131296475;

        @DrawableRes
        public static final int drawableRes2131296476 = 2131296476;

        @DrawableRes
        public static final int drawableRes2131296477 = 2131296477;

        @DrawableRes
        public static final int drawableRes2131296478 = 2131296478;

        @DrawableRes
        public static final int drawableRes2131296479 = 2131296479;

        @DrawableRes
        public static final int drawableRes2131296480 = 2131296480;

        @DrawableRes
        public static final int drawableRes2131296481 = 2131296481;

        @DrawableRes
        public static final int drawableRes2131296482 = 2131296482;

        @DrawableRes
        public static final int drawableRes2131296483 = 2131296483;

        @DrawableRes
        public static final int drawableRes2131296484 = 2131296484;

        @DrawableRes
        public static final int drawableRes2131296485 = 2131296485;

        @DrawableRes
        public static final int drawableRes2131296486 = 2131296486;

        @DrawableRes
        public static final int drawableRes2131296487 = 2131296487;

        @DrawableRes
        public static final int drawableRes2131296488 = 2131296488;

        @DrawableRes
        public static final int drawableRes2131296489 = 2131296489;

        @DrawableRes
        public static final int drawableRes2131296490 = 2131296490;

        @DrawableRes
        public static final int drawableRes2131296261 = 2131296261;

        @DrawableRes
        public static final int drawableRes2131296543 = 2131296543;

        @DrawableRes
        public static final int drawableRes2131296544 = 2131296544;

        @DrawableRes
        public static final int drawableRes2131296545 = 2131296545;

        @DrawableRes
        public static final int drawableRes2131296546 = 2131296546;

        @DrawableRes
        public static final int drawableRes2131296547 = 2131296547;

        @DrawableRes
        public static final int drawableRes2131296548 = 2131296548;

        @DrawableRes
        public static final int drawableRes2131296549 = 2131296549;

        @DrawableRes
        public static final int drawableRes2131296550 = 2131296550;

        @DrawableRes
        public static final int drawableRes2131296551 = 2131296551;

        @DrawableRes
        public static final int drawableRes2131296552 = 2131296552;

        @DrawableRes
        public static final int drawableRes2131296553 = 2131296553;

        @DrawableRes
        public static final int drawableRes2131296554 = 2131296554;

        @DrawableRes
        public static final int drawableRes2131296555 = 2131296555;

        @DrawableRes
        public static final int drawableRes2131296556 = 2131296556;

        @DrawableRes
        public static final int drawableRes2131296557 = 2131296557;

        @DrawableRes
        public static final int drawableRes2131296558 = 2131296558;

        @DrawableRes
        public static final int drawableRes2131296559 = 2131296559;

        @DrawableRes
        public static final int drawableRes2131296560 = 2131296560;

        @DrawableRes
        public static final int drawableRes2131296561 = 2131296561;

        @DrawableRes
        public static final int drawableRes2131296562 = 2131296562;

        @DrawableRes
        public static final int drawableRes2131296563 = 2131296563;

        @DrawableRes
        public static final int drawableRes2131296564 = 2131296564;

        @DrawableRes
        public static final int drawableRes2131296565 = 2131296565;

        @DrawableRes
        public static final int drawableRes2131296566 = 2131296566;

        @DrawableRes
        public static final int drawableRes2131296567 = 2131296567;

        @DrawableRes
        public static final int drawableRes2131296568 = 2131296568;

        @DrawableRes
        public static final int drawableRes2131296517 = 2131296517;

        @DrawableRes
        public static final int drawableRes2131296518 = 2131296518;

        @DrawableRes
        public static final int drawableRes2131296519 = 2131296519;

        @DrawableRes
        public static final int drawableRes2131296520 = 2131296520;

        @DrawableRes
        public static final int drawableRes2131296521 = 2131296521;

        @DrawableRes
        public static final int drawableRes2131296522 = 2131296522;

        @DrawableRes
        public static final int drawableRes2131296523 = 2131296523;

        @DrawableRes
        public static final int drawableRes2131296524 = 2131296524;

        @DrawableRes
        public static final int drawableRes2131296525 = 2131296525;

        @DrawableRes
        public static final int drawableRes2131296526 = 2131296526;

        @DrawableRes
        public static final int drawableRes2131296527 = 2131296527;

        @DrawableRes
        public static final int drawableRes2131296528 = 2131296528;

        @DrawableRes
        public static final int drawableRes2131296529 = 2131296529;

        @DrawableRes
        public static final int drawableRes2131296530 = 2131296530;

        @DrawableRes
        public static final int drawableRes2131296531 = 2131296531;

        @DrawableRes
        public static final int drawableRes2131296532 = 2131296532;

        @DrawableRes
        public static final int drawableRes2131296533 = 2131296533;

        @DrawableRes
        public static final int drawableRes2131296534 = 2131296534;

        @DrawableRes
        public static final int drawableRes2131296535 = 2131296535;

        @DrawableRes
        public static final int drawableRes2131296536 = 2131296536;

        @DrawableRes
        public static final int drawableRes2131296537 = 2131296537;

        @DrawableRes
        public static final int drawableRes2131296538 = 2131296538;

        @DrawableRes
        public static final int drawableRes2131296539 = 2131296539;

        @DrawableRes
        public static final int drawableRes2131296540 = 2131296540;

        @DrawableRes
        public static final int drawableRes2131296541 = 2131296541;

        @DrawableRes
        public static final int drawableRes2131296542 = 2131296542;

        /**
         * The last single id between blocks. The block that follows, 2131296595 to 2131296620,
         * again holds 26 ids.
         */
        @DrawableRes
        public static final int drawableRes2131296262 = 2131296262;

        @DrawableRes
        public static final int drawableRes2131296595 = 2131296595;

        @DrawableRes
        public static final int drawableRes2131296596 = 2131296596;

        @DrawableRes
        public static final int drawableRes2131296597 = 2131296597;

        @DrawableRes
        public static final int drawableRes2131296598 = 2131296598;

        @DrawableRes
        public static final int drawableRes2131296599 = 2131296599;

        @DrawableRes
        public static final int drawableRes2131296600 = 2131296600;

        @DrawableRes
        public static final int drawableRes2131296601 = 2131296601;

        @DrawableRes
        public static final int drawableRes2131296602 = 2131296602;

        @DrawableRes
        public static final int drawableRes2131296603 = 2131296603;

        @DrawableRes
        public static final int drawableRes2131296604 = 2131296604;

        @DrawableRes
        public static final int drawableRes2131296605 = 2131296605;

        @DrawableRes
        public static final int drawableRes2131296606 = 2131296606;

        @DrawableRes
        public static final int drawableRes2131296607 = 2131296607;

        @DrawableRes
        public static final int drawableRes2131296608 = 2131296608;

        @DrawableRes
        public static final int drawableRes2131296609 = 2131296609;

        @DrawableRes
        public static final int drawableRes2131296610 = 2131296610;

        @DrawableRes
        public static final int drawableRes2131296611 = 2131296611;

        @DrawableRes
        public static final int drawableRes2131296612 = 2131296612;

        @DrawableRes
        public static final int drawableRes2131296613 = 2131296613;

        @DrawableRes
        public static final int drawableRes2131296614 = 2131296614;

        @DrawableRes
        public static final int drawableRes2131296615 = 2131296615;

        @DrawableRes
        public static final int drawableRes2131296616 = 2131296616;

        @DrawableRes
        public static final int drawableRes2131296617 = 2131296617;

        @DrawableRes
        public static final int drawableRes2131296618 = 2131296618;

        @DrawableRes
        public static final int drawableRes2131296619 = 2131296619;

        @DrawableRes
        public static final int drawableRes2131296620 = 2131296620;

        /**
         * The final run, from 2131296569 to 2131296590, holds 22 ids. It stops short of the 26
         * seen in the earlier blocks below their higher partners.
         */
        @DrawableRes
        public static final int drawableRes2131296569 = 2131296569;

        @DrawableRes
        public static final int drawableRes2131296570 = 2131296570;

        @DrawableRes
        public static final int drawableRes2131296571 = 2131296571;

        @DrawableRes
        public static final int drawableRes2131296572 = 2131296572;

        @DrawableRes
        public static final int drawableRes2131296573 = 2131296573;

        @DrawableRes
        public static final int drawableRes2131296574 = 2131296574;

        @DrawableRes
        public static final int drawableRes2131296575 = 2131296575;

        @DrawableRes
        public static final int drawableRes2131296576 = 2131296576;

        @DrawableRes
        public static final int drawableRes2131296577 = 2131296577;

        @DrawableRes
        public static final int drawableRes2131296578 = 2131296578;

        @DrawableRes
        public static final int drawableRes2131296579 = 2131296579;

        @DrawableRes
        public static final int drawableRes2131296580 = 2131296580;

        @DrawableRes
        public static final int drawableRes2131296581 = 2131296581;

        @DrawableRes
        public static final int drawableRes2131296582 = 2131296582;

        @DrawableRes
        public static final int drawableRes2131296583 = 2131296583;

        @DrawableRes
        public static final int drawableRes2131296584 = 2131296584;

        @DrawableRes
        public static final int drawableRes2131296585 = 2131296585;

        @DrawableRes
        public static final int drawableRes2131296586 = 2131296586;

        @DrawableRes
        public static final int drawableRes2131296587 = 2131296587;

        @DrawableRes
        public static final int drawableRes2131296588 = 2131296588;

        @DrawableRes
        public static final int drawableRes2131296589 = 2131296589;

        /**
         * A new constant can be added anywhere in this class. Its position affects neither its
         * value nor any other entry. Only its name must not clash with an existing one.
         */
        @DrawableRes
        public static final int drawableRes2131296590 = 2131296590;
    }
}
