// Stand-in for the Meituan Sniffer SDK's proxy (outside code no registry serves): only the members
// this app calls. Events go to Sniffer, which logs them and keeps the recent ones in memory.
package com.meituan.android.common.sniffer;

import android.content.Context;

public final class SnifferProxy {

    private static final ISniffer SNIFFER = new ISniffer() {
        @Override
        public void normal(String business, String module, String type) {
            Sniffer.normal(business, module, type);
        }

        @Override
        public void smell(String business, String module, String type) {
            Sniffer.smell(business, module, type);
        }

        @Override
        public void smell(String business, String module, String type, String describe) {
            Sniffer.smell(business, module, type, describe);
        }

        @Override
        public void smell(String business, String module, String type, String describe, String log) {
            Sniffer.smell(business, module, type, describe, log);
        }
    };

    private SnifferProxy() {
    }

    /**
     * Sniffer keeps its events in memory only, so nothing needs the context here.
     */
    public static void init(Context context) {
    }

    public static ISniffer getSniffer() {
        return SNIFFER;
    }
}
