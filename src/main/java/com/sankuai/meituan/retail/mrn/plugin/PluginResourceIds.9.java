package com.sankuai.meituan.retail.mrn.plugin;
import android.support.annotation.LayoutRes;
import android.support.annotation.MenuRes;
import android.support.annotation.StringRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds only static members, so an instance carries no state. Every int here is a resource ID to
 * pass to the Android resource APIs. Some are read from the generated R class and some are written
 * as fixed literals. Declaration order never changes a value, because each field gets its value
 * directly and not from another field.
 */
public final class PluginResourceIds {

    // string
    public static final class StringIds {
        // xml
        @StringRes
        public static final int authenticatorXml = R.xml.authenticator;
        /**
         * Like authenticatorXml above, this entry reads its value from the generated R class
         * instead of a literal. So it follows whatever R holds when this class is built, unlike
         * the numeric entries below.
         */
        @StringRes
        public static final int stringsXml = R.xml.strings;

        // R.string
        @StringRes
        public static final int stringRes2132083680 = 2132083680;
        /**
         * From here on, each field name repeats its own literal value. Editing the number without
         * renaming the field leaves the two disagreeing, and callers that pick a field by name
         * then get a different ID than the name suggests. The compiler enforces unique names but
         * not unique values, so a pasted duplicate value compiles silently.
         */
        @StringRes
        public static final int stringRes2132083681 = 2132083681;
        @StringRes
        public static final int stringRes2132083682 = 2132083682;
        @StringRes
        public static final int stringRes2132083683 = 2132083683;
        @StringRes
        public static final int stringRes2132083684 = 2132083684;
        @StringRes
        public static final int stringRes2132083685 = 2132083685;
        @StringRes
        public static final int stringRes2132083686 = 2132083686;
        @StringRes
        public static final int stringRes2132083687 = 2132083687;
        @StringRes
        public static final int stringRes2132083688 = 2132083688;
        @StringRes
        public static final int stringRes2132083689 = 2132083689;
        @StringRes
        public static final int stringRes2132083690 = 2132083690;
        @StringRes
        public static final int stringRes2132083691 = 2132083691;
        @StringRes
        public static final int stringRes2132083692 = 2132083692;
        @StringRes
        public static final int stringRes2132083693 = 2132083693;
        @StringRes
        public static final int stringRes2132083694 = 2132083694;
        @StringRes
        public static final int stringRes2132083695 = 2132083695;
        @StringRes
        public static final int stringRes2132083696 = 2132083696;
        @StringRes
        public static final int stringRes2132083697 = 2132083697;
        @StringRes
        public static final int stringRes2132083698 = 2132083698;
        @StringRes
        public static final int stringRes2132083699 = 2132083699;
        @StringRes
        public static final int stringRes2132083700 = 2132083700;
        @StringRes
        public static final int stringRes2132083701 = 2132083701;
        @StringRes
        public static final int stringRes2132083702 = 2132083702;
        // R.xml
        @StringRes
        public static final int xmSdkMediaPathXml = R.xml.xm_sdk_media_path;
        // R.string
        @StringRes
        public static final int stringRes2132083755 = 2132083755;
        /**
         * A static final int set from a literal is a compile-time constant, so javac copies the
         * number into every caller. After changing a value here, every class that reads it must be
         * recompiled, or it keeps the old number.
         */
        @StringRes
        public static final int stringRes2132083756 = 2132083756;
        @StringRes
        public static final int stringRes2132083757 = 2132083757;
        @StringRes
        public static final int stringRes2132083758 = 2132083758;
        @StringRes
        public static final int stringRes2132083759 = 2132083759;
        @StringRes
        public static final int stringRes2132083760 = 2132083760;
        @StringRes
        public static final int stringRes2132083761 = 2132083761;
        @StringRes
        public static final int stringRes2132083762 = 2132083762;
        @StringRes
        public static final int stringRes2132083763 = 2132083763;
        @StringRes
        public static final int stringRes2132083764 = 2132083764;
        @StringRes
        public static final int stringRes2132083765 = 2132083765;
        @StringRes
        public static final int stringRes2132083766 = 2132083766;
        @StringRes
        public static final int stringRes2132083767 = 2132083767;
        @StringRes
        public static final int stringRes2132083768 = 2132083768;
        @StringRes
        public static final int stringRes2132083769 = 2132083769;
        @StringRes
        public static final int stringRes2132083770 = 2132083770;
        @StringRes
        public static final int stringRes2132083771 = 2132083771;
        @StringRes
        public static final int stringRes2132083772 = 2132083772;
        @StringRes
        public static final int stringRes2132083773 = 2132083773;
        @StringRes
        public static final int stringRes2132083774 = 2132083774;
        @StringRes
        public static final int stringRes2132083775 = 2132083775;
        @StringRes
        public static final int stringRes2132083776 = 2132083776;
        @StringRes
        public static final int stringRes2132083777 = 2132083777;
        @StringRes
        public static final int stringRes2132083778 = 2132083778;
        @StringRes
        public static final int stringRes2132083779 = 2132083779;
        @StringRes
        public static final int stringRes2132083780 = 2132083780;
        /**
         * Declarations are not in numeric order. This run of 2132083729 to 2132083754 (26 entries)
         * comes after the run ending at 2132083780. Lookups go by field name, so the order has no
         * effect, but sorting the block would only be cosmetic.
         */
        @StringRes
        public static final int stringRes2132083729 = 2132083729;
        @StringRes
        public static final int stringRes2132083730 = 2132083730;
        @StringRes
        public static final int stringRes2132083731 = 2132083731;
        @StringRes
        public static final int stringRes2132083732 = 2132083732;
        @StringRes
        public static final int stringRes2132083733 = 2132083733;
        @StringRes
        public static final int stringRes2132083734 = 2132083734;
        @StringRes
        public static final int stringRes2132083735 = 2132083735;
        @StringRes
        public static final int stringRes2132083736 = 2132083736;
        @StringRes
        public static final int stringRes2132083737 = 2132083737;
        @StringRes
        public static final int stringRes2132083738 = 2132083738;
        @StringRes
        public static final int stringRes2132083739 = 2132083739;
        @StringRes
        public static final int stringRes2132083740 = 2132083740;
        @StringRes
        public static final int stringRes2132083741 = 2132083741;
        @StringRes
        public static final int stringRes2132083742 = 2132083742;
        @StringRes
        public static final int stringRes2132083743 = 2132083743;
        @StringRes
        public static final int stringRes2132083744 = 2132083744;
        @StringRes
        public static final int stringRes2132083745 = 2132083745;
        @StringRes
        public static final int stringRes2132083746 = 2132083746;
        @StringRes
        public static final int stringRes2132083747 = 2132083747;
        @StringRes
        public static final int stringRes2132083748 = 2132083748;
        @StringRes
        public static final int stringRes2132083749 = 2132083749;
        @StringRes
        public static final int stringRes2132083750 = 2132083750;
        @StringRes
        public static final int stringRes2132083751 = 2132083751;
        @StringRes
        public static final int stringRes2132083752 = 2132083752;
        @StringRes
        public static final int stringRes2132083753 = 2132083753;
        @StringRes
        public static final int stringRes2132083754 = 2132083754;
        /**
         * This is a lone value from a lower range (2132082709). Its neighbours are 2132083754
         * above and 2132083807 below, so it is not part of either run. It continues with
         * 2132082710 to 2132082714 at the end of the class.
         */
        @StringRes
        public static final int stringRes2132082709 = 2132082709;
        /**
         * This run covers 2132083807 to 2132083818 (12 entries). The run that fills 2132083781 to
         * 2132083806 follows it instead of preceding it.
         */
        @StringRes
        public static final int stringRes2132083807 = 2132083807;
        @StringRes
        public static final int stringRes2132083808 = 2132083808;
        @StringRes
        public static final int stringRes2132083809 = 2132083809;
        @StringRes
        public static final int stringRes2132083810 = 2132083810;
        @StringRes
        public static final int stringRes2132083811 = 2132083811;
        @StringRes
        public static final int stringRes2132083812 = 2132083812;
        @StringRes
        public static final int stringRes2132083813 = 2132083813;
        @StringRes
        public static final int stringRes2132083814 = 2132083814;
        @StringRes
        public static final int stringRes2132083815 = 2132083815;
        @StringRes
        public static final int stringRes2132083816 = 2132083816;
        @StringRes
        public static final int stringRes2132083817 = 2132083817;
        @StringRes
        public static final int stringRes2132083818 = 2132083818;
        @StringRes
        public static final int stringRes2132083781 = 2132083781;
        @StringRes
        public static final int stringRes2132083782 = 2132083782;
        @StringRes
        public static final int stringRes2132083783 = 2132083783;
        @StringRes
        public static final int stringRes2132083784 = 2132083784;
        @StringRes
        public static final int stringRes2132083785 = 2132083785;
        @StringRes
        public static final int stringRes2132083786 = 2132083786;
        @StringRes
        public static final int stringRes2132083787 = 2132083787;
        @StringRes
        public static final int stringRes2132083788 = 2132083788;
        @StringRes
        public static final int stringRes2132083789 = 2132083789;
        @StringRes
        public static final int stringRes2132083790 = 2132083790;
        @StringRes
        public static final int stringRes2132083791 = 2132083791;
        @StringRes
        public static final int stringRes2132083792 = 2132083792;
        @StringRes
        public static final int stringRes2132083793 = 2132083793;
        @StringRes
        public static final int stringRes2132083794 = 2132083794;
        @StringRes
        public static final int stringRes2132083795 = 2132083795;
        @StringRes
        public static final int stringRes2132083796 = 2132083796;
        @StringRes
        public static final int stringRes2132083797 = 2132083797;
        @StringRes
        public static final int stringRes2132083798 = 2132083798;
        @StringRes
        public static final int stringRes2132083799 = 2132083799;
        @StringRes
        public static final int stringRes2132083800 = 2132083800;
        @StringRes
        public static final int stringRes2132083801 = 2132083801;
        @StringRes
        public static final int stringRes2132083802 = 2132083802;
        @StringRes
        public static final int stringRes2132083803 = 2132083803;
        @StringRes
        public static final int stringRes2132083804 = 2132083804;
        @StringRes
        public static final int stringRes2132083805 = 2132083805;
        @StringRes
        public static final int stringRes2132083806 = 2132083806;
        /**
         * This closes the lower range begun at 2132082709: 2132082710 to 2132082714 (5 entries),
         * so that range holds 6 IDs in total.
         */
        @StringRes
        public static final int stringRes2132082710 = 2132082710;
        @StringRes
        public static final int stringRes2132082711 = 2132082711;
        @StringRes
        public static final int stringRes2132082712 = 2132082712;
        @StringRes
        public static final int stringRes2132082713 = 2132082713;
        @StringRes
        public static final int stringRes2132082714 = 2132082714;
    }

