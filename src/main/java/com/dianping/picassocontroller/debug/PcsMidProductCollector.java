/*
 * Singleton debug registry that records which Picasso views currently show which models, and which
 * view ids belong to each file name. When a view id is replaced after a render, it publishes a
 * (file name, new view id) pair to subscribers. A file's ids must be recorded through
 * updateFileNameToViewIdRelationship before updateViewIdAfterRender can match them and emit
 * anything. Subscribers see these events debounced by three seconds, either for every file or
 * filtered to one file. Turning collection off clears the view-to-model map but leaves the
 * file-to-id map in place.
 */
package com.dianping.picassocontroller.debug;

import android.text.TextUtils;
import android.util.Pair;

import com.dianping.picasso.PicassoView;
import com.dianping.picasso.model.PicassoModel;
import com.dianping.picassocontroller.vc.PicassoVCHost;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.Subject;

public class PcsMidProductCollector {
    /**
     * When PatchProxy reports support for a call, each method hands that call to it and skips its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8764403990069947736L);
    }

    /**
     * InstanceHolder is initialised on the first instance() call, so the single collector is
     * created lazily and exactly once under the JVM class-initialisation rules.
     */
    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final PcsMidProductCollector INSTANCE = new PcsMidProductCollector();

        public InstanceHolder() {}
    }

    /**
     * Private, so the only instance is the one built in InstanceHolder.
     */
    private PcsMidProductCollector() {}

    /**
     * Starts true and is changed in this class only by toggleCollector.
     */
    public boolean mShouldCollectMidProducts = true;

    public static PcsMidProductCollector instance() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect2, true, "35880572050d94d08d7a2a2631a8e300", 4611686018427387904L)) {
            return (PcsMidProductCollector) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect2, true, "35880572050d94d08d7a2a2631a8e300");
        }
        return InstanceHolder.INSTANCE;
    }

    public void toggleCollector(boolean enabled) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Byte(enabled ? (byte) 1 : 0)}, this, changeQuickRedirect2, false, "b9b84641952e02f827d843ec7b9d74fc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(enabled ? (byte) 1 : 0)}, this, changeQuickRedirect2, false, "b9b84641952e02f827d843ec7b9d74fc");
            return;
        }
        this.mShouldCollectMidProducts = enabled;
        // Disabling empties the view map, and enabling again does not restore it, so views must be
        // attached again afterwards.
        if (!enabled) {
            this.mViewModelMap.clear();
        }
    }

    public boolean isCollectingEnabled() {
        return this.mShouldCollectMidProducts;
    }

    /**
     * Keys are weak, so an entry disappears once its PicassoView is no longer strongly reachable
     * elsewhere, even if detachPicassoView is never called.
     */
    public WeakHashMap<PicassoView, PicassoModel> mViewModelMap = new WeakHashMap<>();

    public void attachPicassoView(PicassoView picassoView) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{picassoView}, this, changeQuickRedirect2, false, "dc2055013ed22e7e03941445c4919868", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{picassoView}, this, changeQuickRedirect2, false, "dc2055013ed22e7e03941445c4919868");
            return;
        }
        // picassoView must be non-null because getTag is called on it directly; if the tag is
        // missing or is not a PicassoModel, nothing is stored and any earlier entry for the view
        // is kept.
        Object tag = picassoView.getTag(R.id.id_picasso_model);
        if (tag instanceof PicassoModel) {
            this.mViewModelMap.put(picassoView, (PicassoModel) tag);
        }
    }

    public void attachPicassoView(PicassoView picassoView, PicassoModel picassoModel) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{picassoView, picassoModel}, this, changeQuickRedirect2, false, "f4b77b2d5002b0fa379903c8d197cbc8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{picassoView, picassoModel}, this, changeQuickRedirect2, false, "f4b77b2d5002b0fa379903c8d197cbc8");
        } else if (picassoView != null && picassoModel != null) {
            this.mViewModelMap.put(picassoView, picassoModel);
        }
    }

    public void detachPicassoView(PicassoView picassoView) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{picassoView}, this, changeQuickRedirect2, false, "2ec2cb27fd6bdbe6f5f7da00402d515d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{picassoView}, this, changeQuickRedirect2, false, "2ec2cb27fd6bdbe6f5f7da00402d515d");
        } else {
            this.mViewModelMap.remove(picassoView);
        }
    }

    public Map<PicassoView, PicassoModel> getCurrentPicassoViewAndModel() {
        // Returns the live map rather than a copy, so a caller's changes act on the collector, and
        // entries can vanish as views are collected.
        return this.mViewModelMap;
    }

    /**
     * Maps each file name to a set of view ids, and adding an id that is already present keeps a
     * single copy.
     */
    public Map<String, Set<String>> mFileNameToViewIdMap = new HashMap();

    public void updateFileNameToViewIdRelationship(String fileName, String viewId) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{fileName, viewId}, this, changeQuickRedirect2, false, "40b7caf6f79a6b0adf7184adc3a62d93", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fileName, viewId}, this, changeQuickRedirect2, false, "40b7caf6f79a6b0adf7184adc3a62d93");
        } else if (!TextUtils.isEmpty(fileName) && !TextUtils.isEmpty(viewId)) {
            // For example, ("a.js", "1") creates the set {"1"}, and a later ("a.js", "2") adds to
            // it, giving {"1", "2"}.
            Set<String> set = this.mFileNameToViewIdMap.get(fileName);
            if (set != null) {
                set.add(viewId);
                return;
            }
            HashSet hashSet = new HashSet();
            hashSet.add(viewId);
            this.mFileNameToViewIdMap.put(fileName, hashSet);
        }
    }

    public void updateViewIdAfterRender(String oldViewId, String newViewId) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{oldViewId, newViewId}, this, changeQuickRedirect2, false, "a138893478f8067313f5ab7e608ee6ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{oldViewId, newViewId}, this, changeQuickRedirect2, false, "a138893478f8067313f5ab7e608ee6ef");
        } else if (!TextUtils.isEmpty(oldViewId) && !TextUtils.isEmpty(newViewId)) {
            // The scan stops at the first file whose set holds oldViewId; if the id is listed
            // under several files, only the first one in HashMap iteration order is updated, and
            // if no file holds it, no event is sent.
            for (Map.Entry<String, Set<String>> entry : this.mFileNameToViewIdMap.entrySet()) {
                Set<String> value = entry.getValue();
                if (value.contains(oldViewId)) {
                    value.remove(oldViewId);
                    value.add(newViewId);
                    // The event goes out after the set already holds newViewId, so a subscriber
                    // that looks up the map sees the new id.
                    this.mLiveLoadFinishedEvent.onNext(new Pair<>(entry.getKey(), newViewId));
                    return;
                }
            }
        }
    }

    /**
     * PublishSubject replays nothing, so subscribers receive only the events emitted after they
     * subscribe.
     */
    public Subject<Pair<String, String>, Pair<String, String>> mLiveLoadFinishedEvent = PublishSubject.create();

    public Observable<Pair<String, String>> subscribeLiveLoadFinishedEvent() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "8a2bc8bb2871f880101929d33f828772", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "8a2bc8bb2871f880101929d33f828772");
        }
        // An event is delivered only after three seconds pass with no newer one, on RxJava's
        // computation scheduler by default; for example, events at 0 s, 1 s and 2 s yield only the
        // 2 s pair, delivered at 5 s.
        return this.mLiveLoadFinishedEvent.debounce(3, TimeUnit.SECONDS);
    }

    public Observable<Pair<String, String>> subscribeLiveLoadFinishedEvent(final String fileName) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{fileName}, this, changeQuickRedirect2, false, "44fd3a6898e00aa4c7d95ad6270eec89", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{fileName}, this, changeQuickRedirect2, false, "44fd3a6898e00aa4c7d95ad6270eec89");
        }
        // Filtering before debouncing means only events for this file restart the timer, so bursts
        // for other files cannot swallow this file's event.
        return this.mLiveLoadFinishedEvent.filter(new Func1<Pair<String, String>, Boolean>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // rx.functions.Func1
            public Boolean call(Pair<String, String> pair) {
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(new Object[]{pair}, this, changeQuickRedirect3, false, "c8163fd54d09944cf176a18063aee5f3", 4611686018427387904L)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{pair}, this, changeQuickRedirect3, false, "c8163fd54d09944cf176a18063aee5f3");
                }
                // TextUtils.equals treats two nulls as equal and a single null as unequal, without
                // throwing.
                return Boolean.valueOf(TextUtils.equals(pair.first, fileName));
            }
        }).debounce(3, TimeUnit.SECONDS);
    }

    @Deprecated
    public List<PicassoVCHost> getCurrentVcHosts() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "8b2a8c22a166d58248dc55b516c15f51", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false, "8b2a8c22a166d58248dc55b516c15f51");
        }
        // Returns a new empty list on every call because hosts are no longer tracked here.
        return new ArrayList();
    }

    @Deprecated
    public void registerPicassoVcHost(PicassoVCHost picassoVCHost) {
    }

    @Deprecated
    public void unregisterPicassoVcHost(PicassoVCHost picassoVCHost) {
    }
}
