/*
 * Shadow node for a refresh-capable container that makes the container position relative when a
 * refresher is involved. It picks one of two ways to do this from a runtime flag read in
 * setContext. With the flag set, fillLayoutJson writes position relative into the layout JSON when
 * refresherEnabled is true and the node is static. Otherwise onBeforeLayout switches the node
 * itself to RELATIVE when any child's view class is "refresher".
 */
package com.meituan.msc.mmpviews.refresh;

import com.facebook.yoga.YogaPositionType;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.Dynamic;
import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;
import com.meituan.msc.mmpviews.util.MSCViewUtil;
import com.meituan.msc.uimanager.annotations.ReactProp;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.msc.uimanager.ShadowNodeRegistry;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONException;
import org.json.JSONObject;

public class MPRefreshShadowNode extends MPLayoutShadowNode {
    static {
        Paladin.record(-4475350895662653110L);
    }

    public boolean refresherEnabled;
    public boolean refreshAlignDisabled;

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void setContext(MSCContext reactContext) {
        super.setContext(reactContext);
        // Read once per context; until setContext runs the flag stays false, so the onBeforeLayout
        // path is the one in effect.
        refreshAlignDisabled = reactContext.getRuntimeDelegate().disableAligned("RefreshChange");
    }

    @ReactProp(name = "refresherEnabled")
    public void setRefresherEnabled(Dynamic refresherEnabled) {
        if (PatchProxy.isSupport(new Object[]{refresherEnabled}, this, changeQuickRedirect, false, "e2d18ebde02b519d661b2e873c51bde7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{refresherEnabled}, this, changeQuickRedirect, false, "e2d18ebde02b519d661b2e873c51bde7");
            return;
        }
        // A null value leaves the previous setting unchanged.
        if (refresherEnabled != null) {
            this.refresherEnabled = MSCViewUtil.toBoolean(refresherEnabled);
        }
    }

    private boolean isRefresherEnabled() {
        return refresherEnabled;
    }

    @Override
    public final void fillLayoutJson(JSONObject layoutJson) throws JSONException {
        if (!refreshAlignDisabled) return;
        if (null == layoutJson) return;
        if (refresherEnabled && getPositionType() == YogaPositionType.STATIC) {
            layoutJson.put("position", "relative");
        }
    }

    @Override
    public final void onBeforeLayout(ShadowNodeRegistry shadowNodeRegistry) {
        if (refreshAlignDisabled) return;
        // An already relative node needs no change; once a match sets RELATIVE, later matching
        // children find it relative and do nothing more.
        if (getPositionType() == YogaPositionType.RELATIVE) return;
        for (int i = 0; i < getChildCount(); i++) {
            String s = getChildAt(i).getViewClass();
            if ("refresher".equals(s)) {
                if (getPositionType() == YogaPositionType.STATIC)
                    setPositionType(YogaPositionType.RELATIVE);
            }
        }
    }
}
