/*
 * Gathers Android resource ids for menus, for entries grouped under the name layout, and for
 * colors into three nested static holders, so code can refer to them through one class. Every
 * member is a static int except one mutable ChangeQuickRedirect field per holder, which this file
 * never reads or writes. The menu ids and the layout_ ids are integer literals; the other layout
 * entries copy same-named fields of the app's R.mipmap class, and every ColorIds entry copies a
 * field of R.color. Nothing here runs beyond class initialization, and no member depends on
 * another, so declaration order never changes a value.
 */
package com.sankuai.wme.wmproduct;
import android.support.annotation.LayoutRes;
import android.support.annotation.MenuRes;
import com.meituan.robust.ChangeQuickRedirect;
import android.support.annotation.ColorRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Acts only as a namespace: it declares nothing of its own besides the three nested classes.
 * Because those are static, a reference such as ProductResources.menu.menu_7f0f0001 needs no
 * ProductResources instance and does not cause the outer class to be initialized.
 */
public final class ProductResources {

    /**
     * Holds seventeen menu ids whose literal values rise by one per field, from 2131689473 in
     * menu_7f0f0001 to 2131689489 in menu_7f0f0011. Each is a static final int set from a literal,
     * which makes it a compile-time constant: javac copies the number into every class that reads
     * it, so a change to a value here reaches other classes only once they are recompiled as well.
     */
    public static final class menu {
        @MenuRes
        public static final int menu_7f0f0001 = 2131689473;
        /**
         * Because these literals are constant expressions, they may be used as case labels in a
         * switch over an int id, which a non-final or non-constant field could not.
         */
        @MenuRes
        public static final int menu_7f0f0002 = 2131689474;
        /**
         * Reading a constant such as this one does not trigger initialization of the menu class.
         * Java treats access to a constant variable as a plain value that is already inlined, not
         * as a use of the class.
         */
        @MenuRes
        public static final int menu_7f0f0003 = 2131689475;
        /**
         * The only member of menu that is neither final nor a constant. It is a writable static
         * slot whose type comes from the Robust library imported above, and it starts as null
         * under Java's defaults. Nothing in this file assigns or reads it. Being non-final, it is
         * not inlined, so every read of it goes to this class at run time.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Placing the mutable field among the constants has no effect on them. Each constant takes
         * its value only from its own literal, so the sequence simply carries on at 2131689476.
         */
        @MenuRes
        public static final int menu_7f0f0004 = 2131689476;
        @MenuRes
        public static final int menu_7f0f0005 = 2131689477;
        @MenuRes
        public static final int menu_7f0f0006 = 2131689478;
        @MenuRes
        public static final int menu_7f0f0007 = 2131689479;
        @MenuRes
        public static final int menu_7f0f0008 = 2131689480;
        @MenuRes
        public static final int menu_7f0f0009 = 2131689481;
        @MenuRes
        public static final int menu_7f0f000a = 2131689482;
        @MenuRes
        public static final int menu_7f0f000b = 2131689483;
        @MenuRes
        public static final int menu_7f0f000c = 2131689484;
        @MenuRes
        public static final int menu_7f0f000d = 2131689485;
        @MenuRes
        public static final int menu_7f0f000e = 2131689486;
        @MenuRes
        public static final int menu_7f0f000f = 2131689487;
        @MenuRes
        public static final int menu_7f0f0010 = 2131689488;
        /**
         * Last and highest menu id, 2131689489, sixteen above the first. Because the values rise
         * strictly in declaration order, all seventeen are distinct, and a field's position in
         * this class matches the order of its value.
         */
        @MenuRes
        public static final int menu_7f0f0011 = 2131689489;
    }

