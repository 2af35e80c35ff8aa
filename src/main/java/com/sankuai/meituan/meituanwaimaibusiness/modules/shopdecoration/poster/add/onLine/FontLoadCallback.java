package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add.onLine;

/**
 * Result of FontLoader.load: every font of the template is on disk, or one of them could not be fetched.
 */
public interface FontLoadCallback {
    void onSuccess();

    void onFailure();
}
