package com.sankuai.wme.decoration;

import android.support.annotation.IdRes;

/**
 * Holds only int constants in a nested class. Nothing in this file reads or resolves them, so a
 * change here affects only the code that uses these values.
 */
public final class DecorationResources {
  // Resource id constants.
  public static final class IdResources {
    @IdRes
    public static final int appBarElevationAnimDuration=com.sankuai.meituan.meituanwaimaibusiness.R.integer.app_bar_elevation_anim_duration;

    @IdRes
    public static final int configTooltipAnimTime=com.sankuai.meituan.meituanwaimaibusiness.R.integer.config_tooltipAnimTime;

    /**
     * Each literal field's name repeats its value, so idRes2131427959 holds 2131427959. If either
     * the name or the value is edited alone, the name no longer tells a caller what the field
     * holds. Keep them identical.
     */
    @IdRes
    public static final int idRes2131427959=2131427959;

    @IdRes
    public static final int idRes2131427960=2131427960;

    @IdRes
    public static final int idRes2131427961=2131427961;

    @IdRes
    public static final int idRes2131427962=2131427962;

    @IdRes
    public static final int idRes2131427963=2131427963;

    @IdRes
    public static final int idRes2131427964=2131427964;

    @IdRes
    public static final int idRes2131427965=2131427965;

    @IdRes
    public static final int idRes2131427966=2131427966;

    @IdRes
    public static final int idRes2131427967=2131427967;

    @IdRes
    public static final int idRes2131427968=2131427968;

    @IdRes
    public static final int idRes2131427969=2131427969;

    @IdRes
    public static final int idRes2131427970=2131427970;

    @IdRes
    public static final int idRes2131427971=2131427971;

    @IdRes
    public static final int idRes2131427972=2131427972;

    @IdRes
    public static final int idRes2131427973=2131427973;

    @IdRes
    public static final int idRes2131427974=2131427974;

    @IdRes
    public static final int idRes2131427975=2131427975;

    @IdRes
    public static final int idRes2131427976=2131427976;

    @IdRes
    public static final int idRes2131427977=2131427977;

    @IdRes
    public static final int idRes2131427978=2131427978;

    @IdRes
    public static final int fragmentTransactionAnimationDuration=com.sankuai.meituan.meituanwaimaibusiness.R.integer.fragment_transaction_animation_duration;

    /**
     * From here on the literals come in runs of 26 consecutive values. For example, 2131428031
     * through 2131428056 is 2131428056 - 2131428031 + 1 = 26 fields.
     */
    @IdRes
    public static final int idRes2131428031=2131428031;

    @IdRes
    public static final int idRes2131428032=2131428032;

    @IdRes
    public static final int idRes2131428033=2131428033;

    @IdRes
    public static final int idRes2131428034=2131428034;

    @IdRes
    public static final int idRes2131428035=2131428035;

    @IdRes
    public static final int idRes2131428036=2131428036;

    @IdRes
    public static final int idRes2131428037=2131428037;

    @IdRes
    public static final int idRes2131428038=2131428038;

    @IdRes
    public static final int idRes2131428039=2131428039;

    @IdRes
    public static final int idRes2131428040=2131428040;

    @IdRes
    public static final int idRes2131428041=2131428041;

    @IdRes
    public static final int idRes2131428042=2131428042;

    @IdRes
    public static final int idRes2131428043=2131428043;

    @IdRes
    public static final int idRes2131428044=2131428044;

    @IdRes
    public static final int idRes2131428045=2131428045;

    @IdRes
    public static final int idRes2131428046=2131428046;

    @IdRes
    public static final int idRes2131428047=2131428047;

    @IdRes
    public static final int idRes2131428048=2131428048;

    @IdRes
    public static final int idRes2131428049=2131428049;

    @IdRes
    public static final int idRes2131428050=2131428050;

    @IdRes
    public static final int idRes2131428051=2131428051;

    @IdRes
    public static final int idRes2131428052=2131428052;

    @IdRes
    public static final int idRes2131428053=2131428053;

    @IdRes
    public static final int idRes2131428054=2131428054;

    @IdRes
    public static final int idRes2131428055=2131428055;

    @IdRes
    public static final int idRes2131428056=2131428056;

