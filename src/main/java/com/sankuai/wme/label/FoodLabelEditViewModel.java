/*
 * Holds the state shared across the label-editing screen of one FragmentActivity, as an Android
 * ViewModel. ofActivity and ofFragmentActivity return the same instance to every caller of that
 * activity. Category lists, label keys, recommended keys and grouped values each sit in a
 * MutableLiveData that callers observe and fill; the class only creates these holders. Label
 * values are cached per label id: getLabelValues creates a holder on first request, and
 * clearLabelValues empties every holder and then drops them all. The instance also carries a
 * shared SubscriptionList, the label being edited, a search keyword and a lazily created event
 * subject.
 */
package com.sankuai.wme.label;

import android.app.Activity;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.cell.event.EventSubject;
import com.sankuai.wme.label.api.FoodCategoryInfo;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import rx.internal.util.SubscriptionList;

public class FoodLabelEditViewModel extends ViewModel {
    /**
     * Each method first asks PatchProxy about this field. When isSupport reports true, the call
     * goes to accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private MutableLiveData<ArrayList<FoodCategoryInfo>> rootCategories;
    private MutableLiveData<ArrayList<FoodCategoryInfo>> subCategories;
    private MutableLiveData<ArrayList<FoodLabelKeyInfo>> labelKeys;
    private MutableLiveData<ArrayList<FoodLabelKeyInfo>> recommendedLabelKeys;
    /**
     * Maps a labelId to its value holder. getLabelValues adds entries one at a time.
     * clearLabelValues is the only code that removes them, and it removes all of them at once.
     */
    private ConcurrentHashMap<Long, MutableLiveData<ArrayList<FoodLabelValueInfo>>> labelValueCache;
    private MutableLiveData<HashMap<String, ArrayList<FoodLabelValueInfo>>> groupedLabelValues;
    /**
     * Handed out unchanged by getSubscriptions, so every caller adds to the same list.
     */
    private SubscriptionList subscriptions;
    private String editingLabel;

    /**
     * Stays null until the first getEventSubject call creates it.
     */
    private EventSubject<String> eventSubject;

    private String searchKeyword;

    static {
        PaladinResolver.register("0e16be10d5242b20dd1888bfdd916269");
    }

