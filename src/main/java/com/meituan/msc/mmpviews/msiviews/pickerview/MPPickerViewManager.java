/*
 * Manages the picker view registered as "MSCPickerView", creating the view and its shadow node and
 * applying two props. The value prop turns an array into integers and hands them to the view only
 * when every entry was converted. The immediateChange prop is turned into a boolean and passed on.
 */
package com.meituan.msc.mmpviews.msiviews.pickerview;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.Dynamic;
import com.meituan.msc.jse.bridge.ReactApplicationContext;
import com.meituan.msc.jse.bridge.ReadableType;
import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;
import com.meituan.msc.mmpviews.shell.MPShellDelegateViewGroupManager;
import com.meituan.msc.mmpviews.util.MSCViewUtil;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.uimanager.MSCContext;
import com.meituan.msc.uimanager.annotations.ReactProp;

import java.util.ArrayList;

public class MPPickerViewManager extends MPShellDelegateViewGroupManager<MSCPickerView, MPPickerViewShadowNode> {
    public static final String viewName = "MSCPickerView";

    static {
        Paladin.record(-3702693774680593766L);
    }

    @Override
    @NonNull
    public final MSCPickerView createViewInstance(@NonNull MSCContext reactContext) {
        return new MSCPickerView(reactContext);
    }

    @Override
    @NonNull
    public final String getName() {
        return viewName;
    }

    @Override
    @NonNull
    public final MPLayoutShadowNode createShadowNodeInstance(int reactTag, @NonNull ReactApplicationContext context) {
        return new MPPickerViewShadowNode(context);
    }

    @Override
    public final Class<? extends MPLayoutShadowNode> getShadowNodeClass() {
        return MPPickerViewShadowNode.class;
    }

    @ReactProp(name = "value")
    public void setValue(MSCPickerView view, Dynamic value) {
        if (view == null) {
            return;
        }

        // Anything other than an array is ignored, and the view's current values stay in place.
        if (value.getType() != ReadableType.Array) {
            return;
        }

        try {
            ArrayList<Object> valueList = value.asArray().toArrayList();
            ArrayList<Integer> intList = new ArrayList<>();
            for (int i = 0; i < valueList.size(); i += 1) {
                Object obj = valueList.get(i);
                // A null entry ends the loop early, so intList comes up short and the size check
                // below skips the update. For example, [1, null, 2] gives intList [1], and 1
                // against 3 means nothing is set.
                if (obj == null) {
                    break;
                }
                double data = 0;
                // Entries that are not Doubles are parsed from their string form. One that fails
                // to parse stays 0 instead of aborting, so "abc" yields 0 while "2" yields 2.
                if (obj instanceof Double) {
                    data = (Double) obj;
                } else {
                    try {
                        data = Double.parseDouble(obj.toString());
                    } catch (Exception ignored) {
                    }
                }

                // The cast truncates toward zero, so 1.9 becomes 1 and -0.5 becomes 0.
                intList.add((int) data);
            }

            if (intList.size() == valueList.size()) {
                view.setValues(intList);
            }

        } catch (Exception ex) {
            // Any failure while reading the array is logged, and the view keeps its previous
            // values.
            ReporterLogger.b("[MPPickerViewManager]", String.format("fail to set values, error[%s]", ex));
        }
    }

    @ReactProp(name = "immediateChange")
    public void setImmediateChange(MSCPickerView view, Dynamic immediateChange) {
        if (view == null) {
            return;
        }

        view.setImmediateChange(MSCViewUtil.toBoolean(immediateChange));
    }
}
