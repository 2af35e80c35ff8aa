/*
 * Success and failure hooks, each receiving the request model and its response.
 */
package com.soldedor.ad.network.model;

public interface ResponseCallback<T extends HttpRequestModel,R extends BaseResponse2> {
   void onSuccess(T request, R response);

    void onFailure(T request,R response);
}