    /**
     * This run, 2131428005 through 2131428030, comes after a higher run in the source. Declaration
     * order of static final fields has no effect on their values, so the source order can differ
     * from numeric order. Reordering the fields does not change what any caller sees.
     */
    @IdRes
    public static final int idRes2131428005=2131428005;

    @IdRes
    public static final int idRes2131428006=2131428006;

    @IdRes
    public static final int idRes2131428007=2131428007;

    @IdRes
    public static final int idRes2131428008=2131428008;

    @IdRes
    public static final int idRes2131428009=2131428009;

    @IdRes
    public static final int idRes2131428010=2131428010;

    @IdRes
    public static final int idRes2131428011=2131428011;

    @IdRes
    public static final int idRes2131428012=2131428012;

    @IdRes
    public static final int idRes2131428013=2131428013;

    @IdRes
    public static final int idRes2131428014=2131428014;

    @IdRes
    public static final int idRes2131428015=2131428015;

    @IdRes
    public static final int idRes2131428016=2131428016;

    @IdRes
    public static final int idRes2131428017=2131428017;

    @IdRes
    public static final int idRes2131428018=2131428018;

    @IdRes
    public static final int idRes2131428019=2131428019;

    @IdRes
    public static final int idRes2131428020=2131428020;

    @IdRes
    public static final int idRes2131428021=2131428021;

    @IdRes
    public static final int idRes2131428022=2131428022;

    @IdRes
    public static final int idRes2131428023=2131428023;

    @IdRes
    public static final int idRes2131428024=2131428024;

    @IdRes
    public static final int idRes2131428025=2131428025;

    @IdRes
    public static final int idRes2131428026=2131428026;

    @IdRes
    public static final int idRes2131428027=2131428027;

    @IdRes
    public static final int idRes2131428028=2131428028;

    @IdRes
    public static final int idRes2131428029=2131428029;

    @IdRes
    public static final int idRes2131428030=2131428030;

    @IdRes
    public static final int hidePasswordDuration=com.sankuai.meituan.meituanwaimaibusiness.R.integer.hide_password_duration;

    /**
     * This run covers 2131428083 through 2131428108. The next run, 2131428057 through 2131428082,
     * is declared after it, so the two are in descending source order.
     */
    @IdRes
    public static final int idRes2131428083=2131428083;

    @IdRes
    public static final int idRes2131428084=2131428084;

    @IdRes
    public static final int idRes2131428085=2131428085;

    @IdRes
    public static final int idRes2131428086=2131428086;

    @IdRes
    public static final int idRes2131428087=2131428087;

    @IdRes
    public static final int idRes2131428088=2131428088;

    @IdRes
    public static final int idRes2131428089=2131428089;

    @IdRes
    public static final int idRes2131428090=2131428090;

    @IdRes
    public static final int idRes2131428091=2131428091;

    @IdRes
    public static final int idRes2131428092=2131428092;

    @IdRes
    public static final int idRes2131428093=2131428093;

    @IdRes
    public static final int idRes2131428094=2131428094;

    @IdRes
    public static final int idRes2131428095=2131428095;

    @IdRes
    public static final int idRes2131428096=2131428096;

    @IdRes
    public static final int idRes2131428097=2131428097;

    @IdRes
    public static final int idRes2131428098=2131428098;

    @IdRes
    public static final int idRes2131428099=2131428099;

    @IdRes
    public static final int idRes2131428100=2131428100;

    @IdRes
    public static final int idRes2131428101=2131428101;

    @IdRes
    public static final int idRes2131428102=2131428102;

    @IdRes
    public static final int idRes2131428103=2131428103;

    @IdRes
    public static final int idRes2131428104=2131428104;

    @IdRes
    public static final int idRes2131428105=2131428105;

    @IdRes
    public static final int idRes2131428106=2131428106;

    @IdRes
    public static final int idRes2131428107=2131428107;

    @IdRes
    public static final int idRes2131428108=2131428108;

    @IdRes
    public static final int idRes2131428057=2131428057;

    @IdRes
    public static final int idRes2131428058=2131428058;

    @IdRes
    public static final int idRes2131428059=2131428059;

