/*
 * Holds the shared state of the food label editing screen for one FragmentActivity, so every
 * caller of obtain with the same activity reads and writes the same instance. Category and
 * label-key lists sit in MutableLiveData holders that are created once; only their values are
 * replaced. Label values are cached per label id and created on demand by getLabelValues.
 * clearLabelValues nulls every cached value and empties the cache, so the next getLabelValues call
 * for any label returns a fresh holder. The model also carries a shared SubscriptionList, the
 * current search and filter text, and a lazily built stream of input events.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.label.api.FoodCategoryInfo;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;
import com.sankuai.wme.cell.event.EventSubject;
import com.sankuai.wme.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

import rx.internal.util.SubscriptionList;

public class FoodLabelEditViewModel extends ViewModel {
    /**
     * Each guarded method checks this through PatchProxy.isSupport; when that reports a
     * replacement, PatchProxy.accessDispatch runs instead and the method's own body is skipped.
     */
    public static ChangeQuickRedirect patchRedirect;
    private MutableLiveData<ArrayList<FoodCategoryInfo>> categories;
    private MutableLiveData<ArrayList<FoodCategoryInfo>> recommendedCategories;
    private MutableLiveData<ArrayList<FoodLabelKeyInfo>> labelKeys;
    private MutableLiveData<ArrayList<FoodLabelKeyInfo>> recommendedLabelKeys;
    /**
     * Keyed by label id and guarded by synchronizing on the map itself, so a lookup and its insert
     * happen as one step.
     */
    private ConcurrentHashMap<Long, MutableLiveData<ArrayList<FoodLabelValueInfo>>> labelValueCache;
    private SubscriptionList subscriptions;
    private EventSubject<String> inputEvents;
    private String searchText;
    private String filterText;


    /**
     * Takes a plain Activity so callers need not cast; anything that is not a FragmentActivity
     * ends in IllegalArgumentException rather than a null model.
     */
    public static FoodLabelEditViewModel obtain(@NonNull Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, patchRedirect, true, "b4160cd7087c1583097d73b87c9431c0", 4611686018427387904L, new Class[]{Activity.class}, FoodLabelEditViewModel.class)) {
            return (FoodLabelEditViewModel) PatchProxy.accessDispatch(new Object[]{activity}, null, patchRedirect, true, "b4160cd7087c1583097d73b87c9431c0", new Class[]{Activity.class}, FoodLabelEditViewModel.class);
        }else if (activity instanceof FragmentActivity) {
            return obtain((FragmentActivity) activity);
        } else {
            throw new IllegalArgumentException("activity should be a FragmentActivity");
        }
    }

    public static FoodLabelEditViewModel obtain(@NonNull FragmentActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, patchRedirect, true, "f3392a6bcc4301a1b05617414e0f3aca", 4611686018427387904L, new Class[]{FragmentActivity.class}, FoodLabelEditViewModel.class)) {
            return (FoodLabelEditViewModel) PatchProxy.accessDispatch(new Object[]{activity}, null, patchRedirect, true, "f3392a6bcc4301a1b05617414e0f3aca", new Class[]{FragmentActivity.class}, FoodLabelEditViewModel.class);
        }else {
            // ViewModelProviders scopes the instance to the activity, so repeated calls for the
            // same activity, including after a configuration change, return the same model until
            // the activity finishes.
            FoodLabelEditViewModel model = ViewModelProviders.of(activity)
                    .get(FoodLabelEditViewModel.class);
            return model;
        }
    }

    /**
     * Every holder starts with no value, so observers see nothing until some caller sets one;
     * inputEvents stays null here and is built by getInputEvents.
     */
    public FoodLabelEditViewModel() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "5566c5c83b3948d2ec7ac56ed4a0a648", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "5566c5c83b3948d2ec7ac56ed4a0a648", new Class[0], Void.TYPE);
        }else {
            this.categories = new MutableLiveData<>();
            this.recommendedCategories = new MutableLiveData<>();
            this.labelKeys = new MutableLiveData<>();
            this.recommendedLabelKeys = new MutableLiveData<>();
            this.labelValueCache = new ConcurrentHashMap<>();
            this.subscriptions = new SubscriptionList();
        }
    }

    @NonNull
    public final MutableLiveData<ArrayList<FoodLabelKeyInfo>> getRecommendedLabelKeys() {
        return this.recommendedLabelKeys;
    }

    @NonNull
    public final MutableLiveData<ArrayList<FoodLabelKeyInfo>> getLabelKeys() {
        return this.labelKeys;
    }

    @NonNull
    public final MutableLiveData<ArrayList<FoodCategoryInfo>> getRecommendedCategories() {
        return this.recommendedCategories;
    }

    @NonNull
    public final MutableLiveData<ArrayList<FoodCategoryInfo>> getCategories() {
        return this.categories;
    }

    /**
     * Returns one holder per label id: the first call for labelId 7 creates and stores a holder,
     * and later calls for 7 return that same holder until clearLabelValues runs. The check and the
     * put sit in one synchronized block, so two threads asking for the same id cannot each store a
     * different holder.
     */
    @NonNull
    public final MutableLiveData<ArrayList<FoodLabelValueInfo>> getLabelValues(@NonNull FoodLabelKeyInfo info) {
        if (PatchProxy.isSupport(new Object[]{info}, this, patchRedirect, false, "7b3221d4313844f5acf15b6f38d287fe", 4611686018427387904L, new Class[]{FoodLabelKeyInfo.class}, MutableLiveData.class)) {
            return (MutableLiveData) PatchProxy.accessDispatch(new Object[]{info}, this, patchRedirect, false, "7b3221d4313844f5acf15b6f38d287fe", new Class[]{FoodLabelKeyInfo.class}, MutableLiveData.class);
        }else {
            synchronized (this.labelValueCache) {
                MutableLiveData<ArrayList<FoodLabelValueInfo>> cached = this.labelValueCache.get(info.labelId);
                if (cached == null) {
                    cached = new MutableLiveData<>();
                    this.labelValueCache.put(info.labelId, cached);
                }

                return cached;
            }
        }
    }

    /**
     * Nulls each cached value before dropping the map, so observers already attached to those
     * holders learn that the old values are gone; after the clear, getLabelValues hands out new
     * holders. It calls LiveData.setValue, so it has to run on the main thread.
     */
    public final void clearLabelValues() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "2b24691a4e470c80fd4821fc703efbc8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "2b24691a4e470c80fd4821fc703efbc8", new Class[0], Void.TYPE);
        }else {
            synchronized (this.labelValueCache) {
                Collection<MutableLiveData<ArrayList<FoodLabelValueInfo>>> caches = this.labelValueCache.values();
                if (!CollectionUtils.isEmpty(caches)) {
                    for (MutableLiveData<ArrayList<FoodLabelValueInfo>> cache : caches) {
                        cache.setValue(null);
                    }
                }

                this.labelValueCache.clear();
            }
        }
    }

    /**
     * The same list is shared by every caller of obtain for one activity, so subscriptions added
     * here are collected in one place.
     */
    @NonNull
    public final SubscriptionList getSubscriptions() {
        return this.subscriptions;
    }

    /**
     * Search and filter text are plain fields with no change notification; readers see whatever
     * was last set, or null before the first set.
     */
    public final void setSearchText(String t) {
        this.searchText = t;
    }

    public final String getSearchText() {
        return this.searchText;
    }

    public final void setFilterText(String t) {
        this.filterText = t;
    }

    public final String getFilterText() {
        return this.filterText;
    }

    /**
     * Created on the first call and reused afterwards, so all callers share one subject per model.
     */
    public final EventSubject<String> getInputEvents() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "73bf994123eac4fde163e15d407e34b0", 4611686018427387904L, new Class[0], EventSubject.class)) {
            return (EventSubject) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "73bf994123eac4fde163e15d407e34b0", new Class[0], EventSubject.class);
        }
        if (this.inputEvents == null) {
            this.inputEvents = new EventSubject<>();
        }
        return this.inputEvents;
    }

}
