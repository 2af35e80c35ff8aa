package io.flutter.utils;

/**
 * Groups shared names as constants in nested interfaces: a module key, a business key and three
 * integer time values. NODE declares no constants.
 */
public class FlutterChainConstant {

    /**
     * 模块定义
     */
    public interface MODULE {
        String MODULE_PUSH = "module_push";
    }

    /**
     * 业务定义
     */
    public interface BUSINESS {
        String BUSINESS_FLUTTER = "business_flutter";
    }

    /**
     * 节点定义
     */
    public interface NODE {
    }

    /**
     * 时间定义
     */
    public interface TIME {
        int AGE = 180;
        int LONG = 60;
        int SHORT = 30;
    }
}
