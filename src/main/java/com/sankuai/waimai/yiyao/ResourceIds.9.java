package com.sankuai.waimai.yiyao;
import android.support.annotation.StringRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 资源id
 */
public final class ResourceIds {

    /**---------------------------------------------------------------------------------
     *                                string资源id辅助类
     **/
    public static final class StringIds {

        @StringRes
        public static final int bancaBaseCommonProviderPathsXml = R.xml.banma_base_common_provider_paths;

        /**
         * Like the entry above, this comes from R.xml at build time. Renaming or deleting the
         * strings_la xml resource therefore stops this file from compiling, rather than failing
         * later at lookup.
         */
        @StringRes
        public static final int stringsLa = R.xml.strings_la;

        /**
         * From here on every id is a plain int literal, and each name repeats its literal:
         * stringId2132084301 holds 2132084301. Keep name and value equal when editing, because
         * callers choose an entry by name and a mismatched pair hands them an id other than the
         * one the name shows. Nothing links these literals to the R class. If the resource build
         * assigns different ids, these values stay as written, and a lookup either reaches another
         * resource or throws Resources.NotFoundException. These are compile-time constants, so
         * javac copies each value into every class that reads it. A changed number takes effect in
         * a caller only once that caller is recompiled. The same property lets them serve as
         * switch case labels. This first run is 26 consecutive values, 2132084301 through
         * 2132084326. Values 2132084327 through 2132084347 do not appear anywhere in this class.
         */
        @StringRes
        public static final int stringId2132084301 = 2132084301;

        @StringRes
        public static final int stringId2132084302 = 2132084302;

        @StringRes
        public static final int stringId2132084303 = 2132084303;

        @StringRes
        public static final int stringId2132084304 = 2132084304;

        @StringRes
        public static final int stringId2132084305 = 2132084305;

        @StringRes
        public static final int stringId2132084306 = 2132084306;

        @StringRes
        public static final int stringId2132084307 = 2132084307;

        @StringRes
        public static final int stringId2132084308 = 2132084308;

        @StringRes
        public static final int stringId2132084309 = 2132084309;

        @StringRes
        public static final int stringId2132084310 = 2132084310;

        @StringRes
        public static final int stringId2132084311 = 2132084311;

        @StringRes
        public static final int stringId2132084312 = 2132084312;

        @StringRes
        public static final int stringId2132084313 = 2132084313;

        @StringRes
        public static final int stringId2132084314 = 2132084314;

        @StringRes
        public static final int stringId2132084315 = 2132084315;

        @StringRes
        public static final int stringId2132084316 = 2132084316;

        @StringRes
        public static final int stringId2132084317 = 2132084317;

        @StringRes
        public static final int stringId2132084318 = 2132084318;

        @StringRes
        public static final int stringId2132084319 = 2132084319;

        @StringRes
        public static final int stringId2132084320 = 2132084320;

        @StringRes
        public static final int stringId2132084321 = 2132084321;

        @StringRes
        public static final int stringId2132084322 = 2132084322;

        @StringRes
        public static final int stringId2132084323 = 2132084323;

        @StringRes
        public static final int stringId2132084324 = 2132084324;

        @StringRes
        public static final int stringId2132084325 = 2132084325;

        @StringRes
        public static final int stringId2132084326 = 2132084326;

        /**
         * 2132082720 starts a second, lower series interleaved with the higher one. 2132082720
         * through 2132082727 appear one at a time, each followed by a run of the higher series.
         * Declaration order is therefore not numeric order, and the field after a given one does
         * not hold its value plus one.
         */
        @StringRes
        public static final int stringId2132082720 = 2132082720;

        /**
         * Run of 57 consecutive values, 2132084348 through 2132084404 (2132084404 − 2132084348 + 1
         * = 57). It resumes the higher series after the values that follow 2132084326 are skipped.
         */
        @StringRes
        public static final int stringId2132084348 = 2132084348;

        @StringRes
        public static final int stringId2132084349 = 2132084349;

        @StringRes
        public static final int stringId2132084350 = 2132084350;

