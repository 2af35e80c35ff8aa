/*
 * Declares one POST call with no parameters that emits a Result through an RxJava Observable. The
 * Result's data field holds an Info with four string fields. Result overrides toString, which
 * first asks PatchProxy whether a patched version should run instead.
 */
package com.sankuai.wme.flutter.plugins.business.mine;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;

import rx.Observable;

public interface BdPhoneApi {
    String endpoint = "api/poi/v5/getPoiBdPhoneAndTel";

    @POST(endpoint)
    Observable<Result> getBdPhones();

    class Info implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String bdPhone;
        public String brandBdphone;
        public String brandBdName;
        public String tel;
    }

    class Result extends BaseResponse<BdPhoneApi.Info> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public String toString() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // With no patch active, this prints code, msg and data, e.g. Result{code=0, msg='ok',
            // data=...}. Info overrides no toString, so data prints with Object's default form.
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "21847e4c7c7242c978b3cd3c723265e7", 4611686018427387904L)
                    ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "21847e4c7c7242c978b3cd3c723265e7")
                    : "Result{code=" + this.code + ", msg='" + this.msg + "', data=" + this.data + '}';
        }
    }
}
