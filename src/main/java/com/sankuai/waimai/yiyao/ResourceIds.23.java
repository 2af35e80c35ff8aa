package com.sankuai.waimai.yiyao;
import android.support.annotation.IdRes;

/**
 * Holds resource ids as static final ints, grouped in nested classes such as Layout2. None of the
 * values is 0, which Android reads as "no resource", and an int can never be null, so callers need
 * no null or zero check. The class is final, so it can't be subclassed to add or shadow constants.
 */
public final class ResourceIds {
    /**
     * Read these as ResourceIds.Layout2.<name>. A static final int with a literal initializer is a
     * compile-time constant, so javac copies its value into every class that reads it. Changing a
     * value here reaches those classes only after they are recompiled too.
     */
    public static final class Layout2 {
        @IdRes
        public static final int abcActionMenuLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_action_menu_layout;
        @IdRes
        public static final int abcAlertDialogButtonBarMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_alert_dialog_button_bar_material;
        @IdRes
        public static final int yodaItemConfirmList = com.sankuai.meituan.meituanwaimaibusiness.R.layout.yoda_item_confirmlist;
        @IdRes
        public static final int yodaItemThirdPartyVerify = com.sankuai.meituan.meituanwaimaibusiness.R.layout.yoda_item_third_party_verify;
        @IdRes
        public static final int yodaKnbActivityLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.yoda_knb_activity_layout;
        @IdRes
        public static final int yodaKnbDialogFragmentLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.yoda_knb_dialog_fragment_layout;
        @IdRes
        public static final int yodaLayoutProgress = com.sankuai.meituan.meituanwaimaibusiness.R.layout.yoda_layout_progress;
        @IdRes
        public static final int yodaWaitingDialogLayout = com.sankuai.meituan.meituanwaimaibusiness.R.layout.yoda_waiting_dialog_layout;
        /**
         * From here on, most values are integer literals rather than references to an R class, so
         * nothing ties them to the generated resource table. Each one must equal the id assigned
         * in the same build, and if that table is regenerated with different numbers these stay as
         * written. Each name repeats its own value; for example, resId2131495321 holds 2131495321.
         * Keep the two in step, since a new value under an old name would mislead every caller.
         */
        @IdRes
        public static final int resId2131495321 = 2131495321;
        @IdRes
        public static final int resId2131495322 = 2131495322;
        @IdRes
        public static final int resId2131495323 = 2131495323;
        @IdRes
        public static final int resId2131495324 = 2131495324;
        @IdRes
        public static final int resId2131495325 = 2131495325;
        @IdRes
        public static final int resId2131495326 = 2131495326;
        @IdRes
        public static final int resId2131495327 = 2131495327;
        @IdRes
        public static final int resId2131495328 = 2131495328;
        @IdRes
        public static final int resId2131495329 = 2131495329;
        @IdRes
        public static final int resId2131495330 = 2131495330;
        @IdRes
        public static final int resId2131495331 = 2131495331;
        @IdRes
        public static final int resId2131495332 = 2131495332;
        @IdRes
        public static final int resId2131495333 = 2131495333;
        @IdRes
        public static final int resId2131495334 = 2131495334;
        @IdRes
        public static final int activityBaseScan = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_base_scan;
        /**
         * This run climbs from 2131495387 to 2131495412, which is 26 values. The run at the next
         * block restarts lower, at 2131495361. Declaration order follows neither value nor name,
         * so find an id by searching for its value, not by its position in the file.
         */
        @IdRes
        public static final int resId2131495387 = 2131495387;
        @IdRes
        public static final int resId2131495388 = 2131495388;
        @IdRes
        public static final int resId2131495389 = 2131495389;
        @IdRes
        public static final int resId2131495390 = 2131495390;
        @IdRes
        public static final int resId2131495391 = 2131495391;
        @IdRes
        public static final int resId2131495392 = 2131495392;
        @IdRes
        public static final int resId2131495393 = 2131495393;
        @IdRes
        public static final int resId2131495394 = 2131495394;
        @IdRes
        public static final int resId2131495395 = 2131495395;
        @IdRes
        public static final int resId2131495396 = 2131495396;
        @IdRes
        public static final int resId2131495397 = 2131495397;
        @IdRes
        public static final int resId2131495398 = 2131495398;
        @IdRes
        public static final int resId2131495399 = 2131495399;
        @IdRes
        public static final int resId2131495400 = 2131495400;
        @IdRes
        public static final int resId2131495401 = 2131495401;
        @IdRes
        public static final int resId2131495402 = 2131495402;
        @IdRes
        public static final int resId2131495403 = 2131495403;
        @IdRes
        public static final int resId2131495404 = 2131495404;
        @IdRes
        public static final int resId2131495405 = 2131495405;
        @IdRes
        public static final int resId2131495406 = 2131495406;
        @IdRes
        public static final int resId2131495407 = 2131495407;
        @IdRes
        public static final int resId2131495408 = 2131495408;
        @IdRes
        public static final int resId2131495409 = 2131495409;
        @IdRes
        public static final int resId2131495410 = 2131495410;
        @IdRes
        public static final int resId2131495411 = 2131495411;
        @IdRes
        public static final int resId2131495412 = 2131495412;
        /**
         * This run covers 2131495361 through 2131495386. It is lower in value than the run just
         * above it but comes after it in the file.
         */
        @IdRes
        public static final int resId2131495361 = 2131495361;
        @IdRes
        public static final int resId2131495362 = 2131495362;
        @IdRes
        public static final int resId2131495363 = 2131495363;
        @IdRes
        public static final int resId2131495364 = 2131495364;
        @IdRes
        public static final int resId2131495365 = 2131495365;
        @IdRes
        public static final int resId2131495366 = 2131495366;
        @IdRes
        public static final int resId2131495367 = 2131495367;
        @IdRes
        public static final int resId2131495368 = 2131495368;
        @IdRes
        public static final int resId2131495369 = 2131495369;
        @IdRes
        public static final int resId2131495370 = 2131495370;
        @IdRes
        public static final int resId2131495371 = 2131495371;
        @IdRes
        public static final int resId2131495372 = 2131495372;
        @IdRes
        public static final int resId2131495373 = 2131495373;
        @IdRes
        public static final int resId2131495374 = 2131495374;
        @IdRes
        public static final int resId2131495375 = 2131495375;
        @IdRes
        public static final int resId2131495376 = 2131495376;
        @IdRes
        public static final int resId2131495377 = 2131495377;
        @IdRes
        public static final int resId2131495378 = 2131495378;
        @IdRes
        public static final int resId2131495379 = 2131495379;
        @IdRes
        public static final int resId2131495380 = 2131495380;
        @IdRes
        public static final int resId2131495381 = 2131495381;
        @IdRes
        public static final int resId2131495382 = 2131495382;
        @IdRes
        public static final int resId2131495383 = 2131495383;
        @IdRes
        public static final int resId2131495384 = 2131495384;
        @IdRes
        public static final int resId2131495385 = 2131495385;
        @IdRes
        public static final int resId2131495386 = 2131495386;
        /**
         * Named entries like this one sit between the numbered runs. Moving one is harmless,
         * because no field in this class refers to another, so there is no initialization-order
         * dependency among them.
         */
        @IdRes
        public static final int activityBluetoothBond = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_bluetooth_bond;
        @IdRes
        public static final int resId2131495439 = 2131495439;
        @IdRes
        public static final int resId2131495440 = 2131495440;
        @IdRes
        public static final int resId2131495441 = 2131495441;
        @IdRes
        public static final int resId2131495442 = 2131495442;
        @IdRes
        public static final int resId2131495443 = 2131495443;
        @IdRes
        public static final int resId2131495444 = 2131495444;
        @IdRes
        public static final int resId2131495445 = 2131495445;
        @IdRes
        public static final int resId2131495446 = 2131495446;
        @IdRes
        public static final int resId2131495447 = 2131495447;
        @IdRes
        public static final int resId2131495448 = 2131495448;
        @IdRes
        public static final int resId2131495449 = 2131495449;
        @IdRes
        public static final int resId2131495450 = 2131495450;
        @IdRes
        public static final int resId2131495451 = 2131495451;
        @IdRes
        public static final int resId2131495452 = 2131495452;
        @IdRes
        public static final int resId2131495453 = 2131495453;
        @IdRes
        public static final int resId2131495454 = 2131495454;
        @IdRes
        public static final int resId2131495455 = 2131495455;
        @IdRes
        public static final int resId2131495456 = 2131495456;
        @IdRes
        public static final int resId2131495457 = 2131495457;
        @IdRes
        public static final int resId2131495458 = 2131495458;
        @IdRes
        public static final int resId2131495459 = 2131495459;
        @IdRes
        public static final int resId2131495460 = 2131495460;
        @IdRes
        public static final int resId2131495461 = 2131495461;
        @IdRes
        public static final int resId2131495462 = 2131495462;
        @IdRes
        public static final int resId2131495463 = 2131495463;
        @IdRes
        public static final int resId2131495464 = 2131495464;
        /**
         * The same pattern repeats here: 2131495413 through 2131495438 follows the higher run
         * 2131495439 through 2131495464.
         */
        @IdRes
        public static final int resId2131495413 = 2131495413;
        @IdRes
        public static final int resId2131495414 = 2131495414;
        @IdRes
        public static final int resId2131495415 = 2131495415;
        @IdRes
        public static final int resId2131495416 = 2131495416;
        @IdRes
        public static final int resId2131495417 = 2131495417;
        @IdRes
        public static final int resId2131495418 = 2131495418;
        @IdRes
        public static final int resId2131495419 = 2131495419;
        @IdRes
        public static final int resId2131495420 = 2131495420;
        @IdRes
        public static final int resId2131495421 = 2131495421;
        @IdRes
        public static final int resId2131495422 = 2131495422;
        @IdRes
        public static final int resId2131495423 = 2131495423;
        @IdRes
        public static final int resId2131495424 = 2131495424;
        @IdRes
        public static final int resId2131495425 = 2131495425;
        @IdRes
        public static final int resId2131495426 = 2131495426;
        @IdRes
        public static final int resId2131495427 = 2131495427;
        @IdRes
        public static final int resId2131495428 = 2131495428;
        @IdRes
        public static final int resId2131495429 = 2131495429;
        @IdRes
        public static final int resId2131495430 = 2131495430;
        @IdRes
        public static final int resId2131495431 = 2131495431;
        @IdRes
        public static final int resId2131495432 = 2131495432;
        @IdRes
        public static final int resId2131495433 = 2131495433;
        @IdRes
        public static final int resId2131495434 = 2131495434;
        @IdRes
        public static final int resId2131495435 = 2131495435;
        @IdRes
        public static final int resId2131495436 = 2131495436;
        @IdRes
        public static final int resId2131495437 = 2131495437;
        @IdRes
        public static final int resId2131495438 = 2131495438;
        @IdRes
        public static final int activityBluetoothList = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_bluetooth_list;
        @IdRes
        public static final int resId2131495491 = 2131495491;
        @IdRes
        public static final int resId2131495492 = 2131495492;
        @IdRes
        public static final int resId2131495493 = 2131495493;
        @IdRes
        public static final int resId2131495494 = 2131495494;
        @IdRes
        public static final int resId2131495495 = 2131495495;
        @IdRes
        public static final int resId2131495496 = 2131495496;
        @IdRes
        public static final int resId2131495497 = 2131495497;
        @IdRes
        public static final int resId2131495498 = 2131495498;
        @IdRes
        public static final int resId2131495499 = 2131495499;
        @IdRes
        public static final int resId2131495500 = 2131495500;
        @IdRes
        public static final int resId2131495501 = 2131495501;
        @IdRes
        public static final int resId2131495502 = 2131495502;
        @IdRes
        public static final int resId2131495503 = 2131495503;
        @IdRes
        public static final int resId2131495504 = 2131495504;
        @IdRes
        public static final int resId2131495505 = 2131495505;
        @IdRes
        public static final int resId2131495506 = 2131495506;
        @IdRes
        public static final int resId2131495507 = 2131495507;
        @IdRes
        public static final int resId2131495508 = 2131495508;
        @IdRes
        public static final int resId2131495509 = 2131495509;
        @IdRes
        public static final int resId2131495510 = 2131495510;
        @IdRes
        public static final int resId2131495511 = 2131495511;
        @IdRes
        public static final int resId2131495512 = 2131495512;
        @IdRes
        public static final int resId2131495513 = 2131495513;
        @IdRes
        public static final int resId2131495514 = 2131495514;
        @IdRes
        public static final int resId2131495515 = 2131495515;
        @IdRes
        public static final int resId2131495516 = 2131495516;
        @IdRes
        public static final int resId2131495465 = 2131495465;
        @IdRes
        public static final int resId2131495466 = 2131495466;
        @IdRes
        public static final int resId2131495467 = 2131495467;
        @IdRes
        public static final int resId2131495468 = 2131495468;
        @IdRes
        public static final int resId2131495469 = 2131495469;
        @IdRes
        public static final int resId2131495470 = 2131495470;
        @IdRes
        public static final int resId2131495471 = 2131495471;
        @IdRes
        public static final int resId2131495472 = 2131495472;
        @IdRes
        public static final int resId2131495473 = 2131495473;
        @IdRes
        public static final int resId2131495474 = 2131495474;
        @IdRes
        public static final int resId2131495475 = 2131495475;
        @IdRes
        public static final int resId2131495476 = 2131495476;
        @IdRes
        public static final int resId2131495477 = 2131495477;
        @IdRes
        public static final int resId2131495478 = 2131495478;
        @IdRes
        public static final int resId2131495479 = 2131495479;
        @IdRes
        public static final int resId2131495480 = 2131495480;
        @IdRes
        public static final int resId2131495481 = 2131495481;
        @IdRes
        public static final int resId2131495482 = 2131495482;
        @IdRes
        public static final int resId2131495483 = 2131495483;
        @IdRes
        public static final int resId2131495484 = 2131495484;
        @IdRes
        public static final int resId2131495485 = 2131495485;
        @IdRes
        public static final int resId2131495486 = 2131495486;
        @IdRes
        public static final int resId2131495487 = 2131495487;
        @IdRes
        public static final int resId2131495488 = 2131495488;
        @IdRes
        public static final int resId2131495489 = 2131495489;
        @IdRes
        public static final int resId2131495490 = 2131495490;
        @IdRes
        public static final int activityBootPicture = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_boot_picture;
        @IdRes
        public static final int resId2131495543 = 2131495543;
        @IdRes
        public static final int resId2131495544 = 2131495544;
        @IdRes
        public static final int resId2131495545 = 2131495545;
        @IdRes
        public static final int resId2131495546 = 2131495546;
        @IdRes
        public static final int resId2131495547 = 2131495547;
        @IdRes
        public static final int resId2131495548 = 2131495548;
        @IdRes
        public static final int resId2131495549 = 2131495549;
        @IdRes
        public static final int resId2131495550 = 2131495550;
        @IdRes
        public static final int resId2131495551 = 2131495551;
        @IdRes
        public static final int resId2131495552 = 2131495552;
        @IdRes
        public static final int resId2131495553 = 2131495553;
        @IdRes
        public static final int resId2131495554 = 2131495554;
        @IdRes
        public static final int resId2131495555 = 2131495555;
        @IdRes
        public static final int resId2131495556 = 2131495556;
        @IdRes
        public static final int resId2131495557 = 2131495557;
        @IdRes
        public static final int resId2131495558 = 2131495558;
        @IdRes
        public static final int resId2131495559 = 2131495559;
        @IdRes
        public static final int resId2131495560 = 2131495560;
        @IdRes
        public static final int resId2131495561 = 2131495561;
        @IdRes
        public static final int resId2131495562 = 2131495562;
        @IdRes
        public static final int resId2131495563 = 2131495563;
        @IdRes
        public static final int resId2131495564 = 2131495564;
        @IdRes
        public static final int resId2131495565 = 2131495565;
        @IdRes
        public static final int resId2131495566 = 2131495566;
        @IdRes
        public static final int resId2131495567 = 2131495567;
        @IdRes
        public static final int resId2131495568 = 2131495568;
        @IdRes
        public static final int resId2131495517 = 2131495517;
        @IdRes
        public static final int resId2131495518 = 2131495518;
        @IdRes
        public static final int resId2131495519 = 2131495519;
        @IdRes
        public static final int resId2131495520 = 2131495520;
        @IdRes
        public static final int resId2131495521 = 2131495521;
        @IdRes
        public static final int resId2131495522 = 2131495522;
        @IdRes
        public static final int resId2131495523 = 2131495523;
        @IdRes
        public static final int resId2131495524 = 2131495524;
        @IdRes
        public static final int resId2131495525 = 2131495525;
        @IdRes
        public static final int resId2131495526 = 2131495526;
        @IdRes
        public static final int resId2131495527 = 2131495527;
        @IdRes
        public static final int resId2131495528 = 2131495528;
        @IdRes
        public static final int resId2131495529 = 2131495529;
        @IdRes
        public static final int resId2131495530 = 2131495530;
        @IdRes
        public static final int resId2131495531 = 2131495531;
        @IdRes
        public static final int resId2131495532 = 2131495532;
        @IdRes
        public static final int resId2131495533 = 2131495533;
        @IdRes
        public static final int resId2131495534 = 2131495534;
        @IdRes
        public static final int resId2131495535 = 2131495535;
        @IdRes
        public static final int resId2131495536 = 2131495536;
        @IdRes
        public static final int resId2131495537 = 2131495537;
        @IdRes
        public static final int resId2131495538 = 2131495538;
        @IdRes
        public static final int resId2131495539 = 2131495539;
        @IdRes
        public static final int resId2131495540 = 2131495540;
        @IdRes
        public static final int resId2131495541 = 2131495541;
        @IdRes
        public static final int resId2131495542 = 2131495542;
        @IdRes
        public static final int activityCallRequest = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_call_request;
        @IdRes
        public static final int resId2131495595 = 2131495595;
        @IdRes
        public static final int resId2131495596 = 2131495596;
        @IdRes
        public static final int resId2131495597 = 2131495597;
        @IdRes
        public static final int resId2131495598 = 2131495598;
        @IdRes
        public static final int resId2131495599 = 2131495599;
        @IdRes
        public static final int resId2131495600 = 2131495600;
        @IdRes
        public static final int resId2131495601 = 2131495601;
        /**
         * This run covers 2131495569 through 2131495594, 26 values. It comes after the shorter,
         * higher run 2131495595 through 2131495601, which has 7 values.
         */
        @IdRes
        public static final int resId2131495569 = 2131495569;
        @IdRes
        public static final int resId2131495570 = 2131495570;
        @IdRes
        public static final int resId2131495571 = 2131495571;
        @IdRes
        public static final int resId2131495572 = 2131495572;
        @IdRes
        public static final int resId2131495573 = 2131495573;
        @IdRes
        public static final int resId2131495574 = 2131495574;
        @IdRes
        public static final int resId2131495575 = 2131495575;
        @IdRes
        public static final int resId2131495576 = 2131495576;
        @IdRes
        public static final int resId2131495577 = 2131495577;
        @IdRes
        public static final int resId2131495578 = 2131495578;
        @IdRes
        public static final int resId2131495579 = 2131495579;
        @IdRes
        public static final int resId2131495580 = 2131495580;
        @IdRes
        public static final int resId2131495581 = 2131495581;
        @IdRes
        public static final int resId2131495582 = 2131495582;
        @IdRes
        public static final int resId2131495583 = 2131495583;
        @IdRes
        public static final int resId2131495584 = 2131495584;
        @IdRes
        public static final int resId2131495585 = 2131495585;
        @IdRes
        public static final int resId2131495586 = 2131495586;
        @IdRes
        public static final int resId2131495587 = 2131495587;
        @IdRes
        public static final int resId2131495588 = 2131495588;
        @IdRes
        public static final int resId2131495589 = 2131495589;
        @IdRes
        public static final int resId2131495590 = 2131495590;
        @IdRes
        public static final int resId2131495591 = 2131495591;
        @IdRes
        public static final int resId2131495592 = 2131495592;
        @IdRes
        public static final int resId2131495593 = 2131495593;
        @IdRes
        public static final int resId2131495594 = 2131495594;
        /**
         * Field names don't always mirror the resource name. This one drops the abc_ prefix of
         * abc_action_bar_up_container, and yodaItemConfirmList points at yoda_item_confirmlist. To
         * match a constant to its layout, go by the R reference on the right, not by the field
         * name.
         */
        @IdRes
        public static final int actionBarUpContainer = com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_action_bar_up_container;
        @IdRes
        public static final int activityHostSetting = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_host_setting;
        @IdRes
        public static final int activityIamWarning = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_iam_warning;
        @IdRes
        public static final int activityImRightCenter = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_im_right_center;
        @IdRes
        public static final int activityImSelectGoods = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_im_select_goods;
        @IdRes
        public static final int activityImSetting = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_im_setting;
        @IdRes
        public static final int activityImSettingVoice = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_im_setting_voice;
        @IdRes
        public static final int activityImageContainer = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_image_container;
        @IdRes
        public static final int activityIncommingCall = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_incomming_call;
        @IdRes
        public static final int activityJtLogin = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_jt_login;
        @IdRes
        public static final int activityKnbWebView = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_knb_web_view;
        @IdRes
        public static final int activityLogisticsMap = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_logistics_map;
        @IdRes
        public static final int activityMachPro = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_mach_pro;
        @IdRes
        public static final int activityMain = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_main;
        @IdRes
        public static final int activityMainFlutter = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_main_flutter;
        @IdRes
        public static final int activityMbarArSupportCapture = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_mbar_ar_support_capture;
        @IdRes
        public static final int activityMealTimeEdit = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_meal_time_edit;
        @IdRes
        public static final int activityMealTimeMain = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_meal_time_main;
        @IdRes
        public static final int activityMealTimeStatistics = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_meal_time_statistics;
        @IdRes
        public static final int activityMealtimeMainRecycleviewItem = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_mealtime_main_recycleview_item;
        @IdRes
        public static final int activityMeituanOnlineGallery = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_meituan_online_gallery;
        @IdRes
        public static final int activityMobileCaptcha = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_mobile_captcha;
        @IdRes
        public static final int activityMultiStoreMain = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_multi_store_main;
        @IdRes
        public static final int activityNetworkDiagnostic = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_network_diagnostic;
        @IdRes
        public static final int activityNewImchatList = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_new_imchat_list;
        @IdRes
        public static final int activityOauthWebview = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_oauth_webview;
        @IdRes
        public static final int activityOpenHours = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_open_hours;
        /**
         * The activity entries aren't in one alphabetical run: activityCancelLogisticsReason
         * through activityHornPostDetail come after activityOpenHours. Before adding an entry,
         * check the whole class for an existing one. Java accepts two constants holding the same
         * id and won't flag the duplicate.
         */
        @IdRes
        public static final int activityCancelLogisticsReason = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_cancel_logistics_reason;
        @IdRes
        public static final int activityCapture = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_capture;
        @IdRes
        public static final int activityCheckDevices = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_check_devices;
        @IdRes
        public static final int activityChooseVideo = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_choose_video;
        @IdRes
        public static final int activityClipVideo = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_clip_video;
        @IdRes
        public static final int activityCommentReport = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_comment_report;
        @IdRes
        public static final int activityCommentReportDetail = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_comment_report_detail;
        @IdRes
        public static final int activityConfirmVideo = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_confirm_video;
        @IdRes
        public static final int activityCountryCode = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_country_code;
        @IdRes
        public static final int activityDeviceManagement = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_device_management;
        @IdRes
        public static final int activityDeviceTrustSuccess = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_device_trust_success;
        @IdRes
        public static final int activityEditVideo = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_edit_video;
        @IdRes
        public static final int activityEndisableService = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_endisable_service;
        @IdRes
        public static final int activityEntranceView = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_entrance_view;
        @IdRes
        public static final int activityEpassportLogin = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_epassport_login;
        @IdRes
        public static final int activityFeeRateVideo = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_fee_rate_video;
        @IdRes
        public static final int activityFocusConfigList = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_focus_config_list;
        @IdRes
        public static final int activityFoodCategoryChoose = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_food_category_choose;
        @IdRes
        public static final int activityFoodPicture = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_food_picture;
        @IdRes
        public static final int activityGprsValidateCode = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_gprs_validate_code;
        @IdRes
        public static final int activityHandInHandMain = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_hand_in_hand_main;
        @IdRes
        public static final int activityHighLight = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_high_light;
        @IdRes
        public static final int activityHornConfig = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_horn_config;
        @IdRes
        public static final int activityHornConfigEditOrCheck = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_horn_config_edit_or_check;
        @IdRes
        public static final int activityHornDebugMain = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_horn_debug_main;
        @IdRes
        public static final int activityHornPostDetail = com.sankuai.meituan.meituanwaimaibusiness.R.layout.activity_horn_post_detail;
    }
}
