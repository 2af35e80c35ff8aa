package com.sankuai.waimai.yiyao;
import android.support.annotation.DrawableRes;

/**
 * Resource identifier class; its nested DrawableIds2 class holds drawable identifiers.
 */
public final class ResourceIds {

    /**
     * Every member is a static final int with a constant initializer, so javac copies each value
     * into every class that reads it. A changed number takes effect elsewhere only after those
     * classes are recompiled. No two constants here share a value. Declaration order does not
     * follow numeric order, so a new entry's number has to be checked against the whole list, not
     * just its neighbours.
     */
    public static final class DrawableIds2 {
        @DrawableRes public static final int key_drawable_index158=2131296259;
        @DrawableRes public static final int key_drawable_index159=2131296263;
        /**
         * The twelve constants from here through key_drawable_datu73 form one run, 2131297025 to
         * 2131297036, each one more than the last.
         */
        @DrawableRes public static final int key_drawable_datu777=2131297025;
        @DrawableRes public static final int key_drawable_datu778=2131297026;
        @DrawableRes public static final int key_drawable_datu76=2131297027;
        @DrawableRes public static final int key_drawable_datu79=2131297028;
        @DrawableRes public static final int key_drawable_datu8=2131297029;
        @DrawableRes public static final int key_drawable_datuec=2131297030;
        @DrawableRes public static final int key_drawable_datuf0=2131297031;
        @DrawableRes public static final int key_drawable_datuf1=2131297032;
        @DrawableRes public static final int key_drawable_datuf2=2131297033;
        @DrawableRes public static final int key_drawable_datu71=2131297034;
        @DrawableRes public static final int key_drawable_datu72=2131297035;
        @DrawableRes public static final int key_drawable_datu73=2131297036;
        /**
         * The next 26 constants run from 2131296985 to 2131297010 in steps of one. The values
         * 2131297011 to 2131297024 fall between this run and the one above and are held by no
         * constant here.
         */
        @DrawableRes public static final int key_drawable_index215=2131296985;
        @DrawableRes public static final int key_drawable_index210=2131296986;
        @DrawableRes public static final int key_drawable_index211=2131296987;
        @DrawableRes public static final int key_drawable_index212=2131296988;
        @DrawableRes public static final int key_drawable_index213=2131296989;
        @DrawableRes public static final int key_drawable_index216=2131296990;
        @DrawableRes public static final int key_drawable_index217=2131296991;
        @DrawableRes public static final int key_drawable_index27=2131296992;
        @DrawableRes public static final int key_drawable_index214=2131296993;
        @DrawableRes public static final int key_drawable_index218=2131296994;
        @DrawableRes public static final int key_drawable_index219=2131296995;
        @DrawableRes public static final int key_drawable_xiala=2131296996;
        @DrawableRes public static final int key_drawable_zhanshi1=2131296997;
        @DrawableRes public static final int key_drawable_datu231=2131296998;
        @DrawableRes public static final int key_drawable_datu36=2131296999;
        @DrawableRes public static final int key_drawable_datu45=2131297000;
        @DrawableRes public static final int key_drawable_datu15=2131297001;
        @DrawableRes public static final int key_drawable_datu611=2131297002;
        @DrawableRes public static final int key_drawable_datu12=2131297003;
        @DrawableRes public static final int key_drawable_datu67=2131297004;
        @DrawableRes public static final int key_drawable_datu14=2131297005;
        /**
         * key_drawable_datu15_1 (2131297006) is a separate constant, not the same id as
         * key_drawable_datu15 (2131297001). The same holds for every name here that differs from
         * another only by a trailing _n.
         */
        @DrawableRes public static final int key_drawable_datu15_1=2131297006;
        @DrawableRes public static final int key_drawable_datu31=2131297007;
        @DrawableRes public static final int key_drawable_datuc7=2131297008;
        @DrawableRes public static final int key_drawable_datu55=2131297009;
        @DrawableRes public static final int key_drawable_datu33=2131297010;
        /**
         * The constants key_drawable_index12, 13, 14, 15, 16, 18 and 110 take the consecutive
         * values 2131296271 to 2131296277. Each one is declared ahead of a group of drawables from
         * a much higher range.
         */
        @DrawableRes public static final int key_drawable_index12=2131296271;
        /**
         * Each group after one of those index constants declares its higher run of 26 first and
         * its lower run second. Here that is 2131297063 to 2131297088, then 2131297037 to
         * 2131297062. Taken together, these groups cover 2131297037 to 2131297354 with no gap, so
         * any new value in that span would collide with an existing one.
         */
        @DrawableRes public static final int key_drawable_datu73_1=2131297063;
        @DrawableRes public static final int key_drawable_datuw=2131297064;
        @DrawableRes public static final int key_drawable_datu17=2131297065;
        @DrawableRes public static final int key_drawable_datu19=2131297066;
        @DrawableRes public static final int key_drawable_datu21=2131297067;
        @DrawableRes public static final int key_drawable_datu22=2131297068;
        @DrawableRes public static final int key_drawable_datuj=2131297069;
        @DrawableRes public static final int key_drawable_datu5=2131297070;
        @DrawableRes public static final int key_drawable_datu6=2131297071;
        @DrawableRes public static final int key_drawable_datu1=2131297072;
        @DrawableRes public static final int key_drawable_datuc1=2131297073;
        @DrawableRes public static final int key_drawable_datuy=2131297074;
        @DrawableRes public static final int key_drawable_datux=2131297075;
        @DrawableRes public static final int key_drawable_datu12_1=2131297076;
        @DrawableRes public static final int key_drawable_datu34=2131297077;
        @DrawableRes public static final int key_drawable_datu2=2131297078;
        @DrawableRes public static final int key_drawable_datud=2131297079;
        @DrawableRes public static final int key_drawable_datuz=2131297080;
        @DrawableRes public static final int key_drawable_datuh=2131297081;
        @DrawableRes public static final int key_drawable_datuh1=2131297082;
        @DrawableRes public static final int key_drawable_datuk=2131297083;
        @DrawableRes public static final int key_drawable_datu74=2131297084;
        @DrawableRes public static final int key_drawable_datu65=2131297085;
        @DrawableRes public static final int key_drawable_datu69=2131297086;
        @DrawableRes public static final int key_drawable_datu59=2131297087;
        @DrawableRes public static final int key_drawable_datu41=2131297088;
        /**
         * Lower run of the key_drawable_index12 group, 2131297037 to 2131297062, declared after
         * the higher run.
         */
        @DrawableRes public static final int key_drawable_index226=2131297037;
        @DrawableRes public static final int key_drawable_index227=2131297038;
        @DrawableRes public static final int key_drawable_index224=2131297039;
        @DrawableRes public static final int key_drawable_index225=2131297040;
        @DrawableRes public static final int key_drawable_index228=2131297041;
        @DrawableRes public static final int key_drawable_index229=2131297042;
        @DrawableRes public static final int key_drawable_index222=2131297043;
        @DrawableRes public static final int key_drawable_index235=2131297044;
        @DrawableRes public static final int key_drawable_index236=2131297045;
        @DrawableRes public static final int key_drawable_index233=2131297046;
        @DrawableRes public static final int key_drawable_index234=2131297047;
        @DrawableRes public static final int key_drawable_index237=2131297048;
        @DrawableRes public static final int key_drawable_index238=2131297049;
        @DrawableRes public static final int key_drawable_index231=2131297050;
        @DrawableRes public static final int key_drawable_index244=2131297051;
        @DrawableRes public static final int key_drawable_index245=2131297052;
        @DrawableRes public static final int key_drawable_index242=2131297053;
        @DrawableRes public static final int key_drawable_index243=2131297054;
        @DrawableRes public static final int key_drawable_index246=2131297055;
        @DrawableRes public static final int key_drawable_index247=2131297056;
        @DrawableRes public static final int key_drawable_index250=2131297057;
        @DrawableRes public static final int key_drawable_index251=2131297058;
        @DrawableRes public static final int key_drawable_index248=2131297059;
        @DrawableRes public static final int key_drawable_index249=2131297060;
        @DrawableRes public static final int key_drawable_index252=2131297061;
        @DrawableRes public static final int key_drawable_index_5=2131297062;
        /**
         * Same layout as the group above: 2131297115 to 2131297140 first, then 2131297089 to
         * 2131297114 from key_drawable_datu47 on.
         */
        @DrawableRes public static final int key_drawable_index13=2131296272;
        @DrawableRes public static final int key_drawable_datu23=2131297115;
        @DrawableRes public static final int key_drawable_datu24=2131297116;
        @DrawableRes public static final int key_drawable_datu25=2131297117;
        @DrawableRes public static final int key_drawable_datu26=2131297118;
        @DrawableRes public static final int key_drawable_datu27=2131297119;
        @DrawableRes public static final int key_drawable_datu28=2131297120;
        @DrawableRes public static final int key_drawable_datu29=2131297121;
        @DrawableRes public static final int key_drawable_datu30=2131297122;
        @DrawableRes public static final int key_drawable_datu31_1=2131297123;
        @DrawableRes public static final int key_drawable_datu32=2131297124;
        @DrawableRes public static final int key_drawable_datu33_1=2131297125;
        @DrawableRes public static final int key_drawable_datu34_1=2131297126;
        @DrawableRes public static final int key_drawable_datu35=2131297127;
        @DrawableRes public static final int key_drawable_datu36_1=2131297128;
        @DrawableRes public static final int key_drawable_datu23_1=2131297129;
        @DrawableRes public static final int key_drawable_datu38=2131297130;
        @DrawableRes public static final int key_drawable_datu38_1=2131297131;
        @DrawableRes public static final int key_drawable_datu40=2131297132;
        @DrawableRes public static final int key_drawable_datu40_1=2131297133;
        @DrawableRes public static final int key_drawable_datu42=2131297134;
        @DrawableRes public static final int key_drawable_datu42_1=2131297135;
        @DrawableRes public static final int key_drawable_datu44=2131297136;
        @DrawableRes public static final int key_drawable_datu44_1=2131297137;
        @DrawableRes public static final int key_drawable_datu46=2131297138;
        @DrawableRes public static final int key_drawable_datu46_1=2131297139;
        @DrawableRes public static final int key_drawable_datu46_5=2131297140;
        @DrawableRes public static final int key_drawable_datu47=2131297089;
        @DrawableRes public static final int key_drawable_datu48=2131297090;
        @DrawableRes public static final int key_drawable_datu49=2131297091;
        @DrawableRes public static final int key_drawable_datu50=2131297092;
        @DrawableRes public static final int key_drawable_datu51=2131297093;
        @DrawableRes public static final int key_drawable_datu51_1=2131297094;
        @DrawableRes public static final int key_drawable_datu52=2131297095;
        @DrawableRes public static final int key_drawable_datu53=2131297096;
        @DrawableRes public static final int key_drawable_datu54=2131297097;
        @DrawableRes public static final int key_drawable_datu55_1=2131297098;
        @DrawableRes public static final int key_drawable_datu56=2131297099;
        @DrawableRes public static final int key_drawable_datu57=2131297100;
        @DrawableRes public static final int key_drawable_datu58=2131297101;
        @DrawableRes public static final int key_drawable_datu58_1=2131297102;
        @DrawableRes public static final int key_drawable_datu60=2131297103;
        @DrawableRes public static final int key_drawable_datu60_1=2131297104;
        @DrawableRes public static final int key_drawable_datu61=2131297105;
        @DrawableRes public static final int key_drawable_datu61_1=2131297106;
        @DrawableRes public static final int key_drawable_datu63=2131297107;
        @DrawableRes public static final int key_drawable_datu64=2131297108;
        @DrawableRes public static final int key_drawable_datu65_1=2131297109;
        @DrawableRes public static final int key_drawable_datu66=2131297110;
        @DrawableRes public static final int key_drawable_datu67_1=2131297111;
        @DrawableRes public static final int key_drawable_datu68=2131297112;
        @DrawableRes public static final int key_drawable_datu69_1=2131297113;
        @DrawableRes public static final int key_drawable_datu70=2131297114;
        /**
         * Same layout: 2131297167 to 2131297192 first, then 2131297141 to 2131297166 from
         * key_drawable_datu73_2 on.
         */
        @DrawableRes public static final int key_drawable_index14=2131296273;
        @DrawableRes public static final int key_drawable_tupian11=2131297167;
        @DrawableRes public static final int key_drawable_tupian13=2131297168;
        @DrawableRes public static final int key_drawable_tupian14=2131297169;
        @DrawableRes public static final int key_drawable_tupian18=2131297170;
        @DrawableRes public static final int key_drawable_tupian20=2131297171;
        @DrawableRes public static final int key_drawable_tupian22=2131297172;
        @DrawableRes public static final int key_drawable_tupian26=2131297173;
        @DrawableRes public static final int key_drawable_tupian28=2131297174;
        @DrawableRes public static final int key_drawable_tupian3=2131297175;
        @DrawableRes public static final int key_drawable_tupian31=2131297176;
        @DrawableRes public static final int key_drawable_tupian35=2131297177;
        @DrawableRes public static final int key_drawable_tupian38=2131297178;
        @DrawableRes public static final int key_drawable_tupian5=2131297179;
        @DrawableRes public static final int key_drawable_tupian61=2131297180;
        @DrawableRes public static final int key_drawable_tupian63=2131297181;
        @DrawableRes public static final int key_drawable_tupian18_1=2131297182;
        @DrawableRes public static final int key_drawable_tupian43=2131297183;
        @DrawableRes public static final int key_drawable_tupian45=2131297184;
        @DrawableRes public static final int key_drawable_tupian24=2131297185;
        @DrawableRes public static final int key_drawable_tupian47=2131297186;
        @DrawableRes public static final int key_drawable_tupian49=2131297187;
        @DrawableRes public static final int key_drawable_tupian51=2131297188;
        @DrawableRes public static final int key_drawable_tupian55=2131297189;
        @DrawableRes public static final int key_drawable_tupian57=2131297190;
        @DrawableRes public static final int key_drawable_tupian59=2131297191;
        @DrawableRes public static final int key_drawable_tupian13_1=2131297192;
        @DrawableRes public static final int key_drawable_datu73_2=2131297141;
        @DrawableRes public static final int key_drawable_datu75=2131297142;
        @DrawableRes public static final int key_drawable_datu76_1=2131297143;
        @DrawableRes public static final int key_drawable_datu77=2131297144;
        @DrawableRes public static final int key_drawable_datu78=2131297145;
        @DrawableRes public static final int key_drawable_datu79_1=2131297146;
        @DrawableRes public static final int key_drawable_datu80=2131297147;
        @DrawableRes public static final int key_drawable_datu81=2131297148;
        @DrawableRes public static final int key_drawable_datu82=2131297149;
        @DrawableRes public static final int key_drawable_datu83=2131297150;
        @DrawableRes public static final int key_drawable_datu84=2131297151;
        @DrawableRes public static final int key_drawable_datu85=2131297152;
        @DrawableRes public static final int key_drawable_datu87=2131297153;
        @DrawableRes public static final int key_drawable_datu88=2131297154;
        @DrawableRes public static final int key_drawable_datu91=2131297155;
        @DrawableRes public static final int key_drawable_datu92=2131297156;
        @DrawableRes public static final int key_drawable_datu93=2131297157;
        @DrawableRes public static final int key_drawable_datu94=2131297158;
        @DrawableRes public static final int key_drawable_datu96=2131297159;
        @DrawableRes public static final int key_drawable_datu98=2131297160;
        @DrawableRes public static final int key_drawable_datu148=2131297161;
        @DrawableRes public static final int key_drawable_datu149=2131297162;
        @DrawableRes public static final int key_drawable_datu155=2131297163;
        @DrawableRes public static final int key_drawable_datu156=2131297164;
        @DrawableRes public static final int key_drawable_datu159=2131297165;
        @DrawableRes public static final int key_drawable_datu166=2131297166;
        /**
         * Same layout: 2131297219 to 2131297244 first, then 2131297193 to 2131297218 from
         * key_drawable_tupian59_1 on.
         */
        @DrawableRes public static final int key_drawable_index15=2131296274;
        @DrawableRes public static final int key_drawable_tupian65=2131297219;
        @DrawableRes public static final int key_drawable_tupian64=2131297220;
        @DrawableRes public static final int key_drawable_tupian7=2131297221;
        @DrawableRes public static final int key_drawable_tupian8=2131297222;
        @DrawableRes public static final int key_drawable_tupian9=2131297223;
        @DrawableRes public static final int key_drawable_tupian10=2131297224;
        @DrawableRes public static final int key_drawable_datu=2131297225;
        @DrawableRes public static final int key_drawable_datu11=2131297226;
        @DrawableRes public static final int key_drawable_datu17_1=2131297227;
        @DrawableRes public static final int key_drawable_datu18=2131297228;
        @DrawableRes public static final int key_drawable_datu27_1=2131297229;
        @DrawableRes public static final int key_drawable_datu32_1=2131297230;
        @DrawableRes public static final int key_drawable_datu39=2131297231;
        @DrawableRes public static final int key_drawable_datu41_1=2131297232;
        @DrawableRes public static final int key_drawable_datu45_1=2131297233;
        @DrawableRes public static final int key_drawable_datu140=2131297234;
        @DrawableRes public static final int key_drawable_datu141=2131297235;
        @DrawableRes public static final int key_drawable_datu71_1=2131297236;
        @DrawableRes public static final int key_drawable_datu72_1=2131297237;
        @DrawableRes public static final int key_drawable_tupian17=2131297238;
        @DrawableRes public static final int key_drawable_tupian33=2131297239;
        @DrawableRes public static final int key_drawable_tupian41=2131297240;
        @DrawableRes public static final int key_drawable_tupian53=2131297241;
        @DrawableRes public static final int key_drawable_tupian54=2131297242;
        @DrawableRes public static final int key_drawable_tupian62=2131297243;
        @DrawableRes public static final int key_drawable_tupian32=2131297244;
        @DrawableRes public static final int key_drawable_tupian59_1=2131297193;
        @DrawableRes public static final int key_drawable_tupian55_1=2131297194;
        @DrawableRes public static final int key_drawable_tupian12=2131297195;
        @DrawableRes public static final int key_drawable_tupian15=2131297196;
        @DrawableRes public static final int key_drawable_tupian17_1=2131297197;
        @DrawableRes public static final int key_drawable_tupian19=2131297198;
        @DrawableRes public static final int key_drawable_tupian21=2131297199;
        @DrawableRes public static final int key_drawable_tupian23=2131297200;
        @DrawableRes public static final int key_drawable_tupian25=2131297201;
        @DrawableRes public static final int key_drawable_tupian29=2131297202;
        @DrawableRes public static final int key_drawable_tupian30=2131297203;
        @DrawableRes public static final int key_drawable_tupian34=2131297204;
        @DrawableRes public static final int key_drawable_tupian36=2131297205;
        @DrawableRes public static final int key_drawable_tupian37=2131297206;
        @DrawableRes public static final int key_drawable_tupian40=2131297207;
        @DrawableRes public static final int key_drawable_tupian42=2131297208;
        @DrawableRes public static final int key_drawable_tupian44=2131297209;
        @DrawableRes public static final int key_drawable_tupian46=2131297210;
        @DrawableRes public static final int key_drawable_tupian52=2131297211;
        @DrawableRes public static final int key_drawable_tupian66=2131297212;
        @DrawableRes public static final int key_drawable_tupian66_1=2131297213;
        @DrawableRes public static final int key_drawable_tupian67=2131297214;
        @DrawableRes public static final int key_drawable_tupian69=2131297215;
        @DrawableRes public static final int key_drawable_tupian56=2131297216;
        @DrawableRes public static final int key_drawable_tupian56_1=2131297217;
        @DrawableRes public static final int key_drawable_tupian58=2131297218;
        /**
         * Same layout: 2131297271 to 2131297296 first, then 2131297245 to 2131297270 from
         * key_drawable_datu_1 on.
         */
        @DrawableRes public static final int key_drawable_index16=2131296275;
        @DrawableRes public static final int key_drawable_xiala_5=2131297271;
        @DrawableRes public static final int key_drawable_datu97=2131297272;
        @DrawableRes public static final int key_drawable_datu150=2131297273;
        @DrawableRes public static final int key_drawable_datu151=2131297274;
        @DrawableRes public static final int key_drawable_datu10=2131297275;
        @DrawableRes public static final int key_drawable_datu107=2131297276;
        @DrawableRes public static final int key_drawable_datu108=2131297277;
        @DrawableRes public static final int key_drawable_datu109=2131297278;
        @DrawableRes public static final int key_drawable_datu110=2131297279;
        @DrawableRes public static final int key_drawable_datu111=2131297280;
        @DrawableRes public static final int key_drawable_datu115=2131297281;
        @DrawableRes public static final int key_drawable_datu116=2131297282;
        @DrawableRes public static final int key_drawable_datu119=2131297283;
        @DrawableRes public static final int key_drawable_datu120=2131297284;
        @DrawableRes public static final int key_drawable_datu123=2131297285;
        @DrawableRes public static final int key_drawable_datu124=2131297286;
        @DrawableRes public static final int key_drawable_datu125=2131297287;
        @DrawableRes public static final int key_drawable_datu126=2131297288;
        @DrawableRes public static final int key_drawable_datu129=2131297289;
        @DrawableRes public static final int key_drawable_datu130=2131297290;
        @DrawableRes public static final int key_drawable_datu131=2131297291;
        @DrawableRes public static final int key_drawable_datu132=2131297292;
        @DrawableRes public static final int key_drawable_datu135=2131297293;
        @DrawableRes public static final int key_drawable_datu136=2131297294;
        @DrawableRes public static final int key_drawable_datu139=2131297295;
        @DrawableRes public static final int key_drawable_datu48_2=2131297296;
        @DrawableRes public static final int key_drawable_datu_1=2131297245;
        @DrawableRes public static final int key_drawable_datu_2=2131297246;
        @DrawableRes public static final int key_drawable_index_3=2131297247;
        @DrawableRes public static final int key_drawable_index_1=2131297248;
        @DrawableRes public static final int key_drawable_index_6=2131297249;
        @DrawableRes public static final int key_drawable_index_2=2131297250;
        @DrawableRes public static final int key_drawable_xiala_3=2131297251;
        @DrawableRes public static final int key_drawable_xiala_1=2131297252;
        @DrawableRes public static final int key_drawable_xiala_2_1=2131297253;
        @DrawableRes public static final int key_drawable_yiyao=2131297254;
        @DrawableRes public static final int key_drawable_aiwa=2131297255;
        @DrawableRes public static final int key_drawable_tupian16=2131297256;
        @DrawableRes public static final int key_drawable_datu45_2=2131297257;
        @DrawableRes public static final int key_drawable_datu48_1=2131297258;
        @DrawableRes public static final int key_drawable_datu146=2131297259;
        @DrawableRes public static final int key_drawable_datu147=2131297260;
        @DrawableRes public static final int key_drawable_datu53_1=2131297261;
        @DrawableRes public static final int key_drawable_datu157=2131297262;
        @DrawableRes public static final int key_drawable_datu158=2131297263;
        @DrawableRes public static final int key_drawable_datu165=2131297264;
        @DrawableRes public static final int key_drawable_datu51_3=2131297265;
        @DrawableRes public static final int key_drawable_datu32_2=2131297266;
        @DrawableRes public static final int key_drawable_datu87_1=2131297267;
        @DrawableRes public static final int key_drawable_datu93_1=2131297268;
        @DrawableRes public static final int key_drawable_datu98_1=2131297269;
        @DrawableRes public static final int key_drawable_datu108_1=2131297270;
        /**
         * Same layout: 2131297323 to 2131297348 first, then 2131297297 to 2131297322 from
         * key_drawable_tupian51_1 on.
         */
        @DrawableRes public static final int key_drawable_index18=2131296276;
        @DrawableRes public static final int key_drawable_datu45_3=2131297323;
        @DrawableRes public static final int key_drawable_datu65_2=2131297324;
        @DrawableRes public static final int key_drawable_datu65_3=2131297325;
        @DrawableRes public static final int key_drawable_datu140_2=2131297326;
        @DrawableRes public static final int key_drawable_datu87_2=2131297327;
        @DrawableRes public static final int key_drawable_datu86=2131297328;
        @DrawableRes public static final int key_drawable_datu36_6=2131297329;
        @DrawableRes public static final int key_drawable_datu6_1=2131297330;
        @DrawableRes public static final int key_drawable_datu51_4=2131297331;
        @DrawableRes public static final int key_drawable_datu29_1=2131297332;
        @DrawableRes public static final int key_drawable_datu124_1=2131297333;
        @DrawableRes public static final int key_drawable_datu30_2=2131297334;
        @DrawableRes public static final int key_drawable_datu31_2=2131297335;
        @DrawableRes public static final int key_drawable_tupian50=2131297336;
        @DrawableRes public static final int key_drawable_tupian27=2131297337;
        @DrawableRes public static final int key_drawable_datu10_1=2131297338;
        @DrawableRes public static final int key_drawable_datu4_1=2131297339;
        @DrawableRes public static final int key_drawable_datu6_2=2131297340;
        @DrawableRes public static final int key_drawable_datu48_3=2131297341;
        @DrawableRes public static final int key_drawable_datu51_2=2131297342;
        @DrawableRes public static final int key_drawable_datu52_1=2131297343;
        @DrawableRes public static final int key_drawable_ditu2=2131297344;
        @DrawableRes public static final int key_drawable_ditu=2131297345;
        @DrawableRes public static final int key_drawable_yiyao1=2131297346;
        @DrawableRes public static final int key_drawable_yiyao2=2131297347;
        @DrawableRes public static final int key_drawable_yiyao3=2131297348;
        @DrawableRes public static final int key_drawable_tupian51_1=2131297297;
        @DrawableRes public static final int key_drawable_index239=2131297298;
        @DrawableRes public static final int key_drawable_index22=2131297299;
        @DrawableRes public static final int key_drawable_index23=2131297300;
        @DrawableRes public static final int key_drawable_index25=2131297301;
        @DrawableRes public static final int key_drawable_index29=2131297302;
        @DrawableRes public static final int key_drawable_index220230=2131297303;
        @DrawableRes public static final int key_drawable_index31=2131297304;
        @DrawableRes public static final int key_drawable_index26=2131297305;
        @DrawableRes public static final int key_drawable_index17=2131297306;
        @DrawableRes public static final int key_drawable_index28=2131297307;
        @DrawableRes public static final int key_drawable_index241=2131297308;
        @DrawableRes public static final int key_drawable_index21=2131297309;
        @DrawableRes public static final int key_drawable_index24=2131297310;
        @DrawableRes public static final int key_drawable_tupian=2131297311;
        @DrawableRes public static final int key_drawable_tupian2=2131297312;
        @DrawableRes public static final int key_drawable_tupian6=2131297313;
        @DrawableRes public static final int key_drawable_tupian27_1=2131297314;
        @DrawableRes public static final int key_drawable_tupian39=2131297315;
        @DrawableRes public static final int key_drawable_tupian68=2131297316;
        @DrawableRes public static final int key_drawable_tupian60=2131297317;
        @DrawableRes public static final int key_drawable_tupian29_1=2131297318;
        @DrawableRes public static final int key_drawable_tupian39_1=2131297319;
        @DrawableRes public static final int key_drawable_tupian37_1=2131297320;
        @DrawableRes public static final int key_drawable_tupian17_2=2131297321;
        @DrawableRes public static final int key_drawable_tupian16_1=2131297322;
        /**
         * This last group breaks the 26-and-26 pattern. It has 2131297375 to 2131297400 first,
         * then only six values, 2131297349 to 2131297354. The values 2131297355 to 2131297374 lie
         * between the two runs and are held by no constant here.
         */
        @DrawableRes public static final int key_drawable_index110=2131296277;
        @DrawableRes public static final int key_drawable_datu175=2131297375;
        @DrawableRes public static final int key_drawable_datu177=2131297376;
        @DrawableRes public static final int key_drawable_datu178=2131297377;
        @DrawableRes public static final int key_drawable_datu179=2131297378;
        @DrawableRes public static final int key_drawable_datu180=2131297379;
        @DrawableRes public static final int key_drawable_datu181=2131297380;
        @DrawableRes public static final int key_drawable_datu182=2131297381;
        @DrawableRes public static final int key_drawable_datu167=2131297382;
        @DrawableRes public static final int key_drawable_datu168=2131297383;
        @DrawableRes public static final int key_drawable_datu169=2131297384;
        @DrawableRes public static final int key_drawable_datu171=2131297385;
        @DrawableRes public static final int key_drawable_datu171_1=2131297386;
        @DrawableRes public static final int key_drawable_datu143=2131297387;
        @DrawableRes public static final int key_drawable_datu144=2131297388;
        @DrawableRes public static final int key_drawable_datu145=2131297389;
        @DrawableRes public static final int key_drawable_datu153=2131297390;
        @DrawableRes public static final int key_drawable_datu153_1=2131297391;
        @DrawableRes public static final int key_drawable_datu154=2131297392;
        @DrawableRes public static final int key_drawable_datu161=2131297393;
        @DrawableRes public static final int key_drawable_datu161_1=2131297394;
        @DrawableRes public static final int key_drawable_datu161_2=2131297395;
        @DrawableRes public static final int key_drawable_datu164=2131297396;
        @DrawableRes public static final int key_drawable_datu164_1=2131297397;
        @DrawableRes public static final int key_drawable_datu172=2131297398;
        @DrawableRes public static final int key_drawable_datu172_1=2131297399;
        @DrawableRes public static final int key_drawable_datu174=2131297400;
        @DrawableRes public static final int key_drawable_tupian71=2131297349;
        @DrawableRes public static final int key_drawable_tupian73=2131297350;
        @DrawableRes public static final int key_drawable_tupian72=2131297351;
        @DrawableRes public static final int key_drawable_tupian48=2131297352;
        @DrawableRes public static final int key_drawable_kefu=2131297353;
        @DrawableRes public static final int key_drawable_tupian75=2131297354;
    }
}
