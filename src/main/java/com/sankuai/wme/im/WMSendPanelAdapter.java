/*
 * Customises the IM send panel. It returns R.layout.im_xm_sdk_send_pannel_input_bar_emotion as the
 * input bar. After the parent class builds the panel view, it reverses the voice plugin and loads
 * the extra plugin's options from the R.array.wm_c_xm_sdk_extra_plugins resource.
 */
package com.sankuai.wme.im;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.xm.imui.common.panel.adapter.DefaultSendPanelAdapter;
import com.sankuai.xm.imui.common.panel.plugin.ExtraPlugin;
import com.sankuai.xm.imui.common.panel.plugin.VoicePlugin;

import pnf.this_.object.does.not.Exist;

public class WMSendPanelAdapter extends DefaultSendPanelAdapter{

    public static ChangeQuickRedirect changeQuickRedirect;

    public WMSendPanelAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "54f851d0db7060914276883f9f26645d", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "54f851d0db7060914276883f9f26645d", new Class[0], void.class);
        }
    }

    @Override
    public int getInputBarLayout(Context context) {
        Exist.consume(Exist.check() ? 1 : 0);
        // Unlike createView, this method has no PatchProxy check, so the layout id is always this
        // fixed resource.
        return R.layout.im_xm_sdk_send_pannel_input_bar_emotion;
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        Exist.consume(Exist.check() ? 1 : 0);
        // When a patch is present, its View is returned and none of the adjustments below are
        // made.
        if (PatchProxy.isSupport(new Object[]{context, parent}, this, changeQuickRedirect, false, "fbdaaf9b4a854c20cc35acd9dce157ed", 4611686018427387904L, new Class[]{Context.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, parent}, this, changeQuickRedirect, false, "fbdaaf9b4a854c20cc35acd9dce157ed", new Class[]{Context.class, ViewGroup.class}, View.class);
        }
        // The parent class builds the view first; both lookups below search inside it.
        View view = super.createView(context, parent);
        VoicePlugin voicePlugin = (VoicePlugin) view.findViewById(R.id.voice_plugin);
        // The voice plugin is optional: if the id is missing, setReverse is simply skipped.
        if (voicePlugin != null) {
            voicePlugin.setReverse(true);
        }
        ((ExtraPlugin) view.findViewById(R.id.extra_plugin)).setOptionConfigResource(R.array.wm_c_xm_sdk_extra_plugins);
        return view;
    }
}
