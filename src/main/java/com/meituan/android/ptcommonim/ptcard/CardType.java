/*
 * Holds four int card-type codes, 80001 to 80004, of the kind CardManager.getCard takes, and is
 * never meant to be instantiated.
 */
package com.meituan.android.ptcommonim.ptcard;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class CardType {
    public static final int CARD_TYPE_FOUR = 80004;
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int CARD_TYPE_ONE = 80001;
    public static final int CARD_TYPE_TWO = 80002;
    public static final int CARD_TYPE_THREE = 80003;

    static {
        Paladin.record(-5317066800708124180L);
    }

    /**
     * The constructor is public but throws on every call, so any attempt to create an instance
     * fails at runtime.
     */
    public CardType() {
        throw new RuntimeException("Never dream initialize  it !");
    }
}
