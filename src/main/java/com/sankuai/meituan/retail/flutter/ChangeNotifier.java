/*
 * Keeps one process-wide list of listeners and passes a pair of ints, an unread-info value and an
 * invoke flag, to each of them. Callers reach the single instance through getInstance and register
 * with addListener. A producer then calls notifyListeners, which calls the listeners in the order
 * they were added. isMessageCenterEnabled reads a remote switch at call time. The listener list is
 * shared, unsynchronized state, so registering and notifying belong on the same thread.
 */
package com.sankuai.meituan.retail.flutter;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.control.FlutterRemouldConfig;

import java.util.ArrayList;
import java.util.List;

public final class ChangeNotifier {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public and mutable, so code outside this class can edit it directly. Only addListener guards
     * against duplicates, comparing entries with equals().
     */
    public final List<ChangeListener> listeners = new ArrayList<>();

    static {
        Paladin.record(4322605977094187059L);
    }

    private ChangeNotifier() {}

    public static ChangeNotifier getInstance() {
        // When PatchProxy reports a replacement for this method through changeQuickRedirect, the
        // call is forwarded to it and the body below is skipped; the same guard opens the other
        // methods here.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "724921acb7145b5ca91edf8d6ed7c03f", 4611686018427387904L)) {
            return (ChangeNotifier) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "724921acb7145b5ca91edf8d6ed7c03f");
        }
        // The instance is built when SingletonHolder is first initialized, on the first
        // getInstance call. JVM class initialization makes that creation lazy and thread-safe.
        return SingletonHolder.getInstance();
    }

    public final boolean isMessageCenterEnabled() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b441d43959df65be2f3f9580ffe90ed6", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b441d43959df65be2f3f9580ffe90ed6");
        }
        // The switch is read on every call and not cached, so the answer can change between calls.
        return FlutterRemouldConfig.isSwitchOn("Message_Center");
    }

    public final void addListener(@NonNull final ChangeListener changeListener) {
        if (PatchProxy.isSupport(new Object[]{changeListener}, this, changeQuickRedirect, false, "50d74e18674b036249744e3f6c37a354", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{changeListener}, this, changeQuickRedirect, false, "50d74e18674b036249744e3f6c37a354");
            return;
        }
        // Adding a listener that is already present (by equals) changes nothing, so it is still
        // notified once per notifyListeners call.
        if (!listeners.contains(changeListener)) {
            listeners.add(changeListener);
        }
    }

    private void removeListener(@NonNull final ChangeListener changeListener) {
        if (PatchProxy.isSupport(new Object[]{changeListener}, this, changeQuickRedirect, false, "b3e628e374fc0bc9bb54be3f57d4b304", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{changeListener}, this, changeQuickRedirect, false, "b3e628e374fc0bc9bb54be3f57d4b304");
            return;
        }
        // Removes the first equal entry; a listener that was never added is ignored.
        listeners.remove(changeListener);
    }

    public final void notifyListeners(int unreadInfo, int invokeFlag) {
        if (PatchProxy.isSupport(new Object[]{unreadInfo, invokeFlag}, this, changeQuickRedirect, false, "9a73d317ccb70cdb478b5449452d03a9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{unreadInfo, invokeFlag}, this, changeQuickRedirect, false, "9a73d317ccb70cdb478b5449452d03a9");
            return;
        }
        // Iterates the live list with ArrayList's fail-fast iterator. A listener that adds or
        // removes listeners from inside onChanged2 can end the loop with
        // ConcurrentModificationException.
        for (final ChangeListener listener : listeners) {
            // Null entries are skipped instead of failing the rest of the broadcast.
            if (listener != null) {
                listener.onChanged2(unreadInfo, invokeFlag);
            }
        }
    }

    public interface ChangeListener {
        /**
         * Receives the two ints exactly as given to notifyListeners.
         */
        void onChanged2(int unreadInfo, int invokeFlag);
    }

    private static final class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Created once, when the holder class initializes.
         */
        public static final ChangeNotifier INSTANCE = new ChangeNotifier();

        public SingletonHolder() {}

        public static ChangeNotifier getInstance() {
            return INSTANCE;
        }
    }

}
