/*
 * Holds one listener and forwards keyboard visibility changes and input events to it, doing
 * nothing when none is set. Each notifier first asks PatchProxy; when it reports support, the call
 * goes to PatchProxy.accessDispatch and the local body is skipped.
 */
package com.meituan.mmp.lib.api.input.textarea;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 文本区域通知派发器
 */
public final class TextAreaDispatcher {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2630664868636516301L);
    }

    /**
     * Shared instance, so callers that use it all reach the same listener field.
     */
    public static TextAreaDispatcher instance = new TextAreaDispatcher();

    public KeyboardListener listener;

    private void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

    private void notifyKeyboardState(int visibility) {
        Object[] args = {new Integer(visibility)};
        ChangeQuickRedirect changeQuickRedirect = TextAreaDispatcher.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b04d1b2a0735ab773b2fc1badc97470b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b04d1b2a0735ab773b2fc1badc97470b");
            return;
        }
        // Read once into a local so the null check and the call use the same listener even if the
        // field is replaced meanwhile.
        KeyboardListener current = listener;
        if (current != null) {
            // Only 0 counts as shown: 0 gives onKeyboardStateChanged(true), while 8 or any other
            // value gives false.
            if (visibility == 0) {
                current.onKeyboardStateChanged(true);
            } else {
                current.onKeyboardStateChanged(false);
            }
        }
    }

    private boolean notifyInput(int eventType) {
        Object[] args = {new Integer(eventType)};
        ChangeQuickRedirect changeQuickRedirect = TextAreaDispatcher.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "571966ecd39fbf158dbbc0c6cf1ea0f0",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "571966ecd39fbf158dbbc0c6cf1ea0f0");
        }
        KeyboardListener current = listener;
        if (current != null) {
            current.onInputEvent(eventType);
            // True only when a listener took the event, false when none is set.
            return true;
        }
        return false;
    }

    /**
     * Hands a keyboard height change to the listener as an input event.
     *
     * @return whether a listener received it
     */
    public boolean notifyKeyboardHeightChange(int keyboardHeight) {
        return notifyInput(keyboardHeight);
    }
}
