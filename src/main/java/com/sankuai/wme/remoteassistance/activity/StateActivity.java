/*
 * Connects an activity to the remote-assistance event stream. onCreate adds the activity's single
 * mListener to the shared RemoteAssistanceManager listener list, and onDestroy removes it, so
 * events reach the activity only between those two calls. The listener turns each callback into a
 * call on an overridable hook, but first answers false once the activity is finishing. Subclasses
 * override only the hooks they handle. Registration, removal and two of the callbacks first ask
 * PatchProxy whether a patch replaces them, and run the patch instead when one does.
 */
package com.sankuai.wme.remoteassistance.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.remoteassistance.RemoteAssistanceManager;
import com.sankuai.wme.remoteassistance.event.CodeEvent;
import com.sankuai.wme.remoteassistance.event.ErrorEvent;
import com.sankuai.wme.remoteassistance.event.EventListener;
import com.sankuai.wme.remoteassistance.event.RoomStateEvent;
import com.sankuai.wme.remoteassistance.event.StateEvent;
import com.sankuai.wme.remoteassistance.signal.TouchMessage;

public abstract class StateActivity extends BaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RemoteAssistanceManager manager = RemoteAssistanceManager.getInstance();
        // mListener is set by a field initializer while the object is built, so it is already
        // non-null here and is the same object that onDestroy removes.
        EventListener listener = this.mListener;
        Object[] args = {listener};
        ChangeQuickRedirect managerRedirect = RemoteAssistanceManager.changeQuickRedirect;
        // A hotfix patch may take over the registration
        if (PatchProxy.isSupport(args, manager, managerRedirect, false, "1efdb0bbcfe6928ffdba9a0bfe7a57ef",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, manager, managerRedirect, false, "1efdb0bbcfe6928ffdba9a0bfe7a57ef");
        } else {
            // Locking the list itself makes this check-then-add one step against any other code
            // that synchronizes on it, including the removal in onDestroy.
            synchronized (manager.listeners) {
                // The contains check keeps registration idempotent: a second onCreate on the same
                // instance still leaves the listener stored only once.
                if (!manager.listeners.contains(listener)) {
                    manager.listeners.add(listener);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This must remove the exact instance added in onCreate, or the manager keeps the inner
        // listener and, through it, the destroyed activity.
        RemoteAssistanceManager manager = RemoteAssistanceManager.getInstance();
        EventListener listener = this.mListener;
        Object[] args = {listener};
        ChangeQuickRedirect managerRedirect = RemoteAssistanceManager.changeQuickRedirect;
        // A hotfix patch may take over the removal
        if (PatchProxy.isSupport(args, manager, managerRedirect, false, "f2422ab00bf15dc40852326cb766054a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, manager, managerRedirect, false, "f2422ab00bf15dc40852326cb766054a");
        } else {
            synchronized (manager.listeners) {
                manager.listeners.remove(listener);
            }
        }
    }

    /**
     * As an anonymous inner class it holds the enclosing activity and calls its hooks directly.
     * Every callback is final, so subclasses change behaviour through the hooks, not here.
     */
    public EventListener mListener = new EventListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final boolean onStateEvent(StateEvent stateEvent) {
            Object[] args = {stateEvent};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "8857f4844744309a69eccd69a6eacc0c",
                    4611686018427387904L)) {
                return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                        "8857f4844744309a69eccd69a6eacc0c");
            }
            // An event that arrives after finish() has been called gets false instead of reaching
            // a screen being torn down. Each callback below applies the same guard.
            if (StateActivity.this.isFinishing()) {
                return false;
            }
            return StateActivity.this.onStateChange(stateEvent);
        }

        @Override
        public final boolean onRoomStateEvent(RoomStateEvent roomStateEvent) {
            // From here on the callbacks have no PatchProxy check and always run the code shown.
            if (StateActivity.this.isFinishing()) {
                return false;
            }
            return StateActivity.this.onRoomStateChange(roomStateEvent);
        }

        @Override
        public final boolean onIntEvent(CodeEvent codeEvent) {
            if (StateActivity.this.isFinishing()) {
                return false;
            }
            return StateActivity.this.onAction(codeEvent);
        }

        @Override
        public final boolean onErrorEvent(ErrorEvent errorEvent) {
            Object[] args = {errorEvent};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "1aed1374ef935513ca139a8267194644",
                    4611686018427387904L)) {
                return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                        "1aed1374ef935513ca139a8267194644");
            }
            if (StateActivity.this.isFinishing()) {
                return false;
            }
            return StateActivity.this.onError(errorEvent);
        }

        // Each signal callback passes its TouchMessage to a differently named hook: message to
        // onTouchMessage, ack to onRealTimeTouchMessage, timeout to onKeyboardMessage, reject to
        // onAuthorizeMessage and end to onContainerInfoMessage.
        @Override
        public final boolean onSignalMessage(TouchMessage touchMessage) {
            if (StateActivity.this.isFinishing()) {
                return false;
            }
            return StateActivity.this.onTouchMessage(touchMessage);
        }

        @Override
        public final boolean onSignalAck(TouchMessage touchMessage) {
            if (StateActivity.this.isFinishing()) {
                return false;
            }
            return StateActivity.this.onRealTimeTouchMessage(touchMessage);
        }

        @Override
        public final boolean onSignalTimeout(TouchMessage touchMessage) {
            if (StateActivity.this.isFinishing()) {
                return false;
            }
            return StateActivity.this.onKeyboardMessage(touchMessage);
        }

        @Override
        public final boolean onSignalReject(TouchMessage touchMessage) {
            if (StateActivity.this.isFinishing()) {
                return false;
            }
            return StateActivity.this.onAuthorizeMessage(touchMessage);
        }

        @Override
        public final boolean onSignalEnd(TouchMessage touchMessage) {
            if (StateActivity.this.isFinishing()) {
                return false;
            }
            return StateActivity.this.onContainerInfoMessage(touchMessage);
        }
    };

    /**
     * Each default hook returns false and does nothing else.
     */
    public boolean onStateChange(StateEvent stateEvent) {
        return false;
    }

    public boolean onRoomStateChange(RoomStateEvent roomStateEvent) {
        return false;
    }

    public boolean onAction(CodeEvent codeEvent) {
        return false;
    }

    public boolean onError(ErrorEvent errorEvent) {
        return false;
    }

    public boolean onTouchMessage(TouchMessage touchMessage) {
        return false;
    }

    public boolean onRealTimeTouchMessage(TouchMessage touchMessage) {
        return false;
    }

    public boolean onKeyboardMessage(TouchMessage touchMessage) {
        return false;
    }

    public boolean onAuthorizeMessage(TouchMessage touchMessage) {
        return false;
    }

    public boolean onContainerInfoMessage(TouchMessage touchMessage) {
        return false;
    }
}
