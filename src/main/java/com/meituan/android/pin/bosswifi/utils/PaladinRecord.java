/*
 * Contains only a static initializer that calls Paladin.record with a fixed id when the class
 * loads.
 */
package com.meituan.android.pin.bosswifi.utils;

import com.meituan.android.paladin.Paladin;

public final class PaladinRecord {

    static {
        Paladin.record(5000660295071011851L);
    }

}
