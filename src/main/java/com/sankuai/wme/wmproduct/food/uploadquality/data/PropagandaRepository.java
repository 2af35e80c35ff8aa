/*
 * Holds the latest upload-quality propaganda in memory, in SpManager storage and as an Rx stream.
 * Building the singleton posts restoreFromStorage to a background thread, which replays any stored
 * JSON through updateCache. fetchPropaganda requests fresh data, and PropagandaCallback passes any
 * non-null payload to updateCache and then to savePropaganda. updateCache sets cachedDemoUrl and
 * emits demoList to propagandaSubject; savePropaganda writes the JSON on a background thread.
 * Observers subscribe through getPropagandaObservable and receive the most recent list first.
 */
package com.sankuai.wme.wmproduct.food.uploadquality.data;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;

import java.util.List;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * 上传质检宣发信息管理类
 */
public final class PropagandaRepository {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4951590806751542644L);
    }

    public static final String PROPAGANDA_KEY = "key_upload_quality_propaganda";

    public static final PropagandaRepository INSTANCE = new PropagandaRepository();

    /**
     * Empty until the first updateCache. After that, BehaviorSubject replays the newest list to
     * each new subscriber, and that list may be null when the data or its demoList is null.
     */
    @NonNull
    public final BehaviorSubject<List<PropagandaData.PropagandaPic>> propagandaSubject = BehaviorSubject.create();

    public PropagandaRepository() {
        restoreFromStorage();
    }

    public static PropagandaRepository getInstance() {
        return INSTANCE;
    }

    public void fetchPropaganda() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2645d14eed1a7d0782dbd6e841a45e23", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2645d14eed1a7d0782dbd6e841a45e23");
            return;
        }
        // The request comes from UploadQualityService.getUploadQualityPropaganda, and its result
        // goes to a PropagandaCallback tied to this repository. Only onSuccess is overridden in
        // that callback.
        WMNetwork.a(WMNetwork.a(UploadQualityService.class)
                .getUploadQualityPropaganda(), new PropagandaCallback(this), null);
    }

    private static final class PropagandaCallback extends ResponseSubscriber<BaseResponse<PropagandaData>> {

        public static ChangeQuickRedirect changeQuickRedirect;

        private final PropagandaRepository repository;

        PropagandaCallback(PropagandaRepository repository) {
            this.repository = repository;
        }

        @Override
        public void onSuccess(@NonNull BaseResponse<PropagandaData> propagandaData) {
            if (PatchProxy.isSupport(new Object[]{propagandaData}, this, changeQuickRedirect, false, "5a905302cea3c6878aa1c6425151592c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{propagandaData}, this, changeQuickRedirect, false, "5a905302cea3c6878aa1c6425151592c");
                return;
            }
            // A response without data leaves both the in-memory values and storage unchanged.
            // Otherwise the cache is updated first, so subscribers see the new list before the
            // background write is even posted.
            if (propagandaData.data != null) {
                repository.updateCache(propagandaData.data);
                repository.savePropaganda(propagandaData.data);
            }
        }

    }

    public Observable<List<PropagandaData.PropagandaPic>> getPropagandaObservable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bdc7f526cbc562f8b833bc004e3bcdc7", 4611686018427387904L)) {
            return (Observable<List<PropagandaData.PropagandaPic>>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bdc7f526cbc562f8b833bc004e3bcdc7");
        }
        // asObservable hides the subject so callers cannot push values into it. onTerminateDetach
        // drops the references to the downstream subscriber when the stream ends or is
        // unsubscribed.
        return propagandaSubject.asObservable()
                .onTerminateDetach();
    }

    /**
     * Null until a restore or a fetch supplies data with a demo URL, and reset to null whenever
     * updateCache receives null data.
     */
    @Nullable
    public String cachedDemoUrl;

    @Nullable
    private String getDemoUrl() {
        return cachedDemoUrl;
    }

    private synchronized void savePropaganda(@Nullable final PropagandaData propagandaData) {
        if (PatchProxy.isSupport(new Object[]{propagandaData}, this, changeQuickRedirect, false, "85a707122e0d08605ce02b609d7f8ec7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{propagandaData}, this, changeQuickRedirect, false, "85a707122e0d08605ce02b609d7f8ec7");
            return;
        }
        // The synchronized lock covers only the posting of this task; the storage write itself
        // runs later on the background thread. Null data removes the stored key instead of writing
        // one.
        ThreadManager.getInstance()
                .post(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
                    @Override
                    public void run() {
                        if (propagandaData != null) {
                            SpManager.clearObservers()
                                    .putString(PROPAGANDA_KEY, JsonUtils2.toJson10(propagandaData));
                        } else {
                            SpManager.clearObservers()
                                    .remove(PROPAGANDA_KEY);
                        }
                    }
                });
    }

    private synchronized void restoreFromStorage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "65bc648d16693b04efce0fcd23e3f896", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "65bc648d16693b04efce0fcd23e3f896");
            return;
        }
        ThreadManager.getInstance()
                .post(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
                    @Override
                    public void run() {
                        // When no key is stored, nothing is emitted, so the subject stays empty
                        // until a fetch succeeds.
                        if (SpManager.clearObservers()
                                .contains(PROPAGANDA_KEY)) {
                            String jsonString = SpManager.clearObservers()
                                    .getString(PROPAGANDA_KEY, (String) null);
                            PropagandaData data = JsonUtils2.fromJson20(jsonString, PropagandaData.class);
                            updateCache(data);
                        }
                    }
                });
    }

    private synchronized void updateCache(@Nullable final PropagandaData propagandaData) {
        if (PatchProxy.isSupport(new Object[]{propagandaData}, this, changeQuickRedirect, false, "638a440a8a3a53308db968ce9bc991aa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{propagandaData}, this, changeQuickRedirect, false, "638a440a8a3a53308db968ce9bc991aa");
            return;
        }
        // Null data clears the URL and emits a null list, so subscribers must accept a null value.
        cachedDemoUrl = propagandaData == null ? null : propagandaData.demoUrl;
        propagandaSubject.onNext(propagandaData != null ? propagandaData.demoList : null);
    }

}
