/*
 * Fixes BaseResponse to carry a StorageStatus, giving a non-generic class that a service can
 * declare as its reply type.
 */
package com.sankuai.meituan.retail.response;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.model.StorageStatus;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

public class GetStorageStatusResponse extends BaseResponse<StorageStatus> {
    public static ChangeQuickRedirect changeQuickRedirect;
}
