package com.sankuai.wme.decoration;

import android.support.annotation.LayoutRes;
import android.support.annotation.MenuRes;
import android.support.annotation.PluralsRes;
import android.support.annotation.StringRes;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;

// This file is an excerpt of the DecorationResources class. It holds resource id constants
// for strings, style, menu and mipmap resources; other parts of the class are in other files.
public final class DecorationResources {

    /**
     * Every literal-valued field in this class is a compile-time constant, so javac copies its
     * value into each class that reads it. A changed value here reaches a caller only after that
     * caller is recompiled. The nested classes hold only static members and are final, so none of
     * them is meant to be instantiated or extended.
     */
    public static final class MipmapIds {
        /**
         * The resource annotations in this file, here and below, are for lint and similar tools
         * only. They change neither the stored int nor how the id is resolved at run time.
         */
        @LayoutRes
        public static final int defaultAvatar = R.mipmap.default_avatar;
        @LayoutRes
        public static final int icLaoshou = R.mipmap.ic_laoshou;
        @LayoutRes
        public static final int icLauncher = R.mipmap.ic_launcher;
        @LayoutRes
        public static final int icLauncherRound = R.mipmap.ic_launcher_round;
        @LayoutRes
        public static final int icMarker = R.mipmap.ic_marker;
        @LayoutRes
        public static final int icMenuRemoveVoice = R.mipmap.ic_menu_remove_voice;
        @LayoutRes
        public static final int icMenuRestart = R.mipmap.ic_menu_restart;
        @LayoutRes
        public static final int icMenuVoice = R.mipmap.ic_menu_voice;
        @LayoutRes
        public static final int icOfferHelpNormal = R.mipmap.ic_offer_help_normal;
        @LayoutRes
        public static final int icReject = R.mipmap.ic_reject;
        @LayoutRes
        public static final int icRequestHelpNormal = R.mipmap.ic_request_help_normal;
        @LayoutRes
        public static final int icSolved = R.mipmap.ic_solved;
        @LayoutRes
        public static final int icStartAnnotation = R.mipmap.ic_start_annotation;
        @LayoutRes
        public static final int icUnsolved = R.mipmap.ic_unsolved;
        @LayoutRes
        public static final int icXinshou = R.mipmap.ic_xinshou;
        @LayoutRes
        public static final int icXunwen = R.mipmap.ic_xunwen;
        @LayoutRes
        public static final int iconDefaultShop = R.mipmap.icon_default_shop;
        @LayoutRes
        public static final int iconDefaultShopBg = R.mipmap.icon_default_shop_bg;
        @LayoutRes
        public static final int imageBg2x = R.mipmap.image_bg_2x;
        @LayoutRes
        public static final int imgDaocanLineHorizontal = R.mipmap.img_daocan_line_horizontal;
        @LayoutRes
        public static final int imgDaocanLineVertical = R.mipmap.img_daocan_line_vertical;
        @LayoutRes
        public static final int imgLineDown = R.mipmap.img_line_down;
        @LayoutRes
        public static final int imgLineUp = R.mipmap.img_line_up;
        @LayoutRes
        public static final int inputBox = R.mipmap.input_box;
        @LayoutRes
        public static final int kefu = R.mipmap.kefu;
        @LayoutRes
        public static final int lightDownPress = R.mipmap.light_down_press;
        @LayoutRes
        public static final int menuPressT1 = R.mipmap.menu_press_t1;
        @LayoutRes
        public static final int asgScanCommonScanBar = R.mipmap.asg_scan_common_scan_bar;
        @LayoutRes
        public static final int standPicActor = R.mipmap.stand_pic_actor;
        @LayoutRes
        public static final int telephoneDownFill = R.mipmap.telephone_down_fill;
        @LayoutRes
        public static final int triangle = R.mipmap.triangle;
        @LayoutRes
        public static final int viewerIcon = R.mipmap.viewer_icon;
        @LayoutRes
        public static final int voiceDownPress = R.mipmap.voice_down_press;
        @LayoutRes
        public static final int voiceUpPress = R.mipmap.voice_up_press;
        /**
         * From here on most ids are written as int literals instead of R.mipmap references. A
         * literal keeps its number when the generated R values change. So if resources are added,
         * removed or renumbered, these constants keep their old values while the named fields
         * above follow R. Each literal field's name repeats its value, e.g. mipmapRes2131624021
         * holds 2131624021. Keep name and value equal when editing, since the number in the name
         * is the only thing that tells these fields apart.
         */
        @LayoutRes
        public static final int mipmapRes2131624021 = 2131624021;
        @LayoutRes
        public static final int mipmapRes2131624022 = 2131624022;
        @LayoutRes
        public static final int mipmapRes2131624023 = 2131624023;
        @LayoutRes
        public static final int mipmapRes2131624024 = 2131624024;
        @LayoutRes
        public static final int mipmapRes2131624025 = 2131624025;
        @LayoutRes
        public static final int mipmapRes2131624026 = 2131624026;
        @LayoutRes
        public static final int mipmapRes2131624027 = 2131624027;
        @LayoutRes
        public static final int mipmapRes2131624028 = 2131624028;
        @LayoutRes
        public static final int mipmapRes2131624029 = 2131624029;
        @LayoutRes
        public static final int mipmapRes2131624030 = 2131624030;
        @LayoutRes
        public static final int mipmapRes2131624031 = 2131624031;
        @LayoutRes
        public static final int mipmapRes2131624032 = 2131624032;
        @LayoutRes
        public static final int mipmapRes2131624033 = 2131624033;
        @LayoutRes
        public static final int mipmapRes2131624034 = 2131624034;
        @LayoutRes
        public static final int mipmapRes2131624035 = 2131624035;
        @LayoutRes
        public static final int mipmapRes2131624036 = 2131624036;
        @LayoutRes
        public static final int mipmapRes2131624037 = 2131624037;
        @LayoutRes
        public static final int mipmapRes2131624038 = 2131624038;
        @LayoutRes
        public static final int mipmapRes2131624039 = 2131624039;
        @LayoutRes
        public static final int mipmapRes2131624040 = 2131624040;
        /**
         * personDefault begins a block of named ids read through R.mipmap, placed between two
         * literal runs. Unlike the literals, these follow whatever value the generated R class
         * gives them.
         */
        @LayoutRes
        public static final int personDefault = R.mipmap.person_default;
        @LayoutRes
        public static final int rtcCameraOff = R.mipmap.rtc_camera_off;
        @LayoutRes
        public static final int rtcCameraOn = R.mipmap.rtc_camera_on;
        @LayoutRes
        public static final int rtcLogButton = R.mipmap.rtc_log_button;
        @LayoutRes
        public static final int rtcMicOff = R.mipmap.rtc_mic_off;
        @LayoutRes
        public static final int rtcMicOn = R.mipmap.rtc_mic_on;
        @LayoutRes
        public static final int rtcSwitchCamera = R.mipmap.rtc_switch_camera;
        @LayoutRes
        public static final int scaleDown = R.mipmap.scale_down;
        @LayoutRes
        public static final int screenIcBack = R.mipmap.screen_ic_back;
        @LayoutRes
        public static final int screenMicOff = R.mipmap.screen_mic_off;
        @LayoutRes
        public static final int screenMicOn = R.mipmap.screen_mic_on;
        @LayoutRes
        public static final int screenUserPortrait = R.mipmap.screen_user_portrait;
        @LayoutRes
        public static final int searchTextClearDown = R.mipmap.search_text_clear_down;
        @LayoutRes
        public static final int selectSign = R.mipmap.select_sign;
        @LayoutRes
        public static final int sgGreat = R.mipmap.sg_great;
        @LayoutRes
        public static final int sgPointDown = R.mipmap.sg_point_down;
        @LayoutRes
        public static final int sgPointUp = R.mipmap.sg_point_up;
        @LayoutRes
        public static final int smartDefault = R.mipmap.smart_default;
        @LayoutRes
        public static final int smartHand = R.mipmap.smart_hand;
        @LayoutRes
        public static final int smartSmallPerson2x = R.mipmap.smart_small_person_2x;
        @LayoutRes
        public static final int standBg2x = R.mipmap.stand_bg_2x;
        @LayoutRes
        public static final int standEntranceActor = R.mipmap.stand_entrance_actor;
        @LayoutRes
        public static final int standEntranceArrowDown = R.mipmap.stand_entrance_arrow_down;
        @LayoutRes
        public static final int standEntranceArrowUp = R.mipmap.stand_entrance_arrow_up;
        @LayoutRes
        public static final int standInternalArrowDown = R.mipmap.stand_internal_arrow_down;
        @LayoutRes
        public static final int standInternalArrowUp = R.mipmap.stand_internal_arrow_up;
        /**
         * backPressT1 is a named R.mipmap id among literal runs. Its position says nothing about
         * its numeric value.
         */
        @LayoutRes
        public static final int backPressT1 = R.mipmap.back_press_t1;
        /**
         * The literal runs are not in numeric order. This run covers 2131624067 to 2131624092, the
         * next one 2131624041 to 2131624066, then 2131624119 to 2131624144, then 2131624093 to
         * 2131624118. When looking for an id, search by its number rather than by its position.
         */
        @LayoutRes
        public static final int mipmapRes2131624067 = 2131624067;
        @LayoutRes
        public static final int mipmapRes2131624068 = 2131624068;
        @LayoutRes
        public static final int mipmapRes2131624069 = 2131624069;
        @LayoutRes
        public static final int mipmapRes2131624070 = 2131624070;
        @LayoutRes
        public static final int mipmapRes2131624071 = 2131624071;
        @LayoutRes
        public static final int mipmapRes2131624072 = 2131624072;
        @LayoutRes
        public static final int mipmapRes2131624073 = 2131624073;
        @LayoutRes
        public static final int mipmapRes2131624074 = 2131624074;
        @LayoutRes
        public static final int mipmapRes2131624075 = 2131624075;
        @LayoutRes
        public static final int mipmapRes2131624076 = 2131624076;
        @LayoutRes
        public static final int mipmapRes2131624077 = 2131624077;
        @LayoutRes
        public static final int mipmapRes2131624078 = 2131624078;
        @LayoutRes
        public static final int mipmapRes2131624079 = 2131624079;
        @LayoutRes
        public static final int mipmapRes2131624080 = 2131624080;
        @LayoutRes
        public static final int mipmapRes2131624081 = 2131624081;
        @LayoutRes
        public static final int mipmapRes2131624082 = 2131624082;
        @LayoutRes
        public static final int mipmapRes2131624083 = 2131624083;
        @LayoutRes
        public static final int mipmapRes2131624084 = 2131624084;
        @LayoutRes
        public static final int mipmapRes2131624085 = 2131624085;
        @LayoutRes
        public static final int mipmapRes2131624086 = 2131624086;
        @LayoutRes
        public static final int mipmapRes2131624087 = 2131624087;
        @LayoutRes
        public static final int mipmapRes2131624088 = 2131624088;
        @LayoutRes
        public static final int mipmapRes2131624089 = 2131624089;
        @LayoutRes
        public static final int mipmapRes2131624090 = 2131624090;
        @LayoutRes
        public static final int mipmapRes2131624091 = 2131624091;
        @LayoutRes
        public static final int mipmapRes2131624092 = 2131624092;
        /**
         * This run is 2131624041 through 2131624066, consecutive with no gaps. It picks up where
         * the run starting at mipmapRes2131624021 leaves off at 2131624040.
         */
        @LayoutRes
        public static final int mipmapRes2131624041 = 2131624041;
        @LayoutRes
        public static final int mipmapRes2131624042 = 2131624042;
        @LayoutRes
        public static final int mipmapRes2131624043 = 2131624043;
        @LayoutRes
        public static final int mipmapRes2131624044 = 2131624044;
        @LayoutRes
        public static final int mipmapRes2131624045 = 2131624045;
        @LayoutRes
        public static final int mipmapRes2131624046 = 2131624046;
        @LayoutRes
        public static final int mipmapRes2131624047 = 2131624047;
        @LayoutRes
        public static final int mipmapRes2131624048 = 2131624048;
        @LayoutRes
        public static final int mipmapRes2131624049 = 2131624049;
        @LayoutRes
        public static final int mipmapRes2131624050 = 2131624050;
        @LayoutRes
        public static final int mipmapRes2131624051 = 2131624051;
        @LayoutRes
        public static final int mipmapRes2131624052 = 2131624052;
        @LayoutRes
        public static final int mipmapRes2131624053 = 2131624053;
        @LayoutRes
        public static final int mipmapRes2131624054 = 2131624054;
        @LayoutRes
        public static final int mipmapRes2131624055 = 2131624055;
        @LayoutRes
        public static final int mipmapRes2131624056 = 2131624056;
        @LayoutRes
        public static final int mipmapRes2131624057 = 2131624057;
        @LayoutRes
        public static final int mipmapRes2131624058 = 2131624058;
        @LayoutRes
        public static final int mipmapRes2131624059 = 2131624059;
        @LayoutRes
        public static final int mipmapRes2131624060 = 2131624060;
        @LayoutRes
        public static final int mipmapRes2131624061 = 2131624061;
        @LayoutRes
        public static final int mipmapRes2131624062 = 2131624062;
        @LayoutRes
        public static final int mipmapRes2131624063 = 2131624063;
        @LayoutRes
        public static final int mipmapRes2131624064 = 2131624064;
        @LayoutRes
        public static final int mipmapRes2131624065 = 2131624065;
        @LayoutRes
        public static final int mipmapRes2131624066 = 2131624066;
        /**
         * bottomSheepClose is read through R.mipmap, so its value follows the generated R class
         * and not the numbering of the literal runs around it. The name is used as it stands in R.
         */
        @LayoutRes
        public static final int bottomSheepClose = R.mipmap.bottom_sheep_close;
        /**
         * This run is 2131624119 through 2131624144, consecutive with no gaps.
         */
        @LayoutRes
        public static final int mipmapRes2131624119 = 2131624119;
        @LayoutRes
        public static final int mipmapRes2131624120 = 2131624120;
        @LayoutRes
        public static final int mipmapRes2131624121 = 2131624121;
        @LayoutRes
        public static final int mipmapRes2131624122 = 2131624122;
        @LayoutRes
        public static final int mipmapRes2131624123 = 2131624123;
        @LayoutRes
        public static final int mipmapRes2131624124 = 2131624124;
        @LayoutRes
        public static final int mipmapRes2131624125 = 2131624125;
        @LayoutRes
        public static final int mipmapRes2131624126 = 2131624126;
        @LayoutRes
        public static final int mipmapRes2131624127 = 2131624127;
        @LayoutRes
        public static final int mipmapRes2131624128 = 2131624128;
        @LayoutRes
        public static final int mipmapRes2131624129 = 2131624129;
        @LayoutRes
        public static final int mipmapRes2131624130 = 2131624130;
        @LayoutRes
        public static final int mipmapRes2131624131 = 2131624131;
        @LayoutRes
        public static final int mipmapRes2131624132 = 2131624132;
        @LayoutRes
        public static final int mipmapRes2131624133 = 2131624133;
        @LayoutRes
        public static final int mipmapRes2131624134 = 2131624134;
        @LayoutRes
        public static final int mipmapRes2131624135 = 2131624135;
        @LayoutRes
        public static final int mipmapRes2131624136 = 2131624136;
        @LayoutRes
        public static final int mipmapRes2131624137 = 2131624137;
        @LayoutRes
        public static final int mipmapRes2131624138 = 2131624138;
        @LayoutRes
        public static final int mipmapRes2131624139 = 2131624139;
        @LayoutRes
        public static final int mipmapRes2131624140 = 2131624140;
        @LayoutRes
        public static final int mipmapRes2131624141 = 2131624141;
        @LayoutRes
        public static final int mipmapRes2131624142 = 2131624142;
        @LayoutRes
        public static final int mipmapRes2131624143 = 2131624143;
        @LayoutRes
        public static final int mipmapRes2131624144 = 2131624144;
        /**
         * This run is 2131624093 through 2131624118. It is split in two by changeQuickRedirect,
         * which does not affect any value in it.
         */
        @LayoutRes
        public static final int mipmapRes2131624093 = 2131624093;
        @LayoutRes
        public static final int mipmapRes2131624094 = 2131624094;
        @LayoutRes
        public static final int mipmapRes2131624095 = 2131624095;
        @LayoutRes
        public static final int mipmapRes2131624096 = 2131624096;
        @LayoutRes
        public static final int mipmapRes2131624097 = 2131624097;
        @LayoutRes
        public static final int mipmapRes2131624098 = 2131624098;
        @LayoutRes
        public static final int mipmapRes2131624099 = 2131624099;
        @LayoutRes
        public static final int mipmapRes2131624100 = 2131624100;
        /**
         * changeQuickRedirect is the only field in MipmapIds that is not final. It holds no
         * resource id, and since it has no initializer it stays null until something assigns it.
         * Its place between mipmapRes2131624100 and mipmapRes2131624101 has no effect. No static
         * initializer in this class reads another field, so the order of declarations changes no
         * value.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        @LayoutRes
        public static final int mipmapRes2131624101 = 2131624101;
        @LayoutRes
        public static final int mipmapRes2131624102 = 2131624102;
        @LayoutRes
        public static final int mipmapRes2131624103 = 2131624103;
        @LayoutRes
        public static final int mipmapRes2131624104 = 2131624104;
        @LayoutRes
        public static final int mipmapRes2131624105 = 2131624105;
        @LayoutRes
        public static final int mipmapRes2131624106 = 2131624106;
        @LayoutRes
        public static final int mipmapRes2131624107 = 2131624107;
        @LayoutRes
        public static final int mipmapRes2131624108 = 2131624108;
        @LayoutRes
        public static final int mipmapRes2131624109 = 2131624109;
        @LayoutRes
        public static final int mipmapRes2131624110 = 2131624110;
        @LayoutRes
        public static final int mipmapRes2131624111 = 2131624111;
        @LayoutRes
        public static final int mipmapRes2131624112 = 2131624112;
        @LayoutRes
        public static final int mipmapRes2131624113 = 2131624113;
        @LayoutRes
        public static final int mipmapRes2131624114 = 2131624114;
        @LayoutRes
        public static final int mipmapRes2131624115 = 2131624115;
        @LayoutRes
        public static final int mipmapRes2131624116 = 2131624116;
        @LayoutRes
        public static final int mipmapRes2131624117 = 2131624117;
        @LayoutRes
        public static final int mipmapRes2131624118 = 2131624118;
        /**
         * btnContactsNormal is the last named mipmap id. Every field after it in MipmapIds is a
         * literal.
         */
        @LayoutRes
        public static final int btnContactsNormal = R.mipmap.btn_contacts_normal;
        /**
         * The last mipmap run, 2131624171 through 2131624178. Like the other literal runs it does
         * not follow regenerated R values.
         */
        @LayoutRes
        public static final int mipmapRes2131624171 = 2131624171;
        @LayoutRes
        public static final int mipmapRes2131624172 = 2131624172;
        @LayoutRes
        public static final int mipmapRes2131624173 = 2131624173;
        @LayoutRes
        public static final int mipmapRes2131624174 = 2131624174;
        @LayoutRes
        public static final int mipmapRes2131624175 = 2131624175;
        @LayoutRes
        public static final int mipmapRes2131624176 = 2131624176;
        @LayoutRes
        public static final int mipmapRes2131624177 = 2131624177;
        @LayoutRes
        public static final int mipmapRes2131624178 = 2131624178;
    }

