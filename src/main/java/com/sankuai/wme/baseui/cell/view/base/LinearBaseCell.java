/*
 * Plain LinearLayout base for cell views; orientation and other settings come from XML attributes
 * or the subclass.
 */
package com.sankuai.wme.baseui.cell.view.base;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class LinearBaseCell extends LinearLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once, when the class is first loaded.
        Paladin.record(-5443674741908351012L);
    }
    public LinearBaseCell(Context context) {
        super(context);
    }

    /**
     * Attribute constructor used by XML inflation; null attributes are allowed.
     */
    public LinearBaseCell(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
