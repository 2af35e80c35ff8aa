/*
 * Plain holder for one beacon configuration entry made of a uuid string and major and minor
 * integers; toString prints all three fields, with the uuid in single quotes.
 */
package com.meituan.android.common.locate.transmitter.beacon.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class BeaconNetConfBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(460137670959949647L);
    }

    public String uuid;
    public int major;
    public int minor;

    @Override
    public String toString() {
        return "BeaconNetConfBean{" +
                "uuid='" + uuid + '\'' +
                ", major=" + major +
                ", minor=" + minor +
                '}';
    }
}
