/*
 * Ties the cancel-message base to a V1 header and gives subclasses a ProtoPacket, reached through
 * proto(), to write to and read from.
 */
package com.sankuai.xm.base.proto.cancel;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.proto.protobase.ProtoHeaderV1;
import com.sankuai.xm.protobase.ProtoPacket;

public abstract class PBaseCancelMsg1 extends PBaseCancelMsg<ProtoHeaderV1> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public  PBaseCancelMsg1(){
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports support for this constructor, accessDispatch handles the call and
        // this code does not set mProto. Otherwise a new empty packet becomes mProto.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7e69b09b875efcf6eb66a2bd42f24771", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7e69b09b875efcf6eb66a2bd42f24771");
        } else {
            mProto = new ProtoPacket();
        }
    }

    @Override
    public ProtoPacket proto() {
        // Casts the inherited mProto back to ProtoPacket, so subclasses can call the push and pop
        // methods on it.
        return (ProtoPacket)mProto;
    }
}
