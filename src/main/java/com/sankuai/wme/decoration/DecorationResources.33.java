package com.sankuai.wme.decoration;
import android.support.annotation.DimenRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds no state and is never instantiated for its own sake. It only groups resource-ID holders so
 * callers can refer to dimensions through one stable name instead of R directly. Renaming or
 * removing a dimen resource breaks compilation here first, not in every caller.
 */
public final class DecorationResources {

    /**
     * Resource Identifiers of R.dimen
     */
    public static final class DimenIds {

        /**
         * Every field in this holder is a resource identifier, not a size. To get a value, pass it
         * to Resources.getDimension or getDimensionPixelSize. Using the int itself as pixels would
         * give a meaningless, very large number. Here the field name puts the unit last and keeps
         * the underscore, unlike the dpNNN fields.
         */
        @DimenRes
        public static final int dimen10_5dp = R.dimen._10_5dp;

        /**
         * The sp in the name is copied from the resource name. The unit actually applied is
         * whatever the resource declares, and nothing in this class checks that the two agree.
         */
        @DimenRes
        public static final int dimen10sp = R.dimen._10sp;

        /**
         * Fields follow the pattern dpN = R.dimen.dp_N. The number in the name is taken from the
         * resource name only. The real size lives in the dimen resource, so editing that resource
         * changes every user of this constant without any change here.
         */
        @DimenRes
        public static final int dp122 = R.dimen.dp_122;

        @DimenRes
        public static final int dp123 = R.dimen.dp_123;

        @DimenRes
        public static final int dp124 = R.dimen.dp_124;

        @DimenRes
        public static final int dp125 = R.dimen.dp_125;

        @DimenRes
        public static final int dp126 = R.dimen.dp_126;

        @DimenRes
        public static final int dp127 = R.dimen.dp_127;

        @DimenRes
        public static final int dp128 = R.dimen.dp_128;

        @DimenRes
        public static final int dp129 = R.dimen.dp_129;

        @DimenRes
        public static final int dp13 = R.dimen.dp_13;

        @DimenRes
        public static final int dp130 = R.dimen.dp_130;

        @DimenRes
        public static final int dp131 = R.dimen.dp_131;

        @DimenRes
        public static final int dp132 = R.dimen.dp_132;

        @DimenRes
        public static final int dp133 = R.dimen.dp_133;

        @DimenRes
        public static final int dp134 = R.dimen.dp_134;

        @DimenRes
        public static final int dp135 = R.dimen.dp_135;

        @DimenRes
        public static final int dp136 = R.dimen.dp_136;

        @DimenRes
        public static final int dp137 = R.dimen.dp_137;

        @DimenRes
        public static final int dp138 = R.dimen.dp_138;

        /**
         * This one maps to _11dp, not dp_11. The field name alone does not show which resource
         * naming scheme it comes from, so check the right-hand side before adding a neighbouring
         * constant.
         */
        @DimenRes
        public static final int dp11 = R.dimen._11dp;

        @DimenRes
        public static final int dp186 = R.dimen.dp_186;

        @DimenRes
        public static final int dp187 = R.dimen.dp_187;

        @DimenRes
        public static final int dp188 = R.dimen.dp_188;

        @DimenRes
        public static final int dp189 = R.dimen.dp_189;

        @DimenRes
        public static final int dp19 = R.dimen.dp_19;

        @DimenRes
        public static final int dp190 = R.dimen.dp_190;

        @DimenRes
        public static final int dp191 = R.dimen.dp_191;

        @DimenRes
        public static final int dp192 = R.dimen.dp_192;

        @DimenRes
        public static final int dp193 = R.dimen.dp_193;

        @DimenRes
        public static final int dp194 = R.dimen.dp_194;

        @DimenRes
        public static final int dp195 = R.dimen.dp_195;

        @DimenRes
        public static final int dp196 = R.dimen.dp_196;

        @DimenRes
        public static final int dp197 = R.dimen.dp_197;

