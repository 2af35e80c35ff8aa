/*
 * Holds an ordered list of view managers and returns one by its position in that list. One
 * constructor keeps the list it is given, and the other starts with an empty ArrayList. Each
 * constructor and getByIdx first asks PatchProxy whether a patch takes the call, and if so it
 * returns early and skips its own body.
 */
package com.meituan.android.recce.views.base.registry;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.views.base.module.RecceUIManagerModule;
import com.meituan.android.recce.views.base.viewmanager.RecceViewManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class RecceViewManagerRegistry {
    // Robust hot-patch hook; when set, calls are dispatched to the patch instead.
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2315865381148839086L);
    }

    /**
     * Positions in this list are the indices getByIdx accepts, so any reordering or insertion
     * shifts which manager an index resolves to.
     */
    public List<RecceViewManager> mViewManagerList;

    public RecceViewManagerRegistry(List<RecceViewManager> viewManagerList) {
        Object[] args = {viewManagerList};
        ChangeQuickRedirect redirect = RecceViewManagerRegistry.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2fcdb264e8110bd3019c4d314a09a52d",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "2fcdb264e8110bd3019c4d314a09a52d");
            // On this path the assignment below never runs in this constructor.
            return;
        }
        // Stores the caller's list reference itself, so later changes the caller makes to that
        // list show up in getByIdx.
        mViewManagerList = viewManagerList;
    }

    public RecceViewManagerRegistry(RecceUIManagerModule.ViewManagerResolver viewManagerResolver) {
        Object[] args = {viewManagerResolver};
        ChangeQuickRedirect redirect = RecceViewManagerRegistry.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c79a1c78b9b5df52712cf7d864934fe1",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "c79a1c78b9b5df52712cf7d864934fe1");
            return;
        }
        // The list starts empty here, so getByIdx fails for every index until entries are added to
        // mViewManagerList.
        mViewManagerList = new ArrayList<>();
    }

    public RecceViewManager getByIdx(int idx) {
        Object[] args = {Integer.valueOf(idx)};
        ChangeQuickRedirect redirect = RecceViewManagerRegistry.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "90c3494a4cbe7e7cb49013ab1e84559d",
                4611686018427387904L)) {
            return (RecceViewManager) PatchProxy.accessDispatch(args, this, redirect, false,
                    "90c3494a4cbe7e7cb49013ab1e84559d");
        }
        // List.get throws IndexOutOfBoundsException when idx is below 0 or not below size; with
        // three managers only 0, 1 and 2 are valid.
        return mViewManagerList.get(idx);
    }
}
