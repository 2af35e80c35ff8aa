/*
 * Orders CountryCode entries alphabetically by their pinyin initial, ignoring case; entries with
 * the same initial compare as equal.
 */
package com.meituan.ssologin.presenter;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.ssologin.entity.CountryCode;

import java.util.Comparator;

public final class PinyinComparator implements Comparator {
    public static ChangeQuickRedirect changeQuickRedirect;

    private final CountryCodePresenter presenter;

    public PinyinComparator(CountryCodePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Elements that are not CountryCode make these casts throw ClassCastException.
        CountryCode cc1 = (CountryCode) first;
        CountryCode cc2 = (CountryCode) second;
        return compareByPyFirst(cc1, cc2);
    }

    private int compareByPyFirst(CountryCode cc1, CountryCode cc2) {
        return cc1.getPyFirst().compareToIgnoreCase(cc2.getPyFirst());
    }
}
