/*
 * Holds the guide content that OrderGuideContentService returns. It has a text part and a picture
 * part, and each groups item lists under the same four keys: spu, poi, dispatch and order. A
 * TextItem pairs a code with text, and a PicItem pairs a code with two image URLs. Each class
 * overrides toString to print its fields, with outer strings built from the inner ones. All
 * classes are @Keep, so their members survive code shrinking.
 */
package com.sankuai.wme.order.api;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.user.base.BaseBean;

import java.util.ArrayList;

@Keep
public class OrderGuideContentBean extends BaseBean<OrderGuideContentBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        com.meituan.android.paladin.b.a("f3e378af820b9cdf85d4c1365a24148c");
    }

    @Keep
    public static class TextItem extends BaseBean<TextItem> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int code;
        public String content;

        @Override
        public String toString() {
            // If a replacement for toString is registered, its returned string is used and the
            // formatting below is skipped.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e4d9ccb7d0d50a6eb08ca1daae45e93c", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e4d9ccb7d0d50a6eb08ca1daae45e93c");
            }
            // Content is wrapped in single quotes, so a null content prints as 'null' and an empty
            // one as ''.
            return "TextItem{" +
                    "code=" + code +
                    ", content='" + content + '\'' +
                    '}';
        }
    }

    @Keep
    public static class PicItem extends BaseBean<PicItem> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int code;
        public String normalUrl;
        public String specialUrl;

        @Override
        public String toString() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e12d5139add296aac030cf0d0b48a96e", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e12d5139add296aac030cf0d0b48a96e");
            }
            // For example, code 1 with normalUrl a and specialUrl b prints PicItem{code=1,
            // normalUrl='a', specialUrl='b'}.
            return "PicItem{" +
                    "code=" + code +
                    ", normalUrl='" + normalUrl + '\'' +
                    ", specialUrl='" + specialUrl + '\'' +
                    '}';
        }
    }

    @Keep
    public static class TextContent extends BaseBean<TextContent> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ArrayList<TextItem> spu;
        public ArrayList<TextItem> poi;
        public ArrayList<TextItem> dispatch;
        public ArrayList<TextItem> order;

        @Override
        public String toString() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4280cb3c1c67cfe73cc76e191128e618", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4280cb3c1c67cfe73cc76e191128e618");
            }
            // Each list prints through ArrayList.toString, which calls TextItem.toString on every
            // element inside brackets; a null list prints as null.
            return "TextContent{" +
                    "spu=" + spu +
                    ", poi=" + poi +
                    ", dispatch=" + dispatch +
                    ", order=" + order +
                    '}';
        }
    }

    @Keep
    public static class PicContent extends BaseBean<PicContent> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ArrayList<PicItem> spu;
        public ArrayList<PicItem> poi;
        public ArrayList<PicItem> dispatch;
        public ArrayList<PicItem> order;

        @Override
        public String toString() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f4d8ba013fd697dd63895755ad2879da", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f4d8ba013fd697dd63895755ad2879da");
            }
            // Same four keys as TextContent, but the lists hold PicItem values printed by their
            // own toString.
            return "PicContent{" +
                    "spu=" + spu +
                    ", poi=" + poi +
                    ", dispatch=" + dispatch +
                    ", order=" + order +
                    '}';
        }
    }

    /**
     * text and picture are separate parts; toString prints null for either one that is unset.
     */
    public TextContent text;
    public PicContent picture;

    @Override
    public String toString() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4e60d86876fab2039754d0080a0e6839", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4e60d86876fab2039754d0080a0e6839");
        }
        return "OrderGuideContentBean{" +
                "text=" + text +
                ", picture=" + picture +
                '}';
    }
}
