package com.sankuai.wme.common;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Resource ids.
 */
public final class ResourceIds {

    /** Drawable ids, named after their hexadecimal resource value. */
    public static final class Drawable3 {
        /**
         * Each constant here is a raw integer literal, not a reference to R, so it is a
         * compile-time constant that Java copies into every class that reads it. Changing a value
         * means rebuilding those callers too, or they keep the old number.
         */
        @DrawableRes
        public static final int drawable7f080007 = 2131296263;

        /**
         * These ids stay valid only while the built resource table gives each drawable the same
         * number. Adding or removing drawables in a build can renumber them, and a literal here
         * will not follow that change.
         */
        @DrawableRes
        public static final int drawable7f08000c = 2131296268;

        /**
         * This run covers 2131297436 to 2131297452, which is 17 ids, each one above the last.
         * Values from 2131297427 to 2131297435 fall between this run and the next one and have no
         * constant here.
         */
        @DrawableRes
        public static final int drawable7f08049c = 2131297436;

        @DrawableRes
        public static final int drawable7f08049d = 2131297437;

        @DrawableRes
        public static final int drawable7f08049e = 2131297438;

        @DrawableRes
        public static final int drawable7f08049f = 2131297439;

        @DrawableRes
        public static final int drawable7f0804a0 = 2131297440;

        @DrawableRes
        public static final int drawable7f0804a1 = 2131297441;

        @DrawableRes
        public static final int drawable7f0804a2 = 2131297442;

        @DrawableRes
        public static final int drawable7f0804a3 = 2131297443;

        @DrawableRes
        public static final int drawable7f0804a4 = 2131297444;

        @DrawableRes
        public static final int drawable7f0804a5 = 2131297445;

        @DrawableRes
        public static final int drawable7f0804a6 = 2131297446;

        @DrawableRes
        public static final int drawable7f0804a7 = 2131297447;

        @DrawableRes
        public static final int drawable7f0804a8 = 2131297448;

        @DrawableRes
        public static final int drawable7f0804a9 = 2131297449;

        @DrawableRes
        public static final int drawable7f0804aa = 2131297450;

        @DrawableRes
        public static final int drawable7f0804ab = 2131297451;

        @DrawableRes
        public static final int drawable7f0804ac = 2131297452;

        /**
         * This run of 26 ids goes from 2131297401 to 2131297426. It is declared after the higher
         * run above, so declaration order is not numeric order.
         */
        @DrawableRes
        public static final int drawable7f080479 = 2131297401;

        @DrawableRes
        public static final int drawable7f08047a = 2131297402;

        @DrawableRes
        public static final int drawable7f08047b = 2131297403;

        @DrawableRes
        public static final int drawable7f08047c = 2131297404;

        @DrawableRes
        public static final int drawable7f08047d = 2131297405;

        @DrawableRes
        public static final int drawable7f08047e = 2131297406;

        @DrawableRes
        public static final int drawable7f08047f = 2131297407;

        @DrawableRes
        public static final int drawable7f080480 = 2131297408;

        @DrawableRes
        public static final int drawable7f080481 = 2131297409;

        @DrawableRes
        public static final int drawable7f080482 = 2131297410;

        @DrawableRes
        public static final int drawable7f080483 = 2131297411;

        @DrawableRes
        public static final int drawable7f080484 = 2131297412;

        @DrawableRes
        public static final int drawable7f080485 = 2131297413;

        @DrawableRes
        public static final int drawable7f080486 = 2131297414;

        @DrawableRes
        public static final int drawable7f080487 = 2131297415;

        @DrawableRes
        public static final int drawable7f080488 = 2131297416;

        @DrawableRes
        public static final int drawable7f080489 = 2131297417;

        @DrawableRes
        public static final int drawable7f08048a = 2131297418;

        @DrawableRes
        public static final int drawable7f08048b = 2131297419;

        @DrawableRes
        public static final int drawable7f08048c = 2131297420;

        @DrawableRes
        public static final int drawable7f08048d = 2131297421;

        @DrawableRes
        public static final int drawable7f08048e = 2131297422;

        @DrawableRes
        public static final int drawable7f08048f = 2131297423;

        @DrawableRes
        public static final int drawable7f080490 = 2131297424;

        @DrawableRes
        public static final int drawable7f080491 = 2131297425;

