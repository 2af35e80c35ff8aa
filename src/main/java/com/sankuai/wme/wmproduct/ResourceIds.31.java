package com.sankuai.wme.wmproduct;
import android.support.annotation.DimenRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds resource id constants; the nested Dimen class lists dimension resource ids.
 */
public final class ResourceIds {

  /**
   *
   * this is a object just for getting dimen ids.
   *
   */
  public static final class Dimen {

    @DimenRes
    public static final int size10Dp = R.dimen._10dp;
    /**
     * Field names mirror the resource names. The resource name's leading underscore becomes the
     * prefix "size", since a Java identifier cannot start with a digit. The name is only a label:
     * the value comes from the dimension resource alone.
     */
    @DimenRes
    public static final int size10Sp = R.dimen._10sp;
    @DimenRes
    public static final int sizeDp393 = R.dimen.dp_393;
    @DimenRes
    public static final int sizeDp394 = R.dimen.dp_394;
    @DimenRes
    public static final int sizeDp395 = R.dimen.dp_395;
    @DimenRes
    public static final int sizeDp396 = R.dimen.dp_396;
    /**
     * From here the entries follow the string order of the resource names, not numeric order. So
     * sizeDp35 is followed by sizeDp350 through sizeDp359, and only then by sizeDp36. Do not take
     * a field's position as a guide to its size.
     */
    @DimenRes
    public static final int sizeDp35 = R.dimen.dp_35;
    @DimenRes
    public static final int sizeDp350 = R.dimen.dp_350;
    @DimenRes
    public static final int sizeDp351 = R.dimen.dp_351;
    @DimenRes
    public static final int sizeDp352 = R.dimen.dp_352;
    @DimenRes
    public static final int sizeDp353 = R.dimen.dp_353;
    @DimenRes
    public static final int sizeDp354 = R.dimen.dp_354;
    @DimenRes
    public static final int sizeDp355 = R.dimen.dp_355;
    @DimenRes
    public static final int sizeDp356 = R.dimen.dp_356;
    @DimenRes
    public static final int sizeDp357 = R.dimen.dp_357;
    @DimenRes
    public static final int sizeDp358 = R.dimen.dp_358;
    @DimenRes
    public static final int sizeDp359 = R.dimen.dp_359;
    @DimenRes
    public static final int sizeDp36 = R.dimen.dp_36;
    @DimenRes
    public static final int sizeDp360 = R.dimen.dp_360;
    @DimenRes
    public static final int sizeDp361 = R.dimen.dp_361;
    @DimenRes
    public static final int sizeDp362 = R.dimen.dp_362;
    @DimenRes
    public static final int sizeDp363 = R.dimen.dp_363;
    @DimenRes
    public static final int sizeDp364 = R.dimen.dp_364;
    @DimenRes
    public static final int sizeDp365 = R.dimen.dp_365;
    @DimenRes
    public static final int sizeDp366 = R.dimen.dp_366;
    @DimenRes
    public static final int sizeDp367 = R.dimen.dp_367;
    @DimenRes
    public static final int sizeDp368 = R.dimen.dp_368;
    @DimenRes
    public static final int sizeDp369 = R.dimen.dp_369;
    @DimenRes
    public static final int sizeDp37 = R.dimen.dp_37;
    @DimenRes
    public static final int sizeDp370 = R.dimen.dp_370;
    @DimenRes
    public static final int sizeDp371 = R.dimen.dp_371;
    @DimenRes
    public static final int sizeDp372 = R.dimen.dp_372;