        @DimenRes
        public static final int dp198 = R.dimen.dp_198;

        @DimenRes
        public static final int dp199 = R.dimen.dp_199;

        /**
         * Declaration order carries no meaning. Fields are looked up by name, so new entries can
         * go anywhere, but each name must stay unique within this class.
         */
        @DimenRes
        public static final int dp2 = R.dimen.dp_2;

        @DimenRes
        public static final int dp20 = R.dimen.dp_20;

        @DimenRes
        public static final int dp200 = R.dimen.dp_200;

        @DimenRes
        public static final int dp201 = R.dimen.dp_201;

        @DimenRes
        public static final int dp202 = R.dimen.dp_202;

        @DimenRes
        public static final int dp203 = R.dimen.dp_203;

        @DimenRes
        public static final int dp204 = R.dimen.dp_204;

        @DimenRes
        public static final int dp205 = R.dimen.dp_205;

        @DimenRes
        public static final int dp206 = R.dimen.dp_206;

        @DimenRes
        public static final int dp207 = R.dimen.dp_207;

        @DimenRes
        public static final int dp208 = R.dimen.dp_208;

        @DimenRes
        public static final int dp162 = R.dimen.dp_162;

        @DimenRes
        public static final int dp163 = R.dimen.dp_163;

        @DimenRes
        public static final int dp164 = R.dimen.dp_164;

        @DimenRes
        public static final int dp165 = R.dimen.dp_165;

        @DimenRes
        public static final int dp166 = R.dimen.dp_166;

        @DimenRes
        public static final int dp167 = R.dimen.dp_167;

        @DimenRes
        public static final int dp168 = R.dimen.dp_168;

        @DimenRes
        public static final int dp169 = R.dimen.dp_169;

        @DimenRes
        public static final int dp17 = R.dimen.dp_17;

        @DimenRes
        public static final int dp170 = R.dimen.dp_170;

        @DimenRes
        public static final int dp171 = R.dimen.dp_171;

        @DimenRes
        public static final int dp172 = R.dimen.dp_172;

        @DimenRes
        public static final int dp173 = R.dimen.dp_173;

        @DimenRes
        public static final int dp174 = R.dimen.dp_174;

        @DimenRes
        public static final int dp175 = R.dimen.dp_175;

        @DimenRes
        public static final int dp176 = R.dimen.dp_176;

        @DimenRes
        public static final int dp177 = R.dimen.dp_177;

        @DimenRes
        public static final int dp178 = R.dimen.dp_178;

        @DimenRes
        public static final int dp179 = R.dimen.dp_179;

        @DimenRes
        public static final int dp18 = R.dimen.dp_18;

        @DimenRes
        public static final int dp180 = R.dimen.dp_180;

        @DimenRes
        public static final int dp181 = R.dimen.dp_181;

        @DimenRes
        public static final int dp182 = R.dimen.dp_182;

        @DimenRes
        public static final int dp183 = R.dimen.dp_183;

        @DimenRes
        public static final int dp184 = R.dimen.dp_184;

        @DimenRes
        public static final int dp185 = R.dimen.dp_185;

        /**
         * Maps to _11sp and differs from the dp11 field only by unit suffix. Swapping them
         * compiles without error, because both are plain dimen IDs.
         */
        @DimenRes
        public static final int sp11 = R.dimen._11sp;

        @DimenRes
        public static final int dp232 = R.dimen.dp_232;

        @DimenRes
        public static final int dp233 = R.dimen.dp_233;

        @DimenRes
        public static final int dp234 = R.dimen.dp_234;

        @DimenRes
        public static final int dp235 = R.dimen.dp_235;

        @DimenRes
        public static final int dp236 = R.dimen.dp_236;

        @DimenRes
        public static final int dp237 = R.dimen.dp_237;

        @DimenRes
        public static final int dp238 = R.dimen.dp_238;

        @DimenRes
        public static final int dp239 = R.dimen.dp_239;

