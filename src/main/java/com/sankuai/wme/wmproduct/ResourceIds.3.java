package com.sankuai.wme.wmproduct;
import android.support.annotation.StyleableRes;

/**
 * Resource identifier holder. {@link StyleableIds} declares styleable attribute index constants.
 */
public final class ResourceIds {
/**
 * Every member is a public static final int set from a literal, which makes it a compile-time
 * constant. javac copies the value into each class that reads it, so changing a number here has no
 * effect on callers that are already compiled until they are rebuilt as well. The class holds no
 * state and has no methods, and each constant is used only through its name.
 */
public static final class StyleableIds {
    @StyleableRes
    public static final int styleable1 = 4;
    @StyleableRes
    public static final int styleable2 = 14;
    @StyleableRes
    public static final int styleable3 = 1;
    @StyleableRes
    public static final int styleable4 = 2;
    @StyleableRes
    public static final int styleable5 = 3;
    @StyleableRes
    public static final int styleable6 = 4;
    @StyleableRes
    public static final int styleable7 = 5;
    @StyleableRes
    public static final int styleable8 = 6;
    @StyleableRes
    public static final int styleable9 = 7;
    @StyleableRes
    public static final int styleable10 = 8;
    /**
     * Values repeat across the class: this constant and the next are both 0. An index only means
     * something together with the attribute array it is read against, so equal numbers do not mean
     * equal attributes, and two constants must not be merged or swapped because their values
     * match. Equal values also cannot sit as two case labels in one switch, since Java rejects
     * duplicate constant labels there.
     */
    @StyleableRes
    public static final int styleable11 = 0;
    @StyleableRes
    public static final int styleable12 = 0;
    @StyleableRes
    public static final int styleable13 = 15;
    @StyleableRes
    public static final int styleable14 = 5;
    @StyleableRes
    public static final int styleable15 = 6;
    @StyleableRes
    public static final int styleable16 = 7;
    @StyleableRes
    public static final int styleable17 = 8;
    @StyleableRes
    public static final int styleable18 = 9;
    @StyleableRes
    public static final int styleable19 = 10;
    @StyleableRes
    public static final int styleable20 = 11;
    @StyleableRes
    public static final int styleable21 = 12;
    @StyleableRes
    public static final int styleable22 = 13;
    @StyleableRes
    public static final int styleable23 = 14;
    @StyleableRes
    public static final int styleable24 = 15;
    @StyleableRes
    public static final int styleable25 = 16;
    @StyleableRes
    public static final int styleable26 = 17;
    @StyleableRes
    public static final int styleable27 = 18;
    @StyleableRes
    public static final int styleable28 = 19;
    @StyleableRes
    public static final int styleable29 = 20;
    @StyleableRes
    public static final int styleable30 = 21;
    @StyleableRes
    public static final int styleable31 = 22;
    @StyleableRes
    public static final int styleable32 = 23;
    @StyleableRes
    public static final int styleable33 = 24;
    @StyleableRes
    public static final int styleable34 = 25;
    @StyleableRes
    public static final int styleable35 = 26;
    @StyleableRes
    public static final int styleable36 = 27;
    @StyleableRes
    public static final int styleable37 = 28;
    @StyleableRes
    public static final int styleable38 = 29;
    @StyleableRes
    public static final int styleable39 = 30;
    @StyleableRes
    public static final int styleable40 = 7;
    @StyleableRes
    public static final int styleable41 = 8;
    @StyleableRes
    public static final int styleable42 = 0;
    @StyleableRes
    public static final int styleable43 = 1;
    @StyleableRes
    public static final int styleable44 = 2;
    @StyleableRes
    public static final int styleable45 = 3;
    @StyleableRes
    public static final int styleable46 = 0;
    @StyleableRes
    public static final int styleable47 = 1;
    @StyleableRes
    public static final int styleable48 = 2;
    @StyleableRes
    public static final int styleable49 = 0;
    @StyleableRes
    public static final int styleable50 = 1;
    @StyleableRes
    public static final int styleable51 = 0;
    @StyleableRes
    public static final int styleable52 = 0;
    @StyleableRes
    public static final int styleable53 = 1;
    @StyleableRes
    public static final int styleable54 = 2;
    @StyleableRes
    public static final int styleable55 = 3;
    @StyleableRes
    public static final int styleable56 = 4;
    @StyleableRes
    public static final int styleable57 = 5;
    @StyleableRes
    public static final int styleable58 = 6;
    @StyleableRes
    public static final int styleable59 = 7;
    @StyleableRes
    public static final int styleable60 = 8;
    @StyleableRes
    public static final int styleable61 = 0;
    @StyleableRes
    public static final int styleable62 = 1;
    @StyleableRes
    public static final int styleable63 = 2;
    @StyleableRes
    public static final int styleable64 = 3;
    @StyleableRes
    public static final int styleable65 = 4;
    /**
     * 16 sits between 4 and 8. Neighbouring constants are not required to be consecutive or
     * ascending, and nothing here checks their order. Editing, inserting or removing one constant
     * leaves every other value unchanged.
     */
    @StyleableRes
    public static final int styleable66 = 16;
    @StyleableRes
    public static final int styleable67 = 8;
    @StyleableRes
    public static final int styleable68 = 9;
    @StyleableRes
    public static final int styleable69 = 10;
    @StyleableRes
    public static final int styleable70 = 0;
    @StyleableRes
    public static final int styleable71 = 1;
    @StyleableRes
    public static final int styleable72 = 2;
    @StyleableRes
    public static final int styleable73 = 3;
    @StyleableRes
    public static final int styleable74 = 0;
    @StyleableRes
    public static final int styleable75 = 1;
    @StyleableRes
    public static final int styleable76 = 0;
    @StyleableRes
    public static final int styleable77 = 1;
    @StyleableRes
    public static final int styleable78 = 2;
    @StyleableRes
    public static final int styleable79 = 3;
    @StyleableRes
    public static final int styleable80 = 4;
    @StyleableRes
    public static final int styleable81 = 0;
    @StyleableRes
    public static final int styleable82 = 1;
    @StyleableRes
    public static final int styleable83 = 2;
    @StyleableRes
    public static final int styleable84 = 3;
    @StyleableRes
    public static final int styleable85 = 4;
    @StyleableRes
    public static final int styleable86 = 5;
    @StyleableRes
    public static final int styleable87 = 0;
    @StyleableRes
    public static final int styleable88 = 1;
    @StyleableRes
    public static final int styleable89 = 2;
    @StyleableRes
    public static final int styleable90 = 3;
    @StyleableRes
    public static final int styleable91 = 4;
    @StyleableRes
    public static final int styleable92 = 5;
    /**
     * This run holds the highest values in the class, 31 up to 36 on styleable98. An index must be
     * below the length of the array it is read from, so reading index 36 needs an array of at
     * least 37 entries. Every value in the class lies between 0 and 36, and none is negative.
     */
    @StyleableRes
    public static final int styleable93 = 31;
    @StyleableRes
    public static final int styleable94 = 32;
    @StyleableRes
    public static final int styleable95 = 33;
    @StyleableRes
    public static final int styleable96 = 34;
    @StyleableRes
    public static final int styleable97 = 35;
    @StyleableRes
    public static final int styleable98 = 36;
    @StyleableRes
    public static final int styleable99 = 0;
    @StyleableRes
    public static final int styleable100 = 1;
    @StyleableRes
    public static final int styleable101 = 2;
    @StyleableRes
    public static final int styleable102 = 3;
    @StyleableRes
    public static final int styleable103 = 4;
    @StyleableRes
    public static final int styleable104 = 5;
    @StyleableRes
    public static final int styleable105 = 6;
    @StyleableRes
    public static final int styleable106 = 7;
    @StyleableRes
    public static final int styleable107 = 8;
    @StyleableRes
    public static final int styleable108 = 9;
    @StyleableRes
    public static final int styleable109 = 10;
    @StyleableRes
    public static final int styleable110 = 11;
    @StyleableRes
    public static final int styleable111 = 0;
    @StyleableRes
    public static final int styleable112 = 1;
    @StyleableRes
    public static final int styleable113 = 2;
    @StyleableRes
    public static final int styleable114 = 3;
    @StyleableRes
    public static final int styleable115 = 4;
    @StyleableRes
    public static final int styleable116 = 5;
    @StyleableRes
    public static final int styleable117 = 6;
    @StyleableRes
    public static final int styleable118 = 7;
    /**
     * The step from 17 back to 14 on the next constant is allowed. Each value stands on its own,
     * so no constant can be derived from the one above it by adding 1.
     */
    @StyleableRes
    public static final int styleable119 = 17;
    @StyleableRes
    public static final int styleable120 = 14;
    @StyleableRes
    public static final int styleable121 = 15;
    @StyleableRes
    public static final int styleable122 = 16;
    @StyleableRes
    public static final int styleable123 = 17;
    @StyleableRes
    public static final int styleable124 = 18;
    @StyleableRes
    public static final int styleable125 = 19;
    @StyleableRes
    public static final int styleable126 = 20;
    @StyleableRes
    public static final int styleable127 = 21;
    @StyleableRes
    public static final int styleable128 = 22;
    @StyleableRes
    public static final int styleable129 = 23;
    @StyleableRes
    public static final int styleable130 = 24;
    @StyleableRes
    public static final int styleable131 = 25;
    @StyleableRes
    public static final int styleable132 = 26;
    @StyleableRes
    public static final int styleable133 = 27;
    @StyleableRes
    public static final int styleable134 = 28;
    @StyleableRes
    public static final int styleable135 = 29;
    @StyleableRes
    public static final int styleable136 = 30;
    @StyleableRes
    public static final int styleable137 = 31;
    @StyleableRes
    public static final int styleable138 = 0;
    @StyleableRes
    public static final int styleable139 = 1;
    @StyleableRes
    public static final int styleable140 = 0;
    @StyleableRes
    public static final int styleable141 = 0;
    @StyleableRes
    public static final int styleable142 = 1;
    @StyleableRes
    public static final int styleable143 = 2;
    @StyleableRes
    public static final int styleable144 = 3;
    @StyleableRes
    public static final int styleable145 = 4;
    @StyleableRes
    public static final int styleable146 = 6;
    @StyleableRes
    public static final int styleable147 = 7;
    @StyleableRes
    public static final int styleable148 = 8;
    @StyleableRes
    public static final int styleable149 = 9;
    @StyleableRes
    public static final int styleable150 = 10;
    @StyleableRes
    public static final int styleable151 = 11;
    @StyleableRes
    public static final int styleable152 = 12;
    @StyleableRes
    public static final int styleable153 = 13;
    @StyleableRes
    public static final int styleable154 = 14;
    @StyleableRes
    public static final int styleable155 = 15;
    @StyleableRes
    public static final int styleable156 = 0;
    @StyleableRes
    public static final int styleable157 = 1;
    @StyleableRes
    public static final int styleable158 = 0;
    @StyleableRes
    public static final int styleable159 = 1;
    @StyleableRes
    public static final int styleable160 = 2;
    @StyleableRes
    public static final int styleable161 = 3;
    @StyleableRes
    public static final int styleable162 = 4;
    @StyleableRes
    public static final int styleable163 = 5;
    @StyleableRes
    public static final int styleable164 = 6;
    @StyleableRes
    public static final int styleable165 = 7;
    @StyleableRes
    public static final int styleable166 = 8;
    @StyleableRes
    public static final int styleable167 = 9;
    @StyleableRes
    public static final int styleable168 = 10;
    @StyleableRes
    public static final int styleable169 = 11;
    @StyleableRes
    public static final int styleable170 = 12;
    @StyleableRes
    public static final int styleable171 = 13;
    /**
     * 18 is used here and again two constants later, with 17 between them. The name alone decides
     * which value a caller gets, and each initializer is an independent literal. Reordering or
     * regrouping the declarations therefore changes nothing, while changing a number changes which
     * attribute a caller reads.
     */
    @StyleableRes
    public static final int styleable172 = 18;
    @StyleableRes
    public static final int styleable173 = 17;
    @StyleableRes
    public static final int styleable174 = 18;
    @StyleableRes
    public static final int styleable175 = 19;
    @StyleableRes
    public static final int styleable176 = 20;
    @StyleableRes
    public static final int styleable177 = 21;
    @StyleableRes
    public static final int styleable178 = 22;
    @StyleableRes
    public static final int styleable179 = 0;
    @StyleableRes
    public static final int styleable180 = 1;
    @StyleableRes
    public static final int styleable181 = 2;
    @StyleableRes
    public static final int styleable182 = 3;
    @StyleableRes
    public static final int styleable183 = 4;
    @StyleableRes
    public static final int styleable184 = 5;
    @StyleableRes
    public static final int styleable185 = 6;
    @StyleableRes
    public static final int styleable186 = 7;
    @StyleableRes
    public static final int styleable187 = 8;
    @StyleableRes
    public static final int styleable188 = 9;
    @StyleableRes
    public static final int styleable189 = 10;
    @StyleableRes
    public static final int styleable190 = 11;
    @StyleableRes
    public static final int styleable191 = 12;
    @StyleableRes
    public static final int styleable192 = 13;
    @StyleableRes
    public static final int styleable193 = 14;
    @StyleableRes
    public static final int styleable194 = 15;
    @StyleableRes
    public static final int styleable195 = 16;
    @StyleableRes
    public static final int styleable196 = 17;
    @StyleableRes
    public static final int styleable197 = 18;
    /**
     * After this 0 the values continue at 5, not 1. Read alone, a gap does not show that indexes 1
     * to 4 are absent from the array.
     */
    @StyleableRes
    public static final int styleable198 = 0;
    @StyleableRes
    public static final int styleable199 = 5;
    @StyleableRes
    public static final int styleable200 = 6;
    @StyleableRes
    public static final int styleable201 = 7;
    @StyleableRes
    public static final int styleable202 = 0;
    @StyleableRes
    public static final int styleable203 = 1;
    @StyleableRes
    public static final int styleable204 = 2;
    @StyleableRes
    public static final int styleable205 = 3;
    @StyleableRes
    public static final int styleable206 = 4;
    @StyleableRes
    public static final int styleable207 = 5;
    @StyleableRes
    public static final int styleable208 = 0;
    @StyleableRes
    public static final int styleable209 = 1;
    @StyleableRes
    public static final int styleable210 = 2;
    @StyleableRes
    public static final int styleable211 = 3;
    @StyleableRes
    public static final int styleable212 = 4;
    @StyleableRes
    public static final int styleable213 = 5;
    @StyleableRes
    public static final int styleable214 = 6;
    @StyleableRes
    public static final int styleable215 = 7;
    @StyleableRes
    public static final int styleable216 = 8;
    @StyleableRes
    public static final int styleable217 = 9;
    @StyleableRes
    public static final int styleable218 = 10;
    @StyleableRes
    public static final int styleable219 = 11;
    @StyleableRes
    public static final int styleable220 = 12;
    @StyleableRes
    public static final int styleable221 = 13;
    @StyleableRes
    public static final int styleable222 = 14;
    @StyleableRes
    public static final int styleable223 = 15;
    @StyleableRes
    public static final int styleable224 = 16;
    @StyleableRes
    public static final int styleable225 = 19;
    @StyleableRes
    public static final int styleable226 = 6;
    @StyleableRes
    public static final int styleable227 = 7;
    @StyleableRes
    public static final int styleable228 = 8;
    @StyleableRes
    public static final int styleable229 = 9;
    @StyleableRes
    public static final int styleable230 = 10;
    @StyleableRes
    public static final int styleable231 = 11;
    @StyleableRes
    public static final int styleable232 = 0;
    @StyleableRes
    public static final int styleable233 = 0;
    @StyleableRes
    public static final int styleable234 = 1;
    @StyleableRes
    public static final int styleable235 = 2;
    @StyleableRes
    public static final int styleable236 = 3;
    @StyleableRes
    public static final int styleable237 = 4;
    @StyleableRes
    public static final int styleable238 = 5;
    @StyleableRes
    public static final int styleable239 = 6;
    @StyleableRes
    public static final int styleable240 = 7;
    @StyleableRes
    public static final int styleable241 = 8;
    @StyleableRes
    public static final int styleable242 = 9;
    @StyleableRes
    public static final int styleable243 = 10;
    @StyleableRes
    public static final int styleable244 = 11;
    @StyleableRes
    public static final int styleable245 = 12;
    @StyleableRes
    public static final int styleable246 = 13;
    @StyleableRes
    public static final int styleable247 = 14;
    @StyleableRes
    public static final int styleable248 = 15;
    @StyleableRes
    public static final int styleable249 = 16;
    @StyleableRes
    public static final int styleable250 = 17;
    @StyleableRes
    public static final int styleable251 = 18;
    /**
     * 1 and 2 are followed by two constants that are both 0. Runs that restart at 0 appear many
     * times in the class, so a constant's position in the list says nothing about which other
     * constants it belongs with.
     */
    @StyleableRes
    public static final int styleable252 = 1;
    @StyleableRes
    public static final int styleable253 = 2;
    @StyleableRes
    public static final int styleable254 = 0;
    @StyleableRes
    public static final int styleable255 = 0;
    @StyleableRes
    public static final int styleable256 = 1;
    @StyleableRes
    public static final int styleable257 = 2;
    @StyleableRes
    public static final int styleable258 = 3;
    @StyleableRes
    public static final int styleable259 = 4;
    @StyleableRes
    public static final int styleable260 = 5;
    @StyleableRes
    public static final int styleable261 = 6;
    @StyleableRes
    public static final int styleable262 = 7;
    @StyleableRes
    public static final int styleable263 = 0;
    @StyleableRes
    public static final int styleable264 = 1;
    @StyleableRes
    public static final int styleable265 = 2;
    @StyleableRes
    public static final int styleable266 = 3;
    @StyleableRes
    public static final int styleable267 = 4;
    @StyleableRes
    public static final int styleable268 = 5;
    @StyleableRes
    public static final int styleable269 = 6;
    @StyleableRes
    public static final int styleable270 = 7;
    @StyleableRes
    public static final int styleable271 = 0;
    @StyleableRes
    public static final int styleable272 = 0;
    @StyleableRes
    public static final int styleable273 = 1;
    @StyleableRes
    public static final int styleable274 = 2;
    @StyleableRes
    public static final int styleable275 = 3;
    @StyleableRes
    public static final int styleable276 = 4;
    @StyleableRes
    public static final int styleable277 = 5;
    @StyleableRes
    public static final int styleable278 = 20;
    @StyleableRes
    public static final int styleable279 = 6;
    @StyleableRes
    public static final int styleable280 = 7;
    @StyleableRes
    public static final int styleable281 = 8;
    @StyleableRes
    public static final int styleable282 = 9;
    @StyleableRes
    public static final int styleable283 = 10;
    @StyleableRes
    public static final int styleable284 = 11;
    @StyleableRes
    public static final int styleable285 = 0;
    @StyleableRes
    public static final int styleable286 = 1;
    @StyleableRes
    public static final int styleable287 = 2;
    @StyleableRes
    public static final int styleable288 = 0;
    @StyleableRes
    public static final int styleable289 = 1;
    @StyleableRes
    public static final int styleable290 = 2;
    @StyleableRes
    public static final int styleable291 = 0;
    @StyleableRes
    public static final int styleable292 = 1;
    @StyleableRes
    public static final int styleable293 = 0;
    @StyleableRes
    public static final int styleable294 = 1;
    @StyleableRes
    public static final int styleable295 = 0;
    @StyleableRes
    public static final int styleable296 = 1;
    @StyleableRes
    public static final int styleable297 = 2;
    @StyleableRes
    public static final int styleable298 = 0;
    @StyleableRes
    public static final int styleable299 = 1;
    @StyleableRes
    public static final int styleable300 = 2;
    @StyleableRes
    public static final int styleable301 = 0;
    @StyleableRes
    public static final int styleable302 = 1;
    @StyleableRes
    public static final int styleable303 = 2;
    @StyleableRes
    public static final int styleable304 = 3;
    @StyleableRes
    public static final int styleable305 = 19;
    @StyleableRes
    public static final int styleable306 = 20;
    @StyleableRes
    public static final int styleable307 = 21;
    @StyleableRes
    public static final int styleable308 = 22;
    @StyleableRes
    public static final int styleable309 = 23;
    @StyleableRes
    public static final int styleable310 = 0;
    @StyleableRes
    public static final int styleable311 = 1;
    @StyleableRes
    public static final int styleable312 = 2;
    @StyleableRes
    public static final int styleable313 = 3;
    @StyleableRes
    public static final int styleable314 = 4;
    @StyleableRes
    public static final int styleable315 = 0;
    @StyleableRes
    public static final int styleable316 = 1;
    @StyleableRes
    public static final int styleable317 = 2;
    @StyleableRes
    public static final int styleable318 = 3;
    @StyleableRes
    public static final int styleable319 = 4;
    @StyleableRes
    public static final int styleable320 = 5;
    @StyleableRes
    public static final int styleable321 = 6;
    @StyleableRes
    public static final int styleable322 = 7;
    @StyleableRes
    public static final int styleable323 = 8;
    @StyleableRes
    public static final int styleable324 = 9;
    @StyleableRes
    public static final int styleable325 = 0;
    @StyleableRes
    public static final int styleable326 = 1;
    @StyleableRes
    public static final int styleable327 = 2;
    @StyleableRes
    public static final int styleable328 = 3;
    @StyleableRes
    public static final int styleable329 = 4;
    @StyleableRes
    public static final int styleable330 = 5;
    @StyleableRes
    public static final int styleable331 = 21;
    @StyleableRes
    public static final int styleable332 = 5;
    @StyleableRes
    public static final int styleable333 = 6;
    @StyleableRes
    public static final int styleable334 = 0;
    @StyleableRes
    public static final int styleable335 = 1;
    @StyleableRes
    public static final int styleable336 = 2;
    @StyleableRes
    public static final int styleable337 = 3;
    @StyleableRes
    public static final int styleable338 = 0;
    @StyleableRes
    public static final int styleable339 = 1;
    @StyleableRes
    public static final int styleable340 = 2;
    @StyleableRes
    public static final int styleable341 = 3;
    @StyleableRes
    public static final int styleable342 = 4;
    @StyleableRes
    public static final int styleable343 = 5;
    @StyleableRes
    public static final int styleable344 = 6;
    @StyleableRes
    public static final int styleable345 = 0;
    @StyleableRes
    public static final int styleable346 = 1;
    @StyleableRes
    public static final int styleable347 = 2;
    @StyleableRes
    public static final int styleable348 = 3;
    @StyleableRes
    public static final int styleable349 = 4;
    @StyleableRes
    public static final int styleable350 = 5;
    @StyleableRes
    public static final int styleable351 = 6;
    @StyleableRes
    public static final int styleable352 = 7;
    @StyleableRes
    public static final int styleable353 = 8;
    @StyleableRes
    public static final int styleable354 = 0;
    @StyleableRes
    public static final int styleable355 = 0;
    @StyleableRes
    public static final int styleable356 = 0;
    @StyleableRes
    public static final int styleable357 = 1;
    /**
     * 4 follows 1 here. As elsewhere, the number is taken exactly as written and is not computed
     * from its neighbours.
     */
    @StyleableRes
    public static final int styleable358 = 4;
    @StyleableRes
    public static final int styleable359 = 5;
    @StyleableRes
    public static final int styleable360 = 0;
    @StyleableRes
    public static final int styleable361 = 0;
    @StyleableRes
    public static final int styleable362 = 0;
    @StyleableRes
    public static final int styleable363 = 1;
    @StyleableRes
    public static final int styleable364 = 2;
    @StyleableRes
    public static final int styleable365 = 0;
    @StyleableRes
    public static final int styleable366 = 0;
    @StyleableRes
    public static final int styleable367 = 0;
    @StyleableRes
    public static final int styleable368 = 0;
    @StyleableRes
    public static final int styleable369 = 0;
    @StyleableRes
    public static final int styleable370 = 1;
    @StyleableRes
    public static final int styleable371 = 2;
    @StyleableRes
    public static final int styleable372 = 3;
    @StyleableRes
    public static final int styleable373 = 4;
    @StyleableRes
    public static final int styleable374 = 5;
    @StyleableRes
    public static final int styleable375 = 6;
    @StyleableRes
    public static final int styleable376 = 7;
    @StyleableRes
    public static final int styleable377 = 8;
    @StyleableRes
    public static final int styleable378 = 9;
    @StyleableRes
    public static final int styleable379 = 0;
    @StyleableRes
    public static final int styleable380 = 1;
    @StyleableRes
    public static final int styleable381 = 2;
    @StyleableRes
    public static final int styleable382 = 3;
    @StyleableRes
    public static final int styleable383 = 4;
    @StyleableRes
    public static final int styleable384 = 22;
    @StyleableRes
    public static final int styleable385 = 0;
    @StyleableRes
    public static final int styleable386 = 1;
    @StyleableRes
    public static final int styleable387 = 2;
    @StyleableRes
    public static final int styleable388 = 3;
    @StyleableRes
    public static final int styleable389 = 4;
    @StyleableRes
    public static final int styleable390 = 5;
    @StyleableRes
    public static final int styleable391 = 6;
    @StyleableRes
    public static final int styleable392 = 0;
    @StyleableRes
    public static final int styleable393 = 1;
    @StyleableRes
    public static final int styleable394 = 2;
    @StyleableRes
    public static final int styleable395 = 3;
    @StyleableRes
    public static final int styleable396 = 4;
    @StyleableRes
    public static final int styleable397 = 0;
    @StyleableRes
    public static final int styleable398 = 1;
    @StyleableRes
    public static final int styleable399 = 2;
    @StyleableRes
    public static final int styleable400 = 3;
    @StyleableRes
    public static final int styleable401 = 4;
    @StyleableRes
    public static final int styleable402 = 5;
    @StyleableRes
    public static final int styleable403 = 0;
    @StyleableRes
    public static final int styleable404 = 1;
    @StyleableRes
    public static final int styleable405 = 0;
    @StyleableRes
    public static final int styleable406 = 1;
    @StyleableRes
    public static final int styleable407 = 2;
    @StyleableRes
    public static final int styleable408 = 3;
    @StyleableRes
    public static final int styleable409 = 4;
    @StyleableRes
    public static final int styleable410 = 5;
    @StyleableRes
    public static final int styleable411 = 0;
    @StyleableRes
    public static final int styleable412 = 1;
    @StyleableRes
    public static final int styleable413 = 2;
    @StyleableRes
    public static final int styleable414 = 3;
    @StyleableRes
    public static final int styleable415 = 4;
    @StyleableRes
    public static final int styleable416 = 5;
    @StyleableRes
    public static final int styleable417 = 6;
    @StyleableRes
    public static final int styleable418 = 0;
    @StyleableRes
    public static final int styleable419 = 1;
    @StyleableRes
    public static final int styleable420 = 0;
    @StyleableRes
    public static final int styleable421 = 1;
    @StyleableRes
    public static final int styleable422 = 2;
    @StyleableRes
    public static final int styleable423 = 3;
    @StyleableRes
    public static final int styleable424 = 4;
    @StyleableRes
    public static final int styleable425 = 5;
    @StyleableRes
    public static final int styleable426 = 6;
    @StyleableRes
    public static final int styleable427 = 7;
    @StyleableRes
    public static final int styleable428 = 8;
    @StyleableRes
    public static final int styleable429 = 9;
    @StyleableRes
    public static final int styleable430 = 10;
    @StyleableRes
    public static final int styleable431 = 0;
    @StyleableRes
    public static final int styleable432 = 1;
    @StyleableRes
    public static final int styleable433 = 2;
    @StyleableRes
    public static final int styleable434 = 0;
    @StyleableRes
    public static final int styleable435 = 1;
    @StyleableRes
    public static final int styleable436 = 2;
    @StyleableRes
    public static final int styleable437 = 23;
    @StyleableRes
    public static final int styleable438 = 14;
    @StyleableRes
    public static final int styleable439 = 15;
    @StyleableRes
    public static final int styleable440 = 16;
    @StyleableRes
    public static final int styleable441 = 17;
    @StyleableRes
    public static final int styleable442 = 18;
    @StyleableRes
    public static final int styleable443 = 19;
    @StyleableRes
    public static final int styleable444 = 0;
    @StyleableRes
    public static final int styleable445 = 1;
    /**
     * The number in a name is not its value: styleable446 holds 2 and styleable1 holds 4. Lookups
     * must go by name, never by that suffix.
     */
    @StyleableRes
    public static final int styleable446 = 2;
  }
}
