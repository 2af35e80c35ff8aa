/*
 * Defines statistics event constants as pairs: a *_ID string of digits and, under the same name
 * without _ID, a lower-case label string. As fields of an interface they are implicitly public
 * static final, and as compile-time String constants they are copied into the classes that read
 * them, so a changed value reaches callers only after those classes are recompiled. Several labels
 * have no ID of their own and are declared beside the ID they follow, and a few values are shared
 * between constants. The interface is marked @Deprecated, so references to it draw deprecation
 * warnings.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.seed;

/**
 * 统计事件 ID 及标签
 */
@Deprecated
public interface StatEventIds {

    /**
     * This first pair sets the pattern the rest of the interface follows: an ID string, then its
     * label. Both must change together when an event is added or renamed.
     */
    String LOAD_MORE_ORDER_ACCEPTED_ID = "30000014";
    /**
     * Labels are mostly the constant's name in lower case, but not always, so copy the string
     * itself rather than rebuild it from a name.
     */
    String LOAD_MORE_ORDER_ACCEPTED = "load_more_order_accepted";

    //点击”呼叫BD“按钮 TAG_ID 30000015
    String CALL_BD_ID = "30000015";
    /**
     * The TAG_ID number written in a comment repeats the ID string beside it. Only the string is
     * compiled, so editing the comment alone changes nothing.
     */
    String CALL_BD = "call_bd";

    //点击订单筛选入口； TAG_ID 30000018
    String FILTER_ORDER_ID = "30000018";
    String FILTER_ORDER = "filter_order";

    //点击日期，更改日期或回到今天； TAG_ID 30000020
    String CLICK_DATE_ID = "30000020";
    String CLICK_DATE = "click_date";

    //点击出餐码按钮； TAG_ID 30000021
    String CLICK_PICK_CODE_ID = "30000021";
    String CLICK_PICK_CODE = "click_pick_code";

    //点击订单状态-预订单帮助
    String CLICK_PREBOOK_HELP_ID = "30000022";
    /**
     * This pair and the next have no TAG_ID in their comments, so the ID string is the only record
     * of their numbers.
     */
    String CLICK_PREBOOK_HELP = "click_prebook_help";

    //点击退款审核
    String CLICK_REJECT_REFUND_ID = "30000023";
    String CLICK_REJECT_REFUND = "click_reject_refund";

    //点击打印机品类购买“加配“按钮； TAG_ID 30000025
    String CLICK_PRINTER_HELP_ID = "30000025";
    String CLICK_PRINTER_HELP = "click_printer_help";

    //点击”配送角自动把单“开关打开； TAG_ID 30000026
    String CLICK_DELIVERY_CORNER_ID = "30000026";
    String CLICK_DELIVERY_CORNER = "click_delivery_corner";

    //点击”了解更多“-主动购买打印机； TAG_ID 30000029
    String CLICK_PRINTER_PURCHASE_ID = "30000029";
    String CLICK_PRINTER_PURCHASE = "click_printer_purchase";

    //修改推送状态 TAG_ID 30000031
    String ACTION_UPDATE_NOTIFY_STATE_ID = "30000031";
    String ACTION_UPDATE_NOTIFY_STATE = "action_update_notify_state";

    //点击”前往开启“指引授权 TAG_ID 30000032
    String CLICK_NOTIFY_ACTIVITY_ID = "30000032";
    String CLICK_NOTIFY_ACTIVITY = "click_notify_activity";

    //查字典功能：点击”网页链接“ TAG_ID 30000033
    String CLICK_NET_PAGE_ID = "30000033";
    String CLICK_NET_PAGE = "click_net_page";

    //点击刷新按钮，刷新已接新订单；TAG_ID 30000011
    String REFRESH_NEW_ORDER_ID = "30000011";
    /**
     * IDs are not in numeric order: 30000011 sits after 30000033. Search the whole interface for a
     * value before taking it for a new event.
     */
    String REFRESH_NEW_ORDER = "refresh_new_order";

