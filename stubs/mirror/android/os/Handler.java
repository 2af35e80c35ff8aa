// Stand-in for the "mirror" reflection view of android.os.Handler (not the original).
package mirror.android.os;

import mirror.RefObject;

public class Handler {
    public static final RefObject<android.os.Handler.Callback> mCallback = new RefObject<>("android.os.Handler", "mCallback");
}
