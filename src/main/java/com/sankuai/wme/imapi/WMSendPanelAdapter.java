/*
 * Customizes the default IM send panel by building the parent's view and then adjusting its
 * plugins. It sets the voice plugin to reverse, when that plugin is present. It points the
 * extra-plugin panel at an app-specific option array. It also swaps in its own input-bar layout.
 * The send-panel framework calls getInputBarLayout and createView, and the inflated view must
 * contain R.id.extra_plugin.
 */
package com.sankuai.wme.imapi;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.imui.common.panel.adapter.DefaultSendPanelAdapter;
import com.sankuai.xm.imui.common.panel.plugin.ExtraPlugin;
import com.sankuai.xm.imui.common.panel.plugin.VoicePlugin;

public class WMSendPanelAdapter extends DefaultSendPanelAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    public WMSendPanelAdapter() {
        // Each method here first asks PatchProxy whether a redirect is registered for it; if so,
        // the call goes through accessDispatch instead.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "25b4715bc5dae1e13c3f8b370e130612", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "25b4715bc5dae1e13c3f8b370e130612", new Class[0], Void.TYPE);
        }
    }

    @Override
    public View createView(Context context, ViewGroup root) {
        // When PatchProxy reports a redirect, the dispatched view is returned and none of the
        // plugin changes below are applied.
        if (PatchProxy.isSupport(new Object[]{context, root}, this, changeQuickRedirect, false, "abd889978835d8c6869632488202cf2e", 4611686018427387904L, new Class[]{Context.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, root}, this, changeQuickRedirect, false, "abd889978835d8c6869632488202cf2e", new Class[]{Context.class, ViewGroup.class}, View.class);
        }
        View view = super.createView(context, root);
        // The voice plugin may be missing from the inflated layout, so setReverse(true) is applied
        // only when the lookup finds it.
        VoicePlugin vp = view.findViewById(R.id.voice_plugin);
        if (vp != null) {
            vp.setReverse(true);
        }
        ExtraPlugin extraPlugin = view.findViewById(R.id.extra_plugin);
        // This lookup has no null check, so the layout must include R.id.extra_plugin for
        // createView to complete.
        extraPlugin.setOptionConfigResource(R.array.wm_c_xm_sdk_extra_plugins);
        return view;
    }

    @Override
    public int getInputBarLayout(Context context) {
        // The same layout resource is returned for every context; the context argument is not
        // consulted.
        return R.layout.im_xm_sdk_send_pannel_input_bar_emotion;
    }
}
