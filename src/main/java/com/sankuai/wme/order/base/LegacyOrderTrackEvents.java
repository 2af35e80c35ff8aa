/*
 * Holds string constants for analytics tracking events. Most entries pair a numeric-style code
 * string (trackCodeNNN) with a lowercase snake_case event name, placed on adjacent lines under a
 * short Chinese group label. Nothing in the interface links a code to its name: the pairing exists
 * only by position and label, so a caller picks both constants itself. Every field is implicitly
 * public static final and a compile-time constant. The whole type is marked deprecated.
 */
package com.sankuai.wme.order.base;

/**
 * Because the type is deprecated, javac reports a deprecation warning when non-deprecated code
 * names it. That covers reading a constant as LegacyOrderTrackEvents.x and also an implements
 * clause written so the names can be used unqualified.
 */
@Deprecated
public interface LegacyOrderTrackEvents {

    // 订单同步
        String trackCode30000012 = "30000012"; // 已接单
        String trackCode30000011 = "30000011"; // 新订单
        String trackCode30000176 = "30000176"; // 物流变更订单
        /**
         * These event names repeat the trailing labels of the three codes above in the same order
         * (accepted, new, logistics change). That order is the only thing tying syncOrderAccepted
         * to 30000012, refreshNewOrder to 30000011 and syncOrderLogistics to 30000176.
         */
        String syncOrderAccepted = "sync_order_accepted"; // 已接单
        String refreshNewOrder = "refresh_new_order"; // 新订单
        String syncOrderLogistics = "sync_order_logistics"; // 物流变更订单

    // 加载更多-物流
        String trackCode30000177 = "30000177";
        /**
         * From here most groups are one code line followed by one name line, and the name's value
         * is usually the snake_case spelling of the Java field name. Searching for either form
         * normally finds the constant.
         */
        String loadMoreOrderLogistics = "load_more_order_logistics";

    // 加载更多-餐损
        String trackCode30000178 = "30000178";
        String loadMoreOrderCompenstae = "load_more_order_compenstae";

    // 网络同步-餐损
        String trackCode30000179 = "30000179";
        String syncOrderCompenstae = "sync_order_compenstae";

    // 点击结算
        String trackCode30000013 = "30000013";
        String clickStatistics = "click_statistics";

    // 加载更多-已接单
        String trackCode30000014 = "30000014";
        String loadMoreOrderAccepted = "load_more_order_accepted";

    // 直接拨打BD电话
        String trackCode30000015 = "30000015";
        String callBd = "call_bd";

    // 筛选查询
        String trackCode30000018 = "30000018";
        String filterOrder = "filter_order";

    // 日历-选择日期
        String trackCode30000020 = "30000020";
        String clickDate = "click_date";

    // 取货码-点击
        String trackCode30000021 = "30000021";
        String clickPickCode = "click_pick_code";

    // 预约帮助
        String trackCode30000022 = "30000022";
        String clickPrebookHelp = "click_prebook_help";

    // 拒绝退单 - 点击
        String trackCode30000023 = "30000023";
        String clickRejectRefund = "click_reject_refund";

    // 点击打印机帮助
        String trackCode30000025 = "30000025";
        String clickPrinterHelp = "click_printer_help";

        String trackCode30000026 = "30000026";
        String clickDeliveryCorner = "click_delivery_corner";

        String trackCode10000002 = "10000002";

    // 删除菜品分类
        String trackCode30000044 = "30000044";
        String clickCategoryDelete = "click_category_delete";

    // 删除单个菜品
        String trackCode30000045 = "30000045";
        String clickFoodDelete = "click_food_delete";

    // 菜品分类排序
        String trackCode30000046 = "30000046";
        String clickCategorySort = "click_category_sort";

    // 菜品排序
        String trackCode30000047 = "30000047";
        String clickFoodSort = "click_food_sort";

    // 设置菜品售卖状态
        String trackCode30000048 = "30000048";
        /**
         * Unlike most values here, this one keeps a camelCase part (sellingStatus), so a search
         * for an all-snake_case spelling such as selling_status will not find it.
         */
        String clickFoodSellingStatus = "click_food_sellingStatus";

    // 点击菜品分类
        String trackCode50000001 = "50000001";
        String foodCategoryClick = "food_category_click";

    // 点击菜品大图
        String trackCode30000049 = "30000049";
        String clickFoodImage = "click_food_image";