    /**
     * The blocks are not sorted against each other. For example, sizeDp397 to sizeDp399 come after
     * sizeDp442, and sizeDp4 to sizeDp419 after that. Search the whole class before adding a
     * constant. A repeated field name fails to compile, but a second field for the same resource
     * compiles without notice.
     */
    @DimenRes
    public static final int size12Sp = R.dimen._12sp;
    @DimenRes
    public static final int sizeDp42 = R.dimen.dp_42;
    @DimenRes
    public static final int sizeDp420 = R.dimen.dp_420;
    @DimenRes
    public static final int sizeDp421 = R.dimen.dp_421;
    @DimenRes
    public static final int sizeDp422 = R.dimen.dp_422;
    @DimenRes
    public static final int sizeDp423 = R.dimen.dp_423;
    @DimenRes
    public static final int sizeDp424 = R.dimen.dp_424;
    @DimenRes
    public static final int sizeDp425 = R.dimen.dp_425;
    @DimenRes
    public static final int sizeDp426 = R.dimen.dp_426;
    @DimenRes
    public static final int sizeDp427 = R.dimen.dp_427;
    @DimenRes
    public static final int sizeDp428 = R.dimen.dp_428;
    @DimenRes
    public static final int sizeDp429 = R.dimen.dp_429;
    @DimenRes
    public static final int sizeDp43 = R.dimen.dp_43;
    @DimenRes
    public static final int sizeDp430 = R.dimen.dp_430;
    @DimenRes
    public static final int sizeDp431 = R.dimen.dp_431;
    @DimenRes
    public static final int sizeDp432 = R.dimen.dp_432;
    @DimenRes
    public static final int sizeDp433 = R.dimen.dp_433;
    @DimenRes
    public static final int sizeDp434 = R.dimen.dp_434;
    @DimenRes
    public static final int sizeDp435 = R.dimen.dp_435;
    @DimenRes
    public static final int sizeDp436 = R.dimen.dp_436;
    @DimenRes
    public static final int sizeDp437 = R.dimen.dp_437;
    @DimenRes
    public static final int sizeDp438 = R.dimen.dp_438;
    @DimenRes
    public static final int sizeDp439 = R.dimen.dp_439;
    @DimenRes
    public static final int sizeDp44 = R.dimen.dp_44;
    @DimenRes
    public static final int sizeDp440 = R.dimen.dp_440;
    @DimenRes
    public static final int sizeDp441 = R.dimen.dp_441;
    @DimenRes
    public static final int sizeDp442 = R.dimen.dp_442;

    /**
     * This short block fills the gap between sizeDp396 and the sizeDp4 block below. It adds no new
     * pattern.
     */
    @DimenRes
    public static final int sizeDp397 = R.dimen.dp_397;
    @DimenRes
    public static final int sizeDp398 = R.dimen.dp_398;
    @DimenRes
    public static final int sizeDp399 = R.dimen.dp_399;

    /**
     * Each field reads R.dimen directly. Renaming or deleting a dimension resource therefore
     * breaks compilation here until the matching field is changed or removed.
     */
    @DimenRes
    public static final int sizeDp4 = R.dimen.dp_4;
    @DimenRes
    public static final int sizeDp40 = R.dimen.dp_40;
    @DimenRes
    public static final int sizeDp400 = R.dimen.dp_400;
    @DimenRes
    public static final int sizeDp401 = R.dimen.dp_401;
    @DimenRes
    public static final int sizeDp402 = R.dimen.dp_402;
    @DimenRes
    public static final int sizeDp403 = R.dimen.dp_403;
    @DimenRes
    public static final int sizeDp404 = R.dimen.dp_404;
    @DimenRes
    public static final int sizeDp405 = R.dimen.dp_405;
    @DimenRes
    public static final int sizeDp406 = R.dimen.dp_406;
    @DimenRes
    public static final int sizeDp407 = R.dimen.dp_407;
    @DimenRes
    public static final int sizeDp408 = R.dimen.dp_408;
    @DimenRes
    public static final int sizeDp409 = R.dimen.dp_409;
    @DimenRes
    public static final int sizeDp41 = R.dimen.dp_41;
    @DimenRes
    public static final int sizeDp410 = R.dimen.dp_410;
    @DimenRes
    public static final int sizeDp411 = R.dimen.dp_411;
    @DimenRes
    public static final int sizeDp412 = R.dimen.dp_412;
    @DimenRes
    public static final int sizeDp413 = R.dimen.dp_413;
    @DimenRes
    public static final int sizeDp414 = R.dimen.dp_414;
    @DimenRes
    public static final int sizeDp415 = R.dimen.dp_415;
    @DimenRes
    public static final int sizeDp416 = R.dimen.dp_416;
    @DimenRes
    public static final int sizeDp417 = R.dimen.dp_417;
    @DimenRes
    public static final int sizeDp418 = R.dimen.dp_418;
    @DimenRes
    public static final int sizeDp419 = R.dimen.dp_419;

