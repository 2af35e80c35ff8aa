package com.sankuai.meituan.retail.mrn.plugin;
import android.support.annotation.StringRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds resource ids as int constants so plugin code can reach them through one class. Every
 * member is static final and nothing here holds state, so reading a field has no side effect and
 * needs no Context.
 */
public final class PluginResourceIds {

    /**
     * Entries come in two kinds. Fields copied from R.xml take whatever number the resource build
     * assigns. Fields holding a literal number never move unless edited here. A literal refers to
     * a resource only while the build still assigns that exact number, and aapt may renumber
     * resources when some are added or removed.
     */
    public static final class StringIds {
        /**
         * Taken from R.xml, so its value follows the resource build rather than a number fixed in
         * this file.
         */
        @StringRes
        public static final int authenticatorXml = R.xml.authenticator;
        @StringRes
        public static final int stringsXml = R.xml.strings;

        /**
         * Taken from R.xml, so its value follows the resource build rather than a number fixed in
         * this file.
         */
        @StringRes
        public static final int xmlFilePaths = R.xml.file_paths;
        /**
         * Each literal field is a compile-time constant, so javac copies the number into every
         * class that reads it. After editing a value here, recompile every caller, or it keeps the
         * old number. The field name repeats its value, so rename the field whenever its value
         * changes to keep the two in step.
         */
        @StringRes
        public static final int stringRes2132082975 = 2132082975;
        /**
         * The annotation is read by lint, not at run time. It lets lint flag a caller that passes
         * one of these values where a parameter is annotated with a different resource type.
         */
        @StringRes
        public static final int stringRes2132082976 = 2132082976;
        @StringRes
        public static final int stringRes2132082977 = 2132082977;
        @StringRes
        public static final int stringRes2132082978 = 2132082978;
        @StringRes
        public static final int stringRes2132082979 = 2132082979;
        @StringRes
        public static final int stringRes2132082980 = 2132082980;
        @StringRes
        public static final int stringRes2132082981 = 2132082981;
        @StringRes
        public static final int stringRes2132082982 = 2132082982;
        @StringRes
        public static final int stringRes2132082983 = 2132082983;
        @StringRes
        public static final int stringRes2132082984 = 2132082984;
        @StringRes
        public static final int stringRes2132082985 = 2132082985;
        @StringRes
        public static final int stringRes2132082986 = 2132082986;
        @StringRes
        public static final int stringRes2132082987 = 2132082987;
        @StringRes
        public static final int stringRes2132082988 = 2132082988;
        @StringRes
        public static final int stringRes2132082989 = 2132082989;
        @StringRes
        public static final int stringRes2132082990 = 2132082990;
        @StringRes
        public static final int stringRes2132082991 = 2132082991;
        @StringRes
        public static final int stringRes2132082992 = 2132082992;
        @StringRes
        public static final int stringRes2132082993 = 2132082993;//2132082993
        @StringRes
        public static final int stringRes2132082994 = 2132082994;
        @StringRes
        public static final int stringRes2132082995 = 2132082995;
        @StringRes
        public static final int stringRes2132082996 = 2132082996;
        @StringRes
        public static final int stringRes2132082997 = 2132082997;
        @StringRes
        public static final int stringRes2132082998 = 2132082998;
        @StringRes
        public static final int stringRes2132082999 = 2132082999;
        @StringRes
        public static final int stringRes2132083000 = 2132083000;//2132083000
        /**
         * Covers 2132082949 through 2132082974, 26 values in ascending order. It comes after the
         * higher run above, and the order of fields in the file has no effect on their values.
         */
        @StringRes
        public static final int stringRes2132082949 = 2132082949;
        @StringRes
        public static final int stringRes2132082950 = 2132082950;
        @StringRes
        public static final int stringRes2132082951 = 2132082951;
        @StringRes
        public static final int stringRes2132082952 = 2132082952;
        @StringRes
        public static final int stringRes2132082953 = 2132082953;
        @StringRes
        public static final int stringRes2132082954 = 2132082954;
        @StringRes
        public static final int stringRes2132082955 = 2132082955;
        @StringRes
        public static final int stringRes2132082956 = 2132082956;
        @StringRes
        public static final int stringRes2132082957 = 2132082957;
        @StringRes
        public static final int stringRes2132082958 = 2132082958;
        @StringRes
        public static final int stringRes2132082959 = 2132082959;
        @StringRes
        public static final int stringRes2132082960 = 2132082960;
        @StringRes
        public static final int stringRes2132082961 = 2132082961;
        @StringRes
        public static final int stringRes2132082962 = 2132082962;
        @StringRes
        public static final int stringRes2132082963 = 2132082963;
        @StringRes
        public static final int stringRes2132082964 = 2132082964;
        @StringRes
        public static final int stringRes2132082965 = 2132082965;
        @StringRes
        public static final int stringRes2132082966 = 2132082966;
        @StringRes
        public static final int stringRes2132082967 = 2132082967;
        @StringRes
        public static final int stringRes2132082968 = 2132082968;
        @StringRes
        public static final int stringRes2132082969 = 2132082969;
        @StringRes
        public static final int stringRes2132082970 = 2132082970;
        @StringRes
        public static final int stringRes2132082971 = 2132082971;
        @StringRes
        public static final int stringRes2132082972 = 2132082972;
        @StringRes
        public static final int stringRes2132082973 = 2132082973;
        @StringRes
        public static final int stringRes2132082974 = 2132082974;
        /**
         * Covers 2132082939 through 2132082948, 10 values in ascending order.
         */
        @StringRes
        public static final int stringRes2132082939 = 2132082939;
        @StringRes
        public static final int stringRes2132082940 = 2132082940;
        @StringRes
        public static final int stringRes2132082941 = 2132082941;
        @StringRes
        public static final int stringRes2132082942 = 2132082942;
        @StringRes
        public static final int stringRes2132082943 = 2132082943;
        @StringRes
        public static final int stringRes2132082944 = 2132082944;
        @StringRes
        public static final int stringRes2132082945 = 2132082945;
        @StringRes
        public static final int stringRes2132082946 = 2132082946;
        @StringRes
        public static final int stringRes2132082947 = 2132082947;
        @StringRes
        public static final int stringRes2132082948 = 2132082948;
        /**
         * Covers 2132082897 through 2132082922, 26 values in ascending order. No value in this
         * class appears twice, and a new field with an existing value would give one resource two
         * names.
         */
        @StringRes
        public static final int stringRes2132082897 = 2132082897;
        @StringRes
        public static final int stringRes2132082898 = 2132082898;
        @StringRes
        public static final int stringRes2132082899 = 2132082899;
        @StringRes
        public static final int stringRes2132082900 = 2132082900;
        @StringRes
        public static final int stringRes2132082901 = 2132082901;
        @StringRes
        public static final int stringRes2132082902 = 2132082902;
        @StringRes
        public static final int stringRes2132082903 = 2132082903;
        @StringRes
        public static final int stringRes2132082904 = 2132082904;
        @StringRes
        public static final int stringRes2132082905 = 2132082905;
        @StringRes
        public static final int stringRes2132082906 = 2132082906;
        @StringRes
        public static final int stringRes2132082907 = 2132082907;
        @StringRes
        public static final int stringRes2132082908 = 2132082908;
        @StringRes
        public static final int stringRes2132082909 = 2132082909;
        @StringRes
        public static final int stringRes2132082910 = 2132082910;
        @StringRes
        public static final int stringRes2132082911 = 2132082911;
        @StringRes
        public static final int stringRes2132082912 = 2132082912;
        @StringRes
        public static final int stringRes2132082913 = 2132082913;
        @StringRes
        public static final int stringRes2132082914 = 2132082914;
        @StringRes
        public static final int stringRes2132082915 = 2132082915;
        @StringRes
        public static final int stringRes2132082916 = 2132082916;
        @StringRes
        public static final int stringRes2132082917 = 2132082917;
        @StringRes
        public static final int stringRes2132082918 = 2132082918;
        @StringRes
        public static final int stringRes2132082919 = 2132082919;
        @StringRes
        public static final int stringRes2132082920 = 2132082920;
        @StringRes
        public static final int stringRes2132082921 = 2132082921;
        @StringRes
        public static final int stringRes2132082922 = 2132082922;

