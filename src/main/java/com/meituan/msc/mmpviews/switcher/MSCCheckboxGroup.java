/*
 * Collects the checked state and value of each descendant MSCCheckbox and reports the checked
 * values as one array event. Checkboxes write into two maps keyed by their view id through
 * putValue and putChecked, and remove their entries on detach. When one is tapped,
 * dispatchCheckedChange joins the maps into a JSON array and sends it through the UI manager's
 * event dispatcher. The group also takes over touch streams that involve more than one pointer.
 */
package com.meituan.msc.mmpviews.switcher;

import android.content.Context;
import android.support.annotation.UiThread;
import android.view.MotionEvent;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.MSCReadableArray;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.mmpviews.shell.MPBaseViewGroup;
import com.meituan.msc.uimanager.events.BaseEventDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

import org.json.JSONArray;

public class MSCCheckboxGroup extends MPBaseViewGroup {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final HashMap<Integer, Boolean> checkedStates;
    /**
     * Keyed by child view id, like checkedStates. A checkbox whose value was never set is stored
     * here with null.
     */
    public final HashMap<Integer, String> checkedValues;

    static {
        Paladin.record(7437356328855282067L);
    }

    public MSCCheckboxGroup(Context context) {
        super(context);
        this.checkedValues = new HashMap<>();
        this.checkedStates = new HashMap<>();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        boolean onInterceptTouchEvent = super.onInterceptTouchEvent(motionEvent);
        // Returning true once a second pointer is down takes the rest of that gesture away from
        // the children. Single-pointer events keep the default decision.
        if (motionEvent.getPointerCount() > 1) {
            return true;
        }
        return onInterceptTouchEvent;
    }

    @UiThread
    public final void putValue(int i, String str) {
        Object[] objArr = {Integer.valueOf(i), str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6b9da2fa69a935042412efba6a278a99", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6b9da2fa69a935042412efba6a278a99");
            return;
        }
        // Overwrites any earlier value for the same id, and a null value is stored as is.
        this.checkedValues.put(Integer.valueOf(i), str);
    }

    @UiThread
    public final void putChecked(int i, boolean z) {
        Object[] objArr = {Integer.valueOf(i), Byte.valueOf(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "190bed5e117c26f44ca33292aef57b55", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "190bed5e117c26f44ca33292aef57b55");
            return;
        }
        this.checkedStates.put(Integer.valueOf(i), Boolean.valueOf(z));
    }

    private void removeState(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ba8e7fb83aa3d86166b2afadf349ca80", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ba8e7fb83aa3d86166b2afadf349ca80");
            return;
        }
        this.checkedStates.remove(Integer.valueOf(i));
        this.checkedValues.remove(Integer.valueOf(i));
    }

    @UiThread
    private JSONArray getCurrentCheckedValue() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ac61107f85c5a7118d7d6549f675144e", 4611686018427387904L)) {
            return (JSONArray) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ac61107f85c5a7118d7d6549f675144e");
        }
        JSONArray jSONArray = new JSONArray();
        // Only ids whose state is true and whose value is non-null contribute, and the order
        // follows HashMap iteration rather than layout order. For states {1:true, 2:false, 3:true}
        // and values {1:"a", 2:"b"}, the result is ["a"]. An empty group gives [].
        for (Integer num : this.checkedStates.keySet()) {
            Boolean bool = this.checkedStates.get(num);
            if (bool != null && bool.booleanValue()) {
                String str = this.checkedValues.get(num);
                if (str != null) {
                    jSONArray.put(str);
                }
            }
        }
        return jSONArray;
    }

    public final void dispatchCheckedChange() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2b34c51e15bf6ef39525478e5101acfa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2b34c51e15bf6ef39525478e5101acfa");
        } else if (getContext() instanceof ReactContext) {
            ReactContext reactContext = (ReactContext) getContext();
            if (reactContext.getUIManagerModule() != null) {
                BaseEventDispatcher eventDispatcher = reactContext.getUIManagerModule().getEventDispatcher();
                if (eventDispatcher != null) {
                    // The event carries the group's own view id. Its value is filled with the
                    // current checked values before dispatch, through the same redirect check that
                    // ArrayChangeEvent uses.
                    ArrayChangeEvent checkedValuesUpdate = new ArrayChangeEvent(getId(), this);
                    JSONArray currentCheckedValue = getCurrentCheckedValue();
                    Object[] objArr2 = {currentCheckedValue};
                    ChangeQuickRedirect changeQuickRedirect3 = ArrayChangeEvent.changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr2, checkedValuesUpdate, changeQuickRedirect3, false, "1d26026779c498b2464657e9647b28f1", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr2, checkedValuesUpdate, changeQuickRedirect3, false, "1d26026779c498b2464657e9647b28f1");
                    } else {
                        checkedValuesUpdate.value = new MSCReadableArray(currentCheckedValue);
                    }
                    eventDispatcher.dispatchEvent(checkedValuesUpdate);
                }
            }
        }
    }
}
