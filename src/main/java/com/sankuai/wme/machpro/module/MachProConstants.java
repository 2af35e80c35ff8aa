/*
 * Shared string constants for a bridge layer. They name storage calls with a get and set pair for
 * string, number, bool, array and dictionary values plus one remove, and their parameter keys.
 * They also name business lookups, a network request with its parameter and result field keys, UI
 * prompt and loading calls, and page navigation calls. The final class holds only static members
 * besides the Robust hook field and the static block that passes a fixed number to Paladin.record.
 */
package com.sankuai.wme.machpro.module;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class MachProConstants {

  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(2956700777258012575L);
  }

  // 持久化相关
  public static final String CHANNEL_KEY = "channel";
  /**
   * KEY_PARAM and VALUE_KEY carry the entry name and the stored value, and CHANNEL_KEY carries the
   * channel, for the storage methods listed below.
   */
  public static final String KEY_PARAM = "key";
  public static final String VALUE_KEY = "value";
  public static final String GET_STRING_METHOD = "getString";
  public static final String SET_STRING_METHOD = "setString";
  public static final String SET_NUMBER_METHOD = "setNumber";
  public static final String GET_NUMBER_METHOD = "getNumber";
  public static final String SET_BOOL_METHOD = "setBool";
  public static final String GET_BOOL_METHOD = "getBool";
  public static final String SET_ARRAY_METHOD = "setArray";
  public static final String GET_ARRAY_METHOD = "getArray";
  public static final String SET_DICTIONARY_METHOD = "setDictionary";
  public static final String GET_DICTIONARY_METHOD = "getDictionary";
  public static final String REMOVE_METHOD = "remove";


  // 业务模块相关
  public static final String POI_DETAIL_METHOD = "getPoiDetail";
  public static final String ACCOUNT_INFO_METHOD = "getAccountInfo";
  public static final String WAIMAI_BASE_URL_KEY = "waimaiBaseURL";

  // 网络请求相关
  public static final String REQUEST_METHOD = "request";
  /**
   * METHOD_KEY names the HTTP verb parameter, and the two values declared for it are the uppercase
   * GET_METHOD and POST_METHOD.
   */
  public static final String METHOD_KEY = "method";
  public static final String GET_METHOD = "GET";
  public static final String POST_METHOD = "POST";
  public static final String URL_KEY = "url";
  public static final String PARAMS_KEY = "params";
  public static final String HEADERS_KEY = "headers";
  /**
   * SUCCESS_KEY through ERROR_CODE_TIP_KEY are the field names for a request's outcome.
   */
  public static final String SUCCESS_KEY = "success";
  public static final String DATA_KEY = "data";
  public static final String CODE_KEY = "code";
  public static final String MESSAGE_KEY = "message";
  public static final String ERROR_KEY = "error";
  public static final String ERROR_CODE_TIP_KEY = "errorCodeTip";

  // 交互相关
  public static final String SHOW_METHOD = "show";
  public static final String SHOW_LOADING_METHOD = "showLoading";
  public static final String HIDE_LOADING_METHOD = "hideLoading";

  // 页面导航相关
  public static final String NAVIGATE_TO_METHOD = "navigateTo";
  public static final String NAVIGATE_BACK_METHOD = "navigateBack";
}
