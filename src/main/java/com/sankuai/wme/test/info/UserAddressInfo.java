package com.sankuai.wme.test.info;

import android.support.annotation.Keep;

/**
 * A delivery address entry of a helper customer (requestUserAddressArrayList). No caller reads its fields yet.
 */
@Keep
public class UserAddressInfo {
}