        @StringRes
        public static final int stringId2132084351 = 2132084351;

        @StringRes
        public static final int stringId2132084352 = 2132084352;

        @StringRes
        public static final int stringId2132084353 = 2132084353;

        @StringRes
        public static final int stringId2132084354 = 2132084354;

        @StringRes
        public static final int stringId2132084355 = 2132084355;

        @StringRes
        public static final int stringId2132084356 = 2132084356;

        @StringRes
        public static final int stringId2132084357 = 2132084357;

        @StringRes
        public static final int stringId2132084358 = 2132084358;

        @StringRes
        public static final int stringId2132084359 = 2132084359;

        @StringRes
        public static final int stringId2132084360 = 2132084360;

        @StringRes
        public static final int stringId2132084361 = 2132084361;

        @StringRes
        public static final int stringId2132084362 = 2132084362;

        @StringRes
        public static final int stringId2132084363 = 2132084363;

        @StringRes
        public static final int stringId2132084364 = 2132084364;

        @StringRes
        public static final int stringId2132084365 = 2132084365;

        @StringRes
        public static final int stringId2132084366 = 2132084366;

        @StringRes
        public static final int stringId2132084367 = 2132084367;

        @StringRes
        public static final int stringId2132084368 = 2132084368;

        @StringRes
        public static final int stringId2132084369 = 2132084369;

        @StringRes
        public static final int stringId2132084370 = 2132084370;

        @StringRes
        public static final int stringId2132084371 = 2132084371;

        @StringRes
        public static final int stringId2132084372 = 2132084372;

        @StringRes
        public static final int stringId2132084373 = 2132084373;

        @StringRes
        public static final int stringId2132084374 = 2132084374;

        @StringRes
        public static final int stringId2132084375 = 2132084375;

        @StringRes
        public static final int stringId2132084376 = 2132084376;

        @StringRes
        public static final int stringId2132084377 = 2132084377;

        @StringRes
        public static final int stringId2132084378 = 2132084378;

        @StringRes
        public static final int stringId2132084379 = 2132084379;

        @StringRes
        public static final int stringId2132084380 = 2132084380;

        @StringRes
        public static final int stringId2132084381 = 2132084381;

        @StringRes
        public static final int stringId2132084382 = 2132084382;

        @StringRes
        public static final int stringId2132084383 = 2132084383;

        @StringRes
        public static final int stringId2132084384 = 2132084384;

        @StringRes
        public static final int stringId2132084385 = 2132084385;

        @StringRes
        public static final int stringId2132084386 = 2132084386;

        @StringRes
        public static final int stringId2132084387 = 2132084387;

        @StringRes
        public static final int stringId2132084388 = 2132084388;

        @StringRes
        public static final int stringId2132084389 = 2132084389;

        @StringRes
        public static final int stringId2132084390 = 2132084390;

        @StringRes
        public static final int stringId2132084391 = 2132084391;

        @StringRes
        public static final int stringId2132084392 = 2132084392;

        @StringRes
        public static final int stringId2132084393 = 2132084393;

        @StringRes
        public static final int stringId2132084394 = 2132084394;

        @StringRes
        public static final int stringId2132084395 = 2132084395;

        @StringRes
        public static final int stringId2132084396 = 2132084396;

        @StringRes
        public static final int stringId2132084397 = 2132084397;

        @StringRes
        public static final int stringId2132084398 = 2132084398;

        @StringRes
        public static final int stringId2132084399 = 2132084399;

        @StringRes
        public static final int stringId2132084400 = 2132084400;

        @StringRes
        public static final int stringId2132084401 = 2132084401;

        @StringRes
        public static final int stringId2132084402 = 2132084402;

        @StringRes
        public static final int stringId2132084403 = 2132084403;

        @StringRes
        public static final int stringId2132084404 = 2132084404;

        /**
         * 2132082721 is the second id of the lower series. It is followed by 52 values, 2132084405
         * through 2132084456. From here on, each lower id is followed by exactly 52 higher ones,
         * up to 2132082727.
         */
        @StringRes
        public static final int stringId2132082721 = 2132082721;

