/*
 * Maps switch properties onto RecceSwitchButton views, under the component name "RECSwitch" that
 * getName returns. Views are built by createViewInstance and shadow nodes by
 * createShadowNodeInstance. The visit methods receive single property values and forward each to a
 * button setter, converting units or inverting flags where needed. Subscribing to "onValueChange"
 * installs a checked-change listener, which turns each toggle into an event dispatched by view id.
 * Every method first lets PatchProxy run a registered replacement and skips its own body when one
 * runs.
 */
package com.meituan.android.recce.views.switchview;

import android.support.annotation.NonNull;
import android.widget.CompoundButton;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.events.RecceEventFactory;
import com.meituan.android.recce.utils.DensityUtils2;
import com.meituan.android.recce.views.base.RecceUIManagerUtils;
import com.meituan.android.recce.views.base.shadow.RecceShadowNodeImpl;
import com.meituan.android.recce.views.base.viewmanager.AbstractRecceBaseViewManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RecceSwitchManager extends AbstractRecceBaseViewManager<RecceSwitchButton, RecceShadowNodeImpl> {

    static {
        Paladin.record(4773536738740999191L);
    }

    public static final String RECCE_CLASS = "RECSwitch";
    public static final String TAG = "RecceSwitchManager";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Runs after a batch of property updates and hands off to the inherited
     * onAfterUpdateTransaction.
     */
    @Override
    public void recceOnAfterUpdateTransaction(RecceSwitchButton view) {
        ChangeQuickRedirect changeQuickRedirect = RecceSwitchManager.changeQuickRedirect;
        // The return after dispatch keeps the inherited hook from also running when a replacement
        // has handled the call.
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "2f51e213aa688b869436223de21ba57c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "2f51e213aa688b869436223de21ba57c");
            return;
        }
        onAfterUpdateTransaction(view);
    }

    @Override
    public void updateExtraData(@NonNull RecceSwitchButton view, Object extraData) {}

    @Override
    public String getName() {
        ChangeQuickRedirect changeQuickRedirect = RecceSwitchManager.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "882b8055f283013f112ad03a75c2b1ac", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "882b8055f283013f112ad03a75c2b1ac");
        }
        return RECCE_CLASS;
    }

    /**
     * createShadowNodeInstance and getShadowNodeClass must name the same type,
     * RecceShadowNodeImpl. Changing one without the other leaves the created instance and the
     * declared class out of step.
     */
    @Override
    public RecceShadowNodeImpl createShadowNodeInstance() {
        ChangeQuickRedirect changeQuickRedirect = RecceSwitchManager.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "32cd0ab79ba4634f8c5ae190b02f4904", 4611686018427387904L)) {
            return (RecceShadowNodeImpl) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "32cd0ab79ba4634f8c5ae190b02f4904");
        }
        return new RecceShadowNodeImpl();
    }

    @Override
    public Class getShadowNodeClass() {
        ChangeQuickRedirect changeQuickRedirect = RecceSwitchManager.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "40ab5b97e4c504fdd55b20b7941788e3", 4611686018427387904L)) {
            return (Class) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "40ab5b97e4c504fdd55b20b7941788e3");
        }
        return RecceShadowNodeImpl.class;
    }

    @Override
    public RecceSwitchButton createViewInstance(RecceContext2 context) {
        ChangeQuickRedirect changeQuickRedirect = RecceSwitchManager.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "cf6dee29bf81ddde1fc52bf2acbaa6bb", 4611686018427387904L)) {
            return (RecceSwitchButton) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "cf6dee29bf81ddde1fc52bf2acbaa6bb");
        }
        // Each call builds a new button bound to the given RecceContext2.
        return new RecceSwitchButton(context);
    }

    /**
     * visitEnable and visitDisabled both write the same enabled flag, so when both props arrive
     * the later call wins. For example, enable=true followed by disabled=true leaves the button
     * disabled.
     */
    @Override
    public void visitEnable(RecceSwitchButton view, boolean value) {
        ChangeQuickRedirect changeQuickRedirect = RecceSwitchManager.changeQuickRedirect;
        // Boolean arguments are boxed as a Byte holding 1 or 0 for the PatchProxy argument array.
        if (PatchProxy.isSupport(new Object[]{view, new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c9b0e1bf0f0dea8ce14624bb7b292d67", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "c9b0e1bf0f0dea8ce14624bb7b292d67");
        } else {
            view.setEnabled(value);
        }
    }

    @Override
    public void visitDisabled(RecceSwitchButton view, boolean value) {
        ChangeQuickRedirect changeQuickRedirect = RecceSwitchManager.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{view, new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f1233471d13eeedd56cb95e5f3caddd7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "f1233471d13eeedd56cb95e5f3caddd7");
        } else {
            // The flag is inverted here, so disabled=true calls setEnabled(false).
            view.setEnabled(!value);
        }
    }

    @Override
    public void visitValue(RecceSwitchButton view, boolean value) {
        ChangeQuickRedirect changeQuickRedirect = RecceSwitchManager.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{view, new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b13100b3046e855c825b214e5c435af6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b13100b3046e855c825b214e5c435af6");
        } else {
            view.setCheckedImmediatelyNoEvent(value);
        }
    }

    /**
     * The thumb and track color visits pass the int straight through, with no parsing, defaulting
     * or alpha change at this layer.
     */
    @Override
    public void visitThumbColor(RecceSwitchButton view, int value) {
        ChangeQuickRedirect changeQuickRedirect = RecceSwitchManager.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{view, new Integer(value)}, this, changeQuickRedirect, false, "ab0ef511eeed9ae712083f191fe65e42", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(value)}, this, changeQuickRedirect, false, "ab0ef511eeed9ae712083f191fe65e42");
        } else {
            view.setThumbColorRes(value);
        }
    }

    @Override
    public void visitTrackColorOn(RecceSwitchButton view, int value) {
        ChangeQuickRedirect changeQuickRedirect = RecceSwitchManager.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{view, new Integer(value)}, this, changeQuickRedirect, false, "007121aeaf62f6c1c0b7a2f3fbf9a26a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(value)}, this, changeQuickRedirect, false, "007121aeaf62f6c1c0b7a2f3fbf9a26a");
        } else {
            view.setBackColorOnRes(value);
        }
    }

    @Override
    public void visitTrackColorOff(RecceSwitchButton view, int value) {
        ChangeQuickRedirect changeQuickRedirect = RecceSwitchManager.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{view, new Integer(value)}, this, changeQuickRedirect, false, "15d5c17f8fa940b77ba64de3e8c39399", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(value)}, this, changeQuickRedirect, false, "15d5c17f8fa940b77ba64de3e8c39399");
        } else {
            view.setBackColorOffRes(value);
        }
    }

    @Override
    public void visitThumbSize(RecceSwitchButton view, float value) {
        ChangeQuickRedirect changeQuickRedirect = RecceSwitchManager.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{view, new Float(value)}, this, changeQuickRedirect, false, "4d636d7efc48eb03db2d06904c231dd6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, new Float(value)}, this, changeQuickRedirect, false, "4d636d7efc48eb03db2d06904c231dd6");
        } else {
            // The dp value is converted by DensityUtils2.dpToPx, and the cast truncates the float
            // result, so 40.7 becomes 40. Width and height both get the same size.
            int size = (int) DensityUtils2.dpToPx(value);
            view.setThumbSize(size, size);
        }
    }


    @Override
    public void visitCustomEvent(final RecceSwitchButton view, String value) {
        ChangeQuickRedirect changeQuickRedirect = RecceSwitchManager.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{view, value}, this, changeQuickRedirect, false, "01a314d68345cb08becae330bf7a03a2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, value}, this, changeQuickRedirect, false, "01a314d68345cb08becae330bf7a03a2");
        } else {
            // value must be non-null, since equals is called on it. Any other event name is
            // ignored and installs no listener.
            if (value.equals("onValueChange")) {
                // setOnCheckedChangeListener replaces any earlier listener, so subscribing twice
                // still sends one event per change.
                view.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // The event carries the view id, the name "onValueChange" and the new
                        // state as the string "true" or "false". The dispatcher is looked up from
                        // the captured view on each change.
                        RecceUIManagerUtils.getRecceEventDispatcher(view)
                                .dispatchToView(RecceEventFactory.createEvent(view.getId(), "onValueChange", String.valueOf(isChecked)));
                    }
                });
            }
        }
    }
}
