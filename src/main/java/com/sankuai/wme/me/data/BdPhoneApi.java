/*
 * Declares one parameterless POST endpoint. Its Observable emits a Result, which is a BaseResponse
 * wrapping an Info with the phone fields bdPhone, brandBdphone, brandBdName and tel. A caller gets
 * a service instance for this interface and subscribes to getBdPhones().
 */
package com.sankuai.wme.me.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.http.POST;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;

import rx.Observable;

public interface BdPhoneApi {

    public static final String BD_PHONE_PATH = "api/poi/v5/getPoiBdPhoneAndTel";

    @POST(BD_PHONE_PATH)
    Observable<Result> getBdPhones();

    public static class Result extends BaseResponse<Info> {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public String toString() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            // If PatchProxy reports a patch for this method, the patched string is returned and
            // the default string below is skipped.
            if (PatchProxy.isSupport(objArr, this, redirect, false, "0733a121f98a7a5afbe8285bc075def1", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(objArr, this, redirect, false, "0733a121f98a7a5afbe8285bc075def1");
            }
            // For example, code 0 and msg ok give Result{code=0, msg='ok', data=...}, where data
            // is printed with Info's own toString.
            return "Result{" +
                    "code=" + this.code +
                    ", msg='" + this.msg + '\'' +
                    ", data=" + this.data +
                    '}';
        }
    }

    public static class Info implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String bdPhone;
        public String brandBdphone;
        public String brandBdName;
        public String tel;
    }
}
