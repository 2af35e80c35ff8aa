/*
 * A small value holder that pairs a bundle name with a miniappId. Both are set only in the
 * constructor, and no setters are provided. @Keep keeps the class from being removed or renamed
 * during code shrinking.
 */
package com.sankuai.meituan.multiprocess.preload;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class PreloadJsBundle {

    public static ChangeQuickRedirect changeQuickRedirect;

    private String name;

    private String miniappId;

    static {
        com.meituan.android.paladin.b.a("b1a8a859a5059deae62908616cd52730");
    }

    public PreloadJsBundle(String name, String miniappId) {
        if (PatchProxy.isSupport(new Object[]{name, miniappId}, this, changeQuickRedirect, false, "17278ec9fc71e2dc87281cb8044ee3de", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{name, miniappId}, this, changeQuickRedirect, false, "17278ec9fc71e2dc87281cb8044ee3de");
            return;
        }

        this.name = name;
        this.miniappId = miniappId;
    }

    public String getMiniappId() {
        return miniappId;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        // Only the name is printed, so two bundles with the same name but different miniappIds
        // print identically.
        return name;
    }
}