        /**
         * Taken from R.xml like the other xml entries, so it follows the resource build and is not
         * inlined from a literal here.
         */
        @StringRes
        public static final int xmlFileProviderPaths = R.xml.file_provider_paths;
        /**
         * From here on, each R.xml entry is followed by two runs of literals, the higher run
         * first, and each pair lies inside a span of 52 numbers. Those spans start at 2132083001,
         * 2132083053, 2132083105, 2132083157, 2132083209 and 2132083261, each 52 above the one
         * before.
         */
        @StringRes
        public static final int stringRes2132083027 = 2132083027;
        @StringRes
        public static final int stringRes2132083028 = 2132083028;
        @StringRes
        public static final int stringRes2132083029 = 2132083029;
        @StringRes
        public static final int stringRes2132083030 = 2132083030;
        @StringRes
        public static final int stringRes2132083031 = 2132083031;
        @StringRes
        public static final int stringRes2132083032 = 2132083032;
        @StringRes
        public static final int stringRes2132083033 = 2132083033;
        @StringRes
        public static final int stringRes2132083034 = 2132083034;
        @StringRes
        public static final int stringRes2132083035 = 2132083035;
        @StringRes
        public static final int stringRes2132083036 = 2132083036;
        @StringRes
        public static final int stringRes2132083037 = 2132083037;
        @StringRes
        public static final int stringRes2132083038 = 2132083038;
        @StringRes
        public static final int stringRes2132083039 = 2132083039;
        @StringRes
        public static final int stringRes2132083040 = 2132083040;
        @StringRes
        public static final int stringRes2132083041 = 2132083041;
        @StringRes
        public static final int stringRes2132083042 = 2132083042;
        @StringRes
        public static final int stringRes2132083043 = 2132083043;
        @StringRes
        public static final int stringRes2132083044 = 2132083044;
        @StringRes
        public static final int stringRes2132083045 = 2132083045;
        @StringRes
        public static final int stringRes2132083046 = 2132083046;
        @StringRes
        public static final int stringRes2132083047 = 2132083047;
        @StringRes
        public static final int stringRes2132083048 = 2132083048;
        @StringRes
        public static final int stringRes2132083049 = 2132083049;
        @StringRes
        public static final int stringRes2132083050 = 2132083050;
        @StringRes
        public static final int stringRes2132083051 = 2132083051;
        @StringRes
        public static final int stringRes2132083052 = 2132083052;
        /**
         * Covers 2132083001 through 2132083026. With the run above, the span 2132083001 to
         * 2132083052 is filled once, with no number repeated.
         */
        @StringRes
        public static final int stringRes2132083001 = 2132083001;
        @StringRes
        public static final int stringRes2132083002 = 2132083002;
        @StringRes
        public static final int stringRes2132083003 = 2132083003;
        @StringRes
        public static final int stringRes2132083004 = 2132083004;
        @StringRes
        public static final int stringRes2132083005 = 2132083005;
        @StringRes
        public static final int stringRes2132083006 = 2132083006;
        @StringRes
        public static final int stringRes2132083007 = 2132083007;
        @StringRes
        public static final int stringRes2132083008 = 2132083008;
        @StringRes
        public static final int stringRes2132083009 = 2132083009;
        @StringRes
        public static final int stringRes2132083010 = 2132083010;
        @StringRes
        public static final int stringRes2132083011 = 2132083011;
        @StringRes
        public static final int stringRes2132083012 = 2132083012;
        @StringRes
        public static final int stringRes2132083013 = 2132083013;
        @StringRes
        public static final int stringRes2132083014 = 2132083014;
        @StringRes
        public static final int stringRes2132083015 = 2132083015;
        @StringRes
        public static final int stringRes2132083016 = 2132083016;
        @StringRes
        public static final int stringRes2132083017 = 2132083017;
        @StringRes
        public static final int stringRes2132083018 = 2132083018;
        @StringRes
        public static final int stringRes2132083019 = 2132083019;
        @StringRes
        public static final int stringRes2132083020 = 2132083020;
        @StringRes
        public static final int stringRes2132083021 = 2132083021;
        @StringRes
        public static final int stringRes2132083022 = 2132083022;
        @StringRes
        public static final int stringRes2132083023 = 2132083023;
        @StringRes
        public static final int stringRes2132083024 = 2132083024;
        @StringRes
        public static final int stringRes2132083025 = 2132083025;
        @StringRes
        public static final int stringRes2132083026 = 2132083026;//2132083026