    //刷新切换接口
    String HTTP_OR_HTTPS_ID = "10000002";
    /**
     * This ID starts with 1 while its neighbours start with 3. Several number ranges are mixed in
     * this interface, and nothing here ties a range to a meaning.
     */
    String HTTP_OR_HTTPS = "http_or_https";

    //点击”选歌“的时间；TAG_ID 30000004
    String CHOOSE_MUSIC_ID = "30000004";
    String CHOOSE_MUSIC = "choose_music";

    //设置音量的次数以及音量的值；TAG_ID 30000005
    String SETTING_VOLUME_ID = "30000005";
    String SETTING_VOLUME = "setting_volume";

    //打印机密码设置的时间；TAG_ID 30000006
    String PRINTER_CODE_ID = "30000006";
    String PRINTER_CODE = "printer_code";

    //小票打印的片数；TAG_ID 30000009
    String PRINT_PIECE_ID = "30000009";
    String PRINT_PIECE = "print_piece";

    //小票间距；TAG_ID 30000019
    String TICKET_SPACE_ID = "30000019";
    String TICKET_SPACE = "ticket_space";

    //点击打印按钮的次数；TAG_ID 30000013
    String CLICK_STATISTICS_ID = "30000013";
    String CLICK_STATISTICS = "click_statistics";

    //补全订单列表 TAG_ID 30000012
    String SYNC_ORDER_ACCEPTED_ID = "30000012";
    String SYNC_ORDER_ACCEPTED = "sync_order_accepted";

    //订单跟踪视图页面分离完成同步,TAG_ID 30000176
    String SYNC_ORDER_LOGISTICS_ID = "30000176";
    /**
     * The four pairs from here to SYNC_ORDER_COMPENSTAE use the consecutive IDs 30000176 to
     * 30000179.
     */
    String SYNC_ORDER_LOGISTICS = "sync_order_logistics";

    //订单跟踪视图页面分离完成加载更多,TAG_ID 30000177
    String LOAD_MORE_ORDER_LOGISTICS_ID = "30000177";
    String LOAD_MORE_ORDER_LOGISTICS = "load_more_order_logistics";

    //订单完成页面分离完成补全订单, TAG_ID 30000178
    String LOAD_MORE_ORDER_COMPENSTAE_ID = "30000178";
    String LOAD_MORE_ORDER_COMPENSTAE = "load_more_order_compenstae";

    //订单完成页面分离完成同步订单, TAG_ID 30000179
    String SYNC_ORDER_COMPENSTAE_ID = "30000179";
    String SYNC_ORDER_COMPENSTAE = "sync_order_compenstae";

    //店铺与商品_切换门店 TAG_ID 30000054
    String SWITCH_FOOD_STORE_ID = "30000054";
    String SWITCH_FOOD_STORE = "switch_food_store";

    //Socket保活唤醒 TAG_ID 30000055
    String SOKECT_ALIVE_ID = "30000055";
    String SOKECT_ALIVE = "sokect_alive";

    // 取消订单后通过推送设置打烊-门店打烊可自助解禁入口点击 TAG_ID 30000056
    String CANCEL_ORDER_SET_REST_ID = "30000056";
    /**
     * The three cancel-order pairs are written without blank lines between them, but each is an
     * independent event with its own ID.
     */
    String CANCEL_ORDER_SET_REST = "cancel_order_set_rest";
    // 取消订单后通过推送暂停售卖菜品 TAG_ID 30000057
    String CANCEL_ORDER_PAUSE_FOOD_ID = "30000057";
    String CANCEL_ORDER_PAUSE_FOOD = "cancel_order_pause_food";
    // 点击取消订单后通过推送关闭门店手动营业开关 TAG_ID 30000058
    String CANCEL_ORDER_CLOSE_SHOP_ID = "30000058";
    String CANCEL_ORDER_CLOSE_SHOP = "cancel_order_close_shop";

