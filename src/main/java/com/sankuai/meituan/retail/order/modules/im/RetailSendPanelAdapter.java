/*
 * Builds the send panel from the parent WMSendPanelAdapter view, then sets the option list of its
 * extra-plugin panel from the retail_order_extra_plugins array resource.
 */
package com.sankuai.meituan.retail.order.modules.im;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.order.R;
import com.sankuai.wme.imapi.WMSendPanelAdapter;
import com.sankuai.xm.imui.common.panel.plugin.ExtraPlugin;

import pnf.this_.object.does.not.Exist;

public class RetailSendPanelAdapter extends WMSendPanelAdapter {
    /**
     * Checked by PatchProxy.isSupport in the constructor and createView; a supported call returns
     * accessDispatch's result instead of running the body.
     */
    public static ChangeQuickRedirect patchRedirect;

    public RetailSendPanelAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e924702543a0d06697ae5db0f256e9d7", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e924702543a0d06697ae5db0f256e9d7", new Class[0], Void.TYPE);
        }
    }

    @Override
    public View createView(Context context, ViewGroup viewGroup) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, viewGroup}, this, patchRedirect, false, "8a7720ea7fa63b8302987ad932e88568", 4611686018427387904L, new Class[]{Context.class, ViewGroup.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context, viewGroup}, this, patchRedirect, false, "8a7720ea7fa63b8302987ad932e88568", new Class[]{Context.class, ViewGroup.class}, View.class);
        }
        // The view returned by super must contain a view with id extra_plugin that is an
        // ExtraPlugin, or the lookup and cast on the next line throw.
        View createView = super.createView(context, viewGroup);
        ((ExtraPlugin) createView.findViewById(R.id.extra_plugin)).setOptionConfigResource(R.array.retail_order_extra_plugins);
        return createView;
    }
}
