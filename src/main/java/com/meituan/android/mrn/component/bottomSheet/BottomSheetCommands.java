/*
 * Routes bottom-sheet commands to an RCTBottomSheetView. getCommandsMap publishes the name-to-id
 * table. dispatchCommand routes by numeric id and dispatchCommandByName routes by string, and both
 * funnel into showSheet or closeSheet, which read boolean flags from the argument array and pass
 * them to the view. Each method first asks PatchProxy.isSupport about a redirect; if it reports
 * one, the call goes to accessDispatch and the method's own body is skipped.
 */
package com.meituan.android.mrn.component.bottomSheet;

import android.support.annotation.Nullable;

import com.facebook.infer.annotation.Assertions;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.common.MapBuilder;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public final class BottomSheetCommands {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2611691219512807743L);
    }

    /**
     * These ids must match the values getCommandsMap returns for "show" and "close", because
     * dispatchCommand switches on these same constants.
     */
    public static final int COMMAND_SHOW = 1;
    public static final int COMMAND_CLOSE = 2;

    public static Map<String, Integer> getCommandsMap() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // With no redirect, returns a fixed table in which "show" maps to 1 and "close" maps to 2.
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "819f2170521533cedb22a1c3a42ce665", 4611686018427387904L) ? (Map) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "819f2170521533cedb22a1c3a42ce665") : MapBuilder.of("show", Integer.valueOf(COMMAND_SHOW), "close", Integer.valueOf(COMMAND_CLOSE));
    }

    public static <T> void dispatchCommand(RCTBottomSheetView view, int commandId, @Nullable ReadableArray args) {
        Object[] objArr = {view, new Integer(commandId), args};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "06799a30a8a24438c9d080ca8babbc3e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "06799a30a8a24438c9d080ca8babbc3e");
            return;
        }
        // Both view and args must be non-null past this point, since the helpers index args
        // directly without further checks.
        Assertions.assertNotNull(view);
        Assertions.assertNotNull(args);
        switch (commandId) {
            case COMMAND_SHOW:
                showSheet(view, args);
                return;
            case COMMAND_CLOSE:
                closeSheet(view, args);
                return;
            // Any id other than 1 or 2, for example 3, raises IllegalArgumentException with a
            // message naming the id and the view's simple class name.
            default:
                throw new IllegalArgumentException(String.format("Unsupported command %d received by %s.", new Object[]{Integer.valueOf(commandId), view.getClass().getSimpleName()}));
        }
    }

    public static <T> void dispatchCommandByName(RCTBottomSheetView view, String commandId, @Nullable ReadableArray args) {
        Object[] objArr = {view, commandId, args};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "145a439f52176afd2841fb306784cfc0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "145a439f52176afd2841fb306784cfc0");
            return;
        }
        Assertions.assertNotNull(view);
        Assertions.assertNotNull(args);
        // The marker c starts at 65535, meaning no match. The hash test only narrows the candidate
        // and equals confirms it, so a different string with a colliding hash still falls through
        // to the default branch.
        char c = 65535;
        int hashCode = commandId.hashCode();
        if (hashCode != 3529469) {
            if (hashCode == 94756344 && commandId.equals("close")) {
                c = 1;
            }
        } else if (commandId.equals("show")) {
            c = 0;
        }
        // Here c is 0 for "show" and 1 for "close". Matching is exact and case-sensitive, so
        // "Show" reaches the default and throws.
        switch (c) {
            case 0:
                showSheet(view, args);
                return;
            case 1:
                closeSheet(view, args);
                return;
            default:
                throw new IllegalArgumentException(String.format("Unsupported command %s received by %s.", new Object[]{commandId, view.getClass().getSimpleName()}));
        }
    }

    private static void showSheet(RCTBottomSheetView view, @Nullable ReadableArray args) {
        Object[] objArr = {view, args};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "63d6d181fa0b5ee9d56a4aed49a40df3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "63d6d181fa0b5ee9d56a4aed49a40df3");
        } else {
            // Needs at least two booleans. args[0] and args[1] become the two show arguments, so
            // [true, false] gives show(true, false).
            view.show(args.getBoolean(0), args.getBoolean(1));
        }
    }

    private static void closeSheet(RCTBottomSheetView view, @Nullable ReadableArray args) {
        Object[] objArr = {view, args};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c68dc3d54fe5e4879ef49ff75c112058", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c68dc3d54fe5e4879ef49ff75c112058");
        } else {
            // Only args[0] is read, and it becomes the single flag passed to close.
            view.close(Boolean.valueOf(args.getBoolean(0)).booleanValue());
        }
    }
}
