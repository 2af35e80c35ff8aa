/*
 * Builds a vertical, full-width container for one section of a dynamic form and picks the
 * controller that drives that section from the bean's key. The view is created in code rather than
 * from a layout resource, which is why getLayoutId returns 0. createController accepts only
 * GroupDynamicBean, maps each of four known section keys to its own controller type, and returns
 * null for a missing bean, a missing key or any other key. Most methods first let a PatchProxy
 * hook replace their body, as in the other components.
 */
package com.sankuai.meituan.retail.framework.component;

import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.controller.AbstractDynamicViewController;
import com.sankuai.meituan.retail.controller.SimpleComponentController;
import com.sankuai.meituan.retail.controller.PatchedComponentController;
import com.sankuai.meituan.retail.controller.BasicComponentController;
import com.sankuai.meituan.retail.controller.ComponentController2;
import com.sankuai.meituan.retail.framework.model.GroupDynamicBean;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent;

public final class GroupComponent extends DynamicAttrComponent {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1231272294818718770L);
    }

    @Override
    public final View createView(LayoutInflater layoutInflater) {
        Object[] objArr = {layoutInflater};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3ed739f992965551cd2636117d4bb71e", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3ed739f992965551cd2636117d4bb71e");
        }
        // Built in code on the host activity; getLayoutId returns 0 because no layout resource is
        // inflated.
        LinearLayout linearLayout = new LinearLayout(this.activity);
        // Full width with height wrapping the children, and children stacked vertically.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -2);
        linearLayout.setOrientation(1);
        linearLayout.setLayoutParams(layoutParams);
        return linearLayout;
    }

    @Override
    public final int getLayoutId() {
        return 0;
    }

    @Override
    @Nullable
    public final View[] getEditableViews() {
        // A group has no editable views of its own; null is returned, not an empty array.
        return null;
    }

    @Override
    public final void bindView(View view, DynamicAttrBean dynamicAttrBean) {
        // Cast before the patch check, so a non-null bean that is not a GroupDynamicBean fails
        // here with ClassCastException.
        GroupDynamicBean groupDynamicBean = (GroupDynamicBean) dynamicAttrBean;
        Object[] objArr = {view, groupDynamicBean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "24db0835f3ab86b7bf18d793cb73899a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "24db0835f3ab86b7bf18d793cb73899a");
            return;
        }
        // Only narrows the bean type; the binding itself is done by the base class.
        super.bindView(view, groupDynamicBean);
    }

    @Override
    public final AbstractDynamicViewController createController(DynamicAttrBean dynamicAttrBean) {
        GroupDynamicBean groupDynamicBean = (GroupDynamicBean) dynamicAttrBean;
        Object[] objArr = {groupDynamicBean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a75a294b18252aaa786b8aff6762fd5a", 4611686018427387904L)) {
            return (AbstractDynamicViewController) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a75a294b18252aaa786b8aff6762fd5a");
        }
        // A null bean or null key yields no controller, so callers must be ready for null.
        if (groupDynamicBean == null || groupDynamicBean.key == null) {
            return null;
        }
        // Picks the controller for the section named by the group's key
        String str = groupDynamicBean.key;
        // c starts outside 0 to 3, so a key that matches nothing reaches the default branch and
        // returns null.
        char c = 65535;
        // Hash codes are compared first and equals confirms each match, so a different string with
        // the same hash still falls to the default; for example, "skusPart" passes both checks, c
        // becomes 2 and a ComponentController2 is returned.
        int hashCode = str.hashCode();
        if (hashCode != -1803332599) {
            if (hashCode != -1699289791) {
                if (hashCode != -635565839) {
                    if (hashCode == 1369086735 && str.equals("createPart")) {
                        c = 0;
                    }
                } else if (str.equals("otherInfoPart")) {
                    c = 3;
                }
            } else if (str.equals("basicPart")) {
                c = 1;
            }
        } else if (str.equals("skusPart")) {
            c = 2;
        }
        // createPart gets PatchedComponentController, basicPart SimpleComponentController,
        // skusPart ComponentController2 and otherInfoPart BasicComponentController; each call
        // builds a new controller bound to this component.
        switch (c) {
            case 0:
                return new PatchedComponentController(this);
            case 1:
                return new SimpleComponentController(this);
            case 2:
                return new ComponentController2(this);
            case 3:
                return new BasicComponentController(this);
            default:
                return null;
        }
    }

    /**
     * Typed form of bindView that passes the same patch key and also defers to the base class.
     */
    private void bindGroupView(View view, GroupDynamicBean groupDynamicBean) {
        Object[] objArr = {view, groupDynamicBean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "24db0835f3ab86b7bf18d793cb73899a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "24db0835f3ab86b7bf18d793cb73899a");
            return;
        }
        super.bindView(view, groupDynamicBean);
    }

    /**
     * Same key-to-controller mapping and patch key as createController, taking the typed bean;
     * both mappings must change together when a section key is added.
     */
    private AbstractDynamicViewController createGroupController(GroupDynamicBean groupDynamicBean) {
        Object[] objArr = {groupDynamicBean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a75a294b18252aaa786b8aff6762fd5a", 4611686018427387904L)) {
            return (AbstractDynamicViewController) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a75a294b18252aaa786b8aff6762fd5a");
        }
        if (groupDynamicBean == null || groupDynamicBean.key == null) {
            return null;
        }
        String str = groupDynamicBean.key;
        char c = 65535;
        int hashCode = str.hashCode();
        if (hashCode != -1803332599) {
            if (hashCode != -1699289791) {
                if (hashCode != -635565839) {
                    if (hashCode == 1369086735 && str.equals("createPart")) {
                        c = 0;
                    }
                } else if (str.equals("otherInfoPart")) {
                    c = 3;
                }
            } else if (str.equals("basicPart")) {
                c = 1;
            }
        } else if (str.equals("skusPart")) {
            c = 2;
        }
        switch (c) {
            case 0:
                return new PatchedComponentController(this);
            case 1:
                return new SimpleComponentController(this);
            case 2:
                return new ComponentController2(this);
            case 3:
                return new BasicComponentController(this);
            default:
                return null;
        }
    }
}
