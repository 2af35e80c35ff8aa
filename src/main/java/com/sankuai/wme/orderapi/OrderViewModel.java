/*
 * Holds the order page's UI state in LiveData: a loading flag, a visibility flag, an order-changed
 * flag and an unread-dot flag, plus a plain active boolean. Writers call showLoading,
 * setRefreshing or setVisibleState. Observers read the LiveData fields directly or through the
 * public getters.
 */
package com.sankuai.wme.orderapi;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class OrderViewModel extends ViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1449995260066650765L);
    }

    /**
     * Set to true by showLoading and to either value by setRefreshing; LiveData.setValue requires
     * the main thread, so both must be called there.
     */
    public MutableLiveData<Boolean> loadingState;

    public MutableLiveData<Boolean> visibleState;

    public boolean active;

    /** Order changes the order entry page jumps on, and whether its unread dot shows. */
    public MutableLiveData<Boolean> orderChangedLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> unreadDotLiveData = new MutableLiveData<>();

    public OrderViewModel() {
        this.loadingState = new MutableLiveData<>();
        this.visibleState = new MutableLiveData<>();
        // active starts false; apart from direct writes to the public field, only the private
        // setActive changes it.
        active = false;
    }

    public void showLoading() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "9eb42750a8ea7049ce1ad29f20b85b90", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "9eb42750a8ea7049ce1ad29f20b85b90");
            return;
        }
        loadingState.setValue(true);
    }

    /** Marks a refresh of the list as running or ended: the loading state observers see. */
    public void setRefreshing(boolean refreshing) {
        // Has no PatchProxy check, unlike showLoading and setVisibleState.
        loadingState.setValue(refreshing);
    }

    public MutableLiveData<Boolean> getOrderChangedLiveData() {
        return orderChangedLiveData;
    }

    public MutableLiveData<Boolean> getUnreadDotLiveData() {
        return unreadDotLiveData;
    }

    private MutableLiveData<Boolean> getLoadingState() {
        return loadingState;
    }

    private MutableLiveData<Boolean> getVisibleState() {
        return visibleState;
    }

    public void setVisibleState(boolean state) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, for the PatchProxy check; if
        // that check reports true, the setValue below is skipped.
        if (PatchProxy.isSupport(new Object[]{new Byte(state ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "527e1260a14653f83ffb832482c50d3c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(state ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "527e1260a14653f83ffb832482c50d3c");
            return;
        }
        visibleState.setValue(state);
    }

    private void setActive(boolean active) {
        this.active = active;
    }

    private boolean isActive() {
        return this.active;
    }
}
