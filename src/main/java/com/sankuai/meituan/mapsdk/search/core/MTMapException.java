/*
 * Defines the checked exception thrown for map search failures, pairing a numeric error code with
 * a readable Chinese message. The integer constants are the codes, grouped by the comment blocks
 * above them, and the string constants hold one message per code. The one-argument constructor
 * finds its message through parseMessage, a switch from code constant to message constant with the
 * unknown-server message as the fallback. The three-argument constructor takes caller text
 * instead. Both set code and reason once, so getCode and getReason only read fixed values.
 */
package com.sankuai.meituan.mapsdk.search.core;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 地图SDK Service ErrorCode
 */
public final class MTMapException extends Exception {

    /**
     * CODE_SUCCESS has no case in parseMessage, so new MTMapException(1000) falls to the default
     * and carries the unknown-server message; the constant is only useful for comparing codes.
     */
    public static final int CODE_SUCCESS = 1000;
    /* 请求服务异常：
     * 1108 - 地图key无效
     * 1109 - 数字签名未通过
     * 1110 - 请求未被授权
     * 1111 - 不支持的操作
     * 1112 - 请求方法不支持
     * 1113 - IP不在白名单内
     * 1114 - 域名不在白名单内
     * 1116 - 请求Key未被授权调用该类型服务
     * 1120 - 短时访问频繁
     * 1121 - 日访问量超额
     */
    public static final int CODE_MTMAP_SEARCH_KEY_INVALID_ERROR = 1108;
    /**
     * Each code in this group has its own case in parseMessage; adding a code here without adding
     * a case makes it resolve to the unknown-server message.
     */
    public static final int CODE_MTMAP_DIGITAL_SIGNATURE_ERROR = 1109;
    public static final int CODE_MTMAP_REQUEST_NOT_AUTHORIZED_ERROR = 1110;
    public static final int CODE_MTMAP_OPERATION_UNSUPPORTED_ERROR = 1111;
    public static final int CODE_MTMAP_REQUEST_METHOD_UNSUPPORTED_ERROR = 1112;
    public static final int CODE_MTMAP_IP_NOT_IN_WHITELIST_ERROR = 1113;
    public static final int CODE_MTMAP_DOMAIN_NAME_NOT_IN_WHITELIST_ERROR = 1114;
    public static final int CODE_MTMAP_REQUEST_SERVICE_TYPE_ERROR = 1116;
    public static final int CODE_MTMAP_PERIOD_VISITS_FREQUENT_ERROR = 1120;
    public static final int CODE_MTMAP_DAILY_VISITS_EXCEEDED_ERROR = 1121;
    /*
     * 请求参数异常：
     * 1300 - 缺少必要的参数
     * 1301 - 缺少依赖的参数
     * 1302 - 参数数据类型错误
     * 1303 - 第三方请求响应错误
     * 1305 - 请求参数错误
     */
    public static final int CODE_MTMAP_WITHOUT_REQUIRED_PARAMETER_ERROR = 1300;
    public static final int CODE_MTMAP_WITHOUT_DEPENDENT_PARAMETER_ERROR = 1301;
    public static final int CODE_MTMAP_PARAMETER_DATA_TYPE_UNMATCHED_ERROR = 1302;
    public static final int CODE_MTMAP_THIRD_PART_REQUEST_RESPONSE_ERROR = 1303;
    public static final int CODE_MTMAP_REQUEST_PARAMETER_ERROR = 1305;
    /*
     * 数据查询异常：
     * 1310 - 查询坐标超出中国大陆
     * 1311 - 周边没有POI,AOI,商圈，门址等
     */
    public static final int CODE_MTMAP_QUERY_COORDINATE_BEYOND_MAINLAND_ERROR = 1310;
    public static final int CODE_MTMAP_NOT_FOUND_POI_AOI_AREA_NEARBY_ERROR = 1311;
    /*
     * 服务端异常：
     * 1500 - 服务端内部错误
     * 1501 - 第三方服务不可用
     * 1502 - 三方服务请求超时
     * 1503 - 三方服务已屏蔽
     * 1505 - 服务端连接超时
     * 1510 - 服务端无法连接
     * 1520 - 服务端处理请求失败
     * 1530 - 服务端返回数据解析失败
     * 1555 - 管理平台策略配置错误，请联系管理员
     * 1429 - 请求失败请稍后重试
     * 1404 - 请求成功但无结果
     */
    public static final int CODE_MTMAP_SERVER_INTERNAL_ERROR = 1500;
    public static final int CODE_MTMAP_THIRD_PART_SERVICE_UNAVAILABLE_ERROR = 1501;
    public static final int CODE_MTMAP_THIRD_PART_SERVICE_TIMEOUT_ERROR = 1502;
    public static final int CODE_MTMAP_THIRD_PART_SERVICE_SHIELD_ERROR = 1503;
    public static final int CODE_MTMAP_SERVER_CONNECT_TIMEOUT_ERROR = 1505;
    public static final int CODE_MTMAP_SERVER_CANNOT_CONNECT_ERROR = 1510;
    public static final int CODE_MTMAP_SERVER_PROCESS_REQUEST_ERROR = 1520;
    public static final int CODE_MTMAP_SERVER_PARSE_RESULT_ERROR = 1530;
    public static final int CODE_MTMAP_SERVER_STRATEGY_CONFIG_ERROR = 1555;
    /**
     * 1429 and 1404 belong to the server group but sit below 1500 numerically, so a range test
     * such as code >= 1500 would not catch them; compare against the constants instead.
     */
    public static final int CODE_MTMAP_REQUEST_FAIL_AND_RETRY_LATER_ERROR = 1429;
    public static final int CODE_MTMAP_REQUEST_SUCCESS_BUT_NO_RESULT_ERROR = 1404;
    /*
     * 路径规划异常：
     * 1603 - 起终点间距离太远
     * 1604 - 起终点附近无道路
     * 1605 - 起终点间无路径
     * 1606 - 批量路线规划时起点数超额
     * 1607 - 起终点坐标错误
     * 1608 - 起终点间距离太近
     * 1609 - 途径点坐标错误
     * 1610 - 途径点数量太多
     */
    public static final int CODE_MTMAP_START_TO_END_TOO_FAR_ERROR = 1603;
    /**
     * The route-planning codes run from 1603 to 1610 with no 1601, 1602 or 1606-gap; each listed
     * value has a case in parseMessage, while an unlisted value such as 1601 gets the
     * unknown-server message.
     */
    public static final int CODE_MTMAP_START_OR_END_NEARBY_NO_ROAD_ERROR = 1604;
    public static final int CODE_MTMAP_START_TO_END_NO_ROUTE_ERROR = 1605;
    public static final int CODE_MTMAP_START_POINTS_EXCEEDED_FOR_BATCH_ROUTE_ERROR = 1606;
    public static final int CODE_MTMAP_START_OR_END_COORDINATE_ERROR = 1607;
    public static final int CODE_MTMAP_START_TO_END_TOO_CLOSE_ERROR = 1608;
    public static final int CODE_MTMAP_WAYPOINT_COORDINATE_ERROR = 1609;
    public static final int CODE_MTMAP_WAYPOINTS_TOO_MANY_ERROR = 1610;
    /*
     * 公交路线规划异常：
     * 1650 - 请求点数量太多
     * 1651 - 请求原始距离太远
     * 1652 - 没有可达的公交路线
     * 1653 - 附近没有公交站点
     */
    public static final int CODE_MTMAP_REQUEST_POINTS_TOO_MANY_ERROR = 1650;
    public static final int CODE_MTMAP_REQUEST_ORIGIN_DISTANCE_TOO_FAR_ERROR = 1651;
    public static final int CODE_MTMAP_NO_REACHABLE_TRANSIT_ROUTE_ERROR = 1652;
    public static final int CODE_MTMAP_NO_BUS_STOP_NEARBY_ERROR = 1653;
    /*
     * ES 查询异常
     * 1701 - ES查询失败
     * 1702 - 查询区域面积过大
     * 1703 - 区域内未查询到对应数据
     */
    public static final int CODE_MTMAP_ES_QUERY_FAILED_ERROR = 1701;
    public static final int CODE_MTMAP_QUERY_AREA_TOO_LARGE_ERROR = 1702;
    /**
     * The constant and its message string share the same double-underscore spelling, so references
     * must keep it exactly as written.
     */
    public static final int CODE_MTMAP_REQUIRED_DATA_NOT_FOUND__ERROR = 1703;
    /*
     * 客户端异常
     * 1810 - 客户端解析异常
     * 1820 - 客户端验证数据异常
     * 1890 - 客户端未知异常
     */
    public static final int CODE_MTMAP_PARSE_CLIENT_ERROR = 1810;
    public static final int CODE_MTMAP_VERIFY_DATA_CLIENT_ERROR = 1820;
    /**
     * 1890 has its own case and message, separate from the 1999 and default branch, so an unknown
     * client code reads differently from an unknown server code.
     */
    public static final int CODE_MTMAP_UNKNOWN_CLIENT_ERROR = 1890;
    /**
     * 服务端未知异常
     */
    public static final int CODE_MTMAP_UNKNOWN_SERVER_ERROR = 1999;
    /**
     * 地图key无效
     */
    public static final String MTMAP_SEARCH_KEY_INVALID_ERROR = "地图key无效";
    /**
     * 数字签名未通过
     */
    public static final String MTMAP_DIGITAL_SIGNATURE_ERROR = "数字签名未通过";
    /**
     * 请求未被授权
     */
    public static final String MTMAP_REQUEST_NOT_AUTHORIZED_ERROR = "请求未被授权";
    /**
     * 不支持的操作
     */
    public static final String MTMAP_OPERATION_UNSUPPORTED_ERROR = "不支持的操作";
    /**
     * 请求方法不支持
     */
    public static final String MTMAP_REQUEST_METHOD_UNSUPPORTED_ERROR = "请求方法不支持";

