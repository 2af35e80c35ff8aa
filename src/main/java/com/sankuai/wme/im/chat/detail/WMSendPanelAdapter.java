/*
 * Sets up the send panel for ordinary chats. createView takes the superclass root view, reverses
 * the voice plugin when present, and loads the extra-plugin options from the same array as the
 * three-party panel. getInputBarLayout swaps in the emotion input bar. Unlike the three-party
 * adapter, it keeps no view references and has no indicator or @ buttons.
 */
package com.sankuai.wme.im.chat.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.xm.imui.common.panel.adapter.DefaultSendPanelAdapter;
import com.sankuai.xm.imui.common.panel.plugin.ExtraPlugin;
import com.sankuai.xm.imui.common.panel.plugin.VoicePlugin;

public class WMSendPanelAdapter extends DefaultSendPanelAdapter {
    public static ChangeQuickRedirect patchRedirect;

    static {
        b.a("3eddb67dba25cb3f12bededf68b75ad0");
    }

    @Override
    public View createView(Context context, final ViewGroup parent) {
        Object[] objArr = {context, parent};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2d7dd6c1644ec3695588dab936e95b96", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2d7dd6c1644ec3695588dab936e95b96");
        }
        View rootView = super.createView(context, parent);
        VoicePlugin plugin = (VoicePlugin) rootView.findViewById(R.id.voice_plugin);
        if (plugin != null) {
            plugin.setReverse(true);
        }

        // extra_plugin is dereferenced without a null check, so the superclass layout must contain
        // it.
        ExtraPlugin extraPlugin = rootView.findViewById(R.id.extra_plugin);
        extraPlugin.setOptionConfigResource(R.array.wm_c_xm_sdk_extra_plugins);

        return rootView;
    }

    @Override
    public int getInputBarLayout(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1c454a11e909242df069439e4a71b7c0", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1c454a11e909242df069439e4a71b7c0")).intValue();
        }
        return b.a(R.layout.im_xm_sdk_send_pannel_input_bar_emotion);
    }
}
