package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.poiqr;

/**
 * Told by PoiQrTitleView which code tab was tapped.
 */
public interface QrStateListener {
    void onTitleChange(QrState state);
}
