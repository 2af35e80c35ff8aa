/*
 * Supplies the send panel for one chat screen, with a flag that switches the input bar layout and
 * the album, camera and video icons to a three-group style. createView lets the base class build
 * the view, then looks up the indicator and the two at buttons, fills the extra plugin area and
 * hides the indicator. The setters below act on the views found there, so they need createView to
 * have run first. The input editor's plugin event 3 is consumed here; all other events go to the
 * base adapter.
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
import com.sankuai.wme.im.chat.bean.info.IMBaseChatInfo;
import com.sankuai.xm.imui.common.panel.plugin.CameraPlugin;
import com.sankuai.xm.imui.common.panel.plugin.ExtraPlugin;
import com.sankuai.xm.imui.common.panel.plugin.InputEditorPlugin;
import com.sankuai.xm.imui.common.panel.plugin.PhotoPlugin;
import com.sankuai.xm.imui.common.panel.plugin.Plugin;
import com.sankuai.xm.imui.common.panel.plugin.VideoPlugin;
import com.sankuai.xm.imui.common.panel.plugin.VoicePlugin;

import java.util.ArrayList;
import java.util.List;

public class ThreeGroupSendPanelAdapter extends BaseSendPanelAdapter {

    /**
     * Checked by each PatchProxy call in this class; a supported patch takes over the call and the
     * local body returns early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3521247252295562193L);
    }

    /**
     * Read when the input bar layout is chosen and each time a plugin icon is requested, so it
     * must be set before the view is built.
     */
    public boolean threeGroup;

    /**
     * Static accessor the anonymous plugin subclasses below use to read the flag of their
     * enclosing adapter.
     */
    public static boolean isThreeGroup(ThreeGroupSendPanelAdapter adapter) {
        return adapter.threeGroup;
    }

    public ThreeGroupSendPanelAdapter(IMBaseChatInfo chatInfo, boolean threeGroup) {

        super(chatInfo);
        // The patch check comes after super(chatInfo) because a constructor must call super first;
        // if a patch handles it, threeGroup is not assigned here and stays false.
        if (PatchProxy.isSupport(new Object[]{chatInfo, Byte.valueOf(threeGroup ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, "09ff717dda17983759c222c04091fd36", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{chatInfo, Byte.valueOf(threeGroup ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, "09ff717dda17983759c222c04091fd36");
            return;
        }
        this.threeGroup = threeGroup;
    }

    @Override
    public View createView(Context context, ViewGroup parent) {
        // The base class inflates the panel, so every findViewById below searches its result.
        View view = super.createView(context, parent);

        indicatorView = view.findViewById(R.id.send_panel_indicator_whole_view);
        atRiderButton = view.findViewById(R.id.at_rider_button);
        atCustomerButton = view.findViewById(R.id.at_customer_button);

        // The voice plugin is null-checked, so a layout without it still works; when present it is
        // set to reverse.
        VoicePlugin voicePlugin = (VoicePlugin) view.findViewById(R.id.voice_plugin);
        if (voicePlugin != null) {
            voicePlugin.setReverse(true);
        }

        ExtraPlugin extraPlugin = (ExtraPlugin) view.findViewById(R.id.extra_plugin);
        // Plugins are shown in list order: album (which also allows picking videos), camera,
        // video, then whatever buildPlugins returns.
        List<Plugin> plugins = new ArrayList<>();
        plugins.add(new PhotoPlugin(context){
            @Override
            public int getPluginIcon() {
                // The icon is picked each time it is requested, from the adapter's flag: true
                // gives the three-group album icon, false the plain one.
                return Paladin.trace(isThreeGroup(ThreeGroupSendPanelAdapter.this) ? R.drawable.im_three_group_icon_album : R.drawable.im_icon_album );
            }
        }.setVideoSelectable(true));
        plugins.add(new CameraPlugin( context){
            @Override
            public int getPluginIcon() {
                return Paladin.trace(isThreeGroup(ThreeGroupSendPanelAdapter.this) ? R.drawable.im_three_group_icon_camera : R.drawable.im_icon_camera);
            }
        });
        plugins.add(new VideoPlugin( context){
            @Override
            public int getPluginIcon() {
                return Paladin.trace(isThreeGroup(ThreeGroupSendPanelAdapter.this) ? R.drawable.im_three_group_icon_video : R.drawable.im_icon_video );
            }
        });
        // Extra plugins from the base class are appended after the three built-in ones.
        plugins.addAll(buildPlugins(context));
        extraPlugin.setPlugins(plugins);

        // Must follow the indicatorView lookup above; calling it earlier would dereference a null
        // field.
        setIndicatorVisible(false);

        // In debug mode this turns the panel's debug stub into a clickable view; otherwise it does
        // nothing.
        DebugPanelHelper.getInstance().attachDebugPanel((ViewStub) view.findViewById(R.id.v_im_debug_panel));
        return view;
    }

    @Override
    public int getInputBarLayout(Context context) {
        // With threeGroup true the "_new" three-party input bar is used, otherwise the older
        // three-party one.
        return Paladin.trace(this.threeGroup ? R.layout.im_xm_sdk_send_pannel_input_bar_emotion_3party_conversation_new :
                R.layout.im_xm_sdk_send_pannel_input_bar_emotion_3party_conversation);
    }

    public View indicatorView;
    public View atRiderButton;
    public View atCustomerButton;

    /**
     * atRiderButton is only assigned in createView, so calling this before the view exists throws
     * a NullPointerException.
     */
    public final void setAtRiderClickListener(View.OnClickListener onClickListener) {
        if (PatchProxy.isSupport(new Object[]{onClickListener}, this, changeQuickRedirect, false, "af1650dc266ea0e89c69cbcc43c70d27", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{onClickListener}, this, changeQuickRedirect, false, "af1650dc266ea0e89c69cbcc43c70d27");
            return;
        }
        atRiderButton.setOnClickListener(onClickListener);
    }

    /**
     * Same precondition as the rider setter: createView must have assigned atCustomerButton.
     */
    public final void setAtCustomerClickListener(View.OnClickListener onClickListener) {
        if (PatchProxy.isSupport(new Object[]{onClickListener}, this, changeQuickRedirect, false, "4b8b3923702d0542a0bb7063e52f5f03", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{onClickListener}, this, changeQuickRedirect, false, "4b8b3923702d0542a0bb7063e52f5f03");
            return;
        }
        atCustomerButton.setOnClickListener(onClickListener);
    }

    public final void setIndicatorVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(visible ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, "3dde2aafea730ff46b7db75be0195016", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(visible ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, "3dde2aafea730ff46b7db75be0195016");
            return;
        }
        // Hiding uses GONE rather than INVISIBLE, so the indicator gives up its space in the
        // layout.
        if (visible) {
            indicatorView.setVisibility(View.VISIBLE);
        } else {
            indicatorView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onPluginEvent(Plugin sender, int pluginEvent, Object eventData) {
        if (sender instanceof InputEditorPlugin) {
            // Event 3 from an input editor plugin returns true without reaching the base class;
            // events from other plugins, and other event codes, fall through.
            if (pluginEvent == 3) {
                return true;
            }
        }
        return super.onPluginEvent(sender, pluginEvent, eventData);
    }

    @Override
    public final int getPanelType() {
        return 2;
    }

}
