// Stand-in for the share SDK's ShareActivity (com.sankuai.android.share): only the listener registry the app's callers use (not the original).
package com.sankuai.android.share;

import android.app.Activity;

import com.sankuai.android.share.interfaces.ShareChannelListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The share panel page, opened by the "shareActivity" link with a "listenercode" extra. Before
 * starting it, a caller registers its listener under that same code, so the panel can tell it
 * which channel was clicked and how the share ended.
 */
public class ShareActivity extends Activity {

    public static final ListenerManager listenerManager = new ListenerManager();

    /**
     * Listeners of pending shares, keyed by the listener code passed to the panel.
     */
    public static final class ListenerManager {
        private final Map<String, ShareChannelListener> listeners = new ConcurrentHashMap<>();

        /**
         * A later registration under the same code replaces the earlier listener.
         */
        public void register(String listenerCode, ShareChannelListener listener) {
            listeners.put(listenerCode, listener);
        }
    }
}
