/*
 * Defines the comma separator constant and records this class with Paladin when loaded.
 */
package com.meituan.android.yoda.model.behavior;

import com.meituan.android.paladin.Paladin;

public final class BehaviorConstants {

    public static final String SEPARATOR = ",";

    static {
        Paladin.record(649622627103026002L);
    }
}