        @StringRes
        public static final int stringId2132084405 = 2132084405;

        @StringRes
        public static final int stringId2132084406 = 2132084406;

        @StringRes
        public static final int stringId2132084407 = 2132084407;

        @StringRes
        public static final int stringId2132084408 = 2132084408;

        @StringRes
        public static final int stringId2132084409 = 2132084409;

        @StringRes
        public static final int stringId2132084410 = 2132084410;

        @StringRes
        public static final int stringId2132084411 = 2132084411;

        @StringRes
        public static final int stringId2132084412 = 2132084412;

        @StringRes
        public static final int stringId2132084413 = 2132084413;

        @StringRes
        public static final int stringId2132084414 = 2132084414;

        @StringRes
        public static final int stringId2132084415 = 2132084415;

        @StringRes
        public static final int stringId2132084416 = 2132084416;

        @StringRes
        public static final int stringId2132084417 = 2132084417;

        @StringRes
        public static final int stringId2132084418 = 2132084418;

        @StringRes
        public static final int stringId2132084419 = 2132084419;

        @StringRes
        public static final int stringId2132084420 = 2132084420;

        @StringRes
        public static final int stringId2132084421 = 2132084421;

        @StringRes
        public static final int stringId2132084422 = 2132084422;

        @StringRes
        public static final int stringId2132084423 = 2132084423;

        @StringRes
        public static final int stringId2132084424 = 2132084424;

        @StringRes
        public static final int stringId2132084425 = 2132084425;

        @StringRes
        public static final int stringId2132084426 = 2132084426;

        @StringRes
        public static final int stringId2132084427 = 2132084427;

        @StringRes
        public static final int stringId2132084428 = 2132084428;

        @StringRes
        public static final int stringId2132084429 = 2132084429;

        @StringRes
        public static final int stringId2132084430 = 2132084430;

        @StringRes
        public static final int stringId2132084431 = 2132084431;

        @StringRes
        public static final int stringId2132084432 = 2132084432;

        @StringRes
        public static final int stringId2132084433 = 2132084433;

        @StringRes
        public static final int stringId2132084434 = 2132084434;

        @StringRes
        public static final int stringId2132084435 = 2132084435;

        @StringRes
        public static final int stringId2132084436 = 2132084436;

        @StringRes
        public static final int stringId2132084437 = 2132084437;

        @StringRes
        public static final int stringId2132084438 = 2132084438;

        @StringRes
        public static final int stringId2132084439 = 2132084439;

        @StringRes
        public static final int stringId2132084440 = 2132084440;

        @StringRes
        public static final int stringId2132084441 = 2132084441;

        @StringRes
        public static final int stringId2132084442 = 2132084442;

        @StringRes
        public static final int stringId2132084443 = 2132084443;

        @StringRes
        public static final int stringId2132084444 = 2132084444;

        @StringRes
        public static final int stringId2132084445 = 2132084445;

        @StringRes
        public static final int stringId2132084446 = 2132084446;

        @StringRes
        public static final int stringId2132084447 = 2132084447;

        @StringRes
        public static final int stringId2132084448 = 2132084448;

        @StringRes
        public static final int stringId2132084449 = 2132084449;

        @StringRes
        public static final int stringId2132084450 = 2132084450;

        @StringRes
        public static final int stringId2132084451 = 2132084451;

        @StringRes
        public static final int stringId2132084452 = 2132084452;

        @StringRes
        public static final int stringId2132084453 = 2132084453;

        @StringRes
        public static final int stringId2132084454 = 2132084454;

        @StringRes
        public static final int stringId2132084455 = 2132084455;

        @StringRes
        public static final int stringId2132084456 = 2132084456;

        /**
         * 2132082722, followed by 2132084457 through 2132084508, which gives 2132084508 −
         * 2132084457 + 1 = 52 entries.
         */
        @StringRes
        public static final int stringId2132082722 = 2132082722;