    //点击催单处理按钮TAG_ID 30000059
    String CLICK_HANDLE_URGE_ORDER_ID = "30000059";
    String CLICK_HANDLE_URGE_ORDER = "click_handle_urge_order";
    //点击顾客催单入口 TAG_ID 30000060
    String CLICK_URGE_ORDER_ENTRY_ID = "30000060";
    String CLICK_URGE_ORDER_ENTRY = "click_urge_order_entry";
    //点击顶部催单提醒 TAG_ID 30000061
    String CLICK_URGE_ORDER_TOPREMINDER_ID = "30000061";
    String CLICK_URGE_ORDER_TOPREMINDER = "click_urge_order_topreminder";

    //点击余额- 帮助 TAG_ID 30000062
    String CLICK_BALANCE_HELP_ID = "30000062";
    String CLICK_BALANCE_HELP = "click_balance_help";

    //点击关闭页面TAG_ID 30000034
    String CLICK_EXIT_PAGE_ID = "30000034";
    String CLICK_EXIT_PAGE = "click_exit_page";
    //展示后台静音弹窗 TAG_ID 30000035
    String ACTION_SHOW_SLIENT_DIALOG_ID = "30000035";
    String ACTION_SHOW_SLIENT_DIALOG = "action_show_slient_dialog";
    //单曲播放 TAG_ID 30000040
    String CLICK_MUSIC_SINGLE_ID = "30000040";
    String CLICK_MUSIC_SINGLE = "click_music_single";
    //循环播放 TAG_ID 30000041
    String CLICK_MUSIC_LOOP_ID = "30000041";
    String CLICK_MUSIC_LOOP = "click_music_loop";
    //点击商品预览 TAG_ID 30000042
    String CLICK_FOOD_PREVIEW_ID = "30000042";
    String CLICK_FOOD_PREVIEW = "click_food_preview";
    // 搜索商品 TAG_ID 30000043
    String CLICK_FOOD_SEARCH_ID = "30000043";
    String CLICK_FOOD_SEARCH = "click_food_search";
    //删除分类 CLICK_CATEGORY_DELETE
    String CLICK_CATEGORY_DELETE_ID = "30000044";
    String CLICK_CATEGORY_DELETE = "click_category_delete";
    //删除商品 CLICK_FOOD_DELETE
    String CLICK_FOOD_DELETE_ID = "30000045";
    /**
     * Some comments here name the constant instead of a TAG_ID; the ID string is still the value
     * that counts.
     */
    String CLICK_FOOD_DELETE = "click_food_delete";
    //点击分类去设置 TAG_ID 30000046
    String CLICK_CATEGORY_SORT_ID = "30000046";
    String CLICK_CATEGORY_SORT = "click_category_sort";
    //点击商品去设置 CLICK_FOOD_SORT
    String CLICK_FOOD_SORT_ID = "30000047";
    String CLICK_FOOD_SORT = "click_food_sort";
    //点击商品上下架 CLICK_FOOD_SELLINGSTATUS
    String CLICK_FOOD_SELLINGSTATUS_ID = "30000048";
    /**
     * This label keeps a capital S, click_food_sellingStatus, so it differs from the lower-cased
     * constant name.
     */
    String CLICK_FOOD_SELLINGSTATUS = "click_food_sellingStatus";
    //点击商品分类
    String FOOD_CATEGORY_CLICK_ID = "50000001";
    /**
     * 50000001 is the only ID in the interface that begins with 5.
     */
    String FOOD_CATEGORY_CLICK = "food_category_click";
    //点击商品上传图片 TAG_ID 30000049
    String CLICK_FOOD_IMAGE_ID = "30000049";
    String CLICK_FOOD_IMAGE = "click_food_image";
    //点击规格添加按钮 CLICK_ADD_FOOD_SPEC
    String CLICK_ADD_FOOD_SPEC_ID = "30000050";
    String CLICK_ADD_FOOD_SPEC = "click_add_food_spec";
    //删除已有规格，各项信息均为空 CLICK_DELETE_FOOD_SPEC
    String CLICK_DELETE_FOOD_SPEC_ID = "30000051";
    String CLICK_DELETE_FOOD_SPEC = "click_delete_food_spec";
    //点击商品属性添加入口 CLICK_ADD_FOOD_ATTRIBUTE
    String CLICK_ADD_FOOD_ATTRIBUTE_ID = "30000052";
    String CLICK_ADD_FOOD_ATTRIBUTE = "click_add_food_attribute";
    //删除已经添加的商品属性 CLICK_DELETE_FOOD_ATTRIBUTE
    String CLICK_DELETE_FOOD_ATTRIBUTE_ID = "30000053";
    String CLICK_DELETE_FOOD_ATTRIBUTE = "click_delete_food_attribute";
    //点击查看订单记录的日期筛选选项 TAG_ID 30000084
    String SELECT_ORDER_RECORD_DATE_ID = "30000084";
    String SELECT_ORDER_RECORD_DATE = "select_order_record_date";
    //点击查看单次账单详情入口
    String CLICK_BILL_DETAIL_ID = "30000085";
    String CLICK_BILL_DETAIL = "click_bill_detail";
    //展示弹窗提醒打开后台服务授权
    String SHOW_BACKGROUND_KILL_DIALOG_ID = "30000097";
    String SHOW_BACKGROUND_KILL_DIALOG = "show_background_kill_dialog";
    //展示弹窗提醒前往开启自启动授权
    String SHOW_BACKGROUND_KILL_DIALOG_2_ID = "30000099";
    /**
     * This label is the same string as SHOW_BACKGROUND_KILL_DIALOG's, so the two events, 30000097
     * and 30000099, differ only by ID.
     */
    String SHOW_BACKGROUND_KILL_DIALOG_2 = "show_background_kill_dialog";
    //历史订单筛选时间子筛选 TAG_ID 30000100
    String CLICK_HISTORY_FILTER_ID = "30000100";
    String CLICK_HISTORY_FILTER = "click_history_filter";
    //点击查看保证金详情
    String CLICK_DEPOSIT_BALANCE_ID = "30000109";
    String CLICK_DEPOSIT_BALANCE = "click_deposit_balance";

