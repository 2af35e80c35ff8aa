package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.poiqr;

import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * The two codes PoiQrActivity can show: Normal, the shop's QR code (qrCodeIconUrl), and Small, the
 * mini-program code (xcxQrPic). getTextId is the description shown under the code.
 */
public enum QrState {
    Normal(R.string.poi_qr_code_desc),
    Small(R.string.poi_small_qr_code_desc);

    private final int textId;

    QrState(int textId) {
        this.textId = textId;
    }

    public int getTextId() {
        return textId;
    }
}