        @DrawableRes
        public static final int drawable7f080492 = 2131297426;

        /**
         * Single ids like this one (2131296279, then 2131296280, 2131296281 and 2131296282 further
         * down) each come before two runs of 26 consecutive ids. That pattern repeats four times
         * in this class.
         */
        @DrawableRes
        public static final int drawable7f080017 = 2131296279;

        /**
         * This run covers 2131297479 to 2131297504, and the run after it covers 2131297453 to
         * 2131297478. Together they fill 2131297453 to 2131297504 with no gap, but the higher half
         * is declared first.
         */
        @DrawableRes
        public static final int drawable7f0804c7 = 2131297479;

        @DrawableRes
        public static final int drawable7f0804c8 = 2131297480;

        @DrawableRes
        public static final int drawable7f0804c9 = 2131297481;

        @DrawableRes
        public static final int drawable7f0804ca = 2131297482;

        @DrawableRes
        public static final int drawable7f0804cb = 2131297483;

        @DrawableRes
        public static final int drawable7f0804cc = 2131297484;

        @DrawableRes
        public static final int drawable7f0804cd = 2131297485;

        @DrawableRes
        public static final int drawable7f0804ce = 2131297486;

        @DrawableRes
        public static final int drawable7f0804cf = 2131297487;

        @DrawableRes
        public static final int drawable7f0804d0 = 2131297488;

        @DrawableRes
        public static final int drawable7f0804d1 = 2131297489;

        @DrawableRes
        public static final int drawable7f0804d2 = 2131297490;

        @DrawableRes
        public static final int drawable7f0804d3 = 2131297491;

        @DrawableRes
        public static final int drawable7f0804d4 = 2131297492;

        @DrawableRes
        public static final int drawable7f0804d5 = 2131297493;

        @DrawableRes
        public static final int drawable7f0804d6 = 2131297494;

        @DrawableRes
        public static final int drawable7f0804d7 = 2131297495;

        @DrawableRes
        public static final int drawable7f0804d8 = 2131297496;

        @DrawableRes
        public static final int drawable7f0804d9 = 2131297497;

        @DrawableRes
        public static final int drawable7f0804da = 2131297498;

        @DrawableRes
        public static final int drawable7f0804db = 2131297499;

        @DrawableRes
        public static final int drawable7f0804dc = 2131297500;

        @DrawableRes
        public static final int drawable7f0804dd = 2131297501;

        @DrawableRes
        public static final int drawable7f0804de = 2131297502;

        @DrawableRes
        public static final int drawable7f0804df = 2131297503;

        @DrawableRes
        public static final int drawable7f0804e0 = 2131297504;

        /**
         * This run ends at 2131297478, one below where the previous run began. Code that needs the
         * ids in ascending order has to sort them, because the declaration order does not give
         * that.
         */
        @DrawableRes
        public static final int drawable7f0804ad = 2131297453;

        @DrawableRes
        public static final int drawable7f0804ae = 2131297454;

        @DrawableRes
        public static final int drawable7f0804af = 2131297455;

        @DrawableRes
        public static final int drawable7f0804b0 = 2131297456;

        @DrawableRes
        public static final int drawable7f0804b1 = 2131297457;

        @DrawableRes
        public static final int drawable7f0804b2 = 2131297458;

        @DrawableRes
        public static final int drawable7f0804b3 = 2131297459;

        @DrawableRes
        public static final int drawable7f0804b4 = 2131297460;

        @DrawableRes
        public static final int drawable7f0804b5 = 2131297461;

        @DrawableRes
        public static final int drawable7f0804b6 = 2131297462;

        @DrawableRes
        public static final int drawable7f0804b7 = 2131297463;

        @DrawableRes
        public static final int drawable7f0804b8 = 2131297464;

        @DrawableRes
        public static final int drawable7f0804b9 = 2131297465;

        @DrawableRes
        public static final int drawable7f0804ba = 2131297466;

        @DrawableRes
        public static final int drawable7f0804bb = 2131297467;

        @DrawableRes
        public static final int drawable7f0804bc = 2131297468;

        @DrawableRes
        public static final int drawable7f0804bd = 2131297469;

        @DrawableRes
        public static final int drawable7f0804be = 2131297470;

        @DrawableRes
        public static final int drawable7f0804bf = 2131297471;

        @DrawableRes
        public static final int drawable7f0804c0 = 2131297472;

