/*
 * Swaps the send button's background in the chat input panel by extending SendPlugin and returning
 * a different drawable; the static block records this class with PaladinResolver when the class
 * loads.
 */
package com.sankuai.wme.imapi.view;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.xm.imui.common.panel.plugin.SendPlugin;

/**
 * 自定义的发送按钮插件, 主要介绍了如何通过自定义的按钮资源定制发送按钮的背景
 *
 */
public class MySendPlugin extends SendPlugin {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.record("7ee35a43447bc0c75bc7022bd03345dd");
    }

    /**
     * Only passes the context and XML attributes on to SendPlugin; super has already run by the
     * time the PatchProxy check can hand the call to a registered redirect.
     */
    public MySendPlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "de1e927ab1fd7eab09cab48b0f475f08", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "de1e927ab1fd7eab09cab48b0f475f08");
            return;
        }
    }

    @Override
    public int getSendBtnBackgroundResource() {
        // When PatchProxy.isSupport finds a redirect, its result replaces the original return
        // value below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "24ba26804aa376d883a35512c5f7d765", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "24ba26804aa376d883a35512c5f7d765");
        }
        // The bg_im_corner_yellow drawable id is returned through PaladinResolver.resolve rather
        // than directly.
        return PaladinResolver.resolve(R.drawable.bg_im_corner_yellow);
    }
}
