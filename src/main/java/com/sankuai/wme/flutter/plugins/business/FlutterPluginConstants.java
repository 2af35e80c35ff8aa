/*
 * Interface holding shared constants, each implicitly public static final: plugin method names, a
 * service id, flutter and native type labels, and the route codes 0 and 1.
 */
package com.sankuai.wme.flutter.plugins.business;

public interface FlutterPluginConstants {


    String SERVICE_ID = "50006666";

    String ON_MINE_PAGE_ITEM_CLICK = "onMinePageItemClick";

    String CHECK_UPDATE = "checkUpdate";

    /**
     * 跳转到订单通知
     */
    String GOTOORDER_NOTICE_PAGE = "gotoOrderNoticePage";

    /**
     * 跳转到在线客服
     */
    String GO_TO_SERVICE = "goToService";

    String FLUTTER_TYPE = "flutter";
    String NATIVE_TYPE = "native";


    int ROUTE_NATIVE = 0;
    int ROUTE_FLUTTER = 1;
}
