/*
 * Passes tags, native points, web points and log batches from callers to the ContainerLinker
 * singleton, through a lazily created LinkerManager singleton. The tag and native-point paths
 * first check HornConfigManager's isCompoEnabled switch and validate their input. They then hand
 * ContainerLinker freshly built objects rather than the caller's, so later edits by the caller do
 * not reach the linker. A bad native point is reported through LinkerErrorReporter, while a bad
 * tag is dropped silently. PatchProxy checks at the head of most methods let a patched
 * implementation run in place of the body shown.
 */
package com.meituan.android.raptor.linker;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 将点和全局tag转发给ContainerLinker，需horn开关开启
 */
public class LinkerManager {
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * instance to other threads.
     */
    public static volatile LinkerManager instance;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1817686834923544966L);
    }

    public static LinkerManager getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "fe2c9c3b518964d33282749e4aa18ea9", 4611686018427387904L)) {
            return (LinkerManager) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "fe2c9c3b518964d33282749e4aa18ea9");
        }
        // The unlocked check keeps the common path free of locking. The second check inside the
        // lock stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (LinkerManager.class) {
                if (instance == null) {
                    instance = new LinkerManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns a detached copy of the tags stored under tagGroup, or an empty map when the switch
     * is off. Callers may change the result without touching ContainerLinker's state.
     */
    private HashMap<String, Object> getGlobalTags(String tagGroup) {
        Object[] objArr = {tagGroup};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4eb4c99e2c951312cf698abf7837b7a5", 4611686018427387904L)) {
            return (HashMap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4eb4c99e2c951312cf698abf7837b7a5");
        } else if (!HornConfigManager.getInstance().isCompoEnabled()) {
            return new HashMap();
        } else {
            return new HashMap<>(ContainerLinker.getInstance().getTags(tagGroup));
        }
    }

    private void addGlobalTag(RaptorTag tag) {
        if (!HornConfigManager.getInstance().isCompoEnabled()) {
            return;
        }
        // A tag needs a group, a name and at least one value. Anything else is ignored without an
        // error report, unlike addNativePoint.
        if (tag == null || TextUtils.isEmpty(tag.name) || TextUtils.isEmpty(tag.group) || tag.values == null || tag.values.isEmpty()) {
            return;
        }
        ContainerLinker instance2 = ContainerLinker.getInstance();
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = RaptorTag.changeQuickRedirect;
        // Forwards a new RaptorTag whose values map is a new HashMap, so later edits to the
        // caller's tag values are not seen by ContainerLinker.
        instance2.addGlobalTag(PatchProxy.isSupport(objArr, tag, changeQuickRedirect2, false, "a3547d888f8100f22a3e2290962097ad", 4611686018427387904L) ? (RaptorTag) PatchProxy.accessDispatch(objArr, tag, changeQuickRedirect2, false, "a3547d888f8100f22a3e2290962097ad") : new RaptorTag(tag.group, tag.name, new HashMap(tag.values)));
    }


    public final void addNativePoint(RaptorLog2 log) {
        if (!HornConfigManager.getInstance().isCompoEnabled()) {
            return;
        }
        Object[] objArr = {log};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Same rule as isValidNativePoint: the log must be non-null, with a non-empty name,
        // category and message. A log that fails emits a param_invalid error event instead of
        // being forwarded.
        if (!(PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b3e202f010afa27dd7a908235b4e5248", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b3e202f010afa27dd7a908235b4e5248")).booleanValue() : log != null && !TextUtils.isEmpty(log.name) && !TextUtils.isEmpty(log.category) && !TextUtils.isEmpty(log.message))) {
            LinkerErrorReporter.reportError("param_invalid", "addNativePoint 参数异常");
            return;
        }
        ContainerLinker instance2 = ContainerLinker.getInstance();
        Object[] objArr2 = new Object[0];
        ChangeQuickRedirect changeQuickRedirect3 = RaptorLog2.changeQuickRedirect;
        // Copies the point before forwarding. Spans stay null when absent, but missing extras
        // become an empty map, so ContainerLinker always receives a non-null extras map.
        instance2.addNativeGlobalTags(PatchProxy.isSupport(objArr2, log, changeQuickRedirect3, false, "fa6397ab675497ab3eb70c84981bda86", 4611686018427387904L) ? (RaptorLog2) PatchProxy.accessDispatch(objArr2, log, changeQuickRedirect3, false, "fa6397ab675497ab3eb70c84981bda86") : new RaptorLog2(log.category, log.name, log.timestamp, log.message, log.spans != null ? new ArrayList(log.spans) : null, log.extras != null ? new HashMap(log.extras) : new HashMap()));
    }

    /**
     * A valid point is non-null with a non-empty name, category and message; timestamp, spans and
     * extras are not checked.
     */
    private boolean isValidNativePoint(RaptorLog2 log) {
        Object[] objArr = {log};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b3e202f010afa27dd7a908235b4e5248", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b3e202f010afa27dd7a908235b4e5248")).booleanValue() : !(log == null || TextUtils.isEmpty(log.name) || TextUtils.isEmpty(log.category) || TextUtils.isEmpty(log.message));
    }

    /**
     * Only a null param is dropped; otherwise the result of webPoint.copy() is passed on, and the
     * isCompoEnabled switch is not consulted.
     */
    public void addWebPoint(AddWebPointParam webPoint) {
        if (webPoint == null) {
            return;
        }
        ContainerLinker.getInstance().addWebPoints(webPoint.copy());
    }

    /**
     * As with addWebPoint, only null is filtered out, and the switch is not checked before calling
     * logs.copy().
     */
    public void sendRaptorLogs(SendRaptorLogsParam logs) {
        if (logs == null) {
            return;
        }
        ContainerLinker.getInstance().sendRaptorLogs(logs.copy());
    }

    /**
     * A null or empty group is ignored; there is no switch check before the group is removed.
     */
    public void removeGlobalTag(String tagGroup) {
        if (TextUtils.isEmpty(tagGroup)) {
            return;
        }
        ContainerLinker.getInstance().removeTagGroup(tagGroup);
    }
}
