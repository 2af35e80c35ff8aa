/*
 * Pairs an album category with the display name of its tab. @Keep stops code shrinking from
 * removing or renaming it, and toString prints both fields.
 */
package com.meituan.android.elsa.clipper.album;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class AlbumTabInfo {

    public static ChangeQuickRedirect changeQuickRedirect;
    public AlbumCategory category;
    public String name;

    static {
        Paladin.record(-1382558290476526249L);
    }

    public AlbumTabInfo(AlbumCategory albumCategory, String str) {
        Object[] objArr = {albumCategory, str};
        ChangeQuickRedirect changeQuickRedirect = AlbumTabInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "72a59e236f9a0c94f553b15b885a67fa", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "72a59e236f9a0c94f553b15b885a67fa");
            return;
        }
        // Both values are stored as given, with no null or empty check.
        this.category = albumCategory;
        this.name = str;
    }

    @Override
    public String toString() {
        return "AlbumTabInfo{category=" + this.category + ", name='" + this.name + "'}";
    }
}
