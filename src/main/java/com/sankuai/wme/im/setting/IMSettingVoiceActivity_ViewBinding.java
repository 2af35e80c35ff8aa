/*
 * A Butter Knife binding for IMSettingVoiceActivity. The public constructor finds the two switches
 * and the two preview buttons in the given view tree, stores them in the activity's public fields,
 * and attaches debounced click listeners that both call playFirst. unbind reverses this by
 * clearing the activity's fields and both click listeners, and it can succeed only once per
 * binding.
 */
package com.sankuai.wme.im.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.order.R;

import pnf.this_.object.does.not.Exist;

public class IMSettingVoiceActivity_ViewBinding implements Unbinder {
    /**
     * When a patch is registered here, PatchProxy.accessDispatch replaces the guarded method body.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Set by the constructor and cleared by unbind; a null value is how a second unbind is
     * detected.
     */
    private IMSettingVoiceActivity target;
    /**
     * Kept only so unbind can remove the click listener from the first preview button; the next
     * field does the same for the second button.
     */
    private View view2131690349;
    private View view2131690352;
    @UiThread
    private IMSettingVoiceActivity_ViewBinding(IMSettingVoiceActivity target) {
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, patchRedirect, false, "6a98b68602403ee805fb391fc88e748c", 6917529027641081856L, new Class[]{IMSettingVoiceActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, patchRedirect, false, "6a98b68602403ee805fb391fc88e748c", new Class[]{IMSettingVoiceActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public IMSettingVoiceActivity_ViewBinding(final IMSettingVoiceActivity target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "6d569a99440a05e5503eb2d8df96f502", 6917529027641081856L, new Class[]{IMSettingVoiceActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "6d569a99440a05e5503eb2d8df96f502", new Class[]{IMSettingVoiceActivity.class, View.class}, Void.TYPE);
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
        // CheckBox, and its message names the field.
        target.mImFirstSwitch = Utils.findRequiredViewAsType(source, R.id.im_first_switch, "field 'mImFirstSwitch'", CheckBox.class);
        // A single lookup serves both the field and the click handler; castView then checks that
        // the view is a RadioButton.
        View view = Utils.findRequiredView(source, R.id.im_first_bt, "field 'mImFirstBt' and method 'playFirst'");
        target.mImFirstBt = Utils.castView(view, R.id.im_first_bt, "field 'mImFirstBt'", RadioButton.class);
        this.view2131690349 = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so one
        // tap starts at most one preview.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view2) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view2}, this, patchRedirect, false, "3c281b6a5244fec7764433a7ff310b76", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, patchRedirect, false, "3c281b6a5244fec7764433a7ff310b76", new Class[]{View.class}, Void.TYPE);
                } else {
                    // The listener captures the final target parameter, not the binding's field,
                    // so it still calls the activity after unbind clears that field.
                    target.playFirst(view2);
                }
            }
        });
        // The second switch and button are bound the same way as the first pair, and both buttons
        // route to the same playFirst handler.
        target.mImSecondSwitch = Utils.findRequiredViewAsType(source, R.id.im_second_switch, "field 'mImSecondSwitch'", CheckBox.class);
        View view2 = Utils.findRequiredView(source, R.id.im_second_bt, "field 'mImSecondBt' and method 'playFirst'");
        target.mImSecondBt = Utils.castView(view2, R.id.im_second_bt, "field 'mImSecondBt'", RadioButton.class);
        this.view2131690352 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view3) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view3}, this, patchRedirect, false, "592893a8bffdd89e6cdac108bfcd536d", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view3}, this, patchRedirect, false, "592893a8bffdd89e6cdac108bfcd536d", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.playFirst(view3);
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1c685a9039fa42abce6b88c933cc2527", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1c685a9039fa42abce6b88c933cc2527", new Class[0], Void.TYPE);
            return;
        }
        IMSettingVoiceActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing views twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the fields and both click listeners drops the references between the binding,
        // the activity and its views, so none of them keeps the others alive.
        this.target = null;
        target.mImFirstSwitch = null;
        target.mImFirstBt = null;
        target.mImSecondSwitch = null;
        target.mImSecondBt = null;
        this.view2131690349.setOnClickListener(null);
        this.view2131690349 = null;
        this.view2131690352.setOnClickListener(null);
        this.view2131690352 = null;
    }
}
