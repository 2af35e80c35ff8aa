/*
 * Handler for a page jump request; returning true claims the request and stops later handlers.
 */
package com.meituan.android.mtb.container.activity;

import uniffi.mtb_container_recce_core.PageConfig;
import uniffi.mtb_container_recce_core.PageResultCallback;

public interface JumpConsumer {
    boolean consume(PageConfig config, PageResultCallback callback);
}