    //点击主页订单右上角日历图标 TAG_ID 30000165
    String CLICK_CALENDAR_ID = "30000165";
    String CLICK_CALENDAR = "click_calendar";
    //点击主页订单右上角预订单入口 TAG_ID 30000166
    String CLICK_PRE_ORDER_ENTRY_ID = "30000166";
    String CLICK_PRE_ORDER_ENTRY = "click_pre_order_entry";
    //点击主页订单右上角搜索入口 TAG_ID 30000167
    String CLICK_SEARCH_ENTRY_ID = "30000167";
    String CLICK_SEARCH_ENTRY = "click_search_entry";
    //点击搜索关键词入口 TAG_ID 30000168
    String CLICK_SEARCH_KEYWORD_ENTRY_ID = "30000168";
    String CLICK_SEARCH_KEYWORD_ENTRY = "click_search_keyword_entry";
    //订单搜索查看:没有搜索结果 TAG_ID 30000169
    String VALUE_SEARCH_NO_RESULT_ID = "30000169";
    String VALUE_SEARCH_NO_RESULT = "value_search_no_result";
    //订单搜索查看:有搜索结果 TAG_ID 30000170
    String VALUE_SEARCH_HAS_RESULT_ID = "30000170";
    String VALUE_SEARCH_HAS_RESULT = "value_search_has_result";
    //点击二维码
    String CLICK_QRCODE_ID = "30000171";
    String CLICK_QRCODE = "click_qrcode";
    //点击查看门店资质入口
    String CLICK_RESTAURANT_STATUS_ID = "30000172";
    String CLICK_RESTAURANT_STATUS = "click_restaurant_status";
    //点击切换其他门店入口
    String CHANGE_RESTAURANT_ID = "30000173";
    String CHANGE_RESTAURANT = "change_restaurant";
    //点击查看基础信息入口
    String CLICK_RESTAURANT_INFO_ID = "30000174";
    String CLICK_RESTAURANT_INFO = "click_restaurant_info";
    /**埋点标签 start*/
    String CLICK_LOGISTICS_BALANCE_ID = "30000110";
    String CLICK_LOGISTICS_BALANCE = "click_logistics_balance";
    /**
     * The pairs in this run carry no descriptive comment, so the label text is their only
     * description. Their IDs run in order from 30000063 to 30000067.
     */
    String CLICK_BALANCE_UPCOMING_ID = "30000063";
    String CLICK_BALANCE_UPCOMING = "click_balance_upcoming";
    String CLICK_CHECK_BILL_SEGMENT_ID = "30000064";
    String CLICK_CHECK_BILL_SEGMENT = "click_check_bill_segment";
    String OPEN_CHECK_BILL_SECTION_ID = "30000065";
    String OPEN_CHECK_BILL_SECTION = "open_check_bill_section";
    String CLICK_VIEW_MY_RESTAURANT_ID = "30000066";
    String CLICK_VIEW_MY_RESTAURANT = "click_view_my_restaurant";
    String CLICK_RESTAURANT_MANAGEMENT_BANNER_ID = "30000067";
    String CLICK_RESTAURANT_MANAGEMENT_BANNER = "click_restaurant_management_banner";
    //点击一级功能模块名称 TAG_ID 30000068
    String CLICK_FUNCTION_MODULE_ID = "30000068";
    String CLICK_FUNCTION_MODULE = "click_function_module";
    //点击区域内订单 TAG_ID 30000069
    String CLICK_IN_AREA_ORDER_ID = "30000069";
    String CLICK_IN_AREA_ORDER = "click_in_area_order";
    //点击区域外订单 TAG_ID 30000070
    String CLICK_OUT_AREA_ORDER_ID = "30000070";
    String CLICK_OUT_AREA_ORDER = "click_out_area_order";
    //点击区域外订单二级菜单-呼叫顾客 TAG_ID 30000071
    String CLICK_OUT_AREA_CALL_ID = "30000071";
    String CLICK_OUT_AREA_CALL = "click_out_area_call";
    /**
     * IDs 30000076, 30000077, 30000082 and 30000083 leave a gap: 30000078 to 30000081 are not
     * defined anywhere in this interface.
     */
    String LOAD_PRE_ORDER_ID = "30000076";
    String LOAD_PRE_ORDER = "load_pre_order";
    String LOAD_MORE_PRE_ORDER_ID = "30000077";
    String LOAD_MORE_PRE_ORDER = "load_more_pre_order";
    String SELECT_PREORDER_DATE_ID = "30000082";
    String SELECT_PREORDER_DATE = "select_preorder_date";
    String CLICK_WITHDRAW_CASH_ID = "30000083";
    String CLICK_WITHDRAW_CASH = "click_withdraw_cash";
    String CLICK_MESSAGE_CENTER_ID = "30000175";
    String CLICK_MESSAGE_CENTER = "click_message_center";
    //点击搜索账号或门店，点击确认按钮 TAG_ID 30000242
    String SEARCH_ORDER_RESULT_ID = "30000242";
    String SEARCH_ORDER_RESULT = "search_order_result";
    /**
     * 1、打开上传照片弹窗 TAG_ID 30000265
     */
    String DIALOG_TO_WARN_TO_AUDIT_ID = "30000265";
    String DIALOG_TO_WARN_TO_AUDIT = "dialog_to_warn_to_audit";
    /**
     * 2、打开上传照片弹窗，点击去审核按钮 TAG_ID 30000266
     */
    String DILAOG_CLICK_TO_AUDIT_ID = "30000266";
    String DILAOG_CLICK_TO_AUDIT = "dilaog_click_to_audit";
    String LOGO_UPLOAD_SUCCESS_ID = "30000267";
    /**
     * LOGO_UPLOAD_SUCCESS has no comment of its own. It follows the two numbered upload-dialog
     * steps and takes the next ID, 30000267.
     */
    String LOGO_UPLOAD_SUCCESS = "logo_upload_success";
    /**
     * (评价)点击评价标签
     */
    String CLICK_DELIVERY_COMMENT_LABEL_ID = "30000092";
    String CLICK_DELIVERY_COMMENT_LABEL = "click_delivery_comment_label";
/**埋点标签 end*/
    /**
     * 同步获取uuid成功或失败
     */
    String GET_UUID_SUCCESS_ID = "70000004";
    String GET_UUID_SUCCESS = "get_uuid_success";
    /**
     * GET_UUID_ERROR has no ID constant. It is declared under GET_UUID_SUCCESS_ID, whose javadoc
     * covers both success and failure.
     */
    String GET_UUID_ERROR = "get_uuid_error";