    /**
     * StyleIds holds a single style id, read through R.style so that it follows the generated
     * value.
     */
    public static final class StyleIds {
        /**
         * Like the field of the same name in MipmapIds, this is non-final, starts as null and
         * carries no resource id.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The annotation on this field only guides tools. The value comes from R.style regardless
         * of it.
         */
        @PluralsRes
        public static final int activityAnim = R.style.ActivityAnim;
    }

    /**
     * MenuIds holds 16 menu ids, 2131689473 through 2131689488, consecutive and in ascending
     * order. All are literals, so they keep these numbers even if the generated R values change.
     */
    public static final class MenuIds {
        /**
         * This field is non-final and starts as null. It is not one of the 16 menu ids.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * As in MipmapIds, each field name repeats its value. Keep both in step if a value is ever
         * changed.
         */
        @MenuRes
        public static final int menuRes2131689473 = 2131689473;
        @MenuRes
        public static final int menuRes2131689474 = 2131689474;
        @MenuRes
        public static final int menuRes2131689475 = 2131689475;
        @MenuRes
        public static final int menuRes2131689476 = 2131689476;
        @MenuRes
        public static final int menuRes2131689477 = 2131689477;
        @MenuRes
        public static final int menuRes2131689478 = 2131689478;
        @MenuRes
        public static final int menuRes2131689479 = 2131689479;
        @MenuRes
        public static final int menuRes2131689480 = 2131689480;
        @MenuRes
        public static final int menuRes2131689481 = 2131689481;
        @MenuRes
        public static final int menuRes2131689482 = 2131689482;
        @MenuRes
        public static final int menuRes2131689483 = 2131689483;
        @MenuRes
        public static final int menuRes2131689484 = 2131689484;
        @MenuRes
        public static final int menuRes2131689485 = 2131689485;
        @MenuRes
        public static final int menuRes2131689486 = 2131689486;
        @MenuRes
        public static final int menuRes2131689487 = 2131689487;
        @MenuRes
        public static final int menuRes2131689488 = 2131689488;
    }