        @DrawableRes
        public static final int drawable7f0804c1 = 2131297473;

        @DrawableRes
        public static final int drawable7f0804c2 = 2131297474;

        @DrawableRes
        public static final int drawable7f0804c3 = 2131297475;

        @DrawableRes
        public static final int drawable7f0804c4 = 2131297476;

        @DrawableRes
        public static final int drawable7f0804c5 = 2131297477;

        @DrawableRes
        public static final int drawable7f0804c6 = 2131297478;

        /**
         * As with 2131296279 above, this single id is followed by two runs of 26. Here they are
         * 2131297531 to 2131297556, then 2131297505 to 2131297530.
         */
        @DrawableRes
        public static final int drawable7f080018 = 2131296280;

        /**
         * This run covers 2131297531 to 2131297556, so it has 26 ids.
         */
        @DrawableRes
        public static final int drawable7f0804fb = 2131297531;

        @DrawableRes
        public static final int drawable7f0804fc = 2131297532;

        @DrawableRes
        public static final int drawable7f0804fd = 2131297533;

        @DrawableRes
        public static final int drawable7f0804fe = 2131297534;

        @DrawableRes
        public static final int drawable7f0804ff = 2131297535;

        @DrawableRes
        public static final int drawable7f080500 = 2131297536;

        @DrawableRes
        public static final int drawable7f080501 = 2131297537;

        @DrawableRes
        public static final int drawable7f080502 = 2131297538;

        @DrawableRes
        public static final int drawable7f080503 = 2131297539;

        @DrawableRes
        public static final int drawable7f080504 = 2131297540;

        @DrawableRes
        public static final int drawable7f080505 = 2131297541;

        @DrawableRes
        public static final int drawable7f080506 = 2131297542;

        @DrawableRes
        public static final int drawable7f080507 = 2131297543;

        @DrawableRes
        public static final int drawable7f080508 = 2131297544;

        @DrawableRes
        public static final int drawable7f080509 = 2131297545;

        @DrawableRes
        public static final int drawable7f08050a = 2131297546;

        @DrawableRes
        public static final int drawable7f08050b = 2131297547;

        @DrawableRes
        public static final int drawable7f08050c = 2131297548;

        @DrawableRes
        public static final int drawable7f08050d = 2131297549;

        @DrawableRes
        public static final int drawable7f08050e = 2131297550;

        @DrawableRes
        public static final int drawable7f08050f = 2131297551;

        @DrawableRes
        public static final int drawable7f080510 = 2131297552;

        @DrawableRes
        public static final int drawable7f080511 = 2131297553;

        @DrawableRes
        public static final int drawable7f080512 = 2131297554;

        @DrawableRes
        public static final int drawable7f080513 = 2131297555;

        @DrawableRes
        public static final int drawable7f080514 = 2131297556;

        /**
         * This run covers 2131297505 to 2131297530. It ends just below the run declared before it.
         */
        @DrawableRes
        public static final int drawable7f0804e1 = 2131297505;

        @DrawableRes
        public static final int drawable7f0804e2 = 2131297506;

        @DrawableRes
        public static final int drawable7f0804e3 = 2131297507;

        @DrawableRes
        public static final int drawable7f0804e4 = 2131297508;

        @DrawableRes
        public static final int drawable7f0804e5 = 2131297509;

        @DrawableRes
        public static final int drawable7f0804e6 = 2131297510;

        @DrawableRes
        public static final int drawable7f0804e7 = 2131297511;

        @DrawableRes
        public static final int drawable7f0804e8 = 2131297512;

        @DrawableRes
        public static final int drawable7f0804e9 = 2131297513;

        @DrawableRes
        public static final int drawable7f0804ea = 2131297514;

        @DrawableRes
        public static final int drawable7f0804eb = 2131297515;

        @DrawableRes
        public static final int drawable7f0804ec = 2131297516;

        @DrawableRes
        public static final int drawable7f0804ed = 2131297517;

        @DrawableRes
        public static final int drawable7f0804ee = 2131297518;

        @DrawableRes
        public static final int drawable7f0804ef = 2131297519;

        @DrawableRes
        public static final int drawable7f0804f0 = 2131297520;

        @DrawableRes
        public static final int drawable7f0804f1 = 2131297521;

        @DrawableRes
        public static final int drawable7f0804f2 = 2131297522;

