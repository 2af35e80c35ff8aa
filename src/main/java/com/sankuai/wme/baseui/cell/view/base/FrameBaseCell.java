/*
 * Plain FrameLayout base for cell views; it keeps both the code and XML constructors and passes
 * each straight to FrameLayout.
 */
package com.sankuai.wme.baseui.cell.view.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class FrameBaseCell extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once, when the class is first loaded.
        Paladin.record(-3157321807695182848L);
    }

    public FrameBaseCell(@NonNull Context context) {
        super(context);
    }

    /**
     * Used by XML inflation; the attributes go to FrameLayout unchanged.
     */
    public FrameBaseCell(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
