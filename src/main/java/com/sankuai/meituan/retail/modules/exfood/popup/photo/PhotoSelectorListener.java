/*
 * Callback that receives the chosen photo source as one of four int codes.
 */
package com.sankuai.meituan.retail.modules.exfood.popup.photo;

public interface PhotoSelectorListener {
    int SOURCE_ALBUM = 2;
    int SOURCE_CAMERA = 3;
    int SOURCE_CANCEL = 4;
    int SOURCE_ONLINE_LIBRARY = 1;

    void onPhotoSelectorClick(int i);
}