    // 点击增加菜品规格
        String trackCode30000050 = "30000050";
        String clickAddFoodSpec = "click_add_food_spec";

    // 点击删除菜品规格
        String trackCode30000051 = "30000051";
        String clickDeleteFoodSpec = "click_delete_food_spec";

    // 点击添加菜品属性
        String trackCode30000052 = "30000052";
        String clickAddFoodAttribute = "click_add_food_attribute";

    // 点击删除菜品属性
        String trackCode30000053 = "30000053";
        String clickDeleteFoodAttribute = "click_delete_food_attribute";

    // 切换门店
        String trackCode30000054 = "30000054";
        String switchFoodStore = "switch_food_store";

    // socket alive
        String trackCode30000055 = "30000055";
        String sokectAlive = "sokect_alive";

    // 点击开启/关闭自动配送
        String trackCode30000027 = "30000027";
        String clickAutoDelivery = "click_auto_delivery";

    // 点击打电话给BD | 开通配送业务
        String trackCode30000028 = "30000028";
        String clickCallBdAboutDelivery = "click_call_bd_about_delivery";

    // 点击购买打印机
        String trackCode30000029 = "30000029";
        String clickPrinterPurchase = "click_printer_purchase";

        String trackCode30000031 = "30000031";
        String actionUpdateNotifyState = "action_update_notify_state";

        String trackCode30000032 = "30000032";
        String clickNotifyActivity = "click_notify_activity";

    // 点击网络面板
        String trackCode30000033 = "30000033";
        String clickNetPage = "click_net_page";

        String trackCode30000034 = "30000034";
        String clickExitPage = "click_exit_page";

    // 静默提示,弹窗提示
        String trackCode30000035 = "30000035";
        String actionShowSlientDialog = "action_show_slient_dialog";

    // 循环播放点击
        String trackCode30000039 = "30000039";
        String clickMusicLoopDialog = "click_music_loop_dialog";

    // 点击单曲循时
        String trackCode30000040 = "30000040";
        String clickMusicSingle = "click_music_single";

    // 点击循环播放
        String trackCode30000041 = "30000041";
        String clickMusicLoop = "click_music_loop";

    // 点击菜品预览
        String trackCode30000042 = "30000042";
        String clickFoodPreview = "click_food_preview";

    // 点击菜品搜索
        String trackCode30000043 = "30000043";
        String clickFoodSearch = "click_food_search";

        /**
         * This event name stands without a code constant beside it. The same holds for
         * uploadException, vibrate, startDeprecatedComponent, mediaStateError and
         * syncHasNewPastOrder further down, so the caller decides what, if anything, goes with
         * them.
         */
        String httpOrHttps = "http_or_https";

    // 区域内 配送单击
        String trackCode30000069 = "30000069";
        String clickInAreaOrder = "click_in_area_order";

    // 区域外 配送单击
        String trackCode30000070 = "30000070";
        String clickOutAreaOrder = "click_out_area_order";

    // 区域外 配送单致电
        String trackCode30000071 = "30000071";
        String clickOutAreaCall = "click_out_area_call";

        String trackCode30000076 = "30000076";
        String loadPreOrder = "load_pre_order";

    // 加载更多预定单
        String trackCode30000077 = "30000077";
        String loadMorePreOrder = "load_more_pre_order";

// 选择预定日期
        String trackCode30000082 = "30000082";
        /**
         * From here the group labels sit at the left margin, but each still describes the code and
         * name directly beneath it.
         */
        String selectPreorderDate = "select_preorder_date";

// 点击提现
        String trackCode30000083 = "30000083";
        String clickWithdrawCash = "click_withdraw_cash";

// 选择历史记录日历
        String trackCode30000084 = "30000084";
        String selectOrderRecordDate = "select_order_record_date";

// 账单详情
        String trackCode30000085 = "30000085";
        String clickBillDetail = "click_bill_detail";

        // 弹窗弹出
        String trackCode30000097 = "30000097";
        String showBackgroundKillDialog = "show_background_kill_dialog";

        // 弹窗弹出
        String trackCode30000099 = "30000099";
        /**
         * Holds the same string as showBackgroundKillDialog, so the two fields differ only in
         * their codes (30000097 and 30000099). Equal string literals are interned to one object,
         * so equals and even == report the two names as identical.
         */
        String showBackgroundKillDialogAgain = "show_background_kill_dialog";

