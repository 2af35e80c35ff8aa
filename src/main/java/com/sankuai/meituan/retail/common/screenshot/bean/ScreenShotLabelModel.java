/*
 * Plain serializable payload carrying the label id and name from the screenshot label response.
 */
package com.sankuai.meituan.retail.common.screenshot.bean;

import java.io.Serializable;

// 截图数据 Model
public class ScreenShotLabelModel implements Serializable {

    public int postLabelId;
    public String postLabelName;
}