        /**
         * Taken from R.xml, so its value follows the resource build rather than a number fixed in
         * this file.
         */
        @StringRes
        public static final int xmlFlutterImagePickerFilePaths = R.xml.flutter_image_picker_file_paths;
        /**
         * Starts a run that continues past the blank line and ends at 2132083104, 26 values in
         * all.
         */
        @StringRes
        public static final int stringRes2132083079 = 2132083079;
        @StringRes
        public static final int stringRes2132083080 = 2132083080;
        @StringRes
        public static final int stringRes2132083081 = 2132083081;
        @StringRes
        public static final int stringRes2132083082 = 2132083082;
        @StringRes
        public static final int stringRes2132083083 = 2132083083;
        @StringRes
        public static final int stringRes2132083084 = 2132083084;
        @StringRes
        public static final int stringRes2132083085 = 2132083085;
        @StringRes
        public static final int stringRes2132083086 = 2132083086;
        @StringRes
        public static final int stringRes2132083087 = 2132083087;
        @StringRes
        public static final int stringRes2132083088 = 2132083088;
        @StringRes
        public static final int stringRes2132083089 = 2132083089;
        @StringRes
        public static final int stringRes2132083090 = 2132083090;
        @StringRes
        public static final int stringRes2132083091 = 2132083091;
        @StringRes
        public static final int stringRes2132083092 = 2132083092;
        @StringRes
        public static final int stringRes2132083093 = 2132083093;
        @StringRes
        public static final int stringRes2132083094 = 2132083094;
        @StringRes
        public static final int stringRes2132083095 = 2132083095;
        @StringRes
        public static final int stringRes2132083096 = 2132083096;
        @StringRes
        public static final int stringRes2132083097 = 2132083097;
        @StringRes
        public static final int stringRes2132083098 = 2132083098;

