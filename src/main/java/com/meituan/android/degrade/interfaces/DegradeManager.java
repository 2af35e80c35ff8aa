/*
 * Forwards experiment, task and page-lifecycle calls to one DegradeScheduler found at
 * construction, and answers with fixed defaults when none was found. The constructor stores the
 * first element of the list that d.b returns for DegradeScheduler.class under the name
 * "DegradeSchedulerImpl", and every later call reads that one scheduler field. Each method first
 * asks PatchProxy.isSupport whether changeQuickRedirect takes over the call. If it does,
 * PatchProxy.accessDispatch produces the result and the method's own body is skipped.
 */
package com.meituan.android.degrade.interfaces;

import android.support.annotation.NonNull;

import com.meituan.android.common.weaver.interfaces.ffp.FFPPageInfo;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

/**
 * 降格管理クラス、メソッドはすべてDegradeSchedulerに委譲されます。
 *
 * DegradeSchedulerが見つからないときは既定値を返します。
 */
public class DegradeManager {

    /**
     * Volatile so that a thread seeing a non-null INSTANCE also sees the constructor's writes,
     * which the double-checked locking in getInstance relies on.
     */
    public static volatile DegradeManager INSTANCE;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5429470255821712587L);
    }

    private static DegradeManager getInstance() {
        // This is a static call, so the target passed is null and the static flag is true; the
        // instance methods below pass this and false.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "20fdf7c2c75b6871b9d1bd2205ae2ec1", 4611686018427387904L)) {
            return (DegradeManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "20fdf7c2c75b6871b9d1bd2205ae2ec1");
        }
        // The first check skips locking once INSTANCE is set; the second check, inside the lock,
        // stops two threads that both saw null from each building an instance.
        if (INSTANCE == null) {
            synchronized (DegradeManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new DegradeManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Null when the lookup found nothing or threw; each method checks it before use and falls back
     * to its own default.
     */
    public DegradeScheduler scheduler;

    public DegradeManager() {
        try {
            // Any exception here is swallowed, so construction still succeeds with scheduler left
            // null; a null or empty list has the same effect.
            List<DegradeScheduler> services = com.sankuai.meituan.serviceloader.d.b(DegradeScheduler.class, "DegradeSchedulerImpl");
            if (services != null && !services.isEmpty()) {
                // Only the first element is used; any further ones are ignored.
                scheduler = services.get(0);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 実験グループを取得する。
     *
     * @param expName 実験名
     * @param expType 実験タイプ
     * @return スケジューラがない場合は DEFAULT
     */
    private String getExpValue(String expName, String expType) {
        if (PatchProxy.isSupport(new Object[]{expName, expType}, this, changeQuickRedirect, false, "01dece14b9313720d99326455a3c8c2c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{expName, expType}, this, changeQuickRedirect, false, "01dece14b9313720d99326455a3c8c2c");
        }
        if (scheduler != null) {
            return scheduler.getExpValue(expName, expType);
        }
        // Without a scheduler every experiment reads as group "DEFAULT", whatever its name and
        // type.
        return "DEFAULT";
    }

    /**
     * 実験情報の報告
     */
    private void reportExpInfos(String pageName, List<DegradeExpInfo> infos) {
        if (PatchProxy.isSupport(new Object[]{pageName, infos}, this, changeQuickRedirect, false, "44e0e0d1ec1ec6cfcfce3fa274b1f51b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pageName, infos}, this, changeQuickRedirect, false, "44e0e0d1ec1ec6cfcfce3fa274b1f51b");
            return;
        }
        if (scheduler != null) {
            scheduler.reportExpInfos(pageName, infos);
        }
    }

    /**
     * 実験に関するパラメータ
     *
     * @param expTag 実験のユニークなID
     * @return 実験に関するパラメータ
     */
    private Map<String, String> getExpParams(String expTag) {
        if (PatchProxy.isSupport(new Object[]{expTag}, this, changeQuickRedirect, false, "bfcdee06a64b097b3c8213285bbc6614", 4611686018427387904L)) {
            return (Map<String, String>) PatchProxy.accessDispatch(new Object[]{expTag}, this, changeQuickRedirect, false, "bfcdee06a64b097b3c8213285bbc6614");
        }
        if (scheduler != null) {
            return scheduler.getExpParams(expTag);
        }
        // Callers get null, not an empty map, when no scheduler exists.
        return null;
    }

    /**
     * コールバックなしでタスクを報告する。
     */
    private void reportTask(DegradeTask task) {
        if (PatchProxy.isSupport(new Object[]{task}, this, changeQuickRedirect, false, "7ec5c262940daf35ef9fcb41d59bb870", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{task}, this, changeQuickRedirect, false, "7ec5c262940daf35ef9fcb41d59bb870");
            return;
        }
        // Passing a null callback means the fallback path below runs the task but notifies nobody.
        reportTaskWithCallback(task, null);
    }

    /**
     * タスクを報告する。スケジューラがない場合はタスクを直接実行し、成功を通知する。
     */
    private void reportTaskWithCallback(DegradeTask task, Callback2 callback) {
        if (PatchProxy.isSupport(new Object[]{task, callback}, this, changeQuickRedirect, false, "67fa0f08c14313ae1b2471dc459d3a42", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{task, callback}, this, changeQuickRedirect, false, "67fa0f08c14313ae1b2471dc459d3a42");
            return;
        }
        if (scheduler != null) {
            scheduler.reportTaskWithCallback(task, callback);
        } else {
            // In the fallback a non-null task runs at once on the calling thread, and then
            // onSuccess fires if a callback was given. onFailure and onError are never called
            // here, so an exception from execute propagates to the caller. A null task does
            // nothing, and the callback is not called at all.
            if (task != null) {
                task.execute();
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        }
    }

    /**
     * ページの開始
     */
    private void startPage(String pageTag) {
        if (PatchProxy.isSupport(new Object[]{pageTag}, this, changeQuickRedirect, false, "26265a16fefdd2a9c5d7b116417e644f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pageTag}, this, changeQuickRedirect, false, "26265a16fefdd2a9c5d7b116417e644f");
            return;
        }
        // Lifecycle calls are dropped silently when no scheduler exists, and pausePage and
        // stopPage behave the same way.
        if (scheduler != null) {
            scheduler.startPage(pageTag);
        }
    }

    /**
     * ページの一時停止
     */
    private void pausePage(String pageTag) {
        if (PatchProxy.isSupport(new Object[]{pageTag}, this, changeQuickRedirect, false, "9b32699d5ff79d7d0daa74ed4ef099b1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pageTag}, this, changeQuickRedirect, false, "9b32699d5ff79d7d0daa74ed4ef099b1");
            return;
        }
        if (scheduler != null) {
            scheduler.pausePage(pageTag);
        }
    }

    /**
     * ページの終了
     */
    private void stopPage(String pageTag) {
        if (PatchProxy.isSupport(new Object[]{pageTag}, this, changeQuickRedirect, false, "0f15b3c470f264803dd7052c6169c0ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pageTag}, this, changeQuickRedirect, false, "0f15b3c470f264803dd7052c6169c0ef");
            return;
        }
        if (scheduler != null) {
            scheduler.stopPage(pageTag);
        }
    }

    /**
     * ページが降格されているかを判断する。
     *
     * @param pageTag ページID
     * @return true:降格
     */
    private boolean isDegraded(String pageTag) {
        if (PatchProxy.isSupport(new Object[]{pageTag}, this, changeQuickRedirect, false, "4d452edbe98e89e6f34052194b24f883", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{pageTag}, this, changeQuickRedirect, false, "4d452edbe98e89e6f34052194b24f883");
        }
        if (scheduler != null) {
            return scheduler.isDegraded(pageTag);
        }
        // With no scheduler, no page is treated as degraded.
        return false;
    }

    /**
     * ページの拡張 Map 情報を取得する。
     */
    private Map<String, Object> getPageInfo(@NonNull FFPPageInfo ffpPageInfo) {
        if (PatchProxy.isSupport(new Object[]{ffpPageInfo}, this, changeQuickRedirect, false, "44691c29d5827f93098efed5e9c86734", 4611686018427387904L)) {
            return (Map<String, Object>) PatchProxy.accessDispatch(new Object[]{ffpPageInfo}, this, changeQuickRedirect, false, "44691c29d5827f93098efed5e9c86734");
        }
        if (scheduler != null) {
            return scheduler.getPageInfo(ffpPageInfo);
        }
        // Returns null when no scheduler exists; otherwise ffpPageInfo is passed on unchecked.
        return null;
    }
}
