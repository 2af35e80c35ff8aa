/*
 * Registers the ListItemView component with React Native. It creates MRNListItemView rows, applies
 * the itemPositionInfo and viewType props to them, and exports onUpdateItemPosition as a direct
 * event. Together with MRNListItemView.setPosition, the itemPositionInfo prop makes a row visible
 * again after it was hidden while its position was being reported.
 */
package com.meituan.android.mrn.component.listview;

import android.view.View;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.common.MapBuilder;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.ViewGroupManager;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class MRNListItemViewManager extends ViewGroupManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("0d01e3410ca7c75f71f72c1c830568fe");
    }

    @Override
    public View createViewInstance(ThemedReactContext reactContext) {
        // This override is not redirected; createItemView, which it delegates to, is.
        return createItemView(reactContext);
    }

    private MRNListItemView createItemView(ThemedReactContext reactContext) {
        Object[] args = {reactContext};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ac7337985fa37a46fb811ecffb7675f9", 4611686018427387904L)) {
            return (MRNListItemView) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ac7337985fa37a46fb811ecffb7675f9");
        }
        return new MRNListItemView(reactContext);
    }


    @Override
    public String getName() {
        return "ListItemView";
    }

    @ReactProp(name = "itemPositionInfo")
    public void setItemPositionInfo(MRNListItemView view, ReadableMap pos) {
        Object[] args = {view, pos};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3dbfa7ab67c3589dcbda20d18d1ad71d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "3dbfa7ab67c3589dcbda20d18d1ad71d");
            return;
        }
        // Reads the map's "position" key; with skip false setPosition leaves the row's state
        // unchanged, so the effect here is the visibility change below.
        view.setPosition(pos.getInt("position"), false);
        view.setVisibility(View.VISIBLE);
    }

    @ReactProp(name = "viewType")
    public void setViewType(MRNListItemView view, int viewType) {
        Object[] args = {view, viewType};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "1140e994bd40fb1ad665b527ca802fb7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "1140e994bd40fb1ad665b527ca802fb7");
            return;
        }
        view.setViewType(viewType);
    }

    @Override
    public Map getExportedCustomDirectEventTypeConstants() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ac2cf45270091ac85a8f716654f3429e", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ac2cf45270091ac85a8f716654f3429e");
        }
        // A direct event reaches only the handler on the emitting view, registered in JavaScript
        // as onUpdateItemPosition.
        return MapBuilder.builder()
                .put("onUpdateItemPosition", MapBuilder.of("registrationName", MRNListItemView.EVENT_UPDATE_ITEM_POSITION))
                .build();
    }
}