        /**
         * Continues the run above without a break. The blank line only separates text and does not
         * start a new range.
         */
        @StringRes
        public static final int stringRes2132083099 = 2132083099;
        @StringRes
        public static final int stringRes2132083100 = 2132083100;
        @StringRes
        public static final int stringRes2132083101 = 2132083101;
        @StringRes
        public static final int stringRes2132083102 = 2132083102;
        @StringRes
        public static final int stringRes2132083103 = 2132083103;
        @StringRes
        public static final int stringRes2132083104 = 2132083104;
        /**
         * Covers 2132083053 through 2132083078. With the run above, it fills the span 2132083053
         * to 2132083104.
         */
        @StringRes
        public static final int stringRes2132083053 = 2132083053;
        @StringRes
        public static final int stringRes2132083054 = 2132083054;
        @StringRes
        public static final int stringRes2132083055 = 2132083055;
        @StringRes
        public static final int stringRes2132083056 = 2132083056;
        @StringRes
        public static final int stringRes2132083057 = 2132083057;
        @StringRes
        public static final int stringRes2132083058 = 2132083058;
        @StringRes
        public static final int stringRes2132083059 = 2132083059;
        @StringRes
        public static final int stringRes2132083060 = 2132083060;
        @StringRes
        public static final int stringRes2132083061 = 2132083061;
        @StringRes
        public static final int stringRes2132083062 = 2132083062;
        @StringRes
        public static final int stringRes2132083063 = 2132083063;
        @StringRes
        public static final int stringRes2132083064 = 2132083064;
        @StringRes
        public static final int stringRes2132083065 = 2132083065;
        @StringRes
        public static final int stringRes2132083066 = 2132083066;
        @StringRes
        public static final int stringRes2132083067 = 2132083067;
        @StringRes
        public static final int stringRes2132083068 = 2132083068;
        @StringRes
        public static final int stringRes2132083069 = 2132083069;
        @StringRes
        public static final int stringRes2132083070 = 2132083070;
        @StringRes
        public static final int stringRes2132083071 = 2132083071;
        @StringRes
        public static final int stringRes2132083072 = 2132083072;
        @StringRes
        public static final int stringRes2132083073 = 2132083073;
        @StringRes
        public static final int stringRes2132083074 = 2132083074;
        @StringRes
        public static final int stringRes2132083075 = 2132083075;
        @StringRes
        public static final int stringRes2132083076 = 2132083076;
        @StringRes
        public static final int stringRes2132083077 = 2132083077;
        @StringRes
        public static final int stringRes2132083078 = 2132083078;

