package com.sankuai.wme.decoration;
import android.support.annotation.DimenRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds constants only and is final, so it cannot be subclassed. Callers reach the values
 * statically, as DecorationResources.DimenIds.dimenDp33, and never need an instance.
 */
public final class DecorationResources {

    public static final class DimenIds {
        /**
         * Field names follow the resource name by a fixed rule. A leading underscore becomes the
         * prefix "dimen", and "dp_" becomes "Dp". So dimen10_5dp reads R.dimen._10_5dp, and
         * dimenDp327 reads R.dimen.dp_327. Keep the rule when adding entries so the resource can
         * be found from the field name.
         */
        @DimenRes
        public static final int dimen10_5dp = R.dimen._10_5dp;
        /**
         * The "sp" here comes only from the resource name. Whether the resolved value follows the
         * user's font size setting depends on the unit declared in the resource file, not on this
         * constant.
         */
        @DimenRes
        public static final int dimen10sp = R.dimen._10sp;
        /**
         * Every field reads a generated R.dimen field. Removing or renaming the matching dimension
         * resource therefore breaks the build here, rather than failing at runtime.
         */
        @DimenRes
        public static final int dimenDp327 = R.dimen.dp_327;
        @DimenRes
        public static final int dimenDp328 = R.dimen.dp_328;
        @DimenRes
        public static final int dimenDp329 = R.dimen.dp_329;
        @DimenRes
        public static final int dimenDp33 = R.dimen.dp_33;
        @DimenRes
        public static final int dimenDp330 = R.dimen.dp_330;
        @DimenRes
        public static final int dimenDp331 = R.dimen.dp_331;
        @DimenRes
        public static final int dimenDp332 = R.dimen.dp_332;
        @DimenRes
        public static final int dimenDp333 = R.dimen.dp_333;
        @DimenRes
        public static final int dimenDp334 = R.dimen.dp_334;
        @DimenRes
        public static final int dimenDp335 = R.dimen.dp_335;
        @DimenRes
        public static final int dimenDp336 = R.dimen.dp_336;
        @DimenRes
        public static final int dimenDp337 = R.dimen.dp_337;
        @DimenRes
        public static final int dimenDp338 = R.dimen.dp_338;
        @DimenRes
        public static final int dimenDp339 = R.dimen.dp_339;
        @DimenRes
        public static final int dimenDp34 = R.dimen.dp_34;
        @DimenRes
        public static final int dimenDp340 = R.dimen.dp_340;
        @DimenRes
        public static final int dimenDp341 = R.dimen.dp_341;
        @DimenRes
        public static final int dimenDp342 = R.dimen.dp_342;
        @DimenRes
        public static final int dimenDp343 = R.dimen.dp_343;
        @DimenRes
        public static final int dimenDp344 = R.dimen.dp_344;
        @DimenRes
        public static final int dimenDp345 = R.dimen.dp_345;
        @DimenRes
        public static final int dimenDp346 = R.dimen.dp_346;
        @DimenRes
        public static final int dimenDp347 = R.dimen.dp_347;
        @DimenRes
        public static final int dimenDp348 = R.dimen.dp_348;
        @DimenRes
        public static final int dimenDp349 = R.dimen.dp_349;
        /**
         * The fields are not in numeric order, so their position carries no meaning and code
         * reaches them by name only. This run covers 302 to 325 and comes after the run ending at
         * 349. Numbers such as 301 and 326 have no field at all. A new entry can go anywhere, but
         * check that its name is not already declared, since a duplicate field fails to compile.
         */
        @DimenRes
        public static final int dimenDp302 = R.dimen.dp_302;
        @DimenRes
        public static final int dimenDp303 = R.dimen.dp_303;
        @DimenRes
        public static final int dimenDp304 = R.dimen.dp_304;
        @DimenRes
        public static final int dimenDp305 = R.dimen.dp_305;
        @DimenRes
        public static final int dimenDp306 = R.dimen.dp_306;
        @DimenRes
        public static final int dimenDp307 = R.dimen.dp_307;
        @DimenRes
        public static final int dimenDp308 = R.dimen.dp_308;
        @DimenRes
        public static final int dimenDp309 = R.dimen.dp_309;
        @DimenRes
        public static final int dimenDp31 = R.dimen.dp_31;
        @DimenRes
        public static final int dimenDp310 = R.dimen.dp_310;
        @DimenRes
        public static final int dimenDp311 = R.dimen.dp_311;
        @DimenRes
        public static final int dimenDp312 = R.dimen.dp_312;
        @DimenRes
        public static final int dimenDp313 = R.dimen.dp_313;
        @DimenRes
        public static final int dimenDp314 = R.dimen.dp_314;
        @DimenRes
        public static final int dimenDp315 = R.dimen.dp_315;
        @DimenRes
        public static final int dimenDp316 = R.dimen.dp_316;
        @DimenRes
        public static final int dimenDp317 = R.dimen.dp_317;
        @DimenRes
        public static final int dimenDp318 = R.dimen.dp_318;
        @DimenRes
        public static final int dimenDp319 = R.dimen.dp_319;
        @DimenRes
        public static final int dimenDp32 = R.dimen.dp_32;
        @DimenRes
        public static final int dimenDp320 = R.dimen.dp_320;
        @DimenRes
        public static final int dimenDp321 = R.dimen.dp_321;
        @DimenRes
        public static final int dimenDp322 = R.dimen.dp_322;
        @DimenRes
        public static final int dimenDp323 = R.dimen.dp_323;
        @DimenRes
        public static final int dimenDp324 = R.dimen.dp_324;
        @DimenRes
        public static final int dimenDp325 = R.dimen.dp_325;
        /**
         * The names that start with an underscore, like this one and dimen13_5dp, sit in the same
         * flat list as the dp_ entries. They resolve the same way, through Resources, with no
         * special handling.
         */
        @DimenRes
        public static final int dimen12dp = R.dimen._12dp;
        @DimenRes
        public static final int dimenDp373 = R.dimen.dp_373;
        @DimenRes
        public static final int dimenDp374 = R.dimen.dp_374;
        @DimenRes
        public static final int dimenDp375 = R.dimen.dp_375;
        @DimenRes
        public static final int dimenDp376 = R.dimen.dp_376;
        @DimenRes
        public static final int dimenDp377 = R.dimen.dp_377;
        @DimenRes
        public static final int dimenDp378 = R.dimen.dp_378;
        @DimenRes
        public static final int dimenDp379 = R.dimen.dp_379;
        @DimenRes
        public static final int dimenDp38 = R.dimen.dp_38;
        @DimenRes
        public static final int dimenDp380 = R.dimen.dp_380;
        @DimenRes
        public static final int dimenDp381 = R.dimen.dp_381;
        @DimenRes
        public static final int dimenDp382 = R.dimen.dp_382;
        @DimenRes
        public static final int dimenDp383 = R.dimen.dp_383;
        @DimenRes
        public static final int dimenDp384 = R.dimen.dp_384;
        @DimenRes
        public static final int dimenDp385 = R.dimen.dp_385;
        @DimenRes
        public static final int dimenDp386 = R.dimen.dp_386;
        @DimenRes
        public static final int dimenDp387 = R.dimen.dp_387;
        @DimenRes
        public static final int dimenDp388 = R.dimen.dp_388;
        @DimenRes
        public static final int dimenDp389 = R.dimen.dp_389;
        @DimenRes
        public static final int dimenDp39 = R.dimen.dp_39;
        @DimenRes
        public static final int dimenDp390 = R.dimen.dp_390;
        @DimenRes
        public static final int dimenDp391 = R.dimen.dp_391;
        @DimenRes
        public static final int dimenDp392 = R.dimen.dp_392;
        @DimenRes
        public static final int dimenDp393 = R.dimen.dp_393;
        @DimenRes
        public static final int dimenDp394 = R.dimen.dp_394;
        @DimenRes
        public static final int dimenDp395 = R.dimen.dp_395;
        @DimenRes
        public static final int dimenDp396 = R.dimen.dp_396;
        @DimenRes
        public static final int dimenDp35 = R.dimen.dp_35;
        @DimenRes
        public static final int dimenDp350 = R.dimen.dp_350;
        @DimenRes
        public static final int dimenDp351 = R.dimen.dp_351;
        @DimenRes
        public static final int dimenDp352 = R.dimen.dp_352;
        @DimenRes
        public static final int dimenDp353 = R.dimen.dp_353;
        @DimenRes
        public static final int dimenDp354 = R.dimen.dp_354;
        @DimenRes
        public static final int dimenDp355 = R.dimen.dp_355;
        @DimenRes
        public static final int dimenDp356 = R.dimen.dp_356;
        @DimenRes
        public static final int dimenDp357 = R.dimen.dp_357;
        @DimenRes
        public static final int dimenDp358 = R.dimen.dp_358;
        @DimenRes
        public static final int dimenDp359 = R.dimen.dp_359;
        @DimenRes
        public static final int dimenDp36 = R.dimen.dp_36;
        @DimenRes
        public static final int dimenDp360 = R.dimen.dp_360;
        @DimenRes
        public static final int dimenDp361 = R.dimen.dp_361;
        @DimenRes
        public static final int dimenDp362 = R.dimen.dp_362;
        @DimenRes
        public static final int dimenDp363 = R.dimen.dp_363;
        @DimenRes
        public static final int dimenDp364 = R.dimen.dp_364;
        @DimenRes
        public static final int dimenDp365 = R.dimen.dp_365;
        @DimenRes
        public static final int dimenDp366 = R.dimen.dp_366;
        @DimenRes
        public static final int dimenDp367 = R.dimen.dp_367;
        @DimenRes
        public static final int dimenDp368 = R.dimen.dp_368;
        @DimenRes
        public static final int dimenDp369 = R.dimen.dp_369;
        @DimenRes
        public static final int dimenDp37 = R.dimen.dp_37;
        @DimenRes
        public static final int dimenDp370 = R.dimen.dp_370;
        @DimenRes
        public static final int dimenDp371 = R.dimen.dp_371;
        @DimenRes
        public static final int dimenDp372 = R.dimen.dp_372;
        @DimenRes
        public static final int dimen12sp = R.dimen._12sp;
        @DimenRes
        public static final int dimenDp42 = R.dimen.dp_42;
        @DimenRes
        public static final int dimenDp420 = R.dimen.dp_420;
        @DimenRes
        public static final int dimenDp421 = R.dimen.dp_421;
        @DimenRes
        public static final int dimenDp422 = R.dimen.dp_422;
        @DimenRes
        public static final int dimenDp423 = R.dimen.dp_423;
        @DimenRes
        public static final int dimenDp424 = R.dimen.dp_424;
        @DimenRes
        public static final int dimenDp425 = R.dimen.dp_425;
        @DimenRes
        public static final int dimenDp426 = R.dimen.dp_426;
        @DimenRes
        public static final int dimenDp427 = R.dimen.dp_427;
        @DimenRes
        public static final int dimenDp428 = R.dimen.dp_428;
        @DimenRes
        public static final int dimenDp429 = R.dimen.dp_429;
        @DimenRes
        public static final int dimenDp43 = R.dimen.dp_43;
        @DimenRes
        public static final int dimenDp430 = R.dimen.dp_430;
        @DimenRes
        public static final int dimenDp431 = R.dimen.dp_431;
        @DimenRes
        public static final int dimenDp432 = R.dimen.dp_432;
        @DimenRes
        public static final int dimenDp433 = R.dimen.dp_433;
        @DimenRes
        public static final int dimenDp434 = R.dimen.dp_434;
        @DimenRes
        public static final int dimenDp435 = R.dimen.dp_435;
        @DimenRes
        public static final int dimenDp436 = R.dimen.dp_436;
        @DimenRes
        public static final int dimenDp437 = R.dimen.dp_437;
        @DimenRes
        public static final int dimenDp438 = R.dimen.dp_438;
        @DimenRes
        public static final int dimenDp439 = R.dimen.dp_439;
        @DimenRes
        public static final int dimenDp44 = R.dimen.dp_44;
        @DimenRes
        public static final int dimenDp440 = R.dimen.dp_440;
        @DimenRes
        public static final int dimenDp441 = R.dimen.dp_441;
        @DimenRes
        public static final int dimenDp442 = R.dimen.dp_442;
        @DimenRes
        public static final int dimenDp397 = R.dimen.dp_397;
        @DimenRes
        public static final int dimenDp398 = R.dimen.dp_398;
        @DimenRes
        public static final int dimenDp399 = R.dimen.dp_399;
        /**
         * The digits in a name are only part of the identifier. dimenDp4, dimenDp40 and dimenDp400
         * are three separate resources. The size each one yields comes from the resource files,
         * which may supply different values for different screen configurations, and nothing in
         * this class fixes it.
         */
        @DimenRes
        public static final int dimenDp4 = R.dimen.dp_4;
        @DimenRes
        public static final int dimenDp40 = R.dimen.dp_40;
        @DimenRes
        public static final int dimenDp400 = R.dimen.dp_400;
        @DimenRes
        public static final int dimenDp401 = R.dimen.dp_401;
        @DimenRes
        public static final int dimenDp402 = R.dimen.dp_402;
        @DimenRes
        public static final int dimenDp403 = R.dimen.dp_403;
        @DimenRes
        public static final int dimenDp404 = R.dimen.dp_404;
        @DimenRes
        public static final int dimenDp405 = R.dimen.dp_405;
        @DimenRes
        public static final int dimenDp406 = R.dimen.dp_406;
        @DimenRes
        public static final int dimenDp407 = R.dimen.dp_407;
        @DimenRes
        public static final int dimenDp408 = R.dimen.dp_408;
        @DimenRes
        public static final int dimenDp409 = R.dimen.dp_409;
        @DimenRes
        public static final int dimenDp41 = R.dimen.dp_41;
        @DimenRes
        public static final int dimenDp410 = R.dimen.dp_410;
        @DimenRes
        public static final int dimenDp411 = R.dimen.dp_411;
        @DimenRes
        public static final int dimenDp412 = R.dimen.dp_412;
        @DimenRes
        public static final int dimenDp413 = R.dimen.dp_413;
        @DimenRes
        public static final int dimenDp414 = R.dimen.dp_414;
        @DimenRes
        public static final int dimenDp415 = R.dimen.dp_415;
        @DimenRes
        public static final int dimenDp416 = R.dimen.dp_416;
        @DimenRes
        public static final int dimenDp417 = R.dimen.dp_417;
        @DimenRes
        public static final int dimenDp418 = R.dimen.dp_418;
        @DimenRes
        public static final int dimenDp419 = R.dimen.dp_419;
        @DimenRes
        public static final int dimen13_5dp = R.dimen._13_5dp;
        @DimenRes
        public static final int dimenDp467 = R.dimen.dp_467;
        @DimenRes
        public static final int dimenDp468 = R.dimen.dp_468;
        @DimenRes
        public static final int dimenDp469 = R.dimen.dp_469;
        @DimenRes
        public static final int dimenDp47 = R.dimen.dp_47;
        @DimenRes
        public static final int dimenDp470 = R.dimen.dp_470;
        @DimenRes
        public static final int dimenDp471 = R.dimen.dp_471;
        @DimenRes
        public static final int dimenDp472 = R.dimen.dp_472;
        @DimenRes
        public static final int dimenDp473 = R.dimen.dp_473;
        @DimenRes
        public static final int dimenDp474 = R.dimen.dp_474;
        @DimenRes
        public static final int dimenDp475 = R.dimen.dp_475;
        @DimenRes
        public static final int dimenDp476 = R.dimen.dp_476;
        @DimenRes
        public static final int dimenDp477 = R.dimen.dp_477;
        @DimenRes
        public static final int dimenDp478 = R.dimen.dp_478;
        @DimenRes
        public static final int dimenDp479 = R.dimen.dp_479;
        @DimenRes
        public static final int dimenDp48 = R.dimen.dp_48;
        @DimenRes
        public static final int dimenDp480 = R.dimen.dp_480;
        @DimenRes
        public static final int dimenDp481 = R.dimen.dp_481;
        @DimenRes
        public static final int dimenDp482 = R.dimen.dp_482;
        @DimenRes
        public static final int dimenDp483 = R.dimen.dp_483;
        @DimenRes
        public static final int dimenDp484 = R.dimen.dp_484;
        /**
         * This is the last constant in the list. Past this point the list has no fallback for a
         * missing name: code that needs another dimension must add its own field or read R.dimen
         * directly.
         */
        @DimenRes
        public static final int dimenDp485 = R.dimen.dp_485;
    }

}