        @DrawableRes
        public static final int drawable7f0804f3 = 2131297523;

        @DrawableRes
        public static final int drawable7f0804f4 = 2131297524;

        @DrawableRes
        public static final int drawable7f0804f5 = 2131297525;

        @DrawableRes
        public static final int drawable7f0804f6 = 2131297526;

        @DrawableRes
        public static final int drawable7f0804f7 = 2131297527;

        @DrawableRes
        public static final int drawable7f0804f8 = 2131297528;

        @DrawableRes
        public static final int drawable7f0804f9 = 2131297529;

        @DrawableRes
        public static final int drawable7f0804fa = 2131297530;

        /**
         * This single id is followed by the runs 2131297583 to 2131297608 and 2131297557 to
         * 2131297582.
         */
        @DrawableRes
        public static final int drawable7f080019 = 2131296281;

        /**
         * This run covers 2131297583 to 2131297608, so it has 26 ids.
         */
        @DrawableRes
        public static final int drawable7f08052f = 2131297583;

        @DrawableRes
        public static final int drawable7f080530 = 2131297584;

        @DrawableRes
        public static final int drawable7f080531 = 2131297585;

        @DrawableRes
        public static final int drawable7f080532 = 2131297586;

        @DrawableRes
        public static final int drawable7f080533 = 2131297587;

        @DrawableRes
        public static final int drawable7f080534 = 2131297588;

        @DrawableRes
        public static final int drawable7f080535 = 2131297589;

        @DrawableRes
        public static final int drawable7f080536 = 2131297590;

        @DrawableRes
        public static final int drawable7f080537 = 2131297591;

        @DrawableRes
        public static final int drawable7f080538 = 2131297592;

        @DrawableRes
        public static final int drawable7f080539 = 2131297593;

        @DrawableRes
        public static final int drawable7f08053a = 2131297594;

        @DrawableRes
        public static final int drawable7f08053b = 2131297595;

        @DrawableRes
        public static final int drawable7f08053c = 2131297596;

        @DrawableRes
        public static final int drawable7f08053d = 2131297597;

        @DrawableRes
        public static final int drawable7f08053e = 2131297598;

        @DrawableRes
        public static final int drawable7f08053f = 2131297599;

        @DrawableRes
        public static final int drawable7f080540 = 2131297600;

        @DrawableRes
        public static final int drawable7f080541 = 2131297601;

        @DrawableRes
        public static final int drawable7f080542 = 2131297602;

        @DrawableRes
        public static final int drawable7f080543 = 2131297603;

        @DrawableRes
        public static final int drawable7f080544 = 2131297604;

        @DrawableRes
        public static final int drawable7f080545 = 2131297605;

        @DrawableRes
        public static final int drawable7f080546 = 2131297606;

        @DrawableRes
        public static final int drawable7f080547 = 2131297607;

        @DrawableRes
        public static final int drawable7f080548 = 2131297608;

        /**
         * This run covers 2131297557 to 2131297582. It ends just below the run declared before it.
         */
        @DrawableRes
        public static final int drawable7f080515 = 2131297557;

        @DrawableRes
        public static final int drawable7f080516 = 2131297558;

        @DrawableRes
        public static final int drawable7f080517 = 2131297559;

        @DrawableRes
        public static final int drawable7f080518 = 2131297560;

        @DrawableRes
        public static final int drawable7f080519 = 2131297561;

        @DrawableRes
        public static final int drawable7f08051a = 2131297562;

        @DrawableRes
        public static final int drawable7f08051b = 2131297563;

        @DrawableRes
        public static final int drawable7f08051c = 2131297564;

        @DrawableRes
        public static final int drawable7f08051d = 2131297565;

        @DrawableRes
        public static final int drawable7f08051e = 2131297566;

        @DrawableRes
        public static final int drawable7f08051f = 2131297567;

        @DrawableRes
        public static final int drawable7f080520 = 2131297568;

        @DrawableRes
        public static final int drawable7f080521 = 2131297569;

        @DrawableRes
        public static final int drawable7f080522 = 2131297570;

        @DrawableRes
        public static final int drawable7f080523 = 2131297571;

        @DrawableRes
        public static final int drawable7f080524 = 2131297572;

        @DrawableRes
        public static final int drawable7f080525 = 2131297573;

