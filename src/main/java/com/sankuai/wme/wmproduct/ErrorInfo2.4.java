package com.sankuai.wme.wmproduct;
import android.support.annotation.DimenRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds int aliases for dimension resource IDs under short Java names. Each field is assigned once
 * from the generated R class and is never changed here, so the class adds no state of its own.
 */
public final class ErrorInfo2 {
    /**
     * Every field is a resource ID, not a size in pixels. Pass it to Resources.getDimension,
     * getDimensionPixelSize or getDimensionPixelOffset to get a measurement for the current screen
     * density. Using the raw int as a width or margin gives a meaningless size. IDs are assigned
     * by the resource build step and can differ between builds, so never store them or write them
     * out by hand as numbers.
     */
    public static final class Dimen {
        /**
         * The DimenRes annotation lets Android lint flag any place where one of these IDs is
         * passed to a parameter that expects another resource type, or a plain pixel value. Keep
         * it on every new field.
         */
        @DimenRes
        public static final int dimen10dp = R.dimen._10dp;
        /**
         * This one points at an sp resource, unlike the dp entries. When resolved, it scales with
         * the user's font size setting as well as density, so it suits text sizes rather than
         * layout spacing.
         */
        @DimenRes
        public static final int dimen10sp = R.dimen._10sp;
        /**
         * The number in a field name only mirrors the resource name it points at. The actual size
         * lives in the dimen resource. If a resource's value is edited, the field name no longer
         * describes it, and nothing here will catch that.
         */
        @DimenRes
        public static final int Dp232 = R.dimen.dp_232;
        @DimenRes
        public static final int Dp233 = R.dimen.dp_233;
        @DimenRes
        public static final int Dp234 = R.dimen.dp_234;
        @DimenRes
        public static final int Dp235 = R.dimen.dp_235;
        @DimenRes
        public static final int Dp236 = R.dimen.dp_236;
        @DimenRes
        public static final int Dp237 = R.dimen.dp_237;
        @DimenRes
        public static final int Dp238 = R.dimen.dp_238;
        @DimenRes
        public static final int Dp239 = R.dimen.dp_239;
        @DimenRes
        public static final int Dp24 = R.dimen.dp_24;
        @DimenRes
        public static final int Dp240 = R.dimen.dp_240;
        @DimenRes
        public static final int Dp241 = R.dimen.dp_241;
        @DimenRes
        public static final int Dp242 = R.dimen.dp_242;
        @DimenRes
        public static final int Dp243 = R.dimen.dp_243;
        @DimenRes
        public static final int Dp244 = R.dimen.dp_244;
        @DimenRes
        public static final int Dp245 = R.dimen.dp_245;
        @DimenRes
        public static final int Dp246 = R.dimen.dp_246;
        @DimenRes
        public static final int Dp247 = R.dimen.dp_247;
        @DimenRes
        public static final int Dp248 = R.dimen.dp_248;
        @DimenRes
        public static final int Dp249 = R.dimen.dp_249;
        @DimenRes
        public static final int Dp25 = R.dimen.dp_25;
        @DimenRes
        public static final int Dp250 = R.dimen.dp_250;
        @DimenRes
        public static final int Dp251 = R.dimen.dp_251;
        @DimenRes
        public static final int Dp252 = R.dimen.dp_252;
        @DimenRes
        public static final int Dp253 = R.dimen.dp_253;
        @DimenRes
        public static final int Dp254 = R.dimen.dp_254;
        @DimenRes
        public static final int Dp255 = R.dimen.dp_255;
        /**
         * Fields are not in numeric order; the runs restart at several points. Look a constant up
         * by name rather than relying on its position, and adding a new one anywhere in the block
         * is fine.
         */
        @DimenRes
        public static final int Dp209 = R.dimen.dp_209;
        @DimenRes
        public static final int Dp21 = R.dimen.dp_21;
        @DimenRes
        public static final int Dp210 = R.dimen.dp_210;
        @DimenRes
        public static final int Dp211 = R.dimen.dp_211;
        @DimenRes
        public static final int Dp212 = R.dimen.dp_212;
        @DimenRes
        public static final int Dp213 = R.dimen.dp_213;
        @DimenRes
        public static final int Dp214 = R.dimen.dp_214;
        @DimenRes
        public static final int Dp215 = R.dimen.dp_215;
        @DimenRes
        public static final int Dp216 = R.dimen.dp_216;
        @DimenRes
        public static final int Dp217 = R.dimen.dp_217;
        @DimenRes
        public static final int Dp218 = R.dimen.dp_218;
        @DimenRes
        public static final int Dp219 = R.dimen.dp_219;
        @DimenRes
        public static final int Dp22 = R.dimen.dp_22;
        @DimenRes
        public static final int Dp220 = R.dimen.dp_220;
        @DimenRes
        public static final int Dp221 = R.dimen.dp_221;
        @DimenRes
        public static final int Dp222 = R.dimen.dp_222;
        @DimenRes
        public static final int Dp223 = R.dimen.dp_223;
        @DimenRes
        public static final int Dp224 = R.dimen.dp_224;
        @DimenRes
        public static final int Dp225 = R.dimen.dp_225;
        @DimenRes
        public static final int Dp226 = R.dimen.dp_226;
        @DimenRes
        public static final int Dp227 = R.dimen.dp_227;
        @DimenRes
        public static final int Dp228 = R.dimen.dp_228;
        @DimenRes
        public static final int Dp229 = R.dimen.dp_229;
        @DimenRes
        public static final int Dp23 = R.dimen.dp_23;
        @DimenRes
        public static final int Dp230 = R.dimen.dp_230;
        @DimenRes
        public static final int Dp231 = R.dimen.dp_231;
        /**
         * The resource name uses an underscore where the field name uses Point, so this points at
         * the twelve-and-a-half entry, not at a twelve or a five.
         */
        @DimenRes
        public static final int Dp12Point5 = R.dimen._12_5dp;
        @DimenRes
        public static final int Dp28 = R.dimen.dp_28;
        @DimenRes
        public static final int Dp280 = R.dimen.dp_280;
        @DimenRes
        public static final int Dp281 = R.dimen.dp_281;
        @DimenRes
        public static final int Dp282 = R.dimen.dp_282;
        @DimenRes
        public static final int Dp283 = R.dimen.dp_283;
        @DimenRes
        public static final int Dp284 = R.dimen.dp_284;
        @DimenRes
        public static final int Dp285 = R.dimen.dp_285;
        @DimenRes
        public static final int Dp286 = R.dimen.dp_286;
        @DimenRes
        public static final int Dp287 = R.dimen.dp_287;
        @DimenRes
        public static final int Dp288 = R.dimen.dp_288;
        @DimenRes
        public static final int Dp289 = R.dimen.dp_289;
        @DimenRes
        public static final int Dp29 = R.dimen.dp_29;
        @DimenRes
        public static final int Dp290 = R.dimen.dp_290;
        @DimenRes
        public static final int Dp291 = R.dimen.dp_291;
        @DimenRes
        public static final int Dp292 = R.dimen.dp_292;
        @DimenRes
        public static final int Dp293 = R.dimen.dp_293;
        @DimenRes
        public static final int Dp294 = R.dimen.dp_294;
        @DimenRes
        public static final int Dp295 = R.dimen.dp_295;
        @DimenRes
        public static final int Dp296 = R.dimen.dp_296;
        @DimenRes
        public static final int Dp297 = R.dimen.dp_297;
        @DimenRes
        public static final int Dp298 = R.dimen.dp_298;
        @DimenRes
        public static final int Dp299 = R.dimen.dp_299;
        @DimenRes
        public static final int Dp3 = R.dimen.dp_3;
        @DimenRes
        public static final int Dp30 = R.dimen.dp_30;
        @DimenRes
        public static final int Dp300 = R.dimen.dp_300;
        @DimenRes
        public static final int Dp301 = R.dimen.dp_301;
        @DimenRes
        public static final int Dp256 = R.dimen.dp_256;
        @DimenRes
        public static final int Dp257 = R.dimen.dp_257;
        @DimenRes
        public static final int Dp258 = R.dimen.dp_258;
        @DimenRes
        public static final int Dp259 = R.dimen.dp_259;
        @DimenRes
        public static final int Dp26 = R.dimen.dp_26;
        @DimenRes
        public static final int Dp260 = R.dimen.dp_260;
        @DimenRes
        public static final int Dp261 = R.dimen.dp_261;
        @DimenRes
        public static final int Dp262 = R.dimen.dp_262;
        @DimenRes
        public static final int Dp263 = R.dimen.dp_263;
        @DimenRes
        public static final int Dp264 = R.dimen.dp_264;
        @DimenRes
        public static final int Dp265 = R.dimen.dp_265;
        @DimenRes
        public static final int Dp266 = R.dimen.dp_266;
        @DimenRes
        public static final int Dp267 = R.dimen.dp_267;
        @DimenRes
        public static final int Dp268 = R.dimen.dp_268;
        @DimenRes
        public static final int Dp269 = R.dimen.dp_269;
        @DimenRes
        public static final int Dp27 = R.dimen.dp_27;
        @DimenRes
        public static final int Dp270 = R.dimen.dp_270;
        @DimenRes
        public static final int Dp271 = R.dimen.dp_271;
        @DimenRes
        public static final int Dp272 = R.dimen.dp_272;
        @DimenRes
        public static final int Dp273 = R.dimen.dp_273;
        @DimenRes
        public static final int Dp274 = R.dimen.dp_274;
        @DimenRes
        public static final int Dp275 = R.dimen.dp_275;
        @DimenRes
        public static final int Dp276 = R.dimen.dp_276;
        @DimenRes
        public static final int Dp277 = R.dimen.dp_277;
        @DimenRes
        public static final int Dp278 = R.dimen.dp_278;
        @DimenRes
        public static final int Dp279 = R.dimen.dp_279;
        /**
         * This resource follows the underscore-first naming of the other leading-underscore
         * entries, not the dp_ prefix used by most fields. Dp120 and a possible dp_120 resource
         * would be two separate entries.
         */
        @DimenRes
        public static final int Dp120 = R.dimen._120dp;
        @DimenRes
        public static final int Dp326 = R.dimen.dp_326;
        @DimenRes
        public static final int Dp327 = R.dimen.dp_327;
        @DimenRes
        public static final int Dp328 = R.dimen.dp_328;
        @DimenRes
        public static final int Dp329 = R.dimen.dp_329;
        @DimenRes
        public static final int Dp33 = R.dimen.dp_33;
        @DimenRes
        public static final int Dp330 = R.dimen.dp_330;
        @DimenRes
        public static final int Dp331 = R.dimen.dp_331;
        @DimenRes
        public static final int Dp332 = R.dimen.dp_332;
        @DimenRes
        public static final int Dp333 = R.dimen.dp_333;
        @DimenRes
        public static final int Dp334 = R.dimen.dp_334;
        @DimenRes
        public static final int Dp335 = R.dimen.dp_335;
        @DimenRes
        public static final int Dp336 = R.dimen.dp_336;
        @DimenRes
        public static final int Dp337 = R.dimen.dp_337;
        @DimenRes
        public static final int Dp338 = R.dimen.dp_338;
        @DimenRes
        public static final int Dp339 = R.dimen.dp_339;
        @DimenRes
        public static final int Dp34 = R.dimen.dp_34;
        @DimenRes
        public static final int Dp340 = R.dimen.dp_340;
        @DimenRes
        public static final int Dp341 = R.dimen.dp_341;
        @DimenRes
        public static final int Dp342 = R.dimen.dp_342;
        @DimenRes
        public static final int Dp343 = R.dimen.dp_343;
        @DimenRes
        public static final int Dp344 = R.dimen.dp_344;
        @DimenRes
        public static final int Dp345 = R.dimen.dp_345;
        @DimenRes
        public static final int Dp346 = R.dimen.dp_346;
        @DimenRes
        public static final int Dp347 = R.dimen.dp_347;
        @DimenRes
        public static final int Dp348 = R.dimen.dp_348;
        @DimenRes
        public static final int Dp349 = R.dimen.dp_349;
        @DimenRes
        public static final int Dp302 = R.dimen.dp_302;
        @DimenRes
        public static final int Dp303 = R.dimen.dp_303;
        @DimenRes
        public static final int Dp304 = R.dimen.dp_304;
        @DimenRes
        public static final int Dp305 = R.dimen.dp_305;
        @DimenRes
        public static final int Dp306 = R.dimen.dp_306;
        @DimenRes
        public static final int Dp307 = R.dimen.dp_307;
        @DimenRes
        public static final int Dp308 = R.dimen.dp_308;
        @DimenRes
        public static final int Dp309 = R.dimen.dp_309;
        @DimenRes
        public static final int Dp31 = R.dimen.dp_31;
        @DimenRes
        public static final int Dp310 = R.dimen.dp_310;
        @DimenRes
        public static final int Dp311 = R.dimen.dp_311;
        @DimenRes
        public static final int Dp312 = R.dimen.dp_312;
        @DimenRes
        public static final int Dp313 = R.dimen.dp_313;
        @DimenRes
        public static final int Dp314 = R.dimen.dp_314;
        @DimenRes
        public static final int Dp315 = R.dimen.dp_315;
        @DimenRes
        public static final int Dp316 = R.dimen.dp_316;
        @DimenRes
        public static final int Dp317 = R.dimen.dp_317;
        @DimenRes
        public static final int Dp318 = R.dimen.dp_318;
        @DimenRes
        public static final int Dp319 = R.dimen.dp_319;
        @DimenRes
        public static final int Dp32 = R.dimen.dp_32;
        @DimenRes
        public static final int Dp320 = R.dimen.dp_320;
        @DimenRes
        public static final int Dp321 = R.dimen.dp_321;
        @DimenRes
        public static final int Dp322 = R.dimen.dp_322;
        @DimenRes
        public static final int Dp323 = R.dimen.dp_323;
        @DimenRes
        public static final int Dp324 = R.dimen.dp_324;
        @DimenRes
        public static final int Dp325 = R.dimen.dp_325;
        /**
         * Also points at an underscore-first resource. Renaming the resource in XML means changing
         * this line too, because the generated R field name changes with it.
         */
        @DimenRes
        public static final int Dp12 = R.dimen._12dp;
        @DimenRes
        public static final int Dp373 = R.dimen.dp_373;
        @DimenRes
        public static final int Dp374 = R.dimen.dp_374;
        @DimenRes
        public static final int Dp375 = R.dimen.dp_375;
        @DimenRes
        public static final int Dp376 = R.dimen.dp_376;
        @DimenRes
        public static final int Dp377 = R.dimen.dp_377;
        @DimenRes
        public static final int Dp378 = R.dimen.dp_378;
        @DimenRes
        public static final int Dp379 = R.dimen.dp_379;
        @DimenRes
        public static final int Dp38 = R.dimen.dp_38;
        @DimenRes
        public static final int Dp380 = R.dimen.dp_380;
        @DimenRes
        public static final int Dp381 = R.dimen.dp_381;
        @DimenRes
        public static final int Dp382 = R.dimen.dp_382;
        @DimenRes
        public static final int Dp383 = R.dimen.dp_383;
        @DimenRes
        public static final int Dp384 = R.dimen.dp_384;
        @DimenRes
        public static final int Dp385 = R.dimen.dp_385;
        @DimenRes
        public static final int Dp386 = R.dimen.dp_386;
        @DimenRes
        public static final int Dp387 = R.dimen.dp_387;
        @DimenRes
        public static final int Dp388 = R.dimen.dp_388;
        @DimenRes
        public static final int Dp389 = R.dimen.dp_389;
        @DimenRes
        public static final int Dp39 = R.dimen.dp_39;
        @DimenRes
        public static final int Dp390 = R.dimen.dp_390;
        @DimenRes
        public static final int Dp391 = R.dimen.dp_391;
        @DimenRes
        public static final int Dp392 = R.dimen.dp_392;
    }

}
