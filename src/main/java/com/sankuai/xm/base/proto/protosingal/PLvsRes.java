/*
 * Decodes a result code, a list of PAddr entries, a domain string array and a second PAddr array,
 * then tags addresses with a sceneType. Entries of the second array become crAddrs with sceneType
 * 1, and each entry in addrs is set to 1 or 0 by whether an equal address is in crAddrs.
 */
package com.sankuai.xm.base.proto.protosingal;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.protobase.ProtoPacket;

import java.util.ArrayList;

public class PLvsRes extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7938359348786490449L);
    }

    public PLvsRes() {
    }

    public int rescode;
    public String[] domains;
    public ArrayList<PAddr> addrs = new ArrayList<>();
    public ArrayList<PAddr> crAddrs = new ArrayList<>();

    @Override
    public void unmarshall(byte[] data) {
        super.unmarshall(data);
        rescode = popInt();
        // The count is a short widened to int; a zero or negative value leaves addrs empty.
        int addrscount = popShort();
        for (int i = 0; i < addrscount; i++) {
            PAddr addr = new PAddr();
            // Each PAddr reads from this packet's own buffer, so domains and the later array are
            // popped only after every address entry.
            addr.unmarshall(this.getBuffer());
            addrs.add(addr);
        }
        domains = popString16Array();
        PAddr[] crAddrArr = popMarshallArray(PAddr.class);
        if (crAddrArr != null && crAddrArr.length > 0) {
            for (PAddr crAddr : crAddrArr) {
                crAddr.sceneType = 1;
                crAddrs.add(crAddr);
            }
            // addresses that also appear in the cr list share its scene type
            for (PAddr addr : addrs) {
                // Matching uses PAddr.equals, so ip, port and ipv6 decide; for example, addrs
                // holding ip 10 port 80 and ip 11 port 80, with crAddrs holding only ip 10 port
                // 80, gives sceneTypes 1 and 0.
                addr.sceneType = crAddrs.contains(addr) ? 1 : 0;
            }
        }
    }
}
