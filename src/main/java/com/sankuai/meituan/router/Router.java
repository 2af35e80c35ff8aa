// Stand-in for the Meituan page router's Router (com.sankuai.meituan.router, outside code not in the tree): written from the app's calls (not the original).
package com.sankuai.meituan.router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Page router: registered handlers may rewrite an Intent for the page addresses they claim before
 * the page starts.
 */
public class Router {

    /**
     * Claims page addresses (scheme://host/path, without query) and may rewrite the Intent of a
     * page start to one of them. Handlers with a higher priority are asked first.
     */
    public abstract static class Handler {
        private final int priority;

        public Handler(int priority) {
            this.priority = priority;
        }

        public int getPriority() {
            return priority;
        }

        /** The page addresses this handler claims. */
        public abstract String[] uriWithoutQueryFilter();

        /**
         * Rewrites the Intent in place if needed. True ends routing with this handler; the base
         * version lets routing go on.
         */
        public boolean processIntent(Context context, Intent intent, int requestCode, Bundle options) {
            return false;
        }
    }
}
