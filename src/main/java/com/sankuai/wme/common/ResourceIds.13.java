package com.sankuai.wme.common;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.LayoutRes;
import com.meituan.robust.ChangeQuickRedirect;

// 资源 id 常量表
public final class ResourceIds {

    /**
     * Each field repeats one generated R.menu id under a camelCase form of the resource name, e.g.
     * retail_menu_edit_page becomes retailMenuEditPage. The value is read from R, so it follows
     * whatever id the current build assigns. Only the field name needs a manual edit if a resource
     * is renamed, and a removed resource fails here at compile time.
     */
    public static final class MenuResIds {
        /**
         * The support annotations on these fields guide lint only. They do not change the stored
         * int at run time.
         */
        @IntegerRes
        public static final int retailMenuEditPage = com.sankuai.meituan.meituanwaimaibusiness.R.menu.retail_menu_edit_page;
        @IntegerRes
        public static final int retailMenuHowToUse = com.sankuai.meituan.meituanwaimaibusiness.R.menu.retail_menu_how_to_use;
        @IntegerRes
        public static final int retailMenuMagicCube = com.sankuai.meituan.meituanwaimaibusiness.R.menu.retail_menu_magic_cube;
        @IntegerRes
        public static final int retailMenuReportProduct = com.sankuai.meituan.meituanwaimaibusiness.R.menu.retail_menu_report_product;
        @IntegerRes
        public static final int addPosterAlbumSelectMenu = com.sankuai.meituan.meituanwaimaibusiness.R.menu.add_poster_album_select_menu;
        @IntegerRes
        public static final int cancelLogisticsReason = com.sankuai.meituan.meituanwaimaibusiness.R.menu.cancel_logistics_reason;
        @IntegerRes
        public static final int clipSignBoardSubmit = com.sankuai.meituan.meituanwaimaibusiness.R.menu.clip_sign_board_submit;
        /**
         * changeQuickRedirect is the only member of ResourceIds that is not final. As a static
         * reference with no initializer it starts as null and can be reassigned at run time,
         * unlike the ids around it. Its place among the menu ids has no effect on their values.
         */
        public static ChangeQuickRedirect changeQuickRedirect;
        @IntegerRes
        public static final int cropMenuActivity = com.sankuai.meituan.meituanwaimaibusiness.R.menu.crop_menu_activity;
        @IntegerRes
        public static final int devmodeHorn = com.sankuai.meituan.meituanwaimaibusiness.R.menu.devmode_horn;
        @IntegerRes
        public static final int devmodeTestenvRefresh = com.sankuai.meituan.meituanwaimaibusiness.R.menu.devmode_testenv_refresh;
        @IntegerRes
        public static final int imChatQuickReplyEdit = com.sankuai.meituan.meituanwaimaibusiness.R.menu.im_chat_quick_reply_edit;
        @IntegerRes
        public static final int machAssistantPlayground = com.sankuai.meituan.meituanwaimaibusiness.R.menu.mach_assistant_playground;
        @IntegerRes
        public static final int menuAddFood = com.sankuai.meituan.meituanwaimaibusiness.R.menu.menu_add_food;
        @IntegerRes
        public static final int menuDeleteVideo = com.sankuai.meituan.meituanwaimaibusiness.R.menu.menu_delete_video;
        @IntegerRes
        public static final int menuRemoveVideo = com.sankuai.meituan.meituanwaimaibusiness.R.menu.menu_remove_video;
        @IntegerRes
        public static final int menuSure = com.sankuai.meituan.meituanwaimaibusiness.R.menu.menu_sure;
        @IntegerRes
        public static final int openHours = com.sankuai.meituan.meituanwaimaibusiness.R.menu.open_hours;
        /**
         * The resource name paybase__menu_password_retrieve has a double underscore, which
         * collapses in the field name. Look up the resource by the R reference, not by rebuilding
         * a name from the field.
         */
        @IntegerRes
        public static final int paybaseMenuPasswordRetrieve = com.sankuai.meituan.meituanwaimaibusiness.R.menu.paybase__menu_password_retrieve;
        @IntegerRes
        public static final int preOrder = com.sankuai.meituan.meituanwaimaibusiness.R.menu.pre_order;
        @IntegerRes
        public static final int prefetchMenu = com.sankuai.meituan.meituanwaimaibusiness.R.menu.prefetch_menu;
        @IntegerRes
        public static final int refreshMap = com.sankuai.meituan.meituanwaimaibusiness.R.menu.refresh_map;
        @IntegerRes
        public static final int retailClipSignBoardSubmit = com.sankuai.meituan.meituanwaimaibusiness.R.menu.retail_clip_sign_board_submit;
        @IntegerRes
        public static final int retailImChatQuickReplyEdit = com.sankuai.meituan.meituanwaimaibusiness.R.menu.retail_im_chat_quick_reply_edit;
        @IntegerRes
        public static final int retailImMenuPublish = com.sankuai.meituan.meituanwaimaibusiness.R.menu.retail_im_menu_publish;
        @IntegerRes
        public static final int retailImMenuSave = com.sankuai.meituan.meituanwaimaibusiness.R.menu.retail_im_menu_save;
        @IntegerRes
        public static final int retailImPlatformSessionMenu = com.sankuai.meituan.meituanwaimaibusiness.R.menu.retail_im_platform_session_menu;
        /**
         * This field keeps the spelling of its resource, retail_men_upload. Renaming the field
         * alone leaves the resource unchanged. Renaming the resource alone breaks this reference
         * at compile time, so both must change together.
         */
        @IntegerRes
        public static final int retailMenUpload = com.sankuai.meituan.meituanwaimaibusiness.R.menu.retail_men_upload;
        @IntegerRes
        public static final int retailMenuAddFood = com.sankuai.meituan.meituanwaimaibusiness.R.menu.retail_menu_add_food;
        @IntegerRes
        public static final int retailMenuClipSubmit = com.sankuai.meituan.meituanwaimaibusiness.R.menu.retail_menu_clip_submit;
        @IntegerRes
        public static final int retailMenuDelete = com.sankuai.meituan.meituanwaimaibusiness.R.menu.retail_menu_delete;
    }

