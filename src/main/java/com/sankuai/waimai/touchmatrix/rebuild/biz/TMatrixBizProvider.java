package com.sankuai.waimai.touchmatrix.rebuild.biz;

import java.util.Map;

/**
 * Implemented by pages that take part in touch-matrix: names the business the page belongs to and
 * supplies the page's identifying data as string key/value pairs.
 */
public interface TMatrixBizProvider {

    String getTMatrixBiz();

    Map<String, String> getIdentifier();
}
