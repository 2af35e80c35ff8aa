/*
 * Fetches the shop's audit status over the network and hands the outcome to an optional listener.
 * loadAuditStatus sends the request with requestTag and a callback from createResponseCallback.
 * That callback reads the listener field only when the response arrives, so a listener assigned
 * after the request is sent still gets the result.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.opening;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;

/**
 * Requests the shop's audit status and reports the result to the listener.
 */
public class AuditStatusLoader {
 static{
  Paladin.record(336983231421563886L);}
  /**
   * Both callbacks check this for null; with no listener set, results and failures are dropped
   * silently. Assign the field directly, since setListener is private.
   */
  public AuditStatusListener listener;
  public final String requestTag;

  public AuditStatusLoader(String requestTag) {
      this.requestTag = requestTag;
  }

  public void loadAuditStatus(){

    WMNetwork.sendRequest(WMNetwork.getService(AuditInformationRequestBuilder.class).request(), createResponseCallback(), requestTag);

  }

  private ResponseSubscriber<WmPoiAuditStatusVoResponse> createResponseCallback() {
    return new ResponseSubscriber<WmPoiAuditStatusVoResponse>() {
      @Override
      public void onSuccess(@NonNull WmPoiAuditStatusVoResponse wmPoiAuditStatusVoResponse) {
        WmPoiAuditStatusVo wmPoiAuditStatusVo = wmPoiAuditStatusVoResponse.data;
        if (listener != null){
          listener.onLoadCompelete(wmPoiAuditStatusVo);
        }
      }

      @Override
      public void handleError(@NonNull ResponseWrapper error) {
        // The default error handling runs first, then the listener gets only a bare failure signal
        // with no error details.
        super.handleError(error);
        if (listener != null){
          listener.onLoadFailed();
        }

      }
    };
  }

  private void setListener(AuditStatusListener listener) {
    this.listener = listener;
  }
  private void reserved(){};

  public interface AuditStatusListener {
    void onLoading();
    void onLoadCompelete(WmPoiAuditStatusVo wmPoiAuditStatusVo);
    void onLoadFailed();
  }
}
