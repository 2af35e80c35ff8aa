/*
 * Collects route strings and URIs as interface constants, which Java makes implicitly public,
 * static and final, so they are referred to as RouterPaths.NAME or through the nested group
 * interfaces. Most entries are slash-separated paths. A few are full URIs with query parameters,
 * and some non-route values share the same namespace.
 */
package com.sankuai.wme.router;

public interface RouterPaths {

    /**
     * 提示音
     */
    String SOUND_SETTING = "/sound/setting";
    String AUDITION_BELL = "/audition/bell";

    /**
     * 打印机设置
     */
    String PRINTER_SETTING = "/printer/setting";
    String PRINTER_SETTING_WAIMAI = "/printer/setting/waimai";
    /**
     * A complete URI that carries its target in the mrn_biz, mrn_entry and mrn_component query
     * parameters, unlike the bare paths around it.
     */
    String BUY_PRINTER_MRN = "itakeawaybiz://bizapi.example/mrn?mrn_biz=waimaibiz&mrn_entry=printModule&mrn_component=buyPrinter";

    //跳转IM 中心页面
    String IM_RIGHT_CENTER = "/im/right/IMRightCenterActivity";
    //跳转至菜品图片选择页面
    String FOOD_PICTURE = "/food/picture";
    String PREORDER_TIME_SETTING = "/preorder/time/setting";

    String IM_QUICK_REPLY = "/im/edit/quick/reply";

    String EDIT_FOOD_ATTRIBUTES = "/edit/food/attributes";
    String PREORDER_DATE_SETTING = "/preorder/date/setting";
    String PICTURE_SEARCH = "/picture/search";
    String IMAGE_SELECT = "/image/select";
    String LOCAL_IMAGE_PREVIEW = "/local/image/preview";
    //设备检测
    String CHECK_DEVICES = "/check/devices";
    //检测扫码登录
    String CHECK_LOGIN_SCAN = "/check/login_scan";
    // 二维码登录
    String QRCODE_LOGIN = "qrcode/login";
    String CAPTCHA ="/captcha";


    //活动设置
    String ORDER_PROMOTE_SETTING = "/order/promote/setting";

    //账户付款说明
    String RATE_PLAN_EXPLANATION = "new/fee/ratePlanExplanation";

    // 骑手实时位置追踪
    String ORDER_RIDER_LOCATION = "/order/riderLocation";

    // 支持拒单
    String REFUND_REJECT = "/refund/reject";

    String SMART_CROP = "/smartCrop";

    String MAIN = "/main";
    String MMP = "/mmp";
    String MSC = "/msc";

    //聊天设置
    String IM_SETTING_ACTIVITY = "/im/setting/IMSettingActivity";
    String IM_SETTING = "/im/setting";

    //聊天语音
    String IM_SETTING_VOICE_ACTIVITY = "/im/setting/IMSettingVoiceActivity";

    //门店信息修改 -newSignboard
    String SHOP_DECORATION_SIGNBOARD_CLIP = "/shopDecoration/signboardClip";
    String SHOP_DECORATION_NEW_SIGNBOARD_CLIP = "/shopDecoration/newSignboardClip";
    /**
     * Nested groups put related paths under a second qualifier, for example
     * RouterPaths.AuditPaths.GUIDE_PAGE; their members are equally public, static and final.
     */
    interface AuditPaths {
        String GUIDE_PAGE = "/audit/product/page/guide";
        String PRODUCT_PREVIEW = "/audit/product/preview";
    }

    //门店信息修改 -相册控件
    String SHOP_DECORATION_ALBUM = "/shopDecoration/album";

    //knb图片预览组件
    String KNB_IMAGE_CONTAINER = "/knb/image/container";

    interface FlutterPaths {
        //flutter电子凭证
        String FLUTTER_PAGE = "/account/flutter/page";
    }

    /**
     * Settings-area paths; RETAIL_POI_QRCODE belongs to this group even though its path starts
     * with /retail rather than /setting.
     */
    interface SettingPaths {
        String EDIT_BULLETIN = "/setting/edit/bulletin";
        String RESTAURANT = "/setting/restaurant";
        String DELIVERY = "/setting/delivery";
        String SET_TIME = "/setting/settime";

        //传感器采集页面
        String SENSOR_ORDER = "/setting/sensororder";
        String SENSOR_USER = "/setting/sensoruser";

        String ANALOG_RIDER = "/setting/analogRider";

        String STATISTICS_SCAN_MOCK = "/setting/statisticsScanMock";

        String MMP_SCAN = "/setting/mmp/scan";

        //二维码界面
        String QRCODE = "/setting/qrcode";

        //零售码
        String RETAIL_POI_QRCODE = "/retail/poi/qrcode";
    }

    /**
     * Four single-segment paths, written as they stand and grouped here together.
     */
    String MACH = "/mach";
    String WEB = "/web";
    String BROWSER = "/browser";
    String SUB_WEB = "/sub_web";

    /**
     * Members built from MTF_PAGE_PREFIX are complete URIs whose mtf_page value is the appended
     * suffix; for example, MY_THEME_PAGE is the prefix followed by shop/main/myTheme.
     */
    interface MtfPaths {
        String MTF_PAGE_PREFIX = "itakeawaybiz://bizapi.example/mtf?mtf_page=";
        //我的装修主题页面
        String MY_THEME_PAGE = MTF_PAGE_PREFIX + "shop/main/myTheme";
        // 添加主题页面
        String DECORATION_THEME_DETAIL = MTF_PAGE_PREFIX + "decorationThemeDetail";
        //反馈页面
        String FEEDBACK_PAGE = MTF_PAGE_PREFIX + "mine/feedback";
        /**
         * From this entry on, values hold only a page name or path with no prefix attached in this
         * interface. The exception is CUSTOM_PRINT_CONFIG, which spells the prefix out in full.
         */
        String FEEDBACK_DETAIL = "mine/feedBackDetail";
        String CLOSING_PROTECT = "closing_protect";
        //定制打印机
        String CUSTOM_PRINT_CONFIG = "itakeawaybiz://bizapi.example/mtf?mtf_page=print/CustomConfigPage";
        //跳转店内违规处理页
        String SHOP_VIOLATION = "shop/violation";
        //跳转商品库
        String FOOD_MANAGEMENT = "food/management";
        //跳转装修选择页面
        String PICTURE_CHOICE = "shop/picturechoice";
        String POSTER_EFFECTIVE_PERIOD = "/poster/effective/period";
        String POSTER_DELEGATE_ACTIVITY = "/poster/delegate/activity";

    }

    /**
     * These are not routes: two integer constants and a key string share this interface with the
     * paths.
     */
    int INT_ZERO = 0;
    String RESULT_KEY = "result";
    int INT_ONE = 1;
    String SENSOR_ACTIVITY = "/meituanwaimaibusiness/modules/setting/sensor/sensoractivity";

    //跳转到消息转发页
    String IM_TRANSFER_ACTIVITY = "/im/transfer/IMMessageTransferActivity";
    //增加GPRS打印机
    String GPRS_PRINTER_ADD = "/printer/gprs/add";
    //小票预览页面
    String ORDER_TICKET_PREVIEW = "/order/ticket/preview";

    //启动页
    String APP_SPLASH = "/app/splash";
    //mrn承载页面
    String MRN = "/mrn";
    //预定订单管理
    String PREORDER = "/preorder";
    //预定订单设置
    String PRE_ORDER_SETTING = "/pre/order/setting";
    //蓝牙扫码
    String BIND_BT_PRINTER = "/bind/btprinter";
}
