// Stand-in for the MMP SDK's request call factory holder (obfuscated com.meituan.mmp.main.j, outside code not in the tree; not the original): only what this app calls.
package com.meituan.mmp.main;

import com.sankuai.meituan.retrofit2.callfactory.urlconnection.UrlConnectionCallFactory;
import com.sankuai.meituan.retrofit2.raw.RawCall;

public final class j {
    private static volatile RawCall.Factory callFactory;

    private j() {
    }

    /**
     * The raw call factory MMP requests are sent through, built once on first use.
     */
    public static RawCall.Factory a() {
        if (callFactory == null) {
            synchronized (j.class) {
                if (callFactory == null) {
                    callFactory = UrlConnectionCallFactory.create(30000, 30000);
                }
            }
        }
        return callFactory;
    }
}
