/*
 * Holds one picture: localPath once it is picked or captured, and url after a successful upload.
 */
package com.sankuai.wme.baseui.photo;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PhotoItem {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7577343479259023063L);
    }

    public String localPath;
    public String url;
    public int type;
    /**
     * TYPE_UNKNOWN equals int's default, so a new item has it until type is set.
     */
    public static int TYPE_UNKNOWN = 0;
    public static int TYPE_LOCAL = 1;
}