    //流量
    String NETWORK_METER_ID = "20000912";
    String NETWORK_METER = "network_meter";

    // 网络流量
    String WAIMAIBUSINESS_NETWORK_TRAFFIC_ID = "20000914";
    String WAIMAIBUSINESS_NETWORK_TRAFFIC = "waimaibusiness_network_traffic";

    // CodeBoost 详情 20000914
    String CODE_BOOST_DETAIL_ID = "20000914";
    /**
     * CODE_BOOST_DETAIL_ID holds the same string, 20000914, as WAIMAIBUSINESS_NETWORK_TRAFFIC_ID,
     * so these two events share an ID and only their labels differ.
     */
    String CODE_BOOST_DETAIL = "code_boost_detail";

    //waimai business 进程状态 20000915
    String ACTION_WAIMAIBUSINESS_PROCESS_STATUS_ID = "20000915";
    String ACTION_WAIMAIBUSINESS_PROCESS_STATUS = "action_waimaibusiness_process_status";

    //push进程状态 20000916
    String ACTION_PUSH_PROCESS_STATUS_ID = "20000916";
    String ACTION_PUSH_PROCESS_STATUS = "action_push_process_status";

    /**
     * CodeBoost.checkCode异常
     */
    String ID_70000008 = "70000008";
    /**
     * ID_70000008 just above has no label constant, and its name repeats its value, so changing
     * the string would leave name and value out of step. The usual ID-and-label pairs resume here.
     */
    String CLICK_MAIN_BALANCE_ID = "30000111";
    String CLICK_MAIN_BALANCE = "click_main_balance";
    //点击编辑商品- 饭点标签推荐
    String CLICK_FOOD_SUGGESTION_ID = "30000198";
    String CLICK_FOOD_SUGGESTION = "click_food_suggestion";
    //点击商品保存按钮 TAG_ID 30000193
    String CLICK_SAVE_FOOD_ID = "30000193";
    String CLICK_SAVE_FOOD = "click_save_food";
    //点击添加商品属性标签 TAG_ID 30000197
    String CLICK_ADD_FOOD_ATTRIBUTE_LABEL_ID = "30000197";
    String CLICK_ADD_FOOD_ATTRIBUTE_LABEL = "click_add_food_attribute_label";
    /**
     * 60000004 图片文件异常 ExcptionImgFile
     */
    String EXCPTION_IMG_FILE_ID = "60000004";
    String EXCPTION_IMG_FILE = "excption_img_file";