    @IdRes
    public static final int idRes2131428060=2131428060;

    @IdRes
    public static final int idRes2131428061=2131428061;

    @IdRes
    public static final int idRes2131428062=2131428062;

    @IdRes
    public static final int idRes2131428063=2131428063;

    @IdRes
    public static final int idRes2131428064=2131428064;

    @IdRes
    public static final int idRes2131428065=2131428065;

    @IdRes
    public static final int idRes2131428066=2131428066;

    @IdRes
    public static final int idRes2131428067=2131428067;

    @IdRes
    public static final int idRes2131428068=2131428068;

    @IdRes
    public static final int idRes2131428069=2131428069;

    @IdRes
    public static final int idRes2131428070=2131428070;

    @IdRes
    public static final int idRes2131428071=2131428071;

    @IdRes
    public static final int idRes2131428072=2131428072;

    @IdRes
    public static final int idRes2131428073=2131428073;

    @IdRes
    public static final int idRes2131428074=2131428074;

    @IdRes
    public static final int idRes2131428075=2131428075;

    @IdRes
    public static final int idRes2131428076=2131428076;

    @IdRes
    public static final int idRes2131428077=2131428077;

    @IdRes
    public static final int idRes2131428078=2131428078;

    @IdRes
    public static final int idRes2131428079=2131428079;

    @IdRes
    public static final int idRes2131428080=2131428080;

    @IdRes
    public static final int idRes2131428081=2131428081;

    @IdRes
    public static final int idRes2131428082=2131428082;

    @IdRes
    public static final int modalItemTextSp=com.sankuai.meituan.meituanwaimaibusiness.R.integer.modal_item_text_sp;

    @IdRes
    public static final int idRes2131428135=2131428135;

    @IdRes
    public static final int idRes2131428136=2131428136;

    @IdRes
    public static final int idRes2131428137=2131428137;

    @IdRes
    public static final int idRes2131428138=2131428138;

    @IdRes
    public static final int idRes2131428139=2131428139;

    @IdRes
    public static final int idRes2131428140=2131428140;

    @IdRes
    public static final int idRes2131428141=2131428141;

    @IdRes
    public static final int idRes2131428142=2131428142;

    @IdRes
    public static final int idRes2131428143=2131428143;

    @IdRes
    public static final int idRes2131428144=2131428144;

    @IdRes
    public static final int idRes2131428145=2131428145;

    @IdRes
    public static final int idRes2131428146=2131428146;

    @IdRes
    public static final int idRes2131428147=2131428147;

    @IdRes
    public static final int idRes2131428148=2131428148;

    @IdRes
    public static final int idRes2131428149=2131428149;

    @IdRes
    public static final int idRes2131428150=2131428150;

    @IdRes
    public static final int idRes2131428151=2131428151;

    @IdRes
    public static final int idRes2131428152=2131428152;

    @IdRes
    public static final int idRes2131428153=2131428153;

    @IdRes
    public static final int idRes2131428154=2131428154;

    @IdRes
    public static final int idRes2131428155=2131428155;

    @IdRes
    public static final int idRes2131428156=2131428156;

    @IdRes
    public static final int idRes2131428157=2131428157;

    @IdRes
    public static final int idRes2131428158=2131428158;

    @IdRes
    public static final int idRes2131428159=2131428159;

    @IdRes
    public static final int idRes2131428160=2131428160;

    @IdRes
    public static final int idRes2131428109=2131428109;

    @IdRes
    public static final int idRes2131428110=2131428110;

    @IdRes
    public static final int idRes2131428111=2131428111;

    @IdRes
    public static final int idRes2131428112=2131428112;

    @IdRes
    public static final int idRes2131428113=2131428113;

    @IdRes
    public static final int idRes2131428114=2131428114;

    @IdRes
    public static final int idRes2131428115=2131428115;

    @IdRes
    public static final int idRes2131428116=2131428116;

    @IdRes
    public static final int idRes2131428117=2131428117;

    @IdRes
    public static final int idRes2131428118=2131428118;

    @IdRes
    public static final int idRes2131428119=2131428119;

    @IdRes
    public static final int idRes2131428120=2131428120;

    @IdRes
    public static final int idRes2131428121=2131428121;