        /**
         * Taken from R.xml, so its value follows the resource build rather than a number fixed in
         * this file.
         */
        @StringRes
        public static final int xmlKeep = R.xml.keep;
        /**
         * Covers 2132083131 through 2132083156, 26 values in ascending order.
         */
        @StringRes
        public static final int stringRes2132083131 = 2132083131;
        @StringRes
        public static final int stringRes2132083132 = 2132083132;
        @StringRes
        public static final int stringRes2132083133 = 2132083133;
        @StringRes
        public static final int stringRes2132083134 = 2132083134;
        @StringRes
        public static final int stringRes2132083135 = 2132083135;
        @StringRes
        public static final int stringRes2132083136 = 2132083136;
        @StringRes
        public static final int stringRes2132083137 = 2132083137;
        @StringRes
        public static final int stringRes2132083138 = 2132083138;
        @StringRes
        public static final int stringRes2132083139 = 2132083139;
        @StringRes
        public static final int stringRes2132083140 = 2132083140;//2132083140
        @StringRes
        public static final int stringRes2132083141 = 2132083141;
        @StringRes
        public static final int stringRes2132083142 = 2132083142;
        @StringRes
        public static final int stringRes2132083143 = 2132083143;
        @StringRes
        public static final int stringRes2132083144 = 2132083144;
        @StringRes
        public static final int stringRes2132083145 = 2132083145;
        @StringRes
        public static final int stringRes2132083146 = 2132083146;
        @StringRes
        public static final int stringRes2132083147 = 2132083147;
        @StringRes
        public static final int stringRes2132083148 = 2132083148;
        @StringRes
        public static final int stringRes2132083149 = 2132083149;//2132083149
        @StringRes
        public static final int stringRes2132083150 = 2132083150;
        @StringRes
        public static final int stringRes2132083151 = 2132083151;
        @StringRes
        public static final int stringRes2132083152 = 2132083152;
        @StringRes
        public static final int stringRes2132083153 = 2132083153;
        @StringRes
        public static final int stringRes2132083154 = 2132083154;
        @StringRes
        public static final int stringRes2132083155 = 2132083155;
        @StringRes
        public static final int stringRes2132083156 = 2132083156;
        /**
         * Covers 2132083105 through 2132083130. With the run above, it fills the span 2132083105
         * to 2132083156.
         */
        @StringRes
        public static final int stringRes2132083105 = 2132083105;//2132083105
        @StringRes
        public static final int stringRes2132083106 = 2132083106;
        @StringRes
        public static final int stringRes2132083107 = 2132083107;
        @StringRes
        public static final int stringRes2132083108 = 2132083108;
        @StringRes
        public static final int stringRes2132083109 = 2132083109;
        @StringRes
        public static final int stringRes2132083110 = 2132083110;
        @StringRes
        public static final int stringRes2132083111 = 2132083111;
        @StringRes
        public static final int stringRes2132083112 = 2132083112;
        @StringRes
        public static final int stringRes2132083113 = 2132083113;
        @StringRes
        public static final int stringRes2132083114 = 2132083114;
        @StringRes
        public static final int stringRes2132083115 = 2132083115;
        @StringRes
        public static final int stringRes2132083116 = 2132083116;
        @StringRes
        public static final int stringRes2132083117 = 2132083117;
        @StringRes
        public static final int stringRes2132083118 = 2132083118;
        @StringRes
        public static final int stringRes2132083119 = 2132083119;
        @StringRes
        public static final int stringRes2132083120 = 2132083120;
        @StringRes
        public static final int stringRes2132083121 = 2132083121;
        @StringRes
        public static final int stringRes2132083122 = 2132083122;
        @StringRes
        public static final int stringRes2132083123 = 2132083123;//2132083123
        @StringRes
        public static final int stringRes2132083124 = 2132083124;//2132083124
        @StringRes
        public static final int stringRes2132083125 = 2132083125;//2132083125
        @StringRes
        public static final int stringRes2132083126 = 2132083126;//2132083126
        @StringRes
        public static final int stringRes2132083127 = 2132083127;//2132083127
        @StringRes
        public static final int stringRes2132083128 = 2132083128;//2132083128
        @StringRes
        public static final int stringRes2132083129 = 2132083129;//2132083129
        @StringRes
        public static final int stringRes2132083130 = 2132083130;//2132083130

