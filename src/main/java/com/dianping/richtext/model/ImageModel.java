/*
 * Flattened image description whose constructor copies its arguments and then classifies the image
 * as type 0, 1 or 2 from its size, name and url. A Robust patch can replace the whole constructor.
 */
package com.dianping.richtext.model;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ImageModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3933570288700124392L);
    }
    public String imageName;

    public String url;
    public float width;
    public float height;
    public String link;
    public String linkAction;
    public int type;
    public int kerning;
    public ImageModel(String imageName, String url, float width, float height, String link, String linkAction,
            int kerning) {
        if (PatchProxy.isSupport(new Object[]{imageName, url, new Float(width), new Float(height), link, linkAction, new Integer(kerning)}, this, ImageModel.changeQuickRedirect, false, "264b6c5878772664d49c8efcd8f20273", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{imageName, url, new Float(width), new Float(height), link, linkAction, new Integer(kerning)}, this, ImageModel.changeQuickRedirect, false, "264b6c5878772664d49c8efcd8f20273");
            return;
        }
        // Default 2 stays unless both sizes are positive and a name or url is present; e.g. width
        // 20, height 0 with a name keeps 2.
        this.type = 2;
        this.imageName = imageName;
        this.url = url;
        this.width = width;
        this.height = height;
        this.link = link;
        this.linkAction = linkAction;
        this.kerning = kerning;

        if (width > 0 && height > 0) {
            // A non-empty name wins over url, so with both set the type is 0; url alone gives 1,
            // and null counts as empty.
            if (!TextUtils.isEmpty(imageName)) {
                this.type = 0;
            }else if (!TextUtils.isEmpty(url)) {
                this.type = 1;
            }
        }
    }
}
