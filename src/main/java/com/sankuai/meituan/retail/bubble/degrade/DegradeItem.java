/*
 * A remote-config switch; DegradeCenter passes the config value under getKey to applyValue.
 */
package com.sankuai.meituan.retail.bubble.degrade;

import java.util.List;

public interface DegradeItem {
    void applyValue(Object obj);

    String getKey();

    List<String> getKeys();

    long getVersion2();

    boolean isSupported(String str);

    boolean matches(String str);
}