        @DrawableRes
        public static final int drawable7f080526 = 2131297574;

        @DrawableRes
        public static final int drawable7f080527 = 2131297575;

        @DrawableRes
        public static final int drawable7f080528 = 2131297576;

        @DrawableRes
        public static final int drawable7f080529 = 2131297577;

        @DrawableRes
        public static final int drawable7f08052a = 2131297578;

        @DrawableRes
        public static final int drawable7f08052b = 2131297579;

        @DrawableRes
        public static final int drawable7f08052c = 2131297580;

        @DrawableRes
        public static final int drawable7f08052d = 2131297581;

        @DrawableRes
        public static final int drawable7f08052e = 2131297582;

        /**
         * This single id is followed by the last two runs, 2131297635 to 2131297660 and 2131297609
         * to 2131297634.
         */
        @DrawableRes
        public static final int drawable7f08001a = 2131296282;

        /**
         * This run covers 2131297635 to 2131297660, so it has 26 ids.
         */
        @DrawableRes
        public static final int drawable7f080563 = 2131297635;

        @DrawableRes
        public static final int drawable7f080564 = 2131297636;

        @DrawableRes
        public static final int drawable7f080565 = 2131297637;

        @DrawableRes
        public static final int drawable7f080566 = 2131297638;

        @DrawableRes
        public static final int drawable7f080567 = 2131297639;

        @DrawableRes
        public static final int drawable7f080568 = 2131297640;

        @DrawableRes
        public static final int drawable7f080569 = 2131297641;

        @DrawableRes
        public static final int drawable7f08056a = 2131297642;

        @DrawableRes
        public static final int drawable7f08056b = 2131297643;

        @DrawableRes
        public static final int drawable7f08056c = 2131297644;

        @DrawableRes
        public static final int drawable7f08056d = 2131297645;

        @DrawableRes
        public static final int drawable7f08056e = 2131297646;

        @DrawableRes
        public static final int drawable7f08056f = 2131297647;

        @DrawableRes
        public static final int drawable7f080570 = 2131297648;

        @DrawableRes
        public static final int drawable7f080571 = 2131297649;

        @DrawableRes
        public static final int drawable7f080572 = 2131297650;

        @DrawableRes
        public static final int drawable7f080573 = 2131297651;

        @DrawableRes
        public static final int drawable7f080574 = 2131297652;

        @DrawableRes
        public static final int drawable7f080575 = 2131297653;

        @DrawableRes
        public static final int drawable7f080576 = 2131297654;

        @DrawableRes
        public static final int drawable7f080577 = 2131297655;

        @DrawableRes
        public static final int drawable7f080578 = 2131297656;

        @DrawableRes
        public static final int drawable7f080579 = 2131297657;

        @DrawableRes
        public static final int drawable7f08057a = 2131297658;

        @DrawableRes
        public static final int drawable7f08057b = 2131297659;

        @DrawableRes
        public static final int drawable7f08057c = 2131297660;

        /**
         * This run covers 2131297609 to 2131297634 and closes the class. The highest value
         * declared anywhere in this class is 2131297660, and the lowest is 2131296263.
         */
        @DrawableRes
        public static final int drawable7f080549 = 2131297609;

        @DrawableRes
        public static final int drawable7f08054a = 2131297610;

        @DrawableRes
        public static final int drawable7f08054b = 2131297611;

        @DrawableRes
        public static final int drawable7f08054c = 2131297612;

        @DrawableRes
        public static final int drawable7f08054d = 2131297613;

        @DrawableRes
        public static final int drawable7f08054e = 2131297614;

        @DrawableRes
        public static final int drawable7f08054f = 2131297615;

        @DrawableRes
        public static final int drawable7f080550 = 2131297616;

        @DrawableRes
        public static final int drawable7f080551 = 2131297617;

        @DrawableRes
        public static final int drawable7f080552 = 2131297618;

        @DrawableRes
        public static final int drawable7f080553 = 2131297619;

        @DrawableRes
        public static final int drawable7f080554 = 2131297620;

        @DrawableRes
        public static final int drawable7f080555 = 2131297621;

        @DrawableRes
        public static final int drawable7f080556 = 2131297622;

        @DrawableRes
        public static final int drawable7f080557 = 2131297623;

        @DrawableRes
        public static final int drawable7f080558 = 2131297624;

