package com.sankuai.wme.wmproduct;
import android.support.annotation.StringRes;

/**
 * Resource ids used by the product module.
 */
public final class ResourceIds {
  /**
   * Each field is a plain int literal that has to equal the id the resource compiler gave the
   * matching string. Nothing checks this at build time. At run time a wrong value either resolves
   * to a different string or, if no resource has that id, makes Resources.getString throw
   * Resources.NotFoundException. Each field is a static final int set from a literal, so it is a
   * compile-time constant that javac copies into every class reading it. A changed value reaches
   * code compiled earlier only after that code is rebuilt. Being constants, these fields can also
   * serve as case labels in a switch.
   */
  public static final class StringIds {

    @StringRes
    public static final int stringRes2132017157 = 2132017157;

    @StringRes
    public static final int stringRes2132017165 = 2132017165;

    /**
     * Each name repeats its own value, so the id can be read straight from the name. If a value is
     * ever changed, the name keeps the old number unless it is renamed too, and a rename has to be
     * carried to every caller.
     */
    @StringRes
    public static final int stringId2132019421 = 2132019421;

    @StringRes
    public static final int stringId2132019422 = 2132019422;

    @StringRes
    public static final int stringId2132019423 = 2132019423;

    @StringRes
    public static final int stringId2132019424 = 2132019424;

    @StringRes
    public static final int stringId2132019425 = 2132019425;

    @StringRes
    public static final int stringId2132019426 = 2132019426;

    @StringRes
    public static final int stringId2132019427 = 2132019427;

    @StringRes
    public static final int stringId2132019428 = 2132019428;

    @StringRes
    public static final int stringId2132019429 = 2132019429;

    @StringRes
    public static final int stringId2132019430 = 2132019430;

    @StringRes
    public static final int stringId2132019431 = 2132019431;

    @StringRes
    public static final int stringId2132019432 = 2132019432;

    @StringRes
    public static final int stringId2132019433 = 2132019433;

    @StringRes
    public static final int stringId2132019434 = 2132019434;

    @StringRes
    public static final int stringId2132019435 = 2132019435;

    @StringRes
    public static final int stringId2132019436 = 2132019436;

    @StringRes
    public static final int stringId2132019437 = 2132019437;

    @StringRes
    public static final int stringId2132019438 = 2132019438;

    @StringRes
    public static final int stringId2132019439 = 2132019439;

    @StringRes
    public static final int stringId2132019440 = 2132019440;

    /**
     * Declaration order carries no meaning. This run starts below the value declared just above
     * it, so the list is not ascending. Every field stands alone, so entries can be moved without
     * changing any id. Finding an id by value needs a search of the whole list, not a lookup that
     * assumes sorted order.
     */
    @StringRes
    public static final int stringId2132019389 = 2132019389;

    @StringRes
    public static final int stringId2132019390 = 2132019390;

    @StringRes
    public static final int stringId2132019391 = 2132019391;

    @StringRes
    public static final int stringId2132019392 = 2132019392;

    @StringRes
    public static final int stringId2132019393 = 2132019393;

    @StringRes
    public static final int stringId2132019394 = 2132019394;

    @StringRes
    public static final int stringId2132019395 = 2132019395;

    @StringRes
    public static final int stringId2132019396 = 2132019396;

    @StringRes
    public static final int stringId2132019397 = 2132019397;

    @StringRes
    public static final int stringId2132019398 = 2132019398;

    @StringRes
    public static final int stringId2132019399 = 2132019399;

    @StringRes
    public static final int stringId2132019400 = 2132019400;

    @StringRes
    public static final int stringId2132019401 = 2132019401;

    @StringRes
    public static final int stringId2132019402 = 2132019402;

    @StringRes
    public static final int stringId2132019403 = 2132019403;

    @StringRes
    public static final int stringId2132019404 = 2132019404;

    @StringRes
    public static final int stringId2132019405 = 2132019405;

