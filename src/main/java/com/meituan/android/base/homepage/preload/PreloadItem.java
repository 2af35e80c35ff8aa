/*
 * Holds one preload entry: a name, a stage type that is either TYPE_FIRST or TYPE_SECOND, and a
 * typed callback. The public constructor yields an entry of TYPE_FIRST with a null name and
 * callback, while the two private constructors fill all three fields.
 */
package com.meituan.android.base.homepage.preload;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PreloadItem<T> {
    static {
        // Records a fixed identifier with Paladin once, when the class is loaded.
        Paladin.record(-5504288198902310428L);
    }

    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;
    public static ChangeQuickRedirect changeQuickRedirect;
    public int type;
    public String name;
    public PreloadCallback<T> callback;

    public PreloadItem() {
        type = TYPE_FIRST;
    }

    private PreloadItem(final String name, final int type, PreloadCallback<T> callback) {
        if (PatchProxy.isSupport(new Object[]{name, new Integer(type), callback}, this, changeQuickRedirect, false, "a411cfda458fa8e248087ddbe4713e3b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{name, new Integer(type), callback}, this, changeQuickRedirect, false, "a411cfda458fa8e248087ddbe4713e3b");
            return;
        }
        this.type = TYPE_FIRST;
        this.name = name;
        // Any type outside the two constants falls back to TYPE_FIRST; for example, passing 3
        // stores 1, while passing 2 stores 2.
        if (type == TYPE_FIRST || type == TYPE_SECOND) {
            this.type = type;
        } else {
            this.type = TYPE_FIRST;
        }
        this.callback = callback;
    }

    private PreloadItem(final String name, PreloadCallback<T> callback) {
        if (PatchProxy.isSupport(new Object[]{name, callback}, this, changeQuickRedirect, false, "9cab15b35d9e5856120252c710f98462", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{name, callback}, this, changeQuickRedirect, false, "9cab15b35d9e5856120252c710f98462");
            return;
        }
        // Without a type argument the entry always starts at TYPE_FIRST.
        this.type = TYPE_FIRST;
        this.name = name;
        this.callback = callback;
    }
}
