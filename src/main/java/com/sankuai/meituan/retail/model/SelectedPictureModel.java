/*
 * Describes a picked picture: its image URL, preview images, white-background flag, where it was
 * picked from (from, matched against the FROM_ constants) and picType, which getSourceType maps to
 * another code.
 */
package com.sankuai.meituan.retail.model;

import com.meituan.android.paladin.Paladin;

import java.io.Serializable;

public class SelectedPictureModel implements Serializable {

    public static final String KNB_SCHEMA = "knb-media";

    public static final String URL = "url";

    public static final String CONTENT_BASE = "content:";

    public static final int FROM_DYNAMIC_PRODUCT_CREATE = 0;

    public static final int FROM_DYNAMIC_PRODUCT_EDIT = 1;

    public static final int FROM_MULTI_PREVIEW = 2;

    public String imageUrl;

    public EditProductNewValue previewImages;

    public boolean hasTransferWhiteBg;

    public int picType = -1; //0:图库 ; 1:相机; 2:链接

    public int from;

    static {
        Paladin.record(-7522644247085682708L);
    }

    /**
     * Swaps codes 0 and 1 and keeps 2: picType 0 (gallery) gives 1, 1 (camera) gives 0, 2 (link)
     * gives 2; the default -1 or any other value gives -1.
     */
    public int getSourceType() {
        if (picType == 0) {
            return 1;
        } else if (picType == 1) {
            return 0;
        } else if (picType == 2) {
            return 2;
        }
        return -1;
    }
}
