/*
 * Layout-side node for the button that merges the button's own CSS classes, derived from size,
 * type, plain and disabled, with the class string the page sets. cssClassNames holds only the
 * page's part. Each prop setter updates the node's MSCButtonHelper and then calls
 * refreshCssClassNames, which re-runs applyCssClassNames on the stored string, so the combined
 * list passed to the base class follows the latest props. The node also reports itself as
 * clickable and exposes its elementId through LabelInfo.
 */
package com.meituan.msc.mmpviews.button;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.Dynamic;
import com.meituan.msc.mmpviews.label.LabelInfo;
import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;
import com.meituan.msc.mmpviews.util.MSCViewUtil;
import com.meituan.msc.uimanager.annotations.ReactProp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MSCButtonShadowNode extends MPLayoutShadowNode implements LabelInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MSCButtonHelper helper = new MSCButtonHelper();
    /**
     * The page-supplied part only, never prefixed; it starts empty, so an initial class of "" or
     * null changes nothing.
     */
    public String cssClassNames = "";

    @Override
    @ReactProp(name = "class")
    public void setCssClassNames(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = MSCButtonShadowNode.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7aa0a682cfdfac4df2e380cb29f16b9d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7aa0a682cfdfac4df2e380cb29f16b9d");
            return;
        }
        // Null is treated as an empty class list, so the equality check below cannot fail on null.
        if (str == null) {
            str = "";
        }
        // Unchanged page classes are skipped; changes to the button's own classes arrive through
        // refreshCssClassNames instead.
        if (!str.equals(this.cssClassNames)) {
            this.cssClassNames = str;
            applyCssClassNames(str);
        }
    }

    // Prepends the button's own classes to the page-supplied class names.
    private void applyCssClassNames(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = MSCButtonShadowNode.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "688f0d41c0a371dc147f2fcc73549f35", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "688f0d41c0a371dc147f2fcc73549f35");
            return;
        }
        String buttonClassNames = this.helper.getClassNames();
        // With button classes "b" and page classes "foo" the result is "b foo"; with page classes
        // "" it is "b " (trailing space); with no button classes the page string passes through
        // alone.
        if (buttonClassNames.length() != 0) {
            str = buttonClassNames + " " + str;
        }
        super.setCssClassNames(str);
    }

    static {
        Paladin.record(-7320046659143943565L);
    }

    @ReactProp(name = "size")
    public void mscSetSize(Dynamic dynamic) {
        Object[] objArr = {dynamic};
        ChangeQuickRedirect changeQuickRedirect = MSCButtonShadowNode.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b23416e4ca4861df38b7d78ba82949bb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b23416e4ca4861df38b7d78ba82949bb");
            return;
        }
        // The Dynamic value is converted to a string before being stored, and the merged class
        // list is rebuilt at once so layout sees the new size.
        this.helper.setSize(MSCViewUtil.toStringValue(dynamic));
        refreshCssClassNames();
    }

    @ReactProp(name = "type")
    public void mscSetType(Dynamic dynamic) {
        Object[] objArr = {dynamic};
        ChangeQuickRedirect changeQuickRedirect = MSCButtonShadowNode.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7712bb4d451cfd76f12e1ef42be1bca7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7712bb4d451cfd76f12e1ef42be1bca7");
            return;
        }
        this.helper.setType(MSCViewUtil.toStringValue(dynamic));
        refreshCssClassNames();
    }

    @ReactProp(name = "plain")
    public void mscSetPlain(Dynamic dynamic) {
        Object[] objArr = {dynamic};
        ChangeQuickRedirect changeQuickRedirect = MSCButtonShadowNode.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d5066c2848e507176b10a081b665f646", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d5066c2848e507176b10a081b665f646");
            return;
        }
        this.helper.setPlain(MSCViewUtil.toBoolean(dynamic));
        refreshCssClassNames();
    }

    @ReactProp(name = "disabled")
    public void mscSetDisabled(Dynamic dynamic) {
        Object[] objArr = {dynamic};
        ChangeQuickRedirect changeQuickRedirect = MSCButtonShadowNode.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "cc8ef7391029f70374e0ca82442f3b7e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "cc8ef7391029f70374e0ca82442f3b7e");
            return;
        }
        this.helper.setDisabled(MSCViewUtil.toBoolean(dynamic));
        refreshCssClassNames();
    }

    private void refreshCssClassNames() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MSCButtonShadowNode.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8bf5096062c5b03757c34ab6b2590f87", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8bf5096062c5b03757c34ab6b2590f87");
        } else {
            // Reuses the stored page classes, so the button classes can be recomputed without the
            // page resending its class prop.
            applyCssClassNames(this.cssClassNames);
        }
    }

    @Override
    public final void markUpdated() {
        super.markUpdated();
    }

    @Override
    public final boolean isClickable() {
        // Always true, so the layout side treats every button as clickable whatever its disabled
        // prop.
        return true;
    }

    @Override
    public final String getElementId() {
        // Returns the inherited elementId field as required by LabelInfo.
        return elementId;
    }
}
