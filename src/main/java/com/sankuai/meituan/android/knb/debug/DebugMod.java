/*
 * Keeps a registry of debug-mode switches for the web container, keyed by small integer ids, each
 * with a title and an on/off flag. A static initializer registers five entries and a shared
 * handler. Callers read a flag with isEnable or pass a value through onHook, which reaches an
 * entry's own onHook only while that entry is on and otherwise returns null. showItemsDialog lists
 * every entry with a status line in an alert dialog. Tapping a row looks up the handler for that
 * id, strong first and then weak, and the handler decides whether to toggle the entry and copy the
 * flag into AppMockManager or ServiceWorkerManager.
 */
package com.sankuai.meituan.android.knb.debug;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.SparseArray;

import com.dianping.titans.service.ServiceWorkerManager;
import com.dianping.titansadapter.TitansWebManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.KNBWebManager;
import com.sankuai.meituan.android.knb.R;
import com.sankuai.meituan.android.knb.http.AppMockManager;

import java.lang.ref.WeakReference;

/**
 * 载体调试模式
 */
@SuppressWarnings("unused")
public final class DebugMod {

    /**
     * The ids are also the SparseArray keys, which keeps entries sorted by key, so the dialog
     * shows them in ascending id order, 0 at the top through 4 at the bottom.
     */
    public static final int ID_TRANS_UA = 0;
    public static final int ID_RELOAD_URL = 1;
    public static final int ID_COPY_URL = 2;
    public static final int ID_APPMOCK = 3;
    public static final int ID_OFFLINE_DEBUG = 4;

