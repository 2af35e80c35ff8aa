package com.sankuai.meituan.retail.im.providers;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * General messages of the customer (pub) chat: every type GeneralViewFactory has a view for is
 * shown with that view; other types fall back to the default 999.
 */
public class RetailGeneralMsgProvider extends BasicGeneralMsgProvider {

    @Override
    public Set<Integer> getViewTypes() {
        return new HashSet<>(Arrays.<Integer>asList(0, 1, 3, 101, 102, 104, 105, 106, 108, 109, 117, 119, 120, 121,
                122, 123, 124, 125, 126, 128, 129, 130, 131, 133, 134, 135, 136, 999));
    }
}
