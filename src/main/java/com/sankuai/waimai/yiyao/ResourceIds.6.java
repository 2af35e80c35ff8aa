package com.sankuai.waimai.yiyao;

import android.support.annotation.StyleRes;
import com.meituan.robust.ChangeQuickRedirect;

// Generated style resource ids.
public final class ResourceIds {
  /**
   * Holds one style resource id per field. Each field is a static final int set from a literal, so
   * it is a compile-time constant: javac copies the value into every class that reads it. A
   * changed value therefore reaches callers only once they are recompiled as well.
   */
  public static final class Style {
    /**
     * This is the only mutable member of Style. It has no initializer, so it stays null until some
     * other code assigns it. Nothing in this class reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @StyleRes
    public static final int styleRes2132148238 = 2132148238;
    @StyleRes
    public static final int styleRes2132148369 = 2132148369;
    @StyleRes
    public static final int styleRes2132148370 = 2132148370;
    @StyleRes
    public static final int styleRes2132148371 = 2132148371;
    @StyleRes
    public static final int styleRes2132148372 = 2132148372;
    @StyleRes
    public static final int styleRes2132148373 = 2132148373;
    @StyleRes
    public static final int styleRes2132148374 = 2132148374;
    @StyleRes
    public static final int styleRes2132148375 = 2132148375;
    @StyleRes
    public static final int styleRes2132148376 = 2132148376;
    @StyleRes
    public static final int styleRes2132148377 = 2132148377;
    @StyleRes
    public static final int styleRes2132148378 = 2132148378;
    @StyleRes
    public static final int styleRes2132148379 = 2132148379;
    @StyleRes
    public static final int styleRes2132148380 = 2132148380;
    @StyleRes
    public static final int styleRes2132148329 = 2132148329;
    @StyleRes
    public static final int styleRes2132148330 = 2132148330;
    @StyleRes
    public static final int styleRes2132148331 = 2132148331;
    @StyleRes
    public static final int styleRes2132148332 = 2132148332;
    @StyleRes
    public static final int styleRes2132148333 = 2132148333;
    @StyleRes
    public static final int styleRes2132148334 = 2132148334;
    @StyleRes
    public static final int styleRes2132148335 = 2132148335;
    @StyleRes
    public static final int styleRes2132148336 = 2132148336;
    @StyleRes
    public static final int styleRes2132148337 = 2132148337;
    @StyleRes
    public static final int styleRes2132148338 = 2132148338;
    @StyleRes
    public static final int styleRes2132148339 = 2132148339;
    @StyleRes
    public static final int styleRes2132148340 = 2132148340;
    @StyleRes
    public static final int styleRes2132148341 = 2132148341;
    @StyleRes
    public static final int styleRes2132148342 = 2132148342;
    @StyleRes
    public static final int styleRes2132148343 = 2132148343;
    @StyleRes
    public static final int styleRes2132148344 = 2132148344;
    @StyleRes
    public static final int styleRes2132148345 = 2132148345;
    @StyleRes
    public static final int styleRes2132148346 = 2132148346;
    @StyleRes
    public static final int styleRes2132148347 = 2132148347;
    @StyleRes
    public static final int styleRes2132148348 = 2132148348;
    @StyleRes
    public static final int styleRes2132148349 = 2132148349;
    @StyleRes
    public static final int styleRes2132148350 = 2132148350;
    @StyleRes
    public static final int styleRes2132148351 = 2132148351;
    @StyleRes
    public static final int styleRes2132148352 = 2132148352;
    @StyleRes
    public static final int styleRes2132148353 = 2132148353;
    @StyleRes
    public static final int styleRes2132148354 = 2132148354;
    @StyleRes
    public static final int styleRes2132148227 = 2132148227;
    @StyleRes
    public static final int styleRes2132148407 = 2132148407;
    @StyleRes
    public static final int styleRes2132148408 = 2132148408;
    @StyleRes
    public static final int styleRes2132148409 = 2132148409;
    @StyleRes
    public static final int styleRes2132148410 = 2132148410;
    @StyleRes
    public static final int styleRes2132148411 = 2132148411;
    @StyleRes
    public static final int styleRes2132148412 = 2132148412;
    @StyleRes
    public static final int styleRes2132148413 = 2132148413;
    @StyleRes
    public static final int styleRes2132148414 = 2132148414;
    @StyleRes
    public static final int styleRes2132148415 = 2132148415;
    @StyleRes
    public static final int styleRes2132148416 = 2132148416;
    @StyleRes
    public static final int styleRes2132148417 = 2132148417;
    @StyleRes
    public static final int styleRes2132148418 = 2132148418;
    @StyleRes
    public static final int styleRes2132148419 = 2132148419;
    @StyleRes
    public static final int styleRes2132148420 = 2132148420;
    @StyleRes
    public static final int styleRes2132148421 = 2132148421;
    @StyleRes
    public static final int styleRes2132148422 = 2132148422;
    @StyleRes
    public static final int styleRes2132148423 = 2132148423;
    @StyleRes
    public static final int styleRes2132148424 = 2132148424;
    @StyleRes
    public static final int styleRes2132148425 = 2132148425;
    @StyleRes
    public static final int styleRes2132148426 = 2132148426;
    @StyleRes
    public static final int styleRes2132148427 = 2132148427;
    @StyleRes
    public static final int styleRes2132148428 = 2132148428;
    @StyleRes
    public static final int styleRes2132148429 = 2132148429;
    @StyleRes
    public static final int styleRes2132148430 = 2132148430;
    @StyleRes
    public static final int styleRes2132148431 = 2132148431;
    @StyleRes
    public static final int styleRes2132148432 = 2132148432;
    @StyleRes
    public static final int styleRes2132148381 = 2132148381;
    @StyleRes
    public static final int styleRes2132148382 = 2132148382;
    @StyleRes
    public static final int styleRes2132148383 = 2132148383;
    @StyleRes
    public static final int styleRes2132148384 = 2132148384;
    @StyleRes
    public static final int styleRes2132148385 = 2132148385;
    @StyleRes
    public static final int styleRes2132148386 = 2132148386;
    @StyleRes
    public static final int styleRes2132148387 = 2132148387;
    @StyleRes
    public static final int styleRes2132148388 = 2132148388;
    @StyleRes
    public static final int styleRes2132148389 = 2132148389;
    @StyleRes
    public static final int styleRes2132148390 = 2132148390;
    @StyleRes
    public static final int styleRes2132148391 = 2132148391;
    @StyleRes
    public static final int styleRes2132148392 = 2132148392;
    @StyleRes
    public static final int styleRes2132148393 = 2132148393;
    @StyleRes
    public static final int styleRes2132148394 = 2132148394;
    @StyleRes
    public static final int styleRes2132148395 = 2132148395;
    @StyleRes
    public static final int styleRes2132148396 = 2132148396;
    @StyleRes
    public static final int styleRes2132148397 = 2132148397;
    @StyleRes
    public static final int styleRes2132148398 = 2132148398;
    @StyleRes
    public static final int styleRes2132148399 = 2132148399;
    @StyleRes
    public static final int styleRes2132148400 = 2132148400;
    @StyleRes
    public static final int styleRes2132148401 = 2132148401;
    @StyleRes
    public static final int styleRes2132148402 = 2132148402;
    @StyleRes
    public static final int styleRes2132148403 = 2132148403;
    @StyleRes
    public static final int styleRes2132148404 = 2132148404;
    @StyleRes
    public static final int styleRes2132148405 = 2132148405;
    @StyleRes
    public static final int styleRes2132148406 = 2132148406;
    @StyleRes
    public static final int styleRes2132148228 = 2132148228;
    @StyleRes
    public static final int styleRes2132148459 = 2132148459;
    @StyleRes
    public static final int styleRes2132148460 = 2132148460;
    @StyleRes
    public static final int styleRes2132148461 = 2132148461;
    @StyleRes
    public static final int styleRes2132148462 = 2132148462;
    @StyleRes
    public static final int styleRes2132148463 = 2132148463;
    @StyleRes
    public static final int styleRes2132148464 = 2132148464;
    @StyleRes
    public static final int styleRes2132148465 = 2132148465;
    @StyleRes
    public static final int styleRes2132148466 = 2132148466;
    @StyleRes
    public static final int styleRes2132148467 = 2132148467;
    @StyleRes
    public static final int styleRes2132148468 = 2132148468;
    @StyleRes
    public static final int styleRes2132148469 = 2132148469;
    @StyleRes
    public static final int styleRes2132148470 = 2132148470;
    @StyleRes
    public static final int styleRes2132148471 = 2132148471;
    @StyleRes
    public static final int styleRes2132148472 = 2132148472;
    @StyleRes
    public static final int styleRes2132148473 = 2132148473;
    @StyleRes
    public static final int styleRes2132148474 = 2132148474;
    @StyleRes
    public static final int styleRes2132148475 = 2132148475;
    @StyleRes
    public static final int styleRes2132148476 = 2132148476;
    @StyleRes
    public static final int styleRes2132148477 = 2132148477;
    @StyleRes
    public static final int styleRes2132148478 = 2132148478;
    @StyleRes
    public static final int styleRes2132148479 = 2132148479;
    @StyleRes
    public static final int styleRes2132148480 = 2132148480;
    @StyleRes
    public static final int styleRes2132148481 = 2132148481;
    @StyleRes
    public static final int styleRes2132148482 = 2132148482;
    @StyleRes
    public static final int styleRes2132148483 = 2132148483;
    @StyleRes
    public static final int styleRes2132148484 = 2132148484;
    @StyleRes
    public static final int styleRes2132148433 = 2132148433;
    @StyleRes
    public static final int styleRes2132148434 = 2132148434;
    @StyleRes
    public static final int styleRes2132148435 = 2132148435;
    @StyleRes
    public static final int styleRes2132148436 = 2132148436;
    @StyleRes
    public static final int styleRes2132148437 = 2132148437;
    @StyleRes
    public static final int styleRes2132148438 = 2132148438;
    @StyleRes
    public static final int styleRes2132148439 = 2132148439;
    @StyleRes
    public static final int styleRes2132148440 = 2132148440;
    @StyleRes
    public static final int styleRes2132148441 = 2132148441;
    @StyleRes
    public static final int styleRes2132148442 = 2132148442;
    @StyleRes
    public static final int styleRes2132148443 = 2132148443;
    @StyleRes
    public static final int styleRes2132148444 = 2132148444;
    @StyleRes
    public static final int styleRes2132148445 = 2132148445;
    @StyleRes
    public static final int styleRes2132148446 = 2132148446;
    @StyleRes
    public static final int styleRes2132148447 = 2132148447;
    @StyleRes
    public static final int styleRes2132148448 = 2132148448;
    @StyleRes
    public static final int styleRes2132148449 = 2132148449;
    @StyleRes
    public static final int styleRes2132148450 = 2132148450;
    @StyleRes
    public static final int styleRes2132148451 = 2132148451;
    @StyleRes
    public static final int styleRes2132148452 = 2132148452;
    @StyleRes
    public static final int styleRes2132148453 = 2132148453;
    @StyleRes
    public static final int styleRes2132148454 = 2132148454;
    @StyleRes
    public static final int styleRes2132148455 = 2132148455;
    @StyleRes
    public static final int styleRes2132148456 = 2132148456;
    @StyleRes
    public static final int styleRes2132148457 = 2132148457;
    @StyleRes
    public static final int styleRes2132148458 = 2132148458;
    @StyleRes
    public static final int styleRes2132148229 = 2132148229;
    @StyleRes
    public static final int styleRes2132148511 = 2132148511;
    @StyleRes
    public static final int styleRes2132148512 = 2132148512;
    @StyleRes
    public static final int styleRes2132148513 = 2132148513;
    @StyleRes
    public static final int styleRes2132148514 = 2132148514;
    @StyleRes
    public static final int styleRes2132148515 = 2132148515;
    @StyleRes
    public static final int styleRes2132148516 = 2132148516;
    @StyleRes
    public static final int styleRes2132148517 = 2132148517;
    @StyleRes
    public static final int styleRes2132148518 = 2132148518;
    @StyleRes
    public static final int styleRes2132148519 = 2132148519;
    @StyleRes
    public static final int styleRes2132148520 = 2132148520;
    @StyleRes
    public static final int styleRes2132148521 = 2132148521;
    @StyleRes
    public static final int styleRes2132148522 = 2132148522;
    @StyleRes
    public static final int styleRes2132148523 = 2132148523;
    @StyleRes
    public static final int styleRes2132148524 = 2132148524;
    @StyleRes
    public static final int styleRes2132148525 = 2132148525;
    @StyleRes
    public static final int styleRes2132148526 = 2132148526;
    @StyleRes
    public static final int styleRes2132148527 = 2132148527;
    @StyleRes
    public static final int styleRes2132148528 = 2132148528;
    @StyleRes
    public static final int styleRes2132148529 = 2132148529;
    @StyleRes
    public static final int styleRes2132148530 = 2132148530;
    @StyleRes
    public static final int styleRes2132148531 = 2132148531;
    @StyleRes
    public static final int styleRes2132148532 = 2132148532;
    @StyleRes
    public static final int styleRes2132148533 = 2132148533;
    @StyleRes
    public static final int styleRes2132148534 = 2132148534;
    @StyleRes
    public static final int styleRes2132148535 = 2132148535;
    @StyleRes
    public static final int styleRes2132148536 = 2132148536;
    @StyleRes
    public static final int styleRes2132148485 = 2132148485;
    @StyleRes
    public static final int styleRes2132148486 = 2132148486;
    @StyleRes
    public static final int styleRes2132148487 = 2132148487;
    @StyleRes
    public static final int styleRes2132148488 = 2132148488;
    @StyleRes
    public static final int styleRes2132148489 = 2132148489;
    @StyleRes
    public static final int styleRes2132148490 = 2132148490;
    @StyleRes
    public static final int styleRes2132148491 = 2132148491;
    @StyleRes
    public static final int styleRes2132148492 = 2132148492;
    @StyleRes
    public static final int styleRes2132148493 = 2132148493;
    @StyleRes
    public static final int styleRes2132148494 = 2132148494;
    @StyleRes
    public static final int styleRes2132148495 = 2132148495;
    @StyleRes
    public static final int styleRes2132148496 = 2132148496;
    @StyleRes
    public static final int styleRes2132148497 = 2132148497;
    @StyleRes
    public static final int styleRes2132148498 = 2132148498;
    @StyleRes
    public static final int styleRes2132148499 = 2132148499;
    @StyleRes
    public static final int styleRes2132148500 = 2132148500;
    @StyleRes
    public static final int styleRes2132148501 = 2132148501;
    @StyleRes
    public static final int styleRes2132148502 = 2132148502;
    @StyleRes
    public static final int styleRes2132148503 = 2132148503;
    @StyleRes
    public static final int styleRes2132148504 = 2132148504;
    @StyleRes
    public static final int styleRes2132148505 = 2132148505;
    @StyleRes
    public static final int styleRes2132148506 = 2132148506;
    @StyleRes
    public static final int styleRes2132148507 = 2132148507;
    @StyleRes
    public static final int styleRes2132148508 = 2132148508;
    @StyleRes
    public static final int styleRes2132148509 = 2132148509;
    @StyleRes
    public static final int styleRes2132148510 = 2132148510;
    @StyleRes
    public static final int styleRes2132148230 = 2132148230;
    @StyleRes
    public static final int styleRes2132148563 = 2132148563;
    @StyleRes
    public static final int styleRes2132148564 = 2132148564;
    @StyleRes
    public static final int styleRes2132148565 = 2132148565;
    @StyleRes
    public static final int styleRes2132148566 = 2132148566;
    @StyleRes
    public static final int styleRes2132148567 = 2132148567;
    @StyleRes
    public static final int styleRes2132148568 = 2132148568;
    @StyleRes
    public static final int styleRes2132148569 = 2132148569;
    @StyleRes
    public static final int styleRes2132148570 = 2132148570;
    @StyleRes
    public static final int styleRes2132148571 = 2132148571;
    @StyleRes
    public static final int styleRes2132148572 = 2132148572;
    @StyleRes
    public static final int styleRes2132148573 = 2132148573;
    @StyleRes
    public static final int styleRes2132148574 = 2132148574;
    @StyleRes
    public static final int styleRes2132148575 = 2132148575;
    @StyleRes
    public static final int styleRes2132148576 = 2132148576;
    @StyleRes
    public static final int styleRes2132148577 = 2132148577;
    @StyleRes
    public static final int styleRes2132148578 = 2132148578;
    @StyleRes
    public static final int styleRes2132148579 = 2132148579;
    @StyleRes
    public static final int styleRes2132148580 = 2132148580;
    @StyleRes
    public static final int styleRes2132148581 = 2132148581;
    @StyleRes
    public static final int styleRes2132148582 = 2132148582;
    @StyleRes
    public static final int styleRes2132148583 = 2132148583;
    @StyleRes
    public static final int styleRes2132148584 = 2132148584;
    @StyleRes
    public static final int styleRes2132148585 = 2132148585;
    @StyleRes
    public static final int styleRes2132148586 = 2132148586;
    @StyleRes
    public static final int styleRes2132148587 = 2132148587;
    @StyleRes
    public static final int styleRes2132148588 = 2132148588;
    @StyleRes
    public static final int styleRes2132148537 = 2132148537;
    @StyleRes
    public static final int styleRes2132148538 = 2132148538;
    @StyleRes
    public static final int styleRes2132148539 = 2132148539;
    @StyleRes
    public static final int styleRes2132148540 = 2132148540;
    @StyleRes
    public static final int styleRes2132148541 = 2132148541;
    @StyleRes
    public static final int styleRes2132148542 = 2132148542;
    @StyleRes
    public static final int styleRes2132148543 = 2132148543;
    @StyleRes
    public static final int styleRes2132148544 = 2132148544;
    @StyleRes
    public static final int styleRes2132148545 = 2132148545;
    @StyleRes
    public static final int styleRes2132148546 = 2132148546;
    @StyleRes
    public static final int styleRes2132148547 = 2132148547;
    @StyleRes
    public static final int styleRes2132148548 = 2132148548;
    @StyleRes
    public static final int styleRes2132148549 = 2132148549;
    @StyleRes
    public static final int styleRes2132148550 = 2132148550;
    @StyleRes
    public static final int styleRes2132148551 = 2132148551;
    @StyleRes
    public static final int styleRes2132148552 = 2132148552;
    @StyleRes
    public static final int styleRes2132148553 = 2132148553;
    @StyleRes
    public static final int styleRes2132148554 = 2132148554;
    @StyleRes
    public static final int styleRes2132148555 = 2132148555;
    @StyleRes
    public static final int styleRes2132148556 = 2132148556;
    @StyleRes
    public static final int styleRes2132148557 = 2132148557;
    @StyleRes
    public static final int styleRes2132148558 = 2132148558;
    @StyleRes
    public static final int styleRes2132148559 = 2132148559;
    @StyleRes
    public static final int styleRes2132148560 = 2132148560;
    @StyleRes
    public static final int styleRes2132148561 = 2132148561;
    @StyleRes
    public static final int styleRes2132148562 = 2132148562;
    @StyleRes
    public static final int styleRes2132148231 = 2132148231;
    @StyleRes
    public static final int styleRes2132148615 = 2132148615;
    @StyleRes
    public static final int styleRes2132148616 = 2132148616;
    @StyleRes
    public static final int styleRes2132148617 = 2132148617;
    @StyleRes
    public static final int styleRes2132148618 = 2132148618;
    @StyleRes
    public static final int styleRes2132148619 = 2132148619;
    @StyleRes
    public static final int styleRes2132148620 = 2132148620;
    @StyleRes
    public static final int styleRes2132148621 = 2132148621;
    @StyleRes
    public static final int styleRes2132148622 = 2132148622;
    @StyleRes
    public static final int styleRes2132148623 = 2132148623;
    @StyleRes
    public static final int styleRes2132148624 = 2132148624;
    @StyleRes
    public static final int styleRes2132148625 = 2132148625;
    @StyleRes
    public static final int styleRes2132148626 = 2132148626;
    @StyleRes
    public static final int styleRes2132148627 = 2132148627;
    @StyleRes
    public static final int styleRes2132148628 = 2132148628;
    @StyleRes
    public static final int styleRes2132148629 = 2132148629;
    @StyleRes
    public static final int styleRes2132148630 = 2132148630;
    @StyleRes
    public static final int styleRes2132148631 = 2132148631;
    @StyleRes
    public static final int styleRes2132148632 = 2132148632;
    @StyleRes
    public static final int styleRes2132148633 = 2132148633;
    @StyleRes
    public static final int styleRes2132148634 = 2132148634;
    @StyleRes
    public static final int styleRes2132148635 = 2132148635;
    @StyleRes
    public static final int styleRes2132148636 = 2132148636;
    @StyleRes
    public static final int styleRes2132148637 = 2132148637;
    @StyleRes
    public static final int styleRes2132148638 = 2132148638;
    @StyleRes
    public static final int styleRes2132148639 = 2132148639;
    @StyleRes
    public static final int styleRes2132148640 = 2132148640;
    @StyleRes
    public static final int styleRes2132148589 = 2132148589;
    @StyleRes
    public static final int styleRes2132148590 = 2132148590;
    @StyleRes
    public static final int styleRes2132148591 = 2132148591;
    @StyleRes
    public static final int styleRes2132148592 = 2132148592;
    @StyleRes
    public static final int styleRes2132148593 = 2132148593;
    @StyleRes
    public static final int styleRes2132148594 = 2132148594;
    @StyleRes
    public static final int styleRes2132148595 = 2132148595;
    @StyleRes
    public static final int styleRes2132148596 = 2132148596;
    @StyleRes
    public static final int styleRes2132148597 = 2132148597;
    @StyleRes
    public static final int styleRes2132148598 = 2132148598;
    @StyleRes
    public static final int styleRes2132148599 = 2132148599;
    @StyleRes
    public static final int styleRes2132148600 = 2132148600;
    @StyleRes
    public static final int styleRes2132148601 = 2132148601;
    @StyleRes
    public static final int styleRes2132148602 = 2132148602;
    @StyleRes
    public static final int styleRes2132148603 = 2132148603;
    @StyleRes
    public static final int styleRes2132148604 = 2132148604;
    @StyleRes
    public static final int styleRes2132148605 = 2132148605;
    @StyleRes
    public static final int styleRes2132148606 = 2132148606;
    @StyleRes
    public static final int styleRes2132148607 = 2132148607;
    @StyleRes
    public static final int styleRes2132148608 = 2132148608;
    @StyleRes
    public static final int styleRes2132148609 = 2132148609;
    @StyleRes
    public static final int styleRes2132148610 = 2132148610;
    @StyleRes
    public static final int styleRes2132148611 = 2132148611;
    @StyleRes
    public static final int styleRes2132148612 = 2132148612;
    @StyleRes
    public static final int styleRes2132148613 = 2132148613;
    @StyleRes
    public static final int styleRes2132148614 = 2132148614;
    @StyleRes
    public static final int styleRes2132148232 = 2132148232;
    @StyleRes
    public static final int styleRes2132148667 = 2132148667;
    @StyleRes
    public static final int styleRes2132148668 = 2132148668;
    @StyleRes
    public static final int styleRes2132148669 = 2132148669;
    @StyleRes
    public static final int styleRes2132148670 = 2132148670;
    @StyleRes
    public static final int styleRes2132148671 = 2132148671;
    @StyleRes
    public static final int styleRes2132148672 = 2132148672;
    @StyleRes
    public static final int styleRes2132148673 = 2132148673;
    @StyleRes
    public static final int styleRes2132148674 = 2132148674;
    @StyleRes
    public static final int styleRes2132148675 = 2132148675;
    @StyleRes
    public static final int styleRes2132148676 = 2132148676;
    @StyleRes
    public static final int styleRes2132148677 = 2132148677;
    @StyleRes
    public static final int styleRes2132148678 = 2132148678;
    @StyleRes
    public static final int styleRes2132148679 = 2132148679;
    @StyleRes
    public static final int styleRes2132148680 = 2132148680;
    @StyleRes
    public static final int styleRes2132148681 = 2132148681;
    @StyleRes
    public static final int styleRes2132148682 = 2132148682;
    @StyleRes
    public static final int styleRes2132148683 = 2132148683;
    @StyleRes
    public static final int styleRes2132148684 = 2132148684;
    @StyleRes
    public static final int styleRes2132148685 = 2132148685;
    @StyleRes
    public static final int styleRes2132148686 = 2132148686;
    @StyleRes
    public static final int styleRes2132148687 = 2132148687;
    @StyleRes
    public static final int styleRes2132148688 = 2132148688;
    @StyleRes
    public static final int styleRes2132148689 = 2132148689;
    @StyleRes
    public static final int styleRes2132148690 = 2132148690;
    @StyleRes
    public static final int styleRes2132148691 = 2132148691;
    @StyleRes
    public static final int styleRes2132148692 = 2132148692;
    @StyleRes
    public static final int styleRes2132148641 = 2132148641;
    @StyleRes
    public static final int styleRes2132148642 = 2132148642;
    @StyleRes
    public static final int styleRes2132148643 = 2132148643;
    @StyleRes
    public static final int styleRes2132148644 = 2132148644;
    @StyleRes
    public static final int styleRes2132148645 = 2132148645;
    @StyleRes
    public static final int styleRes2132148646 = 2132148646;
    @StyleRes
    public static final int styleRes2132148647 = 2132148647;
    @StyleRes
    public static final int styleRes2132148648 = 2132148648;
    @StyleRes
    public static final int styleRes2132148649 = 2132148649;
    @StyleRes
    public static final int styleRes2132148650 = 2132148650;
    @StyleRes
    public static final int styleRes2132148651 = 2132148651;
    @StyleRes
    public static final int styleRes2132148652 = 2132148652;
    @StyleRes
    public static final int styleRes2132148653 = 2132148653;
    @StyleRes
    public static final int styleRes2132148654 = 2132148654;
    @StyleRes
    public static final int styleRes2132148655 = 2132148655;
    @StyleRes
    public static final int styleRes2132148656 = 2132148656;
    @StyleRes
    public static final int styleRes2132148657 = 2132148657;
    @StyleRes
    public static final int styleRes2132148658 = 2132148658;
    @StyleRes
    public static final int styleRes2132148659 = 2132148659;
    @StyleRes
    public static final int styleRes2132148660 = 2132148660;
    @StyleRes
    public static final int styleRes2132148661 = 2132148661;
    @StyleRes
    public static final int styleRes2132148662 = 2132148662;
    @StyleRes
    public static final int styleRes2132148663 = 2132148663;
    @StyleRes
    public static final int styleRes2132148664 = 2132148664;
    @StyleRes
    public static final int styleRes2132148665 = 2132148665;
    @StyleRes
    public static final int styleRes2132148666 = 2132148666;
    @StyleRes
    public static final int styleRes2132148233 = 2132148233;
    @StyleRes
    public static final int styleRes2132148719 = 2132148719;
    @StyleRes
    public static final int styleRes2132148720 = 2132148720;
    @StyleRes
    public static final int styleRes2132148721 = 2132148721;
    @StyleRes
    public static final int styleRes2132148722 = 2132148722;
    @StyleRes
    public static final int styleRes2132148723 = 2132148723;
    @StyleRes
    public static final int styleRes2132148724 = 2132148724;
    @StyleRes
    public static final int styleRes2132148725 = 2132148725;
    @StyleRes
    public static final int styleRes2132148726 = 2132148726;
    @StyleRes
    public static final int styleRes2132148727 = 2132148727;
    @StyleRes
    public static final int styleRes2132148728 = 2132148728;
    @StyleRes
    public static final int styleRes2132148729 = 2132148729;
    @StyleRes
    public static final int styleRes2132148730 = 2132148730;
    @StyleRes
    public static final int styleRes2132148731 = 2132148731;
    @StyleRes
    public static final int styleRes2132148732 = 2132148732;
    @StyleRes
    public static final int styleRes2132148733 = 2132148733;
    @StyleRes
    public static final int styleRes2132148734 = 2132148734;
    @StyleRes
    public static final int styleRes2132148735 = 2132148735;
    @StyleRes
    public static final int styleRes2132148736 = 2132148736;
    @StyleRes
    public static final int styleRes2132148737 = 2132148737;
    @StyleRes
    public static final int styleRes2132148738 = 2132148738;
    @StyleRes
    public static final int styleRes2132148739 = 2132148739;
    @StyleRes
    public static final int styleRes2132148740 = 2132148740;
    @StyleRes
    public static final int styleRes2132148741 = 2132148741;
    @StyleRes
    public static final int styleRes2132148742 = 2132148742;
    @StyleRes
    public static final int styleRes2132148743 = 2132148743;
    @StyleRes
    public static final int styleRes2132148744 = 2132148744;
    @StyleRes
    public static final int styleRes2132148693 = 2132148693;
    @StyleRes
    public static final int styleRes2132148694 = 2132148694;
    @StyleRes
    public static final int styleRes2132148695 = 2132148695;
    @StyleRes
    public static final int styleRes2132148696 = 2132148696;
    @StyleRes
    public static final int styleRes2132148697 = 2132148697;
    @StyleRes
    public static final int styleRes2132148698 = 2132148698;
    @StyleRes
    public static final int styleRes2132148699 = 2132148699;
    @StyleRes
    public static final int styleRes2132148700 = 2132148700;
    @StyleRes
    public static final int styleRes2132148701 = 2132148701;
    @StyleRes
    public static final int styleRes2132148702 = 2132148702;
    @StyleRes
    public static final int styleRes2132148703 = 2132148703;
    @StyleRes
    public static final int styleRes2132148704 = 2132148704;
    @StyleRes
    public static final int styleRes2132148705 = 2132148705;
    @StyleRes
    public static final int styleRes2132148706 = 2132148706;
    @StyleRes
    public static final int styleRes2132148707 = 2132148707;
    @StyleRes
    public static final int styleRes2132148708 = 2132148708;
    @StyleRes
    public static final int styleRes2132148709 = 2132148709;
    @StyleRes
    public static final int styleRes2132148710 = 2132148710;
    @StyleRes
    public static final int styleRes2132148711 = 2132148711;
    @StyleRes
    public static final int styleRes2132148712 = 2132148712;
    @StyleRes
    public static final int styleRes2132148713 = 2132148713;
    @StyleRes
    public static final int styleRes2132148714 = 2132148714;
  }
}
