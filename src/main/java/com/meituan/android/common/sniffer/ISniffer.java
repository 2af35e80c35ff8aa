// Stand-in for the Meituan Sniffer SDK's sniffer interface (outside code no registry serves):
// only the members this app calls. SnifferProxy hands out an implementation backed by Sniffer.
package com.meituan.android.common.sniffer;

public interface ISniffer {

    void normal(String business, String module, String type);

    void smell(String business, String module, String type);

    void smell(String business, String module, String type, String describe);

    void smell(String business, String module, String type, String describe, String log);
}
