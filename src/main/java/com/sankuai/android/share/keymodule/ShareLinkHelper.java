/*
 * Prepares share links before a channel runs, then starts the share. startShare notifies
 * AppSettingsLauncher and any ExtendedShareListener, appends a share id to a mini program path,
 * and rewrites the bean's URL through prepareShareUrl. Only then does it hand everything to the
 * Callback2 channel. Both prepare methods rely on buildLchUrl, which adds an appshare_ marker to
 * the lch query parameter, and keep the old URL when the result is empty. Each public method
 * changes the bean or poster config in place.
 */
package com.sankuai.android.share.keymodule;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.share.bean.PosterConfig;
import com.sankuai.android.share.bean.ShareBaseBean;
import com.sankuai.android.share.common.ExtendedShareListener;
import com.sankuai.android.share.common.util.ShareCommonUtils;
import com.sankuai.android.share.interfaces.IShareBase;
import com.sankuai.android.share.interfaces.OnShareListener;
import com.sankuai.android.share.util.AppSettingsLauncher;

public final class ShareLinkHelper {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(8214203529930587116L);
  }

  public static void prepareShareUrl(Context contextAndroidContentContext, ShareBaseBean shareBaseBean, IShareBase.ShareType shareType) {
    Object[] args = {contextAndroidContentContext, shareBaseBean, shareType};
    ChangeQuickRedirect redirect = ShareLinkHelper.changeQuickRedirect;
    if (PatchProxy.isSupport(args, null, redirect, true, "856ddfb8e840d7a91f3d09a1119d08cb",
            4611686018427387904L)) {
      PatchProxy.accessDispatch(args, null, redirect, true, "856ddfb8e840d7a91f3d09a1119d08cb");
      return;
    } 
    // A null bean or an empty URL leaves the bean untouched.
    if (shareBaseBean == null || TextUtils.isEmpty(shareBaseBean.getUrl())) {
      return;
    } 
    String str = buildLchUrl(contextAndroidContentContext, shareBaseBean, shareType, shareBaseBean.getUrl());
    // An empty or null rewrite leaves the original URL in place.
    if (!TextUtils.isEmpty(str)) {
      shareBaseBean.setUrl(str);
    } 
  }
  
  public static void preparePosterUrl(Context contextAndroidContentContext, ShareBaseBean shareBaseBean, PosterConfig posterConfig) {
    Object[] args = {contextAndroidContentContext, shareBaseBean, posterConfig};
    ChangeQuickRedirect redirect = ShareLinkHelper.changeQuickRedirect;
    if (PatchProxy.isSupport(args, null, redirect, true, "57008b4ee3fe2256e3553d819cb6eaaa",
            4611686018427387904L)) {
      PatchProxy.accessDispatch(args, null, redirect, true, "57008b4ee3fe2256e3553d819cb6eaaa");
      return;
    } 
    // Returns without change when the bean is null or the poster has no QR jump URL. Past this
    // check the bean is needed only by buildLchUrl.
    if (shareBaseBean == null || TextUtils.isEmpty(posterConfig.getQrCodeJumpUrl())) {
      return;
    } 
    String str1 = posterConfig.getQrCodeJumpUrl();
    // Poster links are always tagged as the POSTER channel, since this method takes no channel
    // argument.
    IShareBase.ShareType shareType = IShareBase.ShareType.POSTER;
    String str2 = buildLchUrl(contextAndroidContentContext, shareBaseBean, shareType, str1);
    if (!TextUtils.isEmpty(str2)) {
      posterConfig.setQrCodeJumpUrl(str2);
    } 
  }
  
  // Appends the appshare marker to the "lch" query parameter, creating the parameter if absent
  private static String buildLchUrl(Context contextAndroidContentContext, ShareBaseBean shareBaseBean, IShareBase.ShareType shareType, String str) {
    Object[] args = {contextAndroidContentContext, shareBaseBean, shareType, str};
    ChangeQuickRedirect redirect = ShareLinkHelper.changeQuickRedirect;
    String result = null;
    if (PatchProxy.isSupport(args, null, redirect, true, "55d372fb4c6426241b668fc07e0f76e8",
            4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(args, null, redirect, true,
              "55d372fb4c6426241b668fc07e0f76e8");
    } 
    Uri uri = Uri.parse(str);
    boolean bool = false;
    String rawLch = null;
    StringBuilder stringBuilder = new StringBuilder();
    // The presence test uses the decoded value, so an empty "lch=" counts as absent and a second
    // lch parameter is appended further down.
    if (uri != null && !TextUtils.isEmpty(uri.getQueryParameter("lch"))) {
      // The raw, still-encoded value is kept because the text replace below must match the URL
      // exactly as written; the decoded form would miss percent-escaped characters.
      rawLch = getRawQueryParameter(uri, "lch");
      stringBuilder.append(rawLch + "___");
      bool = true;
    } 
    // The marker's id comes from AppSettingsLauncher.createAppshare when
    // ShareCommonUtils.useGeneratedAppshare() is true, and otherwise from the bean's own appshare.
    if (ShareCommonUtils.useGeneratedAppshare()) {
      stringBuilder.append("appshare_" + AppSettingsLauncher.createAppshare(contextAndroidContentContext, shareType, shareBaseBean));
    } else {
      stringBuilder.append("appshare_" + shareBaseBean.getAppshare());
    } 
    if (bool) {
      result = str.replace("lch=" + rawLch, "lch=" + stringBuilder.toString());
    } else if (uri != null) {
      result = uri.buildUpon().appendQueryParameter("lch", stringBuilder.toString()).toString();
    } 
    return result;
  }
  
  // Returns the first value of the named query parameter exactly as written in the URL
  private static String getRawQueryParameter(Uri uri, String key) {
    // Works on the encoded query so values keep their percent escapes. For example, query
    // a=1&lch=x%20y gives x%20y for key lch. A pair matches only when it starts with the key plus
    // '=', so xlch=... is not taken.
    String query = uri.getEncodedQuery();
    if (query == null) {
      return null;
    }
    for (String pair : query.split("&")) {
      if (pair.startsWith(key + "=")) {
        return pair.substring(key.length() + 1);
      }
    }
    return null;
  }

  public static void startShare(Context contextAndroidContentContext, IShareBase.ShareType shareType, ShareBaseBean shareBaseBean, OnShareListener onShareListener, Callback2 callback2) {
    Object[] args = {contextAndroidContentContext, shareType, shareBaseBean, onShareListener, callback2};
    ChangeQuickRedirect redirect = ShareLinkHelper.changeQuickRedirect;
    if (PatchProxy.isSupport(args, null, redirect, true, "d815a84f9adfea3e01ce38eaea61d364",
            4611686018427387904L)) {
      PatchProxy.accessDispatch(args, null, redirect, true, "d815a84f9adfea3e01ce38eaea61d364");
      return;
    } 
    // shareBaseBean and callback2 are used without null checks, so callers must pass both.
    // beforeShare runs before any edit to the bean below.
    AppSettingsLauncher.beforeShare(contextAndroidContentContext, shareType, shareBaseBean);
    // The start hook fires before the mini program path and the URL are rewritten.
    if (onShareListener instanceof ExtendedShareListener)
      ((ExtendedShareListener)onShareListener).onShareStart(); 
    // Both the mini program path and its id must be non-empty. With appshare 42, pages/home
    // becomes pages/home?mt_share_id=42, and pages/home?x=1 becomes pages/home?x=1&mt_share_id=42.
    // This reads getAppshare directly, unlike the lch marker, which may use a generated id.
    if (
            !TextUtils.isEmpty(shareBaseBean.getMiniProgramPath()) &&
                    !TextUtils.isEmpty(shareBaseBean.getMiniProgramId())) {
      String str = shareBaseBean.getMiniProgramPath().contains("?") ? (shareBaseBean.getMiniProgramPath() + "&mt_share_id=" + shareBaseBean.getAppshare()) : (shareBaseBean.getMiniProgramPath() + "?mt_share_id=" + shareBaseBean.getAppshare());
      shareBaseBean.setMiniProgramPath(str);
    } 
    prepareShareUrl(contextAndroidContentContext, shareBaseBean, shareType);
    // The channel receives the bean after both rewrites, and the listener is passed through
    // unchanged.
    callback2.share(contextAndroidContentContext, shareType, shareBaseBean, onShareListener);
  }
}
