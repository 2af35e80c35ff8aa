/*
 * Keeps one process-wide registry of presenters in a SparseArray keyed by each presenter's
 * hashCode. getInstance lazily builds the single manager with double-checked locking on the class
 * object. registerPresenter stores a presenter and destroys whatever was held under the same key.
 * unregisterPresenter destroys and drops an entry, so callers must pass the same hashCode value
 * the presenter was registered with.
 */
package com.meituan.epassport;

import android.util.SparseArray;

import com.meituan.android.paladin.b;
import com.meituan.epassport.base.IBasePresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

final public class EPassportPresenterManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("09f0ab8d3136fa17987035ab82a17791");
    }

    /**
     * Keys are presenter hash codes, not positions, so lookups go through get and remove by that
     * code.
     */
    private SparseArray<IBasePresenter> presenterMap;

    public EPassportPresenterManager() {
        // When PatchProxy.isSupport reports a redirect, the call goes to accessDispatch and the
        // constructor returns early, leaving presenterMap unset on that path.
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "18bde09c6ffebd79de717556598bcf55", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "18bde09c6ffebd79de717556598bcf55");
            return;
        }
        presenterMap = new SparseArray<IBasePresenter>();
    }

    /**
     * Declared volatile so a thread passing the unlocked null check sees a fully constructed
     * manager.
     */
    private static volatile EPassportPresenterManager instance;

    public static EPassportPresenterManager getInstance() {
        if (PatchProxy.isSupport(new Object[]{}, null, changeQuickRedirect, true, "3efa822231c287a43e654eeb8d8d411d", 4611686018427387904L)) {
            return (EPassportPresenterManager) PatchProxy.accessDispatch(new Object[]{}, null, changeQuickRedirect, true, "3efa822231c287a43e654eeb8d8d411d");
        }
        if (instance == null) {
            synchronized (EPassportPresenterManager.class) {
                if (instance == null) {
                    instance = new EPassportPresenterManager();
                }
            }
        }
        return instance;
    }

    public final <T extends IBasePresenter> void registerPresenter(final T presenter) {
        if (PatchProxy.isSupport(new Object[]{presenter}, this, changeQuickRedirect, false, "9a2a76130f9aa68d334b0efe9f5c9712", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{presenter}, this, changeQuickRedirect, false, "9a2a76130f9aa68d334b0efe9f5c9712");
            return;
        }
        // destroy a presenter previously registered under the same key
        IBasePresenter previous = presenterMap.get(presenter.hashCode());
        // Registering the same instance twice finds that instance here, so its own onDestroy runs
        // before it is stored again.
        if (previous != null) {
            previous.onDestroy();
        }
        presenterMap.put(presenter.hashCode(), presenter);
    }

    public final void unregisterPresenter(int presenterId) {
        if (PatchProxy.isSupport(new Object[]{presenterId}, this, changeQuickRedirect, false, "f058673a03ea4d492dbba3145a434f1e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{presenterId}, this, changeQuickRedirect, false, "f058673a03ea4d492dbba3145a434f1e");
            return;
        }
        // An unknown id yields null, so nothing is destroyed and the remove below leaves the map
        // unchanged.
        IBasePresenter presenter = presenterMap.get(presenterId);
        if (presenter != null) {
            presenter.onDestroy();
        }
        presenterMap.remove(presenterId);
    }

}
