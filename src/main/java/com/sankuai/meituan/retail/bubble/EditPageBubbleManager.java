/*
 * Logic center for the dynamic product edit screen. It identifies itself with the key "editPage"
 * and supplies the EditPageDegrade singleton as its degrade item. It turns vertical scroll deltas
 * into a resize of the screen's Flutter component. The activity passed to the constructor is kept
 * and queried again on every scroll callback. Managers and message routing come unchanged from
 * BubbleLogicCenter.
 */
package com.sankuai.meituan.retail.bubble;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bubble.degrade.DegradeItem;
import com.sankuai.meituan.retail.framework.component.FlutterDynamicComponent;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;

import org.jetbrains.annotations.NotNull;

/**
 * 逻辑加工中心
 */
public final class EditPageBubbleManager extends BubbleLogicCenter {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The host screen, searched on each scroll callback for the dynamic component registered under
     * "flutter".
     */
    public RetailDynamicProductActivity activity;

    static {
        Paladin.record(4373813771587481387L);
    }

    public EditPageBubbleManager(RetailDynamicProductActivity activity) {
        this.activity = activity;
    }

    @NotNull
    @Override
    public final String getKey() {
        return "editPage";
    }

    @Override
    public final DegradeItem getDegrade() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Without a patch redirect this returns a shared singleton, so every call sees the same
        // degrade item.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e1bb8507a307a17be945d3cd5657e834", 4611686018427387904L) ? (DegradeItem) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e1bb8507a307a17be945d3cd5657e834") : EditPageDegrade.getInstance();
    }

    @Override
    public final void onScrollChanged(double dx, double dy) {
        Object[] objArr = {new Double(dx), new Double(dy)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b9804e730867fbd8399c18fc0708ea2b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b9804e730867fbd8399c18fc0708ea2b");
            return;
        }
        // Only dy, narrowed from double to float, reaches resize. If no component is found, or the
        // one found is not a FlutterDynamicComponent, the scroll is dropped without any effect.
        DynamicAttrComponent2 component = activity.getDynamicViewByKey("flutter");
        if (component instanceof FlutterDynamicComponent) {
            ((FlutterDynamicComponent) component).resize((float) dy);
        }
    }

    @Override
    public final String getName() {
    	Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Overrides the base class's empty name with a readable name for this center.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "92a882e84cd64b71a9b91cb44c8da319", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "92a882e84cd64b71a9b91cb44c8da319") : "编辑页逻辑中心";
    }
}
