/*
 * Holds the theme detail shared by one activity and the code attached to it. obtain returns the
 * instance kept in the activity's ViewModelStore, so every caller passing the same activity gets
 * the same object and the same LiveData, which outlives configuration changes. Writers call
 * setTheme, the view subscribes through observeTheme, and click handlers read the current value
 * with getTheme.
 */
package com.sankuai.wme.decoration.shoptheme.detailpage;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.decoration.shoptheme.model.ThemeDetail;

public class ThemeDetailViewModel extends ViewModel {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Created once in the constructor and never reassigned, so observers registered early keep
     * receiving every later value.
     */
    private MutableLiveData<ThemeDetail> themeLiveData;

    static {
        PaladinResolver.register("d314b4ecf60e834f258f8a33550c4161");
    }

    public ThemeDetailViewModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5a9ad45542ec96520409e8c82e6857d8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5a9ad45542ec96520409e8c82e6857d8");
            return;
        }

        themeLiveData = new MutableLiveData<>();
    }

    /**
     * The first call for an activity creates the instance through the no-argument constructor, and
     * later calls return that same instance.
     */
    public static ThemeDetailViewModel obtain(FragmentActivity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "8c4fd4d330c138769ecb2715022a3bba", 4611686018427387904L)) {
            return (ThemeDetailViewModel) PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "8c4fd4d330c138769ecb2715022a3bba");
        }

        return ViewModelProviders.of(activity).get(ThemeDetailViewModel.class);
    }

    public final ThemeDetail getTheme() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "636f79fab0ce418b74fdf375eb06adf6", 4611686018427387904L)) {
            return (ThemeDetail) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "636f79fab0ce418b74fdf375eb06adf6");
        }

        // Returns null until setTheme has been called.
        return themeLiveData.getValue();
    }

    public final void setTheme(ThemeDetail theme) {
        if (PatchProxy.isSupport(new Object[]{theme}, this, changeQuickRedirect, false, "dc296ea1de6a1dc190e5aea78c849e6d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{theme}, this, changeQuickRedirect, false, "dc296ea1de6a1dc190e5aea78c849e6d");
            return;
        }

        // setValue must run on the main thread; it stores the value and notifies active observers
        // before returning.
        themeLiveData.setValue(theme);
    }

    public final void observeTheme(LifecycleOwner owner, Observer<ThemeDetail> observer) {
        if (PatchProxy.isSupport(new Object[]{owner, observer}, this, changeQuickRedirect, false, "6719e4c7ab6f245e0290dfc425d45ef3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{owner, observer}, this, changeQuickRedirect, false, "6719e4c7ab6f245e0290dfc425d45ef3");
            return;
        }

        // The observer is removed when owner reaches the destroyed state.
        themeLiveData.observe(owner, observer);
    }

    private MutableLiveData<ThemeDetail> getLiveData() {
        return themeLiveData;
    }
}
