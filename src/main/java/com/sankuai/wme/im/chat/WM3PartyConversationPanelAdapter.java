/*
 * Configures the send panel of a three-party conversation on top of the default send panel.
 * getInputBarLayout supplies a dedicated input bar layout, and createView takes the default view,
 * keeps references to the indicator and the two at-mention buttons, reverses the voice plugin and
 * gives the extra plugin its option list. The public setters then attach click listeners and
 * toggle the indicator through those references, so they only work after createView has run.
 * onPluginEvent consumes input-editor event 3 and passes every other event to the default
 * handling.
 */
package com.sankuai.wme.im.chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.order.R;
import com.sankuai.xm.imui.common.panel.adapter.DefaultSendPanelAdapter;
import com.sankuai.xm.imui.common.panel.plugin.ExtraPlugin;
import com.sankuai.xm.imui.common.panel.plugin.InputEditorPlugin;
import com.sankuai.xm.imui.common.panel.plugin.Plugin;
import com.sankuai.xm.imui.common.panel.plugin.VoicePlugin;

public class WM3PartyConversationPanelAdapter extends DefaultSendPanelAdapter {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only by createView; it stays null until then, and the setters below dereference it
     * without a check.
     */
    private View atCustomerButton;
    private View atRiderButton;
    private View indicatorView;

    public WM3PartyConversationPanelAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3501f1c996cdb2fe7e91a80fbea0b81e", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3501f1c996cdb2fe7e91a80fbea0b81e", new Class[0], Void.TYPE);
        }
    }

    @Override
    public View createView(Context context, ViewGroup viewGroup) {
        if (PatchProxy.isSupport(new Object[]{context, viewGroup}, this, changeQuickRedirect, false, "1fcfbfa07dc8b8cd5d7d3ad99aab02cf", 4611686018427387904L, new Class[]{Context.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, viewGroup}, this, changeQuickRedirect, false, "1fcfbfa07dc8b8cd5d7d3ad99aab02cf", new Class[]{Context.class, ViewGroup.class}, View.class);
        }
        View createView = super.createView(context, viewGroup);
        this.indicatorView = createView.findViewById(R.id.send_panel_indicator_whole_view);
        this.atRiderButton = createView.findViewById(R.id.at_rider_button);
        this.atCustomerButton = createView.findViewById(R.id.at_customer_button);
        // The voice plugin is optional in the layout and is null-checked, but the extra plugin is
        // cast and used directly, so a layout without R.id.extra_plugin throws here.
        VoicePlugin voicePlugin = (VoicePlugin) createView.findViewById(R.id.voice_plugin);
        if (voicePlugin != null) {
            voicePlugin.setReverse(true);
        }
        ((ExtraPlugin) createView.findViewById(R.id.extra_plugin)).setOptionConfigResource(R.array.wm_c_xm_sdk_extra_plugins);
        return createView;
    }

    @Override
    public int getInputBarLayout(Context context) {
        return R.layout.im_xm_sdk_send_pannel_input_bar_emotion_3party_conversation;
    }

    /**
     * Call only after createView; before that atRiderButton is null and this throws.
     */
    public final void setAtRiderClickListener(View.OnClickListener onClickListener) {
        if (PatchProxy.isSupport(new Object[]{onClickListener}, this, changeQuickRedirect, false, "41b9c590c0f326ac1089e7f5ce9439a7", 4611686018427387904L, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onClickListener}, this, changeQuickRedirect, false, "41b9c590c0f326ac1089e7f5ce9439a7", new Class[]{View.OnClickListener.class}, Void.TYPE);
        } else {
            this.atRiderButton.setOnClickListener(onClickListener);
        }
    }

    /**
     * Same precondition as setAtRiderClickListener: createView must have set atCustomerButton.
     */
    public final void setAtCustomerClickListener(View.OnClickListener onClickListener) {
        if (PatchProxy.isSupport(new Object[]{onClickListener}, this, changeQuickRedirect, false, "bc28fe26d1d6edf0ed17fcd55bb85865", 4611686018427387904L, new Class[]{View.OnClickListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onClickListener}, this, changeQuickRedirect, false, "bc28fe26d1d6edf0ed17fcd55bb85865", new Class[]{View.OnClickListener.class}, Void.TYPE);
        } else {
            this.atCustomerButton.setOnClickListener(onClickListener);
        }
    }

    /**
     * true shows the indicator; false uses GONE rather than INVISIBLE, so it stops taking up
     * layout space.
     */
    public final void setIndicatorVisible(boolean z) {
        if (PatchProxy.isSupport(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "606b111b14fdeb0a8db7465042e061db", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{Byte.valueOf(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "606b111b14fdeb0a8db7465042e061db", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (z) {
            this.indicatorView.setVisibility(View.VISIBLE);
        } else {
            this.indicatorView.setVisibility(View.GONE);
        }
    }

    /**
     * The || short-circuits: for an InputEditorPlugin with event 3 it returns true without calling
     * super, and any other plugin or event code is decided by DefaultSendPanelAdapter.
     */
    @Override
    public boolean onPluginEvent(Plugin plugin, int i, Object obj) {
        // Event 3 from the input editor is consumed here instead of by the default handling
        return (PatchProxy.isSupport(new Object[]{plugin, Integer.valueOf(i), obj}, this, changeQuickRedirect, false, "4779e487cebb51d294e12a04016d0be1", 4611686018427387904L, new Class[]{Plugin.class, Integer.TYPE, Object.class}, Boolean.TYPE)) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{plugin, Integer.valueOf(i), obj}, this, changeQuickRedirect, false, "4779e487cebb51d294e12a04016d0be1", new Class[]{Plugin.class, Integer.TYPE, Object.class}, Boolean.TYPE)).booleanValue() : (plugin instanceof InputEditorPlugin && i == 3) || super.onPluginEvent(plugin, i, obj);
    }
}
