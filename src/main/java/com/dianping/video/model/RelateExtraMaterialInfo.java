/*
 * Pairs a list of template extra materials with an integer index, with a toString for logging.
 */
package com.dianping.video.model;

import com.dianping.video.template.model.TemplateExtraMaterial;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class RelateExtraMaterialInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    public List<TemplateExtraMaterial> templateExtraMaterial;
    public int index;

    static {
        Paladin.record(-7280546563230997901L);
    }

    @Override
    public String toString() {
        // The printed label is "RelateExtraMaterials", not the class name. A log search for the
        // class name will not match it.
        return "RelateExtraMaterials{" +
                "templateExtraMaterial=" + templateExtraMaterial +
                ", index=" + index +
                '}';
    }
}