        /**
         * Taken from R.xml, so its value follows the resource build rather than a number fixed in
         * this file.
         */
        @StringRes
        public static final int xmlKnbFileProviderPaths = R.xml.knb_file_provider_paths;
        /**
         * Starts a run that continues past the blank line and ends at 2132083208, 26 values in
         * all.
         */
        @StringRes
        public static final int stringRes2132083183 = 2132083183;
        @StringRes
        public static final int stringRes2132083184 = 2132083184;
        @StringRes
        public static final int stringRes2132083185 = 2132083185;
        @StringRes
        public static final int stringRes2132083186 = 2132083186;
        @StringRes
        public static final int stringRes2132083187 = 2132083187;
        @StringRes
        public static final int stringRes2132083188 = 2132083188;
        @StringRes
        public static final int stringRes2132083189 = 2132083189;
        @StringRes
        public static final int stringRes2132083190 = 2132083190;
        @StringRes
        public static final int stringRes2132083191 = 2132083191;
        @StringRes
        public static final int stringRes2132083192 = 2132083192;
        @StringRes
        public static final int stringRes2132083193 = 2132083193;
        @StringRes
        public static final int stringRes2132083194 = 2132083194;
        @StringRes
        public static final int stringRes2132083195 = 2132083195;
        @StringRes
        public static final int stringRes2132083196 = 2132083196;
        @StringRes
        public static final int stringRes2132083197 = 2132083197;
        @StringRes
        public static final int stringRes2132083198 = 2132083198;
        @StringRes
        public static final int stringRes2132083199 = 2132083199;
        @StringRes
        public static final int stringRes2132083200 = 2132083200;
        @StringRes
        public static final int stringRes2132083201 = 2132083201;
        @StringRes
        public static final int stringRes2132083202 = 2132083202;
        @StringRes
        public static final int stringRes2132083203 = 2132083203;
        @StringRes
        public static final int stringRes2132083204 = 2132083204;
        @StringRes
        public static final int stringRes2132083205 = 2132083205;
        @StringRes
        public static final int stringRes2132083206 = 2132083206;

        @StringRes
        public static final int stringRes2132083207 = 2132083207;
        @StringRes
        public static final int stringRes2132083208 = 2132083208;
        /**
         * Starts a run that continues past the blank line and ends at 2132083182, 26 values in
         * all. It fills the lower part of the span 2132083157 to 2132083208.
         */
        @StringRes
        public static final int stringRes2132083157 = 2132083157;
        @StringRes
        public static final int stringRes2132083158 = 2132083158;
        @StringRes
        public static final int stringRes2132083159 = 2132083159;//2132083159
        @StringRes
        public static final int stringRes2132083160 = 2132083160;//2132083160
        @StringRes
        public static final int stringRes2132083161 = 2132083161;//2132083161
        @StringRes
        public static final int stringRes2132083162 = 2132083162;//2132083162
        @StringRes
        public static final int stringRes2132083163 = 2132083163;//2132083163
        @StringRes
        public static final int stringRes2132083164 = 2132083164;//2132083164
        @StringRes
        public static final int stringRes2132083165 = 2132083165;//2132083165
        @StringRes
        public static final int stringRes2132083166 = 2132083166;//2132083166
        @StringRes
        public static final int stringRes2132083167 = 2132083167;//2132083167

        @StringRes
        public static final int stringRes2132083168 = 2132083168;
        @StringRes
        public static final int stringRes2132083169 = 2132083169;//2132083169
        @StringRes
        public static final int stringRes2132083170 = 2132083170;
        @StringRes
        public static final int stringRes2132083171 = 2132083171;
        @StringRes
        public static final int stringRes2132083172 = 2132083172;
        @StringRes
        public static final int stringRes2132083173 = 2132083173;
        @StringRes
        public static final int stringRes2132083174 = 2132083174;
        @StringRes
        public static final int stringRes2132083175 = 2132083175;
        @StringRes
        public static final int stringRes2132083176 = 2132083176;
        @StringRes
        public static final int stringRes2132083177 = 2132083177;
        @StringRes
        public static final int stringRes2132083178 = 2132083178;
        @StringRes
        public static final int stringRes2132083179 = 2132083179;
        @StringRes
        public static final int stringRes2132083180 = 2132083180;
        @StringRes
        public static final int stringRes2132083181 = 2132083181;
        @StringRes
        public static final int stringRes2132083182 = 2132083182;


