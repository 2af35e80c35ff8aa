/*
 * Binds the bottom bar's child views into the public fields of an ExFoodBootomView and wires three
 * of them to its click handlers. ButterKnife finds this class by name when the view calls
 * ButterKnife.inject. inject looks up each id under source, casts the view to the field's type and
 * stores it on target. The category, manual-add and scan views also get listeners that forward
 * taps to intentFoodCategoryEdit, manuNewFood and scanNewFood. reset undoes only the field
 * assignments, so inject must run again before the fields are read.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class ExFoodBootomView$$ViewInjector {

    /**
     * Handed to every PatchProxy.isSupport check in this class; each anonymous listener below
     * declares its own field of the same name, which shadows this one inside that listener.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public ExFoodBootomView$$ViewInjector() {
        // If PatchProxy reports a patch for this constructor, the call goes to accessDispatch; the
        // constructor has no other body, so nothing else changes either way.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "94340d05cc2c3fb97ed26dc239875299", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "94340d05cc2c3fb97ed26dc239875299", new Class[0], Void.TYPE);
        }
    }

    /**
     * Every lookup goes through findRequiredView, which throws when the id is missing and puts the
     * quoted field and method names in the message. A layout that lacks any of the eleven ids
     * therefore fails here instead of leaving a field null.
     */
    public static void inject(ButterKnife.Finder finder, final com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.view.ExFoodBootomView target, Object source) {
        Exist.mark(Exist.check() ? 1 : 0);
        // When a patch claims inject, it replaces the whole binding, and the early return skips
        // every lookup below, so no field is set here.
        if (PatchProxy.isSupport(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "e04f8995a4f392c38cedf1966c8a6083", 4611686018427387904L, new Class[]{ButterKnife.Finder.class, com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.view.ExFoodBootomView.class, Object.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{finder, target, source}, null, changeQuickRedirect, true, "e04f8995a4f392c38cedf1966c8a6083", new Class[]{ButterKnife.Finder.class, com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.view.ExFoodBootomView.class, Object.class}, Void.TYPE);
            return;
        }
        // The cast on the next line assumes the layout declares this id as a TextView; any other
        // widget type fails with ClassCastException.
        View findRequiredView = finder.findRequiredView(source, R.id.tv_food_category_manager, "field 'tvFoodCategoryManager' and method 'intentFoodCategoryEdit'");
        target.tvFoodCategoryManager = (TextView) findRequiredView;
        // The listener captures target, which is why the parameter is final, and calls
        // intentFoodCategoryEdit on each tap unless a patch intercepts onClick.
        findRequiredView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.mark(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "542bc706b043c344030d226d2bbb8e52", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "542bc706b043c344030d226d2bbb8e52", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.intentFoodCategoryEdit();
                }
            }
        });
        target.llFoodCategoryManager = (LinearLayout) finder.findRequiredView(source, R.id.ll_food_category_manager, "field 'llFoodCategoryManager'");
        target.viewDivider = finder.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
        // Same pattern as the category button: the found view becomes tvFoodManu, and its taps run
        // manuNewFood.
        View findRequiredView2 = finder.findRequiredView(source, R.id.tv_food_manu, "field 'tvFoodManu' and method 'manuNewFood'");
        target.tvFoodManu = (TextView) findRequiredView2;
        findRequiredView2.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.mark(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "d2436a5f5c80eb9c8dc6b4669ae30c05", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "d2436a5f5c80eb9c8dc6b4669ae30c05", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.manuNewFood();
                }
            }
        });
        // tv_food_scan is stored in the field named llFoodScan, which is typed TextView, and its
        // taps run scanNewFood.
        View findRequiredView3 = finder.findRequiredView(source, R.id.tv_food_scan, "field 'llFoodScan' and method 'scanNewFood'");
        target.llFoodScan = (TextView) findRequiredView3;
        findRequiredView3.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Exist.mark(Exist.check() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "e902ec93cb0142e199a5271f59f8fd8b", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "e902ec93cb0142e199a5271f59f8fd8b", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.scanNewFood();
                }
            }
        });
        // The remaining lookups only assign fields and attach no listener here; flFoodSort gets
        // its click handling later, from ExFoodBootomView.setFoodSortEnable.
        target.llBottomBtn = (LinearLayout) finder.findRequiredView(source, R.id.ll_bottom_btn, "field 'llBottomBtn'");
        target.rlBottomActionbtn = (RelativeLayout) finder.findRequiredView(source, R.id.rl_bottom_actionbtn, "field 'rlBottomActionbtn'");
        target.flFoodSort = (FrameLayout) finder.findRequiredView(source, R.id.fl_food_sort, "field 'flFoodSort'");
        target.tvFoodSort = (TextView) finder.findRequiredView(source, R.id.tv_food_sort, "field 'tvFoodSort'");
        target.dividerBottomFirst = finder.findRequiredView(source, R.id.divider_bottom_first, "field 'dividerBottomFirst'");
        target.dividerBottomSecond = finder.findRequiredView(source, R.id.divider_food_bottom_second, "field 'dividerBottomSecond'");
    }

    /**
     * Sets every field that inject assigned back to null, so target stops referencing the views;
     * the listeners already attached to those views are left in place.
     */
    public static void reset(com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.view.ExFoodBootomView target) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{target}, null, changeQuickRedirect, true, "3f4316cff34ff8984e7a688a5fb5aca2", 4611686018427387904L, new Class[]{com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.view.ExFoodBootomView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, null, changeQuickRedirect, true, "3f4316cff34ff8984e7a688a5fb5aca2", new Class[]{com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.view.ExFoodBootomView.class}, Void.TYPE);
            return;
        }
        target.tvFoodCategoryManager = null;
        target.llFoodCategoryManager = null;
        target.viewDivider = null;
        target.tvFoodManu = null;
        target.llFoodScan = null;
        target.llBottomBtn = null;
        target.rlBottomActionbtn = null;
        target.flFoodSort = null;
        target.tvFoodSort = null;
        target.dividerBottomFirst = null;
        target.dividerBottomSecond = null;
    }
}
