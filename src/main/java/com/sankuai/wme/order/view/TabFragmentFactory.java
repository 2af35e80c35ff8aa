package com.sankuai.wme.order.view;

/**
 * Tab types of the to-be-processed pager: which page fragment a tab shows and which page code
 * FragmentMonitor hears for it. Types 1 to 6 show the pages the older OrderTodayFragment gave them
 * (types 2 and 3 both show the logistics page, told apart by their filter_type argument); any other
 * type shows the new-order page, as there. The page codes are those OrderToBeProcessedAdapter's
 * getPositionForType maps back to each type.
 */
public final class TabFragmentFactory {

    private static final String PROCEED_PACKAGE = "com.sankuai.wme.order.view.proceed.";

    private TabFragmentFactory() {
    }

    public static String getFragmentClassName(int tabType) {
        switch (tabType) {
            case 2:
            case 3:
                return PROCEED_PACKAGE + "OrderLogisticsFragment";
            case 4:
                return PROCEED_PACKAGE + "ReminderListFragment";
            case 5:
                return PROCEED_PACKAGE + "NeedRefundFragment";
            case 6:
                return PROCEED_PACKAGE + "OrderCompensateFragment";
            case 1:
            default:
                return PROCEED_PACKAGE + "OrderNewFragment";
        }
    }

    public static String getTabCode(int tabType) {
        switch (tabType) {
            case 1:
                return "11";
            case 2:
                return "12";
            case 3:
                return "13";
            case 4:
                return "14";
            case 5:
                return "15";
            case 6:
                return "16";
            case 9:
                return "17";
            case 7:
                return "21";
            case 12:
                return "22";
            case 101:
                return "23";
            case 102:
                return "24";
            default:
                return String.valueOf(tabType);
        }
    }
}