        @StringRes
        public static final int stringId2132084457 = 2132084457;

        @StringRes
        public static final int stringId2132084458 = 2132084458;

        @StringRes
        public static final int stringId2132084459 = 2132084459;

        @StringRes
        public static final int stringId2132084460 = 2132084460;

        @StringRes
        public static final int stringId2132084461 = 2132084461;

        @StringRes
        public static final int stringId2132084462 = 2132084462;

        @StringRes
        public static final int stringId2132084463 = 2132084463;

        @StringRes
        public static final int stringId2132084464 = 2132084464;

        @StringRes
        public static final int stringId2132084465 = 2132084465;

        @StringRes
        public static final int stringId2132084466 = 2132084466;

        @StringRes
        public static final int stringId2132084467 = 2132084467;

        @StringRes
        public static final int stringId2132084468 = 2132084468;

        @StringRes
        public static final int stringId2132084469 = 2132084469;

        @StringRes
        public static final int stringId2132084470 = 2132084470;

        @StringRes
        public static final int stringId2132084471 = 2132084471;

        @StringRes
        public static final int stringId2132084472 = 2132084472;

        @StringRes
        public static final int stringId2132084473 = 2132084473;

        @StringRes
        public static final int stringId2132084474 = 2132084474;

        @StringRes
        public static final int stringId2132084475 = 2132084475;

        @StringRes
        public static final int stringId2132084476 = 2132084476;

        @StringRes
        public static final int stringId2132084477 = 2132084477;

        @StringRes
        public static final int stringId2132084478 = 2132084478;

        @StringRes
        public static final int stringId2132084479 = 2132084479;

        @StringRes
        public static final int stringId2132084480 = 2132084480;

        @StringRes
        public static final int stringId2132084481 = 2132084481;

        @StringRes
        public static final int stringId2132084482 = 2132084482;

        @StringRes
        public static final int stringId2132084483 = 2132084483;

        @StringRes
        public static final int stringId2132084484 = 2132084484;

        @StringRes
        public static final int stringId2132084485 = 2132084485;

        @StringRes
        public static final int stringId2132084486 = 2132084486;

        @StringRes
        public static final int stringId2132084487 = 2132084487;

        @StringRes
        public static final int stringId2132084488 = 2132084488;

        @StringRes
        public static final int stringId2132084489 = 2132084489;

        @StringRes
        public static final int stringId2132084490 = 2132084490;

        @StringRes
        public static final int stringId2132084491 = 2132084491;

        @StringRes
        public static final int stringId2132084492 = 2132084492;

        @StringRes
        public static final int stringId2132084493 = 2132084493;

        @StringRes
        public static final int stringId2132084494 = 2132084494;

        @StringRes
        public static final int stringId2132084495 = 2132084495;

        @StringRes
        public static final int stringId2132084496 = 2132084496;

        @StringRes
        public static final int stringId2132084497 = 2132084497;

        @StringRes
        public static final int stringId2132084498 = 2132084498;

        @StringRes
        public static final int stringId2132084499 = 2132084499;

        @StringRes
        public static final int stringId2132084500 = 2132084500;

        @StringRes
        public static final int stringId2132084501 = 2132084501;

        @StringRes
        public static final int stringId2132084502 = 2132084502;

        @StringRes
        public static final int stringId2132084503 = 2132084503;

        @StringRes
        public static final int stringId2132084504 = 2132084504;

        @StringRes
        public static final int stringId2132084505 = 2132084505;

        @StringRes
        public static final int stringId2132084506 = 2132084506;

        @StringRes
        public static final int stringId2132084507 = 2132084507;

        @StringRes
        public static final int stringId2132084508 = 2132084508;

        /**
         * 2132082723, followed by the 52 values 2132084509 through 2132084560.
         */
        @StringRes
        public static final int stringId2132082723 = 2132082723;

        @StringRes
        public static final int stringId2132084509 = 2132084509;

        @StringRes
        public static final int stringId2132084510 = 2132084510;

        @StringRes
        public static final int stringId2132084511 = 2132084511;

