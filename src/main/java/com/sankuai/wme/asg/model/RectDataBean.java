/*
 * Plain data holder for one guide target, with node lookup fields, an image template URL, the
 * selection rectangle, padding and offsets. Its helpers derive a density, whether a search is
 * needed, and which pattern to search with.
 */
package com.sankuai.wme.asg.model;

import android.support.annotation.Keep;
import android.text.TextUtils;

@Keep
public class RectDataBean {

    public String nodeHelp;
    public String nodeType;
    public String nodeReg;
    public String nodeRef;

    public String targetURL;

    public String targetImageUrl;
    public float srcDisplayDensity;
    public float selectRectWidth;
    public float selectRectHeight;
    public int leftRightSpace;
    public int innerLeft;
    public int innerRight;
    public int innerTop;
    public int innerBottom;
    public int nodeXOffset;
    public int nodeYOffset;
    public String asgId;
    public boolean animatedScroll;

    public float nodeRadioX;
    public float nodeRadioY;
    public float centralPointX;
    public float centralPointY;
    public boolean nodeTouchable;

    // 未设置时默认使用 3
    public float srcDisplayDensity() {
        return srcDisplayDensity != 0 ? srcDisplayDensity : 3F;
    }

    public boolean needSearch() {
        // True only if nodeType is non-null and not "cal" in any case, and nodeReg or
        // targetImageUrl is non-empty; for example, "CAL" gives false.
        return !(nodeType == null || nodeType.equalsIgnoreCase("cal")) && (!TextUtils.isEmpty(nodeReg) || !TextUtils.isEmpty(targetImageUrl));
    }

    /**
     * An empty but non-null nodeReg still wins over targetImageUrl.
     */
    public String getReg() {
        if (nodeReg != null) {
            return nodeReg;
        }

        if (targetImageUrl != null) {
            return targetImageUrl;
        }

        return "";
    }

}
