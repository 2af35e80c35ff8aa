/*
 * Connects the address features to one AddressProvider found through ServiceLoader and to a list
 * of listeners told about address changes. The constructor, and later reloadProvider, take the
 * first non-null provider from the lookup. While none is found, reads return null and saves do
 * nothing. resolveCurrentAddress filters the provider's current address by type, checkCityMatch
 * compares an address with the city location service, and notifyAddressChanged passes a new
 * address to the registered listeners in order.
 */
package com.sankuai.meituan.address;

import android.support.annotation.NonNull;

import com.meituan.android.base.CityLocationService;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.singleton.CityLocationServiceSingleton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.common.util.AddressLogUtil;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.ArrayList;
import java.util.List;

public final class AddressController {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = "AddressController";

    static {
        Paladin.record(-874933724705079207L);
    }

    /**
     * Null when ServiceLoader finds no usable provider; each method here that uses it checks for
     * null first.
     */
    public AddressProvider addressProvider;

    /**
     * Plain ArrayList without locking; insertion order is the notification order.
     */
    public final List<AddressController.AddressChangeListener> addressChangeListeners = new ArrayList<>();
    public boolean notifyEnabled = true;


    public AddressController() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "978858c1023843972b3747f1872821ae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "978858c1023843972b3747f1872821ae");
            return;
        }
        List<AddressProvider> list = ServiceLoader.getServices(AddressProvider.class, AddressProvider.SERVICE_NAME);
        // Only the first entry is used; a null list, an empty list or a null first entry leaves
        // addressProvider unset.
        if (list != null && list.size() > 0 && list.get(0) != null) {
            addressProvider = list.get(0);
        }
    }

    public interface AddressChangeListener {
        void onAddressChanged(PTAddressInfo newAddress);

    }

    private void addListener(AddressController.AddressChangeListener addressChangeListener) {
        if (PatchProxy.isSupport(new Object[]{addressChangeListener}, this, changeQuickRedirect, false, "b21c165721549d386fb2a47c2f223f86", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{addressChangeListener}, this, changeQuickRedirect, false, "b21c165721549d386fb2a47c2f223f86");
            return;
        }
        // contains uses equals, so a listener that is already present, or one equal to it, is not
        // added twice.
        if (addressChangeListeners.contains(addressChangeListener)) {
            return;
        }
        addressChangeListeners.add(addressChangeListener);
    }

    private void removeListener(AddressController.AddressChangeListener addressChangeListener) {
        if (PatchProxy.isSupport(new Object[]{addressChangeListener}, this, changeQuickRedirect, false, "4aef3a8f1d5f8d8f325901d1ad5340f5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{addressChangeListener}, this, changeQuickRedirect, false, "4aef3a8f1d5f8d8f325901d1ad5340f5");
            return;
        }
        if (addressChangeListeners.size() == 0) {
            return;
        }
        // remove deletes only the first entry equal to the listener; a listener that was never
        // registered leaves the list unchanged.
        addressChangeListeners.remove(addressChangeListener);
    }

    private PTAddressInfo resolveCurrentAddress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "24de4e0bfe87d43557751157ee85994b", 4611686018427387904L)) {
            return (PTAddressInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "24de4e0bfe87d43557751157ee85994b");
        }
        PTAddressInfo currentAddress = null;
        if (addressProvider != null) {
            currentAddress = addressProvider.getCurrentAddress();
        }
        // A provider address whose type AppInfo2.isExcludedType accepts is treated the same as
        // having no address.
        if (currentAddress == null || AppInfo2.isExcludedType(currentAddress.addressType)) {
            return null;
        }
        return currentAddress;
    }

    /**
     * Returns -1 when the address is null, fails isValidAddress, or no CityLocationService exists.
     * Returns 0 when the service's getUpdateTime() differs from cityId and 1 when they are equal;
     * for example, cityId 10 against a returned 10 gives 1.
     */
    private int checkCityMatch(PTAddressInfo ptAddressInfo) {
        if (PatchProxy.isSupport(new Object[]{ptAddressInfo}, this, changeQuickRedirect, false, "523dec282fd5139ddf7da8c0840bdfbb", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{ptAddressInfo}, this, changeQuickRedirect, false, "523dec282fd5139ddf7da8c0840bdfbb")).intValue();
        }
        if (ptAddressInfo == null || !ptAddressInfo.isValidAddress()) {
            return -1;
        }
        CityLocationService cityLocationService = CityLocationServiceSingleton.getInstance();
        if (cityLocationService == null) {
            return -1;
        }
        return cityLocationService.getUpdateTime() != ptAddressInfo.cityId ? 0 : 1;
    }

    private void reloadProvider() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "978858c1023843972b3747f1872821ae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "978858c1023843972b3747f1872821ae");
            return;
        }
        List<AddressProvider> list = ServiceLoader.getServices(AddressProvider.class, AddressProvider.SERVICE_NAME);
        // An empty lookup keeps whatever provider is already held.
        if (list != null && list.size() > 0 && list.get(0) != null) {
            addressProvider = list.get(0);
        }
    }

    private PTAddressInfo getDefaultAddress() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7b26e6d9ca52642758d6515f4346b443", 4611686018427387904L)) {
            return (PTAddressInfo) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7b26e6d9ca52642758d6515f4346b443");
        }
        if (addressProvider != null) {
            return addressProvider.getDefaultAddress();
        }
        return null;
    }

    private void saveAddress(PTAddressInfo address) {
        if (PatchProxy.isSupport(new Object[]{address}, this, changeQuickRedirect, false, "1ecc989891996525f548c2841bd708e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{address}, this, changeQuickRedirect, false, "1ecc989891996525f548c2841bd708e9");
            return;
        }
        if (addressProvider != null) {
            addressProvider.saveAddress(address);
        }
    }

    private void notifyAddressChanged(@NonNull PTAddressInfo newAddress) {
        if (PatchProxy.isSupport(new Object[]{newAddress}, this, changeQuickRedirect, false, "835fae9691ba73db94e38608b79d8ef6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{newAddress}, this, changeQuickRedirect, false, "835fae9691ba73db94e38608b79d8ef6");
            return;
        }
        // Listeners run synchronously in registration order. A listener that adds or removes
        // listeners inside onAddressChanged makes the for-each throw
        // ConcurrentModificationException. An exception from any listener stops the rest and skips
        // the log call below.
        for(AddressController.AddressChangeListener listener : addressChangeListeners) {
            if(null == listener) {
                continue;
            }
            listener.onAddressChanged(newAddress);
        }
        AddressLogUtil.logChange("PFAC_address-center_PTAddress", "notifyListener-notifyAddressChanged end", true);

    }

    private void setNotifyEnabled(boolean enabled) {
        this.notifyEnabled = enabled;
    }

    private boolean isNotifyEnabled() {
        return notifyEnabled;
    }
}
