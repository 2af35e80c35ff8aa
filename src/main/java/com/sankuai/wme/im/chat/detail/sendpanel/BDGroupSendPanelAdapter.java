/*
 * Builds the send panel for BD group chats. createView extends the view from BaseSendPanelAdapter:
 * it reverses the voice plugin when one is present, then fills the extra plugin with photo, camera
 * and video entries followed by the output of buildPlugins. Unlike the anonymous panel, it loads
 * no input-top view. The panel type is 3 and the input bar uses the emotion layout.
 */
package com.sankuai.wme.im.chat.detail.sendpanel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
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

public class BDGroupSendPanelAdapter extends BaseSendPanelAdapter {
    static {
        Paladin.record(7348679826562441841L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;

    public BDGroupSendPanelAdapter(IMBaseChatInfo chatInfo) {
        super(chatInfo);
    }

    @Override
    public final int getPanelType() {
        return 3;
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        View v = super.createView(context, parent);
        // The base layout may lack voice_plugin, in which case the null check leaves it untouched.
        VoicePlugin voicePlugin = (VoicePlugin) v.findViewById(R.id.voice_plugin);
        if (voicePlugin != null) {
            voicePlugin.setReverse(true);
        }
        // extra_plugin is used without a null check, so the base layout must provide it.
        final ExtraPlugin extraPlugin = (ExtraPlugin) v.findViewById(R.id.extra_plugin);
        List<Plugin> plugins = new ArrayList<>();
        // Each anonymous subclass overrides only its icon. For the photo entry, the value added is
        // the one returned by setVideoSelectable(true).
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
        // Plugins from the base adapter are appended after the three media entries, so they follow
        // them in the list.
        plugins.addAll(buildPlugins(context));
        extraPlugin.setPlugins(plugins);
        return v;
    }

    @Override
    public int getInputBarLayout(Context context) {
        return Paladin.trace(R.layout.im_bd_xm_sdk_send_pannel_input_bar_emotion);
    }
}
