package com.sankuai.wme.test.info;

import android.support.annotation.Keep;

/**
 * One stored UI test data entry from the mock server; its data parses as UIDataInfo.
 */
@Keep
public class ListItemInfo extends ServerResponseInfo<UIDataInfo> {
}