    /**
     * Consulted by the PatchProxy checks at the top of this class's static methods and
     * constructor.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    // Not final: they stay unset when a patch takes over the static initializer
    private static SparseArray<Item> sDebuggers;
    private static SparseArray<IHandler> sStrongHandlers;
    private static SparseArray<WeakReference<IHandler>> sWeakHandlers ;
    /**
     * One shared instance serves ids 0, 3 and 4, and it is registered as a strong handler so it is
     * never collected.
     */
    private static IHandler sHandler;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "2a736f1bf16d65fa20eb2a1ecf121dc4", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "2a736f1bf16d65fa20eb2a1ecf121dc4", new Class[0], Void.TYPE);
        } else {
            sDebuggers = new SparseArray<>();
            sStrongHandlers = new SparseArray<>();
            sWeakHandlers = new SparseArray<>();

            sHandler = new IHandler() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public String onGetStatus(int id) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, "df92c5b317595e8ccad1908dc6d77462", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class)) {
                        return (String) PatchProxy.accessDispatch(new Object[]{new Integer(id)}, this, changeQuickRedirect, false, "df92c5b317595e8ccad1908dc6d77462", new Class[]{Integer.TYPE}, String.class);
                    }
                    // Only the UA entry reports its own status. Returning null for the other ids
                    // makes showItemsDialog fall back to Item.getStatus.
                    if (id == ID_TRANS_UA) {
                        return "will use: " + TitansWebManager.ua();
                    }
                    return null;
                }

                @Override
                public void onClick(int id, Item item) {
                    if (PatchProxy.isSupport(new Object[]{new Integer(id), item}, this, changeQuickRedirect, false, "d6b72a697799596a6736ad9e555829d6", 4611686018427387904L, new Class[]{Integer.TYPE, Item.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{new Integer(id), item}, this, changeQuickRedirect, false, "d6b72a697799596a6736ad9e555829d6", new Class[]{Integer.TYPE, Item.class}, Void.TYPE);
                        return;
                    }
                    // Every id passed in is toggled, including ID_TRANS_UA, which has no global
                    // flag to copy afterwards.
                    item.toggle();

                    if (id == ID_APPMOCK) {
                        // The copy runs after toggle, so the global flag always takes the entry's
                        // new state.
                        AppMockManager.enbale = item.isEnable;
                    } else if (id == ID_OFFLINE_DEBUG) {
                        ServiceWorkerManager.DEBUG = item.isEnable;
                    }
                }
            };

            try {
                addDebugger(ID_TRANS_UA, new Item("TitansX/TitansNoX UA转换") {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Holds the first converted UA; it is never reset.
                    public String usingUA;

                    @SuppressWarnings("unchecked")
                    @Override
                    public <T> T onHook(Class<T> clazz, Object... args) {
                        if (PatchProxy.isSupport(new Object[]{clazz, args}, this, changeQuickRedirect, false, "685f71226d52679892fca330f1d08863", 4611686018427387904L, new Class[]{Class.class, Object[].class}, Object.class)) {
                            return (T) PatchProxy.accessDispatch(new Object[]{clazz, args}, this, changeQuickRedirect, false, "685f71226d52679892fca330f1d08863", new Class[]{Class.class, Object[].class}, Object.class);
                        }
                        // Once the cache is set it is returned whatever args hold, so a later call
                        // with a different UA still gets the first result. Turning the entry off
                        // and on again does not clear it.
                        if (!TextUtils.isEmpty(usingUA)) {
                            return clazz.cast(usingUA);
                        }

                        // args[0] must be a String. An empty args array or a non-String value
                        // throws, and the static onHook catches that, rethrowing only in debug
                        // builds and otherwise returning null.
                        String ua = (String) args[0];
                        // Example: "... TitansX/11" becomes "... TitansNoX/11", and the reverse.
                        // "TitansNoX" does not contain "TitansX", so only one branch can match. A
                        // UA with neither marker comes back unchanged but is still cached.
                        if (ua.contains("TitansX")) {
                            ua = ua.replaceAll("TitansX", "TitansNoX");
                        } else if (ua.contains("TitansNoX")) {
                            ua = ua.replaceAll("TitansNoX", "TitansX");
                        }
                        usingUA = ua;
                        return clazz.cast(ua);
                    }
                }, sHandler);
                // Reload and copy URL get no handler here. Tapping them in the dialog does nothing
                // until a caller registers one through setStrongHandler or setWeakHandler.
                addDebugger(ID_RELOAD_URL, new Item("刷新"), null);
                addDebugger(ID_COPY_URL, new Item("复制URL"), null);
                addDebugger(ID_APPMOCK, new Item("AppMock"), sHandler);
                addDebugger(ID_OFFLINE_DEBUG, new Item("离线化调试"), sHandler);
            } catch (Throwable e) {
                if (KNBWebManager.isDebug()) {
                    throw e;
                }
            }
        }
    }

    public DebugMod() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8c7503e97fb31265b5deeace2890df09", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8c7503e97fb31265b5deeace2890df09", new Class[0], Void.TYPE);
        }
    }

    /**
     * A strong handler lives for the whole process and replaces any earlier strong handler for the
     * id. It wins over a weak handler registered for the same id.
     */
    public static void setStrongHandler(int id, IHandler handler) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id), handler}, null, changeQuickRedirect, true, "85129779faea3db934062b30a73c84c6", 4611686018427387904L, new Class[]{Integer.TYPE, IHandler.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(id), handler}, null, changeQuickRedirect, true, "85129779faea3db934062b30a73c84c6", new Class[]{Integer.TYPE, IHandler.class}, Void.TYPE);
        } else {
            sStrongHandlers.put(id, handler);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static void setWeakHandler(int id, IHandler handler) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id), handler}, null, changeQuickRedirect, true, "b70c4369d4a53f7fdc93540af57feaae", 4611686018427387904L, new Class[]{Integer.TYPE, IHandler.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(id), handler}, null, changeQuickRedirect, true, "b70c4369d4a53f7fdc93540af57feaae", new Class[]{Integer.TYPE, IHandler.class}, Void.TYPE);
        } else {
            sWeakHandlers.put(id, new WeakReference<>(handler));
        }
    }

    private static IHandler getDebugHandler(int id) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id)}, null, changeQuickRedirect, true, "91af7108b09210280f4befbd8eae0655", 4611686018427387904L, new Class[]{Integer.TYPE}, IHandler.class)) {
            return (IHandler) PatchProxy.accessDispatch(new Object[]{new Integer(id)}, null, changeQuickRedirect, true, "91af7108b09210280f4befbd8eae0655", new Class[]{Integer.TYPE}, IHandler.class);
        }
        // Strong first, then weak. Returns null when neither is set or the weak referent is gone.
        IHandler handler = sStrongHandlers.get(id);
        if (handler == null) {
            WeakReference<IHandler> reference = sWeakHandlers.get(id);
            if (reference != null) {
                handler = reference.get();
            }
        }
        return handler;
    }

    /**
     * Called only from the static initializer, so the set of ids is fixed once the class is
     * loaded. showItemsDialog depends on that to map a dialog row back to its id. A null handler
     * leaves any existing handler for the id in place.
     */
    private static void addDebugger(int id, Item item, IHandler handler) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id), item, handler}, null, changeQuickRedirect, true, "26206efab373365b1356c3759f18e654", 4611686018427387904L, new Class[]{Integer.TYPE, Item.class, IHandler.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(id), item, handler}, null, changeQuickRedirect, true, "26206efab373365b1356c3759f18e654", new Class[]{Integer.TYPE, Item.class, IHandler.class}, Void.TYPE);
            return;
        }
        sDebuggers.put(id, item);
        if (handler != null) {
            setStrongHandler(id, handler);
        }
    }

    /**
     * Returns null when the id is unknown, when the entry is off, or when the entry keeps the
     * default Item.onHook. Only a non-null result carries an override.
     */
    @SuppressWarnings("unchecked")
    public static <T> T onHook(int id, Class<T> clazz, Object... args) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id), clazz, args}, null, changeQuickRedirect, true, "9a98ec38a3bc94255840e618113b0142", 4611686018427387904L, new Class[]{Integer.TYPE, Class.class, Object[].class}, Object.class)) {
            return (T) PatchProxy.accessDispatch(new Object[]{new Integer(id), clazz, args}, null, changeQuickRedirect, true, "9a98ec38a3bc94255840e618113b0142", new Class[]{Integer.TYPE, Class.class, Object[].class}, Object.class);
        }
        try {
            Item item = sDebuggers.get(id);
            if (item != null && item.isEnable) {
                return item.onHook(clazz, args);
            }
        } catch (Throwable e) {
            if (KNBWebManager.isDebug()) {
                throw e;
            }
        }
        return null;
    }

    /**
     * An unknown id reads as off.
     */
    public static boolean isEnable(int id) {
        if (PatchProxy.isSupport(new Object[]{new Integer(id)}, null, changeQuickRedirect, true, "d0525718cff8a6ba37654f5789b6049b", 4611686018427387904L, new Class[]{Integer.TYPE}, Boolean.TYPE)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Integer(id)}, null, changeQuickRedirect, true, "d0525718cff8a6ba37654f5789b6049b", new Class[]{Integer.TYPE}, Boolean.TYPE);
        }
        Item item = sDebuggers.get(id);
        return item != null && item.isEnable;
    }

    public static void showItemsDialog(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, null, changeQuickRedirect, true, "a2c60fc7edbfb65ca1ac66a83094a245", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, null, changeQuickRedirect, true, "a2c60fc7edbfb65ca1ac66a83094a245", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        // A null activity throws in debug builds and is silently ignored otherwise.
        if (activity == null) {
            if (KNBWebManager.isDebug()) {
                throw new NullPointerException();
            }
            return;
        }

        // One label per registered entry, built in SparseArray index order.
        String[] items = new String[sDebuggers.size()];

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < items.length; i++) {
            // The builder is reused, so it is emptied before each label after the first.
            if (i > 0) {
                sb.delete(0, sb.length());
            }
            sb.append(sDebuggers.valueAt(i).title);

            int id = sDebuggers.keyAt(i);
            IHandler handler = getDebugHandler(id);
            // For the UA entry the handler gives "will use: " plus the current UA. For ids 3 and 4
            // it gives null, so the label falls back to the item's on/off text.
            String status = handler != null ? handler.onGetStatus(id) : null;
            if (status == null) {
                Item item = sDebuggers.valueAt(i);
                status = item.getStatus();
            }
            // An empty status leaves only the title. A non-empty one goes on a second line under
            // it.
            if (!TextUtils.isEmpty(status)) {
                sb.append('\n');
                sb.append(status);
            }
            items[i] = sb.toString();
        }
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.knb_debug_title))
                .setItems(items, new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void onClick(DialogInterface dialog, int index) {
                        if (PatchProxy.isSupport(new Object[]{dialog, new Integer(index)}, this, changeQuickRedirect, false, "2f218fd4f82d634189cbe986fb549ea7", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{dialog, new Integer(index)}, this, changeQuickRedirect, false, "2f218fd4f82d634189cbe986fb549ea7", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                            return;
                        }
                        // The dialog row index equals the SparseArray index because the labels
                        // were built from the same array in the same order, and the array does not
                        // change after class init.
                        int id = sDebuggers.keyAt(index);
                        IHandler handler = getDebugHandler(id);
                        // With no handler the tap changes nothing, and the entry's flag stays as
                        // it was.
                        if (handler != null) {
                            handler.onClick(id, sDebuggers.valueAt(index));
                        }
                    }
                })
                .show();
    }

    @SuppressWarnings("unused")
    public static class Item {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Shown as the first line of the entry's dialog label.
         */
        public String title;
        /**
         * Starts false, so every entry is off until a handler toggles it.
         */
        public boolean isEnable;

        public Item(String title) {
            if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "a7c64a75bc54d50d709d682ffa310b9b", 6917529027641081856L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "a7c64a75bc54d50d709d682ffa310b9b", new Class[]{String.class}, Void.TYPE);
                return;
            }
            this.title = title;
        }

        /**
         * Flips the flag and returns the new value. It is final, so subclasses cannot change how
         * the flag flips.
         */
        public final boolean toggle() {
            isEnable = !isEnable;
            return isEnable;
        }

        /**
         * The default returns null, so an entry that does not override this never supplies a
         * value, even while it is on.
         */
        public <T> T onHook(Class<T> clazz, Object... args) {
            return null;
        }

        /**
         * Fallback status used when no handler exists or the handler returns null.
         */
        public String getStatus() {
            return isEnable ? "开" : "关";
        }
    }

    @SuppressWarnings("unused")
    public interface IHandler {
        // 点击
        void onClick(int id, Item item);

        // 获取对应子项状态
        String onGetStatus(int id);
    }
}