    @IdRes
    public static final int idRes2131428122=2131428122;

    @IdRes
    public static final int idRes2131428123=2131428123;

    @IdRes
    public static final int idRes2131428124=2131428124;

    @IdRes
    public static final int idRes2131428125=2131428125;

    @IdRes
    public static final int idRes2131428126=2131428126;

    @IdRes
    public static final int idRes2131428127=2131428127;

    @IdRes
    public static final int idRes2131428128=2131428128;

    @IdRes
    public static final int idRes2131428129=2131428129;

    @IdRes
    public static final int idRes2131428130=2131428130;

    @IdRes
    public static final int idRes2131428131=2131428131;

    @IdRes
    public static final int idRes2131428132=2131428132;

    @IdRes
    public static final int idRes2131428133=2131428133;

    @IdRes
    public static final int idRes2131428134=2131428134;

    @IdRes
    public static final int reactNativeDevServerPort=com.sankuai.meituan.meituanwaimaibusiness.R.integer.react_native_dev_server_port;

    /**
     * This run covers 2131428187 through 2131428212, 26 values. It is followed in the source by
     * the lower run 2131428161 through 2131428186.
     */
    @IdRes
    public static final int idRes2131428187=2131428187;

    @IdRes
    public static final int idRes2131428188=2131428188;

    @IdRes
    public static final int idRes2131428189=2131428189;

    @IdRes
    public static final int idRes2131428190=2131428190;

    @IdRes
    public static final int idRes2131428191=2131428191;

    @IdRes
    public static final int idRes2131428192=2131428192;

    @IdRes
    public static final int idRes2131428193=2131428193;

    @IdRes
    public static final int idRes2131428194=2131428194;

    @IdRes
    public static final int idRes2131428195=2131428195;

    @IdRes
    public static final int idRes2131428196=2131428196;

    @IdRes
    public static final int idRes2131428197=2131428197;

    @IdRes
    public static final int idRes2131428198=2131428198;

    @IdRes
    public static final int idRes2131428199=2131428199;

    @IdRes
    public static final int idRes2131428200=2131428200;

    @IdRes
    public static final int idRes2131428201=2131428201;

    @IdRes
    public static final int idRes2131428202=2131428202;

    @IdRes
    public static final int idRes2131428203=2131428203;

    @IdRes
    public static final int idRes2131428204=2131428204;

    @IdRes
    public static final int idRes2131428205=2131428205;

    @IdRes
    public static final int idRes2131428206=2131428206;

    @IdRes
    public static final int idRes2131428207=2131428207;

    @IdRes
    public static final int idRes2131428208=2131428208;

    @IdRes
    public static final int idRes2131428209=2131428209;

    @IdRes
    public static final int idRes2131428210=2131428210;

    @IdRes
    public static final int idRes2131428211=2131428211;

    @IdRes
    public static final int idRes2131428212=2131428212;

    @IdRes
    public static final int idRes2131428161=2131428161;

    @IdRes
    public static final int idRes2131428162=2131428162;

    @IdRes
    public static final int idRes2131428163=2131428163;

    @IdRes
    public static final int idRes2131428164=2131428164;

    @IdRes
    public static final int idRes2131428165=2131428165;

    @IdRes
    public static final int idRes2131428166=2131428166;

    @IdRes
    public static final int idRes2131428167=2131428167;

    @IdRes
    public static final int idRes2131428168=2131428168;

    @IdRes
    public static final int idRes2131428169=2131428169;

    @IdRes
    public static final int idRes2131428170=2131428170;

    @IdRes
    public static final int idRes2131428171=2131428171;

    @IdRes
    public static final int idRes2131428172=2131428172;

    @IdRes
    public static final int idRes2131428173=2131428173;

    @IdRes
    public static final int idRes2131428174=2131428174;

    @IdRes
    public static final int idRes2131428175=2131428175;

    @IdRes
    public static final int idRes2131428176=2131428176;

    @IdRes
    public static final int idRes2131428177=2131428177;

    @IdRes
    public static final int idRes2131428178=2131428178;

    @IdRes
    public static final int idRes2131428179=2131428179;

    @IdRes
    public static final int idRes2131428180=2131428180;

