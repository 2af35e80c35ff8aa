/*
 * Turns a BabelModel into a Kitefly log entry and hands it to Babel.logRT in one static call. Tag
 * and option are always copied across, even when null. Every other field is copied only when it
 * holds a value.
 */
package com.sankuai.meituan.mapfoundation.babel;

import android.text.TextUtils;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BabelReporter {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(8282288948303356496L);
  }


  public static void report(BabelModel model) {
    Object[] os = {model};
    ChangeQuickRedirect changeQuickRedirect = BabelReporter.changeQuickRedirect;
    if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "b42c33039b3290131a0bbd81995a51e7",
        4611686018427387904L)) {
      PatchProxy.accessDispatch(os, null, changeQuickRedirect, true, "b42c33039b3290131a0bbd81995a51e7");
      return;
    }
    // A null model is dropped silently and nothing is sent.
    if (model == null) {
      return;
    }
    Log.Builder builder = new Log.Builder(model.log)
        .tag(model.tag)
        .optional(model.option);
    if (model.lv4LocalStatus != null) builder.lv4LocalStatus(model.lv4LocalStatus);
    if (model.newLogStatus != null) builder.newLogStatus(model.newLogStatus);
    if (model.ts != null) builder.ts(model.ts);
    if (model.value != null) builder.value(model.value.doubleValue());
    // String fields are skipped when null or empty, so a token of "" is treated the same as no
    // token.
    if (!TextUtils.isEmpty(model.reportChannel)) builder.reportChannel(model.reportChannel);
    if (!TextUtils.isEmpty(model.token)) builder.token(model.token);
    if (!TextUtils.isEmpty(model.details)) builder.details(model.details);
    if (!TextUtils.isEmpty(model.raw)) builder.raw(model.raw);

    Babel.logRT(builder.build());
  }
}
