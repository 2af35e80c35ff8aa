/*
 * Puts a quick-reply panel into the chat send panel and hands its view and lifecycle to a
 * QuickReplyPanel implementation chosen once at construction from ImSettingsStore. Opening raises
 * the icon to level 1 and resumes the delegate, closing resets level 0 and pauses it. The delegate
 * calls back through QuickReplyListener, where onEditClick closes this plugin.
 */
package com.sankuai.meituan.retail.im.plugin;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.im.plugin.quick_reply.QuickReplyListener;
import com.sankuai.meituan.retail.im.plugin.quick_reply.QuickReplyPanel;
import com.sankuai.meituan.retail.im.plugin.quick_reply.v1.QuickReplyPanelView;
import com.sankuai.meituan.retail.session.center.ImSettingsStore;
import com.sankuai.xm.imui.common.panel.plugin.Plugin;

public class QuickReplyPlugin extends Plugin implements QuickReplyListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fixed for the plugin's lifetime; changing the setting later only affects plugins built
     * afterwards.
     */
    public final QuickReplyPanel quickReplyDelegate;

    static {
        Paladin.record(-8901890075440049457L);
    }

    public QuickReplyPlugin(Context context) {
        this(context, null);
    }

    public QuickReplyPlugin(final Context context, final AttributeSet attrs) {
        // Passes -1 as the default style attribute.
        this(context, attrs, -1);
    }

    public QuickReplyPlugin(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setPluginClickClosable(true);
        // The setting is read once here, picking the v2 panel when enabled and QuickReplyPanelView
        // otherwise.
        if (ImSettingsStore.INSTANCE.isQuickReplyEnabled()) {
            quickReplyDelegate = new com.sankuai.meituan.retail.im.plugin.quick_reply.v2.QuickReplyPanel(context, this);
        } else {
            quickReplyDelegate = new QuickReplyPanelView(context, this);
        }
    }

    @Override
    public View onCreateOptionView(final LayoutInflater inflater, final ViewGroup parent) {
        return quickReplyDelegate.createView(inflater, parent);
    }

    @Override
    public void onOpen() {
        // 更改图标
        updateIconViewImageLevel(1);
        // Resuming here and pausing in onClose keep the delegate active only while the panel is
        // open.
        quickReplyDelegate.onResume();
    }

    @Override
    public void onClose() {
        updateIconViewImageLevel(0);
        quickReplyDelegate.onPause();
    }

    private void refreshQuickReplies() {
        quickReplyDelegate.onDestroy();
    }

    @Override
    public int getPluginIcon() {
        return Paladin.trace(R.drawable.retail_im_quick_reply_icon);
    }

    @NonNull
    @Override
    public CharSequence getPluginName() {
        // Empty label, so only the icon identifies this plugin.
        return "";
    }

    @Override
    public boolean isDefaultFocused() {
        return true;
    }

    /**
     * Listener callback from the delegate that closes this plugin's panel unless a hot patch takes
     * over.
     */
    @Override
    public final void onEditClick() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5a2eef8823ca11e44b5547c6312d80b7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "5a2eef8823ca11e44b5547c6312d80b7");
            return;
        }
        close();
    }
}