    /**
     * size13_5Dp keeps the inner underscore of the resource name _13_5dp exactly as it stands, so
     * the field can be matched to the resource by name.
     */
    @DimenRes
    public static final int size13_5Dp = R.dimen._13_5dp;
    @DimenRes
    public static final int sizeDp467 = R.dimen.dp_467;
    @DimenRes
    public static final int sizeDp468 = R.dimen.dp_468;
    @DimenRes
    public static final int sizeDp469 = R.dimen.dp_469;
    @DimenRes
    public static final int sizeDp47 = R.dimen.dp_47;
    @DimenRes
    public static final int sizeDp470 = R.dimen.dp_470;
    @DimenRes
    public static final int sizeDp471 = R.dimen.dp_471;
    @DimenRes
    public static final int sizeDp472 = R.dimen.dp_472;
    @DimenRes
    public static final int sizeDp473 = R.dimen.dp_473;
    @DimenRes
    public static final int sizeDp474 = R.dimen.dp_474;
    @DimenRes
    public static final int sizeDp475 = R.dimen.dp_475;
    @DimenRes
    public static final int sizeDp476 = R.dimen.dp_476;
    @DimenRes
    public static final int sizeDp477 = R.dimen.dp_477;
    @DimenRes
    public static final int sizeDp478 = R.dimen.dp_478;
    @DimenRes
    public static final int sizeDp479 = R.dimen.dp_479;
    @DimenRes
    public static final int sizeDp48 = R.dimen.dp_48;
    @DimenRes
    public static final int sizeDp480 = R.dimen.dp_480;
    @DimenRes
    public static final int sizeDp481 = R.dimen.dp_481;
    @DimenRes
    public static final int sizeDp482 = R.dimen.dp_482;
    @DimenRes
    public static final int sizeDp483 = R.dimen.dp_483;
    @DimenRes
    public static final int sizeDp484 = R.dimen.dp_484;
    @DimenRes
    public static final int sizeDp485 = R.dimen.dp_485;
    @DimenRes
    public static final int sizeDp486 = R.dimen.dp_486;
    @DimenRes
    public static final int sizeDp487 = R.dimen.dp_487;
    @DimenRes
    public static final int sizeDp488 = R.dimen.dp_488;
    @DimenRes
    public static final int sizeDp489 = R.dimen.dp_489;
    @DimenRes
    public static final int sizeDp49 = R.dimen.dp_49;

    /**
     * The sizeDp443 to sizeDp466 run follows the sizeDp467 block in the file. Its entries keep
     * string order inside the block, with sizeDp45 and sizeDp46 placed among the four-hundreds.
     */
    @DimenRes
    public static final int sizeDp443 = R.dimen.dp_443;
    @DimenRes
    public static final int sizeDp444 = R.dimen.dp_444;
    @DimenRes
    public static final int sizeDp445 = R.dimen.dp_445;
    @DimenRes
    public static final int sizeDp446 = R.dimen.dp_446;
    @DimenRes
    public static final int sizeDp447 = R.dimen.dp_447;
    @DimenRes
    public static final int sizeDp448 = R.dimen.dp_448;
    @DimenRes
    public static final int sizeDp449 = R.dimen.dp_449;
    @DimenRes
    public static final int sizeDp45 = R.dimen.dp_45;
    @DimenRes
    public static final int sizeDp450 = R.dimen.dp_450;
    @DimenRes
    public static final int sizeDp451 = R.dimen.dp_451;
    @DimenRes
    public static final int sizeDp452 = R.dimen.dp_452;
    @DimenRes
    public static final int sizeDp453 = R.dimen.dp_453;
    @DimenRes
    public static final int sizeDp454 = R.dimen.dp_454;
    @DimenRes
    public static final int sizeDp455 = R.dimen.dp_455;
    @DimenRes
    public static final int sizeDp456 = R.dimen.dp_456;
    @DimenRes
    public static final int sizeDp457 = R.dimen.dp_457;
    @DimenRes
    public static final int sizeDp458 = R.dimen.dp_458;
    @DimenRes
    public static final int sizeDp459 = R.dimen.dp_459;
    @DimenRes
    public static final int sizeDp46 = R.dimen.dp_46;
    @DimenRes
    public static final int sizeDp460 = R.dimen.dp_460;
    @DimenRes
    public static final int sizeDp461 = R.dimen.dp_461;
    @DimenRes
    public static final int sizeDp462 = R.dimen.dp_462;
    @DimenRes
    public static final int sizeDp463 = R.dimen.dp_463;
    @DimenRes
    public static final int sizeDp464 = R.dimen.dp_464;
    @DimenRes
    public static final int sizeDp465 = R.dimen.dp_465;
    @DimenRes
    public static final int sizeDp466 = R.dimen.dp_466;

