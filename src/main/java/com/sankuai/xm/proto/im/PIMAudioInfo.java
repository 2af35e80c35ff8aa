/*
 * Carries five values, two strings, two shorts and a long, and writes them with marshall under URI
 * 26279946. unmarshall reads them back in the same order. The fields are public and have no
 * accessors, so callers assign them directly before marshalling and read them after unmarshalling.
 * The constructor, marshall, unmarshall and toString first ask PatchProxy whether a patch replaces
 * them.
 */
package com.sankuai.xm.proto.im;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PIMAudioInfo extends ProtoPacket {

    /**
     * robust回修静态变量
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Public with no checks, so any caller can change these between calls; unmarshall overwrites
     * all five.
     */
    public  String url;
    public  short codec;
    /**
     * Held as a short, so only -32768 to 32767 fits, as with codec.
     */
    public  short duration;
    public  long stamp;
    public  String token;


    /**
     * Without a patch, the strings start as null and the numbers as 0.
     */
    public PIMAudioInfo () {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3ac8021f1798e460b1e3723129612848", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3ac8021f1798e460b1e3723129612848", new Class[0], Void.TYPE);
        }

    }






    @Override
    public byte[] marshall () {
        Exist.b(Exist.a() ? 1 : 0);
        byte[] result;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9717a95ffca25ba64d6cb913a3e5104e", 4611686018427387904L, new Class[0], byte[].class)) {
            result = (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9717a95ffca25ba64d6cb913a3e5104e", new Class[0], byte[].class);
        } else {
            

            setUri(26279946);

            
            // The wire order is url, codec, duration, stamp, token; unmarshall pops the same
            // sequence, so adding or moving a field means editing both methods together.
            pushString16(url);
            
            pushShort(codec);
            
            pushShort(duration);
            
            pushInt64(stamp);
            
            pushString16(token);

            result = super.marshall();
        }
        return result;
    }

    @Override
    public void unmarshall (byte[] bs) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{bs}, this, changeQuickRedirect, false, "6f82d091b8a1432dc5faf7c104e07789", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bs}, this, changeQuickRedirect, false, "6f82d091b8a1432dc5faf7c104e07789", new Class[]{byte[].class}, Void.TYPE);
        } else {
            // Base parsing comes first; the pops that follow refill all five fields in push order.
            super.unmarshall(bs);

            
            url = popString16();
            
            codec = popShort();
            
            duration = popShort();
            
            stamp = popInt64();
            
            token = popString16();
        }
    }

    @Override
    public String toString(){
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "89aca3c8063796bed3e2244412dab7a8", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "89aca3c8063796bed3e2244412dab7a8", new Class[0], String.class);
        } else {
            final StringBuilder sb = new StringBuilder("PIMAudioInfo{");
            sb.append("url=").append(url);
            // Only codec is quoted: a fresh instance prints as PIMAudioInfo{url=null, codec='0',
            // duration=0, stamp=0, token=null}.
            sb.append(", codec='").append(codec).append('\'');
            sb.append(", duration=").append(duration);
            sb.append(", stamp=").append(stamp);
            sb.append(", token=").append(token);
            sb.append('}');
            return sb.toString();
        }
    }
}
