/*
 * Holds one day's network usage as a date string plus two optional Traffic records, one for Wi-Fi
 * and one for mobile data, each carrying total, download and upload sizes set by the caller.
 * getTotleSize adds the two stored totals, and the copy constructor builds a new record that
 * shares the source's Traffic objects. Methods guarded by PatchProxy hand the call to
 * accessDispatch when isSupport reports a replacement, skipping their own bodies.
 */
package com.sankuai.xm.monitor;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DayTraffic {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept exactly as set; nothing here parses or checks its format, and toString quotes it as is.
     */
    private String mDate;
    /**
     * Either Traffic field may be null; getTotleSize counts a missing one as zero and toString
     * prints it as null.
     */
    private Traffic mMobileTraffic;
    private Traffic mWifiTraffic;

    /**
     * The three counters have independent setters: the total is never derived from download plus
     * upload, so a caller that wants them consistent must set all three.
     */
    public static class Traffic {
        public static ChangeQuickRedirect changeQuickRedirect;
        private long mDownloadSize;
        private long mTotalSize;
        private long mUploadSize;

        public Traffic() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c9c0dedd7b1e0a7b1398ec6739fca5e5", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c9c0dedd7b1e0a7b1398ec6739fca5e5", new Class[0], Void.TYPE);
            }
        }

        public long getTotalSize() {
            return this.mTotalSize;
        }

        public void setTotalSize(long totalSize) {
            if (PatchProxy.isSupport(new Object[]{new Long(totalSize)}, this, changeQuickRedirect, false, "c2ebc3b718dc2b77c4b6599e8c535ab5", 6917529027641081856L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(totalSize)}, this, changeQuickRedirect, false, "c2ebc3b718dc2b77c4b6599e8c535ab5", new Class[]{Long.TYPE}, Void.TYPE);
            } else {
                this.mTotalSize = totalSize;
            }
        }

        public long getDownloadSize() {
            return this.mDownloadSize;
        }

        public void setDownloadSize(long downloadSize) {
            if (PatchProxy.isSupport(new Object[]{new Long(downloadSize)}, this, changeQuickRedirect, false, "f55d39c4b58da3453e854f2eb157f134", 6917529027641081856L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(downloadSize)}, this, changeQuickRedirect, false, "f55d39c4b58da3453e854f2eb157f134", new Class[]{Long.TYPE}, Void.TYPE);
            } else {
                this.mDownloadSize = downloadSize;
            }
        }

        public long getUploadSize() {
            return this.mUploadSize;
        }

        public void setUploadSize(long uploadSize) {
            if (PatchProxy.isSupport(new Object[]{new Long(uploadSize)}, this, changeQuickRedirect, false, "3e14e9a5032afdc946599d6f262ee7e9", 6917529027641081856L, new Class[]{Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{new Long(uploadSize)}, this, changeQuickRedirect, false, "3e14e9a5032afdc946599d6f262ee7e9", new Class[]{Long.TYPE}, Void.TYPE);
            } else {
                this.mUploadSize = uploadSize;
            }
        }

        public String toString() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dd36c760c24a46447069ae633e2104b5", 6917529027641081856L, new Class[0], String.class)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dd36c760c24a46447069ae633e2104b5", new Class[0], String.class);
            }
            // Prints all three counters in the order total, download, upload whether or not their
            // setters were called; unset ones show 0.
            return "Traffic{totalSize=" + this.mTotalSize + ", downloadSize=" + this.mDownloadSize + ", uploadSize=" + this.mUploadSize + '}';
        }
    }

    public DayTraffic() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "383bce6fe99b53f0527af96be86e9600", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "383bce6fe99b53f0527af96be86e9600", new Class[0], Void.TYPE);
        }
    }

    /**
     * The Traffic references are copied, not cloned, so changing a counter on either record's
     * Wi-Fi or mobile Traffic shows up in the other; a null argument fails with
     * NullPointerException once the body reaches getDate.
     */
    public DayTraffic(DayTraffic dayTraffic) {
        if (PatchProxy.isSupport(new Object[]{dayTraffic}, this, changeQuickRedirect, false, "edd8143c1623ef0278a777b4478a7f00", 6917529027641081856L, new Class[]{DayTraffic.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dayTraffic}, this, changeQuickRedirect, false, "edd8143c1623ef0278a777b4478a7f00", new Class[]{DayTraffic.class}, Void.TYPE);
            return;
        }
        this.mDate = dayTraffic.getDate();
        this.mWifiTraffic = dayTraffic.getWifiTraffic();
        this.mMobileTraffic = dayTraffic.getMobileTraffic();
    }

    /**
     * Returns the sum of the two stored totals, treating a null Traffic as 0; for example a Wi-Fi
     * total of 300 and no mobile Traffic gives 300, and both null gives 0. The addition is plain
     * long arithmetic, so it wraps on overflow.
     */
    public long getTotleSize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b7072580d64a2089c116e624c3ec0830", 6917529027641081856L, new Class[0], Long.TYPE)) {
            return ((Long) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b7072580d64a2089c116e624c3ec0830", new Class[0], Long.TYPE)).longValue();
        }
        long total = 0;
        if (this.mWifiTraffic != null) {
            // The leading 0 + adds nothing; total simply becomes the Wi-Fi total here.
            total = 0 + this.mWifiTraffic.getTotalSize();
        }
        return this.mMobileTraffic != null ? total + this.mMobileTraffic.getTotalSize() : total;
    }

    public Traffic getWifiTraffic() {
        return this.mWifiTraffic;
    }

    public void setWifiTraffic(Traffic traffic) {
        this.mWifiTraffic = traffic;
    }

    public Traffic getMobileTraffic() {
        return this.mMobileTraffic;
    }

    public void setMobileTraffic(Traffic traffic) {
        this.mMobileTraffic = traffic;
    }

    public String getDate() {
        return this.mDate;
    }

    public void setDate(String date) {
        this.mDate = date;
    }

    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9b8e53df3b9fcc6142697bd29ec1633", 6917529027641081856L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9b8e53df3b9fcc6142697bd29ec1633", new Class[0], String.class);
        }
        // Null Traffic fields print as null through string concatenation; non-null ones use
        // Traffic.toString.
        return "DayTraffic{wifiTraffic=" + this.mWifiTraffic + ", mobileTraffic=" + this.mMobileTraffic + ", date='" + this.mDate + "'}";
    }
}
