package com.meituan.android.common.horn.extra.sharkpush;

/**
 * Push service manager: one manager, holding one push service, for the process.
 */
public class SharkPushServiceMgr {

    public ISharkPushService sharkPushService;

    private SharkPushServiceMgr() {
        sharkPushService = new SharkPushServiceImpl();
    }

    private static class SharkPushServiceHolder {
        public static final SharkPushServiceMgr INSTANCE = new SharkPushServiceMgr();
    }

    private static class SharkPushServiceImpl implements ISharkPushService {
    }

    public static SharkPushServiceMgr get() {
        return SharkPushServiceHolder.INSTANCE;
    }

    public ISharkPushService service() {
        return sharkPushService;
    }
}
