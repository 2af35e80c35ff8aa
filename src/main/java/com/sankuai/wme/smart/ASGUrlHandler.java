/*
 * Logs each request's string form and, when ASGSmartManager supports URL-driven runs, hands any
 * URL that carries asg_id to parseAsgIdWithUrl. The a(j) override returns false in every case, and
 * the override that takes a callback does nothing.
 */
package com.sankuai.wme.smart;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.waimai.router.core.g;
import com.sankuai.waimai.router.core.h;
import com.sankuai.waimai.router.core.j;
import com.sankuai.wme.asg.ASGSmartManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

public final class ASGUrlHandler extends h {

  public static final String ASG_ID_KEY = "asg_id";
  public static final String ASG_DELAY_KEY = "asg_delay";
  public static final String MRN_HOST = "mrn://merchant-api.example";


  static {
    Paladin.record(-5783815090152275671L);
  }

  public String tag = "ASGHandler";
  public long pendingDelay = 0;

  @Override
  public final boolean a(@NonNull j request) {
    String url = request.toString();
    AppLogger.logInfo(tag, "url: " + url);
    if (!TextUtils.isEmpty(url) && ASGSmartManager.getInstance().supportUrlAsg()) {
      try {
        // Only an exact string match swaps in the "url" entry of the intent extra Bundle. With no
        // Bundle, url stays MRN_HOST. A Bundle without that entry leaves url null, which Uri.parse
        // rejects by throwing into the catch below.
        if (MRN_HOST.equals(url)) {
          Bundle extras = request.a(Bundle.class,
              "com.sankuai.waimai.router.activity.intent_extra", null);
          if (extras != null) {
            url = extras.getString("url");
          }
        }
        AppLogger.logInfo(tag, "final url: " + url);
        String asgId = Uri.parse(url).getQueryParameter(ASG_ID_KEY);
        if (!TextUtils.isEmpty(asgId)) {
          ASGSmartManager.getInstance().parseAsgIdWithUrl(url);
        }
      } catch (Exception ex) {
        // 解析失败时仅在调试环境抛出
        if (AppEnv.isDebugMode()) {
          throw ex;
        } else {
          //release包上不抛出该异常
          AppLogger.logThrowableWithTag(ex);
        }
      }
    }
    // Returns false even after a URL has been handed to parseAsgIdWithUrl.
    return false;
  }

  @Override
  public final void a(@NonNull j mri, @NonNull g callback) {
  }

}
