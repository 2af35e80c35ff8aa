/*
 * Button view that keeps its pressed-state (hover) class in step with its size, type, plain and
 * disabled props, and passes label taps to the event dispatcher. Each prop setter stores the value
 * in the view's MSCButtonHelper and then calls cancelHoverStop, which rebuilds the default hover
 * class from the helper unless the page supplied a custom one. The flag hasCustomHoverClass is set
 * only in setHoverClass and is read both by that rebuild and by getHoverClassWithPrefix.
 * setDisabled also flips the view's enabled state, which onTap checks before dispatching anything.
 */
package com.meituan.msc.mmpviews.button;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.ReactContext;
import com.meituan.msc.mmpviews.label.LabelTapEvent;
import com.meituan.msc.mmpviews.label.LabelTapListener;
import com.meituan.msc.mmpviews.view.MPBaseHoverViewGroup;
import com.meituan.msc.uimanager.IClickableContainer;
import com.meituan.msc.uimanager.UIManagerModule;
import com.meituan.msc.uimanager.events.BaseEventDispatcher;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MSCButton extends MPBaseHoverViewGroup implements IClickableContainer, LabelTapListener {
    /**
     * Suffix placed after cssPrefix to form the default hover class.
     */
    public static final String HOVER_CLASS = "button-hover";
    /**
     * Equal to the literal start time the constructor passes (20).
     */
    public static final int DEFAULT_HOVER_START_TIME2 = 20;
    /**
     * Equal to the literal stay time the constructor passes (70).
     */
    public static final int DEFAULT_HOVER_STAY_TIME2 = 70;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * View-side record of size, type, plain and disabled, and the source of the default hover
     * class names; it is separate from the shadow node's helper.
     */
    public final MSCButtonHelper helper = new MSCButtonHelper();
    /**
     * True only while setHoverClass holds a page-supplied value; while false, every prop change
     * overwrites the hover class with the rebuilt default.
     */
    public boolean hasCustomHoverClass = false;

    static {
        Paladin.record(2059136492770197985L);
    }

    public MSCButton(Context context) {
        super(context);
        // An empty string takes the fallback branch of setHoverClass, so the button starts with
        // the default hover class; the helper field is already initialised when the constructor
        // body runs.
        setHoverClass("");
        setHoverStartTime(20);
        setHoverStayTime(70);
    }

    public final void sendHoverClassToNative(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = MSCButton.changeQuickRedirect;
        // If PatchProxy reports a redirect for this method, the redirect runs instead and the body
        // below is skipped; the other guarded methods follow the same pattern.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c1b08010cc0e4b5176208899e1dae3f3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c1b08010cc0e4b5176208899e1dae3f3");
            return;
        }
        // The argument is stored in the helper as the size, and the hover class is then rebuilt
        // from the updated helper.
        this.helper.setSize(str);
        cancelHoverStop();
    }

    public final void setType(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = MSCButton.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "46494d6e41b9b89068023a8136583af1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "46494d6e41b9b89068023a8136583af1");
            return;
        }
        this.helper.setType(str);
        cancelHoverStop();
    }

    public final void setPlain(boolean z) {
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = MSCButton.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c08840955e436d188de39eff3f242297", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c08840955e436d188de39eff3f242297");
            return;
        }
        this.helper.setPlain(z);
        cancelHoverStop();
    }

    public final void setDisabled(boolean z) {
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = MSCButton.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "04eef9a98f6bac3dc15c9e2b486831eb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "04eef9a98f6bac3dc15c9e2b486831eb");
            return;
        }
        this.helper.setDisabled(z);
        // onTap reads isEnabled, so a disabled button swallows taps without dispatching them.
        setEnabled(!z);
        cancelHoverStop();
    }

    // Rebuilds the default hover class unless the page set its own.
    private void cancelHoverStop() {
        if (!this.hasCustomHoverClass) {
            // For example, if the helper returned "a" and cssPrefix were "m-", the hover class
            // would become "a m-button-hover".
            super.setHoverClass(this.helper.getHoverClassNames() + " " + this.cssPrefix + HOVER_CLASS);
        }
    }

    @Override
    public String getHoverClassWithPrefix() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = MSCButton.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1c494df295d51f86b8bfa8bae4eba025", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1c494df295d51f86b8bfa8bae4eba025");
        }
        // The default string was built with cssPrefix already in it, so it is returned unchanged;
        // a custom value is handed to the base class.
        if (!this.hasCustomHoverClass) {
            return this.hoverClass;
        }
        return super.getHoverClassWithPrefix();
    }

    @Override
    public void setHoverClass(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = MSCButton.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "389f8b8fb51d23c703a5932e540bd71d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "389f8b8fb51d23c703a5932e540bd71d");
        } else if (str == null || "none".equals(str)) {
            this.hasCustomHoverClass = false;
            super.setHoverClass(str);
        } else if (str.length() <= 0 || "button-hover".equals(str)) {
            // Empty or default value falls back to the button's built-in hover classes.
            this.hasCustomHoverClass = false;
            super.setHoverClass(this.helper.getHoverClassNames() + " " + this.cssPrefix + HOVER_CLASS);
        } else {
            // Any other non-empty value is kept as given, and later prop changes no longer replace
            // it.
            this.hasCustomHoverClass = true;
            super.setHoverClass(str);
        }
    }

    @Override
    public final boolean onTap(LabelTapEvent labelTapEvent) {
        // Returning true while disabled consumes the tap with no event sent.
        if (!isEnabled()) {
            return true;
        }
        // Returns false, leaving the tap unhandled, when there is no ReactContext, UIManagerModule
        // or event dispatcher to send it through.
        if (!(getContext() instanceof ReactContext)) {
            return false;
        }
        UIManagerModule uiManagerModule = ((ReactContext) getContext()).getUIManagerModule();
        if (uiManagerModule == null) {
            return false;
        }
        BaseEventDispatcher eventDispatcher = uiManagerModule.getEventDispatcher();
        if (eventDispatcher == null) {
            return false;
        }
        eventDispatcher.dispatchEvent(labelTapEvent);
        return true;
    }

    @Override
    public final boolean isTapEnabled() {
        // Taps are always accepted here; whether they lead to an event is decided in onTap.
        return true;
    }
}