    /**
     * IP不在白名单内
     */
    public static final String MTMAP_IP_NOT_IN_WHITELIST_ERROR = "IP不在白名单内";

    /**
     * 域名不在白名单内
     */
    public static final String MTMAP_DOMAIN_NAME_NOT_IN_WHITELIST_ERROR = "域名不在白名单内";

    /**
     * 短时访问频繁
     */
    public static final String MTMAP_PERIOD_VISITS_FREQUENT_ERROR = "短时访问频繁";

    /**
     * 日访问量超额
     */
    public static final String MTMAP_DAILY_VISITS_EXCEEDED_ERROR = "日访问量超额";

    /**
     * 缺少必要的参数
     */
    public static final String MTMAP_WITHOUT_REQUIRED_PARAMETER_ERROR = "缺少必要的参数";
    /**
     * 缺少依赖的参数
     */
    public static final String MTMAP_WITHOUT_DEPENDENT_PARAMETER_ERROR = "缺少依赖的参数";

    /**
     * 参数数据类型错误
     */
    public static final String MTMAP_PARAMETER_DATA_TYPE_UNMATCHED_ERROR = "参数数据类型错误";
    /**
     * 第三方请求响应错误
     */
    public static final String MTMAP_THIRD_PART_REQUEST_RESPONSE_ERROR = "第三方请求响应错误";
    /**
     * 请求参数错误
     */
    public static final String MTMAP_REQUEST_PARAMETER_ERROR = "请求参数错误";
    /**
     * 第三方服务不可用
     */
    public static final String MTMAP_THIRD_PART_SERVICE_UNAVAILABLE_ERROR = "第三方服务不可用";