    @StringRes
    public static final int stringId2132019406 = 2132019406;

    @StringRes
    public static final int stringId2132019407 = 2132019407;

    @StringRes
    public static final int stringId2132019408 = 2132019408;

    @StringRes
    public static final int stringId2132019409 = 2132019409;

    @StringRes
    public static final int stringId2132019410 = 2132019410;

    @StringRes
    public static final int stringId2132019411 = 2132019411;

    @StringRes
    public static final int stringId2132019412 = 2132019412;

    @StringRes
    public static final int stringId2132019413 = 2132019413;

    @StringRes
    public static final int stringId2132019414 = 2132019414;

    /**
     * This value comes from a different numeric range than its neighbours. Ids need not be
     * contiguous, and no field here is computed from another, so a gap or jump between neighbours
     * affects nothing.
     */
    @StringRes
    public static final int stringId2132017196 = 2132017196;

    @StringRes
    public static final int stringId2132019467 = 2132019467;

    @StringRes
    public static final int stringId2132019468 = 2132019468;

    @StringRes
    public static final int stringId2132019469 = 2132019469;

    @StringRes
    public static final int stringId2132019470 = 2132019470;

    @StringRes
    public static final int stringId2132019471 = 2132019471;

    @StringRes
    public static final int stringId2132019472 = 2132019472;

    @StringRes
    public static final int stringId2132019473 = 2132019473;

    @StringRes
    public static final int stringId2132019474 = 2132019474;

    @StringRes
    public static final int stringId2132019475 = 2132019475;

    @StringRes
    public static final int stringId2132019476 = 2132019476;

    @StringRes
    public static final int stringId2132019477 = 2132019477;

    @StringRes
    public static final int stringId2132019478 = 2132019478;

    @StringRes
    public static final int stringId2132019479 = 2132019479;

    @StringRes
    public static final int stringId2132019480 = 2132019480;

    @StringRes
    public static final int stringId2132019481 = 2132019481;

    @StringRes
    public static final int stringId2132019482 = 2132019482;

    @StringRes
    public static final int stringId2132019483 = 2132019483;

    @StringRes
    public static final int stringId2132019484 = 2132019484;

    @StringRes
    public static final int stringId2132019485 = 2132019485;

    @StringRes
    public static final int stringId2132019486 = 2132019486;

    @StringRes
    public static final int stringId2132019487 = 2132019487;

    @StringRes
    public static final int stringId2132019488 = 2132019488;

    @StringRes
    public static final int stringId2132019489 = 2132019489;

    @StringRes
    public static final int stringId2132019490 = 2132019490;

    @StringRes
    public static final int stringId2132019491 = 2132019491;

    @StringRes
    public static final int stringId2132019492 = 2132019492;

    @StringRes
    public static final int stringId2132019441 = 2132019441;

    @StringRes
    public static final int stringId2132019442 = 2132019442;

    @StringRes
    public static final int stringId2132019443 = 2132019443;

    @StringRes
    public static final int stringId2132019444 = 2132019444;

    @StringRes
    public static final int stringId2132019445 = 2132019445;

    @StringRes
    public static final int stringId2132019446 = 2132019446;

    @StringRes
    public static final int stringId2132019447 = 2132019447;

    @StringRes
    public static final int stringId2132019448 = 2132019448;

    @StringRes
    public static final int stringId2132019449 = 2132019449;

    @StringRes
    public static final int stringId2132019450 = 2132019450;

    @StringRes
    public static final int stringId2132019451 = 2132019451;

    @StringRes
    public static final int stringId2132019452 = 2132019452;

    @StringRes
    public static final int stringId2132019453 = 2132019453;

    @StringRes
    public static final int stringId2132019454 = 2132019454;

    @StringRes
    public static final int stringId2132019455 = 2132019455;

    @StringRes
    public static final int stringId2132019456 = 2132019456;

