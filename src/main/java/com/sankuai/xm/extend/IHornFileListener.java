/*
 * Callback registered with IOnlineConfig, signalling a change without details.
 */
package com.sankuai.xm.extend;

public interface IHornFileListener {
    void onChanged();
}