    /**
     * 三方服务请求超时
     */
    public static final String MTMAP_THIRD_PART_SERVICE_TIMEOUT_ERROR = "三方服务请求超时";
    /**
     * 请求Key未被授权调用该类型服务
     */
    public static final String MTMAP_REQUEST_SERVICE_TYPE_ERROR = "请求Key未被授权调用该类型服务";
    /**
     * 服务端内部错误
     */
    public static final String MTMAP_SERVER_INTERNAL_ERROR = "服务端内部错误";
    /**
     * 三方服务已屏蔽
     */
    public static final String MTMAP_THIRD_PART_SERVICE_SHIELD_ERROR = "三方服务已屏蔽";
    /**
     * 服务端无法连接
     */
    public static final String MTMAP_SERVER_CANNOT_CONNECT_ERROR = "服务端无法连接";
    /**
     * 服务端连接超时
     */
    public static final String MTMAP_SERVER_CONNECT_TIMEOUT_ERROR = "服务端连接超时";
    /**
     * 服务端处理请求失败
     */
    public static final String MTMAP_SERVER_PROCESS_REQUEST_ERROR = "服务端处理请求失败";
    /**
     * 服务端返回数据解析失败
     */
    public static final String MTMAP_SERVER_PARSE_RESULT_ERROR = "服务端返回数据解析失败";
    /**
     * 管理平台策略配置错误，请联系管理员
     */
    public static final String MTMAP_SERVER_STRATEGY_CONFIG_ERROR = "管理平台策略配置错误，请联系管理员";
    /**
     * 查询坐标超出中国大陆
     */
    public static final String MTMAP_QUERY_COORDINATE_BEYOND_MAINLAND_ERROR = "查询坐标超出中国大陆";

