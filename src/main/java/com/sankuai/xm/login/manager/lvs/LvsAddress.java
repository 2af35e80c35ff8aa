/*
 * Plain holder pairing an integer maximum rank with a list of Address entries; its accessors read
 * and assign the two public fields directly, with no validation or defaults.
 */
package com.sankuai.xm.login.manager.lvs;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class LvsAddress {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int mLvsMaxRank;
    public List<Address> mAddress;

    static {
        Paladin.record(2098650138823037034L);
    }

    public int getLvsMaxRank() {
        return mLvsMaxRank;
    }

    public void setLvsMaxRank(int lvsMaxRank) {
        mLvsMaxRank = lvsMaxRank;
    }

    public List<Address> getAddress() {
        return mAddress;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getAddress.
     */
    public void setAddress(List<Address> address) {
        mAddress = address;
    }
}
