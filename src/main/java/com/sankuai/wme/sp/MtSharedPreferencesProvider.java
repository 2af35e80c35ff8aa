/*
 * Backs the content provider with the SpManager singleton and initialises that singleton with the
 * provider's context on first use.
 */
package com.sankuai.wme.sp;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MtSharedPreferencesProvider extends SharedPreferencesProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4276351099086076878L);
    }

    /**
     * Marked final, so subclasses cannot swap out the store; every provider operation calls this
     * again.
     */
    @Override
    public final SharedPreferencesWrapper getPreferenceManager() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "588fbc4627804e5414bd259ad013ae6a", 4611686018427387904L)) {
            return (SharedPreferencesWrapper) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "588fbc4627804e5414bd259ad013ae6a");
        }
        SpManager spManager = SpManager.getInstance();
        // Locking on the singleton makes the check and init one step, so concurrent calls cannot
        // both run init. init runs only while spManager.getContext() returns false.
        synchronized (spManager) {
            if (!spManager.getContext()) {
                spManager.init(getContext());
            }
            return spManager;
        }
    }
}