    /**
     * 周边没有POI,AOI,商圈，门址等
     */
    public static final String MTMAP_NOT_FOUND_POI_AOI_AREA_NEARBY_ERROR = "周边没有POI,AOI,商圈，门址等";

    /**
     * 请求点数量太多
     */
    public static final String MTMAP_REQUEST_POINTS_TOO_MANY_ERROR = "请求点数量太多";

    /**
     * 请求原始距离太远
     */
    public static final String MTMAP_REQUEST_ORIGIN_DISTANCE_TOO_FAR_ERROR = "请求原始距离太远";

    /**
     * 没有可达的公交路线
     */
    public static final String MTMAP_NO_REACHABLE_TRANSIT_ROUTE_ERROR = "没有可达的公交路线";
    /**
     * 附近没有公交站点
     */
    public static final String MTMAP_NO_BUS_STOP_NEARBY_ERROR = "附近没有公交站点";

    /**
     * 起终点间距离太远
     */
    public static final String MTMAP_START_TO_END_TOO_FAR_ERROR = "起终点间距离太远";

    /**
     * 起终点附近无道路
     */
    public static final String MTMAP_START_OR_END_NEARBY_NO_ROAD_ERROR = "起终点附近无道路";

    /**
     * 起终点间无路径
     */
    public static final String MTMAP_START_TO_END_NO_ROUTE_ERROR = "起终点间无路径";

    /**
     * 批量路线规划时起点数超额
     */
    public static final String MTMAP_START_POINTS_EXCEEDED_FOR_BATCH_ROUTE_ERROR = "批量路线规划时起点数超额";

    /**
     * 起终点坐标错误
     */
    public static final String MTMAP_START_OR_END_COORDINATE_ERROR = "起终点坐标错误";

    /**
     * 起终点距离太近
     */
    public static final String MTMAP_START_TO_END_TOO_CLOSE_ERROR = "起终点间距离太近";

    /**
     * 途经点坐标错误
     */
    public static final String MTMAP_WAYPOINT_COORDINATE_ERROR = "途经点坐标错误";
    /**
     * 途经点数量过多
     */
    public static final String MTMAP_WAYPOINTS_TOO_MANY_ERROR = "途经点数量太多";

    /**
     * ES查询失败
     */
    public static final String MTMAP_ES_QUERY_FAILED_ERROR = "ES查询失败";

    /**
     * 暂不支持查询面积大于2000平方公里区域的数据，请重试
     */
    public static final String MTMAP_QUERY_AREA_TOO_LARGE_ERROR = "暂不支持查询面积大于2000平方公里区域的数据，请重试";
    /**
     * 区域内未查询到对应数据
     */
    public static final String MTMAP_REQUIRED_DATA_NOT_FOUND__ERROR = "区域内未查询到对应数据";
    /**
     * 客户端解析异常
     */
    public static final String MTMAP_PARSE_CLIENT_ERROR = "客户端解析异常";

    /**
     * 客户端验证数据异常
     */
    public static final String MTMAP_VERIFY_DATA_CLIENT_ERROR = "客户端验证数据异常";
    /**
     * 客户端未知异常
     */
    public static final String MTMAP_UNKNOWN_CLIENT_ERROR = "客户端未知异常";
    /**
     * 服务端未知异常
     */
    public static final String MTMAP_UNKNOWN_SERVER_ERROR = "服务端未知异常";

