package com.sankuai.wme.wmproduct;
import android.support.annotation.LayoutRes;
import android.support.annotation.MenuRes;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holder of int resource ids grouped by kind, in the style of an Android R class. It has no
 * methods, and every field except the two changeQuickRedirect fields is a static final int, so the
 * values can only change by editing this file.
 */
public final class ProductResources {

    /**
     * Menu resource ids. Each name carries its own value in hex, so a name and its value must be
     * edited together. For example, menu_7f0f0001 is 0x7f000000 + 0x0f0000 + 0x1 = 2130706432 +
     * 983040 + 1 = 2131689473.
     */
    public static final class menu {
        /**
         * The MenuRes annotation lets lint flag callers that pass one of these ids where another
         * resource kind is expected. It does not change the value.
         */
        @MenuRes
        public static final int menu_7f0f0001 = 2131689473;
        @MenuRes
        public static final int menu_7f0f0002 = 2131689474;
        @MenuRes
        public static final int menu_7f0f0003 = 2131689475;
        /**
         * This is the only field in the class that is not final, and nothing here assigns it, so
         * it stays null until code outside this class sets it. Its place among the constants has
         * no effect on any value.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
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
         * This is the last menu id. The values run without gaps from 0x7f0f0001 to 0x7f0f0011
         * (2131689473 to 2131689489), so a new entry would take 0x7f0f0012 = 2131689490.
         */
        @MenuRes
        public static final int menu_7f0f0011 = 2131689489;
    }

    /**
     * Ids annotated as layouts. Two kinds of entry are mixed here. Some are literal numbers named
     * layout_ plus their hex value. The others are aliases whose value is whatever the mipmap
     * field of the same name in com.sankuai.meituan.meituanwaimaibusiness.R holds at compile time.
     */
    public static final class layout {
        /**
         * This alias copies R.mipmap.default_avatar rather than holding a number. If that field is
         * renamed or removed, this line stops compiling. Every alias below behaves the same way.
         */
        @LayoutRes
        public static final int default_avatar = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.default_avatar;
        @LayoutRes
        public static final int ic_laoshou = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.ic_laoshou;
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
         * Literal layout ids use the 0x7f0e prefix, so 0x7f0e0000 = 2131623936 is the base. Here
         * 2131623936 + 0x55 (85) = 2131624021. The 0x0e byte differs from the menu group's 0x0f,
         * so no layout value here can equal a menu value.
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
        /**
         * This run covers 0x7f0e0055 to 0x7f0e0068. The next value, 0x69, does not follow here; it
         * is declared further down, after the 0x83 to 0x9c run.
         */
        @LayoutRes
        public static final int layout_7f0e0068 = 2131624040;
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
         * Declaration order here is not numeric order: 0x83 to 0x9c comes before 0x69 to 0x82.
         * Java gives each field only its own initializer, so the order has no effect on the
         * values. To check for a free or duplicate id, search by value rather than reading down
         * the list.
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
         * This run, 0x69 to 0x82 (2131624041 to 2131624066), fills the gap between the first run
         * and the 0x83 run above. Together they cover 0x55 to 0x9c without a hole.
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
         * This is a mipmap alias placed between literal runs. Its value comes from
         * R.mipmap.bottom_sheep_close, not from the 0x7f0e sequence around it.
         */
        @LayoutRes
        public static final int bottom_sheep_close = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.bottom_sheep_close;
        /**
         * The blocks repeat the same shuffle: 0xb7 to 0xd0 is declared before 0x9d to 0xb6. For
         * example, 0xb7 = 183, and 2131623936 + 183 = 2131624119.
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
         * This is a second mutable static field, separate from the one in menu. Each nested class
         * has its own copy, and nothing in this file sets either one.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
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
         * This is a mipmap alias; it takes its value from R.mipmap.btn_contacts_normal. The
         * literal runs continue after it with 0xeb to 0x104 and then 0xd1 to 0xea.
         */
        @LayoutRes
        public static final int btn_contacts_normal = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.btn_contacts_normal;
        /**
         * Here 0xeb = 235, and 2131623936 + 235 = 2131624171. The run ends at 0x104 = 260, giving
         * 2131624196.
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
         * This run, 0xd1 to 0xea, closes the gap between 0xd0 and 0xeb. The literal ids therefore
         * stay contiguous from 0x55 up to 0x104.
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
         * This is a mipmap alias taken from R.mipmap.btn_exit_normal. After it come 0x11f to 0x138
         * and then 0x105 to 0x117.
         */
        @LayoutRes
        public static final int btn_exit_normal = com.sankuai.meituan.meituanwaimaibusiness.R.mipmap.btn_exit_normal;
        /**
         * Here 0x11f = 287, and 2131623936 + 287 = 2131624223. The run ends at 0x138 = 312, giving
         * 2131624248, the highest layout value in this class.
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
         * This run, 0x105 to 0x117 (2131624197 to 2131624215), is the last one declared. Values
         * 0x118 to 0x11e (2131624216 to 2131624222) do not appear anywhere in this class.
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
         * This is the last entry of its run, 0x117 = 279, and 2131623936 + 279 = 2131624215. Any
         * value added here must not repeat one declared earlier in the class. Two equal ints would
         * compile without error but would name the same resource.
         */
        @LayoutRes
        public static final int layout_7f0e0117 = 2131624215;
    }
}
