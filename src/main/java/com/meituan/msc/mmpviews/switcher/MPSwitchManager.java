/*
 * Declares the view manager for the "MSCSwitch" element. It builds one MSCSwitch per element,
 * takes checkbox mode from the "type" in the creation payload, and passes the type, color, checked
 * and disabled props on to that view. Layout goes through MPSwitchShadowNode, which the manager
 * both creates and reports as its shadow node class, so the same "type" prop also sizes the node.
 * Most methods first give PatchProxy a chance to handle the call through the static
 * changeQuickRedirect, and run their own body only when it declines.
 */
package com.meituan.msc.mmpviews.switcher;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.Dynamic;
import com.meituan.msc.jse.bridge.ReadableType;
import com.meituan.msc.mmpviews.shell.MPShellDelegateViewManager;
import com.meituan.msc.mmpviews.util.MSCViewUtil;
import com.meituan.msc.uimanager.EventPayload;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.msc.uimanager.ShadowNode;
import com.meituan.msc.uimanager.annotations.ReactProp;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import javax.annotation.Nullable;

public class MPSwitchManager extends MPShellDelegateViewManager {
    public static final String VIEW_NAME = "MSCSwitch";
    /**
     * Every method in this class passes this static field to PatchProxy.isSupport. When that
     * returns true, the method returns or performs PatchProxy.accessDispatch instead of its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5672543131409657213L);
    }

    @NonNull
    @Override
    public final String getName() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8895b255ba316ebfad0a4427805677f1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8895b255ba316ebfad0a4427805677f1");
        }
        return VIEW_NAME;
    }

    @NonNull
    @Override
    public final View createView(@NonNull MSCContext mPContext) {
        return null;
    }

    /**
     * Reads the element's creation payload so the checkbox flag can be passed to the MSCSwitch
     * constructor. setType can still change that flag on the same view later.
     */
    @Override
    public final View createViewInstance(int i, @NonNull MSCContext mSCContext, EventPayload eventPayload) {
        Object[] objArr = {Integer.valueOf(i), mSCContext, eventPayload};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        MSCSwitch mSCSwitch;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "faa0e27c782c2006c0f5ab65700ff6d9", 4611686018427387904L)) {
            mSCSwitch = (MSCSwitch) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "faa0e27c782c2006c0f5ab65700ff6d9");
        } else {
            boolean z = false;
            // Every guard must pass for checkbox mode: the payload exists, it has the key "type",
            // that Dynamic is non-null, and it is a String equal to "checkbox". For example,
            // {type: "checkbox"} gives true, while {type: "switch"}, a numeric type or a null
            // payload leave z false.
            if (eventPayload != null && eventPayload.hasKey("type") && eventPayload.getDynamic("type") != null && eventPayload.getDynamic("type").getType() == ReadableType.String && TextUtils.equals(eventPayload.getDynamic("type").asString(), "checkbox")) {
                z = true;
            }
            mSCSwitch = new MSCSwitch(mSCContext, z);
        }
        return mSCSwitch;
    }

    @NonNull
    private MSCSwitch createSwitchView(@NonNull MSCContext mSCContext) {
        return null;
    }

    private MSCSwitch createSwitch(int i, @NonNull MSCContext mSCContext, EventPayload eventPayload) {
        Object[] objArr = {Integer.valueOf(i), mSCContext, eventPayload};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "faa0e27c782c2006c0f5ab65700ff6d9", 4611686018427387904L)) {
            return (MSCSwitch) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "faa0e27c782c2006c0f5ab65700ff6d9");
        }
        boolean z = false;
        if (eventPayload != null && eventPayload.hasKey("type") && eventPayload.getDynamic("type") != null && eventPayload.getDynamic("type").getType() == ReadableType.String && TextUtils.equals(eventPayload.getDynamic("type").asString(), "checkbox")) {
            z = true;
        }
        return new MSCSwitch(mSCContext, z);
    }

    /**
     * Derives checkbox mode again on the existing view. A null or non-string value, such as a
     * boolean, turns checkbox mode off instead of keeping the earlier mode. TextUtils.equals is
     * null-safe, so any other string also gives false.
     */
    @ReactProp(name = "type")
    public void setType(MSCSwitch mSCSwitch, @Nullable Dynamic dynamic) {
        Object[] objArr = {mSCSwitch, dynamic};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cc727d9abcc2d402f4b92ae062e5cff8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cc727d9abcc2d402f4b92ae062e5cff8");
        } else if (dynamic == null || dynamic.getType() != ReadableType.String) {
            mSCSwitch.setCheckboxType(false);
        } else {
            mSCSwitch.setCheckboxType(TextUtils.equals("checkbox", dynamic.asString()));
        }
    }

    /**
     * Only a string value reaches setSwitchColor as is. Null or any other type passes null instead
     * of keeping the previous colour string.
     */
    @ReactProp(name = "color")
    public void setColor(MSCSwitch mSCSwitch, @Nullable Dynamic dynamic) {
        Object[] objArr = {mSCSwitch, dynamic};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "40821a102b823e0fbe9e6c1ec97b8358", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "40821a102b823e0fbe9e6c1ec97b8358");
        } else if (dynamic == null || dynamic.getType() != ReadableType.String) {
            mSCSwitch.setSwitchColor(null);
        } else {
            mSCSwitch.setSwitchColor(dynamic.asString());
        }
    }

    /**
     * Passes the raw Dynamic, with no null or type check here, to MSCViewUtil.toBoolean and
     * applies its result as the checked state.
     */
    @ReactProp(name = "checked")
    public void setChecked(MSCSwitch mSCSwitch, Dynamic dynamic) {
        Object[] objArr = {mSCSwitch, dynamic};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7b87207d219dac9214417bf693f5ae5f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7b87207d219dac9214417bf693f5ae5f");
            return;
        }
        mSCSwitch.setChecked(MSCViewUtil.toBoolean(dynamic));
    }

    /**
     * Uses the same MSCViewUtil.toBoolean conversion as setChecked, then hands the result to
     * MSCSwitch.setDisabled.
     */
    @ReactProp(name = "disabled")
    public void setDisabled(MSCSwitch mSCSwitch, Dynamic dynamic) {
        Object[] objArr = {mSCSwitch, dynamic};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "496bed8961127d5802f9907640981b30", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "496bed8961127d5802f9907640981b30");
        } else {
            mSCSwitch.setDisabled(MSCViewUtil.toBoolean(dynamic));
        }
    }

    /**
     * Supplies the MPSwitchShadowNode whose measure function sizes the element. getShadowNodeClass
     * below reports the same class.
     */
    @Override
    public final ShadowNode createShadowNodeInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bd0456c704ca1f190e1f1ad800fb59d5", 4611686018427387904L)) {
            return (MPSwitchShadowNode) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bd0456c704ca1f190e1f1ad800fb59d5");
        }
        return new MPSwitchShadowNode();
    }

    @Override
    public final Class<? extends MPSwitchShadowNode> getShadowNodeClass() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eb41e099859f3c2057a708e86e4e47d2", 4611686018427387904L)) {
            return (Class) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eb41e099859f3c2057a708e86e4e47d2");
        }
        return MPSwitchShadowNode.class;
    }

    private MPSwitchShadowNode newShadowNode() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bd0456c704ca1f190e1f1ad800fb59d5", 4611686018427387904L)) {
            return (MPSwitchShadowNode) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bd0456c704ca1f190e1f1ad800fb59d5");
        }
        return new MPSwitchShadowNode();
    }
}
