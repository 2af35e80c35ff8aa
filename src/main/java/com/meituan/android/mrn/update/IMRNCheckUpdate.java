// Stand-in for MRN's check-update service (com.meituan.android.mrn.update, outside code not in the tree): written from the app's calls (not the original).
// The path and the ci query follow MRNDevUpdateConfigActivity's displayed address; the second query's name is a guess.
package com.meituan.android.mrn.update;

import com.sankuai.meituan.retrofit2.http.Body;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.retrofit2.http.Query;

import rx.Observable;

/**
 * Asks the bundle server which bundle versions the app should use in city ci.
 */
public interface IMRNCheckUpdate {

    @POST("appupdate/mrn/checkUpdateV2")
    Observable<MRNCheckUpdateResponse> checkUpdateV2(@Query("ci") long ci, @Query("extra") String extra, @Body MRNCheckUpdateRequest request);
}
