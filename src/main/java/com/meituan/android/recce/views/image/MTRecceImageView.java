/*
 * An image view that resolves relative image paths against the current Recce bundle before handing
 * sources to MTRecceRoundImageView, and exposes a RecceAnimImpl as its animation delegate.
 * setSource rewrites the uri entry and keeps the map. onAttachedToWindow repeats the rewrite on
 * that kept map when the uri is still relative, then refreshes the view.
 */
package com.meituan.android.recce.views.image;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.context.RecceContext;
import com.meituan.android.recce.views.anim.RecceAnim;
import com.meituan.android.recce.views.anim.RecceAnimImpl;
import com.meituan.android.recce.views.anim.RecceAnimSetter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class MTRecceImageView extends MTRecceRoundImageView implements RecceAnimSetter {
  // for log tag
  public static final String TAG = "MTRecceImageView";
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Holds the last non-null map given to setSource, and setSource(null) leaves it unchanged. Its
   * uri entry is rewritten in place and read again when the view is attached.
   */
  public Map<String, String> source;
  public Context context;
  public RecceAnimImpl recceAnimImpl;

  static {
    Paladin.record(-7963050255033980310L);
  }

  public MTRecceImageView(Context context) {
    super(context);
    this.context = context;
    // The delegate is bound to this view and is what getAnimDelegate returns.
    this.recceAnimImpl = new RecceAnimImpl(this);
  }

  @Override
  public void setSource(Map<String, String> source) {
    Object[] os = {source};
    ChangeQuickRedirect changeQuickRedirect = MTRecceImageView.changeQuickRedirect;
    if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "8bd659e5442d215cd0e03152ca7dabfb",
        4611686018427387904L)) {
      PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "8bd659e5442d215cd0e03152ca7dabfb");
      return;
    }
    if (source != null) {
      // 根据recce bundle绝对路径，设置非http图片bundle路径
      String uri = null;
      if (source.containsKey("uri")) {
        uri = source.get("uri");
      }
      if (!TextUtils.isEmpty(uri)
          && !uri.startsWith("http")
          && !uri.startsWith("data:image")
          && !uri.startsWith("file://")) {
        String bundleImageCacheDir = getImageCacheDir(context);
        if (!TextUtils.isEmpty(bundleImageCacheDir)) {
          uri = "file://" + bundleImageCacheDir + "/" + uri;
        }
      }
      // This writes into the caller's map, and it stores a null uri when the key was absent.
      source.put("uri", uri);
      this.source = source;
      super.setSource(this.source);
    } else {
      super.setSource(null);
    }
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (source != null) {
      String uri = null;
      if (source.containsKey("uri")) {
        uri = source.get("uri");
      }

      // Unlike setSource, this pushes the source again and refreshes only when the uri is still
      // relative. It does so even if no cache dir is found this time.
      if (!TextUtils.isEmpty(uri)
          && !uri.startsWith("http")
          && !uri.startsWith("data:image")
          && !uri.startsWith("file://")) {
        String bundleImageCacheDir = getImageCacheDir(context);
        if (!TextUtils.isEmpty(bundleImageCacheDir)) {
          uri = "file://" + bundleImageCacheDir + "/" + uri;
        }
        source.put("uri", uri);
        super.setSource(source);
        maybeUpdateView();
      }
    }
  }

  private String getImageCacheDir(Context context) {
    Object[] os = {context};
    ChangeQuickRedirect changeQuickRedirect = MTRecceImageView.changeQuickRedirect;
    if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "1536f7146f30091e1aac0ef664377f7a",
        4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
          "1536f7146f30091e1aac0ef664377f7a");
    }
    // Returns an empty string unless the context is a RecceContext with a non-empty bundle id.
    // Both callers treat empty as "leave the uri unchanged".
    String bundleImageCacheDir = "";
    if (context instanceof RecceContext) {
      String bundleAbsPath = ((RecceContext)context).getBundleId();
      if (!bundleAbsPath.isEmpty()) {
        bundleImageCacheDir = bundleAbsPath + "/dist/image";
      }
    }
    return bundleImageCacheDir;
  }

  @Override
  public RecceAnim getAnimDelegate() {
    return this.recceAnimImpl;
  }
}