        //  点击历史记录筛选按钮
        String trackCode30000100 = "30000100";
        String clickHistoryFilter = "click_history_filter";

        String trackCode30000109 = "30000109";
        String clickDepositBalance = "click_deposit_balance";

        String trackCode30000056 = "30000056";
        /**
         * These three cancel-order pairs have no group label. Their codes run 30000056 to 30000058
         * in the same order as the fields.
         */
        String cancelOrderSetRest = "cancel_order_set_rest";

        String trackCode30000057 = "30000057";
        String cancelOrderPauseFood = "cancel_order_pause_food";

        String trackCode30000058 = "30000058";
        String cancelOrderCloseShop = "cancel_order_close_shop";

        // 点击处理催单
        String trackCode30000059 = "30000059";
        String clickHandleUrgeOrder = "click_handle_urge_order";

        String trackCode30000060 = "30000060";
        String clickUrgeOrderEntry = "click_urge_order_entry";

        String trackCode30000061 = "30000061";
        String clickUrgeOrderTopreminder = "click_urge_order_topreminder";

        // 点击余额帮助
        String trackCode30000062 = "30000062";
        String clickBalanceHelp = "click_balance_help";

        // 点击即将到账
        String trackCode30000063 = "30000063";
        String clickBalanceUpcoming = "click_balance_upcoming";

        // 点击检查账单分割线
        String trackCode30000064 = "30000064";
        String clickCheckBillSegment = "click_check_bill_segment";

        String trackCode30000065 = "30000065";
        String openCheckBillSection = "open_check_bill_section";

        // 点击查看我的餐厅
        String trackCode30000066 = "30000066";
        String clickViewMyRestaurant = "click_view_my_restaurant";

        String trackCode30000067 = "30000067";
        String clickRestaurantManagementBanner = "click_restaurant_management_banner";

        // 点击功能模块
        String trackCode30000068 = "30000068";
        String clickFunctionModule = "click_function_module";

        String trackCode30000003 = "30000003";
        String loadFromDb = "load_from_db";

        String trackCode60000006 = "60000006";
        String uploadJson = "upload_json";

        String uploadException = "upload_exception";

        // 派送评价单击
        String trackCode30000091 = "30000091";
        String clickDeliveryCommentRate = "click_delivery_comment_rate";

        // 点击二维码
        String trackCode30000171 = "30000171";
        String clickQrcode = "click_qrcode";

        // 点击营业状态
        String trackCode30000172 = "30000172";
        String clickRestaurantStatus = "click_restaurant_status";

        String trackCode30000173 = "30000173";
        String changeRestaurant = "change_restaurant";

        String trackCode30000174 = "30000174";
        String clickRestaurantInfo = "click_restaurant_info";

        // 点击到消息中心
        String trackCode30000175 = "30000175";
        String clickMessageCenter = "click_message_center";

        // 搜索到的订单结果
        String trackCode30000242 = "30000242";
        String searchOrderResult = "search_order_result";

        String trackCode30000250 = "30000250";
        String pointerIndexOutOfRange = "pointer_index_out_of_range";

        // 未提交资质提醒
        String trackCode30000265 = "30000265";
        String dialogToWarnToAudit = "dialog_to_warn_to_audit";

        // 点击未提交资质提醒图片
        String trackCode30000266 = "30000266";
        String dilaogClickToAudit = "dilaog_click_to_audit";

        String trackCode30000267 = "30000267";
        String logoUploadSuccess = "logo_upload_success";

        // 点击日历
        String trackCode30000165 = "30000165";
        String clickCalendar = "click_calendar";

        String trackCode30000166 = "30000166";
        String clickPreOrderEntry = "click_pre_order_entry";

        String trackCode30000167 = "30000167";
        String clickSearchEntry = "click_search_entry";

        String trackCode30000168 = "30000168";
        String clickSearchKeywordEntry = "click_search_keyword_entry";

        String trackCode30000169 = "30000169";
        String valueSearchNoResult = "value_search_no_result";

        String trackCode30000170 = "30000170";
        String valueSearchHasResult = "value_search_has_result";


        String trackCode30000110 = "30000110";
        String clickLogisticsBalance = "click_logistics_balance";

        String trackCode30000111 = "30000111";
        String clickMainBalance = "click_main_balance";