        /**
         * The field name and the R.xml name are spelled differently. Callers use the field name,
         * while the resource build uses the R.xml name.
         */
        @StringRes
        public static final int xmlMsiFileProviderPaths = R.xml.msi_file_privider_paths;
        /**
         * Covers 2132083235 through 2132083260, 26 values in ascending order.
         */
        @StringRes
        public static final int stringRes2132083235 = 2132083235;
        @StringRes
        public static final int stringRes2132083236 = 2132083236;
        @StringRes
        public static final int stringRes2132083237 = 2132083237;
        @StringRes
        public static final int stringRes2132083238 = 2132083238;
        @StringRes
        public static final int stringRes2132083239 = 2132083239;
        @StringRes
        public static final int stringRes2132083240 = 2132083240;
        @StringRes
        public static final int stringRes2132083241 = 2132083241;
        @StringRes
        public static final int stringRes2132083242 = 2132083242;
        @StringRes
        public static final int stringRes2132083243 = 2132083243;
        @StringRes
        public static final int stringRes2132083244 = 2132083244;
        @StringRes
        public static final int stringRes2132083245 = 2132083245;
        @StringRes
        public static final int stringRes2132083246 = 2132083246;
        @StringRes
        public static final int stringRes2132083247 = 2132083247;
        @StringRes
        public static final int stringRes2132083248 = 2132083248;
        @StringRes
        public static final int stringRes2132083249 = 2132083249;
        @StringRes
        public static final int stringRes2132083250 = 2132083250;
        @StringRes
        public static final int stringRes2132083251 = 2132083251;
        @StringRes
        public static final int stringRes2132083252 = 2132083252;
        @StringRes
        public static final int stringRes2132083253 = 2132083253;
        @StringRes
        public static final int stringRes2132083254 = 2132083254;
        @StringRes
        public static final int stringRes2132083255 = 2132083255;
        @StringRes
        public static final int stringRes2132083256 = 2132083256;
        @StringRes
        public static final int stringRes2132083257 = 2132083257;
        @StringRes
        public static final int stringRes2132083258 = 2132083258;
        @StringRes
        public static final int stringRes2132083259 = 2132083259;
        @StringRes
        public static final int stringRes2132083260 = 2132083260;
        /**
         * Starts a run that continues past the blank line and ends at 2132083234, 26 values in
         * all. It fills the lower part of the span 2132083209 to 2132083260.
         */
        @StringRes
        public static final int stringRes2132083209 = 2132083209;
        @StringRes
        public static final int stringRes2132083210 = 2132083210;
        @StringRes
        public static final int stringRes2132083211 = 2132083211;//2132083211
        @StringRes
        public static final int stringRes2132083212 = 2132083212;//2132083212
        @StringRes
        public static final int stringRes2132083213 = 2132083213;//2132083213
        @StringRes
        public static final int stringRes2132083214 = 2132083214;//2132083214
        @StringRes
        public static final int stringRes2132083215 = 2132083215;//2132083215
        @StringRes
        public static final int stringRes2132083216 = 2132083216;
        @StringRes
        public static final int stringRes2132083217 = 2132083217;

        @StringRes
        public static final int stringRes2132083218 = 2132083218;
        @StringRes
        public static final int stringRes2132083219 = 2132083219;
        @StringRes
        public static final int stringRes2132083220 = 2132083220;
        @StringRes
        public static final int stringRes2132083221 = 2132083221;
        @StringRes
        public static final int stringRes2132083222 = 2132083222;
        @StringRes
        public static final int stringRes2132083223 = 2132083223;
        @StringRes
        public static final int stringRes2132083224 = 2132083224;
        @StringRes
        public static final int stringRes2132083225 = 2132083225;
        @StringRes
        public static final int stringRes2132083226 = 2132083226;
        @StringRes
        public static final int stringRes2132083227 = 2132083227;
        @StringRes
        public static final int stringRes2132083228 = 2132083228;
        @StringRes
        public static final int stringRes2132083229 = 2132083229;
        @StringRes
        public static final int stringRes2132083230 = 2132083230;
        @StringRes
        public static final int stringRes2132083231 = 2132083231;
        @StringRes
        public static final int stringRes2132083232 = 2132083232;
        @StringRes
        public static final int stringRes2132083233 = 2132083233;
        @StringRes
        public static final int stringRes2132083234 = 2132083234;

