/*
 * Holds a vertical LinearLayout that hosts exactly one smart reply plugin, chosen once at
 * construction from ImSettingsStore's quick reply flag. On the v2 path it registers a local
 * broadcast receiver for "action_smart_reply". That receiver hides the whole container when the
 * script list is empty or missing, and otherwise makes it visible and feeds the scripts to the v2
 * plugin. hide, show and setPluginEnabled act only on the v1 plugin, so they do nothing when v2
 * was chosen. The receiver is unregistered when the view detaches from its window.
 */
package com.sankuai.meituan.retail.im.reply;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.im.reply.v1.SmartReplyPlugin;
import com.sankuai.meituan.retail.im.reply.v2.SmartReplyPluginV2;
import com.sankuai.meituan.retail.session.center.ImSettingsStore;

import java.util.ArrayList;

/**
 * 智能回复插件容器，根据配置展示 v1 或 v2 插件
 */
public class BaseSmartReplyPlugin extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * At most one of pluginV1 and pluginV2 is non-null, depending on the setting read in the
     * constructor.
     */
    public SmartReplyPlugin pluginV1;
    public SmartReplyPluginV2 pluginV2;
    /**
     * A single receiver per instance, so the object registered in registerSmartReplyReceiver is
     * the same one unregistered on detach.
     */
    public final SmartReplyReceiver receiver = new SmartReplyReceiver();

    static {
        Paladin.record(-5569848737668759961L);
    }

    public BaseSmartReplyPlugin(@NonNull Context context) {
        // The shorter constructors chain into the four-argument one, passing -1 for any style
        // attribute or resource not given.
        this(context, null);
    }

    public BaseSmartReplyPlugin(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public BaseSmartReplyPlugin(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, -1);
    }

    public BaseSmartReplyPlugin(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setOrientation(VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
        // The flag is read only here; changing the setting later does not swap the plugin in a
        // view that already exists.
        if (ImSettingsStore.INSTANCE.isQuickReplyEnabled()) {
            pluginV2 = new SmartReplyPluginV2(context);
            addView(pluginV2);
            registerSmartReplyReceiver(context);
        } else {
            pluginV1 = new SmartReplyPlugin(context);
            addView(pluginV1);
        }
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
        if (ImSettingsStore.INSTANCE.isQuickReplyEnabled()) {
            pluginV2 = new SmartReplyPluginV2(context);
            addView(pluginV2);
            registerSmartReplyReceiver(context);
        } else {
            pluginV1 = new SmartReplyPlugin(context);
            addView(pluginV1);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // 非空兜底
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        }
    }

    private void registerSmartReplyReceiver(Context context) {
        // The action string must match both the sender's broadcast and the check in onReceive; a
        // mismatch means scripts never arrive.
        IntentFilter intentFilter = new IntentFilter("action_smart_reply");
        LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter);
    }

    private void refreshPlugin() {
        if (pluginV1 != null) {
            pluginV1.hide();
        }
    }

    public final void hide() {
        // When PatchProxy reports support, the call goes to accessDispatch and the body is
        // skipped; the same pattern guards setPluginEnabled.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "b90320556542ae2b25b983b3ec1d6e65", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "b90320556542ae2b25b983b3ec1d6e65");
            return;
        }
        if (pluginV1 != null) {
            pluginV1.hide();
        }
    }

    public final void setPluginEnabled(boolean isEnabled) {
        // The boolean is boxed as a Byte, 1 or 0, to pass it in PatchProxy's Object array.
        if (PatchProxy.isSupport(new Object[]{new Byte(isEnabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b7922a54a0ee4d3cc6ab682ad50eecef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isEnabled ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b7922a54a0ee4d3cc6ab682ad50eecef");
            return;
        }
        if (pluginV1 != null) {
            // Writes v1's enabled field directly; no show or hide is triggered here.
            pluginV1.enabled = isEnabled;
        }
    }

    public final void show() {
        if (pluginV1 != null) {
            pluginV1.show();
        }
    }

    private class SmartReplyReceiver extends BroadcastReceiver {
        public static ChangeQuickRedirect changeQuickRedirect;

        private SmartReplyReceiver() {
            if (PatchProxy.isSupport(new Object[]{BaseSmartReplyPlugin.this}, this, changeQuickRedirect, false, "773edbd79b413f1433a25cfc8aaf9ad2", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{BaseSmartReplyPlugin.this}, this, changeQuickRedirect, false, "773edbd79b413f1433a25cfc8aaf9ad2");
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again, so only smart reply broadcasts change visibility.
            if ("action_smart_reply".equals(intent.getAction())) {
                ArrayList scripts = intent.getParcelableArrayListExtra("key_smart_reply");
                if (CollectionUtils2.isEmpty(scripts)) {
                    // An empty or missing list hides the whole container, and only a later
                    // non-empty broadcast makes it visible again.
                    setVisibility(GONE);
                    return;
                }
                // If v2 is absent, a non-empty list leaves both visibility and content unchanged.
                if (pluginV2 != null) {
                    setVisibility(VISIBLE);
                    pluginV2.updateScripts(scripts);
                }
            }
        }
    }
}