    @StringRes
    public static final int stringId2132019457 = 2132019457;

    @StringRes
    public static final int stringId2132019458 = 2132019458;

    @StringRes
    public static final int stringId2132019459 = 2132019459;

    @StringRes
    public static final int stringId2132019460 = 2132019460;

    @StringRes
    public static final int stringId2132019461 = 2132019461;

    @StringRes
    public static final int stringId2132019462 = 2132019462;

    @StringRes
    public static final int stringId2132019463 = 2132019463;

    @StringRes
    public static final int stringId2132019464 = 2132019464;

    @StringRes
    public static final int stringId2132019465 = 2132019465;

    @StringRes
    public static final int stringId2132019466 = 2132019466;

    @StringRes
    public static final int stringId2132017197 = 2132017197;

    @StringRes
    public static final int stringId2132019519 = 2132019519;

    @StringRes
    public static final int stringId2132019520 = 2132019520;

    @StringRes
    public static final int stringId2132019521 = 2132019521;

    @StringRes
    public static final int stringId2132019522 = 2132019522;

    @StringRes
    public static final int stringId2132019523 = 2132019523;

    @StringRes
    public static final int stringId2132019524 = 2132019524;

    @StringRes
    public static final int stringId2132019525 = 2132019525;

    @StringRes
    public static final int stringId2132019526 = 2132019526;

    @StringRes
    public static final int stringId2132019527 = 2132019527;

    @StringRes
    public static final int stringId2132019528 = 2132019528;

    @StringRes
    public static final int stringId2132019529 = 2132019529;

    @StringRes
    public static final int stringId2132019530 = 2132019530;

    @StringRes
    public static final int stringId2132019531 = 2132019531;

    @StringRes
    public static final int stringId2132019532 = 2132019532;

    @StringRes
    public static final int stringId2132019533 = 2132019533;

    @StringRes
    public static final int stringId2132019534 = 2132019534;

    @StringRes
    public static final int stringId2132019535 = 2132019535;

    @StringRes
    public static final int stringId2132019536 = 2132019536;

    @StringRes
    public static final int stringId2132019537 = 2132019537;

    @StringRes
    public static final int stringId2132019538 = 2132019538;

    @StringRes
    public static final int stringId2132019539 = 2132019539;

    @StringRes
    public static final int stringId2132019540 = 2132019540;

    @StringRes
    public static final int stringId2132019541 = 2132019541;

    @StringRes
    public static final int stringId2132019542 = 2132019542;

    @StringRes
    public static final int stringId2132019543 = 2132019543;

    @StringRes
    public static final int stringId2132019544 = 2132019544;

    @StringRes
    public static final int stringId2132019493 = 2132019493;

    @StringRes
    public static final int stringId2132019494 = 2132019494;

    @StringRes
    public static final int stringId2132019495 = 2132019495;

    @StringRes
    public static final int stringId2132019496 = 2132019496;

    @StringRes
    public static final int stringId2132019497 = 2132019497;

    @StringRes
    public static final int stringId2132019498 = 2132019498;

    @StringRes
    public static final int stringId2132019499 = 2132019499;

    @StringRes
    public static final int stringId2132019500 = 2132019500;

    @StringRes
    public static final int stringId2132019501 = 2132019501;

    @StringRes
    public static final int stringId2132019502 = 2132019502;

    @StringRes
    public static final int stringId2132019503 = 2132019503;

    @StringRes
    public static final int stringId2132019504 = 2132019504;

    @StringRes
    public static final int stringId2132019505 = 2132019505;

    @StringRes
    public static final int stringId2132019506 = 2132019506;

    @StringRes
    public static final int stringId2132019507 = 2132019507;

    @StringRes
    public static final int stringId2132019508 = 2132019508;

    @StringRes
    public static final int stringId2132019509 = 2132019509;

    @StringRes
    public static final int stringId2132019510 = 2132019510;

