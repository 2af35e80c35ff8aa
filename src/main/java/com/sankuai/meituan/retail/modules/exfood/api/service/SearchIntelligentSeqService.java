/*
 * Declares a form-encoded POST that looks up the intelligent sort setting stored for one tag id.
 */
package com.sankuai.meituan.retail.modules.exfood.api.service;

import com.sankuai.meituan.retail.modules.exfood.api.response.SearchIntelligentSeqResponse;
import com.sankuai.meituan.retrofit2.http.Field;
import com.sankuai.meituan.retrofit2.http.FormUrlEncoded;
import com.sankuai.meituan.retrofit2.http.POST;

import rx.Observable;

public interface SearchIntelligentSeqService {

    /**
     * The reply arrives as a SearchIntelligentSeqResponse through an Observable.
     */
    @POST("api/retail/searchIntelligentSeq")
    @FormUrlEncoded
    Observable<SearchIntelligentSeqResponse> searchIntelligentSeq(@Field("tagId") long tagId);
}