    @IdRes
    public static final int idRes2131428181=2131428181;

    @IdRes
    public static final int idRes2131428182=2131428182;

    @IdRes
    public static final int idRes2131428183=2131428183;

    @IdRes
    public static final int idRes2131428184=2131428184;

    @IdRes
    public static final int idRes2131428185=2131428185;

    @IdRes
    public static final int idRes2131428186=2131428186;

    @IdRes
    public static final int reactNativeInspectorProxyPort=com.sankuai.meituan.meituanwaimaibusiness.R.integer.react_native_inspector_proxy_port;

    /**
     * This run covers 2131428239 through 2131428264, and the lower run 2131428213 through
     * 2131428238 follows it.
     */
    @IdRes
    public static final int idRes2131428239=2131428239;

    @IdRes
    public static final int idRes2131428240=2131428240;

    @IdRes
    public static final int idRes2131428241=2131428241;

    @IdRes
    public static final int idRes2131428242=2131428242;

    @IdRes
    public static final int idRes2131428243=2131428243;

    @IdRes
    public static final int idRes2131428244=2131428244;

    @IdRes
    public static final int idRes2131428245=2131428245;

    @IdRes
    public static final int idRes2131428246=2131428246;

    @IdRes
    public static final int idRes2131428247=2131428247;

    @IdRes
    public static final int idRes2131428248=2131428248;

    @IdRes
    public static final int idRes2131428249=2131428249;

    @IdRes
    public static final int idRes2131428250=2131428250;

    @IdRes
    public static final int idRes2131428251=2131428251;

    @IdRes
    public static final int idRes2131428252=2131428252;

    @IdRes
    public static final int idRes2131428253=2131428253;

    @IdRes
    public static final int idRes2131428254=2131428254;

    @IdRes
    public static final int idRes2131428255=2131428255;

    @IdRes
    public static final int idRes2131428256=2131428256;

    @IdRes
    public static final int idRes2131428257=2131428257;

    @IdRes
    public static final int idRes2131428258=2131428258;

    @IdRes
    public static final int idRes2131428259=2131428259;

    @IdRes
    public static final int idRes2131428260=2131428260;

    @IdRes
    public static final int idRes2131428261=2131428261;

    @IdRes
    public static final int idRes2131428262=2131428262;

    @IdRes
    public static final int idRes2131428263=2131428263;

    @IdRes
    public static final int idRes2131428264=2131428264;

    @IdRes
    public static final int idRes2131428213=2131428213;

    @IdRes
    public static final int idRes2131428214=2131428214;

    @IdRes
    public static final int idRes2131428215=2131428215;

    @IdRes
    public static final int idRes2131428216=2131428216;

    @IdRes
    public static final int idRes2131428217=2131428217;

    @IdRes
    public static final int idRes2131428218=2131428218;

    @IdRes
    public static final int idRes2131428219=2131428219;

    @IdRes
    public static final int idRes2131428220=2131428220;

    @IdRes
    public static final int idRes2131428221=2131428221;

    @IdRes
    public static final int idRes2131428222=2131428222;

    @IdRes
    public static final int idRes2131428223=2131428223;

    @IdRes
    public static final int idRes2131428224=2131428224;

    @IdRes
    public static final int idRes2131428225=2131428225;

    @IdRes
    public static final int idRes2131428226=2131428226;

    @IdRes
    public static final int idRes2131428227=2131428227;

    @IdRes
    public static final int idRes2131428228=2131428228;

    @IdRes
    public static final int idRes2131428229=2131428229;

    @IdRes
    public static final int idRes2131428230=2131428230;

    @IdRes
    public static final int idRes2131428231=2131428231;

    @IdRes
    public static final int idRes2131428232=2131428232;

    @IdRes
    public static final int idRes2131428233=2131428233;

    @IdRes
    public static final int idRes2131428234=2131428234;

    @IdRes
    public static final int idRes2131428235=2131428235;

    @IdRes
    public static final int idRes2131428236=2131428236;

    @IdRes
    public static final int idRes2131428237=2131428237;

    @IdRes
    public static final int idRes2131428238=2131428238;

