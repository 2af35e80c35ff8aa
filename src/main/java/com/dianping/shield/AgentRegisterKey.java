// Stand-in for com.dianping.shield.AgentRegisterKey: key an agent is registered under (not the original).
package com.dianping.shield;

import android.text.TextUtils;

/**
 * The name an agent is registered under; two keys with the same name are equal.
 */
public class AgentRegisterKey {

    public final String key;

    public AgentRegisterKey(String key) {
        this.key = key;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof AgentRegisterKey && TextUtils.equals(key, ((AgentRegisterKey) o).key);
    }

    @Override
    public int hashCode() {
        return key != null ? key.hashCode() : 0;
    }
}