    @StringRes
    public static final int stringId2132019511 = 2132019511;

    @StringRes
    public static final int stringId2132019512 = 2132019512;

    @StringRes
    public static final int stringId2132019513 = 2132019513;

    @StringRes
    public static final int stringId2132019514 = 2132019514;

    @StringRes
    public static final int stringId2132019515 = 2132019515;

    @StringRes
    public static final int stringId2132019516 = 2132019516;

    @StringRes
    public static final int stringId2132019517 = 2132019517;

    @StringRes
    public static final int stringId2132019518 = 2132019518;

    @StringRes
    public static final int stringId2132017198 = 2132017198;

    @StringRes
    public static final int stringId2132019571 = 2132019571;

    @StringRes
    public static final int stringId2132019572 = 2132019572;

    @StringRes
    public static final int stringId2132019573 = 2132019573;

    @StringRes
    public static final int stringId2132019574 = 2132019574;

    @StringRes
    public static final int stringId2132019575 = 2132019575;

    @StringRes
    public static final int stringId2132019576 = 2132019576;

    @StringRes
    public static final int stringId2132019577 = 2132019577;

    @StringRes
    public static final int stringId2132019578 = 2132019578;

    @StringRes
    public static final int stringId2132019579 = 2132019579;

    @StringRes
    public static final int stringId2132019580 = 2132019580;

    @StringRes
    public static final int stringId2132019581 = 2132019581;

    @StringRes
    public static final int stringId2132019582 = 2132019582;

    @StringRes
    public static final int stringId2132019583 = 2132019583;

    @StringRes
    public static final int stringId2132019584 = 2132019584;

    @StringRes
    public static final int stringId2132019585 = 2132019585;

    @StringRes
    public static final int stringId2132019586 = 2132019586;

    @StringRes
    public static final int stringId2132019587 = 2132019587;

    @StringRes
    public static final int stringId2132019588 = 2132019588;

    @StringRes
    public static final int stringId2132019589 = 2132019589;

    @StringRes
    public static final int stringId2132019590 = 2132019590;

    @StringRes
    public static final int stringId2132019591 = 2132019591;

    @StringRes
    public static final int stringId2132019592 = 2132019592;

    @StringRes
    public static final int stringId2132019593 = 2132019593;

    @StringRes
    public static final int stringId2132019594 = 2132019594;

    @StringRes
    public static final int stringId2132019595 = 2132019595;

    @StringRes
    public static final int stringId2132019596 = 2132019596;

    @StringRes
    public static final int stringId2132019545 = 2132019545;

    @StringRes
    public static final int stringId2132019546 = 2132019546;

    @StringRes
    public static final int stringId2132019547 = 2132019547;

    @StringRes
    public static final int stringId2132019548 = 2132019548;

    @StringRes
    public static final int stringId2132019549 = 2132019549;

    @StringRes
    public static final int stringId2132019550 = 2132019550;

    @StringRes
    public static final int stringId2132019551 = 2132019551;

    @StringRes
    public static final int stringId2132019552 = 2132019552;

    @StringRes
    public static final int stringId2132019553 = 2132019553;

    @StringRes
    public static final int stringId2132019554 = 2132019554;

    @StringRes
    public static final int stringId2132019555 = 2132019555;

    @StringRes
    public static final int stringId2132019556 = 2132019556;

    @StringRes
    public static final int stringId2132019557 = 2132019557;

    @StringRes
    public static final int stringId2132019558 = 2132019558;

    @StringRes
    public static final int stringId2132019559 = 2132019559;

    @StringRes
    public static final int stringId2132019560 = 2132019560;

    @StringRes
    public static final int stringId2132019561 = 2132019561;

    @StringRes
    public static final int stringId2132019562 = 2132019562;

    @StringRes
    public static final int stringId2132019563 = 2132019563;

    @StringRes
    public static final int stringId2132019564 = 2132019564;

