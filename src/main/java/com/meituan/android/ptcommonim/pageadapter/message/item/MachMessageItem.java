package com.meituan.android.ptcommonim.pageadapter.message.item;

import android.app.Activity;
import android.view.View;

import com.meituan.android.ptcommonim.pageadapter.message.mach.MachRenderer;
import com.meituan.android.ptcommonim.pageadapter.message.utils.ItemVisibilityHandler;
import com.meituan.android.ptcommonim.pageadapter.message.view.PTIMMachRootView;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.im.message.bean.GeneralMessage;
import com.sankuai.xm.imui.session.entity.UIMessage;

import java.util.Map;

/**
 * One message drawn by a Mach card: its renderer and render data, and the root view it is bound
 * to while shown.
 */
public class MachMessageItem extends BaseMessageItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final Activity activity;
    public final MachRenderer renderer;
    public final ItemVisibilityHandler visibilityHandler;
    public final UIMessage<GeneralMessage> uiMessage;
    public final Map<String, Object> renderData;
    public PTIMMachRootView rootView;

    public MachMessageItem(Activity activity, MachRenderer renderer, ItemVisibilityHandler visibilityHandler,
                           UIMessage<GeneralMessage> uiMessage, Map<String, Object> renderData) {
        this.activity = activity;
        this.renderer = renderer;
        this.visibilityHandler = visibilityHandler;
        this.uiMessage = uiMessage;
        this.renderData = renderData;
    }

    @Override
    public View getView() {
        return rootView;
    }

    /**
     * Binds this item to the root view and renders its data there.
     */
    @Override
    public void bindView(View convertView) {
        rootView = (PTIMMachRootView) convertView;
        rootView.setMachIMItem(this);
        renderer.render(rootView, renderData);
        rendered = true;
    }

    /**
     * Unbinds this item from the root view it was shown in.
     */
    public void reset() {
        if (rootView != null && rootView.getMachIMItem() == this) {
            rootView.setMachIMItem(null);
        }
        rootView = null;
    }

    public void release() {
        reset();
        renderer.release();
    }
}
