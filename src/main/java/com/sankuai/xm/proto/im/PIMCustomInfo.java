/*
 * Carries five strings (template name, content title, content, link name and link) as public
 * fields with no accessors. marshall sets a fixed URI, pushes each string with pushString16 and
 * returns ProtoPacket's bytes. unmarshall passes the bytes to the base class and pops the five
 * strings back in the same order. The constructor, marshall, unmarshall and toString each dispatch
 * to a PatchProxy redirect instead of running their own body when one is reported on
 * changeQuickRedirect.
 */
package com.sankuai.xm.proto.im;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.protobase.ProtoPacket;

import pnf.this_.object.does.not.Exist;

public class PIMCustomInfo extends ProtoPacket {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Public with no setters, so callers write these directly and nothing here checks them before
     * marshall runs.
     */
    public String templateName;
    public String contentTitle;
    public String content;
    public String linkName;
    public String link;

    public PIMCustomInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "099275d41e1c2fadf05736f98b37dd7e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "099275d41e1c2fadf05736f98b37dd7e", new Class[0], Void.TYPE);
        }
    }

    @Override
    public byte[] marshall() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9955de81f91fe744eb64c29f651107a9", 4611686018427387904L, new Class[0], byte[].class)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9955de81f91fe744eb64c29f651107a9", new Class[0], byte[].class);
        }
        // The URI is set before the strings are pushed; each packet class here uses its own
        // constant.
        setUri(26279965);
        // All five fields use the same string push, so only their order tells them apart; swapping
        // two pushes without swapping the matching pops in unmarshall would exchange those two
        // values on decode.
        pushString16(templateName);
        pushString16(contentTitle);
        pushString16(content);
        pushString16(linkName);
        pushString16(link);
        return super.marshall();
    }

    @Override
    public void unmarshall(byte[] data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "49bccd918c4bf29098c7702838ccd615", 4611686018427387904L, new Class[]{byte[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "49bccd918c4bf29098c7702838ccd615", new Class[]{byte[].class}, Void.TYPE);
            return;
        }
        // The base class gets the data first, then the pops follow marshall's push order one for
        // one.
        super.unmarshall(data);
        templateName = popString16();
        contentTitle = popString16();
        content = popString16();
        linkName = popString16();
        link = popString16();
    }

    @Override
    public String toString() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ddbba29f8942c0b8720d1d3d9bbc9fa7", 4611686018427387904L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ddbba29f8942c0b8720d1d3d9bbc9fa7", new Class[0], String.class);
        }
        // Every value is wrapped in quotes, so an empty link shows as link='' and a null one as
        // link='null'.
        final StringBuilder sb = new StringBuilder("PIMCustomInfo{");
        sb.append("templateName='").append(templateName).append('\'');
        sb.append(", contentTitle='").append(contentTitle).append('\'');
        sb.append(", content='").append(content).append('\'');
        sb.append(", linkName='").append(linkName).append('\'');
        sb.append(", link='").append(link).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
