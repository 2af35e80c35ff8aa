package com.meituan.msi.bean;

import com.meituan.msi.annotations.MsiSupport;

/**
 * Response of an API that answers with no data; it serialises to {}.
 */
@MsiSupport
public final class EmptyResponse {

    public static final EmptyResponse INSTANCE = new EmptyResponse();
}