    /**
     * Mixes two kinds of entries: names that copy a same-named field of the app's R.mipmap class,
     * and layout_ names set from integer literals. The literals all lie between 2131624021 and
     * 2131624248 and none of them repeats. They are declared in blocks whose order does not follow
     * their values. An R.mipmap-backed entry is a compile-time constant only if the matching
     * R.mipmap field is one; otherwise it is filled in when this class is initialized, on the
     * first read of such a field.
     */
    public static final class layout {
        /**
         * Copies R.mipmap.default_avatar. If that resource is renamed or removed, the R field
         * disappears and this line stops compiling, so a broken reference shows up at build time
         * rather than as a failed lookup at run time.
         */
        @LayoutRes
        public static final int default_avatar = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.default_avatar;
        @LayoutRes
        public static final int ic_laoshou = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.ic_laoshou;
        /**
         * Each R.mipmap-backed entry keeps the exact R field name and is assigned straight from
         * it, with no change in value. A caller can therefore move between R.mipmap.x and
         * ProductResources.layout.x by changing only the qualifier.
         */
        @LayoutRes
        public static final int ic_launcher = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.ic_launcher;
        @LayoutRes
        public static final int ic_launcher_round = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.ic_launcher_round;
        @LayoutRes
        public static final int ic_marker = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.ic_marker;
        @LayoutRes
        public static final int ic_menu_remove_voice = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.ic_menu_remove_voice;
        @LayoutRes
        public static final int ic_menu_restart = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.ic_menu_restart;
        @LayoutRes
        public static final int ic_menu_voice = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.ic_menu_voice;
        @LayoutRes
        public static final int ic_offer_help_normal = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.ic_offer_help_normal;
        @LayoutRes
        public static final int ic_reject = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.ic_reject;
        @LayoutRes
        public static final int ic_request_help_normal = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.ic_request_help_normal;
        @LayoutRes
        public static final int ic_solved = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.ic_solved;
        @LayoutRes
        public static final int ic_start_annotation = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.ic_start_annotation;
        @LayoutRes
        public static final int ic_unsolved = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.ic_unsolved;
        @LayoutRes
        public static final int ic_xinshou = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.ic_xinshou;
        @LayoutRes
        public static final int ic_xunwen = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.ic_xunwen;
        @LayoutRes
        public static final int icon_default_shop = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.icon_default_shop;
        @LayoutRes
        public static final int icon_default_shop_bg = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.icon_default_shop_bg;
        @LayoutRes
        public static final int image_bg_2x = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.image_bg_2x;
        @LayoutRes
        public static final int img_daocan_line_horizontal = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.img_daocan_line_horizontal;
        @LayoutRes
        public static final int img_daocan_line_vertical = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.img_daocan_line_vertical;
        @LayoutRes
        public static final int img_line_down = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.img_line_down;
        @LayoutRes
        public static final int img_line_up = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.img_line_up;
        @LayoutRes
        public static final int input_box = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.input_box;
        @LayoutRes
        public static final int kefu = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.kefu;
        @LayoutRes
        public static final int light_down_press = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.light_down_press;
        @LayoutRes
        public static final int menu_press_t1 = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.menu_press_t1;
        /**
         * The R.mipmap-backed names are not in alphabetical order; this one sits between
         * menu_press_t1 and stand_pic_actor. Lookups always go by field name, so the order here
         * carries no meaning.
         */
        @LayoutRes
        public static final int asg_scan_common_scan_bar = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.asg_scan_common_scan_bar;
        @LayoutRes
        public static final int stand_pic_actor = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.stand_pic_actor;
        @LayoutRes
        public static final int telephone_down_fill = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.telephone_down_fill;
        @LayoutRes
        public static final int triangle = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.triangle;
        @LayoutRes
        public static final int viewer_icon = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.viewer_icon;
        @LayoutRes
        public static final int voice_down_press = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.voice_down_press;
        @LayoutRes
        public static final int voice_up_press = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.voice_up_press;
        /**
         * Starts the first block of literal ids: layout_7f0e0055 through layout_7f0e0068 take the
         * twenty values 2131624021 to 2131624040, one apart in declaration order. Like the menu
         * ids, these are compile-time constants and are inlined into any class that reads them.
         */
        @LayoutRes
        public static final int layout_7f0e0055 = 2131624021;
        @LayoutRes
        public static final int layout_7f0e0056 = 2131624022;
        @LayoutRes
        public static final int layout_7f0e0057 = 2131624023;
        @LayoutRes
        public static final int layout_7f0e0058 = 2131624024;
        @LayoutRes
        public static final int layout_7f0e0059 = 2131624025;
        @LayoutRes
        public static final int layout_7f0e005a = 2131624026;
        @LayoutRes
        public static final int layout_7f0e005b = 2131624027;
        @LayoutRes
        public static final int layout_7f0e005c = 2131624028;
        @LayoutRes
        public static final int layout_7f0e005d = 2131624029;
        @LayoutRes
        public static final int layout_7f0e005e = 2131624030;
        @LayoutRes
        public static final int layout_7f0e005f = 2131624031;
        @LayoutRes
        public static final int layout_7f0e0060 = 2131624032;
        @LayoutRes
        public static final int layout_7f0e0061 = 2131624033;
        @LayoutRes
        public static final int layout_7f0e0062 = 2131624034;
        @LayoutRes
        public static final int layout_7f0e0063 = 2131624035;
        @LayoutRes
        public static final int layout_7f0e0064 = 2131624036;
        @LayoutRes
        public static final int layout_7f0e0065 = 2131624037;
        @LayoutRes
        public static final int layout_7f0e0066 = 2131624038;
        @LayoutRes
        public static final int layout_7f0e0067 = 2131624039;
        @LayoutRes
        public static final int layout_7f0e0068 = 2131624040;
        /**
         * R.mipmap-backed entries resume here after the first literal block. Interleaving the two
         * kinds changes nothing, because every field gets its value from its own initializer.
         */
        @LayoutRes
        public static final int person_default = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.person_default;
        @LayoutRes
        public static final int rtc_camera_off = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.rtc_camera_off;
        @LayoutRes
        public static final int rtc_camera_on = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.rtc_camera_on;
        @LayoutRes
        public static final int rtc_log_button = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.rtc_log_button;
        @LayoutRes
        public static final int rtc_mic_off = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.rtc_mic_off;
        @LayoutRes
        public static final int rtc_mic_on = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.rtc_mic_on;
        @LayoutRes
        public static final int rtc_switch_camera = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.rtc_switch_camera;
        @LayoutRes
        public static final int scale_down = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.scale_down;
        @LayoutRes
        public static final int screen_ic_back = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.screen_ic_back;
        @LayoutRes
        public static final int screen_mic_off = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.screen_mic_off;
        @LayoutRes
        public static final int screen_mic_on = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.screen_mic_on;
        @LayoutRes
        public static final int screen_user_portrait = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.screen_user_portrait;
        @LayoutRes
        public static final int search_text_clear_down = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.search_text_clear_down;
        @LayoutRes
        public static final int select_sign = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.select_sign;
        @LayoutRes
        public static final int sg_great = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.sg_great;
        @LayoutRes
        public static final int sg_point_down = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.sg_point_down;
        @LayoutRes
        public static final int sg_point_up = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.sg_point_up;
        @LayoutRes
        public static final int smart_default = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.smart_default;
        @LayoutRes
        public static final int smart_hand = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.smart_hand;
        @LayoutRes
        public static final int smart_small_person_2x = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.smart_small_person_2x;
        @LayoutRes
        public static final int stand_bg_2x = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.stand_bg_2x;
        @LayoutRes
        public static final int stand_entrance_actor = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.stand_entrance_actor;
        @LayoutRes
        public static final int stand_entrance_arrow_down = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.stand_entrance_arrow_down;
        @LayoutRes
        public static final int stand_entrance_arrow_up = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.stand_entrance_arrow_up;
        @LayoutRes
        public static final int stand_internal_arrow_down = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.stand_internal_arrow_down;
        @LayoutRes
        public static final int stand_internal_arrow_up = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.stand_internal_arrow_up;
        @LayoutRes
        public static final int back_press_t1 = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.back_press_t1;
        /**
         * Begins a block, 2131624067 to 2131624092, that is declared before the block of lower
         * values, 2131624041 to 2131624066, which follows it. Reading the literals top to bottom
         * therefore does not give ascending numbers, and to check whether a number is already
         * used, every block has to be searched, not just the neighbouring lines.
         */
        @LayoutRes
        public static final int layout_7f0e0083 = 2131624067;
        @LayoutRes
        public static final int layout_7f0e0084 = 2131624068;
        @LayoutRes
        public static final int layout_7f0e0085 = 2131624069;
        @LayoutRes
        public static final int layout_7f0e0086 = 2131624070;
        @LayoutRes
        public static final int layout_7f0e0087 = 2131624071;
        @LayoutRes
        public static final int layout_7f0e0088 = 2131624072;
        @LayoutRes
        public static final int layout_7f0e0089 = 2131624073;
        @LayoutRes
        public static final int layout_7f0e008a = 2131624074;
        @LayoutRes
        public static final int layout_7f0e008b = 2131624075;
        @LayoutRes
        public static final int layout_7f0e008c = 2131624076;
        @LayoutRes
        public static final int layout_7f0e008d = 2131624077;
        @LayoutRes
        public static final int layout_7f0e008e = 2131624078;
        @LayoutRes
        public static final int layout_7f0e008f = 2131624079;
        @LayoutRes
        public static final int layout_7f0e0090 = 2131624080;
        @LayoutRes
        public static final int layout_7f0e0091 = 2131624081;
        @LayoutRes
        public static final int layout_7f0e0092 = 2131624082;
        @LayoutRes
        public static final int layout_7f0e0093 = 2131624083;
        @LayoutRes
        public static final int layout_7f0e0094 = 2131624084;
        @LayoutRes
        public static final int layout_7f0e0095 = 2131624085;
        @LayoutRes
        public static final int layout_7f0e0096 = 2131624086;
        @LayoutRes
        public static final int layout_7f0e0097 = 2131624087;
        @LayoutRes
        public static final int layout_7f0e0098 = 2131624088;
        @LayoutRes
        public static final int layout_7f0e0099 = 2131624089;
        @LayoutRes
        public static final int layout_7f0e009a = 2131624090;
        @LayoutRes
        public static final int layout_7f0e009b = 2131624091;
        @LayoutRes
        public static final int layout_7f0e009c = 2131624092;
        /**
         * This block of twenty-six, 2131624041 up to 2131624066 at layout_7f0e0082, fills exactly
         * the space between the first block, which ends at 2131624040, and the block above, which
         * starts at 2131624067.
         */
        @LayoutRes
        public static final int layout_7f0e0069 = 2131624041;
        @LayoutRes
        public static final int layout_7f0e006a = 2131624042;
        @LayoutRes
        public static final int layout_7f0e006b = 2131624043;
        @LayoutRes
        public static final int layout_7f0e006c = 2131624044;
        @LayoutRes
        public static final int layout_7f0e006d = 2131624045;
        @LayoutRes
        public static final int layout_7f0e006e = 2131624046;
        @LayoutRes
        public static final int layout_7f0e006f = 2131624047;
        @LayoutRes
        public static final int layout_7f0e0070 = 2131624048;
        @LayoutRes
        public static final int layout_7f0e0071 = 2131624049;
        @LayoutRes
        public static final int layout_7f0e0072 = 2131624050;
        @LayoutRes
        public static final int layout_7f0e0073 = 2131624051;
        @LayoutRes
        public static final int layout_7f0e0074 = 2131624052;
        @LayoutRes
        public static final int layout_7f0e0075 = 2131624053;
        @LayoutRes
        public static final int layout_7f0e0076 = 2131624054;
        @LayoutRes
        public static final int layout_7f0e0077 = 2131624055;
        @LayoutRes
        public static final int layout_7f0e0078 = 2131624056;
        @LayoutRes
        public static final int layout_7f0e0079 = 2131624057;
        @LayoutRes
        public static final int layout_7f0e007a = 2131624058;
        @LayoutRes
        public static final int layout_7f0e007b = 2131624059;
        @LayoutRes
        public static final int layout_7f0e007c = 2131624060;
        @LayoutRes
        public static final int layout_7f0e007d = 2131624061;
        @LayoutRes
        public static final int layout_7f0e007e = 2131624062;
        @LayoutRes
        public static final int layout_7f0e007f = 2131624063;
        @LayoutRes
        public static final int layout_7f0e0080 = 2131624064;
        @LayoutRes
        public static final int layout_7f0e0081 = 2131624065;
        @LayoutRes
        public static final int layout_7f0e0082 = 2131624066;
        /**
         * A lone R.mipmap-backed entry between two literal blocks. Its value comes from R, so it
         * has no relation to the literals around it.
         */
        @LayoutRes
        public static final int bottom_sheep_close = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.bottom_sheep_close;
        /**
         * Block 2131624119 to 2131624144, again declared ahead of the lower block, 2131624093 to
         * 2131624118, that comes after it.
         */
        @LayoutRes
        public static final int layout_7f0e00b7 = 2131624119;
        @LayoutRes
        public static final int layout_7f0e00b8 = 2131624120;
        @LayoutRes
        public static final int layout_7f0e00b9 = 2131624121;
        @LayoutRes
        public static final int layout_7f0e00ba = 2131624122;
        @LayoutRes
        public static final int layout_7f0e00bb = 2131624123;
        @LayoutRes
        public static final int layout_7f0e00bc = 2131624124;
        @LayoutRes
        public static final int layout_7f0e00bd = 2131624125;
        @LayoutRes
        public static final int layout_7f0e00be = 2131624126;
        @LayoutRes
        public static final int layout_7f0e00bf = 2131624127;
        @LayoutRes
        public static final int layout_7f0e00c0 = 2131624128;
        @LayoutRes
        public static final int layout_7f0e00c1 = 2131624129;
        @LayoutRes
        public static final int layout_7f0e00c2 = 2131624130;
        @LayoutRes
        public static final int layout_7f0e00c3 = 2131624131;
        @LayoutRes
        public static final int layout_7f0e00c4 = 2131624132;
        @LayoutRes
        public static final int layout_7f0e00c5 = 2131624133;
        @LayoutRes
        public static final int layout_7f0e00c6 = 2131624134;
        @LayoutRes
        public static final int layout_7f0e00c7 = 2131624135;
        @LayoutRes
        public static final int layout_7f0e00c8 = 2131624136;
        @LayoutRes
        public static final int layout_7f0e00c9 = 2131624137;
        @LayoutRes
        public static final int layout_7f0e00ca = 2131624138;
        @LayoutRes
        public static final int layout_7f0e00cb = 2131624139;
        @LayoutRes
        public static final int layout_7f0e00cc = 2131624140;
        @LayoutRes
        public static final int layout_7f0e00cd = 2131624141;
        @LayoutRes
        public static final int layout_7f0e00ce = 2131624142;
        @LayoutRes
        public static final int layout_7f0e00cf = 2131624143;
        @LayoutRes
        public static final int layout_7f0e00d0 = 2131624144;
        /**
         * Lower block for the one above, split by the mutable field further down. Eight values,
         * 2131624093 to 2131624100, come before that field, and eighteen, 2131624101 to
         * 2131624118, come after it.
         */
        @LayoutRes
        public static final int layout_7f0e009d = 2131624093;
        @LayoutRes
        public static final int layout_7f0e009e = 2131624094;
        @LayoutRes
        public static final int layout_7f0e009f = 2131624095;
        @LayoutRes
        public static final int layout_7f0e00a0 = 2131624096;
        @LayoutRes
        public static final int layout_7f0e00a1 = 2131624097;
        @LayoutRes
        public static final int layout_7f0e00a2 = 2131624098;
        @LayoutRes
        public static final int layout_7f0e00a3 = 2131624099;
        @LayoutRes
        public static final int layout_7f0e00a4 = 2131624100;
        /**
         * A second, separate ChangeQuickRedirect slot. Each nested class owns its own static
         * field, so assigning menu.changeQuickRedirect leaves this one untouched. It is null until
         * assigned, is not a constant, and is neither read nor written in this file.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The literal sequence carries straight on at 2131624101 after 2131624100 two fields up,
         * since the mutable field declared in between takes no part in it.
         */
        @LayoutRes
        public static final int layout_7f0e00a5 = 2131624101;
        @LayoutRes
        public static final int layout_7f0e00a6 = 2131624102;
        @LayoutRes
        public static final int layout_7f0e00a7 = 2131624103;
        @LayoutRes
        public static final int layout_7f0e00a8 = 2131624104;
        @LayoutRes
        public static final int layout_7f0e00a9 = 2131624105;
        @LayoutRes
        public static final int layout_7f0e00aa = 2131624106;
        @LayoutRes
        public static final int layout_7f0e00ab = 2131624107;
        @LayoutRes
        public static final int layout_7f0e00ac = 2131624108;
        @LayoutRes
        public static final int layout_7f0e00ad = 2131624109;
        @LayoutRes
        public static final int layout_7f0e00ae = 2131624110;
        @LayoutRes
        public static final int layout_7f0e00af = 2131624111;
        @LayoutRes
        public static final int layout_7f0e00b0 = 2131624112;
        @LayoutRes
        public static final int layout_7f0e00b1 = 2131624113;
        @LayoutRes
        public static final int layout_7f0e00b2 = 2131624114;
        @LayoutRes
        public static final int layout_7f0e00b3 = 2131624115;
        @LayoutRes
        public static final int layout_7f0e00b4 = 2131624116;
        @LayoutRes
        public static final int layout_7f0e00b5 = 2131624117;
        @LayoutRes
        public static final int layout_7f0e00b6 = 2131624118;
        /**
         * Another single R.mipmap-backed entry. Like the rest, it compiles only while R.mipmap
         * declares a field of exactly this name.
         */
        @LayoutRes
        public static final int btn_contacts_normal = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.btn_contacts_normal;
        /**
         * Block of twenty-six from 2131624171 to 2131624196, declared before the lower block,
         * 2131624145 to 2131624170, that follows.
         */
        @LayoutRes
        public static final int layout_7f0e00eb = 2131624171;
        @LayoutRes
        public static final int layout_7f0e00ec = 2131624172;
        @LayoutRes
        public static final int layout_7f0e00ed = 2131624173;
        @LayoutRes
        public static final int layout_7f0e00ee = 2131624174;
        @LayoutRes
        public static final int layout_7f0e00ef = 2131624175;
        @LayoutRes
        public static final int layout_7f0e00f0 = 2131624176;
        @LayoutRes
        public static final int layout_7f0e00f1 = 2131624177;
        @LayoutRes
        public static final int layout_7f0e00f2 = 2131624178;
        @LayoutRes
        public static final int layout_7f0e00f3 = 2131624179;
        @LayoutRes
        public static final int layout_7f0e00f4 = 2131624180;
        @LayoutRes
        public static final int layout_7f0e00f5 = 2131624181;
        @LayoutRes
        public static final int layout_7f0e00f6 = 2131624182;
        @LayoutRes
        public static final int layout_7f0e00f7 = 2131624183;
        @LayoutRes
        public static final int layout_7f0e00f8 = 2131624184;
        @LayoutRes
        public static final int layout_7f0e00f9 = 2131624185;
        @LayoutRes
        public static final int layout_7f0e00fa = 2131624186;
        @LayoutRes
        public static final int layout_7f0e00fb = 2131624187;
        @LayoutRes
        public static final int layout_7f0e00fc = 2131624188;
        @LayoutRes
        public static final int layout_7f0e00fd = 2131624189;
        @LayoutRes
        public static final int layout_7f0e00fe = 2131624190;
        @LayoutRes
        public static final int layout_7f0e00ff = 2131624191;
        @LayoutRes
        public static final int layout_7f0e0100 = 2131624192;
        @LayoutRes
        public static final int layout_7f0e0101 = 2131624193;
        @LayoutRes
        public static final int layout_7f0e0102 = 2131624194;
        @LayoutRes
        public static final int layout_7f0e0103 = 2131624195;
        @LayoutRes
        public static final int layout_7f0e0104 = 2131624196;
        /**
         * Lower block for the one above. It ends at layout_7f0e00ea with 2131624170, one below the
         * 2131624171 where that block began, so together the two cover 2131624145 to 2131624196
         * with no gaps.
         */
        @LayoutRes
        public static final int layout_7f0e00d1 = 2131624145;
        @LayoutRes
        public static final int layout_7f0e00d2 = 2131624146;
        @LayoutRes
        public static final int layout_7f0e00d3 = 2131624147;
        @LayoutRes
        public static final int layout_7f0e00d4 = 2131624148;
        @LayoutRes
        public static final int layout_7f0e00d5 = 2131624149;
        @LayoutRes
        public static final int layout_7f0e00d6 = 2131624150;
        @LayoutRes
        public static final int layout_7f0e00d7 = 2131624151;
        @LayoutRes
        public static final int layout_7f0e00d8 = 2131624152;
        @LayoutRes
        public static final int layout_7f0e00d9 = 2131624153;
        @LayoutRes
        public static final int layout_7f0e00da = 2131624154;
        @LayoutRes
        public static final int layout_7f0e00db = 2131624155;
        @LayoutRes
        public static final int layout_7f0e00dc = 2131624156;
        @LayoutRes
        public static final int layout_7f0e00dd = 2131624157;
        @LayoutRes
        public static final int layout_7f0e00de = 2131624158;
        @LayoutRes
        public static final int layout_7f0e00df = 2131624159;
        @LayoutRes
        public static final int layout_7f0e00e0 = 2131624160;
        @LayoutRes
        public static final int layout_7f0e00e1 = 2131624161;
        @LayoutRes
        public static final int layout_7f0e00e2 = 2131624162;
        @LayoutRes
        public static final int layout_7f0e00e3 = 2131624163;
        @LayoutRes
        public static final int layout_7f0e00e4 = 2131624164;
        @LayoutRes
        public static final int layout_7f0e00e5 = 2131624165;
        @LayoutRes
        public static final int layout_7f0e00e6 = 2131624166;
        @LayoutRes
        public static final int layout_7f0e00e7 = 2131624167;
        @LayoutRes
        public static final int layout_7f0e00e8 = 2131624168;
        @LayoutRes
        public static final int layout_7f0e00e9 = 2131624169;
        @LayoutRes
        public static final int layout_7f0e00ea = 2131624170;
        /**
         * Last R.mipmap-backed entry in this class; every later member is an integer literal.
         */
        @LayoutRes
        public static final int btn_exit_normal = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.btn_exit_normal;
        /**
         * Highest block in the class, 2131624223 to 2131624248. The block below stops at
         * 2131624215, so no literal here takes the values 2131624216 to 2131624222.
         */
        @LayoutRes
        public static final int layout_7f0e011f = 2131624223;
        @LayoutRes
        public static final int layout_7f0e0120 = 2131624224;
        @LayoutRes
        public static final int layout_7f0e0121 = 2131624225;
        @LayoutRes
        public static final int layout_7f0e0122 = 2131624226;
        @LayoutRes
        public static final int layout_7f0e0123 = 2131624227;
        @LayoutRes
        public static final int layout_7f0e0124 = 2131624228;
        @LayoutRes
        public static final int layout_7f0e0125 = 2131624229;
        @LayoutRes
        public static final int layout_7f0e0126 = 2131624230;
        @LayoutRes
        public static final int layout_7f0e0127 = 2131624231;
        @LayoutRes
        public static final int layout_7f0e0128 = 2131624232;
        @LayoutRes
        public static final int layout_7f0e0129 = 2131624233;
        @LayoutRes
        public static final int layout_7f0e012a = 2131624234;
        @LayoutRes
        public static final int layout_7f0e012b = 2131624235;
        @LayoutRes
        public static final int layout_7f0e012c = 2131624236;
        @LayoutRes
        public static final int layout_7f0e012d = 2131624237;
        @LayoutRes
        public static final int layout_7f0e012e = 2131624238;
        @LayoutRes
        public static final int layout_7f0e012f = 2131624239;
        @LayoutRes
        public static final int layout_7f0e0130 = 2131624240;
        @LayoutRes
        public static final int layout_7f0e0131 = 2131624241;
        @LayoutRes
        public static final int layout_7f0e0132 = 2131624242;
        @LayoutRes
        public static final int layout_7f0e0133 = 2131624243;
        @LayoutRes
        public static final int layout_7f0e0134 = 2131624244;
        @LayoutRes
        public static final int layout_7f0e0135 = 2131624245;
        @LayoutRes
        public static final int layout_7f0e0136 = 2131624246;
        @LayoutRes
        public static final int layout_7f0e0137 = 2131624247;
        @LayoutRes
        public static final int layout_7f0e0138 = 2131624248;
        /**
         * Final block of nineteen, 2131624197 up to 2131624215, continuing directly from the
         * 2131624196 held by layout_7f0e0104.
         */
        @LayoutRes
        public static final int layout_7f0e0105 = 2131624197;
        @LayoutRes
        public static final int layout_7f0e0106 = 2131624198;
        @LayoutRes
        public static final int layout_7f0e0107 = 2131624199;
        @LayoutRes
        public static final int layout_7f0e0108 = 2131624200;
        @LayoutRes
        public static final int layout_7f0e0109 = 2131624201;
        @LayoutRes
        public static final int layout_7f0e010a = 2131624202;
        @LayoutRes
        public static final int layout_7f0e010b = 2131624203;
        @LayoutRes
        public static final int layout_7f0e010c = 2131624204;
        @LayoutRes
        public static final int layout_7f0e010d = 2131624205;
        @LayoutRes
        public static final int layout_7f0e010e = 2131624206;
        @LayoutRes
        public static final int layout_7f0e010f = 2131624207;
        @LayoutRes
        public static final int layout_7f0e0110 = 2131624208;
        @LayoutRes
        public static final int layout_7f0e0111 = 2131624209;
        @LayoutRes
        public static final int layout_7f0e0112 = 2131624210;
        @LayoutRes
        public static final int layout_7f0e0113 = 2131624211;
        @LayoutRes
        public static final int layout_7f0e0114 = 2131624212;
        @LayoutRes
        public static final int layout_7f0e0115 = 2131624213;
        @LayoutRes
        public static final int layout_7f0e0116 = 2131624214;
        /**
         * Last literal entry. Like every literal here, it is a constant expression and may serve
         * as a case label in a switch. An R.mipmap-backed entry can do so only if the matching
         * R.mipmap field is itself a constant.
         */
        @LayoutRes
        public static final int layout_7f0e0117 = 2131624215;
    }

