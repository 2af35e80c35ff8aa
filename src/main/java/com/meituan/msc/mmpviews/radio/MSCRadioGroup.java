/*
 * Tracks which child radio is selected and reports selection changes as a RadioChangeEvent. Radios
 * call selectRadio when they are checked by a touch or a prop, and updateSelection when they are
 * attached while already checked. Both calls uncheck the previously selected radio, but only
 * selectRadio dispatches the event.
 */
package com.meituan.msc.mmpviews.radio;

import android.content.Context;
import android.support.annotation.UiThread;
import android.view.MotionEvent;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.mmpviews.shell.MPBaseViewGroup;
import com.meituan.msc.uimanager.events.BaseEventDispatcher;

/**
 * @see com.meituan.msc.mmpviews.radio.MSCRadio
 */
public class MSCRadioGroup extends MPBaseViewGroup {
    static {
        Paladin.record(6577793209413690754L);
    }

    public String selectedValue = "";

    public MSCRadio selectedRadio = null;

    public MSCRadioGroup(Context context) {
        super(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepts any gesture with more than one pointer, so child radios stop receiving it.
        if (ev.getPointerCount() > 1) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private void registerRadioGroup() {
        // Dispatches a RadioChangeEvent carrying the current selectedValue. A missing
        // ReactContext, UI manager module or dispatcher skips the event silently.
        if (!(getContext() instanceof ReactContext)) {
            return;
        }
        ReactContext reactContext = (ReactContext) getContext();
        if (reactContext.getUIManagerModule() == null) {
            return;
        }
        BaseEventDispatcher eventDispatcher = reactContext.getUIManagerModule().getEventDispatcher();
        if (eventDispatcher == null) {
            return;
        }
        RadioChangeEvent event = new RadioChangeEvent(getId(), this);
        event.value = selectedValue;
        eventDispatcher.dispatchEvent(event);
    }

    //region Radio Group
    @UiThread
    public final void selectRadio(MSCRadio radio, String value) {
        updateSelection(radio, value);
        registerRadioGroup();
    }

    @UiThread
    public final void updateSelection(MSCRadio radio, String value) {
        if (null == radio) {
            return;
        }
        if (null == value) {
            value = "";
        }

        // Unchecking the old radio does not call back into this method, because its notifyGroup
        // returns for an unchecked radio. Reselecting the same radio only updates the value.
        if (selectedRadio != null && selectedRadio != radio) {
            selectedRadio.setChecked(false);
        }
        selectedValue = value;
        selectedRadio = radio;
    }
    //endregion
}
