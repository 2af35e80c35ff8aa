/*
 * Base for a logic center that keeps a name-keyed registry of BubbleManager instances and routes
 * messages to them. registerManager stores each manager under its getName() value.
 * dispatchToManager picks the manager whose name equals a message's msgType, wraps the four fields
 * in a new BubbleMessage and returns that manager's result unchanged. Outgoing messages go the
 * other way, through the BubbleMessageCenter singleton, with or without a Flutter
 * MethodChannel.Result. Subclasses supply scroll handling, a key and a degrade item.
 */
package com.sankuai.meituan.retail.bubble;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bubble.degrade.DegradeItem;
import com.sankuai.meituan.retail.bubble.event.BubbleMessage;
import com.sankuai.meituan.retail.bubble.event.BubbleMessageCenter;
import com.sankuai.wme.utils.AppLogger;

import io.flutter.plugin.common.MethodChannel;

import java.util.HashMap;

public abstract class BubbleLogicCenter {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Maps each registered manager's getName() value to that manager. registerManager and
     * unregisterManager write it; getManager and dispatchToManager read it.
     */
    public final HashMap<String, BubbleManager> managers = new HashMap<>();

    private void clearManagers() {
        managers.clear();
    }

    public final void dispatchMessage(BubbleMessage message, @Nullable MethodChannel.Result result) {
        Object[] objArr = {message, result};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "87f9b0a389d4f819ad62ef3033eb1987", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "87f9b0a389d4f819ad62ef3033eb1987");
            return;
        }
        // Forwards to the BubbleMessageCenter singleton together with the caller's result
        // callback, which may be null.
        BubbleMessageCenter.getInstance().sendMessage(message, result);
    }

    /**
     * Sends the message without a result callback.
     */
    public final void sendMessage(BubbleMessage message) {
        Object[] objArr = {message};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "413f27058aa648c54a400baba305a942", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "413f27058aa648c54a400baba305a942");
        } else {
            BubbleMessageCenter.getInstance().sendMessage(message, null);
        }
    }

    /**
     * Receives scroll deltas; EditPageBubbleManager uses only dy and ignores dx.
     */
    public abstract void onScrollChanged(double dx, double dy);

    @NonNull
    public abstract String getKey();

    /**
     * The degrade item returned here is what TopHintManager checks for the "topHint" key.
     */
    public abstract DegradeItem getDegrade();

    @Nullable
    public Object dispatchToManager(@Nullable String msgKey, @Nullable String msgType,
                                     @Nullable String businessKey, @Nullable Object msgValue) {
        Object[] objArr = {msgKey, msgType, businessKey, msgValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "12409fba646c69143ac89a376f5f819e", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "12409fba646c69143ac89a376f5f819e");
        }
        // A null or empty msgType and a msgType with no registered manager both return the same
        // "no msgType" text, so the result alone cannot tell these two cases apart.
        if (TextUtils.isEmpty(msgType)) {
            return "no msgType";
        }
        if (!managers.containsKey(msgType)) {
            return "no msgType";
        }

        // Example: with AuditBubbleManager registered, msgType "audit" reaches it, and its own
        // result (for instance "" on success) is returned as is. "no manager" appears only when
        // the key is present but maps to null.
        BubbleManager manger = managers.get(msgType);
        return manger != null ? manger.handleMessage(new BubbleMessage(msgKey, msgType, businessKey, msgValue)) : "no manager";
    }

    @Nullable
    public final BubbleManager getManager(String msgType) {
        Object[] objArr = {msgType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "31dbf67614941ea620990663fdeb61bb", 4611686018427387904L)) {
            return (BubbleManager) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "31dbf67614941ea620990663fdeb61bb");
        }
        // An unregistered msgType returns null, so callers must check before use.
        if (managers.containsKey(msgType)) {
            return managers.get(msgType);
        }
        return null;
    }

    public final void registerManager(final BubbleManager manager) {
        Object[] objArr = {manager};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "34aefa9cd1453c2c6372eb3f0c4eddfe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "34aefa9cd1453c2c6372eb3f0c4eddfe");
            return;
        }
        // A manager with a null or empty name is logged and skipped, because the name is the
        // registry key that dispatchToManager matches against msgType.
        if (TextUtils.isEmpty(manager.getName())) {
            AppLogger.logError("Bubble_Logic_Center", "registerManager 非法manager", new Object[0]);
            return;
        }
        // Registering a second manager with the same name replaces the first.
        managers.put(manager.getName(), manager);
    }

    private void unregisterManager(String description) {
        Object[] objArr = {description};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "49647580887e72e039b9b92fcf4605ec", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "49647580887e72e039b9b92fcf4605ec");
            return;
        }
        // description is the registry key, that is, the manager's name. A null or empty value is
        // logged and nothing is removed.
        if (TextUtils.isEmpty(description)) {
            AppLogger.logError("Bubble_Logic_Center", "unregisterManager 非法description", new Object[0]);
            return;
        }
        managers.remove(description);
    }

    /**
     * The default name is empty; EditPageBubbleManager overrides it.
     */
    public String getName() {
        return "";
    }
}
