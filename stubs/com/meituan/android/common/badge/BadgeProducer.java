// Stand-in for the Badge SDK's BadgeProducer (com.meituan.android.common.badge): written from the app's calls (not the original).
package com.meituan.android.common.badge;

import java.util.List;

/**
 * Supplies the identity values the badge engine attaches to the device record. Each is read when
 * needed; null means the value is not available.
 */
public interface BadgeProducer {
    String uuId();

    String posSN();

    String userId();

    String accountPhone();

    String unionId();

    String oneId();

    String dxId();

    String cityId();

    String dpId();

    String appHash();

    String pushToken();

    List<CustomizedProvider> customizedInfo();

    String channel();
}