    // raw
    public static final class RawResourceIds {
        @MenuRes
        public static final int beep = R.raw.beep;

        @MenuRes
        public static final int bgAudio = R.raw.bgaudio;

        @MenuRes
        public static final int btDeviceConnect = R.raw.bt_device_connect;

        /**
         * This is the only non-constant field here. It is public, static and not final, so any
         * code can assign it, and with no initializer it stays null until something does. Sitting
         * between constants does not affect their values, since each of them is set independently.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        @MenuRes
        public static final int btDeviceDisconnect = R.raw.bt_device_disconnect;

        /**
         * The raw entries take their values from R.raw, so they track the generated resource table
         * rather than a fixed number.
         */
        @MenuRes
        public static final int bundle = R.raw.bundle;

        @MenuRes
        public static final int cameraFragmentShader = R.raw.camera_fragment_shader;

        @MenuRes
        public static final int cameraVertexShader = R.raw.camera_vertex_shader;

        @MenuRes
        public static final int dianpu = R.raw.dianpu;

        @MenuRes
        public static final int dianpuVoice = R.raw.dianpu_voice;

    }


    /**
     * Same pattern as StringIds: each field name repeats its literal, and callers inline the value
     * at compile time. Keep name and number in step, and recompile dependents after any change.
     */
    public static final class LayoutIds2 {
        // R.layout
        @LayoutRes
        public static final int layoutRes2131689482 = 2131689482;
        /**
         * The first entry, 2131689482, stands alone. This run then covers 2131689499 to 2131689524
         * (26 entries). Most runs in this class are 26 long, and they are interleaved out of
         * numeric order.
         */
        @LayoutRes
        public static final int layoutRes2131689499 = 2131689499;
        @LayoutRes
        public static final int layoutRes2131689500 = 2131689500;
        @LayoutRes
        public static final int layoutRes2131689501 = 2131689501;
        @LayoutRes
        public static final int layoutRes2131689502 = 2131689502;
        @LayoutRes
        public static final int layoutRes2131689503 = 2131689503;
        @LayoutRes
        public static final int layoutRes2131689504 = 2131689504;
        @LayoutRes
        public static final int layoutRes2131689505 = 2131689505;
        @LayoutRes
        public static final int layoutRes2131689506 = 2131689506;
        @LayoutRes
        public static final int layoutRes2131689507 = 2131689507;
        @LayoutRes
        public static final int layoutRes2131689508 = 2131689508;
        @LayoutRes
        public static final int layoutRes2131689509 = 2131689509;
        @LayoutRes
        public static final int layoutRes2131689510 = 2131689510;
        @LayoutRes
        public static final int layoutRes2131689511 = 2131689511;
        @LayoutRes
        public static final int layoutRes2131689512 = 2131689512;
        @LayoutRes
        public static final int layoutRes2131689513 = 2131689513;
        @LayoutRes
        public static final int layoutRes2131689514 = 2131689514;
        @LayoutRes
        public static final int layoutRes2131689515 = 2131689515;
        @LayoutRes
        public static final int layoutRes2131689516 = 2131689516;
        @LayoutRes
        public static final int layoutRes2131689517 = 2131689517;
        @LayoutRes
        public static final int layoutRes2131689518 = 2131689518;
        @LayoutRes
        public static final int layoutRes2131689519 = 2131689519;
        @LayoutRes
        public static final int layoutRes2131689520 = 2131689520;
        @LayoutRes
        public static final int layoutRes2131689521 = 2131689521;
        @LayoutRes
        public static final int layoutRes2131689522 = 2131689522;
        @LayoutRes
        public static final int layoutRes2131689523 = 2131689523;
        @LayoutRes
        public static final int layoutRes2131689524 = 2131689524;
        /**
         * A single low value, one of 2131689473 to 2131689477, opens each group of runs. They are
         * spread through the class rather than kept together: 473 here, then 474, 475, 476 and 477
         * further down.
         */
        @LayoutRes
        public static final int layoutRes2131689473 = 2131689473;
        /**
         * This run is 2131689551 to 2131689576 (26 entries). The run just below it, 2131689525 to
         * 2131689550, fills the gap between it and the previous run, so each group is listed upper
         * run first.
         */
        @LayoutRes
        public static final int layoutRes2131689551 = 2131689551;
        @LayoutRes
        public static final int layoutRes2131689552 = 2131689552;
        @LayoutRes
        public static final int layoutRes2131689553 = 2131689553;
        @LayoutRes
        public static final int layoutRes2131689554 = 2131689554;
        @LayoutRes
        public static final int layoutRes2131689555 = 2131689555;
        @LayoutRes
        public static final int layoutRes2131689556 = 2131689556;
        @LayoutRes
        public static final int layoutRes2131689557 = 2131689557;
        @LayoutRes
        public static final int layoutRes2131689558 = 2131689558;
        @LayoutRes
        public static final int layoutRes2131689559 = 2131689559;
        @LayoutRes
        public static final int layoutRes2131689560 = 2131689560;
        @LayoutRes
        public static final int layoutRes2131689561 = 2131689561;
        @LayoutRes
        public static final int layoutRes2131689562 = 2131689562;
        @LayoutRes
        public static final int layoutRes2131689563 = 2131689563;
        @LayoutRes
        public static final int layoutRes2131689564 = 2131689564;
        @LayoutRes
        public static final int layoutRes2131689565 = 2131689565;
        @LayoutRes
        public static final int layoutRes2131689566 = 2131689566;
        @LayoutRes
        public static final int layoutRes2131689567 = 2131689567;
        @LayoutRes
        public static final int layoutRes2131689568 = 2131689568;
        @LayoutRes
        public static final int layoutRes2131689569 = 2131689569;
        @LayoutRes
        public static final int layoutRes2131689570 = 2131689570;
        @LayoutRes
        public static final int layoutRes2131689571 = 2131689571;
        @LayoutRes
        public static final int layoutRes2131689572 = 2131689572;
        @LayoutRes
        public static final int layoutRes2131689573 = 2131689573;
        @LayoutRes
        public static final int layoutRes2131689574 = 2131689574;
        @LayoutRes
        public static final int layoutRes2131689575 = 2131689575;
        @LayoutRes
        public static final int layoutRes2131689576 = 2131689576;
        @LayoutRes
        public static final int layoutRes2131689525 = 2131689525;
        @LayoutRes
        public static final int layoutRes2131689526 = 2131689526;
        @LayoutRes
        public static final int layoutRes2131689527 = 2131689527;
        @LayoutRes
        public static final int layoutRes2131689528 = 2131689528;
        @LayoutRes
        public static final int layoutRes2131689529 = 2131689529;
        @LayoutRes
        public static final int layoutRes2131689530 = 2131689530;
        @LayoutRes
        public static final int layoutRes2131689531 = 2131689531;
        @LayoutRes
        public static final int layoutRes2131689532 = 2131689532;
        @LayoutRes
        public static final int layoutRes2131689533 = 2131689533;
        @LayoutRes
        public static final int layoutRes2131689534 = 2131689534;
        @LayoutRes
        public static final int layoutRes2131689535 = 2131689535;
        @LayoutRes
        public static final int layoutRes2131689536 = 2131689536;
        @LayoutRes
        public static final int layoutRes2131689537 = 2131689537;
        @LayoutRes
        public static final int layoutRes2131689538 = 2131689538;
        @LayoutRes
        public static final int layoutRes2131689539 = 2131689539;
        @LayoutRes
        public static final int layoutRes2131689540 = 2131689540;
        @LayoutRes
        public static final int layoutRes2131689541 = 2131689541;
        @LayoutRes
        public static final int layoutRes2131689542 = 2131689542;
        @LayoutRes
        public static final int layoutRes2131689543 = 2131689543;
        @LayoutRes
        public static final int layoutRes2131689544 = 2131689544;
        @LayoutRes
        public static final int layoutRes2131689545 = 2131689545;
        @LayoutRes
        public static final int layoutRes2131689546 = 2131689546;
        @LayoutRes
        public static final int layoutRes2131689547 = 2131689547;
        @LayoutRes
        public static final int layoutRes2131689548 = 2131689548;
        @LayoutRes
        public static final int layoutRes2131689549 = 2131689549;
        @LayoutRes
        public static final int layoutRes2131689550 = 2131689550;
        @LayoutRes
        public static final int layoutRes2131689474 = 2131689474;
        /**
         * This group repeats the layout of the one above: 2131689603 to 2131689628, then
         * 2131689577 to 2131689602, each 26 entries.
         */
        @LayoutRes
        public static final int layoutRes2131689603 = 2131689603;
        @LayoutRes
        public static final int layoutRes2131689604 = 2131689604;
        @LayoutRes
        public static final int layoutRes2131689605 = 2131689605;
        @LayoutRes
        public static final int layoutRes2131689606 = 2131689606;
        @LayoutRes
        public static final int layoutRes2131689607 = 2131689607;
        @LayoutRes
        public static final int layoutRes2131689608 = 2131689608;
        @LayoutRes
        public static final int layoutRes2131689609 = 2131689609;
        @LayoutRes
        public static final int layoutRes2131689610 = 2131689610;
        @LayoutRes
        public static final int layoutRes2131689611 = 2131689611;
        @LayoutRes
        public static final int layoutRes2131689612 = 2131689612;
        @LayoutRes
        public static final int layoutRes2131689613 = 2131689613;
        @LayoutRes
        public static final int layoutRes2131689614 = 2131689614;
        @LayoutRes
        public static final int layoutRes2131689615 = 2131689615;
        @LayoutRes
        public static final int layoutRes2131689616 = 2131689616;
        @LayoutRes
        public static final int layoutRes2131689617 = 2131689617;
        @LayoutRes
        public static final int layoutRes2131689618 = 2131689618;
        @LayoutRes
        public static final int layoutRes2131689619 = 2131689619;
        @LayoutRes
        public static final int layoutRes2131689620 = 2131689620;
        @LayoutRes
        public static final int layoutRes2131689621 = 2131689621;
        @LayoutRes
        public static final int layoutRes2131689622 = 2131689622;
        @LayoutRes
        public static final int layoutRes2131689623 = 2131689623;
        @LayoutRes
        public static final int layoutRes2131689624 = 2131689624;
        @LayoutRes
        public static final int layoutRes2131689625 = 2131689625;
        @LayoutRes
        public static final int layoutRes2131689626 = 2131689626;
        @LayoutRes
        public static final int layoutRes2131689627 = 2131689627;
        @LayoutRes
        public static final int layoutRes2131689628 = 2131689628;
        @LayoutRes
        public static final int layoutRes2131689577 = 2131689577;
        @LayoutRes
        public static final int layoutRes2131689578 = 2131689578;
        @LayoutRes
        public static final int layoutRes2131689579 = 2131689579;
        @LayoutRes
        public static final int layoutRes2131689580 = 2131689580;
        @LayoutRes
        public static final int layoutRes2131689581 = 2131689581;
        @LayoutRes
        public static final int layoutRes2131689582 = 2131689582;
        @LayoutRes
        public static final int layoutRes2131689583 = 2131689583;
        @LayoutRes
        public static final int layoutRes2131689584 = 2131689584;
        @LayoutRes
        public static final int layoutRes2131689585 = 2131689585;
        @LayoutRes
        public static final int layoutRes2131689586 = 2131689586;
        @LayoutRes
        public static final int layoutRes2131689587 = 2131689587;
        @LayoutRes
        public static final int layoutRes2131689588 = 2131689588;
        @LayoutRes
        public static final int layoutRes2131689589 = 2131689589;
        @LayoutRes
        public static final int layoutRes2131689590 = 2131689590;
        @LayoutRes
        public static final int layoutRes2131689591 = 2131689591;
        @LayoutRes
        public static final int layoutRes2131689592 = 2131689592;
        @LayoutRes
        public static final int layoutRes2131689593 = 2131689593;
        @LayoutRes
        public static final int layoutRes2131689594 = 2131689594;
        @LayoutRes
        public static final int layoutRes2131689595 = 2131689595;
        @LayoutRes
        public static final int layoutRes2131689596 = 2131689596;
        @LayoutRes
        public static final int layoutRes2131689597 = 2131689597;
        @LayoutRes
        public static final int layoutRes2131689598 = 2131689598;
        @LayoutRes
        public static final int layoutRes2131689599 = 2131689599;
        @LayoutRes
        public static final int layoutRes2131689600 = 2131689600;
        @LayoutRes
        public static final int layoutRes2131689601 = 2131689601;
        @LayoutRes
        public static final int layoutRes2131689602 = 2131689602;
        @LayoutRes
        public static final int layoutRes2131689475 = 2131689475;
        /**
         * Again listed upper run first: 2131689655 to 2131689680 here, then 2131689629 to
         * 2131689654 below.
         */
        @LayoutRes
        public static final int layoutRes2131689655 = 2131689655;
        @LayoutRes
        public static final int layoutRes2131689656 = 2131689656;
        @LayoutRes
        public static final int layoutRes2131689657 = 2131689657;
        @LayoutRes
        public static final int layoutRes2131689658 = 2131689658;
        @LayoutRes
        public static final int layoutRes2131689659 = 2131689659;
        @LayoutRes
        public static final int layoutRes2131689660 = 2131689660;
        @LayoutRes
        public static final int layoutRes2131689661 = 2131689661;
        @LayoutRes
        public static final int layoutRes2131689662 = 2131689662;
        @LayoutRes
        public static final int layoutRes2131689663 = 2131689663;
        @LayoutRes
        public static final int layoutRes2131689664 = 2131689664;
        @LayoutRes
        public static final int layoutRes2131689665 = 2131689665;
        @LayoutRes
        public static final int layoutRes2131689666 = 2131689666;
        @LayoutRes
        public static final int layoutRes2131689667 = 2131689667;
        @LayoutRes
        public static final int layoutRes2131689668 = 2131689668;
        @LayoutRes
        public static final int layoutRes2131689669 = 2131689669;
        @LayoutRes
        public static final int layoutRes2131689670 = 2131689670;
        @LayoutRes
        public static final int layoutRes2131689671 = 2131689671;
        @LayoutRes
        public static final int layoutRes2131689672 = 2131689672;
        @LayoutRes
        public static final int layoutRes2131689673 = 2131689673;
        @LayoutRes
        public static final int layoutRes2131689674 = 2131689674;
        @LayoutRes
        public static final int layoutRes2131689675 = 2131689675;
        @LayoutRes
        public static final int layoutRes2131689676 = 2131689676;
        @LayoutRes
        public static final int layoutRes2131689677 = 2131689677;
        @LayoutRes
        public static final int layoutRes2131689678 = 2131689678;
        @LayoutRes
        public static final int layoutRes2131689679 = 2131689679;
        @LayoutRes
        public static final int layoutRes2131689680 = 2131689680;
        @LayoutRes
        public static final int layoutRes2131689629 = 2131689629;
        @LayoutRes
        public static final int layoutRes2131689630 = 2131689630;
        @LayoutRes
        public static final int layoutRes2131689631 = 2131689631;
        @LayoutRes
        public static final int layoutRes2131689632 = 2131689632;
        @LayoutRes
        public static final int layoutRes2131689633 = 2131689633;
        @LayoutRes
        public static final int layoutRes2131689634 = 2131689634;
        @LayoutRes
        public static final int layoutRes2131689635 = 2131689635;
        @LayoutRes
        public static final int layoutRes2131689636 = 2131689636;
        /**
         * Like the field in RawResourceIds, this is public, static, mutable and null until
         * assigned. Its place in the middle of a run does not shift any neighbouring value.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        @LayoutRes
        public static final int layoutRes2131689637 = 2131689637;
        @LayoutRes
        public static final int layoutRes2131689638 = 2131689638;
        @LayoutRes
        public static final int layoutRes2131689639 = 2131689639;
        @LayoutRes
        public static final int layoutRes2131689640 = 2131689640;
        @LayoutRes
        public static final int layoutRes2131689641 = 2131689641;
        @LayoutRes
        public static final int layoutRes2131689642 = 2131689642;
        @LayoutRes
        public static final int layoutRes2131689643 = 2131689643;
        @LayoutRes
        public static final int layoutRes2131689644 = 2131689644;
        @LayoutRes
        public static final int layoutRes2131689645 = 2131689645;
        @LayoutRes
        public static final int layoutRes2131689646 = 2131689646;
        @LayoutRes
        public static final int layoutRes2131689647 = 2131689647;
        @LayoutRes
        public static final int layoutRes2131689648 = 2131689648;
        @LayoutRes
        public static final int layoutRes2131689649 = 2131689649;
        @LayoutRes
        public static final int layoutRes2131689650 = 2131689650;
        @LayoutRes
        public static final int layoutRes2131689651 = 2131689651;
        @LayoutRes
        public static final int layoutRes2131689652 = 2131689652;
        @LayoutRes
        public static final int layoutRes2131689653 = 2131689653;
        @LayoutRes
        public static final int layoutRes2131689654 = 2131689654;
        @LayoutRes
        public static final int layoutRes2131689476 = 2131689476;
        /**
         * Upper run 2131689707 to 2131689732, followed by lower run 2131689681 to 2131689706.
         */
        @LayoutRes
        public static final int layoutRes2131689707 = 2131689707;
        @LayoutRes
        public static final int layoutRes2131689708 = 2131689708;
        @LayoutRes
        public static final int layoutRes2131689709 = 2131689709;
        @LayoutRes
        public static final int layoutRes2131689710 = 2131689710;
        @LayoutRes
        public static final int layoutRes2131689711 = 2131689711;
        @LayoutRes
        public static final int layoutRes2131689712 = 2131689712;
        @LayoutRes
        public static final int layoutRes2131689713 = 2131689713;
        @LayoutRes
        public static final int layoutRes2131689714 = 2131689714;
        @LayoutRes
        public static final int layoutRes2131689715 = 2131689715;
        @LayoutRes
        public static final int layoutRes2131689716 = 2131689716;
        @LayoutRes
        public static final int layoutRes2131689717 = 2131689717;
        @LayoutRes
        public static final int layoutRes2131689718 = 2131689718;
        @LayoutRes
        public static final int layoutRes2131689719 = 2131689719;
        @LayoutRes
        public static final int layoutRes2131689720 = 2131689720;
        @LayoutRes
        public static final int layoutRes2131689721 = 2131689721;
        @LayoutRes
        public static final int layoutRes2131689722 = 2131689722;
        @LayoutRes
        public static final int layoutRes2131689723 = 2131689723;
        @LayoutRes
        public static final int layoutRes2131689724 = 2131689724;
        @LayoutRes
        public static final int layoutRes2131689725 = 2131689725;
        @LayoutRes
        public static final int layoutRes2131689726 = 2131689726;
        @LayoutRes
        public static final int layoutRes2131689727 = 2131689727;
        @LayoutRes
        public static final int layoutRes2131689728 = 2131689728;
        @LayoutRes
        public static final int layoutRes2131689729 = 2131689729;
        @LayoutRes
        public static final int layoutRes2131689730 = 2131689730;
        @LayoutRes
        public static final int layoutRes2131689731 = 2131689731;
        @LayoutRes
        public static final int layoutRes2131689732 = 2131689732;
        @LayoutRes
        public static final int layoutRes2131689681 = 2131689681;
        @LayoutRes
        public static final int layoutRes2131689682 = 2131689682;
        @LayoutRes
        public static final int layoutRes2131689683 = 2131689683;
        @LayoutRes
        public static final int layoutRes2131689684 = 2131689684;
        @LayoutRes
        public static final int layoutRes2131689685 = 2131689685;
        @LayoutRes
        public static final int layoutRes2131689686 = 2131689686;
        @LayoutRes
        public static final int layoutRes2131689687 = 2131689687;
        @LayoutRes
        public static final int layoutRes2131689688 = 2131689688;
        @LayoutRes
        public static final int layoutRes2131689689 = 2131689689;
        @LayoutRes
        public static final int layoutRes2131689690 = 2131689690;
        @LayoutRes
        public static final int layoutRes2131689691 = 2131689691;
        @LayoutRes
        public static final int layoutRes2131689692 = 2131689692;
        @LayoutRes
        public static final int layoutRes2131689693 = 2131689693;
        @LayoutRes
        public static final int layoutRes2131689694 = 2131689694;
        @LayoutRes
        public static final int layoutRes2131689695 = 2131689695;
        @LayoutRes
        public static final int layoutRes2131689696 = 2131689696;
        @LayoutRes
        public static final int layoutRes2131689697 = 2131689697;
        @LayoutRes
        public static final int layoutRes2131689698 = 2131689698;
        @LayoutRes
        public static final int layoutRes2131689699 = 2131689699;
        @LayoutRes
        public static final int layoutRes2131689700 = 2131689700;
        @LayoutRes
        public static final int layoutRes2131689701 = 2131689701;
        @LayoutRes
        public static final int layoutRes2131689702 = 2131689702;
        @LayoutRes
        public static final int layoutRes2131689703 = 2131689703;
        @LayoutRes
        public static final int layoutRes2131689704 = 2131689704;
        @LayoutRes
        public static final int layoutRes2131689705 = 2131689705;
        @LayoutRes
        public static final int layoutRes2131689706 = 2131689706;
        @LayoutRes
        public static final int layoutRes2131689477 = 2131689477;
        /**
         * The last run is shorter: 2131689759 to 2131689771 is 13 entries. No matching lower run
         * follows it.
         */
        @LayoutRes
        public static final int layoutRes2131689759 = 2131689759;
        @LayoutRes
        public static final int layoutRes2131689760 = 2131689760;
        @LayoutRes
        public static final int layoutRes2131689761 = 2131689761;
        @LayoutRes
        public static final int layoutRes2131689762 = 2131689762;
        @LayoutRes
        public static final int layoutRes2131689763 = 2131689763;
        @LayoutRes
        public static final int layoutRes2131689764 = 2131689764;
        @LayoutRes
        public static final int layoutRes2131689765 = 2131689765;
        @LayoutRes
        public static final int layoutRes2131689766 = 2131689766;
        @LayoutRes
        public static final int layoutRes2131689767 = 2131689767;
        @LayoutRes
        public static final int layoutRes2131689768 = 2131689768;
        @LayoutRes
        public static final int layoutRes2131689769 = 2131689769;
        @LayoutRes
        public static final int layoutRes2131689770 = 2131689770;
        @LayoutRes
        public static final int layoutRes2131689771 = 2131689771;

    }

}
