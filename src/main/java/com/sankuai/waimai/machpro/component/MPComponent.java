/* Stand-in for the Mach Pro rendering engine (outside code, not rebuilt): only what this app calls. */
package com.sankuai.waimai.machpro.component;

import android.view.View;

import com.facebook.yoga.YogaNode;

import com.sankuai.waimai.machpro.base.MachArray;
import com.sankuai.waimai.machpro.instance.MPContext;
import com.sankuai.waimai.machpro.util.MachProLogger;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Base of native view components. The view is made once by createView; attributes the subclass
 * does not handle are kept here, and events go out only for the types script has listened to.
 */
public abstract class MPComponent {
    protected MPContext mMachContext;
    protected View mView;
    /** The component's layout node; the stand-in runs no layout pass, so none is made. */
    protected YogaNode mYogaNode;
    private final Map<String, Object> attributes = new HashMap<>();
    private final Set<String> eventTypes = new HashSet<>();
    /** Where the last touch on the view was, in view coordinates. */
    public float touchX;
    public float touchY;

    public MPComponent(MPContext context) {
        this.mMachContext = context;
    }

    public abstract View createView();

    public View getView() {
        if (mView == null) {
            mView = createView();
        }
        return mView;
    }

    public void requestLayout() {
        if (mView != null) {
            mView.requestLayout();
        }
    }

    public void setTouchX(float touchX) {
        this.touchX = touchX;
    }

    public void setTouchY(float touchY) {
        this.touchY = touchY;
    }

    public void updateAttribute(String key, Object value) {
        attributes.put(key, value);
    }

    public void addEventListener(String type) {
        eventTypes.add(type);
    }

    /** Called when the page drops the component; subclasses release what they hold. */
    public void onDestroy() {
    }

    public void dispatchEvent(String type, MachArray args) {
        if (type != null && eventTypes.contains(type)) {
            MachProLogger.log("dispatchEvent " + type + " " + args);
        }
    }
}
