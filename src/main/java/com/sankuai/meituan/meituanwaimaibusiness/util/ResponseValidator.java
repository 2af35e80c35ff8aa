package com.sankuai.meituan.meituanwaimaibusiness.util;

import com.sankuai.meituan.wmnetwork.response.BaseResponse;

/**
 * Server responses report success with code 0; a null response is not a success.
 */
public final class ResponseValidator {

    public static boolean isSuccess(BaseResponse response) {
        return response != null && response.code == 0;
    }
}