    /**
     * Each field repeats one R.layout id, named in camelCase after the layout's resource name,
     * e.g. retail_info_monitor_empty becomes retailInfoMonitorEmpty. These values are read from R
     * rather than written out, so they follow the current build. This differs from LayoutResIds
     * below.
     */
    public static final class LayoutIds {
        @IdRes
        public static final int abcAlertDialogButtonBarMaterial = com.sankuai.meituan.meituanwaimaibusiness.R.layout.abc_alert_dialog_button_bar_material;
        @IdRes
        public static final int actRejectReason = com.sankuai.meituan.meituanwaimaibusiness.R.layout.act_reject_reason;
        @IdRes
        public static final int retailImTextSmartReplyMsg = com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_im_text_smart_reply_msg;
        @IdRes
        public static final int retailImVideoGuide = com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_im_video_guide;
        @IdRes
        public static final int retailImageSourceSelectDialog = com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_image_source_select_dialog;
        @IdRes
        public static final int retailIncludeVideoCorner = com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_include_video_corner;
        @IdRes
        public static final int retailInfoImproveBaseProductItem = com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_info_improve_base_product_item;
        @IdRes
        public static final int retailInfoImproveItem = com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_info_improve_item;
        @IdRes
        public static final int retailInfoMonitor = com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_info_monitor;
        /**
         * retailInfoMonitor, retailInfoMonitorEmpty, retailInfoMonitorHead, retailInfoMonitorItem
         * and retailInfoMonitorTitle are five distinct layouts that share a prefix. Each refers to
         * its own resource, so one cannot stand in for another.
         */
        @IdRes
        public static final int retailInfoMonitorEmpty = com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_info_monitor_empty;
        @IdRes
        public static final int retailInfoMonitorHead = com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_info_monitor_head;
        @IdRes
        public static final int retailInfoMonitorItem = com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_info_monitor_item;
        @IdRes
        public static final int retailInfoMonitorTitle = com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_info_monitor_title;
        @IdRes
        public static final int retailInfoNoPictureHead = com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_info_no_picture_head;
        @IdRes
        public static final int retailInfoPriceErrorHead = com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_info_price_error_head;
        @IdRes
        public static final int retailItemAnalysePicture = com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_item_analyse_picture;
        @IdRes
        public static final int retailItemAutoDelivery = com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_item_auto_delivery;
        @IdRes
        public static final int retailItemBackupPhone = com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_item_backup_phone;
        @IdRes
        public static final int retailItemBad = com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_item_bad;
        @IdRes
        public static final int retailItemBaseFood = com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_item_base_food;
        @IdRes
        public static final int retailItemBaseRetailProduct = com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_item_base_retail_product;
        @IdRes
        public static final int retailItemCategory = com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_item_category;
        @IdRes
        public static final int retailItemCategoryManage = com.sankuai.meituan.meituanwaimaibusiness.R.layout.retail_item_category_manage;
    }

