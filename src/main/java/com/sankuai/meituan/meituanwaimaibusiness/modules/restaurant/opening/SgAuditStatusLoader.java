/*
 * Loads the audit status through requestSG instead of request, parses it into SG response types,
 * and reports to the inherited listener. The final loadAuditStatus replaces the parent's method.
 * The private createResponseCallback hides the parent's private one rather than overriding it, so
 * each class always uses its own callback.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

public final class SgAuditStatusLoader extends AuditStatusLoader {
  static {
    Paladin.record(-7970124961742628088L);
  }

  public final String sgRequestTag;

  public SgAuditStatusLoader(String requestTag) {
    super(requestTag);
    // Holds the same value as the inherited requestTag; loadAuditStatus sends this copy.
    this.sgRequestTag = requestTag;
  }

  @Override
  public final void loadAuditStatus() {
    WMNetwork.sendRequest(WMNetwork.getService(AuditInformationRequestBuilder.class).requestSG(), createResponseCallback(), sgRequestTag);
  }

  private ResponseSubscriber<SGWmPoiAuditStatusVoResponse> createResponseCallback() {
    return new ResponseSubscriber<SGWmPoiAuditStatusVoResponse>() {
      @Override
      public void onSuccess(@NonNull SGWmPoiAuditStatusVoResponse wmPoiAuditStatusVoResponse) {
        SGWmPoiAuditStatusVo wmPoiAuditStatusVo = wmPoiAuditStatusVoResponse.data;
        if (listener != null) {
          // Passing an SGWmPoiAuditStatusVo where onLoadCompelete takes a WmPoiAuditStatusVo
          // compiles only because the SG type is assignable to it.
          listener.onLoadCompelete(wmPoiAuditStatusVo);
        }
      }

      @Override
      public void handleError(@NonNull ResponseWrapper error) {
        // Failure reporting matches the parent's: default handling first, then onLoadFailed with
        // no details.
        super.handleError(error);
        if (listener != null) {
          listener.onLoadFailed();
        }

      }
    };
  }
}