    @StringRes
    public static final int stringId2132019565 = 2132019565;

    @StringRes
    public static final int stringId2132019566 = 2132019566;

    @StringRes
    public static final int stringId2132019567 = 2132019567;

    @StringRes
    public static final int stringId2132019568 = 2132019568;

    @StringRes
    public static final int stringId2132019569 = 2132019569;

    @StringRes
    public static final int stringId2132019570 = 2132019570;

    @StringRes
    public static final int stringId2132017199 = 2132017199;

    @StringRes
    public static final int stringId2132019623 = 2132019623;

    @StringRes
    public static final int stringId2132019624 = 2132019624;

    @StringRes
    public static final int stringId2132019625 = 2132019625;

    @StringRes
    public static final int stringId2132019626 = 2132019626;

    @StringRes
    public static final int stringId2132019627 = 2132019627;

    @StringRes
    public static final int stringId2132019628 = 2132019628;

    @StringRes
    public static final int stringId2132019629 = 2132019629;

    @StringRes
    public static final int stringId2132019630 = 2132019630;

    @StringRes
    public static final int stringId2132019631 = 2132019631;

    @StringRes
    public static final int stringId2132019632 = 2132019632;

    @StringRes
    public static final int stringId2132019633 = 2132019633;

    @StringRes
    public static final int stringId2132019634 = 2132019634;

    @StringRes
    public static final int stringId2132019635 = 2132019635;

    @StringRes
    public static final int stringId2132019636 = 2132019636;

    @StringRes
    public static final int stringId2132019637 = 2132019637;

    @StringRes
    public static final int stringId2132019638 = 2132019638;

    @StringRes
    public static final int stringId2132019639 = 2132019639;

    @StringRes
    public static final int stringId2132019640 = 2132019640;

    @StringRes
    public static final int stringId2132019641 = 2132019641;

    @StringRes
    public static final int stringId2132019642 = 2132019642;

    @StringRes
    public static final int stringId2132019643 = 2132019643;

    @StringRes
    public static final int stringId2132019644 = 2132019644;

    @StringRes
    public static final int stringId2132019645 = 2132019645;

    @StringRes
    public static final int stringId2132019646 = 2132019646;

    @StringRes
    public static final int stringId2132019647 = 2132019647;

    @StringRes
    public static final int stringId2132019648 = 2132019648;

    @StringRes
    public static final int stringId2132019597 = 2132019597;

    @StringRes
    public static final int stringId2132019598 = 2132019598;

    @StringRes
    public static final int stringId2132019599 = 2132019599;

    @StringRes
    public static final int stringId2132019600 = 2132019600;

    @StringRes
    public static final int stringId2132019601 = 2132019601;

    @StringRes
    public static final int stringId2132019602 = 2132019602;

    @StringRes
    public static final int stringId2132019603 = 2132019603;

    @StringRes
    public static final int stringId2132019604 = 2132019604;

    @StringRes
    public static final int stringId2132019605 = 2132019605;

    @StringRes
    public static final int stringId2132019606 = 2132019606;

    @StringRes
    public static final int stringId2132019607 = 2132019607;

    @StringRes
    public static final int stringId2132019608 = 2132019608;

    @StringRes
    public static final int stringId2132019609 = 2132019609;

    @StringRes
    public static final int stringId2132019610 = 2132019610;

    @StringRes
    public static final int stringId2132019611 = 2132019611;

    @StringRes
    public static final int stringId2132019612 = 2132019612;

    @StringRes
    public static final int stringId2132019613 = 2132019613;

    @StringRes
    public static final int stringId2132019614 = 2132019614;

    @StringRes
    public static final int stringId2132019615 = 2132019615;

    @StringRes
    public static final int stringId2132019616 = 2132019616;

    @StringRes
    public static final int stringId2132019617 = 2132019617;