        /**
         * Taken from R.xml, so its value follows the resource build rather than a number fixed in
         * this file.
         */
        @StringRes
        public static final int xmlPaths = R.xml.paths;
        /**
         * Starts a run that continues past the blank line and ends at 2132083312, 26 values in
         * all.
         */
        @StringRes
        public static final int stringRes2132083287 = 2132083287;//2132083287
        @StringRes
        public static final int stringRes2132083288 = 2132083288;//2132083288
        @StringRes
        public static final int stringRes2132083289 = 2132083289;//2132083289
        @StringRes
        public static final int stringRes2132083290 = 2132083290;//2132083290
        @StringRes
        public static final int stringRes2132083291 = 2132083291;//2132083291
        @StringRes
        public static final int stringRes2132083292 = 2132083292;
        @StringRes
        public static final int stringRes2132083293 = 2132083293;
        @StringRes
        public static final int stringRes2132083294 = 2132083294;

        @StringRes
        public static final int stringRes2132083295 = 2132083295;
        @StringRes
        public static final int stringRes2132083296 = 2132083296;
        @StringRes
        public static final int stringRes2132083297 = 2132083297;
        @StringRes
        public static final int stringRes2132083298 = 2132083298;
        @StringRes
        public static final int stringRes2132083299 = 2132083299;
        @StringRes
        public static final int stringRes2132083300 = 2132083300;
        @StringRes
        public static final int stringRes2132083301 = 2132083301;
        @StringRes
        public static final int stringRes2132083302 = 2132083302;
        @StringRes
        public static final int stringRes2132083303 = 2132083303;
        @StringRes
        public static final int stringRes2132083304 = 2132083304;
        @StringRes
        public static final int stringRes2132083305 = 2132083305;
        @StringRes
        public static final int stringRes2132083306 = 2132083306;
        @StringRes
        public static final int stringRes2132083307 = 2132083307;
        @StringRes
        public static final int stringRes2132083308 = 2132083308;
        @StringRes
        public static final int stringRes2132083309 = 2132083309;
        @StringRes
        public static final int stringRes2132083310 = 2132083310;
        @StringRes
        public static final int stringRes2132083311 = 2132083311;
        @StringRes
        public static final int stringRes2132083312 = 2132083312;
        /**
         * Covers 2132083261 through 2132083282, 22 values in ascending order, the lower part of
         * the span starting at 2132083261.
         */
        @StringRes
        public static final int stringRes2132083261 = 2132083261;
        @StringRes
        public static final int stringRes2132083262 = 2132083262;
        @StringRes
        public static final int stringRes2132083263 = 2132083263;
        @StringRes
        public static final int stringRes2132083264 = 2132083264;
        @StringRes
        public static final int stringRes2132083265 = 2132083265;
        @StringRes
        public static final int stringRes2132083266 = 2132083266;
        @StringRes
        public static final int stringRes2132083267 = 2132083267;
        @StringRes
        public static final int stringRes2132083268 = 2132083268;
        @StringRes
        public static final int stringRes2132083269 = 2132083269;
        @StringRes
        public static final int stringRes2132083270 = 2132083270;
        @StringRes
        public static final int stringRes2132083271 = 2132083271;
        @StringRes
        public static final int stringRes2132083272 = 2132083272;
        @StringRes
        public static final int stringRes2132083273 = 2132083273;
        @StringRes
        public static final int stringRes2132083274 = 2132083274;
        @StringRes
        public static final int stringRes2132083275 = 2132083275;
        @StringRes
        public static final int stringRes2132083276 = 2132083276;
        @StringRes
        public static final int stringRes2132083277 = 2132083277;
        @StringRes
        public static final int stringRes2132083278 = 2132083278;
        @StringRes
        public static final int stringRes2132083279 = 2132083279;
        @StringRes
        public static final int stringRes2132083280 = 2132083280;
        @StringRes
        public static final int stringRes2132083281 = 2132083281;
        @StringRes
        public static final int stringRes2132083282 = 2132083282;


    }
}
