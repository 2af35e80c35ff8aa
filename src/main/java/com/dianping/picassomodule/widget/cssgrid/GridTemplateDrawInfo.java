/*
 * Pairs a template description with a float size; its clone gives the copy its own cloned
 * description.
 */
package com.dianping.picassomodule.widget.cssgrid;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class GridTemplateDrawInfo implements Cloneable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4575821426786857312L);
    }

    /**
     * The description starts non-null and the size at 0.
     */
    public GridTemplateDrawInfo() {
        mGridTemplateDescription = new GridTemplateDescription();
        gridTemplateSize = 0;
    }

    public float gridTemplateSize;
    public GridTemplateDescription mGridTemplateDescription;

    public Object clone() {
        try {
            // The copy from super.clone shares the description, so cloning it replaces that
            // reference. The cast assumes GridTemplateDescription.clone returns an instance of
            // that class.
            GridTemplateDrawInfo info = (GridTemplateDrawInfo)super.clone();
            if (this.mGridTemplateDescription != null) {
                info.mGridTemplateDescription = (GridTemplateDescription) this.mGridTemplateDescription.clone();
            }
            return info;
        }catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }

}