    /**
     * The no-argument constructor is what ViewModelProviders' default factory calls. Every holder
     * starts with a null value until a caller sets one.
     */
    public FoodLabelEditViewModel() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "975f203967c6ee46b85ccdf701659fd6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "975f203967c6ee46b85ccdf701659fd6");
            return;
        }
        rootCategories = new MutableLiveData<>();
        subCategories = new MutableLiveData<>();
        labelKeys = new MutableLiveData<>();
        recommendedLabelKeys = new MutableLiveData<>();
        labelValueCache = new ConcurrentHashMap<>();
        groupedLabelValues = new MutableLiveData<>();
        subscriptions = new SubscriptionList();
    }

    /**
     * Rejects a plain Activity with IllegalArgumentException, because ViewModelProviders.of needs
     * a FragmentActivity.
     */
    public static FoodLabelEditViewModel ofActivity(@NonNull Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9ca9610ea4caef12541ea7f9f844d4d7", 4611686018427387904L)) {
            return (FoodLabelEditViewModel) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "9ca9610ea4caef12541ea7f9f844d4d7");
        }
        if (!(activity instanceof FragmentActivity)) {
            throw new IllegalArgumentException("activity should be a FragmentActivity");
        }
        return ofFragmentActivity((FragmentActivity) activity);
    }

    public static FoodLabelEditViewModel ofFragmentActivity(@NonNull FragmentActivity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f3327adaa7360e1bc2f61633bf145e18", 4611686018427387904L)) {
            return (FoodLabelEditViewModel) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "f3327adaa7360e1bc2f61633bf145e18");
        }
        // Returns the instance stored in this activity's ViewModelStore, creating it on first use.
        // Repeated calls, including calls after a configuration change, get the same object.
        return ViewModelProviders.of(activity).get(FoodLabelEditViewModel.class);
    }

    @NonNull
    public final MutableLiveData<HashMap<String, ArrayList<FoodLabelValueInfo>>> getGroupedLabelValues() {
        return groupedLabelValues;
    }

    @NonNull
    public final MutableLiveData<ArrayList<FoodLabelKeyInfo>> getRecommendedLabelKeys() {
        return recommendedLabelKeys;
    }

    @NonNull
    public final MutableLiveData<ArrayList<FoodLabelKeyInfo>> getLabelKeys() {
        return labelKeys;
    }

    @NonNull
    public final MutableLiveData<ArrayList<FoodCategoryInfo>> getSubCategories() {
        return subCategories;
    }

    @NonNull
    public final MutableLiveData<ArrayList<FoodCategoryInfo>> getRootCategories() {
        return rootCategories;
    }

    /**
     * Returns one holder per labelId. For example, the first call for labelId 7 creates and stores
     * a holder. Any later call whose key info has labelId 7 gets that same holder until
     * clearLabelValues runs.
     */
    @NonNull
    @SuppressWarnings("unchecked")
    public final MutableLiveData<ArrayList<FoodLabelValueInfo>> getLabelValues(@NonNull FoodLabelKeyInfo labelKeyInfo) {
        Object[] objArr = {labelKeyInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8f9f527d7bc158e77189fb3e564acb8c", 4611686018427387904L)) {
            return (MutableLiveData<ArrayList<FoodLabelValueInfo>>) PatchProxy.accessDispatch(objArr, this,
                    changeQuickRedirect2, false, "8f9f527d7bc158e77189fb3e564acb8c");
        }
        // Locking the map makes the get-then-put sequence atomic. Without it, two threads could
        // each create a holder for the same id, and one would be lost. It also keeps this sequence
        // from interleaving with clearLabelValues.
        synchronized (labelValueCache) {
            MutableLiveData<ArrayList<FoodLabelValueInfo>> liveData = labelValueCache.get(labelKeyInfo.labelId);
            if (liveData == null) {
                liveData = new MutableLiveData<>();
                labelValueCache.put(labelKeyInfo.labelId, liveData);
            }
            return liveData;
        }
    }

    public final void clearLabelValues() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "60b1ba466f7def2bdbeb0bcc6919de42", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "60b1ba466f7def2bdbeb0bcc6919de42");
            return;
        }
        synchronized (labelValueCache) {
            Collection<MutableLiveData<ArrayList<FoodLabelValueInfo>>> values = labelValueCache.values();
            if (!CollectionUtils2.isEmpty(values)) {
                for (MutableLiveData<ArrayList<FoodLabelValueInfo>> v : values) {
                    // Nulling each value notifies observers still attached to the old holders.
                    // After the clear, a new request for the same id gets a fresh holder, and the
                    // old holder would never be updated again. LiveData.setValue must run on the
                    // main thread.
                    v.setValue(null);
                }
            }
            labelValueCache.clear();
        }
    }

    @NonNull
    public final SubscriptionList getSubscriptions() {
        return subscriptions;
    }

    public final void setEditingLabel(String label) {
        editingLabel = label;
    }

    public final String getEditingLabel() {
        return editingLabel;
    }

    public final void setSearchKeyword(String keyword) {
        searchKeyword = keyword;
    }

    public final String getSearchKeyword() {
        return searchKeyword;
    }

    /**
     * Created on the first request and then reused, so every caller shares one subject.
     */
    @SuppressWarnings("unchecked")
    public final EventSubject<String> getEventSubject() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1f06c60c1173401ee4e90a2fb3bba004", 4611686018427387904L)) {
            return (EventSubject<String>) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "1f06c60c1173401ee4e90a2fb3bba004");
        }
        if (eventSubject == null) {
            eventSubject = new EventSubject<>();
        }
        return eventSubject;
    }
}