    @IdRes
    public static final int retailHeightScale=com.sankuai.meituan.meituanwaimaibusiness.R.integer.retail_height_scale;

    /**
     * This run covers 2131428291 through 2131428316, and the lower run 2131428265 through
     * 2131428290 follows it.
     */
    @IdRes
    public static final int idRes2131428291=2131428291;

    @IdRes
    public static final int idRes2131428292=2131428292;

    @IdRes
    public static final int idRes2131428293=2131428293;

    @IdRes
    public static final int idRes2131428294=2131428294;

    @IdRes
    public static final int idRes2131428295=2131428295;

    @IdRes
    public static final int idRes2131428296=2131428296;

    @IdRes
    public static final int idRes2131428297=2131428297;

    @IdRes
    public static final int idRes2131428298=2131428298;

    @IdRes
    public static final int idRes2131428299=2131428299;

    @IdRes
    public static final int idRes2131428300=2131428300;

    @IdRes
    public static final int idRes2131428301=2131428301;

    @IdRes
    public static final int idRes2131428302=2131428302;

    @IdRes
    public static final int idRes2131428303=2131428303;

    @IdRes
    public static final int idRes2131428304=2131428304;

    @IdRes
    public static final int idRes2131428305=2131428305;

    @IdRes
    public static final int idRes2131428306=2131428306;

    @IdRes
    public static final int idRes2131428307=2131428307;

    @IdRes
    public static final int idRes2131428308=2131428308;

    @IdRes
    public static final int idRes2131428309=2131428309;

    @IdRes
    public static final int idRes2131428310=2131428310;

    @IdRes
    public static final int idRes2131428311=2131428311;

    @IdRes
    public static final int idRes2131428312=2131428312;

    @IdRes
    public static final int idRes2131428313=2131428313;

    @IdRes
    public static final int idRes2131428314=2131428314;

    @IdRes
    public static final int idRes2131428315=2131428315;

    @IdRes
    public static final int idRes2131428316=2131428316;

    @IdRes
    public static final int idRes2131428265=2131428265;

    @IdRes
    public static final int idRes2131428266=2131428266;

    @IdRes
    public static final int idRes2131428267=2131428267;

    @IdRes
    public static final int idRes2131428268=2131428268;

    @IdRes
    public static final int idRes2131428269=2131428269;

    @IdRes
    public static final int idRes2131428270=2131428270;

    @IdRes
    public static final int idRes2131428271=2131428271;

    @IdRes
    public static final int idRes2131428272=2131428272;

    @IdRes
    public static final int idRes2131428273=2131428273;

    @IdRes
    public static final int idRes2131428274=2131428274;

    @IdRes
    public static final int idRes2131428275=2131428275;

    @IdRes
    public static final int idRes2131428276=2131428276;

    @IdRes
    public static final int idRes2131428277=2131428277;

    @IdRes
    public static final int idRes2131428278=2131428278;

    @IdRes
    public static final int idRes2131428279=2131428279;

    @IdRes
    public static final int idRes2131428280=2131428280;

    @IdRes
    public static final int idRes2131428281=2131428281;

    @IdRes
    public static final int idRes2131428282=2131428282;

    @IdRes
    public static final int idRes2131428283=2131428283;

    @IdRes
    public static final int idRes2131428284=2131428284;

    @IdRes
    public static final int idRes2131428285=2131428285;

    @IdRes
    public static final int idRes2131428286=2131428286;

    @IdRes
    public static final int idRes2131428287=2131428287;

    @IdRes
    public static final int idRes2131428288=2131428288;

    @IdRes
    public static final int idRes2131428289=2131428289;

    @IdRes
    public static final int idRes2131428290=2131428290;

    @IdRes
    public static final int retailWidthScale=com.sankuai.meituan.meituanwaimaibusiness.R.integer.retail_width_scale;

    /**
     * This run covers 2131428343 through 2131428368, and the lower run 2131428317 through
     * 2131428342 follows it.
     */
    @IdRes
    public static final int idRes2131428343=2131428343;

    @IdRes
    public static final int idRes2131428344=2131428344;

    @IdRes
    public static final int idRes2131428345=2131428345;

    @IdRes
    public static final int idRes2131428346=2131428346;

    @IdRes
    public static final int idRes2131428347=2131428347;

