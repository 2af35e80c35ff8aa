// Stand-in for the "mirror" reflection view of android.app.ActivityThread (not the original).
package mirror.android.app;

import mirror.RefObject;
import mirror.RefStaticInt;
import mirror.RefStaticMethod;

public class ActivityThread {
    public static final RefStaticMethod<Object> currentActivityThread = new RefStaticMethod<>("android.app.ActivityThread", "currentActivityThread");
    public static final RefObject<android.os.Handler> mH = new RefObject<>("android.app.ActivityThread", "mH");

    public static class H {
        public static final RefStaticInt REMOVE_PROVIDER = new RefStaticInt("android.app.ActivityThread$H", "REMOVE_PROVIDER");
    }
}
