/*
 * Holds the options for opening a page as public mutable fields that Gson can fill from JSON.
 * Field initializers supply the defaults, and toString prints every field.
 */
package com.meituan.android.mrn.router;

import android.support.annotation.Keep;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.mrn.utils.collection.MapTypeAdapter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

@Keep
public class OpenPageOption {

  public static final int DEFAULT_REQUEST_CODE = 1;
  public static ChangeQuickRedirect changeQuickRedirect;
  public String action;
  public String category;
  public String className;
  public String packageName;
  public String type;

  /**
   * The class has only the implicit no-arg constructor, so Gson keeps the initializer defaults for
   * keys missing from the JSON. For example, {} yields requestCode 1 and isForResult true.
   */
  public int requestCode = DEFAULT_REQUEST_CODE;

  public boolean isPresent = false;

  public boolean isForResult = true;

  public boolean limitToPackage = true;

  /**
   * Bound to the JSON key "extraArgs" rather than the field name, and converted through
   * MapTypeAdapter instead of Gson's default map handling.
   */
  @JsonAdapter(MapTypeAdapter.class)
  @SerializedName("extraArgs")
  public Map<String, Object> extraParams;

  public boolean checkEncode = true;

  // whether mrn control page transition
  public boolean overridePendingTransition = false;

  public String enterAnim;
  public String exitAnim;
  public boolean isTransparent;

  public boolean hideLoading;

  static {
    Paladin.record(761882000868487574L);
  }

  @Override
  public String toString() {
    // String fields are wrapped in single quotes, so a null one prints as 'null'.
    return "OpenPageOption{" +
        "action='" + action + '\'' +
        ", category='" + category + '\'' +
        ", className='" + className + '\'' +
        ", packageName='" + packageName + '\'' +
        ", type='" + type + '\'' +
        ", requestCode=" + requestCode +
        ", isPresent=" + isPresent +
        ", isForResult=" + isForResult +
        ", limitToPackage=" + limitToPackage +
        ", extraParams=" + extraParams +
        ", checkEncode=" + checkEncode +
        ", overridePendingTransition=" + overridePendingTransition +
        ", enterAnim='" + enterAnim + '\'' +
        ", exitAnim='" + exitAnim + '\'' +
        ", isTransparent=" + isTransparent +
        ", hideLoading=" + hideLoading +
        '}';
  }
}