    /**
     * Color resource ids, every one copied from a field of R.color through the imported R. Field
     * names are camel-case forms of the R names: underscores are removed and the following letters
     * capitalized, and the leading double underscore of the __picker_ names is dropped. Letter
     * case in the suffix is sometimes changed, as color_aaaaaa becoming colorAAAAAA. Entries are
     * not sorted, so a new one may go anywhere without shifting any value.
     */
    public static final class  ColorIds {
        /**
         * Third ChangeQuickRedirect slot, independent of those in menu and layout. It is null
         * until assigned and is not touched by anything in this file.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        @ColorRes
        public static final  int calendarHeader
                =  R.color.calendar_header;
        /**
         * The initializer sits on its own line, but the declaration is one statement. Whether this
         * is a compile-time constant, and so whether callers inline it, depends on
         * R.color.camera_warn_color being a constant.
         */
        @ColorRes
        public static final  int cameraWarnColor
                =  R.color.camera_warn_color;
        @ColorRes
        public static final  int cardBgLoading
                =  R.color.card_bg_loading;
        @ColorRes
        public static final  int cardBgPopleft
                =  R.color.card_bg_popleft;
        @ColorRes
        public static final  int cardBgPopright
                =  R.color.card_bg_popright;
        @ColorRes
        public static final  int cardBgPopview
                =  R.color.card_bg_popview;
        @ColorRes
        public static final  int cardBgRectangleColor
                =  R.color.card_bg_rectangle_color;
        @ColorRes
        public static final  int cardBgSelectedColor
                =  R.color.card_bg_selected_color;
        @ColorRes
        public static final  int cardColorBlack60
                =  R.color.card_color_black_60;
        @ColorRes
        public static final  int cardColorRed
                =  R.color.card_color_red;
        @ColorRes
        public static final  int cardCorner
                =  R.color.card_corner;
        @ColorRes
        public static final  int cardCornerColor
                =  R.color.card_corner_color;
        @ColorRes
        public static final  int cardTextWhite
                =  R.color.card_text_white;
        @ColorRes
        public static final  int cardTipsBackground
                =  R.color.card_tips_background;
        /**
         * Camel case exists only on the Java side: the R name, cardimagemaskpress, is one
         * lowercase word, so a search of the resource files must use that spelling.
         */
        @ColorRes
        public static final  int cardImageMaskPress
                =  R.color.cardimagemaskpress;
        @ColorRes
        public static final  int cardviewDarkBackground
                =  R.color.cardview_dark_background;
        @ColorRes
        public static final  int cardviewLightBackground
                =  R.color.cardview_light_background;
        @ColorRes
        public static final  int cardviewShadowEndColor
                =  R.color.cardview_shadow_end_color;
        @ColorRes
        public static final  int cardviewShadowStartColor
                =  R.color.cardview_shadow_start_color;
        @ColorRes
        public static final  int categoryDialogSpucount
                =  R.color.category_dialog_spucount;
        @ColorRes
        public static final  int categoryTitleChose
                =  R.color.category_title_chose;
        @ColorRes
        public static final  int categoryUnselectedColor
                =  R.color.category_unselected_color;
        @ColorRes
        public static final  int chatTabItemTextColor
                =  R.color.chat_tab_item_text_color;
        /**
         * The R name starts with two underscores, __picker_item_photo_border_selected, which the
         * Java name leaves out, so search resources by the R spelling. The other __picker_
         * entries, pickerPagerBg and pickerSelectedBg, follow the same rule.
         */
        @ColorRes
        public static final  int pickerItemPhotoBorderSelected
                =  R.color.__picker_item_photo_border_selected;
        /**
         * Names of this form repeat the suffix of the R name. The color actually stored is set in
         * the resource files, so the field name alone does not fix which color a caller gets.
         */
        @ColorRes
        public static final  int color999999
                =  R.color.color_999999;
        @ColorRes
        public static final  int colorA0A0AA
                =  R.color.color_A0A0AA;
        @ColorRes
        public static final  int colorB2B2B2
                =  R.color.color_B2B2B2;
        @ColorRes
        public static final  int colorBBBBBB
                =  R.color.color_BBBBBB;
        @ColorRes
        public static final  int colorC9CED3
                =  R.color.color_C9CED3;
        /**
         * Separate from colorCccccc further down, which reads R.color.color_cccccc. Java
         * identifiers are case-sensitive, so color_CCCCCC and color_cccccc are two distinct R
         * fields, and the two ColorIds entries hold two different resource ids.
         */
        @ColorRes
        public static final  int colorCCCCCC
                =  R.color.color_CCCCCC;
        @ColorRes
        public static final  int colorD2F9FF
                =  R.color.color_D2F9FF;
        @ColorRes
        public static final  int colorD9000000
                =  R.color.color_D9000000;
        @ColorRes
        public static final  int colorE2E2E2
                =  R.color.color_E2E2E2;
        /**
         * Likewise distinct from colorE5e5e5 below, which reads R.color.color_e5e5e5. Using one in
         * place of the other swaps which resource is used, even though the names look alike.
         */
        @ColorRes
        public static final  int colorE5E5E5
                =  R.color.color_E5E5E5;
        @ColorRes
        public static final  int colorE7E7E7
                =  R.color.color_E7E7E7;
        @ColorRes
        public static final  int colorEEEEEE
                =  R.color.color_EEEEEE;
        @ColorRes
        public static final  int colorEEEEF0
                =  R.color.color_EEEEF0;
        @ColorRes
        public static final  int colorFE8C00
                =  R.color.color_FE8C00;
        @ColorRes
        public static final  int colorFF4A26
                =  R.color.color_FF4A26;
        @ColorRes
        public static final  int colorFF6000
                =  R.color.color_FF6000;
        @ColorRes
        public static final  int colorFF6459
                =  R.color.color_FF6459;
        @ColorRes
        public static final  int colorFF6B21
                =  R.color.color_FF6B21;
        @ColorRes
        public static final  int colorFFAC59
                =  R.color.color_FFAC59;
        @ColorRes
        public static final  int colorFFBD00
                =  R.color.color_FFBD00;
        @ColorRes
        public static final  int colorFFC100
                =  R.color.color_FFC100;
        @ColorRes
        public static final  int colorFFC700
                =  R.color.color_FFC700;
        @ColorRes
        public static final  int colorFFCC33
                =  R.color.color_FFCC33;
        @ColorRes
        public static final  int colorFFD000
                =  R.color.color_FFD000;
        @ColorRes
        public static final  int colorFFD100
                =  R.color.color_FFD100;
        @ColorRes
        public static final  int colorFFFFFF
                =  R.color.color_FFFFFF;
        @ColorRes
        public static final  int color00BF7F
                =  R.color.color_00BF7F;
        @ColorRes
        public static final  int color0A000000
                =  R.color.color_0A000000;
        @ColorRes
        public static final  int color111111
                =  R.color.color_111111;
        /**
         * Distinct from color1890FF a few entries down. This one reads R.color.color_111890FF,
         * whose name has two extra leading digits, so the two refer to separate resources.
         */
        @ColorRes
        public static final  int color111890FF
                =  R.color.color_111890FF;
        /**
         * Pairs the same way with color5B89F7 below: R.color.color_115B89F7 and
         * R.color.color_5B89F7 are different fields with different ids.
         */
        @ColorRes
        public static final  int color115B89F7
                =  R.color.color_115B89F7;
        @ColorRes
        public static final  int color1890FF
                =  R.color.color_1890FF;
        @ColorRes
        public static final  int color198CFF
                =  R.color.color_198CFF;
        @ColorRes
        public static final  int color20perTransparentFillArea
                =  R.color.color_20per_transparent_fill_area;
        @ColorRes
        public static final  int color222222
                =  R.color.color_222222;
        @ColorRes
        public static final  int color222333
                =  R.color.color_222333;
        @ColorRes
        public static final  int color222426
                =  R.color.color_222426;
        @ColorRes
        public static final  int color26000000
                =  R.color.color_26000000;
        @ColorRes
        public static final  int color333333
                =  R.color.color_333333;
        @ColorRes
        public static final  int color356fcc
                =  R.color.color_356fcc;
        @ColorRes
        public static final  int color39414D
                =  R.color.color_39414D;
        @ColorRes
        public static final  int color555555
                =  R.color.color_555555;
        @ColorRes
        public static final  int color5B89F7
                =  R.color.color_5B89F7;
        @ColorRes
        public static final  int color666666
                =  R.color.color_666666;
        @ColorRes
        public static final  int color6A717C
                =  R.color.color_6A717C;
        @ColorRes
        public static final  int color73000000
                =  R.color.color_73000000;
        @ColorRes
        public static final  int color80333333
                =  R.color.color_80333333;
        @ColorRes
        public static final  int color80FE8C00
                =  R.color.color_80FE8C00;
        @ColorRes
        public static final  int color8C222222
                =  R.color.color_8C222222;
        @ColorRes
        public static final  int color8CFFD100
                =  R.color.color_8CFFD100;
        /**
         * The R name, color_91949e_40, has an underscore inside its suffix. The Java name runs the
         * two parts together, so searching resources for color91949e40 finds nothing.
         */
        @ColorRes
        public static final  int color91949e40
                =  R.color.color_91949e_40;
        @ColorRes
        public static final  int color99000000
                =  R.color.color_99000000;
        /**
         * Sits among the color_ entries, although its R name begins with __picker_, the prefix the
         * Java name drops.
         */
        @ColorRes
        public static final  int pickerPagerBg
                =  R.color.__picker_pager_bg;
        @ColorRes
        public static final  int colorGrayDeep
                =  R.color.color_gray_deep;
        @ColorRes
        public static final  int colorGrayNormal
                =  R.color.color_gray_normal;
        @ColorRes
        public static final  int colorGrayTv
                =  R.color.color_gray_tv;
        @ColorRes
        public static final  int colorGreenBg
                =  R.color.color_green_bg;
        @ColorRes
        public static final  int colorGreenText
                =  R.color.color_green_text;
        @ColorRes
        public static final  int colorLocationCircle
                =  R.color.color_location_circle;
        @ColorRes
        public static final  int colorLoginBg
                =  R.color.color_login_bg;
        @ColorRes
        public static final  int colorOrangeDeep
                =  R.color.color_orange_deep;
        @ColorRes
        public static final  int colorOrangeNormal
                =  R.color.color_orange_normal;
        @ColorRes
        public static final  int colorOrangeProgressBg
                =  R.color.color_orange_progress_bg;
        @ColorRes
        public static final  int colorOrangeProgressBorder
                =  R.color.color_orange_progress_border;
        @ColorRes
        public static final  int colorOrangeProgressChange
                =  R.color.color_orange_progress_change;
        @ColorRes
        public static final  int colorOrangeTip
                =  R.color.color_orange_tip;
        @ColorRes
        public static final  int colorOrangeViewBg
                =  R.color.color_orange_view_bg;
        @ColorRes
        public static final  int colorOrderSearchTab
                =  R.color.color_order_search_tab;
        @ColorRes
        public static final  int colorOrderSecondaryTab
                =  R.color.color_order_secondary_tab;
        @ColorRes
        public static final  int colorPinkNormal
                =  R.color.color_pink_normal;
        @ColorRes
        public static final  int colorPosterBuy
                =  R.color.color_poster_buy;
        @ColorRes
        public static final  int colorPosterTxt
                =  R.color.color_poster_txt;
        @ColorRes
        public static final  int colorRedAreaStroke
                =  R.color.color_red_area_stroke;
        @ColorRes
        public static final  int colorRedBg
                =  R.color.color_red_bg;
        @ColorRes
        public static final  int colorRedBorder
                =  R.color.color_red_border;
        @ColorRes
        public static final  int colorRedCustom
                =  R.color.color_red_custom;
        @ColorRes
        public static final  int colorRedNormal
                =  R.color.color_red_normal;
        @ColorRes
        public static final  int colorSsoTxt
                =  R.color.color_sso_txt;
        @ColorRes
        public static final  int colorStrokeBorder
                =  R.color.color_stroke_border;
        /**
         * The Java name is upper case, but the R field, color_aaaaaa, is lower case. No other
         * entry here reads a resource with the same letters.
         */
        @ColorRes
        public static final  int colorAAAAAA
                =  R.color.color_aaaaaa;
        @ColorRes
        public static final  int colorBgOrderMessage
                =  R.color.color_bg_order_message;
        @ColorRes
        public static final  int colorBgPoster
                =  R.color.color_bg_poster;
        @ColorRes
        public static final  int colorBlack2F2800
                =  R.color.color_black_2F2800;
        @ColorRes
        public static final  int colorBlackNormal
                =  R.color.color_black_normal;
        @ColorRes
        public static final  int colorBlueBg
                =  R.color.color_blue_bg;
        @ColorRes
        public static final  int colorBlueBorder
                =  R.color.color_blue_border;
        @ColorRes
        public static final  int colorBlueNormal
                =  R.color.color_blue_normal;
        @ColorRes
        public static final  int colorBlueProgressBg
                =  R.color.color_blue_progress_bg;
        @ColorRes
        public static final  int colorBlueProgressBorder
                =  R.color.color_blue_progress_border;
        @ColorRes
        public static final  int colorBlueProgressChange
                =  R.color.color_blue_progress_change;
        /**
         * Copies R.color.color_categary_select. The R reference must keep exactly the spelling the
         * resource uses, or this line fails to compile.
         */
        @ColorRes
        public static final  int colorCategarySelect
                =  R.color.color_categary_select;
        @ColorRes
        public static final  int colorCategoriesBackground
                =  R.color.color_categories_background;
        /**
         * Reads the lower-case R.color.color_cccccc, not the color_CCCCCC read by colorCCCCCC
         * above.
         */
        @ColorRes
        public static final  int colorCccccc
                =  R.color.color_cccccc;
        @ColorRes
        public static final  int colorCurrentPrice
                =  R.color.color_current_price;
        @ColorRes
        public static final  int colorD4d4d4
                =  R.color.color_d4d4d4;
        @ColorRes
        public static final  int colorDddddd
                =  R.color.color_dddddd;
        @ColorRes
        public static final  int colorDe000000
                =  R.color.color_de000000;
        /**
         * Reads R.color.color_e5e5e5, a field distinct from the color_E5E5E5 behind colorE5E5E5
         * above.
         */
        @ColorRes
        public static final  int colorE5e5e5
                =  R.color.color_e5e5e5;
        @ColorRes
        public static final  int colorE9e9e9
                =  R.color.color_e9e9e9;
        @ColorRes
        public static final  int colorF2f4f7
                =  R.color.color_f2f4f7;
        @ColorRes
        public static final  int colorFf5454
                =  R.color.color_ff5454;
        @ColorRes
        public static final  int colorFffbe0
                =  R.color.color_fffbe0;
        @ColorRes
        public static final  int colorFreePrice
                =  R.color.color_free_price;
        @ColorRes
        public static final  int colorGrayBg
                =  R.color.color_gray_bg;
        @ColorRes
        public static final  int colorGrayBtn
                =  R.color.color_gray_btn;
        @ColorRes
        public static final  int pickerSelectedBg
                =  R.color.__picker_selected_bg;
        /**
         * From here to commonuiDialogButtonDisable runs a block of commonui_ entries, after which
         * color_ entries return. The grouping has no effect on any id.
         */
        @ColorRes
        public static final  int commonuiAlphabetViewTextColor
                =  R.color.commonui_alphabet_view_text_color;
        @ColorRes
        public static final  int commonuiAncillaryMessagesColor
                =  R.color.commonui_ancillary_messages_color;
        @ColorRes
        public static final  int commonuiBlack2
                =  R.color.commonui_black2;
        @ColorRes
        public static final  int commonuiButtonContent
                =  R.color.commonui_button_content;
        @ColorRes
        public static final  int commonuiButtonGrayDisable
                =  R.color.commonui_button_gray_disable;
        /**
         * Button colors come in Disable, Normal and Press sets for gray, green, red and yellow.
         * Each set is three separate R.color fields, so changing one state's color in resources
         * leaves the other two as they were.
         */
        @ColorRes
        public static final  int commonuiButtonGrayNormal
                =  R.color.commonui_button_gray_normal;
        @ColorRes
        public static final  int commonuiButtonGrayPress
                =  R.color.commonui_button_gray_press;
        @ColorRes
        public static final  int commonuiButtonGreenDisable
                =  R.color.commonui_button_green_disable;
        @ColorRes
        public static final  int commonuiButtonGreenNormal
                =  R.color.commonui_button_green_normal;
        @ColorRes
        public static final  int commonuiButtonGreenPress
                =  R.color.commonui_button_green_press;
        @ColorRes
        public static final  int commonuiButtonLinetypeBannerTextBlackcolor
                =  R.color.commonui_button_linetype_banner_text_blackcolor;
        @ColorRes
        public static final  int commonuiButtonLinetypeBannerTextGreencolor
                =  R.color.commonui_button_linetype_banner_text_greencolor;
        @ColorRes
        public static final  int commonuiButtonLinetypeC1
                =  R.color.commonui_button_linetype_c1;
        @ColorRes
        public static final  int commonuiButtonLinetypeC2
                =  R.color.commonui_button_linetype_c2;
        @ColorRes
        public static final  int commonuiButtonLinetypeTextColor
                =  R.color.commonui_button_linetype_text_color;
        @ColorRes
        public static final  int commonuiButtonNormal
                =  R.color.commonui_button_normal;
        @ColorRes
        public static final  int commonuiButtonRedDisable
                =  R.color.commonui_button_red_disable;
        @ColorRes
        public static final  int commonuiButtonRedNormal
                =  R.color.commonui_button_red_normal;
        @ColorRes
        public static final  int commonuiButtonRedPress
                =  R.color.commonui_button_red_press;
        @ColorRes
        public static final  int commonuiButtonYellowDisable
                =  R.color.commonui_button_yellow_disable;
        @ColorRes
        public static final  int commonuiButtonYellowNormal
                =  R.color.commonui_button_yellow_normal;
        @ColorRes
        public static final  int commonuiButtonYellowPress
                =  R.color.commonui_button_yellow_press;
        @ColorRes
        public static final  int commonuiColor303030
                =  R.color.commonui_color_303030;
        @ColorRes
        public static final  int commonuiContentColor
                =  R.color.commonui_content_color;
        @ColorRes
        public static final  int commonuiDialogButtonColorSelector
                =  R.color.commonui_dialog_button_color_selector;
        @ColorRes
        public static final  int commonuiDialogButtonDisable
                =  R.color.commonui_dialog_button_disable;
        /**
         * color_ entries resume after the commonui_ block; their place in the list is unrelated to
         * their values.
         */
        @ColorRes
        public static final  int colorStrokeLine
                =  R.color.color_stroke_line;
        @ColorRes
        public static final  int colorStrokeSelected
                =  R.color.color_stroke_selected;
        @ColorRes
        public static final  int colorTransparent
                =  R.color.color_transparent;
        @ColorRes
        public static final  int colorTxtMessage
                =  R.color.color_txt_message;
        @ColorRes
        public static final  int colorVoiceFloat
                =  R.color.color_voice_float;
        @ColorRes
        public static final  int colorWhiteNormal
                =  R.color.color_white_normal;
        /**
         * colorYellowFFD028 and colorYellowFFD128 below read two different R fields,
         * color_yellow_FFD028 and color_yellow_FFD128, whose names differ by a single character.
         */
        @ColorRes
        public static final  int colorYellowFFD028
                =  R.color.color_yellow_FFD028;
        @ColorRes
        public static final  int colorYellowFFD128
                =  R.color.color_yellow_FFD128;
        /**
         * Reads its own R field, color_yellow_FFD128_transparent. It is not derived from
         * colorYellowFFD128, so changing that color in resources does not change this one.
         */
        @ColorRes
        public static final  int colorYellowFFD128Transparent
                =  R.color.color_yellow_FFD128_transparent;
        @ColorRes
        public static final  int colorYellowFFDD3C
                =  R.color.color_yellow_FFDD3C;
        @ColorRes
        public static final  int colorYellowDisable
                =  R.color.color_yellow_disable;
        /**
         * Five comment_ progress-bar entries follow, each copied from its own R.color field, so
         * each can be changed in resources without affecting the others.
         */
        @ColorRes
        public static final  int commentFoodProgressbar
                =  R.color.comment_food_progressbar;
        @ColorRes
        public static final  int commentItemSelectedColor
                =  R.color.comment_item_selected_color;
        @ColorRes
        public static final  int commentLogisticProgressbar
                =  R.color.comment_logistic_progressbar;
        @ColorRes
        public static final  int commentPkgProgressbar
                =  R.color.comment_pkg_progressbar;
        @ColorRes
        public static final  int commentPoiProgressbar
                =  R.color.comment_poi_progressbar;
        @ColorRes
        public static final  int commentSuggestColor
                =  R.color.comment_suggest_color;
        @ColorRes
        public static final  int commonAlertBg
                =  R.color.common_alert_bg;
        @ColorRes
        public static final  int commonAlertImgDefaultBg
                =  R.color.common_alert_img_default_bg;
        @ColorRes
        public static final  int commonAlertLine
                =  R.color.common_alert_line;
    }
}
