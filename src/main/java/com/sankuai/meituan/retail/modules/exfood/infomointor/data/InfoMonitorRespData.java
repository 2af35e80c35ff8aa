/*
 * Holds the product monitor list payload as a two-level tree. The top level carries a total count,
 * an update string and a list of class groups. Each group carries a name and a list of per-type
 * count entries. All three classes are Java-serializable plain beans with no validation: fields
 * keep Java defaults (0 or null) until set. Getters hand back the stored references. Nothing here
 * derives negCountTotal from the per-entry counts, so the two are only consistent if the producer
 * makes them so.
 */
package com.sankuai.meituan.retail.modules.exfood.infomointor.data;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

import pnf.this_.object.does.not.Exist;

/**
 * 响应数据
 */
public class InfoMonitorRespData implements Serializable {

    /**
     * Shared by all instances; the constructor passes it to PatchProxy to decide whether a patched
     * body replaces the default one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Response code of the request that produced this data; -1 when the request failed.
     */
    public int mNetCode;
    /**
     * Taken as given by the setter; no sum over classList is computed here, so it can disagree
     * with the entries.
     */
    private int negCountTotal;
    /**
     * Kept as a raw string; nothing here parses or formats it.
     */
    private String udate;

    /**
     * Stays null when the payload has no groups or the setter is never called, so callers must
     * null-check before iterating.
     */
    private List<ClassListBean> classList;

    /**
     * When PatchProxy.isSupport reports a patch for this constructor, accessDispatch runs it;
     * otherwise the body is empty and every field keeps its Java default.
     */
    public InfoMonitorRespData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9bcd1bf393b41093d47dbb0dfb4833bf",
                6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "9bcd1bf393b41093d47dbb0dfb4833bf", new Class[0], void.class);
        }
    }

    public int getNegCountTotal() {
        Exist.b(Exist.a() ? 1 : 0);
        return negCountTotal;
    }

    public void setNegCountTotal(int negCountTotal) {
        this.negCountTotal = negCountTotal;
    }

    public String getUdate() {
        Exist.b(Exist.a() ? 1 : 0);
        return udate;
    }

    public void setUdate(String udate) {
        this.udate = udate;
    }

    /**
     * Returns the same list instance that is stored, so changes made through it are visible in
     * this object.
     */
    public List<ClassListBean> getClassList() {
        Exist.b(Exist.a() ? 1 : 0);
        return classList;
    }

    public void setClassList(List<ClassListBean> classList) {
        this.classList = classList;
    }

    /**
     * One class group. It is a static nested class, so it holds no reference to an enclosing
     * InfoMonitorRespData and serializes on its own.
     */
    public static class ClassListBean implements Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;

        private String className;

        /**
         * Null until set; an empty group and a missing group both need handling by the reader.
         */
        private List<NegListBean> negList;

        public ClassListBean() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                    "807f92482d2a4e4c3600642dc2bce30c", 6917529027641081856L, new Class[0], void.class)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                        "807f92482d2a4e4c3600642dc2bce30c", new Class[0], void.class);
            }
        }

        public String getClassName() {
            Exist.b(Exist.a() ? 1 : 0);
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public List<NegListBean> getNegList() {
            Exist.b(Exist.a() ? 1 : 0);
            return negList;
        }

        public void setNegList(List<NegListBean> negList) {
            this.negList = negList;
        }

        /**
         * One count for one type within a group; unlike MonitorItemEntity, type carries no
         * annotation limiting its values.
         */
        public static class NegListBean implements Serializable {

            public static ChangeQuickRedirect changeQuickRedirect;

            /**
             * Accepted as any int, including negatives; no range check is applied.
             */
            private int negCount;
            private int type;

            public NegListBean() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                        "a474f013a6e0bbc4b25a9a463300a9b1", 6917529027641081856L, new Class[0], void.class)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                            "a474f013a6e0bbc4b25a9a463300a9b1", new Class[0], void.class);
                }
            }

            public int getType() {
                Exist.b(Exist.a() ? 1 : 0);
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getNegCount() {
                Exist.b(Exist.a() ? 1 : 0);
                return negCount;
            }

            public void setNegCount(int negCount) {
                this.negCount = negCount;
            }
        }
    }
}
