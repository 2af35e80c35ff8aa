/*
 * Declares a ConstraintLayout subclass used as a root cell. Its two constructors pass the context,
 * and the attributes when given, straight to ConstraintLayout, so it can be built in code or from
 * XML.
 */
package com.sankuai.wme.cell.view.root;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class ConstraintRootCell extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3755556370722212120L);
    }

    public ConstraintRootCell(@NonNull Context context) {
        super(context);
    }

    public ConstraintRootCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
