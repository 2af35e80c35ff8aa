/*
 * Supplies the send panel for a user chat, with fixed album, camera and video icons and the
 * standard emotion input bar. createView lets the base class build the view, then finds the top
 * container, fills the extra plugin area, attaches the debug panel and hands the top container to
 * loadInputTopView. The user chat info is kept in its own typed field so that getForbiddenLayout
 * can read voiceNotify from it.
 */
package com.sankuai.wme.im.chat.detail.sendpanel;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.im.chat.bean.info.IMUserChatInfo;
import com.sankuai.xm.imui.common.panel.plugin.CameraPlugin;
import com.sankuai.xm.imui.common.panel.plugin.ExtraPlugin;
import com.sankuai.xm.imui.common.panel.plugin.PhotoPlugin;
import com.sankuai.xm.imui.common.panel.plugin.Plugin;
import com.sankuai.xm.imui.common.panel.plugin.VideoPlugin;
import com.sankuai.xm.imui.common.panel.plugin.VoicePlugin;

import java.util.ArrayList;
import java.util.List;

public class UserChatSendPanelAdapter extends BaseSendPanelAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(310156099865017929L);
    }

    /**
     * Same object passed to the base constructor, kept here with its concrete type for access to
     * voiceNotify.
     */
    public IMUserChatInfo chatInfo;

    /**
     * Assigned in createView; it is null before then.
     */
    public ViewGroup topView;

    public UserChatSendPanelAdapter(IMUserChatInfo chatInfo) {
        super(chatInfo);
        if (PatchProxy.isSupport(new Object[]{chatInfo}, this, changeQuickRedirect, false, "d9a906a95264cc42e7b99eccedff84d3", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{chatInfo}, this, changeQuickRedirect, false, "d9a906a95264cc42e7b99eccedff84d3");
            return;
        }
        this.chatInfo = chatInfo;
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        View view = super.createView(context, parent);

        // This lookup must happen before loadInputTopView below, which receives this field through
        // getTopView.
        topView = (ViewGroup) view.findViewById(R.id.ll_send_panel_input_top_view);

        VoicePlugin voicePlugin = (VoicePlugin) view.findViewById(R.id.voice_plugin);
        if (voicePlugin != null) {
            voicePlugin.setReverse(true);
        }

        ExtraPlugin extraPlugin = (ExtraPlugin) view.findViewById(R.id.extra_plugin);
        List<Plugin> plugins = new ArrayList<>();
        // Unlike the three-group adapter, these icons do not depend on any flag.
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
        // Base-class plugins follow the album, camera and video entries.
        plugins.addAll(buildPlugins(context));
        extraPlugin.setPlugins(plugins);

        DebugPanelHelper.getInstance().attachDebugPanel((ViewStub) view.findViewById(R.id.v_im_debug_panel));

        // Runs last, after the top container is found, so the base class gets the live container
        // rather than null.
        loadInputTopView(getTopView());

        return view;
    }

    private ViewGroup getTopView() {
        return topView;
    }

    @Override
    public int getInputBarLayout(Context context) {
        return Paladin.trace(R.layout.im_xm_sdk_send_pannel_input_bar_emotion);
    }

    @Override
    public int getForbiddenLayout(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "88c5c0c88ac4551c685c53bc2a255c4c", 4611686018427387904L)) {
            // The patch check comes first; with no patch, the layout is chosen from voiceNotify
            // below.
            return (int) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "88c5c0c88ac4551c685c53bc2a255c4c");
        }
        // Only the value 1 selects the voice placeholder layout; for example 0 or 2 falls back to
        // the base class's forbidden layout.
        if (chatInfo.voiceNotify == 1) {
            return Paladin.trace(R.layout.im_layout_voice_place_holder);
        }
        return super.getForbiddenLayout(context);
    }

    @Override
    public final int getPanelType() {
        // Returns 1 here, while the three-group adapter returns 2.
        return 1;
    }

}