        @StringRes
        public static final int stringId2132084512 = 2132084512;

        @StringRes
        public static final int stringId2132084513 = 2132084513;

        @StringRes
        public static final int stringId2132084514 = 2132084514;

        @StringRes
        public static final int stringId2132084515 = 2132084515;

        @StringRes
        public static final int stringId2132084516 = 2132084516;

        @StringRes
        public static final int stringId2132084517 = 2132084517;

        @StringRes
        public static final int stringId2132084518 = 2132084518;

        @StringRes
        public static final int stringId2132084519 = 2132084519;

        @StringRes
        public static final int stringId2132084520 = 2132084520;

        @StringRes
        public static final int stringId2132084521 = 2132084521;

        @StringRes
        public static final int stringId2132084522 = 2132084522;

        @StringRes
        public static final int stringId2132084523 = 2132084523;

        @StringRes
        public static final int stringId2132084524 = 2132084524;

        @StringRes
        public static final int stringId2132084525 = 2132084525;

        @StringRes
        public static final int stringId2132084526 = 2132084526;

        @StringRes
        public static final int stringId2132084527 = 2132084527;

        @StringRes
        public static final int stringId2132084528 = 2132084528;

        @StringRes
        public static final int stringId2132084529 = 2132084529;

        @StringRes
        public static final int stringId2132084530 = 2132084530;

        @StringRes
        public static final int stringId2132084531 = 2132084531;

        @StringRes
        public static final int stringId2132084532 = 2132084532;

        @StringRes
        public static final int stringId2132084533 = 2132084533;

        @StringRes
        public static final int stringId2132084534 = 2132084534;

        @StringRes
        public static final int stringId2132084535 = 2132084535;

        @StringRes
        public static final int stringId2132084536 = 2132084536;

        @StringRes
        public static final int stringId2132084537 = 2132084537;

        @StringRes
        public static final int stringId2132084538 = 2132084538;

        @StringRes
        public static final int stringId2132084539 = 2132084539;

        @StringRes
        public static final int stringId2132084540 = 2132084540;

        @StringRes
        public static final int stringId2132084541 = 2132084541;

        @StringRes
        public static final int stringId2132084542 = 2132084542;

        @StringRes
        public static final int stringId2132084543 = 2132084543;

        @StringRes
        public static final int stringId2132084544 = 2132084544;

        @StringRes
        public static final int stringId2132084545 = 2132084545;

        @StringRes
        public static final int stringId2132084546 = 2132084546;

        @StringRes
        public static final int stringId2132084547 = 2132084547;

        @StringRes
        public static final int stringId2132084548 = 2132084548;

        @StringRes
        public static final int stringId2132084549 = 2132084549;

        @StringRes
        public static final int stringId2132084550 = 2132084550;

        @StringRes
        public static final int stringId2132084551 = 2132084551;

        @StringRes
        public static final int stringId2132084552 = 2132084552;

        @StringRes
        public static final int stringId2132084553 = 2132084553;

        @StringRes
        public static final int stringId2132084554 = 2132084554;

        @StringRes
        public static final int stringId2132084555 = 2132084555;

        @StringRes
        public static final int stringId2132084556 = 2132084556;

        @StringRes
        public static final int stringId2132084557 = 2132084557;

        @StringRes
        public static final int stringId2132084558 = 2132084558;

        @StringRes
        public static final int stringId2132084559 = 2132084559;

        @StringRes
        public static final int stringId2132084560 = 2132084560;

        /**
         * 2132082724, followed by the 52 values 2132084561 through 2132084612.
         */
        @StringRes
        public static final int stringId2132082724 = 2132082724;

        @StringRes
        public static final int stringId2132084561 = 2132084561;

        @StringRes
        public static final int stringId2132084562 = 2132084562;

        @StringRes
        public static final int stringId2132084563 = 2132084563;

        @StringRes
        public static final int stringId2132084564 = 2132084564;

        @StringRes
        public static final int stringId2132084565 = 2132084565;

