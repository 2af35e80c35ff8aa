/*
 * Adds an entry to the chat input panel that, when opened, records a click event and then opens
 * the page named by a fixed router URL, using the panel's own context. The icon comes from a
 * drawable resource and the label is a fixed string, not a string resource. All three constructors
 * forward unchanged to Plugin.
 */
package com.sankuai.meituan.retail.im.plugin;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.constant.IMOceanHelper;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.xm.imui.common.panel.plugin.Plugin;

public class RetailGroupRegularMessagePlugin extends Plugin {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5238518477061391004L);
    }

    public RetailGroupRegularMessagePlugin(Context context) {
        super(context);
    }

    public RetailGroupRegularMessagePlugin(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public RetailGroupRegularMessagePlugin(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public void onOpen() {
        // The click is reported before navigation starts, so it is recorded even if opening the
        // route does nothing.
        IMOceanHelper.reportGroupRegularMessageClick();
        // The query parameters of the URL choose the page that opens.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://router.example/mtf?mtf_page=flap&flap_id=retail_im_fansgroup_assistant&flap_entry=RetailIMFansGroupAssistantPage&moduleName=reco_sc_e_flutter").open(getContext());
    }

    @Override
    public int getPluginIcon() {
        return Paladin.trace(R.drawable.retail_im_panel_group_regular_plugin_icon);
    }

    @NonNull
    @Override
    public CharSequence getPluginName() {
        return "定时群发";
    }
}
