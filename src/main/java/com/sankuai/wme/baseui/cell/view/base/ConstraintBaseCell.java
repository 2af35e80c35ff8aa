/*
 * Plain ConstraintLayout base for cell views that adds no layout behaviour of its own, only the
 * redirect field and a class-load call to Paladin.record.
 */
package com.sankuai.wme.baseui.cell.view.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class ConstraintBaseCell extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once, when the class is first loaded.
        Paladin.record(-2090589197587803870L);
    }
    public ConstraintBaseCell(@NonNull Context context) {
        super(context);
    }

    /**
     * Attribute constructor, which is what XML layout inflation calls.
     */
    public ConstraintBaseCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