        @StringRes
        public static final int stringId2132084566 = 2132084566;

        @StringRes
        public static final int stringId2132084567 = 2132084567;

        @StringRes
        public static final int stringId2132084568 = 2132084568;

        @StringRes
        public static final int stringId2132084569 = 2132084569;

        @StringRes
        public static final int stringId2132084570 = 2132084570;

        @StringRes
        public static final int stringId2132084571 = 2132084571;

        @StringRes
        public static final int stringId2132084572 = 2132084572;

        @StringRes
        public static final int stringId2132084573 = 2132084573;

        @StringRes
        public static final int stringId2132084574 = 2132084574;

        @StringRes
        public static final int stringId2132084575 = 2132084575;

        @StringRes
        public static final int stringId2132084576 = 2132084576;

        @StringRes
        public static final int stringId2132084577 = 2132084577;

        @StringRes
        public static final int stringId2132084578 = 2132084578;

        @StringRes
        public static final int stringId2132084579 = 2132084579;

        @StringRes
        public static final int stringId2132084580 = 2132084580;

        @StringRes
        public static final int stringId2132084581 = 2132084581;

        @StringRes
        public static final int stringId2132084582 = 2132084582;

        @StringRes
        public static final int stringId2132084583 = 2132084583;

        @StringRes
        public static final int stringId2132084584 = 2132084584;

        @StringRes
        public static final int stringId2132084585 = 2132084585;

        @StringRes
        public static final int stringId2132084586 = 2132084586;

        @StringRes
        public static final int stringId2132084587 = 2132084587;

        @StringRes
        public static final int stringId2132084588 = 2132084588;

        @StringRes
        public static final int stringId2132084589 = 2132084589;

        @StringRes
        public static final int stringId2132084590 = 2132084590;

        @StringRes
        public static final int stringId2132084591 = 2132084591;

        @StringRes
        public static final int stringId2132084592 = 2132084592;

        @StringRes
        public static final int stringId2132084593 = 2132084593;

        @StringRes
        public static final int stringId2132084594 = 2132084594;

        @StringRes
        public static final int stringId2132084595 = 2132084595;

        @StringRes
        public static final int stringId2132084596 = 2132084596;

        @StringRes
        public static final int stringId2132084597 = 2132084597;

        @StringRes
        public static final int stringId2132084598 = 2132084598;

        @StringRes
        public static final int stringId2132084599 = 2132084599;

        @StringRes
        public static final int stringId2132084600 = 2132084600;

        @StringRes
        public static final int stringId2132084601 = 2132084601;

        @StringRes
        public static final int stringId2132084602 = 2132084602;

        @StringRes
        public static final int stringId2132084603 = 2132084603;

        @StringRes
        public static final int stringId2132084604 = 2132084604;

        @StringRes
        public static final int stringId2132084605 = 2132084605;

        @StringRes
        public static final int stringId2132084606 = 2132084606;

        @StringRes
        public static final int stringId2132084607 = 2132084607;

        @StringRes
        public static final int stringId2132084608 = 2132084608;

        @StringRes
        public static final int stringId2132084609 = 2132084609;

        @StringRes
        public static final int stringId2132084610 = 2132084610;

        @StringRes
        public static final int stringId2132084611 = 2132084611;

        @StringRes
        public static final int stringId2132084612 = 2132084612;

        /**
         * 2132082725, followed by the 52 values 2132084613 through 2132084664.
         */
        @StringRes
        public static final int stringId2132082725 = 2132082725;

        @StringRes
        public static final int stringId2132084613 = 2132084613;

        @StringRes
        public static final int stringId2132084614 = 2132084614;

        @StringRes
        public static final int stringId2132084615 = 2132084615;

        @StringRes
        public static final int stringId2132084616 = 2132084616;

        @StringRes
        public static final int stringId2132084617 = 2132084617;

        @StringRes
        public static final int stringId2132084618 = 2132084618;

        @StringRes
        public static final int stringId2132084619 = 2132084619;

        @StringRes
        public static final int stringId2132084620 = 2132084620;