    /**
     * 60000002 开始加载 / 从数据库加载
     */
    String START_LOAD_ID = "60000002";
    String START_LOAD = "start_load";
    /**
     * LOAD_FROM_DB has no ID of its own. It is a second label declared under START_LOAD_ID,
     * matching the two phases named in the javadoc above.
     */
    String LOAD_FROM_DB = "load_from_db";

    String UPLOAD_JSON_ID = "60000006";
    String UPLOAD_JSON = "upload_json";
    /**
     * UPLOAD_EXCEPTION likewise has no ID and is declared next to UPLOAD_JSON_ID.
     */
    String UPLOAD_EXCEPTION = "upload_exception";

    /**
     * 点击配送评价评分
     */
    String CLICK_DELIVERY_COMMENT_RATE_ID = "30000091";
    String CLICK_DELIVERY_COMMENT_RATE = "click_delivery_comment_rate";

    // 以启动页方式进入登录 70000010
    String GO_LOGIN_AS_LAUNCHER_ID = "70000010";
    String GO_LOGIN_AS_LAUNCHER = "go_login_as_launcher";

    /**
     * From here down to NO_SETTING_GUIDES every constant is a label only, and none of them has an
     * ID constant.
     */
    String START_DEPRECATED_COMPONENT = "start_deprecated_component";
    String MEDIA_STATE_ERROR = "media_state_error";

