/*
 * Options for one web view, obtained through FusionWebView.getSettings, together with the int mode
 * constants these setters can use.
 */
package com.meituan.mtwebkit.fusion;

public interface WebViewSettings {
  /**
   * -1 means no mode has been chosen. The other values run from 0 to 3, and each alias shares its
   * partner's value: MODE_NONE and MODE_LEGACY are both 0, MODE_SECOND is 1 and MODE_THIRD is 2.
   * Comparisons cannot tell the names in a pair apart.
   */
  int MODE_UNSET = -1;
  @Deprecated int MODE_LEGACY = 0;
  /**
   * Gives 0 a name that is not deprecated, so callers can use that value without referencing
   * MODE_LEGACY.
   */
  int MODE_NONE = MODE_LEGACY;
  int MODE_ENABLED = 1;
  int MODE_SECOND = MODE_ENABLED;
  int MODE_ALWAYS = 2;
  int MODE_THIRD = MODE_ALWAYS;
  /**
   * Value 3 has only this one name, with no alias.
   */
  int MODE_FOURTH = 3;

  void setSupportZoom(boolean support);

  void setUseWideViewPort(boolean use);

  /**
   * Takes an int mode, matching the constants declared above.
   */
  void setCacheMode(int mode);

  void setUserAgent(String userAgent);

  String getUserAgent();

  void setJavaScriptEnabled(boolean enabled);

  void setMediaPlaybackRequiresUserGesture(boolean require);

  void setJavaScriptCanOpenWindows(boolean support);

  void setDatabaseEnabled(boolean enabled);

  void setAllowFileAccess(boolean enabled);

  void setSafeBrowsingEnabled(boolean enabled);

  void setAllowUniversalAccessFromFileURLs(boolean enabled);

  void setDomStorageEnabled(boolean enabled);

  void setBuiltInZoomControls(boolean enabled);

  void setDisplayZoomControls(boolean enabled);

  void setLoadImages(boolean enabled);

  void setMixedContentMode(int mode);

  void setLoadWithOverviewMode(boolean enabled);

  void setDefaultTextEncoding(String enc);

  void setTextZoom(int px);

  void setMinimumFontSize(int px);

  void setSaveFormData(boolean enabled);

  void setGeolocationEnabled(boolean enabled);
}
