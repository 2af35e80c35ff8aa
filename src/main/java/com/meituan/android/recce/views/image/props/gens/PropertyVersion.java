/*
 * Holds this image property set's major and minor version numbers, 1 and 11, as compile-time
 * constants.
 */
package com.meituan.android.recce.views.image.props.gens;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PropertyVersion {
    static {
        Paladin.record(6976777788815238102L);
    }

    public static final int MAJOR_VERSION = 1;
    public static final int MINOR_VERSION = 11;
    public static ChangeQuickRedirect changeQuickRedirect;
}
