// Stand-in for the MMP SDK's network helpers (obfuscated com.meituan.mmp.lib.utils.ac, outside code not in the tree; not the original): only what this app calls.
package com.meituan.mmp.lib.utils;

import com.sankuai.meituan.retrofit2.Interceptor2;

import java.util.ArrayList;
import java.util.List;

public final class ac {

    private ac() {
    }

    public static final class c {

        private c() {
        }

        /**
         * The interceptors MMP adds to its requests; without the MMP SDK there are none, so a new
         * empty list is returned for the caller to fill.
         */
        public static List<Interceptor2> a(boolean main) {
            return new ArrayList<>();
        }
    }
}