    //旧订单接口数据返回
    String SYNC_HAS_NEW_PAST_ORDER = "sync_has_new_past_order";
    //cursor泄露
    String CURSOR_LEAK = "cursor_leak";
    //内存泄露
    String LEAK = "leak";
    //数据库存储失败
    String SAVE_DB_ERROR = "save_db_error";

    // 网络状况ID
    //断网
    String NETWORK_OFF = "network_off";

    //网络被封
    String NETWORK_FORBID = "network_forbid";

    //账号异常登出
    String ACCOUNT_LOGOUT = "account_logout";

    //进程杀死
    String PROCESS_KILLED = "process_killed";

    //后台被杀死/电源管理
    String POWER_OFF = "power_off";

    // 缺少推送授权指引
    String NO_SETTING_GUIDES = "no_setting_guides";

    // 忽略电池优化
    String IGNORE_BATTERY_ID = "70000013";
    /**
     * 70000013 continues the 7000xxxx IDs used earlier by GET_UUID_SUCCESS_ID, ID_70000008 and
     * GO_LOGIN_AS_LAUNCHER_ID.
     */
    String IGNORE_BATTERY = "ignore_battery";
    //白屏上报管理
    String ORDER_NEW_ORDERLIST_ID = "60000001";
    /**
     * This label ends in orderList with a capital L, as does ORDER_SUPPLEMENT_ORDERLIST's, so
     * neither matches its lower-cased constant name.
     */
    String ORDER_NEW_ORDERLIST = "order_new_orderList";
    /**
     * This label and the next two have no ID constant. They are declared under
     * ORDER_NEW_ORDERLIST_ID, inside the same white-screen reporting group.
     */
    String ORDER_SUPPLEMENT_ORDERLIST = "order_supplement_orderList";
    String ORDER_CONFIRM = "order_confirm";
    String LOGISTICS_SELECT = "logistics_select";

    // 网络请求
    String INVOKE_NETWORK_ID = "70000016";
    String INVOKE_NETWORK = "invoke_network";

    // app 启动
    String APP_START_ID = "70000017";
    String APP_START = "app_start";
    //订单轮询重新拉取订单ID
    String RESTART_POLLING_ORDER_ID = "70000018";
    /**
     * IDs 70000016 to 70000018 are consecutive. 70000019 is not defined here, and PW_EXCEPTION_ID
     * takes 70000020.
     */
    String RESTART_POLLING_ORDER = "restart_polling_order";

    // 订单同步异常上报
    String PW_EXCEPTION_ID = "70000020";
    String PW_EXCEPTION = "pw_exception";

    //pagewebview暂停间隔异常
    String PAGE_WEBVIEW_VIDEO_VIEW_ID = "40000004";
    /**
     * Declaration order has no effect on these literal constants, so new pairs can be added
     * anywhere before the closing brace.
     */
    String PAGE_WEBVIEW_VIDEO_VIEW = "page_webview_video_view";
}