        @DimenRes
        public static final int dp24 = R.dimen.dp_24;

        @DimenRes
        public static final int dp240 = R.dimen.dp_240;

        @DimenRes
        public static final int dp241 = R.dimen.dp_241;

        @DimenRes
        public static final int dp242 = R.dimen.dp_242;

        @DimenRes
        public static final int dp243 = R.dimen.dp_243;

        @DimenRes
        public static final int dp244 = R.dimen.dp_244;

        @DimenRes
        public static final int dp245 = R.dimen.dp_245;

        @DimenRes
        public static final int dp246 = R.dimen.dp_246;

        @DimenRes
        public static final int dp247 = R.dimen.dp_247;

        @DimenRes
        public static final int dp248 = R.dimen.dp_248;

        @DimenRes
        public static final int dp249 = R.dimen.dp_249;

        @DimenRes
        public static final int dp25 = R.dimen.dp_25;

        @DimenRes
        public static final int dp250 = R.dimen.dp_250;

        @DimenRes
        public static final int dp251 = R.dimen.dp_251;

        @DimenRes
        public static final int dp252 = R.dimen.dp_252;

        @DimenRes
        public static final int dp253 = R.dimen.dp_253;

        @DimenRes
        public static final int dp254 = R.dimen.dp_254;

        @DimenRes
        public static final int dp255 = R.dimen.dp_255;

        @DimenRes
        public static final int dp209 = R.dimen.dp_209;

        @DimenRes
        public static final int dp21 = R.dimen.dp_21;

        @DimenRes
        public static final int dp210 = R.dimen.dp_210;

        @DimenRes
        public static final int dp211 = R.dimen.dp_211;

        @DimenRes
        public static final int dp212 = R.dimen.dp_212;

        @DimenRes
        public static final int dp213 = R.dimen.dp_213;

        @DimenRes
        public static final int dp214 = R.dimen.dp_214;

        @DimenRes
        public static final int dp215 = R.dimen.dp_215;

        @DimenRes
        public static final int dp216 = R.dimen.dp_216;

        @DimenRes
        public static final int dp217 = R.dimen.dp_217;

        @DimenRes
        public static final int dp218 = R.dimen.dp_218;

        @DimenRes
        public static final int dp219 = R.dimen.dp_219;

        @DimenRes
        public static final int dp22 = R.dimen.dp_22;

        @DimenRes
        public static final int dp220 = R.dimen.dp_220;

        @DimenRes
        public static final int dp221 = R.dimen.dp_221;

        @DimenRes
        public static final int dp222 = R.dimen.dp_222;

        @DimenRes
        public static final int dp223 = R.dimen.dp_223;

        @DimenRes
        public static final int dp224 = R.dimen.dp_224;

        @DimenRes
        public static final int dp225 = R.dimen.dp_225;

        @DimenRes
        public static final int dp226 = R.dimen.dp_226;

        @DimenRes
        public static final int dp227 = R.dimen.dp_227;

        @DimenRes
        public static final int dp228 = R.dimen.dp_228;

        @DimenRes
        public static final int dp229 = R.dimen.dp_229;

        @DimenRes
        public static final int dp23 = R.dimen.dp_23;

        @DimenRes
        public static final int dp230 = R.dimen.dp_230;

        @DimenRes
        public static final int dp231 = R.dimen.dp_231;

        /**
         * Named with the number first and the fractional part after an underscore, while the
         * resource is _12_5dp. The dimen10_5dp field spells a similar value the other way round,
         * so search for both forms before adding another fractional size.
         */
        @DimenRes
        public static final int dp12_5 = R.dimen._12_5dp;

        @DimenRes
        public static final int dp28 = R.dimen.dp_28;

        @DimenRes
        public static final int dp280 = R.dimen.dp_280;

        @DimenRes
        public static final int dp281 = R.dimen.dp_281;

        @DimenRes
        public static final int dp282 = R.dimen.dp_282;

        @DimenRes
        public static final int dp283 = R.dimen.dp_283;

