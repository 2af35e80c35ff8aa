/*
 * Polls the notice list on a timer once a notice code arrives: onResult starts one chain, load
 * builds it, and stop or cancelPolling ends it. Each round fetches on the single polling thread,
 * ResponseExtractor unwraps the response, and ResultConsumer hands non-null data to the listener.
 * RepeatWhenFunc then waits the configured interval, and RepeatFilter uses the loading flag and a
 * config value to decide whether another round starts. The volatile loading flag is the state
 * these classes share: it blocks a second chain while one runs, and once cleared it stops further
 * rounds.
 */
package com.sankuai.meituan.retail.common.notice.framework.loader;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.notice.framework.NoticeCallback.ValueCallback2;
import com.sankuai.meituan.retail.common.notice.framework.domain.NoticeLoader;
import com.sankuai.meituan.retail.common.notice.framework.executor.PollingSchedulers;
import com.sankuai.meituan.retail.common.notice.view.model.NoticeBean;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public final class PollingLoader extends BaseNoticeLoader<NoticeBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4167484995251408562L);
    }

    public static final String TAG = "POLL_LOAD";

    /**
     * Holds the chain from the latest load so cancelPolling can unsubscribe it; it is null before
     * the first load.
     */
    public Subscription subscription;
    /**
     * The pause runs from the completion of one fetch to the start of the next. With
     * setInterval(30, SECONDS), a fetch that takes 2 seconds to complete gives a new round about
     * every 32 seconds.
     */
    public long interval;
    public TimeUnit intervalUnit;

    /**
     * Set by load and cleared by cancelPolling. It is volatile because it is written on the
     * caller's thread and read by RepeatFilter on RxJava threads.
     */
    public volatile boolean loading;

    public static long getInterval(PollingLoader loader) {
        return loader.interval;
    }

    public static TimeUnit getIntervalUnit(PollingLoader loader) {
        return loader.intervalUnit;
    }

    public static boolean isLoading(PollingLoader loader) {
        return loader.loading;
    }

    public PollingLoader() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PollingLoader.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3fe07aea994559070e9e7271d9ffb1f4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3fe07aea994559070e9e7271d9ffb1f4");
            return;
        }
        this.loading = false;
    }

    /**
     * Call this before load. RepeatWhenFunc reads both values once, when the chain is subscribed,
     * so later calls do not change a running chain; until this is called, interval is 0 and
     * intervalUnit is null.
     */
    public final void setInterval(long interval, TimeUnit intervalUnit) {
        Object[] objArr = {new Long(interval), intervalUnit};
        ChangeQuickRedirect changeQuickRedirect = PollingLoader.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3a8a4fe320533e1fe3f950df2b0bbcf1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3a8a4fe320533e1fe3f950df2b0bbcf1");
            return;
        }
        this.interval = interval;
        this.intervalUnit = intervalUnit;
    }

    @Override
    public final void onResult(Integer noticeCode) {
        Object[] objArr = {noticeCode};
        ChangeQuickRedirect changeQuickRedirect = PollingLoader.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b0c8029d1ecc1d2e69ee6639aee571c2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b0c8029d1ecc1d2e69ee6639aee571c2");
            return;
        }
        // Refuses codes while a chain is set up, so repeated notices do not start parallel
        // polling. After a chain ends by error or by RepeatFilter refusing, loading stays true and
        // codes are refused until cancelPolling or stop clears it.
        if (loading) {
            return;
        }
        super.onResult(noticeCode);
    }

    @Override
    public final void load(Integer noticeCode, ValueCallback2<NoticeBean> listener) {
        Object[] objArr = {noticeCode, listener};
        ChangeQuickRedirect changeQuickRedirect = PollingLoader.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4fce7196e022d80b68b94eff89ba8974", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4fce7196e022d80b68b94eff89ba8974");
            return;
        }
        // Set before the chain is built, so onResult already refuses codes that arrive while it is
        // being set up.
        loading = true;
        // Only the local parameter is wrapped; the listener field keeps the caller's callback, and
        // ResultConsumer gets the wrapper.
        listener = new ForwardingCallback(listener);
        // repeatWhen subscribes to the fetch again after each completion, as RepeatWhenFunc
        // allows; an error is not repeated and goes to PollErrorAction. subscribeOn(io) only
        // starts the chain, because the fetch itself is subscribed on the polling scheduler set
        // inside createObservable.
        subscription = createObservable(noticeCode, listener)
                .repeatWhen(new RepeatWhenFunc(this))
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<NoticeBean>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void call(NoticeBean data) {
                    }
                }, PollErrorAction.INSTANCE,
                        PollEndAction.INSTANCE);
    }

    /**
     * Builds one fetch round. doOnNext delivers as a side effect, so the same NoticeBean still
     * flows on to the empty subscriber.
     */
    private Observable<NoticeBean> createObservable(Integer noticeCode, ValueCallback2<NoticeBean> listener) {
        Object[] objArr = {noticeCode, listener};
        ChangeQuickRedirect changeQuickRedirect = PollingLoader.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8d5a93e6458f4de362256a5a76e948c7", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8d5a93e6458f4de362256a5a76e948c7");
        }
        return NoticeLoader.fetchNoticeList()
                .subscribeOn(PollingSchedulers.getScheduler())
                .map(new ResponseExtractor(this))
                .doOnNext(new ResultConsumer(this, listener, noticeCode));
    }

    public final void cancelPolling() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PollingLoader.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5bcd638434ac89a52ad78630e07fea3a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5bcd638434ac89a52ad78630e07fea3a");
            return;
        }
        // Cleared before unsubscribing, so RepeatFilter rejects a repeat notification that is
        // already on its way.
        loading = false;
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Forwards each result to the listener it was built with and skips the call when that listener
     * is null.
     */
    private final class ForwardingCallback implements ValueCallback2<NoticeBean> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ValueCallback2<NoticeBean> listener;
        public ForwardingCallback(ValueCallback2<NoticeBean> listener) {
            Object[] objArr = {PollingLoader.this, listener};
            ChangeQuickRedirect changeQuickRedirect = ForwardingCallback.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9149e145df1cb9e0718e16f111a32503", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9149e145df1cb9e0718e16f111a32503");
                return;
            }
            this.listener = listener;
        }
        @Override
        public final void accept(Integer noticeCode, NoticeBean data) {
            Object[] objArr = {noticeCode, data};
            ChangeQuickRedirect changeQuickRedirect = ForwardingCallback.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "30d0ef04fc5a958533748ecc158bb691", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "30d0ef04fc5a958533748ecc158bb691");
                return;
            }
            ValueCallback2<NoticeBean> listener = this.listener;
            if (listener != null) {
                listener.accept(noticeCode, data);
            }
        }
    }

    @Override
    public final void stop() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PollingLoader.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "76fe75f476db0162156d1be4f4538c22", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "76fe75f476db0162156d1be4f4538c22");
            return;
        }
        // The base stop does nothing. After cancelPolling clears loading, a new notice code can
        // start polling again.
        super.stop();
        cancelPolling();
    }
}
