/*
 * Holds one shared DQA state object, created lazily through a nested holder class, with the
 * pending module request, the flow status and the current task id. Nothing here changes these
 * fields; callers read and write them directly.
 */
package com.sankuai.meituan.retail.common.smile.dqa;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 保存 DQA 流程状态的单例。
 */
public final class DqaManager {

    private static final class InstanceHolder {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Built when InstanceHolder is first touched, which JVM class initialisation runs only
         * once.
         */
        public static final DqaManager INSTANCE = new DqaManager();

        public static DqaManager getInstance() {
            return INSTANCE;
        }
    }

    private DqaManager() {
    }

    static {
        Paladin.record(8694449778717944053L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public ModuleType pendingRequest = null;

    // 标识DQA状态
    public DQAStatus status = DQAStatus.IDLE;

    // 记录当前的taskId
    public int taskId = -1;

    public static DqaManager getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6335214b1389bb782e1a09ea1888e216", 4611686018427387904L)) {
            return (DqaManager) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6335214b1389bb782e1a09ea1888e216");
        }
        return InstanceHolder.getInstance();
    }
}