        @DimenRes
        public static final int dp284 = R.dimen.dp_284;

        @DimenRes
        public static final int dp285 = R.dimen.dp_285;

        @DimenRes
        public static final int dp286 = R.dimen.dp_286;

        @DimenRes
        public static final int dp287 = R.dimen.dp_287;

        @DimenRes
        public static final int dp288 = R.dimen.dp_288;

        @DimenRes
        public static final int dp289 = R.dimen.dp_289;

        @DimenRes
        public static final int dp29 = R.dimen.dp_29;

        @DimenRes
        public static final int dp290 = R.dimen.dp_290;

        @DimenRes
        public static final int dp291 = R.dimen.dp_291;

        @DimenRes
        public static final int dp292 = R.dimen.dp_292;

        @DimenRes
        public static final int dp293 = R.dimen.dp_293;

        @DimenRes
        public static final int dp294 = R.dimen.dp_294;

        @DimenRes
        public static final int dp295 = R.dimen.dp_295;

        @DimenRes
        public static final int dp296 = R.dimen.dp_296;

        @DimenRes
        public static final int dp297 = R.dimen.dp_297;

        @DimenRes
        public static final int dp298 = R.dimen.dp_298;

        @DimenRes
        public static final int dp299 = R.dimen.dp_299;

        @DimenRes
        public static final int dp3 = R.dimen.dp_3;

        @DimenRes
        public static final int dp30 = R.dimen.dp_30;

        @DimenRes
        public static final int dp300 = R.dimen.dp_300;

        @DimenRes
        public static final int dp301 = R.dimen.dp_301;

        @DimenRes
        public static final int dp256 = R.dimen.dp_256;

        @DimenRes
        public static final int dp257 = R.dimen.dp_257;

        @DimenRes
        public static final int dp258 = R.dimen.dp_258;

        @DimenRes
        public static final int dp259 = R.dimen.dp_259;

        @DimenRes
        public static final int dp26 = R.dimen.dp_26;

        @DimenRes
        public static final int dp260 = R.dimen.dp_260;

        @DimenRes
        public static final int dp261 = R.dimen.dp_261;

        @DimenRes
        public static final int dp262 = R.dimen.dp_262;

        @DimenRes
        public static final int dp263 = R.dimen.dp_263;

        @DimenRes
        public static final int dp264 = R.dimen.dp_264;

        @DimenRes
        public static final int dp265 = R.dimen.dp_265;

        @DimenRes
        public static final int dp266 = R.dimen.dp_266;

        @DimenRes
        public static final int dp267 = R.dimen.dp_267;

        @DimenRes
        public static final int dp268 = R.dimen.dp_268;

        @DimenRes
        public static final int dp269 = R.dimen.dp_269;

        @DimenRes
        public static final int dp27 = R.dimen.dp_27;

        @DimenRes
        public static final int dp270 = R.dimen.dp_270;

        @DimenRes
        public static final int dp271 = R.dimen.dp_271;

        @DimenRes
        public static final int dp272 = R.dimen.dp_272;

        @DimenRes
        public static final int dp273 = R.dimen.dp_273;

        @DimenRes
        public static final int dp274 = R.dimen.dp_274;

        @DimenRes
        public static final int dp275 = R.dimen.dp_275;

        @DimenRes
        public static final int dp276 = R.dimen.dp_276;

        @DimenRes
        public static final int dp277 = R.dimen.dp_277;

        @DimenRes
        public static final int dp278 = R.dimen.dp_278;

        @DimenRes
        public static final int dp279 = R.dimen.dp_279;

        /**
         * Points to _120dp, not dp_120, even though nearby fields in the dp12x range use the dp_
         * prefix. Keep the right-hand side as it is, because a dp_120 resource may not exist.
         */
        @DimenRes
        public static final int dp120 = R.dimen._120dp;

        @DimenRes
        public static final int dp326 = R.dimen.dp_326;

    }
}
