/*
 * Replies with the store's mini-program QR image URL, read from a locally stored PoiQrCode. It
 * sends code -4 when isHttpUrl rejects the value, and sends no reply when nothing is stored.
 */
package com.sankuai.wme.knb.handler;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.waimaib.account.StoredBean;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiQrCode;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;
import com.sankuai.wme.utils.UrlUtil2;

/**
 * 拉取小程序二维码的H5jsbridge
 *
 */
public class WaimaiBizGetMiniProgramPicURL extends TakeoutBaseJsHandler {
  static {
    Paladin.record(-448037876018917679L);
  }

  @Override
  public void exec() {
    PerfReportBridgeUtil.a(PerfReportBridgeUtil.ContainerType.KNB_TYPE, "waimaibiz.getMiniProgramPicURL");
    String url = getXcxQrPic();
    // A null result means no stored bean, and the page gets no callback at all.
    if (url == null) {
      return;
    }
    JsonObject jsonObject = new JsonObject();
    if (UrlUtil2.isHttpUrl(url)) {
      jsonObject.addProperty("xcxQrPic", url);
      callBack(jsonObject);
    } else {
      callBack(-4, "");
    }
  }

  public String getXcxQrPic() {
    StoredBean<PoiQrCode> poiQrCodeStoredBean = new StoredBean<>(PoiQrCode.class);
    PoiQrCode poiQrCode = poiQrCodeStoredBean.getBean();
    if (poiQrCode == null) {
      return null;
    }
    // An empty field comes back as "", and the caller sends it on to the http check like any other
    // value.
    return TextUtils.isEmpty(poiQrCode.xcxQrPic) ? "" : poiQrCode.xcxQrPic;
  }
}
