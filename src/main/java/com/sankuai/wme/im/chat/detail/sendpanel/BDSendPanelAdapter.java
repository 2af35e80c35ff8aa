/*
 * Builds the BD chat send panel on BaseSendPanelAdapter. createView reuses the base view, reverses
 * its voice plugin if present, and gives the extra plugin photo, camera and video entries plus
 * those from buildPlugins. The panel type is 3 and the input bar uses the emotion layout. Before
 * running their own bodies, the constructor and getInputBarLayout ask PatchProxy whether a patch
 * handles the call.
 */
package com.sankuai.wme.im.chat.detail.sendpanel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.im.chat.bean.info.IMBaseChatInfo;
import com.sankuai.xm.imui.common.panel.plugin.CameraPlugin;
import com.sankuai.xm.imui.common.panel.plugin.ExtraPlugin;
import com.sankuai.xm.imui.common.panel.plugin.PhotoPlugin;
import com.sankuai.xm.imui.common.panel.plugin.Plugin;
import com.sankuai.xm.imui.common.panel.plugin.VideoPlugin;
import com.sankuai.xm.imui.common.panel.plugin.VoicePlugin;

import java.util.ArrayList;
import java.util.List;

public class BDSendPanelAdapter extends BaseSendPanelAdapter {
    static {
        Paladin.record(-108491533185626466L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;

    public BDSendPanelAdapter(IMBaseChatInfo chatInfo) {
        super(chatInfo);
        // This check runs after super(chatInfo), so base initialization happens even when a patch
        // takes over. A dispatched patch then returns before anything else in the constructor
        // runs.
        if (PatchProxy.isSupport(new Object[]{chatInfo}, this, changeQuickRedirect, false, "44ea637297045a84b60388b15dc0fc4a", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{chatInfo}, this, changeQuickRedirect, false, "44ea637297045a84b60388b15dc0fc4a");
            return;
        }
    }

    @Override
    public final int getPanelType() {
        return 3;
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        View v = super.createView(context, parent);
        // A layout without voice_plugin is tolerated; in that case setReverse is skipped.
        VoicePlugin voicePlugin = (VoicePlugin) v.findViewById(R.id.voice_plugin);
        if (voicePlugin != null) {
            voicePlugin.setReverse(true);
        }
        // extra_plugin has no null check, so the base view must contain it.
        final ExtraPlugin extraPlugin = (ExtraPlugin) v.findViewById(R.id.extra_plugin);
        // List order is photo with video selection enabled, then camera, then video, then the
        // results of buildPlugins.
        List<Plugin> plugins = new ArrayList<>();
        plugins.add(new PhotoPlugin(context) {
            @Override
            public int getPluginIcon() {
                return Paladin.trace(R.drawable.im_icon_album);
            }
        }.setVideoSelectable(true));
        plugins.add(new CameraPlugin(context) {
            @Override
            public int getPluginIcon() {
                return Paladin.trace(R.drawable.im_icon_camera);
            }
        });
        plugins.add(new VideoPlugin(context) {
            @Override
            public int getPluginIcon() {
                return Paladin.trace(R.drawable.im_icon_video);
            }
        });
        // The extra entries come from the base adapter and depend only on the context passed in
        // here.
        plugins.addAll(buildPlugins(context));
        extraPlugin.setPlugins(plugins);
        return v;
    }

    @Override
    public int getInputBarLayout(Context context) {
        // When PatchProxy reports a redirect, the patch's result, unboxed from Integer, replaces
        // the layout id below.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "4a379c92620fc7bb831811cb444621d9", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "4a379c92620fc7bb831811cb444621d9");
        }
        return Paladin.trace(R.layout.im_bd_xm_sdk_send_pannel_input_bar_emotion);
    }
}