        String trackCode30000198 = "30000198";
        String clickFoodSuggestion = "click_food_suggestion";

        String trackCode30000193 = "30000193";
        String clickSaveFood = "click_save_food";

        String trackCode30000197 = "30000197";
        String clickAddFoodAttributeLabel = "click_add_food_attribute_label";

        String trackCode60000004 = "60000004";
        String excptionImgFile = "excption_img_file";

        String trackCode60000002 = "60000002";
        String startLoad = "start_load";

        String vibrate = "vibrate";

        String trackCode70000013 = "70000013";
        String ignoreBattery = "ignore_battery";

        String trackCode70000016 = "70000016";
        String invokeNetwork = "invoke_network";

        // app start 统计
        String trackCode70000017 = "70000017";
        String appStart = "app_start";


        /**
         * The group comment sits between this code and its name, but the pair is still this code
         * with restartPollingOrder on the line after the comment.
         */
        String trackCode70000018 = "70000018";
        // 重启 拉取任务
        String restartPollingOrder = "restart_polling_order";

        String trackCode70000020 = "70000020";
        String pwException = "pw_exception";

        String trackCode40000004 = "40000004";
        String pageWebviewVideoView = "page_webview_video_view";

        String trackCode70000010 = "70000010";
        String goLoginAsLauncher = "go_login_as_launcher";

        String startDeprecatedComponent = "start_deprecated_component";

        String mediaStateError = "media_state_error";

        String syncHasNewPastOrder = "sync_has_new_past_order";

        String trackCode30000092 = "30000092";
        String clickDeliveryCommentLabel = "click_delivery_comment_label";
        /**
         * These two names follow the trackCode30000092 pair without codes of their own. Their
         * position alone does not tie them to that code.
         */
        String downloadWithHttp = "download_with_http";
        String downloadWithHttps = "download_with_https";

        String trackCode70000004 = "70000004";
        String getUuidSuccess = "get_uuid_success";

        String getUuidError = "get_uuid_error";
        /**
         * The order flips around here: getUuidError comes before this code and networkMeter
         * follows it. Neighbouring lines therefore cannot be relied on to show which name a code
         * belongs to.
         */
        String trackCode20000912 = "20000912";

        String networkMeter = "network_meter";
        String trackCode20000914 = "20000914";
        String waimaibusinessNetworkTraffic = "waimaibusiness_network_traffic";
        /**
         * Same value as trackCode20000914 two lines up; the B suffix only keeps the Java field
         * names distinct. Both fields hold an equal (and interned) string, so nothing at run time
         * tells them apart.
         */
        String trackCode20000914B = "20000914";
        String codeBoostDetail = "code_boost_detail";

        String trackCode70000008 = "70000008";
        String cursorLeak = "cursor_leak";
        String leak = "leak";

        /**
         * One code is followed by nine names, ending at noSettingGuides. Nothing in the interface
         * says whether those names share this code or have none.
         */
        String trackCode70000009 = "70000009";
        String saveDbError = "save_db_error";
        /**
         * OrderTrackEvents declares a field with this same name and value. A class implementing
         * both interfaces must qualify volumeOff with the interface name, because an unqualified
         * use of an inherited field declared in two interfaces is ambiguous and will not compile.
         */
        String volumeOff = "volume_off";
        String networkOff = "network_off";
        String networkForbid = "network_forbid";
        String accountLogout = "account_logout";
        String alarmAdjust = "alarm_adjust";
        String processKilled = "process_killed";
        String powerOff = "power_off";
        String noSettingGuides = "no_setting_guides";


        /**
         * This printer and sound settings group has no label. Its codes run 30000004 to 30000010
         * with 30000019 placed before the last pair, so numeric order does not follow field order.
         */
        String trackCode30000004 = "30000004";
        String chooseMusic = "choose_music";
        String trackCode30000005 = "30000005";
        String settingVolume = "setting_volume";
        String trackCode30000006 = "30000006";
        String printerCode = "printer_code";
        String trackCode30000007 = "30000007";
        String printerStatus = "printer_status";
        String trackCode30000008 = "30000008";
        String autoPrint = "auto_print";
        String trackCode30000009 = "30000009";
        String printPiece = "print_piece";
        String trackCode30000019 = "30000019";
        String ticketSpace = "ticket_space";
        String trackCode30000010 = "30000010";
        String printTest = "print_test";


}