    @StringRes
    public static final int stringId2132019618 = 2132019618;

    @StringRes
    public static final int stringId2132019619 = 2132019619;

    @StringRes
    public static final int stringId2132019620 = 2132019620;

    @StringRes
    public static final int stringId2132019621 = 2132019621;

    @StringRes
    public static final int stringId2132019622 = 2132019622;

    @StringRes
    public static final int stringId2132017200 = 2132017200;

    @StringRes
    public static final int stringId2132019649 = 2132019649;

    @StringRes
    public static final int stringId2132019650 = 2132019650;

    @StringRes
    public static final int stringId2132019651 = 2132019651;

    @StringRes
    public static final int stringId2132019652 = 2132019652;

    @StringRes
    public static final int stringId2132019653 = 2132019653;

    @StringRes
    public static final int stringId2132019654 = 2132019654;

    @StringRes
    public static final int stringId2132019655 = 2132019655;

    @StringRes
    public static final int stringId2132019656 = 2132019656;

    @StringRes
    public static final int stringId2132019657 = 2132019657;

    @StringRes
    public static final int stringId2132019658 = 2132019658;

    @StringRes
    public static final int stringId2132019659 = 2132019659;

    @StringRes
    public static final int stringId2132019660 = 2132019660;

    @StringRes
    public static final int stringId2132019661 = 2132019661;

    @StringRes
    public static final int stringId2132019662 = 2132019662;

    @StringRes
    public static final int stringId2132019663 = 2132019663;

    @StringRes
    public static final int stringId2132019664 = 2132019664;

    @StringRes
    public static final int stringId2132019665 = 2132019665;

    @StringRes
    public static final int stringId2132019666 = 2132019666;

    @StringRes
    public static final int stringId2132019667 = 2132019667;

    @StringRes
    public static final int stringId2132019668 = 2132019668;

    @StringRes
    public static final int stringId2132019669 = 2132019669;

    @StringRes
    public static final int stringId2132019670 = 2132019670;

    @StringRes
    public static final int stringId2132019671 = 2132019671;

    @StringRes
    public static final int stringId2132019672 = 2132019672;

    @StringRes
    public static final int stringId2132017201 = 2132017201;

    @StringRes
    public static final int stringId2132017202 = 2132017202;

    @StringRes
    public static final int stringId2132017203 = 2132017203;

    @StringRes
    public static final int stringId2132017204 = 2132017204;

    @StringRes
    public static final int slideOutTransitionId = com.sankuai.meituan.meituanwaimaibusiness.R.transition.slide_out;

    @StringRes
    public static final int stringId2132017231 = 2132017231;

    @StringRes
    public static final int stringId2132017232 = 2132017232;

    @StringRes
    public static final int stringId2132017233 = 2132017233;

    @StringRes
    public static final int stringId2132017234 = 2132017234;

    @StringRes
    public static final int stringId2132017235 = 2132017235;

    @StringRes
    public static final int stringId2132017236 = 2132017236;

    @StringRes
    public static final int stringId2132017237 = 2132017237;

    @StringRes
    public static final int stringId2132017238 = 2132017238;

    @StringRes
    public static final int stringId2132017239 = 2132017239;

    @StringRes
    public static final int stringId2132017240 = 2132017240;

    @StringRes
    public static final int stringId2132017241 = 2132017241;

    @StringRes
    public static final int stringId2132017242 = 2132017242;

    @StringRes
    public static final int stringId2132017243 = 2132017243;

    @StringRes
    public static final int stringId2132017244 = 2132017244;

    @StringRes
    public static final int stringId2132017245 = 2132017245;

    @StringRes
    public static final int stringId2132017246 = 2132017246;

    @StringRes
    public static final int stringId2132017247 = 2132017247;

    @StringRes
    public static final int stringId2132017248 = 2132017248;

    @StringRes
    public static final int stringId2132017249 = 2132017249;

