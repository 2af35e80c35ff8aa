// Stand-in for the locate SDK's beacon config API (outside code no registry serves; not the original): the config path is not in the tree, so the request is posted to the base URL createRetrofit sets.
package com.meituan.android.common.locate.transmitter.beacon;

import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.RequestBody;
import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.POST;

public interface IAltBeaconApi {
    @POST(".")
    Call<ResponseBody> getAltBeaconConfig(@Body RequestBody body);
}
