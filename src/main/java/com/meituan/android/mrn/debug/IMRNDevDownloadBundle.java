// Stand-in for MRN's developer bundle service (com.meituan.android.mrn.debug, outside code not in the tree): written from the app's calls (not the original).
// The bundle path and its bundleName query follow MRNTestUtils.IMRNDevDownloadBundle; the listHost path and query names are guesses.
package com.meituan.android.mrn.debug;

import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.GET;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Query;

import rx.Observable;

/**
 * Bundle server calls of MRN's developer screens: the bundles known for the app, and the versions
 * of one bundle.
 */
public interface IMRNDevDownloadBundle {

    @GET("/config/mrn/list")
    Observable<MRNDevListBundleResponse> listHost(@Query("app") String app, @Query("version") String version, @Query("channel") String channel);

    @POST("/config/mrn/bundle")
    Observable<MRNDevAppupdateBundleResponse> bundle(@Body MRNDevAppupdateBundleRequest request, @Query("bundleName") String bundleName);
}
