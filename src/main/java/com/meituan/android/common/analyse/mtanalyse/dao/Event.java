/*
 * Plain data holder for one recorded action: an id, a name nm that the report strategies compare
 * against fixed strings, and loc, val and tm values carried as given. Every field is a wrapper or
 * String type, so each can be null, and the no-argument constructor leaves all of them null until
 * the setters run.
 */
package com.meituan.android.common.analyse.mtanalyse.dao;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

/**
 * ============================================================================
 * Description: 行为对应实体Bean
 * ============================================================================
 */
public class Event {
     /**
      * Consulted only by the constructors through PatchProxy; the getters and setters never check
      * it.
      */
     public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Boxed, so it can be null, as after the no-argument constructor.
     */
    private Long id;

    private String nm;

    private String loc;

    private String val;

    /**
     * A boxed Integer, not a long; it can be null.
     */
    private Integer tm;

    public Event() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4bd8f768552add732d4cac1cff0e2379", 6917529027641081856L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4bd8f768552add732d4cac1cff0e2379", new Class[0], void.class);
        }
    }

    /**
     * Sets only id; nm, loc, val and tm stay null, so a report strategy given this event sees a
     * null name and returns false.
     */
    public Event(Long id) {
        if (PatchProxy.isSupport(new Object[]{id}, this, changeQuickRedirect, false, "b694a9334a26f98308b5a9934c994d1d", 6917529027641081856L, new Class[]{Long.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{id}, this, changeQuickRedirect, false, "b694a9334a26f98308b5a9934c994d1d", new Class[]{Long.class}, void.class);
        } else {
            this.id = id;
        }
    }

    /**
     * Stores the arguments as given, nulls included; in the dispatch branch no field is set here.
     */
    public Event(Long id, String nm, String loc, String val, Integer tm) {
        if (PatchProxy.isSupport(new Object[]{id, nm, loc, val, tm}, this, changeQuickRedirect, false, "407d365a51b8cc676dd86ae2cb94bad8", 6917529027641081856L, new Class[]{Long .class, String .class, String .class, String .class, Integer .class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{id, nm, loc, val, tm}, this, changeQuickRedirect, false, "407d365a51b8cc676dd86ae2cb94bad8", new Class[]{Long .class, String .class, String .class, String .class, Integer .class}, void.class);
        } else {
            this.id = id;
            this.nm = nm;
            this.loc = loc;
            this.val = val;
            this.tm = tm;
        }
    }

    public Long getId() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Read by the report strategies to choose events; returns null if never set.
     */
    public String getNm() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.nm;
    }

    public void setNm(String nm) {
        this.nm = nm;
    }

    public String getLoc() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.loc;
    }

    public void setLoc(String loc) {
        this.loc = loc;
    }

    public String getVal() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.val;
    }

    public void setVal(String val) {
        this.val = val;
    }

    public Integer getTm() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.tm;
    }

    public void setTm(Integer tm) {
        this.tm = tm;
    }
}
