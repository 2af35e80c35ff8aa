/*
 * Builds the send panel for anonymous chats on top of BaseSendPanelAdapter. createView takes the
 * base view, sets up its voice and extra plugins, and then passes the input-top container to
 * loadInputTopView. The panel reports type 4 and uses the emotion input-bar layout.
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

/**
 * 匿名聊天发送面板
 *
 * @see #loadInputTopView(ViewGroup)
 */
public class AnonymousSendPanelAdapter extends BaseSendPanelAdapter {
    static {
        Paladin.record(-5080982206179377165L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;

    public AnonymousSendPanelAdapter(IMBaseChatInfo chatInfo) {
        super(chatInfo);
    }

    @Override
    public final int getPanelType() {
        return 4;
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        // Every lookup below searches this base view. Only the voice plugin is allowed to be
        // missing from it.
        View v = super.createView(context, parent);
        // The container is looked up now but is not used until the plugins are in place.
        final ViewGroup topView = (ViewGroup) v.findViewById(R.id.ll_send_panel_input_top_view);
        VoicePlugin voicePlugin = (VoicePlugin) v.findViewById(R.id.voice_plugin);
        if (voicePlugin != null) {
            voicePlugin.setReverse(true);
        }
        final ExtraPlugin extraPlugin = (ExtraPlugin) v.findViewById(R.id.extra_plugin);
        // The order of this list is the order given to setPlugins: photo with video selection on,
        // camera, video, then whatever buildPlugins returns for this context.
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
        plugins.addAll(buildPlugins(context));
        extraPlugin.setPlugins(plugins);
        // This runs last, after the extra plugin has its list, and receives the container found at
        // the start.
        loadInputTopView(topView);
        return v;
    }

    @Override
    public int getInputBarLayout(Context context) {
        return Paladin.trace(R.layout.im_bd_xm_sdk_send_pannel_input_bar_emotion);
    }
}