        @StringRes
        public static final int stringId2132084621 = 2132084621;

        @StringRes
        public static final int stringId2132084622 = 2132084622;

        @StringRes
        public static final int stringId2132084623 = 2132084623;

        @StringRes
        public static final int stringId2132084624 = 2132084624;

        @StringRes
        public static final int stringId2132084625 = 2132084625;

        @StringRes
        public static final int stringId2132084626 = 2132084626;

        @StringRes
        public static final int stringId2132084627 = 2132084627;

        @StringRes
        public static final int stringId2132084628 = 2132084628;

        @StringRes
        public static final int stringId2132084629 = 2132084629;

        @StringRes
        public static final int stringId2132084630 = 2132084630;

        @StringRes
        public static final int stringId2132084631 = 2132084631;

        @StringRes
        public static final int stringId2132084632 = 2132084632;

        @StringRes
        public static final int stringId2132084633 = 2132084633;

        @StringRes
        public static final int stringId2132084634 = 2132084634;

        @StringRes
        public static final int stringId2132084635 = 2132084635;

        @StringRes
        public static final int stringId2132084636 = 2132084636;

        @StringRes
        public static final int stringId2132084637 = 2132084637;

        @StringRes
        public static final int stringId2132084638 = 2132084638;

        @StringRes
        public static final int stringId2132084639 = 2132084639;

        @StringRes
        public static final int stringId2132084640 = 2132084640;

        @StringRes
        public static final int stringId2132084641 = 2132084641;

        @StringRes
        public static final int stringId2132084642 = 2132084642;

        @StringRes
        public static final int stringId2132084643 = 2132084643;

        @StringRes
        public static final int stringId2132084644 = 2132084644;

        @StringRes
        public static final int stringId2132084645 = 2132084645;

        @StringRes
        public static final int stringId2132084646 = 2132084646;

        @StringRes
        public static final int stringId2132084647 = 2132084647;

        @StringRes
        public static final int stringId2132084648 = 2132084648;

        @StringRes
        public static final int stringId2132084649 = 2132084649;

        @StringRes
        public static final int stringId2132084650 = 2132084650;

        @StringRes
        public static final int stringId2132084651 = 2132084651;

        @StringRes
        public static final int stringId2132084652 = 2132084652;

        @StringRes
        public static final int stringId2132084653 = 2132084653;

        @StringRes
        public static final int stringId2132084654 = 2132084654;

        @StringRes
        public static final int stringId2132084655 = 2132084655;

        @StringRes
        public static final int stringId2132084656 = 2132084656;

        @StringRes
        public static final int stringId2132084657 = 2132084657;

        @StringRes
        public static final int stringId2132084658 = 2132084658;

        @StringRes
        public static final int stringId2132084659 = 2132084659;

        @StringRes
        public static final int stringId2132084660 = 2132084660;

        @StringRes
        public static final int stringId2132084661 = 2132084661;

        @StringRes
        public static final int stringId2132084662 = 2132084662;

        @StringRes
        public static final int stringId2132084663 = 2132084663;

        @StringRes
        public static final int stringId2132084664 = 2132084664;

        /**
         * 2132082726, followed by the 52 values 2132084665 through 2132084716.
         */
        @StringRes
        public static final int stringId2132082726 = 2132082726;

        @StringRes
        public static final int stringId2132084665 = 2132084665;

        @StringRes
        public static final int stringId2132084666 = 2132084666;

        @StringRes
        public static final int stringId2132084667 = 2132084667;

        @StringRes
        public static final int stringId2132084668 = 2132084668;

        @StringRes
        public static final int stringId2132084669 = 2132084669;

        @StringRes
        public static final int stringId2132084670 = 2132084670;

        @StringRes
        public static final int stringId2132084671 = 2132084671;

        @StringRes
        public static final int stringId2132084672 = 2132084672;

        @StringRes
        public static final int stringId2132084673 = 2132084673;

        @StringRes
        public static final int stringId2132084674 = 2132084674;