        @DrawableRes
        public static final int drawable7f080559 = 2131297625;

        @DrawableRes
        public static final int drawable7f08055a = 2131297626;

        @DrawableRes
        public static final int drawable7f08055b = 2131297627;

        @DrawableRes
        public static final int drawable7f08055c = 2131297628;

        @DrawableRes
        public static final int drawable7f08055d = 2131297629;

        @DrawableRes
        public static final int drawable7f08055e = 2131297630;

        @DrawableRes
        public static final int drawable7f08055f = 2131297631;

        @DrawableRes
        public static final int drawable7f080560 = 2131297632;

        @DrawableRes
        public static final int drawable7f080561 = 2131297633;

        @DrawableRes
        public static final int drawable7f080562 = 2131297634;

    }

    /**
     * Unlike the literals in Drawable3, each value here is read from R.drawable. It therefore
     * takes whatever number the resource build assigns, and it follows renumbering whenever this
     * class is rebuilt against a new R. The field names are camel-case forms of the R names:
     * underscores are dropped, and a leading dollar sign and a double-underscore index are folded
     * in. For example, $avd_hide_password__1 becomes avdHidePassword1.
     */
    public static final class Drawable2 {
        /**
         * The R field name keeps its leading dollar sign and its __0 suffix exactly as written.
         * Java accepts the dollar sign in identifiers, so the reference compiles only if R really
         * declares that spelling.
         */
        @DimenRes
        public static final int icLauncherForeground = R.drawable.$ic_launcher_foreground__0;

        @DimenRes
        public static final int abcBtnCheckMaterial = R.drawable.abc_btn_check_material;

        @DimenRes
        public static final int abcBtnCheckToOnMtrl000 = R.drawable.abc_btn_check_to_on_mtrl_000;

        @DimenRes
        public static final int abcBtnCheckToOnMtrl015 = R.drawable.abc_btn_check_to_on_mtrl_015;

        @DimenRes
        public static final int abcBtnColoredMaterial = R.drawable.abc_btn_colored_material;

        @DimenRes
        public static final int abcBtnDefaultMtrlShape = R.drawable.abc_btn_default_mtrl_shape;

        @DimenRes
        public static final int abcBtnRadioMaterial = R.drawable.abc_btn_radio_material;

        @DimenRes
        public static final int abcBtnRadioToOnMtrl000 = R.drawable.abc_btn_radio_to_on_mtrl_000;

        @DimenRes
        public static final int abcBtnRadioToOnMtrl015 = R.drawable.abc_btn_radio_to_on_mtrl_015;

        /**
         * These two fields refer to frames 00001 and 00012 of the same sequence, and the frames in
         * between are not listed. The number at the end of each Java name must stay in step with
         * the digits in its R name.
         */
        @DimenRes
        public static final int abcBtnSwitchToOnMtrl00001 = R.drawable.abc_btn_switch_to_on_mtrl_00001;

        @DimenRes
        public static final int abcBtnSwitchToOnMtrl00012 = R.drawable.abc_btn_switch_to_on_mtrl_00012;

        @DimenRes
        public static final int abcCabBackgroundInternalBg = R.drawable.abc_cab_background_internal_bg;

        @DimenRes
        public static final int abcCabBackgroundTopMaterial = R.drawable.abc_cab_background_top_material;

        @DimenRes
        public static final int abcCabBackgroundTopMtrlAlpha = R.drawable.abc_cab_background_top_mtrl_alpha;

        @DimenRes
        public static final int abcControlBackgroundMaterial = R.drawable.abc_control_background_material;

        @DimenRes
        public static final int abcDialogMaterialBackground = R.drawable.abc_dialog_material_background;

        @DimenRes
        public static final int abcEditTextMaterial = R.drawable.abc_edit_text_material;

        @DimenRes
        public static final int abcIcAbBackMaterial = R.drawable.abc_ic_ab_back_material;

        @DimenRes
        public static final int abcIcArrowDropRightBlack24dp = R.drawable.abc_ic_arrow_drop_right_black_24dp;

        @DimenRes
        public static final int abcIcClearMaterial = R.drawable.abc_ic_clear_material;

        @DimenRes
        public static final int abcIcCommitSearchApiMtrlAlpha = R.drawable.abc_ic_commit_search_api_mtrl_alpha;