    @IdRes
    public static final int idRes2131428348=2131428348;

    @IdRes
    public static final int idRes2131428349=2131428349;

    @IdRes
    public static final int idRes2131428350=2131428350;

    @IdRes
    public static final int idRes2131428351=2131428351;

    @IdRes
    public static final int idRes2131428352=2131428352;

    @IdRes
    public static final int idRes2131428353=2131428353;

    @IdRes
    public static final int idRes2131428354=2131428354;

    @IdRes
    public static final int idRes2131428355=2131428355;

    @IdRes
    public static final int idRes2131428356=2131428356;

    @IdRes
    public static final int idRes2131428357=2131428357;

    @IdRes
    public static final int idRes2131428358=2131428358;

    @IdRes
    public static final int idRes2131428359=2131428359;

    @IdRes
    public static final int idRes2131428360=2131428360;

    @IdRes
    public static final int idRes2131428361=2131428361;

    @IdRes
    public static final int idRes2131428362=2131428362;

    @IdRes
    public static final int idRes2131428363=2131428363;

    @IdRes
    public static final int idRes2131428364=2131428364;

    @IdRes
    public static final int idRes2131428365=2131428365;

    @IdRes
    public static final int idRes2131428366=2131428366;

    @IdRes
    public static final int idRes2131428367=2131428367;

    @IdRes
    public static final int idRes2131428368=2131428368;

    @IdRes
    public static final int idRes2131428317=2131428317;

    @IdRes
    public static final int idRes2131428318=2131428318;

    @IdRes
    public static final int idRes2131428319=2131428319;

    @IdRes
    public static final int idRes2131428320=2131428320;

    @IdRes
    public static final int idRes2131428321=2131428321;

    @IdRes
    public static final int idRes2131428322=2131428322;

    @IdRes
    public static final int idRes2131428323=2131428323;

    @IdRes
    public static final int idRes2131428324=2131428324;

    @IdRes
    public static final int idRes2131428325=2131428325;

    @IdRes
    public static final int idRes2131428326=2131428326;

    @IdRes
    public static final int idRes2131428327=2131428327;

    @IdRes
    public static final int idRes2131428328=2131428328;

    @IdRes
    public static final int idRes2131428329=2131428329;

    @IdRes
    public static final int idRes2131428330=2131428330;

    @IdRes
    public static final int idRes2131428331=2131428331;

    @IdRes
    public static final int idRes2131428332=2131428332;

    @IdRes
    public static final int idRes2131428333=2131428333;

    @IdRes
    public static final int idRes2131428334=2131428334;

    @IdRes
    public static final int idRes2131428335=2131428335;

    @IdRes
    public static final int idRes2131428336=2131428336;

    @IdRes
    public static final int idRes2131428337=2131428337;

    @IdRes
    public static final int idRes2131428338=2131428338;

    @IdRes
    public static final int idRes2131428339=2131428339;

    @IdRes
    public static final int idRes2131428340=2131428340;

    @IdRes
    public static final int idRes2131428341=2131428341;

    @IdRes
    public static final int idRes2131428342=2131428342;

    @IdRes
    public static final int roo_badge_max_character_count_placeholder=com.sankuai.meituan.meituanwaimaibusiness.R.integer.roo_badge_max_character_count;

    /**
     * The last run is shorter than the others. It covers 2131428395 through 2131428405, which is
     * 2131428405 - 2131428395 + 1 = 11 values.
     */
    @IdRes
    public static final int idRes2131428395=2131428395;

    @IdRes
    public static final int idRes2131428396=2131428396;

    @IdRes
    public static final int idRes2131428397=2131428397;

    @IdRes
    public static final int idRes2131428398=2131428398;

    @IdRes
    public static final int idRes2131428399=2131428399;

    @IdRes
    public static final int idRes2131428400=2131428400;

    @IdRes
    public static final int idRes2131428401=2131428401;

    @IdRes
    public static final int idRes2131428402=2131428402;

    @IdRes
    public static final int idRes2131428403=2131428403;

    @IdRes
    public static final int idRes2131428404=2131428404;

    @IdRes
    public static final int idRes2131428405=2131428405;
  }
}
