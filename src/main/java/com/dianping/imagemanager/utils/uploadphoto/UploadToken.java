/*
 * Represents a signed upload credential with a server expiry and a lifetime, stamped with the
 * local clock when constructed. isValid measures age from that local acquiredTime rather than from
 * expiredTime, and it demands that more than 30 seconds of lifetime remain. isFresherThan compares
 * expiredTime only, which lets two tokens be ranked by expiry.
 */
package com.dianping.imagemanager.utils.uploadphoto;

import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UploadToken {
    /**
     * 30 seconds in milliseconds, the margin that isValid subtracts from the remaining lifetime.
     */
    private static final long EXPIRE_BUFFER = 30000L;
    public String signature;
    public long expiredTime;
    public long validLifeTime;
    public long acquiredTime;
    public static ChangeQuickRedirect changeQuickRedirect;

    public UploadToken(String signature, long expiredTime, long validLifeTime) {
        Object[] args = new Object[]{signature, expiredTime, validLifeTime};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean supported = PatchProxy.isSupport(args, this, redirect, false, "5426e65696f053cedb4b147841e84b38", 6917529027641081856L);
        if (supported) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "5426e65696f053cedb4b147841e84b38");
        } else {
            this.signature = signature;
            this.expiredTime = expiredTime;
            this.validLifeTime = validLifeTime;
            // Local clock at construction; isValid counts validLifeTime from here.
            this.acquiredTime = System.currentTimeMillis();
        }
    }

    public boolean isValid() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean supported = PatchProxy.isSupport(args, this, redirect, false, "a96073fdc2769dc678dfa3075a94fd5a", 4611686018427387904L);
        boolean result;
        if (supported) {
            result = (Boolean)PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a96073fdc2769dc678dfa3075a94fd5a");
        } else {
            // expiredTime must be positive, but its value is otherwise not compared. For example,
            // with validLifeTime 600000 ms and acquiredTime t, the token is valid while now +
            // 30000 < t + 600000, that is, until 570 seconds after construction.
            result = !TextUtils.isEmpty(this.signature) && this.expiredTime > 0L && this.validLifeTime > 0L && System.currentTimeMillis() + 30000L < this.acquiredTime + this.validLifeTime;
        }

        return result;
    }

    public boolean isFresherThan(UploadToken token) {
        Object[] args = new Object[]{token};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean supported = PatchProxy.isSupport(args, this, redirect, false, "276b9c3efd22e214118ccbada4ce8adb", 4611686018427387904L);
        boolean result;
        if (supported) {
            result = (Boolean)PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "276b9c3efd22e214118ccbada4ce8adb");
        } else {
            // A null argument counts as older, so any token beats none. Equal expiredTime values
            // give false.
            result = token == null || this.expiredTime > token.expiredTime;
        }

        return result;
    }

    static {
        b.a("ebab38fda7fd98ba373a6fe8e078d69a");
    }
}