        @StringRes
        public static final int stringId2132084675 = 2132084675;

        @StringRes
        public static final int stringId2132084676 = 2132084676;

        @StringRes
        public static final int stringId2132084677 = 2132084677;

        @StringRes
        public static final int stringId2132084678 = 2132084678;

        @StringRes
        public static final int stringId2132084679 = 2132084679;

        @StringRes
        public static final int stringId2132084680 = 2132084680;

        @StringRes
        public static final int stringId2132084681 = 2132084681;

        @StringRes
        public static final int stringId2132084682 = 2132084682;

        @StringRes
        public static final int stringId2132084683 = 2132084683;

        @StringRes
        public static final int stringId2132084684 = 2132084684;

        @StringRes
        public static final int stringId2132084685 = 2132084685;

        @StringRes
        public static final int stringId2132084686 = 2132084686;

        @StringRes
        public static final int stringId2132084687 = 2132084687;

        @StringRes
        public static final int stringId2132084688 = 2132084688;

        @StringRes
        public static final int stringId2132084689 = 2132084689;

        @StringRes
        public static final int stringId2132084690 = 2132084690;

        @StringRes
        public static final int stringId2132084691 = 2132084691;

        @StringRes
        public static final int stringId2132084692 = 2132084692;

        @StringRes
        public static final int stringId2132084693 = 2132084693;

        @StringRes
        public static final int stringId2132084694 = 2132084694;

        @StringRes
        public static final int stringId2132084695 = 2132084695;

        @StringRes
        public static final int stringId2132084696 = 2132084696;

        @StringRes
        public static final int stringId2132084697 = 2132084697;

        @StringRes
        public static final int stringId2132084698 = 2132084698;

        @StringRes
        public static final int stringId2132084699 = 2132084699;

        @StringRes
        public static final int stringId2132084700 = 2132084700;

        @StringRes
        public static final int stringId2132084701 = 2132084701;

        @StringRes
        public static final int stringId2132084702 = 2132084702;

        @StringRes
        public static final int stringId2132084703 = 2132084703;

        @StringRes
        public static final int stringId2132084704 = 2132084704;

        @StringRes
        public static final int stringId2132084705 = 2132084705;

        @StringRes
        public static final int stringId2132084706 = 2132084706;

        @StringRes
        public static final int stringId2132084707 = 2132084707;

        @StringRes
        public static final int stringId2132084708 = 2132084708;

        @StringRes
        public static final int stringId2132084709 = 2132084709;

        @StringRes
        public static final int stringId2132084710 = 2132084710;

        @StringRes
        public static final int stringId2132084711 = 2132084711;

        @StringRes
        public static final int stringId2132084712 = 2132084712;

        @StringRes
        public static final int stringId2132084713 = 2132084713;

        @StringRes
        public static final int stringId2132084714 = 2132084714;

        @StringRes
        public static final int stringId2132084715 = 2132084715;

        @StringRes
        public static final int stringId2132084716 = 2132084716;

        /**
         * 2132082727 is the last id of the lower series: 2132082720 + 7, eight ids in all. The
         * short run after it does not continue from 2132084716. Values 2132084717 through
         * 2132084742 do not appear, and the list resumes at 2132084743.
         */
        @StringRes
        public static final int stringId2132082727 = 2132082727;

        /**
         * Final run of 9 values, 2132084743 through 2132084751, unlike the 52-value runs before
         * it.
         */
        @StringRes
        public static final int stringId2132084743 = 2132084743;

        @StringRes
        public static final int stringId2132084744 = 2132084744;

        @StringRes
        public static final int stringId2132084745 = 2132084745;

        @StringRes
        public static final int stringId2132084746 = 2132084746;

        @StringRes
        public static final int stringId2132084747 = 2132084747;

        @StringRes
        public static final int stringId2132084748 = 2132084748;

        @StringRes
        public static final int stringId2132084749 = 2132084749;

        @StringRes
        public static final int stringId2132084750 = 2132084750;

        @StringRes
        public static final int stringId2132084751 = 2132084751;

    }

}
