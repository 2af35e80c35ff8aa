/*
 * Callbacks for a freshly loaded UUID value and for a change away from the previously stored one.
 */
package com.meituan.banma.base.common.uuid;

public interface UuidListener {
    void onUuidChanged();

    void onUuidLoaded(String str);
}
