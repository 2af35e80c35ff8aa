/*
 * Serializable copy of a Header2 name/value pair. buildList converts a header list entry by entry,
 * and SerializableResponse.headers later turns these back into Header2 objects.
 */
package com.meituan.msc.dev.networkmock;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retrofit2.Header2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Keep
public class SerializableHeader implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final String name;
    public final String value;

    static {
        Paladin.record(4248625780841731517L);
    }

    public SerializableHeader(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    /**
     * A null input yields null rather than an empty list, so a missing header list stays missing
     * after copying; order and duplicate names are kept, with exactly one entry per Header2.
     */
    public static List<SerializableHeader> buildList(List<Header2> headers) {
        Object[] args = {headers};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "3ef31556ce4bed5f203b5bbaac0ec7cc",
                4611686018427387904L)) {
            return (List<SerializableHeader>) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "3ef31556ce4bed5f203b5bbaac0ec7cc");
        }
        if (headers == null) return null;
        List<SerializableHeader> retList = new ArrayList<>(headers.size());
        for (Header2 header : headers) {
            retList.add(new SerializableHeader(header.name, header.value));
        }
        return retList;
    }
}
