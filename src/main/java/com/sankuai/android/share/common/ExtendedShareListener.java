/*
 * Extends OnShareListener with one more callback, onShareStart, which every implementer must
 * supply.
 */
package com.sankuai.android.share.common;

import com.sankuai.android.share.interfaces.OnShareListener;

public interface ExtendedShareListener extends OnShareListener {
    void onShareStart();
}