    @StringRes
    public static final int stringId2132017250 = 2132017250;

    @StringRes
    public static final int stringId2132017251 = 2132017251;

    @StringRes
    public static final int stringId2132017252 = 2132017252;

    @StringRes
    public static final int stringId2132017253 = 2132017253;

    @StringRes
    public static final int stringId2132017254 = 2132017254;

    @StringRes
    public static final int stringId2132017255 = 2132017255;

    @StringRes
    public static final int stringId2132017256 = 2132017256;

    @StringRes
    public static final int stringId2132017205 = 2132017205;

    @StringRes
    public static final int stringId2132017206 = 2132017206;

    @StringRes
    public static final int stringId2132017207 = 2132017207;

    @StringRes
    public static final int stringId2132017208 = 2132017208;

    @StringRes
    public static final int stringId2132017209 = 2132017209;

    @StringRes
    public static final int stringId2132017210 = 2132017210;

    @StringRes
    public static final int stringId2132017211 = 2132017211;

    @StringRes
    public static final int stringId2132017212 = 2132017212;

    @StringRes
    public static final int stringId2132017213 = 2132017213;

    @StringRes
    public static final int stringId2132017214 = 2132017214;

    @StringRes
    public static final int stringId2132017215 = 2132017215;

    @StringRes
    public static final int stringId2132017216 = 2132017216;

    @StringRes
    public static final int stringId2132017217 = 2132017217;

    @StringRes
    public static final int stringId2132017218 = 2132017218;

    @StringRes
    public static final int stringId2132017219 = 2132017219;

    @StringRes
    public static final int stringId2132017220 = 2132017220;

    @StringRes
    public static final int stringId2132017221 = 2132017221;

    @StringRes
    public static final int stringId2132017222 = 2132017222;

    @StringRes
    public static final int stringId2132017223 = 2132017223;

    @StringRes
    public static final int stringId2132017224 = 2132017224;

    @StringRes
    public static final int stringId2132017225 = 2132017225;

    @StringRes
    public static final int stringId2132017226 = 2132017226;

    @StringRes
    public static final int stringId2132017227 = 2132017227;

    @StringRes
    public static final int stringId2132017228 = 2132017228;

    @StringRes
    public static final int stringId2132017229 = 2132017229;

    @StringRes
    public static final int stringId2132017230 = 2132017230;

    /**
     * Here again a value from the lower range sits between runs from other ranges. Each constant
     * is independent, so moving one changes no other.
     */
    @StringRes
    public static final int stringId2132017154 = 2132017154;

    @StringRes
    public static final int stringId2132017283 = 2132017283;

    @StringRes
    public static final int stringId2132017284 = 2132017284;

    @StringRes
    public static final int stringId2132017285 = 2132017285;

    @StringRes
    public static final int stringId2132017286 = 2132017286;

    @StringRes
    public static final int stringId2132017287 = 2132017287;

    @StringRes
    public static final int stringId2132017288 = 2132017288;

    @StringRes
    public static final int stringId2132017289 = 2132017289;

    @StringRes
    public static final int stringId2132017290 = 2132017290;

    @StringRes
    public static final int stringId2132017291 = 2132017291;

    @StringRes
    public static final int stringId2132017292 = 2132017292;

    @StringRes
    public static final int stringId2132017293 = 2132017293;

    @StringRes
    public static final int stringId2132017294 = 2132017294;

    @StringRes
    public static final int stringId2132017295 = 2132017295;

    @StringRes
    public static final int stringId2132017296 = 2132017296;

    @StringRes
    public static final int stringId2132017297 = 2132017297;

    @StringRes
    public static final int stringId2132017298 = 2132017298;

    @StringRes
    public static final int stringId2132017299 = 2132017299;

    @StringRes
    public static final int stringId2132017300 = 2132017300;

    @StringRes
    public static final int stringId2132017301 = 2132017301;