    /**
     * In string order, sizeDp7 sits between sizeDp69 and sizeDp70, and sizeDp8 between sizeDp79
     * and sizeDp80. Single-digit names fall into the middle of the two-digit run.
     */
    @DimenRes
    public static final int size13Dp = R.dimen._13dp;
    @DimenRes
    public static final int sizeDp63 = R.dimen.dp_63;
    @DimenRes
    public static final int sizeDp64 = R.dimen.dp_64;
    @DimenRes
    public static final int sizeDp65 = R.dimen.dp_65;
    @DimenRes
    public static final int sizeDp66 = R.dimen.dp_66;
    @DimenRes
    public static final int sizeDp67 = R.dimen.dp_67;
    @DimenRes
    public static final int sizeDp68 = R.dimen.dp_68;
    @DimenRes
    public static final int sizeDp69 = R.dimen.dp_69;
    @DimenRes
    public static final int sizeDp7 = R.dimen.dp_7;
    @DimenRes
    public static final int sizeDp70 = R.dimen.dp_70;
    @DimenRes
    public static final int sizeDp71 = R.dimen.dp_71;
    @DimenRes
    public static final int sizeDp72 = R.dimen.dp_72;
    @DimenRes
    public static final int sizeDp73 = R.dimen.dp_73;
    @DimenRes
    public static final int sizeDp74 = R.dimen.dp_74;
    @DimenRes
    public static final int sizeDp75 = R.dimen.dp_75;
    @DimenRes
    public static final int sizeDp76 = R.dimen.dp_76;
    @DimenRes
    public static final int sizeDp77 = R.dimen.dp_77;
    @DimenRes
    public static final int sizeDp78 = R.dimen.dp_78;
    @DimenRes
    public static final int sizeDp79 = R.dimen.dp_79;
    @DimenRes
    public static final int sizeDp8 = R.dimen.dp_8;
    @DimenRes
    public static final int sizeDp80 = R.dimen.dp_80;
    @DimenRes
    public static final int sizeDp81 = R.dimen.dp_81;
    @DimenRes
    public static final int sizeDp82 = R.dimen.dp_82;
    @DimenRes
    public static final int sizeDp83 = R.dimen.dp_83;
    @DimenRes
    public static final int sizeDp84 = R.dimen.dp_84;
    @DimenRes
    public static final int sizeDp85 = R.dimen.dp_85;
    @DimenRes
    public static final int sizeDp86 = R.dimen.dp_86;

    /**
     * Here sizeDp5 and sizeDp50 appear after sizeDp499, and sizeDp500 before sizeDp51, for the
     * same string-order reason.
     */
    @DimenRes
    public static final int sizeDp490 = R.dimen.dp_490;
    @DimenRes
    public static final int sizeDp491 = R.dimen.dp_491;
    @DimenRes
    public static final int sizeDp492 = R.dimen.dp_492;
    @DimenRes
    public static final int sizeDp493 = R.dimen.dp_493;
    @DimenRes
    public static final int sizeDp494 = R.dimen.dp_494;
    @DimenRes
    public static final int sizeDp495 = R.dimen.dp_495;
    @DimenRes
    public static final int sizeDp496 = R.dimen.dp_496;
    @DimenRes
    public static final int sizeDp497 = R.dimen.dp_497;
    @DimenRes
    public static final int sizeDp498 = R.dimen.dp_498;
    @DimenRes
    public static final int sizeDp499 = R.dimen.dp_499;
    @DimenRes
    public static final int sizeDp5 = R.dimen.dp_5;
    @DimenRes
    public static final int sizeDp50 = R.dimen.dp_50;
    @DimenRes
    public static final int sizeDp500 = R.dimen.dp_500;
    @DimenRes
    public static final int sizeDp51 = R.dimen.dp_51;
    @DimenRes
    public static final int sizeDp52 = R.dimen.dp_52;
    @DimenRes
    public static final int sizeDp53 = R.dimen.dp_53;
    @DimenRes
    public static final int sizeDp54 = R.dimen.dp_54;
    @DimenRes
    public static final int sizeDp55 = R.dimen.dp_55;

  }

}
