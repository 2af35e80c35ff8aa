/*
 * Abstract description of the host app's environment: subclasses must supply the env name, app
 * name and version, channel, city id, user id and server host, while app id, fingerprint, legacy
 * host and legacy path default to empty strings. Callers configure it through public fields: a
 * UrlRewriter, a rawCallback and an extra-headers map. User agent and uuid come from ConfigUtils,
 * not from subclasses. Each scheme getter first lets PatchProxy run a hot-fix patch and return its
 * result, and otherwise falls back to a constant scheme URL.
 */
package com.sankuai.eh.component.service.env;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.eh.component.service.utils.ConfigUtils;
import com.sankuai.meituan.retrofit2.raw.c;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取当前环境
 */
public abstract class BaseEnvironment {

  public static final String DEFAULT_HOST = "";
  public static final String DEFAULT_PATH = "";
  /**
   * Patch hook shared by all instances; the scheme getters pass it to PatchProxy to decide whether
   * a patched body replaces their own.
   */
  public static ChangeQuickRedirect changeQuickRedirect;

  public UrlRewriter urlRewriter;
  public c.a rawCallback;
  /**
   * Created empty per instance and mutable through the public field; getHeaders hands back this
   * same map, so entries added by callers are seen by every reader.
   */
  public Map<String, String> headers = new HashMap<>();

  /**
   * Single-method hook that maps a URL to its rewritten form.
   */
  public interface UrlRewriter {
    String rewrite(String url);
  }

  private String getUserAgent() {
    return ConfigUtils.getUserAgent();
  }

  private String getUuid() {
    return ConfigUtils.getUuid();
  }

  private Map<String, String> getHeaders() {
    return headers;
  }

  private UrlRewriter getUrlRewriter() {
    return urlRewriter;
  }

  private void setUrlRewriter(UrlRewriter urlRewriter) {
    this.urlRewriter = urlRewriter;
  }

  private c.a getRawCallback() {
    return rawCallback;
  }

  private void setRawCallback(c.a rawCallback) {
    this.rawCallback = rawCallback;
  }

  private String getMrnScheme() {
    Object[] args = new Object[0];
    ChangeQuickRedirect changeQuickRedirect = BaseEnvironment.changeQuickRedirect;
    // Robust 热修复补丁分发
    if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "cdf21f7b1df63885fada336f081aa49c",
        4611686018427387904L)) {
      // When isSupport reports a patch, accessDispatch runs it and its result is cast to String;
      // the constant below is then skipped.
      return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
          "cdf21f7b1df63885fada336f081aa49c");
    }
    return "imeituan://www.meituan.com/mrn";
  }

  private String getMmpScheme() {
    Object[] args = new Object[0];
    ChangeQuickRedirect changeQuickRedirect = BaseEnvironment.changeQuickRedirect;
    // Robust 热修复补丁分发
    if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "af356b20bbae16771d922384e0cd051b",
        4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
          "af356b20bbae16771d922384e0cd051b");
    }
    return "imeituan://www.meituan.com/mmp";
  }

  public abstract String getEnv();

  @Deprecated
  public String rewriteUrl(String url) {
    // Default is the identity, so the URL, including null, comes back unchanged.
    return url;
  }

  public abstract String getAppName();

  /**
   * Subclasses that have an app id override this; the default is an empty string, never null.
   */
  public String getAppId() {
    return "";
  }

  public abstract String getAppVersion();

  public abstract String getChannel();

  public abstract String getCityId();

  public abstract String getUserId();

  public String getFingerprint() {
    return "";
  }

  public abstract String getServerHost();

  /**
   * Declared final, so subclasses cannot change the web scheme; only a patch dispatched below can.
   */
  public final String getWebScheme() {
    Object[] args = new Object[0];
    ChangeQuickRedirect changeQuickRedirect = BaseEnvironment.changeQuickRedirect;
    // Robust 热修复补丁分发
    if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2603e3e15e4b0d726da007590b493288",
        4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
          "2603e3e15e4b0d726da007590b493288");
    }
    return "imeituan://www.meituan.com/web";
  }

  @Deprecated
  public String getLegacyHost() {
    // Both legacy getters return the empty defaults unless a subclass overrides them.
    return DEFAULT_HOST;
  }

  @Deprecated
  public String getLegacyPath() {
    return DEFAULT_PATH;
  }
}
