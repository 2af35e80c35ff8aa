/*
 * Contract a business implements to run a prefetch asynchronously, decide from params and URL
 * whether to prefetch, and name its business.
 */
package com.meituan.android.data.prefetch.protocol;

import java.util.Map;
import java.util.concurrent.Future;

public interface IMtPrefetcher {

  /**
   * 预拉 网络
   */
  Future<PrefetchResponse> prefetch(PrefetchRequest request);

  /**
   * 判断此PrefetchData 是否是预拉取的数据
   */
  boolean shouldPrefetch(Map<String, Object> params, String url);

  /**
   * 预拉业务名称， 请使用英文
   */
  String getBusiness();

}
