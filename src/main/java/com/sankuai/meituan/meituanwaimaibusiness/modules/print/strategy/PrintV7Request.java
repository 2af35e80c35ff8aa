/*
 * Request for PrintV7Strategy that passes method, URL, params and listener straight to BaseRequest
 * and holds the strategy that built it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.print.strategy;

import com.sankuai.meituan.meituanwaimaibusiness.net.request.BaseRequest;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.NetListener;

import java.util.Map;

class PrintV7Request extends BaseRequest {

    final PrintV7Strategy strategy;

    PrintV7Request(PrintV7Strategy strategy, int method, String url, Map<String, String> params, NetListener listener) {
        super(method, url, params, listener);
        this.strategy = strategy;
    }


}
