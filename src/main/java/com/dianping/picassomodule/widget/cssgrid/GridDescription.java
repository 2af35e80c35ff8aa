/*
 * Describes a whole grid layout as public mutable fields: row and column counts, overall size,
 * outer margins and gaps between cells. It also holds a named-area table, item placements,
 * column-width and row-height templates, and separator-line settings.
 */
package com.dianping.picassomodule.widget.cssgrid;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

public class GridDescription implements Cloneable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7326776339533923002L);
    }

    public int rowCount;
    public int columnCount;
    public float height;
    public float width;
    public float leftMargin;
    public float rightMargin;
    public float topMargin;
    public float bottomMargin;
    public float xGap;
    public float yGap;
    public String[][] gridAreasDescription;
    public ArrayList<GridItemDescription> gridItemDescription;
    public ArrayList<GridTemplateDescription> gridTemplateDescriptionColumnWidth;
    public ArrayList<GridTemplateDescription> gridTemplateDescriptionRowHeight;
    public GridSeperationLineDescription gridSeperationLineDescription;

    /**
     * super.clone copies references only, so the copy shares the area array, the three lists and
     * the separator description with the source, and a change made through one shows in the other.
     */
    public Object clone() throws CloneNotSupportedException{
        return super.clone();
    }

    /**
     * The three lists start empty and the separator description non-null, but gridAreasDescription
     * stays null until it is assigned.
     */
    public GridDescription() {
        gridItemDescription = new ArrayList<>();
        gridTemplateDescriptionColumnWidth = new ArrayList<>();
        gridTemplateDescriptionRowHeight = new ArrayList<>();
        gridSeperationLineDescription = new GridSeperationLineDescription();
    }

}
