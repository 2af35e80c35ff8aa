/*
 * Builds one of the root cell view groups from an integer type code. A single static method maps
 * the code to a concrete class and casts the result to whatever ViewGroup type the caller expects.
 */
package com.sankuai.wme.cell.view.root;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * <p>
 * 创建某个典型的 RootCell 的工厂类
 * </p>
 * RootCellFactory
 */

public final class RootCellFactory {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7793351388395680115L);
    }

    // type: 1 Linear, 2 Frame, 3 Recycler, 4 Constraint, 5 Grid, 其他 Relative
    @NonNull
    private static <T extends ViewGroup> T createRootCell(int type, Context context) {
        // The int is boxed so it can go into the Object array handed to PatchProxy.
        Object[] os = {new Integer(type), context};
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "b11609b87dc01917d740de9d10e26dfa",
                4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "b11609b87dc01917d740de9d10e26dfa");
        }
        // Any code other than 1 to 5, such as 0 or 7, falls to default and gives a
        // RelativeRootCell. The cast is unchecked: if the caller asks for a type the chosen class
        // is not, the ClassCastException happens at the caller's assignment.
        switch (type) {
            case 1:
                return (T) new LinearRootCell(context);
            case 2:
                return (T) new FrameRootCell(context);
            case 3:
                return (T) new RecyclerRootCell(context);
            case 4:
                return (T) new ConstraintRootCell(context);
            case 5:
                return (T) new GridRootCell(context);
            default:
                return (T) new RelativeRootCell(context);
        }
    }
}