    /**
     * 请求失败稍后重试
     */
    public static final String MTMAP_REQUEST_FAIL_AND_RETRY_LATER_ERROR = "请求失败稍后重试";

    /**
     * 请求成功但无结果
     */
    public static final String MTMAP_REQUEST_SUCCESS_BUT_NO_RESULT_ERROR = "请求成功但无结果";

    /**
     * PatchProxy reads this static field in parseMessage; when it is null, nothing is registered
     * and the switch below runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set once in each constructor from getMessage(), so it always equals the text passed to
     * Exception and cannot change afterward.
     */
    public final String reason;

    /**
     * Holds the raw code as given, even when parseMessage has no case for it, so a caller still
     * sees 42 after new MTMapException(42).
     */
    public final int code;

    static {
        // Runs once at class initialization, before any constructor or parseMessage call can run.
        Paladin.record(-2839069315398919458L);
    }

    /**
     * Derives the message from the code alone, for example 1113 gives
     * MTMAP_IP_NOT_IN_WHITELIST_ERROR and any unlisted code gives MTMAP_UNKNOWN_SERVER_ERROR.
     */
    public MTMapException(int code) {
        // The super call must come first in a constructor, which is why the lookup is a static
        // method that needs no instance state.
        super(parseMessage(code));
        this.code = code;
        // Reads back the message just passed to super, so reason matches the looked-up text.
        reason = getMessage();
    }

    /**
     * Skips parseMessage entirely, so code is stored as given and is not checked against the
     * constants; the text comes only from the two strings.
     */
    public MTMapException(int code, String message, String detailMessage) {
        // String.format joins the parts as "message [detail]", for example "A" and "B" give "A
        // [B]"; a null argument is printed as "null" rather than causing an error.
        super(String.format("%s [%s]", message, detailMessage));
        this.code = code;
        reason = getMessage();
    }

    /**
     * Returns the same value as the public code field; the class is final, so no subclass can
     * change it.
     */
    public final int getCode() {
        return code;
    }

    /**
     * Returns the message captured at construction, identical to getMessage().
     */
    public final String getReason() {
        return reason;
    }

