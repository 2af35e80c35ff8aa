package com.sankuai.wme.decoration;

import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds int handles for the decoration package as public static final fields. It has no methods
 * and no state, so reads need no setup and no locking.
 */
public final class DecorationResources {

    public static final class IdResources {
/**
 * This value is read from R rather than written as a literal, so it follows whatever the resource
 * build gives that integer entry. No edit here is needed when the resource tables are rebuilt.
 */
@IdRes
      public static final int appBarElevationAnimDuration 
                                                              = R.integer.app_bar_elevation_anim_duration;
/**
 * This one also comes from R, so it changes along with the generated table. Callers get the
 * current build's value without this file being touched.
 */
@IdRes
      public static final int configTooltipAnimTime 
                                                              = R.integer.config_tooltipAnimTime;
/**
 * From here on, each field is a bare literal, and its name carries that same number. A field with
 * value 2131428909 is named idRes2131428909. A change to one side without the other leaves a name
 * that states a false value.
 */
@IdRes
      public static final int idRes2131428909 
                                                              = 2131428909;
@IdRes
      public static final int idRes2131428910 
                                                              = 2131428910;
@IdRes
      public static final int idRes2131428911 
                                                              = 2131428911;
@IdRes
      public static final int idRes2131428912 
                                                              = 2131428912;
@IdRes
      public static final int idRes2131428913 
                                                              = 2131428913;
@IdRes
      public static final int idRes2131428914 
                                                              = 2131428914;
/**
 * This field sits between runs of larger values. Nothing in this file reads the fields in order,
 * so their place in the list has no effect on what any of them holds.
 */
@IdRes
      public static final int idRes2131427359 
                                                              = 2131427359;
/**
 * Look a field up by its number, not by its position. The runs here jump back and forth, for
 * example from 2131428992 to 2131428941, so position says nothing about value.
 */
@IdRes
      public static final int idRes2131428967 
                                                              = 2131428967;
@IdRes
      public static final int idRes2131428968 
                                                              = 2131428968;
@IdRes
      public static final int idRes2131428969 
                                                              = 2131428969;
@IdRes
      public static final int idRes2131428970 
                                                              = 2131428970;
@IdRes
      public static final int idRes2131428971 
                                                              = 2131428971;
@IdRes
      public static final int idRes2131428972 
                                                              = 2131428972;
@IdRes
      public static final int idRes2131428973 
                                                              = 2131428973;
@IdRes
      public static final int idRes2131428974 
                                                              = 2131428974;
@IdRes
      public static final int idRes2131428975 
                                                              = 2131428975;
@IdRes
      public static final int idRes2131428976 
                                                              = 2131428976;
@IdRes
      public static final int idRes2131428977 
                                                              = 2131428977;
@IdRes
      public static final int idRes2131428978 
                                                              = 2131428978;
@IdRes
      public static final int idRes2131428979 
                                                              = 2131428979;
@IdRes
      public static final int idRes2131428980 
                                                              = 2131428980;
@IdRes
      public static final int idRes2131428981 
                                                              = 2131428981;
@IdRes
      public static final int idRes2131428982 
                                                              = 2131428982;
@IdRes
      public static final int idRes2131428983 
                                                              = 2131428983;
@IdRes
      public static final int idRes2131428984 
                                                              = 2131428984;
@IdRes
      public static final int idRes2131428985 
                                                              = 2131428985;
@IdRes
      public static final int idRes2131428986 
                                                              = 2131428986;
@IdRes
      public static final int idRes2131428987 
                                                              = 2131428987;
@IdRes
      public static final int idRes2131428988 
                                                              = 2131428988;
@IdRes
      public static final int idRes2131428989 
                                                              = 2131428989;
@IdRes
      public static final int idRes2131428990 
                                                              = 2131428990;
@IdRes
      public static final int idRes2131428991 
                                                              = 2131428991;
@IdRes
      public static final int idRes2131428992 
                                                              = 2131428992;
@IdRes
      public static final int idRes2131428941 
                                                              = 2131428941;
@IdRes
      public static final int idRes2131428942 
                                                              = 2131428942;
@IdRes
      public static final int idRes2131428943 
                                                              = 2131428943;
@IdRes
      public static final int idRes2131428944 
                                                              = 2131428944;
@IdRes
      public static final int idRes2131428945 
                                                              = 2131428945;
@IdRes
      public static final int idRes2131428946 
                                                              = 2131428946;
@IdRes
      public static final int idRes2131428947 
                                                              = 2131428947;
@IdRes
      public static final int idRes2131428948 
                                                              = 2131428948;
@IdRes
      public static final int idRes2131428949 
                                                              = 2131428949;
@IdRes
      public static final int idRes2131428950 
                                                              = 2131428950;
@IdRes
      public static final int idRes2131428951 
                                                              = 2131428951;
@IdRes
      public static final int idRes2131428952 
                                                              = 2131428952;
@IdRes
      public static final int idRes2131428953 
                                                              = 2131428953;
@IdRes
      public static final int idRes2131428954 
                                                              = 2131428954;
@IdRes
      public static final int idRes2131428955 
                                                              = 2131428955;
@IdRes
      public static final int idRes2131428956 
                                                              = 2131428956;
@IdRes
      public static final int idRes2131428957 
                                                              = 2131428957;
@IdRes
      public static final int idRes2131428958 
                                                              = 2131428958;
@IdRes
      public static final int idRes2131428959 
                                                              = 2131428959;
@IdRes
      public static final int idRes2131428960 
                                                              = 2131428960;
@IdRes
      public static final int idRes2131428961 
                                                              = 2131428961;
@IdRes
      public static final int idRes2131428962 
                                                              = 2131428962;
@IdRes
      public static final int idRes2131428963 
                                                              = 2131428963;
@IdRes
      public static final int idRes2131428964 
                                                              = 2131428964;
@IdRes
      public static final int idRes2131428965 
                                                              = 2131428965;
@IdRes
      public static final int idRes2131428966 
                                                              = 2131428966;
/**
 * Another lone value outside the runs. Like 2131427359 above, it is kept only under its own name,
 * and moving it changes nothing.
 */
@IdRes
      public static final int idRes2131427360 
                                                              = 2131427360;
@IdRes
      public static final int idRes2131429019 
                                                              = 2131429019;
@IdRes
      public static final int idRes2131429020 
                                                              = 2131429020;
@IdRes
      public static final int idRes2131429021 
                                                              = 2131429021;
@IdRes
      public static final int idRes2131429022 
                                                              = 2131429022;
@IdRes
      public static final int idRes2131429023 
                                                              = 2131429023;
@IdRes
      public static final int idRes2131429024 
                                                              = 2131429024;
@IdRes
      public static final int idRes2131429025 
                                                              = 2131429025;
@IdRes
      public static final int idRes2131429026 
                                                              = 2131429026;
@IdRes
      public static final int idRes2131429027 
                                                              = 2131429027;
@IdRes
      public static final int idRes2131429028 
                                                              = 2131429028;
@IdRes
      public static final int idRes2131429029 
                                                              = 2131429029;
@IdRes
      public static final int idRes2131429030 
                                                              = 2131429030;
@IdRes
      public static final int idRes2131429031 
                                                              = 2131429031;
@IdRes
      public static final int idRes2131429032 
                                                              = 2131429032;
@IdRes
      public static final int idRes2131429033 
                                                              = 2131429033;
@IdRes
      public static final int idRes2131429034 
                                                              = 2131429034;
@IdRes
      public static final int idRes2131429035 
                                                              = 2131429035;
@IdRes
      public static final int idRes2131429036 
                                                              = 2131429036;
@IdRes
      public static final int idRes2131429037 
                                                              = 2131429037;
@IdRes
      public static final int idRes2131429038 
                                                              = 2131429038;
@IdRes
      public static final int idRes2131429039 
                                                              = 2131429039;
@IdRes
      public static final int idRes2131429040 
                                                              = 2131429040;
@IdRes
      public static final int idRes2131429041 
                                                              = 2131429041;
@IdRes
      public static final int idRes2131429042 
                                                              = 2131429042;
@IdRes
      public static final int idRes2131429043 
                                                              = 2131429043;
@IdRes
      public static final int idRes2131429044 
                                                              = 2131429044;
/**
 * The list drops back to 2131428993 here, after the run that ends at 2131429044. Check a new value
 * against the whole list, not just its neighbours, before adding it, or the same number may end up
 * under two names.
 */
@IdRes
      public static final int idRes2131428993 
                                                              = 2131428993;
@IdRes
      public static final int idRes2131428994 
                                                              = 2131428994;
@IdRes
      public static final int idRes2131428995 
                                                              = 2131428995;
@IdRes
      public static final int idRes2131428996 
                                                              = 2131428996;
@IdRes
      public static final int idRes2131428997 
                                                              = 2131428997;
@IdRes
      public static final int idRes2131428998 
                                                              = 2131428998;
@IdRes
      public static final int idRes2131428999 
                                                              = 2131428999;
@IdRes
      public static final int idRes2131429000 
                                                              = 2131429000;
@IdRes
      public static final int idRes2131429001 
                                                              = 2131429001;
@IdRes
      public static final int idRes2131429002 
                                                              = 2131429002;
@IdRes
      public static final int idRes2131429003 
                                                              = 2131429003;
@IdRes
      public static final int idRes2131429004 
                                                              = 2131429004;
@IdRes
      public static final int idRes2131429005 
                                                              = 2131429005;
@IdRes
      public static final int idRes2131429006 
                                                              = 2131429006;
@IdRes
      public static final int idRes2131429007 
                                                              = 2131429007;
@IdRes
      public static final int idRes2131429008 
                                                              = 2131429008;
@IdRes
      public static final int idRes2131429009 
                                                              = 2131429009;
@IdRes
      public static final int idRes2131429010 
                                                              = 2131429010;
@IdRes
      public static final int idRes2131429011 
                                                              = 2131429011;
@IdRes
      public static final int idRes2131429012 
                                                              = 2131429012;
@IdRes
      public static final int idRes2131429013 
                                                              = 2131429013;
@IdRes
      public static final int idRes2131429014 
                                                              = 2131429014;
@IdRes
      public static final int idRes2131429015 
                                                              = 2131429015;
@IdRes
      public static final int idRes2131429016 
                                                              = 2131429016;
@IdRes
      public static final int idRes2131429017 
                                                              = 2131429017;
@IdRes
      public static final int idRes2131429018 
                                                              = 2131429018;
@IdRes
      public static final int idRes2131427361 
                                                              = 2131427361;
@IdRes
      public static final int idRes2131429071 
                                                              = 2131429071;
@IdRes
      public static final int idRes2131429072 
                                                              = 2131429072;
@IdRes
      public static final int idRes2131429073 
                                                              = 2131429073;
@IdRes
      public static final int idRes2131429074 
                                                              = 2131429074;
@IdRes
      public static final int idRes2131429075 
                                                              = 2131429075;
@IdRes
      public static final int idRes2131429076 
                                                              = 2131429076;
@IdRes
      public static final int idRes2131429077 
                                                              = 2131429077;
@IdRes
      public static final int idRes2131429078 
                                                              = 2131429078;
@IdRes
      public static final int idRes2131429079 
                                                              = 2131429079;
@IdRes
      public static final int idRes2131429080 
                                                              = 2131429080;
@IdRes
      public static final int idRes2131429081 
                                                              = 2131429081;
@IdRes
      public static final int idRes2131429082 
                                                              = 2131429082;
@IdRes
      public static final int idRes2131429083 
                                                              = 2131429083;
@IdRes
      public static final int idRes2131429084 
                                                              = 2131429084;
@IdRes
      public static final int idRes2131429085 
                                                              = 2131429085;
@IdRes
      public static final int idRes2131429086 
                                                              = 2131429086;
@IdRes
      public static final int idRes2131429087 
                                                              = 2131429087;
@IdRes
      public static final int idRes2131429088 
                                                              = 2131429088;
@IdRes
      public static final int idRes2131429089 
                                                              = 2131429089;
@IdRes
      public static final int idRes2131429090 
                                                              = 2131429090;
@IdRes
      public static final int idRes2131429091 
                                                              = 2131429091;
@IdRes
      public static final int idRes2131429092 
                                                              = 2131429092;
@IdRes
      public static final int idRes2131429093 
                                                              = 2131429093;
@IdRes
      public static final int idRes2131429094 
                                                              = 2131429094;
@IdRes
      public static final int idRes2131429095 
                                                              = 2131429095;
@IdRes
      public static final int idRes2131429096 
                                                              = 2131429096;
@IdRes
      public static final int idRes2131429045 
                                                              = 2131429045;
@IdRes
      public static final int idRes2131429046 
                                                              = 2131429046;
@IdRes
      public static final int idRes2131429047 
                                                              = 2131429047;
@IdRes
      public static final int idRes2131429048 
                                                              = 2131429048;
@IdRes
      public static final int idRes2131429049 
                                                              = 2131429049;
@IdRes
      public static final int idRes2131429050 
                                                              = 2131429050;
@IdRes
      public static final int idRes2131429051 
                                                              = 2131429051;
@IdRes
      public static final int idRes2131429052 
                                                              = 2131429052;
@IdRes
      public static final int idRes2131429053 
                                                              = 2131429053;
@IdRes
      public static final int idRes2131429054 
                                                              = 2131429054;
@IdRes
      public static final int idRes2131429055 
                                                              = 2131429055;
@IdRes
      public static final int idRes2131429056 
                                                              = 2131429056;
@IdRes
      public static final int idRes2131429057 
                                                              = 2131429057;
@IdRes
      public static final int idRes2131429058 
                                                              = 2131429058;
@IdRes
      public static final int idRes2131429059 
                                                              = 2131429059;
@IdRes
      public static final int idRes2131429060 
                                                              = 2131429060;
@IdRes
      public static final int idRes2131429061 
                                                              = 2131429061;
@IdRes
      public static final int idRes2131429062 
                                                              = 2131429062;
@IdRes
      public static final int idRes2131429063 
                                                              = 2131429063;
@IdRes
      public static final int idRes2131429064 
                                                              = 2131429064;
@IdRes
      public static final int idRes2131429065 
                                                              = 2131429065;
@IdRes
      public static final int idRes2131429066 
                                                              = 2131429066;
@IdRes
      public static final int idRes2131429067 
                                                              = 2131429067;
@IdRes
      public static final int idRes2131429068 
                                                              = 2131429068;
@IdRes
      public static final int idRes2131429069 
                                                              = 2131429069;
@IdRes
      public static final int idRes2131429070 
                                                              = 2131429070;
/**
 * A further lone value. Each is a separate constant, so deleting one breaks only the code that
 * names it directly.
 */
@IdRes
      public static final int idRes2131427362 
                                                              = 2131427362;
@IdRes
      public static final int idRes2131429123 
                                                              = 2131429123;
@IdRes
      public static final int idRes2131429124 
                                                              = 2131429124;
@IdRes
      public static final int idRes2131429125 
                                                              = 2131429125;
@IdRes
      public static final int idRes2131429126 
                                                              = 2131429126;
@IdRes
      public static final int idRes2131429127 
                                                              = 2131429127;
@IdRes
      public static final int idRes2131429128 
                                                              = 2131429128;
@IdRes
      public static final int idRes2131429129 
                                                              = 2131429129;
@IdRes
      public static final int idRes2131429130 
                                                              = 2131429130;
@IdRes
      public static final int idRes2131429131 
                                                              = 2131429131;
@IdRes
      public static final int idRes2131429132 
                                                              = 2131429132;
@IdRes
      public static final int idRes2131429133 
                                                              = 2131429133;
@IdRes
      public static final int idRes2131429134 
                                                              = 2131429134;
@IdRes
      public static final int idRes2131429135 
                                                              = 2131429135;
@IdRes
      public static final int idRes2131429136 
                                                              = 2131429136;
@IdRes
      public static final int idRes2131429137 
                                                              = 2131429137;
@IdRes
      public static final int idRes2131429138 
                                                              = 2131429138;
@IdRes
      public static final int idRes2131429139 
                                                              = 2131429139;
@IdRes
      public static final int idRes2131429140 
                                                              = 2131429140;
@IdRes
      public static final int idRes2131429141 
                                                              = 2131429141;
@IdRes
      public static final int idRes2131429142 
                                                              = 2131429142;
@IdRes
      public static final int idRes2131429143 
                                                              = 2131429143;
@IdRes
      public static final int idRes2131429144 
                                                              = 2131429144;
@IdRes
      public static final int idRes2131429145 
                                                              = 2131429145;
@IdRes
      public static final int idRes2131429146 
                                                              = 2131429146;
@IdRes
      public static final int idRes2131429147 
                                                              = 2131429147;
@IdRes
      public static final int idRes2131429148 
                                                              = 2131429148;
@IdRes
      public static final int idRes2131429097 
                                                              = 2131429097;
@IdRes
      public static final int idRes2131429098 
                                                              = 2131429098;
@IdRes
      public static final int idRes2131429099 
                                                              = 2131429099;
@IdRes
      public static final int idRes2131429100 
                                                              = 2131429100;
@IdRes
      public static final int idRes2131429101 
                                                              = 2131429101;
@IdRes
      public static final int idRes2131429102 
                                                              = 2131429102;
@IdRes
      public static final int idRes2131429103 
                                                              = 2131429103;
@IdRes
      public static final int idRes2131429104 
                                                              = 2131429104;
@IdRes
      public static final int idRes2131429105 
                                                              = 2131429105;
@IdRes
      public static final int idRes2131429106 
                                                              = 2131429106;
@IdRes
      public static final int idRes2131429107 
                                                              = 2131429107;
@IdRes
      public static final int idRes2131429108 
                                                              = 2131429108;
@IdRes
      public static final int idRes2131429109 
                                                              = 2131429109;
@IdRes
      public static final int idRes2131429110 
                                                              = 2131429110;
@IdRes
      public static final int idRes2131429111 
                                                              = 2131429111;
@IdRes
      public static final int idRes2131429112 
                                                              = 2131429112;
@IdRes
      public static final int idRes2131429113 
                                                              = 2131429113;
@IdRes
      public static final int idRes2131429114 
                                                              = 2131429114;
@IdRes
      public static final int idRes2131429115 
                                                              = 2131429115;
@IdRes
      public static final int idRes2131429116 
                                                              = 2131429116;
@IdRes
      public static final int idRes2131429117 
                                                              = 2131429117;
@IdRes
      public static final int idRes2131429118 
                                                              = 2131429118;
@IdRes
      public static final int idRes2131429119 
                                                              = 2131429119;
@IdRes
      public static final int idRes2131429120 
                                                              = 2131429120;
@IdRes
      public static final int idRes2131429121 
                                                              = 2131429121;
@IdRes
      public static final int idRes2131429122 
                                                              = 2131429122;
@IdRes
      public static final int idRes2131427363 
                                                              = 2131427363;
@IdRes
      public static final int idRes2131429175 
                                                              = 2131429175;
@IdRes
      public static final int idRes2131429176 
                                                              = 2131429176;
@IdRes
      public static final int idRes2131429177 
                                                              = 2131429177;
@IdRes
      public static final int idRes2131429178 
                                                              = 2131429178;
@IdRes
      public static final int idRes2131429179 
                                                              = 2131429179;
@IdRes
      public static final int idRes2131429180 
                                                              = 2131429180;
@IdRes
      public static final int idRes2131429181 
                                                              = 2131429181;
@IdRes
      public static final int idRes2131429182 
                                                              = 2131429182;
@IdRes
      public static final int idRes2131429183 
                                                              = 2131429183;
@IdRes
      public static final int idRes2131429184 
                                                              = 2131429184;
@IdRes
      public static final int idRes2131429185 
                                                              = 2131429185;
@IdRes
      public static final int idRes2131429186 
                                                              = 2131429186;
@IdRes
      public static final int idRes2131429187 
                                                              = 2131429187;
@IdRes
      public static final int idRes2131429188 
                                                              = 2131429188;
@IdRes
      public static final int idRes2131429189 
                                                              = 2131429189;
@IdRes
      public static final int idRes2131429190 
                                                              = 2131429190;
@IdRes
      public static final int idRes2131429191 
                                                              = 2131429191;
@IdRes
      public static final int idRes2131429192 
                                                              = 2131429192;
@IdRes
      public static final int idRes2131429193 
                                                              = 2131429193;
@IdRes
      public static final int idRes2131429194 
                                                              = 2131429194;
@IdRes
      public static final int idRes2131429195 
                                                              = 2131429195;
@IdRes
      public static final int idRes2131429196 
                                                              = 2131429196;
@IdRes
      public static final int idRes2131429197 
                                                              = 2131429197;
@IdRes
      public static final int idRes2131429198 
                                                              = 2131429198;
@IdRes
      public static final int idRes2131429199 
                                                              = 2131429199;
@IdRes
      public static final int idRes2131429200 
                                                              = 2131429200;
@IdRes
      public static final int idRes2131429149 
                                                              = 2131429149;
@IdRes
      public static final int idRes2131429150 
                                                              = 2131429150;
@IdRes
      public static final int idRes2131429151 
                                                              = 2131429151;
@IdRes
      public static final int idRes2131429152 
                                                              = 2131429152;
@IdRes
      public static final int idRes2131429153 
                                                              = 2131429153;
@IdRes
      public static final int idRes2131429154 
                                                              = 2131429154;
@IdRes
      public static final int idRes2131429155 
                                                              = 2131429155;
@IdRes
      public static final int idRes2131429156 
                                                              = 2131429156;
@IdRes
      public static final int idRes2131429157 
                                                              = 2131429157;
@IdRes
      public static final int idRes2131429158 
                                                              = 2131429158;
@IdRes
      public static final int idRes2131429159 
                                                              = 2131429159;
@IdRes
      public static final int idRes2131429160 
                                                              = 2131429160;
@IdRes
      public static final int idRes2131429161 
                                                              = 2131429161;
@IdRes
      public static final int idRes2131429162 
                                                              = 2131429162;
@IdRes
      public static final int idRes2131429163 
                                                              = 2131429163;
@IdRes
      public static final int idRes2131429164 
                                                              = 2131429164;
@IdRes
      public static final int idRes2131429165 
                                                              = 2131429165;
@IdRes
      public static final int idRes2131429166 
                                                              = 2131429166;
@IdRes
      public static final int idRes2131429167 
                                                              = 2131429167;
@IdRes
      public static final int idRes2131429168 
                                                              = 2131429168;
@IdRes
      public static final int idRes2131429169 
                                                              = 2131429169;
@IdRes
      public static final int idRes2131429170 
                                                              = 2131429170;
@IdRes
      public static final int idRes2131429171 
                                                              = 2131429171;
@IdRes
      public static final int idRes2131429172 
                                                              = 2131429172;
@IdRes
      public static final int idRes2131429173 
                                                              = 2131429173;
@IdRes
      public static final int idRes2131429174 
                                                              = 2131429174;
@IdRes
      public static final int idRes2131427364 
                                                              = 2131427364;
@IdRes
      public static final int idRes2131429227 
                                                              = 2131429227;
@IdRes
      public static final int idRes2131429228 
                                                              = 2131429228;
@IdRes
      public static final int idRes2131429229 
                                                              = 2131429229;
@IdRes
      public static final int idRes2131429230 
                                                              = 2131429230;
@IdRes
      public static final int idRes2131429231 
                                                              = 2131429231;
@IdRes
      public static final int idRes2131429232 
                                                              = 2131429232;
@IdRes
      public static final int idRes2131429233 
                                                              = 2131429233;
@IdRes
      public static final int idRes2131429234 
                                                              = 2131429234;
@IdRes
      public static final int idRes2131429235 
                                                              = 2131429235;
@IdRes
      public static final int idRes2131429236 
                                                              = 2131429236;
@IdRes
      public static final int idRes2131429237 
                                                              = 2131429237;
@IdRes
      public static final int idRes2131429238 
                                                              = 2131429238;
@IdRes
      public static final int idRes2131429239 
                                                              = 2131429239;
@IdRes
      public static final int idRes2131429240 
                                                              = 2131429240;
@IdRes
      public static final int idRes2131429241 
                                                              = 2131429241;
@IdRes
      public static final int idRes2131429242 
                                                              = 2131429242;
@IdRes
      public static final int idRes2131429243 
                                                              = 2131429243;
@IdRes
      public static final int idRes2131429244 
                                                              = 2131429244;
@IdRes
      public static final int idRes2131429245 
                                                              = 2131429245;
@IdRes
      public static final int idRes2131429246 
                                                              = 2131429246;
@IdRes
      public static final int idRes2131429247 
                                                              = 2131429247;
@IdRes
      public static final int idRes2131429248 
                                                              = 2131429248;
@IdRes
      public static final int idRes2131429249 
                                                              = 2131429249;
@IdRes
      public static final int idRes2131429250 
                                                              = 2131429250;
@IdRes
      public static final int idRes2131429251 
                                                              = 2131429251;
@IdRes
      public static final int idRes2131429252 
                                                              = 2131429252;
@IdRes
      public static final int idRes2131429201 
                                                              = 2131429201;
@IdRes
      public static final int idRes2131429202 
                                                              = 2131429202;
@IdRes
      public static final int idRes2131429203 
                                                              = 2131429203;
@IdRes
      public static final int idRes2131429204 
                                                              = 2131429204;
@IdRes
      public static final int idRes2131429205 
                                                              = 2131429205;
@IdRes
      public static final int idRes2131429206 
                                                              = 2131429206;
@IdRes
      public static final int idRes2131429207 
                                                              = 2131429207;
@IdRes
      public static final int idRes2131429208 
                                                              = 2131429208;
@IdRes
      public static final int idRes2131429209 
                                                              = 2131429209;
@IdRes
      public static final int idRes2131429210 
                                                              = 2131429210;
@IdRes
      public static final int idRes2131429211 
                                                              = 2131429211;
@IdRes
      public static final int idRes2131429212 
                                                              = 2131429212;
@IdRes
      public static final int idRes2131429213 
                                                              = 2131429213;
@IdRes
      public static final int idRes2131429214 
                                                              = 2131429214;
@IdRes
      public static final int idRes2131429215 
                                                              = 2131429215;
@IdRes
      public static final int idRes2131429216 
                                                              = 2131429216;
@IdRes
      public static final int idRes2131429217 
                                                              = 2131429217;
@IdRes
      public static final int idRes2131429218 
                                                              = 2131429218;
@IdRes
      public static final int idRes2131429219 
                                                              = 2131429219;
@IdRes
      public static final int idRes2131429220 
                                                              = 2131429220;
@IdRes
      public static final int idRes2131429221 
                                                              = 2131429221;
@IdRes
      public static final int idRes2131429222 
                                                              = 2131429222;
@IdRes
      public static final int idRes2131429223 
                                                              = 2131429223;
@IdRes
      public static final int idRes2131429224 
                                                              = 2131429224;
@IdRes
      public static final int idRes2131429225 
                                                              = 2131429225;
@IdRes
      public static final int idRes2131429226 
                                                              = 2131429226;
@IdRes
      public static final int idRes2131427365 
                                                              = 2131427365;
@IdRes
      public static final int idRes2131429279 
                                                              = 2131429279;
@IdRes
      public static final int idRes2131429280 
                                                              = 2131429280;
@IdRes
      public static final int idRes2131429281 
                                                              = 2131429281;
@IdRes
      public static final int idRes2131429282 
                                                              = 2131429282;
@IdRes
      public static final int idRes2131429283 
                                                              = 2131429283;
@IdRes
      public static final int idRes2131429284 
                                                              = 2131429284;
@IdRes
      public static final int idRes2131429285 
                                                              = 2131429285;
@IdRes
      public static final int idRes2131429286 
                                                              = 2131429286;
@IdRes
      public static final int idRes2131429287 
                                                              = 2131429287;
@IdRes
      public static final int idRes2131429288 
                                                              = 2131429288;
@IdRes
      public static final int idRes2131429289 
                                                              = 2131429289;
@IdRes
      public static final int idRes2131429290 
                                                              = 2131429290;
@IdRes
      public static final int idRes2131429291 
                                                              = 2131429291;
@IdRes
      public static final int idRes2131429292 
                                                              = 2131429292;
@IdRes
      public static final int idRes2131429293 
                                                              = 2131429293;
@IdRes
      public static final int idRes2131429294 
                                                              = 2131429294;
@IdRes
      public static final int idRes2131429295 
                                                              = 2131429295;
@IdRes
      public static final int idRes2131429296 
                                                              = 2131429296;
@IdRes
      public static final int idRes2131429297 
                                                              = 2131429297;
@IdRes
      public static final int idRes2131429298 
                                                              = 2131429298;
@IdRes
      public static final int idRes2131429299 
                                                              = 2131429299;
@IdRes
      public static final int idRes2131429300 
                                                              = 2131429300;
@IdRes
      public static final int idRes2131429301 
                                                              = 2131429301;
@IdRes
      public static final int idRes2131429302 
                                                              = 2131429302;
@IdRes
      public static final int idRes2131429303 
                                                              = 2131429303;
@IdRes
      public static final int idRes2131429304 
                                                              = 2131429304;
@IdRes
      public static final int idRes2131429253 
                                                              = 2131429253;
@IdRes
      public static final int idRes2131429254 
                                                              = 2131429254;
@IdRes
      public static final int idRes2131429255 
                                                              = 2131429255;
@IdRes
      public static final int idRes2131429256 
                                                              = 2131429256;
@IdRes
      public static final int idRes2131429257 
                                                              = 2131429257;
@IdRes
      public static final int idRes2131429258 
                                                              = 2131429258;
@IdRes
      public static final int idRes2131429259 
                                                              = 2131429259;
@IdRes
      public static final int idRes2131429260 
                                                              = 2131429260;
@IdRes
      public static final int idRes2131429261 
                                                              = 2131429261;
@IdRes
      public static final int idRes2131429262 
                                                              = 2131429262;
@IdRes
      public static final int idRes2131429263 
                                                              = 2131429263;
@IdRes
      public static final int idRes2131429264 
                                                              = 2131429264;
@IdRes
      public static final int idRes2131429265 
                                                              = 2131429265;
@IdRes
      public static final int idRes2131429266 
                                                              = 2131429266;
@IdRes
      public static final int idRes2131429267 
                                                              = 2131429267;
@IdRes
      public static final int idRes2131429268 
                                                              = 2131429268;
@IdRes
      public static final int idRes2131429269 
                                                              = 2131429269;
@IdRes
      public static final int idRes2131429270 
                                                              = 2131429270;
@IdRes
      public static final int idRes2131429271 
                                                              = 2131429271;
@IdRes
      public static final int idRes2131429272 
                                                              = 2131429272;
@IdRes
      public static final int idRes2131429273 
                                                              = 2131429273;
@IdRes
      public static final int idRes2131429274 
                                                              = 2131429274;
@IdRes
      public static final int idRes2131429275 
                                                              = 2131429275;
@IdRes
      public static final int idRes2131429276 
                                                              = 2131429276;
@IdRes
      public static final int idRes2131429277 
                                                              = 2131429277;
@IdRes
      public static final int idRes2131429278 
                                                              = 2131429278;
/**
 * The last of the lone values in this list. Removing a field is a compile error in any source that
 * still refers to it, but already-compiled classes keep the number copied into them.
 */
@IdRes
      public static final int idRes2131427366 
                                                              = 2131427366;
@IdRes
      public static final int idRes2131429331 
                                                              = 2131429331;
@IdRes
      public static final int idRes2131429332 
                                                              = 2131429332;
@IdRes
      public static final int idRes2131429333 
                                                              = 2131429333;
@IdRes
      public static final int idRes2131429334 
                                                              = 2131429334;
@IdRes
      public static final int idRes2131429335 
                                                              = 2131429335;
@IdRes
      public static final int idRes2131429336 
                                                              = 2131429336;
@IdRes
      public static final int idRes2131429337 
                                                              = 2131429337;
@IdRes
      public static final int idRes2131429338 
                                                              = 2131429338;
@IdRes
      public static final int idRes2131429339 
                                                              = 2131429339;
@IdRes
      public static final int idRes2131429340 
                                                              = 2131429340;
@IdRes
      public static final int idRes2131429341 
                                                              = 2131429341;
@IdRes
      public static final int idRes2131429342 
                                                              = 2131429342;
@IdRes
      public static final int idRes2131429343 
                                                              = 2131429343;
@IdRes
      public static final int idRes2131429344 
                                                              = 2131429344;
@IdRes
      public static final int idRes2131429345 
                                                              = 2131429345;
@IdRes
      public static final int idRes2131429346 
                                                              = 2131429346;
@IdRes
      public static final int idRes2131429347 
                                                              = 2131429347;
@IdRes
      public static final int idRes2131429348 
                                                              = 2131429348;
@IdRes
      public static final int idRes2131429349 
                                                              = 2131429349;
@IdRes
      public static final int idRes2131429350 
                                                              = 2131429350;
@IdRes
      public static final int idRes2131429351 
                                                              = 2131429351;
@IdRes
      public static final int idRes2131429352 
                                                              = 2131429352;
@IdRes
      public static final int idRes2131429353 
                                                              = 2131429353;
@IdRes
      public static final int idRes2131429354 
                                                              = 2131429354;
@IdRes
      public static final int idRes2131429355 
                                                              = 2131429355;
@IdRes
      public static final int idRes2131429356 
                                                              = 2131429356;
/**
 * The list ends part way through a run, at 2131429306. A value in that range that is not listed
 * here has no field in this class.
 */
@IdRes
      public static final int idRes2131429305 
                                                              = 2131429305;
@IdRes
      public static final int idRes2131429306 
                                                              = 2131429306;

    }

}
