/*
 * Builds the send panel for a three-party conversation. createView takes the root view from
 * DefaultSendPanelAdapter and caches the indicator area and the two @ buttons. It also reverses
 * the voice plugin, sets the extra-plugin options and hides the indicator. The public setters only
 * touch those cached views, so createView must run before setAtRiderClickListener,
 * setAtCustomerClickListener or setIndicatorVisible. The input bar uses a layout of its own, and
 * onPluginEvent swallows one editor event before the superclass sees it.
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
import com.sankuai.xm.imui.common.panel.plugin.InputEditorPlugin;
import com.sankuai.xm.imui.common.panel.plugin.Plugin;
import com.sankuai.xm.imui.common.panel.plugin.VoicePlugin;

/**
 * 3party会话的sendpanel
 */
public class WM3PartyConversationPanelAdapter extends DefaultSendPanelAdapter {
    public static ChangeQuickRedirect patchRedirect;

    static {
        b.a("8f8695e951f828e0d20b4dbaffba270d");
    }

    /**
     * Assigned only in createView via findViewById; they stay null before it runs, or if the
     * layout lacks the id.
     */
    private View indicatorWholeView;
    private View atRiderButton;
    private View atCustomerButton;

    @Override
    public View createView(Context context, final ViewGroup parent) {
        Object[] objArr = {context, parent};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "cef691037310c34bf932ede15ef5af5d", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "cef691037310c34bf932ede15ef5af5d");
        }
        View rootView = super.createView(context, parent);
        indicatorWholeView = rootView.findViewById(R.id.send_panel_indicator_whole_view);
        atRiderButton = rootView.findViewById(R.id.at_rider_button);
        atCustomerButton = rootView.findViewById(R.id.at_customer_button);
        // voice_plugin is optional and is reversed only when present, but extra_plugin is used
        // without a null check, so the layout must contain it.
        VoicePlugin plugin = (VoicePlugin) rootView.findViewById(R.id.voice_plugin);
        if (plugin != null) {
            plugin.setReverse(true);
        }

        ExtraPlugin extraPlugin = rootView.findViewById(R.id.extra_plugin);
        extraPlugin.setOptionConfigResource(R.array.wm_c_xm_sdk_extra_plugins);

        // The indicator starts hidden; callers reveal it later with setIndicatorVisible(true).
        setIndicatorVisible(false);
        return rootView;
    }

    @Override
    public int getInputBarLayout(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "75f0372bc38b838192ce6e06d23fbcf9", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "75f0372bc38b838192ce6e06d23fbcf9")).intValue();
        }
        // Supplies the three-party input-bar layout id, passed through b.a, in place of the
        // superclass layout.
        return b.a(R.layout.im_xm_sdk_send_pannel_input_bar_emotion_3party_conversation);
    }

    /**
     * Requires createView to have run; setOnClickListener replaces any listener set earlier on the
     * button.
     */
    public final void setAtRiderClickListener(View.OnClickListener listener) {
        Object[] objArr = {listener};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c287f7713ae18311d9e2378d99119997", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c287f7713ae18311d9e2378d99119997");
            return;
        }
        atRiderButton.setOnClickListener(listener);
    }

    public final void setAtCustomerClickListener(View.OnClickListener listener) {
        Object[] objArr = {listener};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "62b409cd0e70bfbe261d66fa2761f06a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "62b409cd0e70bfbe261d66fa2761f06a");
            return;
        }
        atCustomerButton.setOnClickListener(listener);
    }

    public final void setIndicatorVisible(boolean z) {
        // The flag is boxed as a byte, 1 for true and 0 for false, only to fill the PatchProxy
        // argument array.
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "14c227f3752e32be2efab7ebf1ed0d77", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "14c227f3752e32be2efab7ebf1ed0d77");
            return;
        }
        // GONE rather than INVISIBLE, so the hidden indicator takes no layout space.
        if (z) {
            indicatorWholeView.setVisibility(View.VISIBLE);
        } else {
            indicatorWholeView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onPluginEvent(Plugin plugin, int id, Object data) {
        Object[] objArr = {plugin, Integer.valueOf(id), data};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bb32de2f2a552565953762888ca496ba", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bb32de2f2a552565953762888ca496ba")).booleanValue();
        }
        if ((plugin instanceof InputEditorPlugin) && id == 3) {
            // 输入框插件的 3 号事件在这里消费掉，不交给父类处理
            return true;
        }
        // Every other plugin and id pair goes to the superclass, including id 3 from plugins that
        // are not InputEditorPlugin.
        return super.onPluginEvent(plugin, id, data);
    }
}
