/*
 * Plain Serializable holder for one image's URLs, local paths, token, type and sizes, with public
 * fields and no logic; uploadOrigin starts as false and the other fields take Java defaults.
 */
package com.sankuai.xm.ui.adapter;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class UIImageInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String originUrl;
    public String thumbnailPath;
    public String localPath;
    public String type;
    public String token;
    public String normalUrl;
    public String thumbnailUrl;
    public int originSize;
    public int thumbnailWidth;
    public int thumbnailHeight;
    public boolean uploadOrigin = false;

    public UIImageInfo() {
    }

}
