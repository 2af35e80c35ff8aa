/*
 * Send panel that reports itself as panel type 6, supplies its own input-bar layout and builds its
 * own extra-plugin list. createView builds the base view and fills the extra plugin with photo,
 * camera and video items, followed by the dynamic items from buildPlugins. It then starts the
 * input-top load into its container and attaches a debug panel.
 */
package com.sankuai.wme.im.chat.detail.sendpanel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.im.chat.bean.info.IMBaseChatInfo;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.imui.common.panel.plugin.CameraPlugin;
import com.sankuai.xm.imui.common.panel.plugin.ExtraPlugin;
import com.sankuai.xm.imui.common.panel.plugin.PhotoPlugin;
import com.sankuai.xm.imui.common.panel.plugin.VideoPlugin;
import com.sankuai.xm.imui.common.panel.plugin.VoicePlugin;

import java.util.ArrayList;

public class FoodSafetySendPanelAdapter extends BaseSendPanelAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(753248988902835342L);
    }

    @Override
    public final int getPanelType() {
        return 6;
    }

    @Override
    public int getInputBarLayout(Context context) {
        return Paladin.trace(R.layout.im_fans_group_send_pannel_input_bar);
    }

    public FoodSafetySendPanelAdapter(IMBaseChatInfo iMBaseChatInfo) {
        super(iMBaseChatInfo);
    }

    @Override // com.sankuai.xm.imui.common.panel.adapter.DefaultSendPanelAdapter
    public View createView(Context context, ViewGroup viewGroup) {
        View createView = super.createView(context, viewGroup);
        ViewGroup viewGroup2 = (ViewGroup) createView.findViewById(R.id.ll_send_panel_input_top_view);
        VoicePlugin voicePlugin = (VoicePlugin) createView.findViewById(R.id.voice_plugin);
        // Reversed only when the view lookup finds it.
        if (voicePlugin != null) {
            voicePlugin.setReverse(true);
        }
        ExtraPlugin extraPlugin = (ExtraPlugin) createView.findViewById(R.id.extra_plugin);
        // The order here is the order set on the extra plugin: the three fixed items first, then
        // one item per function-panel entry.
        ArrayList arrayList = new ArrayList();
        // The album item also allows picking videos.
        arrayList.add(new PhotoPlugin(context) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.xm.imui.common.panel.plugin.Plugin
            public int getPluginIcon() {
                return Paladin.trace(R.drawable.im_icon_album);
            }
        }.setVideoSelectable(true));
        arrayList.add(new CameraPlugin(context) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.xm.imui.common.panel.plugin.Plugin
            public int getPluginIcon() {
                return Paladin.trace(R.drawable.im_icon_camera);
            }

            @Override // com.sankuai.xm.imui.common.panel.plugin.Plugin
            public String getPluginName() {
                return TextResources.getString(R.string.im_fans_group_take_photo);
            }
        });
        arrayList.add(new VideoPlugin(context) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.xm.imui.common.panel.plugin.Plugin
            public String getPluginName() {
                return TextResources.getString(R.string.im_fans_group_take_video);
            }

            @Override // com.sankuai.xm.imui.common.panel.plugin.Plugin
            public int getPluginIcon() {
                return Paladin.trace(R.drawable.im_icon_video);
            }
        });
        // buildPlugins returns its reused list; addAll copies the items so that later rebuilds do
        // not change this list.
        arrayList.addAll(buildPlugins(context));
        extraPlugin.setPlugins(arrayList);
        // On this first build needsRender is false, so the top bar loads only when the chat info
        // supplied a non-empty inputTopBar.
        loadInputTopView(viewGroup2);
        DebugPanelHelper.getInstance().attachDebugPanel((ViewStub) createView.findViewById(R.id.v_im_debug_panel));
        return createView;
    }
}