    /**
     * Strings holds only literal ids; none of them refers to R.string. Unlike the other nested
     * classes it declares no changeQuickRedirect field. All values fit in an int: the largest,
     * 2132018556, is below 2147483647.
     */
    public static final class Strings {
        /**
         * 2132017155 and 2132017165 stand apart from the 2132018xxx runs below. Together with
         * 2132017178 they are the only string ids outside those runs.
         */
        @StringRes
        public static final int stringRes2132017155 = 2132017155;
        @StringRes
        public static final int stringRes2132017165 = 2132017165;
        /**
         * This run is 2132018496 through 2132018504, placed before the lower run that starts at
         * 2132018453.
         */
        @StringRes
        public static final int stringRes2132018496 = 2132018496;
        @StringRes
        public static final int stringRes2132018497 = 2132018497;
        @StringRes
        public static final int stringRes2132018498 = 2132018498;
        @StringRes
        public static final int stringRes2132018499 = 2132018499;
        @StringRes
        public static final int stringRes2132018500 = 2132018500;
        @StringRes
        public static final int stringRes2132018501 = 2132018501;
        @StringRes
        public static final int stringRes2132018502 = 2132018502;
        @StringRes
        public static final int stringRes2132018503 = 2132018503;
        @StringRes
        public static final int stringRes2132018504 = 2132018504;
        /**
         * This run is 2132018453 through 2132018478, consecutive with no gaps.
         */
        @StringRes
        public static final int stringRes2132018453 = 2132018453;
        @StringRes
        public static final int stringRes2132018454 = 2132018454;
        @StringRes
        public static final int stringRes2132018455 = 2132018455;
        @StringRes
        public static final int stringRes2132018456 = 2132018456;
        @StringRes
        public static final int stringRes2132018457 = 2132018457;
        @StringRes
        public static final int stringRes2132018458 = 2132018458;
        @StringRes
        public static final int stringRes2132018459 = 2132018459;
        @StringRes
        public static final int stringRes2132018460 = 2132018460;
        @StringRes
        public static final int stringRes2132018461 = 2132018461;
        @StringRes
        public static final int stringRes2132018462 = 2132018462;
        @StringRes
        public static final int stringRes2132018463 = 2132018463;
        @StringRes
        public static final int stringRes2132018464 = 2132018464;
        @StringRes
        public static final int stringRes2132018465 = 2132018465;
        @StringRes
        public static final int stringRes2132018466 = 2132018466;
        @StringRes
        public static final int stringRes2132018467 = 2132018467;
        @StringRes
        public static final int stringRes2132018468 = 2132018468;
        @StringRes
        public static final int stringRes2132018469 = 2132018469;
        @StringRes
        public static final int stringRes2132018470 = 2132018470;
        @StringRes
        public static final int stringRes2132018471 = 2132018471;
        @StringRes
        public static final int stringRes2132018472 = 2132018472;
        @StringRes
        public static final int stringRes2132018473 = 2132018473;
        @StringRes
        public static final int stringRes2132018474 = 2132018474;
        @StringRes
        public static final int stringRes2132018475 = 2132018475;
        @StringRes
        public static final int stringRes2132018476 = 2132018476;
        @StringRes
        public static final int stringRes2132018477 = 2132018477;
        @StringRes
        public static final int stringRes2132018478 = 2132018478;
        /**
         * 2132017178 sits alone between two 2132018xxx runs. Its position carries no meaning.
         */
        @StringRes
        public static final int stringRes2132017178 = 2132017178;
        /**
         * This run is 2132018531 through 2132018556, consecutive with no gaps.
         */
        @StringRes
        public static final int stringRes2132018531 = 2132018531;
        @StringRes
        public static final int stringRes2132018532 = 2132018532;
        @StringRes
        public static final int stringRes2132018533 = 2132018533;
        @StringRes
        public static final int stringRes2132018534 = 2132018534;
        @StringRes
        public static final int stringRes2132018535 = 2132018535;
        @StringRes
        public static final int stringRes2132018536 = 2132018536;
        @StringRes
        public static final int stringRes2132018537 = 2132018537;
        @StringRes
        public static final int stringRes2132018538 = 2132018538;
        @StringRes
        public static final int stringRes2132018539 = 2132018539;
        @StringRes
        public static final int stringRes2132018540 = 2132018540;
        @StringRes
        public static final int stringRes2132018541 = 2132018541;
        @StringRes
        public static final int stringRes2132018542 = 2132018542;
        @StringRes
        public static final int stringRes2132018543 = 2132018543;
        @StringRes
        public static final int stringRes2132018544 = 2132018544;
        @StringRes
        public static final int stringRes2132018545 = 2132018545;
        @StringRes
        public static final int stringRes2132018546 = 2132018546;
        @StringRes
        public static final int stringRes2132018547 = 2132018547;
        @StringRes
        public static final int stringRes2132018548 = 2132018548;
        @StringRes
        public static final int stringRes2132018549 = 2132018549;
        @StringRes
        public static final int stringRes2132018550 = 2132018550;
        @StringRes
        public static final int stringRes2132018551 = 2132018551;
        @StringRes
        public static final int stringRes2132018552 = 2132018552;
        @StringRes
        public static final int stringRes2132018553 = 2132018553;
        @StringRes
        public static final int stringRes2132018554 = 2132018554;
        @StringRes
        public static final int stringRes2132018555 = 2132018555;
        @StringRes
        public static final int stringRes2132018556 = 2132018556;
        /**
         * This run is 2132018505 through 2132018530. It is placed after the higher run that starts
         * at 2132018531, so source order does not follow numeric order here either.
         */
        @StringRes
        public static final int stringRes2132018505 = 2132018505;
        @StringRes
        public static final int stringRes2132018506 = 2132018506;
        @StringRes
        public static final int stringRes2132018507 = 2132018507;
        @StringRes
        public static final int stringRes2132018508 = 2132018508;
        @StringRes
        public static final int stringRes2132018509 = 2132018509;
        @StringRes
        public static final int stringRes2132018510 = 2132018510;
        @StringRes
        public static final int stringRes2132018511 = 2132018511;
        @StringRes
        public static final int stringRes2132018512 = 2132018512;
        @StringRes
        public static final int stringRes2132018513 = 2132018513;
        @StringRes
        public static final int stringRes2132018514 = 2132018514;
        @StringRes
        public static final int stringRes2132018515 = 2132018515;
        @StringRes
        public static final int stringRes2132018516 = 2132018516;
        @StringRes
        public static final int stringRes2132018517 = 2132018517;
        @StringRes
        public static final int stringRes2132018518 = 2132018518;
        @StringRes
        public static final int stringRes2132018519 = 2132018519;
        @StringRes
        public static final int stringRes2132018520 = 2132018520;
        @StringRes
        public static final int stringRes2132018521 = 2132018521;
        @StringRes
        public static final int stringRes2132018522 = 2132018522;
        @StringRes
        public static final int stringRes2132018523 = 2132018523;
        @StringRes
        public static final int stringRes2132018524 = 2132018524;
        @StringRes
        public static final int stringRes2132018525 = 2132018525;
        @StringRes
        public static final int stringRes2132018526 = 2132018526;
        @StringRes
        public static final int stringRes2132018527 = 2132018527;
        @StringRes
        public static final int stringRes2132018528 = 2132018528;
        @StringRes
        public static final int stringRes2132018529 = 2132018529;
        @StringRes
        public static final int stringRes2132018530 = 2132018530;
    }
}
