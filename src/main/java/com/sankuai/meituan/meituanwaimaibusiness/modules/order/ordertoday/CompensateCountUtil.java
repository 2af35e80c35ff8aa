/*
 * Keeps an in-memory count of compensation orders and, for each store, a saved timestamp of when
 * its compensation state was last recorded. updateCompensateCount stores a new count, mirrors it
 * into OrderRepository and sends a local broadcast, but only when the value changes.
 * recordCompensatePoi loads the saved list from SpManager, refreshes or appends the entry for the
 * current store, and writes the list back. isCompensateExpired and observeCompensateExpired both
 * look up the current store's entry and treat a missing entry or one older than 24 hours as
 * expired. The observable version also records the store when it finds it expired, so a later
 * check for that store sees a fresh timestamp.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.WorkerThread;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.model.CompensateSPModel;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.data.OrderRepository;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class CompensateCountUtil {

    public static final int statusEnabled = 1;
    public static final int statusDisabled = 0;

    static {
        Paladin.record(370729226412147363L);
    }

    /**
     * Returns the value last set by updateCompensateCount or resetCompensateCount, which is 0
     * until either runs.
     */
    public static int getCompensateCount() {
        return compensateCount;
    }

    /**
     * Zeroes the count without touching OrderRepository or broadcasting. With a count of 5, after
     * a reset a call to updateCompensateCount(context, 0) returns early, so listeners keep seeing
     * 5.
     */
    public static void resetCompensateCount() {
        CompensateCountUtil.compensateCount = 0;
    }

    public static void updateCompensateCount(Context context, int countData) {
        // When PatchProxy reports a patch for this method, the call goes to the patch and the body
        // below is skipped; every method in these files starts with this check except
        // requestResponsibilityOrders.
        if (PatchProxy.isSupport(new Object[]{context, countData}, null, changeQuickRedirect, true, "2b00a760215d2d7caefb22a1427ff767", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, countData}, null, changeQuickRedirect, true, "2b00a760215d2d7caefb22a1427ff767");
            return;
        }
        AppLogger.logDebug("Update cansun count: " + countData + ", oldCount: " + compensateCount);
        // Equal values stop here, so updating with 3 twice writes the repository and broadcasts
        // only once.
        if (CompensateCountUtil.compensateCount == countData) {
            return;
        }
        CompensateCountUtil.compensateCount = countData;
        // The repository is written before the broadcast is sent, so a receiver that reads it gets
        // the new number.
        OrderRepository.getInstance().setDeliveringOrderNumValue(compensateCount);
        final Intent intentBroadcast = new Intent("com.sankuai.meituan.meituanwaimaibusiness.ACTION_COMPENSATE_ORDER_COUNT_CHANGED");
        // The intent carries no extras, so a receiver must call getCompensateCount to learn the
        // value; LocalBroadcastManager delivers it only inside this app.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intentBroadcast);
    }

    /**
     * Static state shared by the getter, the reset and the update; it starts at 0 in each process.
     */
    public static int compensateCount = 0;

    /**
     * Runs on a worker thread because it reads and writes the saved list synchronously through
     * SpManager.
     */
    @WorkerThread
    public static void recordCompensatePoi() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "74f6d4a064359c59e77d003bc9c2b767", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "74f6d4a064359c59e77d003bc9c2b767");
            return;
        }
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        boolean needAdd = true;
        List<CompensateSPModel> compensateSPModels = SpManager.getInstance().loadList(CompensateSPModel.class);
        // Without a store or store id, nothing is saved and the list is left as loaded.
        if (poiInfo == null || TextHighlightUtils.isEmptyOrNullText(poiInfo.wmPoiId)) {
            return;
        }

        // Built up front but appended only when no saved entry has this store id.
        CompensateSPModel model = new CompensateSPModel();
        model.setWmPoiId(poiInfo.wmPoiId);
        model.setTimestamp(System.currentTimeMillis());
        // Only the first matching entry is stamped, and it is changed in place so the save below
        // persists it. With [A@t0, B@t1] and current store B, the result is [A@t0, B@now]; with
        // store C it is [A@t0, B@t1, C@now].
        for (CompensateSPModel spModel: compensateSPModels) {
            if (TextUtils.equals(spModel.wmPoiId, poiInfo.wmPoiId)) {
                spModel.setTimestamp(System.currentTimeMillis());
                needAdd = false;
                break;
            }
        }
        if (needAdd) {
            compensateSPModels.add(model);
        }
        // The whole list is written back, even when only one timestamp changed.
        SpManager.getInstance().saveList(CompensateSPModel.class, compensateSPModels);
    }

    /**
     * Read by every PatchProxy.isSupport call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 判断当前门店的补偿记录是否缺失或已过期
     * @return true为缺失或过期
     */
    public static final boolean isCompensateExpired() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "19ca1fcb2cc4a78dfee2e51796028d46", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "19ca1fcb2cc4a78dfee2e51796028d46");
        }

        List<CompensateSPModel> models = SpManager.getInstance().loadList(CompensateSPModel.class);
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        // With no store info the method returns false. A null wmPoiId still matches a saved entry
        // whose id is null, because TextUtils.equals treats two nulls as equal.
        if (poiInfo != null) {
            final String poiId = poiInfo.wmPoiId;
            CompensateSPModel poiModel = null;
            for (CompensateSPModel model : models) {
                if (TextUtils.equals(model.wmPoiId, poiId)) {
                    poiModel = model;
                    break;
                }
            }
            // A store checked for the first time has no entry, so it counts as expired.
            if (poiModel == null || isModelExpired(poiModel)) {
                return true;
            }
        }

        return false;
    }

    public static boolean isModelExpired(CompensateSPModel poiModel) {
        if (PatchProxy.isSupport(new Object[]{poiModel}, null, changeQuickRedirect, true, "050d94cf09919a29fe5bb40016024b43", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{poiModel}, null, changeQuickRedirect, true, "050d94cf09919a29fe5bb40016024b43");
        }
        // A timestamp in the future gives a negative diff, which never counts as expired.
        long diff = System.currentTimeMillis() - poiModel.timestamp;
        // The limit is 86,400,000 ms, and the test is strict. An entry exactly 24 hours old is not
        // expired; one a millisecond older is.
        return diff > 1000 * 60 * 60 * 24;
    }

    public static final Observable<Boolean> observeCompensateExpired() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c554d811ba80e3ddc465a0664da729b5", 4611686018427387904L)) {
            return (Observable<Boolean>) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c554d811ba80e3ddc465a0664da729b5");
        }
        // The list loads asynchronously, the check and any recording run on the computation
        // scheduler, and the Boolean reaches subscribers on the main thread.
        return SpManager.getInstance().loadListAsync(CompensateSPModel.class)
                .observeOn(Schedulers.computation())
                .map(new Func1<List<CompensateSPModel>, Boolean>() {

                    /**
                     * 判断是否需要刷新
                     *
                     * @param list 已保存的补偿记录
                     * @return true为需要刷新：未找到当前门店的补偿记录或记录已过期
                     */
                    private Boolean checkShouldRefresh(List<CompensateSPModel> list) {
                        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "f65738f739a2d781de29cc441f2b123e", 4611686018427387904L)) {
                            return (Boolean) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "f65738f739a2d781de29cc441f2b123e");
                        }

                        boolean shouldRefresh = false;
                        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                        if (poiInfo != null) {
                            final String poiId = poiInfo.wmPoiId;
                            CompensateSPModel poiModel = null;
                            for (CompensateSPModel model : list) {
                                if (TextUtils.equals(model.wmPoiId, poiId)) {
                                    poiModel = model;
                                    break;
                                }
                            }
                            if (poiModel == null || isModelExpired(poiModel)) {
                                shouldRefresh = true;
                            }
                        }

                        if (shouldRefresh) {
                            recordCompensatePoi();
                        }

                        return shouldRefresh;
                    }

                    @Override
                    public Boolean call(List<CompensateSPModel> models) {
                        if (PatchProxy.isSupport(new Object[]{models}, this, changeQuickRedirect, false, "f65738f739a2d781de29cc441f2b123e", 4611686018427387904L)) {
                            return (Boolean) PatchProxy.accessDispatch(new Object[]{models}, this, changeQuickRedirect, false, "f65738f739a2d781de29cc441f2b123e");
                        }

                        boolean shouldRefresh = false;
                        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                        // With no current store, this emits false and records nothing.
                        if (poiInfo != null) {
                            final String poiId = poiInfo.wmPoiId;
                            CompensateSPModel poiModel = null;
                            for (CompensateSPModel model : models) {
                                if (TextUtils.equals(model.wmPoiId, poiId)) {
                                    poiModel = model;
                                    break;
                                }
                            }
                            if (poiModel == null || isModelExpired(poiModel)) {
                                shouldRefresh = true;
                            }
                        }

                        if (shouldRefresh) {
                            recordCompensatePoi();
                        }

                        return shouldRefresh;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
