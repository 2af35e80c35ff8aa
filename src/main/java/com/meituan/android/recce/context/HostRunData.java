/*
 * Parses a launch URL into the fields a bundle run needs: host, path, bundle name, component and
 * the business_data, saved_instance_state, rebuild and bundle_info query parameters. The setters
 * are private and chained, each returning this, so within this class only parse fills an instance.
 * Only URLs with the "recce" scheme are read. An empty URL yields null, and any other scheme
 * yields an instance left at its defaults. Both of these cases are logged through LogManager2 with
 * the "Recce-Android" tag before the result goes through Assertions.assertNotNull.
 */
package com.meituan.android.recce.context;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.exception.Assertions;
import com.meituan.android.recce.logger.LogManager2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class HostRunData {
  public static final String TAG = "HostRunData";

  static {
    Paladin.record(6241390531355323117L);
  }

  public static HostRunData parse(String url) {
    if (PatchProxy.isSupport(new Object[]{url}, null, changeQuickRedirect, true, "7fda55a33ee7e9ccfc4734ff1bb9ecd4", 4611686018427387904L)) {
      return (HostRunData) PatchProxy.accessDispatch(new Object[]{url}, null, changeQuickRedirect, true, "7fda55a33ee7e9ccfc4734ff1bb9ecd4");
    }
    // The full URL, including any business_data, is written to the info log.
    Log.i(TAG, "init url is " + url);
    HostRunData hostRunData = null;
    // TextUtils.isEmpty treats both null and "" as empty, so either leaves hostRunData null.
    if (!TextUtils.isEmpty(url)) {
      hostRunData = new HostRunData();
      Uri uri = Uri.parse(url);
      if (TextUtils.equals(uri.getScheme(), "recce")) {
        String host = uri.getHost();
        String path = uri.getPath();
        // getQueryParameter returns null for an absent parameter, so the matching field becomes
        // null and its "" default is overwritten.
        String businessData = uri.getQueryParameter("business_data");
        String component = uri.getQueryParameter("component");
        String urlString = uri.toString();
        String savedInstanceState = uri.getQueryParameter("saved_instance_state");
        String isRebuild = uri.getQueryParameter("rebuild");
        String bundleInfo = uri.getQueryParameter("bundle_info");
        String bundleName = uri.getPath();
        if (bundleName != null) {
          if (bundleName.length() > 1 && bundleName.startsWith(File.separator)) {
            bundleName = bundleName.substring(1);
          }
        }

        // bundleVersion is always set to "" here, whatever the URL holds.
        hostRunData.setBusinessData(businessData)
            .setBundleName(bundleName)
            .setBundleVersion("")
            .setHost(host)
            .setPath(path)
            .setUriString(urlString)
            .setComponent(component)
            .setSavedInstanceState(savedInstanceState)
            .setRebuild(isRebuild)
            .setUrl(url)
            .setBundleInfo(bundleInfo)
        ;
      } else {
        // For a non-recce scheme the new instance is still returned, holding "" defaults and a
        // null url, isRebuild and bundleInfo.
        Map<String, Object> map  = new HashMap<>();
        map.put("logan_tags", new String[]{"Recce-Android"});
        LogManager2.logan("HostRunData: init uri scheme error", map);
      }
    } else {
      Map<String, Object> map = new HashMap<>();
      map.put("logan_tags", new String[]{"Recce-Android"});
      LogManager2.logan("HostRunData: init url is empty", map);
    }
    // Only the empty-URL branch reaches this point with null.
    return Assertions.assertNotNull(hostRunData, "HostRunData is null");
  }

  /**
   * Only the exact lower-case string "true" counts; a null, absent or "TRUE" rebuild parameter
   * gives false.
   */
  private boolean isRebuild() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "46dc7ce79623ce691ff04c4b20d8cfc7", 4611686018427387904L)) {
      return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "46dc7ce79623ce691ff04c4b20d8cfc7");
    }
    return "true".equals(isRebuild);
  }

  private HostRunData setRebuild(String rebuild) {
    this.isRebuild = rebuild;
    return this;
  }

  /**
   * URI path as parsed, still carrying its leading separator, unlike bundleName.
   */
  public String path = "";

  private String getHost() {
    return host;
  }

  private HostRunData setHost(String host) {
    this.host = host;
    return this;
  }

  public String host = "";

  private String getPath() {
    return path;
  }

  private HostRunData setPath(String path) {
    this.path = path;
    return this;
  }

  public String bundleVersion = "";

  private String getBundleName() {
    return bundleName;
  }

  private HostRunData setBundleName(String bundleName) {
    this.bundleName = bundleName;
    return this;
  }

  public String bundleName = "";

  private String getBusinessData() {
    return businessData;
  }

  private HostRunData setBusinessData(String businessData) {
    this.businessData = businessData;
    return this;
  }

  public String businessData = "";

  private String getComponent() {
    return component;
  }

  private HostRunData setComponent(String component) {
    this.component = component;
    return this;
  }

  private String getUriString() {
    return uriString;
  }

  private HostRunData setUriString(String uriString) {
    this.uriString = uriString;
    return this;
  }

  private String getBundleInfo() {
    return bundleInfo;
  }

  private HostRunData setBundleInfo(String bundleInfo) {
    this.bundleInfo = bundleInfo;
    return this;
  }

  public String uriString = "";
  /**
   * Full URL as passed to parse; unlike most fields it starts as null, not "".
   */
  public String url;

  public String component = "";

  private String getSavedInstanceState() {
    return savedInstanceState;
  }

  private HostRunData setSavedInstanceState(String savedInstanceState) {
    this.savedInstanceState = savedInstanceState;
    return this;
  }

  public String savedInstanceState = "";
  public String bundleInfo;

  /**
   * Raw text of the rebuild query parameter; isRebuild() turns it into a boolean.
   */
  public String isRebuild;

  private String getUrl() {
    return url;
  }

  private HostRunData setBundleVersion(String version) {
    this.bundleVersion = version;
    return this;
  }

  private String getBundleVersion() {
    return bundleVersion;
  }

  private HostRunData setUrl(String url) {
    this.url = url;
    return this;
  }

  @Override
  public String toString() {
    return "HostRunData{" +
        "path='" + path + '\'' +
        ", bundleVersion='" + bundleVersion + '\'' +
        ", bundleName='" + bundleName + '\'' +
        ", businessData='" + businessData + '\'' +
        ", savedInstanceState='" + savedInstanceState + '\'' +
        ", isRebuild='" + isRebuild + '\'' +
        ", url='" + url + '\'' +
        ", bundleInfo='" + bundleInfo + '\'' +
        '}';
  }

  public static ChangeQuickRedirect changeQuickRedirect;
}