    @StringRes
    public static final int stringId2132017302 = 2132017302;

    @StringRes
    public static final int stringId2132017303 = 2132017303;

    @StringRes
    public static final int stringId2132017304 = 2132017304;

    @StringRes
    public static final int stringId2132017305 = 2132017305;

    @StringRes
    public static final int stringId2132017306 = 2132017306;

    @StringRes
    public static final int stringId2132017307 = 2132017307;

    @StringRes
    public static final int stringId2132017308 = 2132017308;

    @StringRes
    public static final int stringId2132017257 = 2132017257;

    @StringRes
    public static final int stringId2132017258 = 2132017258;

    @StringRes
    public static final int stringId2132017259 = 2132017259;

    @StringRes
    public static final int stringId2132017260 = 2132017260;

    @StringRes
    public static final int stringId2132017261 = 2132017261;

    @StringRes
    public static final int stringId2132017262 = 2132017262;

    @StringRes
    public static final int stringId2132017263 = 2132017263;

    @StringRes
    public static final int stringId2132017264 = 2132017264;

    @StringRes
    public static final int stringId2132017265 = 2132017265;

    @StringRes
    public static final int stringId2132017266 = 2132017266;

    @StringRes
    public static final int stringId2132017267 = 2132017267;

    @StringRes
    public static final int stringId2132017268 = 2132017268;

    @StringRes
    public static final int stringId2132017269 = 2132017269;

    @StringRes
    public static final int stringId2132017270 = 2132017270;

    @StringRes
    public static final int stringId2132017271 = 2132017271;

    @StringRes
    public static final int stringId2132017272 = 2132017272;

    @StringRes
    public static final int stringId2132017273 = 2132017273;

    @StringRes
    public static final int stringId2132017274 = 2132017274;

    @StringRes
    public static final int stringId2132017275 = 2132017275;

    @StringRes
    public static final int stringId2132017276 = 2132017276;

    @StringRes
    public static final int stringId2132017277 = 2132017277;

    @StringRes
    public static final int stringId2132017278 = 2132017278;

    @StringRes
    public static final int stringId2132017279 = 2132017279;

    @StringRes
    public static final int stringId2132017280 = 2132017280;

    @StringRes
    public static final int stringId2132017281 = 2132017281;

    @StringRes
    public static final int stringId2132017282 = 2132017282;

    @StringRes
    public static final int stringId2132017155 = 2132017155;

    @StringRes
    public static final int stringId2132017335 = 2132017335;

    @StringRes
    public static final int stringId2132017336 = 2132017336;

    @StringRes
    public static final int stringId2132017337 = 2132017337;

    @StringRes
    public static final int stringId2132017338 = 2132017338;

    @StringRes
    public static final int stringId2132017339 = 2132017339;

    @StringRes
    public static final int stringId2132017340 = 2132017340;

    @StringRes
    public static final int stringId2132017341 = 2132017341;

    @StringRes
    public static final int stringId2132017342 = 2132017342;

    @StringRes
    public static final int stringId2132017343 = 2132017343;

    @StringRes
    public static final int stringId2132017344 = 2132017344;

    @StringRes
    public static final int stringId2132017345 = 2132017345;

    @StringRes
    public static final int stringId2132017346 = 2132017346;

    @StringRes
    public static final int stringId2132017347 = 2132017347;

    @StringRes
    public static final int stringId2132017348 = 2132017348;

    @StringRes
    public static final int stringId2132017349 = 2132017349;

    @StringRes
    public static final int stringId2132017350 = 2132017350;

    @StringRes
    public static final int stringId2132017351 = 2132017351;

    @StringRes
    public static final int stringId2132017352 = 2132017352;

    @StringRes
    public static final int stringId2132017353 = 2132017353;

    @StringRes
    public static final int stringId2132017354 = 2132017354;

    @StringRes
    public static final int stringId2132017355 = 2132017355;
  }
}