    /**
     * Maps a code to one of the message constants and never returns null, because every value,
     * including unlisted ones, reaches an assignment.
     */
    private static String parseMessage(int errorCode) {
        // If PatchProxy reports a handler registered through changeQuickRedirect for this method,
        // the call is sent there and its result is returned, so the switch does not run.
        if (PatchProxy.isSupport(new Object[]{errorCode}, null, changeQuickRedirect, true, "66b1719404ce9b12d1e91b644282b019", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{errorCode}, null, changeQuickRedirect, true, "66b1719404ce9b12d1e91b644282b019");
        }
        // The null start value never reaches the return, since the default branch assigns a
        // message for any code the cases miss.
        String errorMessage = null;
        // Case order does not affect the result because the switch jumps straight to the matching
        // value; two constants with the same value could not both appear, as duplicate case labels
        // do not compile.
        switch (errorCode) {
            case CODE_MTMAP_SEARCH_KEY_INVALID_ERROR:
                errorMessage = MTMAP_SEARCH_KEY_INVALID_ERROR;
                break;
            case CODE_MTMAP_DIGITAL_SIGNATURE_ERROR:
                errorMessage = MTMAP_DIGITAL_SIGNATURE_ERROR;
                break;
            case CODE_MTMAP_REQUEST_NOT_AUTHORIZED_ERROR:
                errorMessage = MTMAP_REQUEST_NOT_AUTHORIZED_ERROR;
                break;
            case CODE_MTMAP_OPERATION_UNSUPPORTED_ERROR:
                errorMessage = MTMAP_OPERATION_UNSUPPORTED_ERROR;
                break;
            case CODE_MTMAP_REQUEST_METHOD_UNSUPPORTED_ERROR:
                errorMessage = MTMAP_REQUEST_METHOD_UNSUPPORTED_ERROR;
                break;
            case CODE_MTMAP_IP_NOT_IN_WHITELIST_ERROR:
                errorMessage = MTMAP_IP_NOT_IN_WHITELIST_ERROR;
                break;
            case CODE_MTMAP_DOMAIN_NAME_NOT_IN_WHITELIST_ERROR:
                errorMessage = MTMAP_DOMAIN_NAME_NOT_IN_WHITELIST_ERROR;
                break;
            case CODE_MTMAP_PERIOD_VISITS_FREQUENT_ERROR:
                errorMessage = MTMAP_PERIOD_VISITS_FREQUENT_ERROR;
                break;
            case CODE_MTMAP_DAILY_VISITS_EXCEEDED_ERROR:
                errorMessage = MTMAP_DAILY_VISITS_EXCEEDED_ERROR;
                break;
            case CODE_MTMAP_WITHOUT_REQUIRED_PARAMETER_ERROR:
                errorMessage = MTMAP_WITHOUT_REQUIRED_PARAMETER_ERROR;
                break;
            case CODE_MTMAP_WITHOUT_DEPENDENT_PARAMETER_ERROR:
                errorMessage = MTMAP_WITHOUT_DEPENDENT_PARAMETER_ERROR;
                break;
            case CODE_MTMAP_PARAMETER_DATA_TYPE_UNMATCHED_ERROR:
                errorMessage = MTMAP_PARAMETER_DATA_TYPE_UNMATCHED_ERROR;
                break;
            case CODE_MTMAP_THIRD_PART_REQUEST_RESPONSE_ERROR:
                errorMessage = MTMAP_THIRD_PART_REQUEST_RESPONSE_ERROR;
                break;
            case CODE_MTMAP_REQUEST_PARAMETER_ERROR:
                errorMessage = MTMAP_REQUEST_PARAMETER_ERROR;
                break;
            case CODE_MTMAP_SERVER_INTERNAL_ERROR:
                errorMessage = MTMAP_SERVER_INTERNAL_ERROR;
                break;
            case CODE_MTMAP_THIRD_PART_SERVICE_UNAVAILABLE_ERROR:
                errorMessage = MTMAP_THIRD_PART_SERVICE_UNAVAILABLE_ERROR;
                break;
            case CODE_MTMAP_THIRD_PART_SERVICE_TIMEOUT_ERROR:
                errorMessage = MTMAP_THIRD_PART_SERVICE_TIMEOUT_ERROR;
                break;
            // 1116 is matched here after the 1502 case, away from the other 11xx codes; its
            // position has no effect on the lookup.
            case CODE_MTMAP_REQUEST_SERVICE_TYPE_ERROR:
                errorMessage = MTMAP_REQUEST_SERVICE_TYPE_ERROR;
                break;
            case CODE_MTMAP_THIRD_PART_SERVICE_SHIELD_ERROR:
                errorMessage = MTMAP_THIRD_PART_SERVICE_SHIELD_ERROR;
                break;
            case CODE_MTMAP_SERVER_CANNOT_CONNECT_ERROR:
                errorMessage = MTMAP_SERVER_CANNOT_CONNECT_ERROR;
                break;
            case CODE_MTMAP_SERVER_CONNECT_TIMEOUT_ERROR:
                errorMessage = MTMAP_SERVER_CONNECT_TIMEOUT_ERROR;
                break;
            case CODE_MTMAP_SERVER_PROCESS_REQUEST_ERROR:
                errorMessage = MTMAP_SERVER_PROCESS_REQUEST_ERROR;
                break;
            case CODE_MTMAP_SERVER_PARSE_RESULT_ERROR:
                errorMessage = MTMAP_SERVER_PARSE_RESULT_ERROR;
                break;
            case CODE_MTMAP_SERVER_STRATEGY_CONFIG_ERROR:
                errorMessage = MTMAP_SERVER_STRATEGY_CONFIG_ERROR;
                break;
            case CODE_MTMAP_QUERY_COORDINATE_BEYOND_MAINLAND_ERROR:
                errorMessage = MTMAP_QUERY_COORDINATE_BEYOND_MAINLAND_ERROR;
                break;
            case CODE_MTMAP_NOT_FOUND_POI_AOI_AREA_NEARBY_ERROR:
                errorMessage = MTMAP_NOT_FOUND_POI_AOI_AREA_NEARBY_ERROR;
                break;
            case CODE_MTMAP_REQUEST_POINTS_TOO_MANY_ERROR:
                errorMessage = MTMAP_REQUEST_POINTS_TOO_MANY_ERROR;
                break;
            case CODE_MTMAP_REQUEST_ORIGIN_DISTANCE_TOO_FAR_ERROR:
                errorMessage = MTMAP_REQUEST_ORIGIN_DISTANCE_TOO_FAR_ERROR;
                break;
            case CODE_MTMAP_NO_REACHABLE_TRANSIT_ROUTE_ERROR:
                errorMessage = MTMAP_NO_REACHABLE_TRANSIT_ROUTE_ERROR;
                break;
            case CODE_MTMAP_NO_BUS_STOP_NEARBY_ERROR:
                errorMessage = MTMAP_NO_BUS_STOP_NEARBY_ERROR;
                break;
            case CODE_MTMAP_ES_QUERY_FAILED_ERROR:
                errorMessage = MTMAP_ES_QUERY_FAILED_ERROR;
                break;
            // 1429 and 1404 are listed among the server cases, matching the group their constants
            // are declared in.
            case CODE_MTMAP_REQUEST_FAIL_AND_RETRY_LATER_ERROR:
                errorMessage = MTMAP_REQUEST_FAIL_AND_RETRY_LATER_ERROR;
                break;
            case CODE_MTMAP_REQUEST_SUCCESS_BUT_NO_RESULT_ERROR:
                errorMessage = MTMAP_REQUEST_SUCCESS_BUT_NO_RESULT_ERROR;
                break;
            case CODE_MTMAP_START_OR_END_COORDINATE_ERROR:
                errorMessage = MTMAP_START_OR_END_COORDINATE_ERROR;
                break;
            case CODE_MTMAP_START_TO_END_TOO_FAR_ERROR:
                errorMessage = MTMAP_START_TO_END_TOO_FAR_ERROR;
                break;
            case CODE_MTMAP_START_TO_END_TOO_CLOSE_ERROR:
                errorMessage = MTMAP_START_TO_END_TOO_CLOSE_ERROR;
                break;
            case CODE_MTMAP_START_OR_END_NEARBY_NO_ROAD_ERROR:
                errorMessage = MTMAP_START_OR_END_NEARBY_NO_ROAD_ERROR;
                break;
            case CODE_MTMAP_START_TO_END_NO_ROUTE_ERROR:
                errorMessage = MTMAP_START_TO_END_NO_ROUTE_ERROR;
                break;
            case CODE_MTMAP_START_POINTS_EXCEEDED_FOR_BATCH_ROUTE_ERROR:
                errorMessage = MTMAP_START_POINTS_EXCEEDED_FOR_BATCH_ROUTE_ERROR;
                break;
            case CODE_MTMAP_WAYPOINT_COORDINATE_ERROR:
                errorMessage = MTMAP_WAYPOINT_COORDINATE_ERROR;
                break;
            case CODE_MTMAP_WAYPOINTS_TOO_MANY_ERROR:
                errorMessage = MTMAP_WAYPOINTS_TOO_MANY_ERROR;
                break;
            case CODE_MTMAP_QUERY_AREA_TOO_LARGE_ERROR:
                errorMessage = MTMAP_QUERY_AREA_TOO_LARGE_ERROR;
                break;
            case CODE_MTMAP_REQUIRED_DATA_NOT_FOUND__ERROR:
                errorMessage = MTMAP_REQUIRED_DATA_NOT_FOUND__ERROR;
                break;
            case CODE_MTMAP_PARSE_CLIENT_ERROR:
                errorMessage = MTMAP_PARSE_CLIENT_ERROR;
                break;
            case CODE_MTMAP_VERIFY_DATA_CLIENT_ERROR:
                errorMessage = MTMAP_VERIFY_DATA_CLIENT_ERROR;
                break;
            case CODE_MTMAP_UNKNOWN_CLIENT_ERROR:
                errorMessage = MTMAP_UNKNOWN_CLIENT_ERROR;
                break;
            // 1999 has no body of its own and falls into default, so the explicit unknown-server
            // code and any unrecognised code give the same message.
            case CODE_MTMAP_UNKNOWN_SERVER_ERROR:
            default:
                errorMessage = MTMAP_UNKNOWN_SERVER_ERROR;
                break;
        }
        // Always one of the string constants above, so the super call in the one-argument
        // constructor never receives null.
        return errorMessage;
    }
}
