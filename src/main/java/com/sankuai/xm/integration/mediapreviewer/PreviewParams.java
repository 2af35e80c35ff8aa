/*
 * Plain holder for preview settings filled by MediaPreviewBuilder; currentIndex stays -1 unless
 * setCurrentIndex is called.
 */
package com.sankuai.xm.integration.mediapreviewer;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class PreviewParams {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4038429275622314948L);
    }

    public String msgUuid;
    public String sessionId;
    public int currentIndex = -1;
}
