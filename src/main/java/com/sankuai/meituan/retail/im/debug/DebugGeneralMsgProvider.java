package com.sankuai.meituan.retail.im.debug;

import com.sankuai.meituan.retail.im.providers.RetailGeneralMsgProvider;

/**
 * General messages of the debug session: shown with the same views as in the customer chat, so
 * each of those message types can be tried out there.
 */
public class DebugGeneralMsgProvider extends RetailGeneralMsgProvider {
}
