/*
 * Keeps a cached list of orders that may need food preparation and publishes a display model built
 * from it through LiveData while the screen is resumed or visible. When either flag turns on, a
 * cycle starts: an immediate query through PrepareFoodUtils, a database observer on Order that
 * re-queries on each change, and a main-thread runnable that every five seconds emits a tick and
 * rebuilds the model from the cached orders. When both flags are off, the observer is removed and
 * pending handler callbacks are dropped. The orders field is shared state: queries write it and
 * each rebuild reads it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.prepare_food;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.db.DbManager;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.LogUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import rx.functions.Action0;
import rx.functions.Action1;

public class NeedPrepareViewModel extends ViewModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Delay between ticks; with 5000 ms, ticks land at roughly 0 s, 5 s and 10 s after the loop
     * starts.
     */
    private static final long LOOP_INTERVAL_MS = 5000L;
    private static final String TAG = "NeedPrepareViewModel";

    private boolean resumed = false;
    private boolean visible = false;

    /**
     * Receives the model built by filterDataRightNow, which sets it only while the view model is
     * active.
     */
    private MutableLiveData<PrepareFoodUtils.NeedPrepareFoodListData> prepareFoodData = new MutableLiveData<>();

    /**
     * Carries no data: each tick sets null so that observers are notified once per interval.
     */
    private MutableLiveData tickData = new MutableLiveData();

    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Records whether the loop runs, so updateLooping starts or stops it only when isActive
     * changes, never posting a second runnable or adding the observer twice.
     */
    private boolean looping = false;

    /**
     * Last list delivered by queryData; null until the first query answers.
     */
    private List<Order> orders;
    /**
     * Runs on each Order change reported by DbManager and fetches a fresh list rather than editing
     * the cached one.
     */
    private Observer orderObserver = new Observer() {
        @Override
        public final void update(Observable observable, Object o) {
            LogUtils2.log("NeedPrepareViewModel", "Receive order db change");
            queryData(null);
        }
    };

    public NeedPrepareViewModel() {

    }

    private void registerObserver() {
        // When PatchProxy.isSupport reports a redirect, the call goes to accessDispatch and the
        // body is skipped; the same guard opens each method below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fb84f500f7eae0dd2731afb42634fd5f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fb84f500f7eae0dd2731afb42634fd5f", new Class[0], Void.TYPE);
            return;
        }
        LogUtils2.log(TAG, "registerObserver");
        DbManager.getInstance().addObserver(Order.class, orderObserver);
    }

    private void unregisterObserver() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "302d45f550c1a8aa4153c1f53a52e813", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "302d45f550c1a8aa4153c1f53a52e813", new Class[0], Void.TYPE);
            return;
        }
        LogUtils2.log(TAG, "unRegisterObserver");
        DbManager.getInstance().removeObserver(Order.class, orderObserver);

    }

    /**
     * Fetches asynchronously; the optional callback runs only after orders has been replaced and
     * filterDataRightNow has run.
     */
    public final void queryData(@Nullable final Action0 callback) {
        if (PatchProxy.isSupport(new Object[]{callback}, this, changeQuickRedirect, false, "917b0afb2d1f464f1f4fc0cc69c005c6", 4611686018427387904L, new Class[]{Action0.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{callback}, this, changeQuickRedirect, false, "917b0afb2d1f464f1f4fc0cc69c005c6", new Class[]{Action0.class}, Void.TYPE);
            return;
        }

        LogUtils2.log(TAG, "queryData");

        Action1<List<Order>> queryCb = new Action1<List<Order>>() {
            @Override
            public final void call(final List<Order> orderList) {
                LogUtils2.log(TAG, "queryData end ");
                orders = orderList;
                filterDataRightNow();
                if (callback != null) {
                    callback.call();
                }
            }
        };

        PrepareFoodUtils.queryPossiblePrepareFoodList(queryCb);

    }

    public final void setResumed(boolean resumed) {
        if (PatchProxy.isSupport(new Object[]{new Byte(resumed ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b28c52251411ed4b069ac85ebbea9582", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(resumed ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "b28c52251411ed4b069ac85ebbea9582", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }

        // Only a real change of the flag reaches updateLooping, so repeated calls with the same
        // value do nothing.
        if (this.resumed != resumed) {
            this.resumed = resumed;
            updateLooping();
        }

    }

    public final void setVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d57b36d5affc15a9a99037443700b8ce", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d57b36d5affc15a9a99037443700b8ce", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }

        // The loop runs while either flag is true, so hiding a resumed screen keeps it running.
        if (this.visible != visible) {
            this.visible = visible;
            updateLooping();
        }

    }

    private void updateLooping() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6528e99c98ae3b953918d6baec44c92f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6528e99c98ae3b953918d6baec44c92f", new Class[0], Void.TYPE);
            return;
        }

        // Example: with both flags false, setVisible(true) makes needLoop true and starts the
        // loop; a later setResumed(true) leaves needLoop equal to looping and changes nothing;
        // setVisible(false) then still keeps it running through resumed.
        boolean needLoop = isActive();

        if (this.looping != needLoop) {

            this.looping = needLoop;

            if (looping) {

                LogUtils2.log(TAG, "changeLooping true");

                queryData(null);

                registerObserver();

                final Runnable runnable = new Runnable() {
                    @Override
                    public final void run() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5c23ce321f2c6f6a70606f6a4ee19c40", 4611686018427387904L, new Class[0], Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5c23ce321f2c6f6a70606f6a4ee19c40", new Class[0], Void.TYPE);
                            return;
                        }
                        // Emits null on purpose; observers only need the notification.
                        tickData.setValue(null);
                        // Rebuilds from the cached orders without a new query, so the passing of
                        // time alone refreshes the model.
                        filterDataRightNow();
                        // Reposts this same runnable, which keeps the loop going until
                        // removeCallbacksAndMessages clears it.
                        handler.postDelayed(this, LOOP_INTERVAL_MS);

                    }
                };

                // Posting rather than calling run directly makes the first tick happen on the next
                // main-loop pass, before the first five-second delay.
                handler.post(runnable);
            } else {

                LogUtils2.log(TAG, "changeLooping false");

                unregisterObserver();

                // The null token removes every pending callback and message on this handler, which
                // here means the self-reposting runnable.
                handler.removeCallbacksAndMessages(null);

            }
        }

    }

    /**
     * 创建显示的model,setValue
     */
    public final void filterDataRightNow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "63dd619b6efccfb130d318e0b206639c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "63dd619b6efccfb130d318e0b206639c", new Class[0], Void.TYPE);
            return;
        }

        // While inactive nothing is published; the next activation queries again before
        // rebuilding.
        if (!isActive()) {
            return;
        }

        PrepareFoodUtils.NeedPrepareFoodListData data;

        // Null or empty orders yield a fresh empty NeedPrepareFoodListData, so observers still get
        // a value instead of keeping the previous list.
        if (orders == null || orders.size() <= 0) {
            data = new PrepareFoodUtils.NeedPrepareFoodListData();
        } else {
            // Passes a copy, so whatever buildNeedPrepareFoodData does to its argument leaves the
            // cached orders list unchanged.
            List<Order> filteredList = new ArrayList<>(orders);
            LogUtils2.log(TAG, "filterDataRightNow size:" + filteredList.size());
            data = PrepareFoodUtils.buildNeedPrepareFoodData(filteredList);
        }

        // LiveData.setValue must run on the main thread; the tick path meets that because the
        // handler uses the main looper.
        prepareFoodData.setValue(data);
    }

    /**
     * One rule both starts the loop and allows a rebuild: either flag is enough.
     */
    private boolean isActive() {
        return resumed || visible;
    }

    /**
     * Getter
     */
    public final MutableLiveData<PrepareFoodUtils.NeedPrepareFoodListData> getPrepareFoodData() {
        return prepareFoodData;
    }

    /**
     * Returns the tick stream itself, not a read-only view.
     */
    public final MutableLiveData getTickData() {
        return tickData;
    }

}
