/*
 * Payload for share events, naming the event type, the channel it concerns and any SDK data passed
 * along.
 */
package com.meituan.msi.addapter.share;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@MsiSupport
public class MtShareEventData {
    static {
        Paladin.record(1925557318540192355L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public String type;
    public Object sdkData;
    public int channel;

    /**
     * Leaves all fields at their defaults: null type, null data and channel 0.
     */
    public MtShareEventData() {
    }

    /**
     * Assigns the three fields unless a PatchProxy patch handles the call, in which case this body
     * does not assign them.
     */
    public MtShareEventData(String str, int i, Object obj) {
        Object[] objArr = {str, new Integer(i), obj};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "772883f90e1fc9e9615f862c8cbc67de", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "772883f90e1fc9e9615f862c8cbc67de");
            return;
        }
        this.type = str;
        this.channel = i;
        this.sdkData = obj;
    }
}
