/*
 * Retrofit service with one POST call that sends a MachUpdateRequest as the body and emits the
 * server's UpdateResponse through an RxJava Observable.
 */
package com.sankuai.waimai.mach.manager.checkupdate;

import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.waimai.mach.manager.download.update.MachUpdateRequest;
import com.sankuai.waimai.mach.manager.download.update.UpdateResponse;

import rx.Observable;

public interface MachUpdateService {
  @POST("/appupdate/mach/checkUpdate")
  Observable<UpdateResponse> checkUpdate(@Body MachUpdateRequest machUpdateRequest);
}
