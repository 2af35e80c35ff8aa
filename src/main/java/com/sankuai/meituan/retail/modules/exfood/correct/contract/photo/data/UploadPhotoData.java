/*
 * Holds the single photo path of an upload payload; callers use the public field directly because
 * both accessors are private.
 */
package com.sankuai.meituan.retail.modules.exfood.correct.contract.photo.data;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class UploadPhotoData {
    static {
        Paladin.record(6802377361170036510L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;
    public String photoPath;

    private String getPhotoPath() {
        return photoPath;
    }

    private void setPhotoPath(String photoPath) {
        this.photoPath = photoPath;
    }

}
