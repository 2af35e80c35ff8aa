/*
 * Keeps integer types as strings in a list used as a stack: push appends at the end, pop removes
 * the last entry, and getStack returns the same live list. Before running their own body, push and
 * pop ask PatchProxy whether a replacement is registered and, if so, hand the call over.
 */
package com.meituan.android.mrn.component.list.turbo;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public final class StringStack {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6344790790927417848L);
    }

    /**
     * The top of the stack is the last element; the list is public and returned as-is, so outside
     * edits change the stack directly.
     */
    public final List<String> stack = new ArrayList<>();

    private void push(int type) {
        Object[] objArr = {Integer.valueOf(type)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f67b4991ca0dd496bd8ff86a5580148d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f67b4991ca0dd496bd8ff86a5580148d");
            return;
        }
        // For example, push(3) appends "3".
        stack.add(String.valueOf(type));
    }

    private void pop() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "67b2d0e65aeb00d26b8a82bee5f41474", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "67b2d0e65aeb00d26b8a82bee5f41474");
            return;
        }
        // Removes the latest pushed entry; on an empty list the index is -1 and ArrayList throws
        // IndexOutOfBoundsException.
        stack.remove(stack.size() - 1);
    }

    private List<String> getStack() {
        return stack;
    }

}
