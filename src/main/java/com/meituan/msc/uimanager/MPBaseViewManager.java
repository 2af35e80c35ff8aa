/*
 * Maps the slotName, id, is and dataset props onto View tags keyed by resource ids, so other code
 * can read them back from the View, and makes setZIndex do nothing.
 */
package com.meituan.msc.uimanager;

import android.view.View;

import com.meituan.msc.jse.bridge.ReadableMap;
import com.meituan.msc.mmpviews.shell.MPLayoutShadowNode;
import com.meituan.msc.uimanager.annotations.ReactProp;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public abstract class MPBaseViewManager<T extends View, C extends MPLayoutShadowNode>
        extends BaseViewManager<T, C> {

    @ReactProp(name = "slotName")
    public void setViewSlotName(T view, String slotName) {
        view.setTag(R.id.slot_name, slotName);
    }

    @ReactProp(name = "id")
    public void setCssIdForStyle(T view, String id) {
        // A null id or is value is stored as an empty string, so once this prop is applied the tag
        // reads back non-null.
        view.setTag(R.id.wxs_id, id == null ? "" : id);
    }

    @ReactProp(name = "is")
    public void setCssIs(T view, String is) {
        view.setTag(R.id.wxs_css_is, is == null ? "" : is);
    }

    @ReactProp(name = "dataset")
    public void setDataSet(T view, ReadableMap ds) {
        // A null dataset returns early and leaves any tag set before in place.
        if (ds == null) {
            return;
        }
        view.setTag(R.id.wxs_data_set, ds);
    }

    @Override
    public void setZIndex(T view, float zIndex) {
    }
}
