package com.sankuai.wme.decoration;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds resource ids as static int constants, grouped by type in nested classes. The annotations
 * come from the support library and are only read by tooling and lint, so they do not change any
 * value at run time.
 */
public final class DecorationResources {

    /**
     * Every entry from id_7f0b0436 to id_7f0b0562 is a hex literal, not a reference to R. These
     * values therefore stay fixed whatever ids the resource build assigns. Each field's name
     * spells out its own value, so a changed value must come with a renamed field, or the name
     * will no longer match.
     */
    public static final class IdResources {
        /**
         * A static final int with a constant initializer is a compile-time constant, and javac
         * copies its value into every class that reads it. Code compiled against an older value
         * keeps that value until it is recompiled.
         */
        @IdRes
        public static final int id_7f0b0436 = 0x7f0b0436;
        @IdRes
        public static final int id_7f0b0437 = 0x7f0b0437;
        @IdRes
        public static final int id_7f0b0438 = 0x7f0b0438;
        @IdRes
        public static final int id_7f0b0439 = 0x7f0b0439;
        @IdRes
        public static final int id_7f0b043a = 0x7f0b043a;
        @IdRes
        public static final int id_7f0b043b = 0x7f0b043b;
        @IdRes
        public static final int id_7f0b043c = 0x7f0b043c;
        @IdRes
        public static final int id_7f0b043d = 0x7f0b043d;
        @IdRes
        public static final int id_7f0b043e = 0x7f0b043e;
        @IdRes
        public static final int id_7f0b043f = 0x7f0b043f;
        @IdRes
        public static final int id_7f0b0440 = 0x7f0b0440;
        @IdRes
        public static final int id_7f0b0441 = 0x7f0b0441;
        @IdRes
        public static final int id_7f0b0442 = 0x7f0b0442;
        @IdRes
        public static final int id_7f0b0443 = 0x7f0b0443;
        @IdRes
        public static final int id_7f0b0444 = 0x7f0b0444;
        /**
         * The literals are not in numeric order. They run in blocks of 26 consecutive values
         * (0x0411 to 0x042a is 0x42a - 0x411 + 1 = 26), and each pair of neighbouring blocks is
         * declared higher block first. Only the assigned values matter, so moving a field changes
         * nothing at run time.
         */
        @IdRes
        public static final int id_7f0b0411 = 0x7f0b0411;
        @IdRes
        public static final int id_7f0b0412 = 0x7f0b0412;
        @IdRes
        public static final int id_7f0b0413 = 0x7f0b0413;
        @IdRes
        public static final int id_7f0b0414 = 0x7f0b0414;
        @IdRes
        public static final int id_7f0b0415 = 0x7f0b0415;
        @IdRes
        public static final int id_7f0b0416 = 0x7f0b0416;
        @IdRes
        public static final int id_7f0b0417 = 0x7f0b0417;
        @IdRes
        public static final int id_7f0b0418 = 0x7f0b0418;
        @IdRes
        public static final int id_7f0b0419 = 0x7f0b0419;
        @IdRes
        public static final int id_7f0b041a = 0x7f0b041a;
        @IdRes
        public static final int id_7f0b041b = 0x7f0b041b;
        @IdRes
        public static final int id_7f0b041c = 0x7f0b041c;
        @IdRes
        public static final int id_7f0b041d = 0x7f0b041d;
        @IdRes
        public static final int id_7f0b041e = 0x7f0b041e;
        @IdRes
        public static final int id_7f0b041f = 0x7f0b041f;
        @IdRes
        public static final int id_7f0b0420 = 0x7f0b0420;
        @IdRes
        public static final int id_7f0b0421 = 0x7f0b0421;
        @IdRes
        public static final int id_7f0b0422 = 0x7f0b0422;
        @IdRes
        public static final int id_7f0b0423 = 0x7f0b0423;
        @IdRes
        public static final int id_7f0b0424 = 0x7f0b0424;
        @IdRes
        public static final int id_7f0b0425 = 0x7f0b0425;
        @IdRes
        public static final int id_7f0b0426 = 0x7f0b0426;
        @IdRes
        public static final int id_7f0b0427 = 0x7f0b0427;
        @IdRes
        public static final int id_7f0b0428 = 0x7f0b0428;
        @IdRes
        public static final int id_7f0b0429 = 0x7f0b0429;
        @IdRes
        public static final int id_7f0b042a = 0x7f0b042a;
        /**
         * This block starts at 0x045f and runs to 0x0478, 26 values. The block below it, starting
         * at 0x0445, ends at 0x045e, directly before this one.
         */
        @IdRes
        public static final int id_7f0b045f = 0x7f0b045f;
        @IdRes
        public static final int id_7f0b0460 = 0x7f0b0460;
        @IdRes
        public static final int id_7f0b0461 = 0x7f0b0461;
        @IdRes
        public static final int id_7f0b0462 = 0x7f0b0462;
        @IdRes
        public static final int id_7f0b0463 = 0x7f0b0463;
        @IdRes
        public static final int id_7f0b0464 = 0x7f0b0464;
        @IdRes
        public static final int id_7f0b0465 = 0x7f0b0465;
        @IdRes
        public static final int id_7f0b0466 = 0x7f0b0466;
        @IdRes
        public static final int id_7f0b0467 = 0x7f0b0467;
        @IdRes
        public static final int id_7f0b0468 = 0x7f0b0468;
        @IdRes
        public static final int id_7f0b0469 = 0x7f0b0469;
        @IdRes
        public static final int id_7f0b046a = 0x7f0b046a;
        @IdRes
        public static final int id_7f0b046b = 0x7f0b046b;
        @IdRes
        public static final int id_7f0b046c = 0x7f0b046c;
        @IdRes
        public static final int id_7f0b046d = 0x7f0b046d;
        @IdRes
        public static final int id_7f0b046e = 0x7f0b046e;
        @IdRes
        public static final int id_7f0b046f = 0x7f0b046f;
        @IdRes
        public static final int id_7f0b0470 = 0x7f0b0470;
        @IdRes
        public static final int id_7f0b0471 = 0x7f0b0471;
        @IdRes
        public static final int id_7f0b0472 = 0x7f0b0472;
        @IdRes
        public static final int id_7f0b0473 = 0x7f0b0473;
        @IdRes
        public static final int id_7f0b0474 = 0x7f0b0474;
        @IdRes
        public static final int id_7f0b0475 = 0x7f0b0475;
        @IdRes
        public static final int id_7f0b0476 = 0x7f0b0476;
        @IdRes
        public static final int id_7f0b0477 = 0x7f0b0477;
        @IdRes
        public static final int id_7f0b0478 = 0x7f0b0478;
        /**
         * This block runs 0x0445 to 0x045e, 26 values. It is declared after 0x045f to 0x0478 even
         * though its values are lower.
         */
        @IdRes
        public static final int id_7f0b0445 = 0x7f0b0445;
        @IdRes
        public static final int id_7f0b0446 = 0x7f0b0446;
        @IdRes
        public static final int id_7f0b0447 = 0x7f0b0447;
        @IdRes
        public static final int id_7f0b0448 = 0x7f0b0448;
        @IdRes
        public static final int id_7f0b0449 = 0x7f0b0449;
        @IdRes
        public static final int id_7f0b044a = 0x7f0b044a;
        @IdRes
        public static final int id_7f0b044b = 0x7f0b044b;
        @IdRes
        public static final int id_7f0b044c = 0x7f0b044c;
        @IdRes
        public static final int id_7f0b044d = 0x7f0b044d;
        @IdRes
        public static final int id_7f0b044e = 0x7f0b044e;
        @IdRes
        public static final int id_7f0b044f = 0x7f0b044f;
        @IdRes
        public static final int id_7f0b0450 = 0x7f0b0450;
        @IdRes
        public static final int id_7f0b0451 = 0x7f0b0451;
        @IdRes
        public static final int id_7f0b0452 = 0x7f0b0452;
        @IdRes
        public static final int id_7f0b0453 = 0x7f0b0453;
        @IdRes
        public static final int id_7f0b0454 = 0x7f0b0454;
        @IdRes
        public static final int id_7f0b0455 = 0x7f0b0455;
        @IdRes
        public static final int id_7f0b0456 = 0x7f0b0456;
        @IdRes
        public static final int id_7f0b0457 = 0x7f0b0457;
        @IdRes
        public static final int id_7f0b0458 = 0x7f0b0458;
        @IdRes
        public static final int id_7f0b0459 = 0x7f0b0459;
        @IdRes
        public static final int id_7f0b045a = 0x7f0b045a;
        @IdRes
        public static final int id_7f0b045b = 0x7f0b045b;
        @IdRes
        public static final int id_7f0b045c = 0x7f0b045c;
        @IdRes
        public static final int id_7f0b045d = 0x7f0b045d;
        @IdRes
        public static final int id_7f0b045e = 0x7f0b045e;
        /**
         * This block runs 0x0493 to 0x04ac. The block that follows, 0x0479 to 0x0492, fills the 26
         * values just below it.
         */
        @IdRes
        public static final int id_7f0b0493 = 0x7f0b0493;
        @IdRes
        public static final int id_7f0b0494 = 0x7f0b0494;
        @IdRes
        public static final int id_7f0b0495 = 0x7f0b0495;
        @IdRes
        public static final int id_7f0b0496 = 0x7f0b0496;
        @IdRes
        public static final int id_7f0b0497 = 0x7f0b0497;
        @IdRes
        public static final int id_7f0b0498 = 0x7f0b0498;
        @IdRes
        public static final int id_7f0b0499 = 0x7f0b0499;
        @IdRes
        public static final int id_7f0b049a = 0x7f0b049a;
        @IdRes
        public static final int id_7f0b049b = 0x7f0b049b;
        @IdRes
        public static final int id_7f0b049c = 0x7f0b049c;
        @IdRes
        public static final int id_7f0b049d = 0x7f0b049d;
        @IdRes
        public static final int id_7f0b049e = 0x7f0b049e;
        @IdRes
        public static final int id_7f0b049f = 0x7f0b049f;
        @IdRes
        public static final int id_7f0b04a0 = 0x7f0b04a0;
        @IdRes
        public static final int id_7f0b04a1 = 0x7f0b04a1;
        @IdRes
        public static final int id_7f0b04a2 = 0x7f0b04a2;
        @IdRes
        public static final int id_7f0b04a3 = 0x7f0b04a3;
        @IdRes
        public static final int id_7f0b04a4 = 0x7f0b04a4;
        @IdRes
        public static final int id_7f0b04a5 = 0x7f0b04a5;
        @IdRes
        public static final int id_7f0b04a6 = 0x7f0b04a6;
        @IdRes
        public static final int id_7f0b04a7 = 0x7f0b04a7;
        @IdRes
        public static final int id_7f0b04a8 = 0x7f0b04a8;
        @IdRes
        public static final int id_7f0b04a9 = 0x7f0b04a9;
        @IdRes
        public static final int id_7f0b04aa = 0x7f0b04aa;
        @IdRes
        public static final int id_7f0b04ab = 0x7f0b04ab;
        @IdRes
        public static final int id_7f0b04ac = 0x7f0b04ac;
        @IdRes
        public static final int id_7f0b0479 = 0x7f0b0479;
        @IdRes
        public static final int id_7f0b047a = 0x7f0b047a;
        @IdRes
        public static final int id_7f0b047b = 0x7f0b047b;
        @IdRes
        public static final int id_7f0b047c = 0x7f0b047c;
        @IdRes
        public static final int id_7f0b047d = 0x7f0b047d;
        @IdRes
        public static final int id_7f0b047e = 0x7f0b047e;
        @IdRes
        public static final int id_7f0b047f = 0x7f0b047f;
        @IdRes
        public static final int id_7f0b0480 = 0x7f0b0480;
        @IdRes
        public static final int id_7f0b0481 = 0x7f0b0481;
        @IdRes
        public static final int id_7f0b0482 = 0x7f0b0482;
        @IdRes
        public static final int id_7f0b0483 = 0x7f0b0483;
        @IdRes
        public static final int id_7f0b0484 = 0x7f0b0484;
        @IdRes
        public static final int id_7f0b0485 = 0x7f0b0485;
        @IdRes
        public static final int id_7f0b0486 = 0x7f0b0486;
        @IdRes
        public static final int id_7f0b0487 = 0x7f0b0487;
        @IdRes
        public static final int id_7f0b0488 = 0x7f0b0488;
        @IdRes
        public static final int id_7f0b0489 = 0x7f0b0489;
        @IdRes
        public static final int id_7f0b048a = 0x7f0b048a;
        @IdRes
        public static final int id_7f0b048b = 0x7f0b048b;
        @IdRes
        public static final int id_7f0b048c = 0x7f0b048c;
        @IdRes
        public static final int id_7f0b048d = 0x7f0b048d;
        @IdRes
        public static final int id_7f0b048e = 0x7f0b048e;
        @IdRes
        public static final int id_7f0b048f = 0x7f0b048f;
        @IdRes
        public static final int id_7f0b0490 = 0x7f0b0490;
        @IdRes
        public static final int id_7f0b0491 = 0x7f0b0491;
        @IdRes
        public static final int id_7f0b0492 = 0x7f0b0492;
        /**
         * This block runs 0x04c7 to 0x04e0. The following block, 0x04ad to 0x04c6, holds the 26
         * values just below it.
         */
        @IdRes
        public static final int id_7f0b04c7 = 0x7f0b04c7;
        @IdRes
        public static final int id_7f0b04c8 = 0x7f0b04c8;
        @IdRes
        public static final int id_7f0b04c9 = 0x7f0b04c9;
        @IdRes
        public static final int id_7f0b04ca = 0x7f0b04ca;
        @IdRes
        public static final int id_7f0b04cb = 0x7f0b04cb;
        @IdRes
        public static final int id_7f0b04cc = 0x7f0b04cc;
        @IdRes
        public static final int id_7f0b04cd = 0x7f0b04cd;
        @IdRes
        public static final int id_7f0b04ce = 0x7f0b04ce;
        @IdRes
        public static final int id_7f0b04cf = 0x7f0b04cf;
        @IdRes
        public static final int id_7f0b04d0 = 0x7f0b04d0;
        @IdRes
        public static final int id_7f0b04d1 = 0x7f0b04d1;
        @IdRes
        public static final int id_7f0b04d2 = 0x7f0b04d2;
        @IdRes
        public static final int id_7f0b04d3 = 0x7f0b04d3;
        @IdRes
        public static final int id_7f0b04d4 = 0x7f0b04d4;
        @IdRes
        public static final int id_7f0b04d5 = 0x7f0b04d5;
        @IdRes
        public static final int id_7f0b04d6 = 0x7f0b04d6;
        @IdRes
        public static final int id_7f0b04d7 = 0x7f0b04d7;
        @IdRes
        public static final int id_7f0b04d8 = 0x7f0b04d8;
        @IdRes
        public static final int id_7f0b04d9 = 0x7f0b04d9;
        @IdRes
        public static final int id_7f0b04da = 0x7f0b04da;
        @IdRes
        public static final int id_7f0b04db = 0x7f0b04db;
        @IdRes
        public static final int id_7f0b04dc = 0x7f0b04dc;
        @IdRes
        public static final int id_7f0b04dd = 0x7f0b04dd;
        @IdRes
        public static final int id_7f0b04de = 0x7f0b04de;
        @IdRes
        public static final int id_7f0b04df = 0x7f0b04df;
        @IdRes
        public static final int id_7f0b04e0 = 0x7f0b04e0;
        @IdRes
        public static final int id_7f0b04ad = 0x7f0b04ad;
        @IdRes
        public static final int id_7f0b04ae = 0x7f0b04ae;
        @IdRes
        public static final int id_7f0b04af = 0x7f0b04af;
        @IdRes
        public static final int id_7f0b04b0 = 0x7f0b04b0;
        @IdRes
        public static final int id_7f0b04b1 = 0x7f0b04b1;
        @IdRes
        public static final int id_7f0b04b2 = 0x7f0b04b2;
        @IdRes
        public static final int id_7f0b04b3 = 0x7f0b04b3;
        @IdRes
        public static final int id_7f0b04b4 = 0x7f0b04b4;
        @IdRes
        public static final int id_7f0b04b5 = 0x7f0b04b5;
        @IdRes
        public static final int id_7f0b04b6 = 0x7f0b04b6;
        @IdRes
        public static final int id_7f0b04b7 = 0x7f0b04b7;
        @IdRes
        public static final int id_7f0b04b8 = 0x7f0b04b8;
        @IdRes
        public static final int id_7f0b04b9 = 0x7f0b04b9;
        @IdRes
        public static final int id_7f0b04ba = 0x7f0b04ba;
        @IdRes
        public static final int id_7f0b04bb = 0x7f0b04bb;
        @IdRes
        public static final int id_7f0b04bc = 0x7f0b04bc;
        @IdRes
        public static final int id_7f0b04bd = 0x7f0b04bd;
        @IdRes
        public static final int id_7f0b04be = 0x7f0b04be;
        @IdRes
        public static final int id_7f0b04bf = 0x7f0b04bf;
        @IdRes
        public static final int id_7f0b04c0 = 0x7f0b04c0;
        @IdRes
        public static final int id_7f0b04c1 = 0x7f0b04c1;
        @IdRes
        public static final int id_7f0b04c2 = 0x7f0b04c2;
        @IdRes
        public static final int id_7f0b04c3 = 0x7f0b04c3;
        @IdRes
        public static final int id_7f0b04c4 = 0x7f0b04c4;
        @IdRes
        public static final int id_7f0b04c5 = 0x7f0b04c5;
        @IdRes
        public static final int id_7f0b04c6 = 0x7f0b04c6;
        /**
         * This block runs 0x04fb to 0x0514. The following block, 0x04e1 to 0x04fa, holds the 26
         * values just below it.
         */
        @IdRes
        public static final int id_7f0b04fb = 0x7f0b04fb;
        @IdRes
        public static final int id_7f0b04fc = 0x7f0b04fc;
        @IdRes
        public static final int id_7f0b04fd = 0x7f0b04fd;
        @IdRes
        public static final int id_7f0b04fe = 0x7f0b04fe;
        @IdRes
        public static final int id_7f0b04ff = 0x7f0b04ff;
        @IdRes
        public static final int id_7f0b0500 = 0x7f0b0500;
        @IdRes
        public static final int id_7f0b0501 = 0x7f0b0501;
        @IdRes
        public static final int id_7f0b0502 = 0x7f0b0502;
        @IdRes
        public static final int id_7f0b0503 = 0x7f0b0503;
        @IdRes
        public static final int id_7f0b0504 = 0x7f0b0504;
        @IdRes
        public static final int id_7f0b0505 = 0x7f0b0505;
        @IdRes
        public static final int id_7f0b0506 = 0x7f0b0506;
        @IdRes
        public static final int id_7f0b0507 = 0x7f0b0507;
        @IdRes
        public static final int id_7f0b0508 = 0x7f0b0508;
        @IdRes
        public static final int id_7f0b0509 = 0x7f0b0509;
        @IdRes
        public static final int id_7f0b050a = 0x7f0b050a;
        @IdRes
        public static final int id_7f0b050b = 0x7f0b050b;
        @IdRes
        public static final int id_7f0b050c = 0x7f0b050c;
        @IdRes
        public static final int id_7f0b050d = 0x7f0b050d;
        @IdRes
        public static final int id_7f0b050e = 0x7f0b050e;
        @IdRes
        public static final int id_7f0b050f = 0x7f0b050f;
        @IdRes
        public static final int id_7f0b0510 = 0x7f0b0510;
        @IdRes
        public static final int id_7f0b0511 = 0x7f0b0511;
        @IdRes
        public static final int id_7f0b0512 = 0x7f0b0512;
        @IdRes
        public static final int id_7f0b0513 = 0x7f0b0513;
        @IdRes
        public static final int id_7f0b0514 = 0x7f0b0514;
        @IdRes
        public static final int id_7f0b04e1 = 0x7f0b04e1;
        @IdRes
        public static final int id_7f0b04e2 = 0x7f0b04e2;
        @IdRes
        public static final int id_7f0b04e3 = 0x7f0b04e3;
        @IdRes
        public static final int id_7f0b04e4 = 0x7f0b04e4;
        @IdRes
        public static final int id_7f0b04e5 = 0x7f0b04e5;
        @IdRes
        public static final int id_7f0b04e6 = 0x7f0b04e6;
        @IdRes
        public static final int id_7f0b04e7 = 0x7f0b04e7;
        @IdRes
        public static final int id_7f0b04e8 = 0x7f0b04e8;
        @IdRes
        public static final int id_7f0b04e9 = 0x7f0b04e9;
        @IdRes
        public static final int id_7f0b04ea = 0x7f0b04ea;
        @IdRes
        public static final int id_7f0b04eb = 0x7f0b04eb;
        @IdRes
        public static final int id_7f0b04ec = 0x7f0b04ec;
        @IdRes
        public static final int id_7f0b04ed = 0x7f0b04ed;
        @IdRes
        public static final int id_7f0b04ee = 0x7f0b04ee;
        @IdRes
        public static final int id_7f0b04ef = 0x7f0b04ef;
        @IdRes
        public static final int id_7f0b04f0 = 0x7f0b04f0;
        @IdRes
        public static final int id_7f0b04f1 = 0x7f0b04f1;
        @IdRes
        public static final int id_7f0b04f2 = 0x7f0b04f2;
        @IdRes
        public static final int id_7f0b04f3 = 0x7f0b04f3;
        @IdRes
        public static final int id_7f0b04f4 = 0x7f0b04f4;
        @IdRes
        public static final int id_7f0b04f5 = 0x7f0b04f5;
        @IdRes
        public static final int id_7f0b04f6 = 0x7f0b04f6;
        @IdRes
        public static final int id_7f0b04f7 = 0x7f0b04f7;
        @IdRes
        public static final int id_7f0b04f8 = 0x7f0b04f8;
        @IdRes
        public static final int id_7f0b04f9 = 0x7f0b04f9;
        @IdRes
        public static final int id_7f0b04fa = 0x7f0b04fa;
        /**
         * This block runs 0x052f to 0x0548. The following block, 0x0515 to 0x052e, holds the 26
         * values just below it.
         */
        @IdRes
        public static final int id_7f0b052f = 0x7f0b052f;
        @IdRes
        public static final int id_7f0b0530 = 0x7f0b0530;
        @IdRes
        public static final int id_7f0b0531 = 0x7f0b0531;
        @IdRes
        public static final int id_7f0b0532 = 0x7f0b0532;
        @IdRes
        public static final int id_7f0b0533 = 0x7f0b0533;
        @IdRes
        public static final int id_7f0b0534 = 0x7f0b0534;
        @IdRes
        public static final int id_7f0b0535 = 0x7f0b0535;
        @IdRes
        public static final int id_7f0b0536 = 0x7f0b0536;
        @IdRes
        public static final int id_7f0b0537 = 0x7f0b0537;
        @IdRes
        public static final int id_7f0b0538 = 0x7f0b0538;
        @IdRes
        public static final int id_7f0b0539 = 0x7f0b0539;
        @IdRes
        public static final int id_7f0b053a = 0x7f0b053a;
        @IdRes
        public static final int id_7f0b053b = 0x7f0b053b;
        @IdRes
        public static final int id_7f0b053c = 0x7f0b053c;
        @IdRes
        public static final int id_7f0b053d = 0x7f0b053d;
        @IdRes
        public static final int id_7f0b053e = 0x7f0b053e;
        @IdRes
        public static final int id_7f0b053f = 0x7f0b053f;
        @IdRes
        public static final int id_7f0b0540 = 0x7f0b0540;
        @IdRes
        public static final int id_7f0b0541 = 0x7f0b0541;
        @IdRes
        public static final int id_7f0b0542 = 0x7f0b0542;
        @IdRes
        public static final int id_7f0b0543 = 0x7f0b0543;
        @IdRes
        public static final int id_7f0b0544 = 0x7f0b0544;
        @IdRes
        public static final int id_7f0b0545 = 0x7f0b0545;
        @IdRes
        public static final int id_7f0b0546 = 0x7f0b0546;
        @IdRes
        public static final int id_7f0b0547 = 0x7f0b0547;
        @IdRes
        public static final int id_7f0b0548 = 0x7f0b0548;
        @IdRes
        public static final int id_7f0b0515 = 0x7f0b0515;
        @IdRes
        public static final int id_7f0b0516 = 0x7f0b0516;
        @IdRes
        public static final int id_7f0b0517 = 0x7f0b0517;
        @IdRes
        public static final int id_7f0b0518 = 0x7f0b0518;
        @IdRes
        public static final int id_7f0b0519 = 0x7f0b0519;
        @IdRes
        public static final int id_7f0b051a = 0x7f0b051a;
        @IdRes
        public static final int id_7f0b051b = 0x7f0b051b;
        @IdRes
        public static final int id_7f0b051c = 0x7f0b051c;
        @IdRes
        public static final int id_7f0b051d = 0x7f0b051d;
        @IdRes
        public static final int id_7f0b051e = 0x7f0b051e;
        @IdRes
        public static final int id_7f0b051f = 0x7f0b051f;
        @IdRes
        public static final int id_7f0b0520 = 0x7f0b0520;
        @IdRes
        public static final int id_7f0b0521 = 0x7f0b0521;
        @IdRes
        public static final int id_7f0b0522 = 0x7f0b0522;
        @IdRes
        public static final int id_7f0b0523 = 0x7f0b0523;
        @IdRes
        public static final int id_7f0b0524 = 0x7f0b0524;
        @IdRes
        public static final int id_7f0b0525 = 0x7f0b0525;
        @IdRes
        public static final int id_7f0b0526 = 0x7f0b0526;
        @IdRes
        public static final int id_7f0b0527 = 0x7f0b0527;
        @IdRes
        public static final int id_7f0b0528 = 0x7f0b0528;
        @IdRes
        public static final int id_7f0b0529 = 0x7f0b0529;
        @IdRes
        public static final int id_7f0b052a = 0x7f0b052a;
        @IdRes
        public static final int id_7f0b052b = 0x7f0b052b;
        @IdRes
        public static final int id_7f0b052c = 0x7f0b052c;
        @IdRes
        public static final int id_7f0b052d = 0x7f0b052d;
        @IdRes
        public static final int id_7f0b052e = 0x7f0b052e;
        /**
         * This block runs 0x0563 to 0x057c. The following block, 0x0549 to 0x0562, holds the 26
         * values just below it and ends the literal entries.
         */
        @IdRes
        public static final int id_7f0b0563 = 0x7f0b0563;
        @IdRes
        public static final int id_7f0b0564 = 0x7f0b0564;
        @IdRes
        public static final int id_7f0b0565 = 0x7f0b0565;
        @IdRes
        public static final int id_7f0b0566 = 0x7f0b0566;
        @IdRes
        public static final int id_7f0b0567 = 0x7f0b0567;
        @IdRes
        public static final int id_7f0b0568 = 0x7f0b0568;
        @IdRes
        public static final int id_7f0b0569 = 0x7f0b0569;
        @IdRes
        public static final int id_7f0b056a = 0x7f0b056a;
        @IdRes
        public static final int id_7f0b056b = 0x7f0b056b;
        @IdRes
        public static final int id_7f0b056c = 0x7f0b056c;
        @IdRes
        public static final int id_7f0b056d = 0x7f0b056d;
        @IdRes
        public static final int id_7f0b056e = 0x7f0b056e;
        @IdRes
        public static final int id_7f0b056f = 0x7f0b056f;
        @IdRes
        public static final int id_7f0b0570 = 0x7f0b0570;
        @IdRes
        public static final int id_7f0b0571 = 0x7f0b0571;
        @IdRes
        public static final int id_7f0b0572 = 0x7f0b0572;
        @IdRes
        public static final int id_7f0b0573 = 0x7f0b0573;
        @IdRes
        public static final int id_7f0b0574 = 0x7f0b0574;
        @IdRes
        public static final int id_7f0b0575 = 0x7f0b0575;
        @IdRes
        public static final int id_7f0b0576 = 0x7f0b0576;
        @IdRes
        public static final int id_7f0b0577 = 0x7f0b0577;
        @IdRes
        public static final int id_7f0b0578 = 0x7f0b0578;
        @IdRes
        public static final int id_7f0b0579 = 0x7f0b0579;
        @IdRes
        public static final int id_7f0b057a = 0x7f0b057a;
        @IdRes
        public static final int id_7f0b057b = 0x7f0b057b;
        @IdRes
        public static final int id_7f0b057c = 0x7f0b057c;
        @IdRes
        public static final int id_7f0b0549 = 0x7f0b0549;
        @IdRes
        public static final int id_7f0b054a = 0x7f0b054a;
        @IdRes
        public static final int id_7f0b054b = 0x7f0b054b;
        @IdRes
        public static final int id_7f0b054c = 0x7f0b054c;
        @IdRes
        public static final int id_7f0b054d = 0x7f0b054d;
        @IdRes
        public static final int id_7f0b054e = 0x7f0b054e;
        @IdRes
        public static final int id_7f0b054f = 0x7f0b054f;
        @IdRes
        public static final int id_7f0b0550 = 0x7f0b0550;
        @IdRes
        public static final int id_7f0b0551 = 0x7f0b0551;
        @IdRes
        public static final int id_7f0b0552 = 0x7f0b0552;
        @IdRes
        public static final int id_7f0b0553 = 0x7f0b0553;
        @IdRes
        public static final int id_7f0b0554 = 0x7f0b0554;
        @IdRes
        public static final int id_7f0b0555 = 0x7f0b0555;
        @IdRes
        public static final int id_7f0b0556 = 0x7f0b0556;
        @IdRes
        public static final int id_7f0b0557 = 0x7f0b0557;
        @IdRes
        public static final int id_7f0b0558 = 0x7f0b0558;
        @IdRes
        public static final int id_7f0b0559 = 0x7f0b0559;
        @IdRes
        public static final int id_7f0b055a = 0x7f0b055a;
        @IdRes
        public static final int id_7f0b055b = 0x7f0b055b;
        @IdRes
        public static final int id_7f0b055c = 0x7f0b055c;
        @IdRes
        public static final int id_7f0b055d = 0x7f0b055d;
        @IdRes
        public static final int id_7f0b055e = 0x7f0b055e;
        @IdRes
        public static final int id_7f0b055f = 0x7f0b055f;
        @IdRes
        public static final int id_7f0b0560 = 0x7f0b0560;
        @IdRes
        public static final int id_7f0b0561 = 0x7f0b0561;
        @IdRes
        public static final int id_7f0b0562 = 0x7f0b0562;
        /**
         * From here on the values come from R.integer, not from literals. Each one follows
         * whatever id the resource build gives that name, so it cannot drift the way a copied
         * literal can. Each field holds the resource id, not the integer stored in the resource.
         * Reading the number itself takes a Resources lookup with this id.
         */
        @IdRes
        public static final int rooBtnAnimDelayMs = R.integer.roo_btn_anim_delay_ms;
        @IdRes
        public static final int rooBtnAnimDurationMs = R.integer.roo_btn_anim_duration_ms;
        @IdRes
        public static final int rooCbBgDisableAlpha = R.integer.roo_cb_bg_disable_alpha;
        @IdRes
        public static final int rooRbBgDisableAlpha = R.integer.roo_rb_bg_disable_alpha;
        /**
         * The field name and the resource name are identical here. A rename of one does not follow
         * the other, so both places must be edited if the resource is renamed.
         */
        @IdRes
        public static final int rotation = R.integer.rotation;
        @IdRes
        public static final int app_bar_elevation_anim_duration = R.integer.app_bar_elevation_anim_duration;
        /**
         * The field drops the config prefix casing of the resource name config_tooltipAnimTime.
         * Searching for the resource name will not find this field by its own name.
         */
        @IdRes
        public static final int configTooltipAnimTime = R.integer.config_tooltipAnimTime;
        @IdRes
        public static final int show_password_duration = R.integer.show_password_duration;
    }