        @DimenRes
        public static final int abcIcGoSearchApiMaterial = R.drawable.abc_ic_go_search_api_material;

        @DimenRes
        public static final int abcIcMenuCopyMtrlAmAlpha = R.drawable.abc_ic_menu_copy_mtrl_am_alpha;

        @DimenRes
        public static final int abcIcMenuCutMtrlAlpha = R.drawable.abc_ic_menu_cut_mtrl_alpha;

        @DimenRes
        public static final int abcIcMenuOverflowMaterial = R.drawable.abc_ic_menu_overflow_material;

        @DimenRes
        public static final int abcIcMenuPasteMtrlAmAlpha = R.drawable.abc_ic_menu_paste_mtrl_am_alpha;

        @DimenRes
        public static final int abcIcMenuSelectallMtrlAlpha = R.drawable.abc_ic_menu_selectall_mtrl_alpha;

        /**
         * This entry breaks the otherwise alphabetical run of abc names. Nothing in this class
         * depends on the order, so moving it does not change any value.
         */
        @DimenRes
        public static final int avdHidePassword1 = R.drawable.$avd_hide_password__1;

        @DimenRes
        public static final int abcRatingbarSmallMaterial = R.drawable.abc_ratingbar_small_material;

        @DimenRes
        public static final int abcScrubberControlOffMtrlAlpha = R.drawable.abc_scrubber_control_off_mtrl_alpha;

        @DimenRes
        public static final int abcScrubberControlToPressedMtrl000 = R.drawable.abc_scrubber_control_to_pressed_mtrl_000;

        @DimenRes
        public static final int abcScrubberControlToPressedMtrl005 = R.drawable.abc_scrubber_control_to_pressed_mtrl_005;

        @DimenRes
        public static final int abcScrubberPrimaryMtrlAlpha = R.drawable.abc_scrubber_primary_mtrl_alpha;

        @DimenRes
        public static final int abcScrubberTrackMtrlAlpha = R.drawable.abc_scrubber_track_mtrl_alpha;

        @DimenRes
        public static final int abcSeekbarThumbMaterial = R.drawable.abc_seekbar_thumb_material;

        @DimenRes
        public static final int abcSeekbarTickMarkMaterial = R.drawable.abc_seekbar_tick_mark_material;

        @DimenRes
        public static final int abcSeekbarTrackMaterial = R.drawable.abc_seekbar_track_material;

        @DimenRes
        public static final int abcSpinnerMtrlAmAlpha = R.drawable.abc_spinner_mtrl_am_alpha;

        @DimenRes
        public static final int abcSpinnerTextfieldBackgroundMaterial = R.drawable.abc_spinner_textfield_background_material;

        @DimenRes
        public static final int abcSwitchThumbMaterial = R.drawable.abc_switch_thumb_material;

        @DimenRes
        public static final int abcSwitchTrackMtrlAlpha = R.drawable.abc_switch_track_mtrl_alpha;

        @DimenRes
        public static final int abcTabIndicatorMaterial = R.drawable.abc_tab_indicator_material;

        @DimenRes
        public static final int abcTabIndicatorMtrlAlpha = R.drawable.abc_tab_indicator_mtrl_alpha;

        @DimenRes
        public static final int abcTextCursorMaterial = R.drawable.abc_text_cursor_material;

        /**
         * The Dark and Light handles come in left, middle and right pairs, six fields in all. Each
         * one must keep pointing at its own R field, because the names are the only thing that
         * tells them apart.
         */
        @DimenRes
        public static final int abcTextSelectHandleLeftMtrlDark = R.drawable.abc_text_select_handle_left_mtrl_dark;

        @DimenRes
        public static final int abcTextSelectHandleLeftMtrlLight = R.drawable.abc_text_select_handle_left_mtrl_light;

        @DimenRes
        public static final int abcTextSelectHandleMiddleMtrlDark = R.drawable.abc_text_select_handle_middle_mtrl_dark;

        @DimenRes
        public static final int abcTextSelectHandleMiddleMtrlLight = R.drawable.abc_text_select_handle_middle_mtrl_light;

        @DimenRes
        public static final int abcTextSelectHandleRightMtrlDark = R.drawable.abc_text_select_handle_right_mtrl_dark;

        @DimenRes
        public static final int abcTextSelectHandleRightMtrlLight = R.drawable.abc_text_select_handle_right_mtrl_light;
    }

}