    /**
     * Every value in this class is a plain integer literal, not a reference to a generated R
     * field. These values stay fixed when the resource table is rebuilt. Each one has to be
     * checked by hand against the layout ids of the build it ships with.
     */
    public static final class LayoutResIds {

        /**
         * Each field name is "layout" followed by its own value, e.g. layout2131689902 holds
         * 2131689902. Keep the name and the value in step when editing, since callers read the
         * number from the name. These fields are static final ints set from literals, so they are
         * compile-time constants. Java copies the value into every class that uses one, and
         * changing a value here takes effect only after those classes are recompiled. The same
         * property lets them serve as switch case labels.
         */
        @LayoutRes
        public static final int layout2131689902 = 2131689902;
        @LayoutRes
        public static final int layout2131689903 = 2131689903;
        @LayoutRes
        public static final int layout2131689904 = 2131689904;
        @LayoutRes
        public static final int layout2131689905 = 2131689905;
        @LayoutRes
        public static final int layout2131689906 = 2131689906;
        @LayoutRes
        public static final int layout2131689907 = 2131689907;
        @LayoutRes
        public static final int layout2131689908 = 2131689908;
        @LayoutRes
        public static final int layout2131689909 = 2131689909;
        @LayoutRes
        public static final int layout2131689910 = 2131689910;
        @LayoutRes
        public static final int layout2131689911 = 2131689911;
        @LayoutRes
        public static final int layout2131689912 = 2131689912;
        @LayoutRes
        public static final int layout2131689913 = 2131689913;
        @LayoutRes
        public static final int layout2131689914 = 2131689914;
        /**
         * Declaration order is not numeric order. This entry, 2131689481, sits between 2131689914
         * and 2131689967, and the runs after it are not ascending either. Nothing here reads the
         * fields by position, so placement carries no meaning.
         */
        @LayoutRes
        public static final int layout2131689481 = 2131689481;
        @LayoutRes
        public static final int layout2131689967 = 2131689967;
        @LayoutRes
        public static final int layout2131689968 = 2131689968;
        @LayoutRes
        public static final int layout2131689969 = 2131689969;
        @LayoutRes
        public static final int layout2131689970 = 2131689970;
        @LayoutRes
        public static final int layout2131689971 = 2131689971;
        @LayoutRes
        public static final int layout2131689972 = 2131689972;
        @LayoutRes
        public static final int layout2131689973 = 2131689973;
        @LayoutRes
        public static final int layout2131689974 = 2131689974;
        @LayoutRes
        public static final int layout2131689975 = 2131689975;
        @LayoutRes
        public static final int layout2131689976 = 2131689976;
        @LayoutRes
        public static final int layout2131689977 = 2131689977;
        @LayoutRes
        public static final int layout2131689978 = 2131689978;
        @LayoutRes
        public static final int layout2131689979 = 2131689979;
        @LayoutRes
        public static final int layout2131689980 = 2131689980;
        @LayoutRes
        public static final int layout2131689981 = 2131689981;
        @LayoutRes
        public static final int layout2131689982 = 2131689982;
        @LayoutRes
        public static final int layout2131689983 = 2131689983;
        @LayoutRes
        public static final int layout2131689984 = 2131689984;
        @LayoutRes
        public static final int layout2131689985 = 2131689985;
        @LayoutRes
        public static final int layout2131689986 = 2131689986;
        @LayoutRes
        public static final int layout2131689987 = 2131689987;
        @LayoutRes
        public static final int layout2131689988 = 2131689988;
        @LayoutRes
        public static final int layout2131689989 = 2131689989;
        @LayoutRes
        public static final int layout2131689990 = 2131689990;
        @LayoutRes
        public static final int layout2131689991 = 2131689991;
        @LayoutRes
        public static final int layout2131689992 = 2131689992;
        /**
         * Because each name spells its value, the same id cannot appear twice. A repeated value
         * would need a repeated field name, and the compiler rejects that.
         */
        @LayoutRes
        public static final int layout2131689941 = 2131689941;
        @LayoutRes
        public static final int layout2131689942 = 2131689942;
        @LayoutRes
        public static final int layout2131689943 = 2131689943;
        @LayoutRes
        public static final int layout2131689944 = 2131689944;
        @LayoutRes
        public static final int layout2131689945 = 2131689945;
        @LayoutRes
        public static final int layout2131689946 = 2131689946;
        @LayoutRes
        public static final int layout2131689947 = 2131689947;
        @LayoutRes
        public static final int layout2131689948 = 2131689948;
        @LayoutRes
        public static final int layout2131689949 = 2131689949;
        @LayoutRes
        public static final int layout2131689950 = 2131689950;
        @LayoutRes
        public static final int layout2131689951 = 2131689951;
        @LayoutRes
        public static final int layout2131689952 = 2131689952;
        @LayoutRes
        public static final int layout2131689953 = 2131689953;
        @LayoutRes
        public static final int layout2131689954 = 2131689954;
        @LayoutRes
        public static final int layout2131689955 = 2131689955;
        @LayoutRes
        public static final int layout2131689956 = 2131689956;
        @LayoutRes
        public static final int layout2131689957 = 2131689957;
        @LayoutRes
        public static final int layout2131689958 = 2131689958;
        @LayoutRes
        public static final int layout2131689959 = 2131689959;
        @LayoutRes
        public static final int layout2131689960 = 2131689960;
        @LayoutRes
        public static final int layout2131689961 = 2131689961;
        @LayoutRes
        public static final int layout2131689962 = 2131689962;
        @LayoutRes
        public static final int layout2131689963 = 2131689963;
        @LayoutRes
        public static final int layout2131689964 = 2131689964;
        @LayoutRes
        public static final int layout2131689965 = 2131689965;
        @LayoutRes
        public static final int layout2131689966 = 2131689966;
        @LayoutRes
        public static final int layout2131689482 = 2131689482;
        @LayoutRes
        public static final int layout2131690019 = 2131690019;
        @LayoutRes
        public static final int layout2131690020 = 2131690020;
        @LayoutRes
        public static final int layout2131690021 = 2131690021;
        @LayoutRes
        public static final int layout2131690022 = 2131690022;
        @LayoutRes
        public static final int layout2131690023 = 2131690023;
        @LayoutRes
        public static final int layout2131690024 = 2131690024;
        @LayoutRes
        public static final int layout2131690025 = 2131690025;
        @LayoutRes
        public static final int layout2131690026 = 2131690026;
        @LayoutRes
        public static final int layout2131690027 = 2131690027;
        @LayoutRes
        public static final int layout2131690028 = 2131690028;
        @LayoutRes
        public static final int layout2131690029 = 2131690029;
        @LayoutRes
        public static final int layout2131690030 = 2131690030;
        @LayoutRes
        public static final int layout2131690031 = 2131690031;
        @LayoutRes
        public static final int layout2131690032 = 2131690032;
        @LayoutRes
        public static final int layout2131690033 = 2131690033;
        @LayoutRes
        public static final int layout2131690034 = 2131690034;
        @LayoutRes
        public static final int layout2131690035 = 2131690035;
        @LayoutRes
        public static final int layout2131690036 = 2131690036;
        @LayoutRes
        public static final int layout2131690037 = 2131690037;
        @LayoutRes
        public static final int layout2131690038 = 2131690038;
        @LayoutRes
        public static final int layout2131690039 = 2131690039;
        @LayoutRes
        public static final int layout2131690040 = 2131690040;
        @LayoutRes
        public static final int layout2131690041 = 2131690041;
        @LayoutRes
        public static final int layout2131690042 = 2131690042;
        @LayoutRes
        public static final int layout2131690043 = 2131690043;
        @LayoutRes
        public static final int layout2131690044 = 2131690044;
        @LayoutRes
        public static final int layout2131689993 = 2131689993;
        @LayoutRes
        public static final int layout2131689994 = 2131689994;
        @LayoutRes
        public static final int layout2131689995 = 2131689995;
        @LayoutRes
        public static final int layout2131689996 = 2131689996;
        @LayoutRes
        public static final int layout2131689997 = 2131689997;
        @LayoutRes
        public static final int layout2131689998 = 2131689998;
        @LayoutRes
        public static final int layout2131689999 = 2131689999;
        @LayoutRes
        public static final int layout2131690000 = 2131690000;
        @LayoutRes
        public static final int layout2131690001 = 2131690001;
        @LayoutRes
        public static final int layout2131690002 = 2131690002;
        @LayoutRes
        public static final int layout2131690003 = 2131690003;
        @LayoutRes
        public static final int layout2131690004 = 2131690004;
        @LayoutRes
        public static final int layout2131690005 = 2131690005;
        @LayoutRes
        public static final int layout2131690006 = 2131690006;
        @LayoutRes
        public static final int layout2131690007 = 2131690007;
        @LayoutRes
        public static final int layout2131690008 = 2131690008;
        @LayoutRes
        public static final int layout2131690009 = 2131690009;
        @LayoutRes
        public static final int layout2131690010 = 2131690010;
        @LayoutRes
        public static final int layout2131690011 = 2131690011;
        @LayoutRes
        public static final int layout2131690012 = 2131690012;
        @LayoutRes
        public static final int layout2131690013 = 2131690013;
        @LayoutRes
        public static final int layout2131690014 = 2131690014;
        @LayoutRes
        public static final int layout2131690015 = 2131690015;
        @LayoutRes
        public static final int layout2131690016 = 2131690016;
        @LayoutRes
        public static final int layout2131690017 = 2131690017;
        @LayoutRes
        public static final int layout2131690018 = 2131690018;
        @LayoutRes
        public static final int layout2131689483 = 2131689483;
        @LayoutRes
        public static final int layout2131690071 = 2131690071;
        @LayoutRes
        public static final int layout2131690072 = 2131690072;
        @LayoutRes
        public static final int layout2131690073 = 2131690073;
        @LayoutRes
        public static final int layout2131690074 = 2131690074;
        @LayoutRes
        public static final int layout2131690075 = 2131690075;
        @LayoutRes
        public static final int layout2131690076 = 2131690076;
        @LayoutRes
        public static final int layout2131690077 = 2131690077;
        @LayoutRes
        public static final int layout2131690078 = 2131690078;
        @LayoutRes
        public static final int layout2131690079 = 2131690079;
        @LayoutRes
        public static final int layout2131690080 = 2131690080;
        @LayoutRes
        public static final int layout2131690081 = 2131690081;
        @LayoutRes
        public static final int layout2131690082 = 2131690082;
        @LayoutRes
        public static final int layout2131690083 = 2131690083;
        @LayoutRes
        public static final int layout2131690084 = 2131690084;
        @LayoutRes
        public static final int layout2131690085 = 2131690085;
        @LayoutRes
        public static final int layout2131690086 = 2131690086;
        @LayoutRes
        public static final int layout2131690087 = 2131690087;
        @LayoutRes
        public static final int layout2131690088 = 2131690088;
        @LayoutRes
        public static final int layout2131690089 = 2131690089;
        @LayoutRes
        public static final int layout2131690090 = 2131690090;
        @LayoutRes
        public static final int layout2131690091 = 2131690091;
        @LayoutRes
        public static final int layout2131690092 = 2131690092;
        @LayoutRes
        public static final int layout2131690093 = 2131690093;
        @LayoutRes
        public static final int layout2131690094 = 2131690094;
        @LayoutRes
        public static final int layout2131690095 = 2131690095;
        @LayoutRes
        public static final int layout2131690096 = 2131690096;
        @LayoutRes
        public static final int layout2131690045 = 2131690045;
        @LayoutRes
        public static final int layout2131690046 = 2131690046;
        @LayoutRes
        public static final int layout2131690047 = 2131690047;
        @LayoutRes
        public static final int layout2131690048 = 2131690048;
        @LayoutRes
        public static final int layout2131690049 = 2131690049;
        @LayoutRes
        public static final int layout2131690050 = 2131690050;
        @LayoutRes
        public static final int layout2131690051 = 2131690051;
        @LayoutRes
        public static final int layout2131690052 = 2131690052;
        @LayoutRes
        public static final int layout2131690053 = 2131690053;
        @LayoutRes
        public static final int layout2131690054 = 2131690054;
        @LayoutRes
        public static final int layout2131690055 = 2131690055;
        @LayoutRes
        public static final int layout2131690056 = 2131690056;
        @LayoutRes
        public static final int layout2131690057 = 2131690057;
        @LayoutRes
        public static final int layout2131690058 = 2131690058;
        @LayoutRes
        public static final int layout2131690059 = 2131690059;
        @LayoutRes
        public static final int layout2131690060 = 2131690060;
        @LayoutRes
        public static final int layout2131690061 = 2131690061;
        @LayoutRes
        public static final int layout2131690062 = 2131690062;
        @LayoutRes
        public static final int layout2131690063 = 2131690063;
        @LayoutRes
        public static final int layout2131690064 = 2131690064;
        @LayoutRes
        public static final int layout2131690065 = 2131690065;
        @LayoutRes
        public static final int layout2131690066 = 2131690066;
        @LayoutRes
        public static final int layout2131690067 = 2131690067;
        @LayoutRes
        public static final int layout2131690068 = 2131690068;
        @LayoutRes
        public static final int layout2131690069 = 2131690069;
        @LayoutRes
        public static final int layout2131690070 = 2131690070;
        @LayoutRes
        public static final int layout2131689484 = 2131689484;
        @LayoutRes
        public static final int layout2131690123 = 2131690123;
        @LayoutRes
        public static final int layout2131690124 = 2131690124;
        @LayoutRes
        public static final int layout2131690125 = 2131690125;
        @LayoutRes
        public static final int layout2131690126 = 2131690126;
        @LayoutRes
        public static final int layout2131690127 = 2131690127;
        @LayoutRes
        public static final int layout2131690128 = 2131690128;
        @LayoutRes
        public static final int layout2131690129 = 2131690129;
        @LayoutRes
        public static final int layout2131690130 = 2131690130;
        @LayoutRes
        public static final int layout2131690131 = 2131690131;
        @LayoutRes
        public static final int layout2131690132 = 2131690132;
        @LayoutRes
        public static final int layout2131690133 = 2131690133;
        @LayoutRes
        public static final int layout2131690134 = 2131690134;
        @LayoutRes
        public static final int layout2131690135 = 2131690135;
        @LayoutRes
        public static final int layout2131690136 = 2131690136;
        @LayoutRes
        public static final int layout2131690137 = 2131690137;
        @LayoutRes
        public static final int layout2131690138 = 2131690138;
        @LayoutRes
        public static final int layout2131690139 = 2131690139;
        @LayoutRes
        public static final int layout2131690140 = 2131690140;
        @LayoutRes
        public static final int layout2131690141 = 2131690141;
        @LayoutRes
        public static final int layout2131690142 = 2131690142;
        @LayoutRes
        public static final int layout2131690143 = 2131690143;
        @LayoutRes
        public static final int layout2131690144 = 2131690144;
        @LayoutRes
        public static final int layout2131690145 = 2131690145;
        @LayoutRes
        public static final int layout2131690146 = 2131690146;
        @LayoutRes
        public static final int layout2131690147 = 2131690147;
        @LayoutRes
        public static final int layout2131690148 = 2131690148;
        @LayoutRes
        public static final int layout2131690097 = 2131690097;
        @LayoutRes
        public static final int layout2131690098 = 2131690098;
        @LayoutRes
        public static final int layout2131690099 = 2131690099;
        @LayoutRes
        public static final int layout2131690100 = 2131690100;
        @LayoutRes
        public static final int layout2131690101 = 2131690101;
        @LayoutRes
        public static final int layout2131690102 = 2131690102;
        @LayoutRes
        public static final int layout2131690103 = 2131690103;
        @LayoutRes
        public static final int layout2131690104 = 2131690104;
        @LayoutRes
        public static final int layout2131690105 = 2131690105;
        @LayoutRes
        public static final int layout2131690106 = 2131690106;
        @LayoutRes
        public static final int layout2131690107 = 2131690107;
        @LayoutRes
        public static final int layout2131690108 = 2131690108;
        @LayoutRes
        public static final int layout2131690109 = 2131690109;
        @LayoutRes
        public static final int layout2131690110 = 2131690110;
        @LayoutRes
        public static final int layout2131690111 = 2131690111;
        @LayoutRes
        public static final int layout2131690112 = 2131690112;
        @LayoutRes
        public static final int layout2131690113 = 2131690113;
        @LayoutRes
        public static final int layout2131690114 = 2131690114;
        @LayoutRes
        public static final int layout2131690115 = 2131690115;
        @LayoutRes
        public static final int layout2131690116 = 2131690116;
        @LayoutRes
        public static final int layout2131690117 = 2131690117;
        @LayoutRes
        public static final int layout2131690118 = 2131690118;
        @LayoutRes
        public static final int layout2131690119 = 2131690119;
        @LayoutRes
        public static final int layout2131690120 = 2131690120;
        @LayoutRes
        public static final int layout2131690121 = 2131690121;
        @LayoutRes
        public static final int layout2131690122 = 2131690122;
        @LayoutRes
        public static final int layout2131689485 = 2131689485;
        @LayoutRes
        public static final int layout2131690175 = 2131690175;
        @LayoutRes
        public static final int layout2131690176 = 2131690176;
        @LayoutRes
        public static final int layout2131690177 = 2131690177;
        @LayoutRes
        public static final int layout2131690178 = 2131690178;
        @LayoutRes
        public static final int layout2131690179 = 2131690179;
        @LayoutRes
        public static final int layout2131690180 = 2131690180;
        @LayoutRes
        public static final int layout2131690181 = 2131690181;
        @LayoutRes
        public static final int layout2131690182 = 2131690182;
        @LayoutRes
        public static final int layout2131690183 = 2131690183;
        @LayoutRes
        public static final int layout2131690184 = 2131690184;
        @LayoutRes
        public static final int layout2131690185 = 2131690185;
        @LayoutRes
        public static final int layout2131690186 = 2131690186;
        @LayoutRes
        public static final int layout2131690187 = 2131690187;
        @LayoutRes
        public static final int layout2131690188 = 2131690188;
        @LayoutRes
        public static final int layout2131690189 = 2131690189;
        @LayoutRes
        public static final int layout2131690190 = 2131690190;
        @LayoutRes
        public static final int layout2131690191 = 2131690191;
        @LayoutRes
        public static final int layout2131690192 = 2131690192;
        @LayoutRes
        public static final int layout2131690193 = 2131690193;
        @LayoutRes
        public static final int layout2131690194 = 2131690194;
        @LayoutRes
        public static final int layout2131690195 = 2131690195;
        @LayoutRes
        public static final int layout2131690196 = 2131690196;
        @LayoutRes
        public static final int layout2131690197 = 2131690197;
        @LayoutRes
        public static final int layout2131690198 = 2131690198;
        @LayoutRes
        public static final int layout2131690199 = 2131690199;
        @LayoutRes
        public static final int layout2131690200 = 2131690200;
        @LayoutRes
        public static final int layout2131690149 = 2131690149;
        @LayoutRes
        public static final int layout2131690150 = 2131690150;
        @LayoutRes
        public static final int layout2131690151 = 2131690151;
        @LayoutRes
        public static final int layout2131690152 = 2131690152;
        @LayoutRes
        public static final int layout2131690153 = 2131690153;
        @LayoutRes
        public static final int layout2131690154 = 2131690154;
        @LayoutRes
        public static final int layout2131690155 = 2131690155;
        @LayoutRes
        public static final int layout2131690156 = 2131690156;
        @LayoutRes
        public static final int layout2131690157 = 2131690157;
        @LayoutRes
        public static final int layout2131690158 = 2131690158;
        @LayoutRes
        public static final int layout2131690159 = 2131690159;
        @LayoutRes
        public static final int layout2131690160 = 2131690160;
        @LayoutRes
        public static final int layout2131690161 = 2131690161;
        @LayoutRes
        public static final int layout2131690162 = 2131690162;
        @LayoutRes
        public static final int layout2131690163 = 2131690163;
        @LayoutRes
        public static final int layout2131690164 = 2131690164;
        @LayoutRes
        public static final int layout2131690165 = 2131690165;
        @LayoutRes
        public static final int layout2131690166 = 2131690166;
        @LayoutRes
        public static final int layout2131690167 = 2131690167;
        @LayoutRes
        public static final int layout2131690168 = 2131690168;
        @LayoutRes
        public static final int layout2131690169 = 2131690169;
        @LayoutRes
        public static final int layout2131690170 = 2131690170;
        @LayoutRes
        public static final int layout2131690171 = 2131690171;
        @LayoutRes
        public static final int layout2131690172 = 2131690172;
        @LayoutRes
        public static final int layout2131690173 = 2131690173;
        @LayoutRes
        public static final int layout2131690174 = 2131690174;
        @LayoutRes
        public static final int layout2131689486 = 2131689486;
        @LayoutRes
        public static final int layout2131690201 = 2131690201;
        @LayoutRes
        public static final int layout2131690202 = 2131690202;
        /**
         * From here to the end, the values run from 2131689487 to 2131689498 in steps of one. A
         * new entry follows the same pattern as the rest: one field whose name ends in its own
         * value.
         */
        @LayoutRes
        public static final int layout2131689487 = 2131689487;
        @LayoutRes
        public static final int layout2131689488 = 2131689488;
        @LayoutRes
        public static final int layout2131689489 = 2131689489;
        @LayoutRes
        public static final int layout2131689490 = 2131689490;
        @LayoutRes
        public static final int layout2131689491 = 2131689491;
        @LayoutRes
        public static final int layout2131689492 = 2131689492;
        @LayoutRes
        public static final int layout2131689493 = 2131689493;
        @LayoutRes
        public static final int layout2131689494 = 2131689494;
        @LayoutRes
        public static final int layout2131689495 = 2131689495;
        @LayoutRes
        public static final int layout2131689496 = 2131689496;
        @LayoutRes
        public static final int layout2131689497 = 2131689497;
        @LayoutRes
        public static final int layout2131689498 = 2131689498;

    }
}