    /**
     * Drawable ids taken from R.drawable. The class holds no literals, so every value tracks the
     * resource build. The field names are sometimes camel case and sometimes copy the resource
     * name exactly. Only the right-hand side decides which drawable is meant.
     */
    public static final class DrawableIds {
        /**
         * The dollar sign is a legal character in a Java identifier, and the field repeats the
         * resource name exactly, including the double underscore. Dropping either the dollar sign
         * or the double underscore from the right-hand side would point at a different name in R
         * and fail to compile if no such drawable exists.
         */
        @DrawableRes
        public static final int $xm_sdk_vd_del_btn_mask__0 = R.drawable.$xm_sdk_vd_del_btn_mask__0;
        /**
         * The field name is camel case, but the resource is msc_page_refresh_loading_0. Code that
         * looks drawables up by name at run time must use the resource name, not this field name.
         */
        @DrawableRes
        public static final int mscPageRefreshLoading0 = R.drawable.msc_page_refresh_loading_0;
        /**
         * This entry and the next two form numbered pairs: 0 and 1, each with a White variant.
         * Adding a frame means adding both the plain and the White constant for the same number to
         * keep the pairs complete.
         */
        @DrawableRes
        public static final int mscPageRefreshLoading0White = R.drawable.msc_page_refresh_loading_0_white;
        @DrawableRes
        public static final int mscPageRefreshLoading1 = R.drawable.msc_page_refresh_loading_1;
        @DrawableRes
        public static final int mscPageRefreshLoading1White = R.drawable.msc_page_refresh_loading_1_white;
        /**
         * The field name is camel case, while the resource is msi_anim_toast_white_loading.
         */
        @DrawableRes
        public static final int msiAnimToastWhiteLoading = R.drawable.msi_anim_toast_white_loading;
        @DrawableRes
        public static final int msi_border = R.drawable.msi_border;
        @DrawableRes
        public static final int msi_button_selector = R.drawable.msi_button_selector;
        @DrawableRes
        public static final int msi_camera_focus_marker_fill = R.drawable.msi_camera_focus_marker_fill;
        /**
         * This drawable is resolved through the same R class as the others. A name missing from
         * the merged resources would stop this file from compiling, not fail at run time.
         */
        @DrawableRes
        public static final int abc_btn_check_material = R.drawable.abc_btn_check_material;
        @DrawableRes
        public static final int msc_op_back = R.drawable.msc_op_back;
        @DrawableRes
        public static final int msc_red_dot = R.drawable.msc_red_dot;
        @DrawableRes
        public static final int msc_retry_buttonshape = R.drawable.msc_retry_buttonshape;
        @DrawableRes
        public static final int msc_rounded_white_bg = R.drawable.msc_rounded_white_bg;
        @DrawableRes
        public static final int msc_status_circle = R.drawable.msc_status_circle;
        @DrawableRes
        public static final int msc_vconsole_btn = R.drawable.msc_vconsole_btn;
    }
}
