package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online;

/**
 * Result of FontLoader.a(Context, List, FontLoadCallback).
 */
public interface FontLoadCallback {
    /** Every font of the template is on disk. */
    void a();

    /** A font could not be fetched. */
    void b();
}
