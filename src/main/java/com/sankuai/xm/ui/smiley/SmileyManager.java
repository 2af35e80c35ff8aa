/*
 * Resolves the resource ids of four array resources that live in a separate plugin package: the
 * small smiley texts and icons, and the big smiley texts and icons. A static initializer stores
 * the plugin package name and four resource names. Each getter passes the package name and one of
 * those names to ReflectUtils.getArrayResId and returns that int. A nested holder class creates
 * the shared instance lazily for getInstance. Every member first asks PatchProxy whether a
 * redirect applies; if so, the call goes through PatchProxy.accessDispatch and the local body is
 * skipped.
 */
package com.sankuai.xm.ui.smiley;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.ReflectUtils;

public class SmileyManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Resource names are kept as text rather than compiled R references, so the ids are looked up
     * at run time inside the plugin package. All five strings are assigned only in the static
     * block below.
     */
    private static String SMALL_SMILEY_TEXT;
    private static String SMALL_SMILEY_ICON;
    private static String BIG_SMILEY_TEXT;
    private static String BIG_SMILEY_ICON;
    private static String PLUGIN_PACKAGE_NAME;

    static {
        // When PatchProxy reports support, the static setup is dispatched instead and this block
        // assigns none of the five strings, so whatever the dispatch leaves in them is what the
        // getters later pass to ReflectUtils.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c0ea8ec4d92a37083f64f5c1ad1ad257", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c0ea8ec4d92a37083f64f5c1ad1ad257", new Class[0], void.class);
        } else {
            SMALL_SMILEY_TEXT = "R.array.xmui_default_smiley_texts_plugin";
            SMALL_SMILEY_ICON = "R.array.xmui_default_smiley_icons_plugin";
            BIG_SMILEY_TEXT = "R.array.xmui_xiaotuan_smiley_texts_plugin";
            BIG_SMILEY_ICON = "R.array.xmui_xiaotuan_smiley_icons_plugin";
            PLUGIN_PACKAGE_NAME = "com.sankuai.xm.smiley";
        }
    }

    public SmileyManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9f7a9e5fb0dfd5290505cb4c02cf6c26", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9f7a9e5fb0dfd5290505cb4c02cf6c26", new Class[0], void.class);
        }
    }

    /**
     * Returns the holder's instance. The JVM initializes the holder class on its first access, so
     * that instance is built lazily and once, even with concurrent callers. The constructor stays
     * public, so other instances can still be created directly.
     */
    public static SmileyManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "889f9098fca715eaae8dcc53b02a095b", 6917529027641081856L, new Class[0], SmileyManager.class)) {
            return (SmileyManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "889f9098fca715eaae8dcc53b02a095b", new Class[0], SmileyManager.class);
        }
        return SmileyManagerHolder.sINSTANCE;
    }

    private static class SmileyManagerHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final SmileyManager sINSTANCE = new SmileyManager();
    }

    /**
     * 获得小表情文本id
     */
    public int getSmallSmileyTextResId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1d1b8844c8a1bd641a1d08d254899a57", 6917529027641081856L, new Class[0], int.class)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1d1b8844c8a1bd641a1d08d254899a57", new Class[0], int.class)).intValue();
        }
        // All four getters follow this pattern and differ only in the resource-name string. The
        // result is whatever int ReflectUtils returns for that name in the plugin package.
        return ReflectUtils.getArrayResId(PLUGIN_PACKAGE_NAME, SMALL_SMILEY_TEXT);
    }


    /**
     * 获得小表情icon id
     */
    public int getSmallSmileyIconResId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e94a72f081c9a1df0378a6b149c540c8", 6917529027641081856L, new Class[0], int.class)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e94a72f081c9a1df0378a6b149c540c8", new Class[0], int.class)).intValue();
        }
        return ReflectUtils.getArrayResId(PLUGIN_PACKAGE_NAME, SMALL_SMILEY_ICON);
    }

    /**
     * 获得大表情文本id
     */
    public int getBigSmileyTextResId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c31050007f68776e101a53241fbaacaf", 6917529027641081856L, new Class[0], int.class)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c31050007f68776e101a53241fbaacaf", new Class[0], int.class)).intValue();
        }
        return ReflectUtils.getArrayResId(PLUGIN_PACKAGE_NAME, BIG_SMILEY_TEXT);
    }

    /**
     * 获得大表情icon id
     */
    public int getBigSmileyIconResId() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6c8bd4696ed6b38e4aa16d807481fbae", 6917529027641081856L, new Class[0], int.class)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6c8bd4696ed6b38e4aa16d807481fbae", new Class[0], int.class)).intValue();
        }
        return ReflectUtils.getArrayResId(PLUGIN_PACKAGE_NAME, BIG_SMILEY_ICON);
    }

}
