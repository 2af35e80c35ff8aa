package com.sankuai.waimai.alita.platform.init;

/** Told when AlitaPlatform.init has finished. */
public interface InitCallback {
    void onInitFinished(boolean success);
}
