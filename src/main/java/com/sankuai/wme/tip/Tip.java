/*
 * Holds one tip's data in public mutable fields: a type and id that TipManager uses together as
 * the tip's identity, display texts, a priority and a visible flag. Outside code reads the fields
 * directly because every getter and setter here is private. update is the public way to change
 * title, content and priority together, and it goes through the setters, so a null text leaves the
 * old one. Several methods first ask PatchProxy whether a redirect applies and, if so, hand the
 * call to accessDispatch and skip their own body.
 */
package com.sankuai.wme.tip;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 提示类.
 */
public final class Tip {
    /**
     * Passed to each PatchProxy.isSupport check below, which decides whether a method runs its own
     * body or the redirected one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8886603286490015606L);
    }

    /**
     * Together with id, this identifies the tip in TipManager, where two tips of equal type and id
     * count as the same tip.
     */
    public int type;
    /**
     * Stays 0 when a public constructor is used, so two such tips of the same type are treated as
     * one by TipManager.
     */
    public long id;
    /**
     * Title, content and subtitle start as empty strings and their setters drop null, which is
     * what lets TipManager.isChanged call equals on them without a null check.
     */
    public String title = "";
    public String content = "";
    public String subtitle = "";
    public String tag;

    public int priority;
    /**
     * TipManager.putTip removes the tip when this is false and adds or merges it when true.
     */
    public boolean visible;

    public Tip(int type) {
        this.type = type;
    }

    public Tip(int type, boolean visible) {
        this.type = type;
        this.visible = visible;
    }

    private Tip(long id, int type) {
        this.id = id;
        this.type = type;
    }

    private Tip(long id, int type, boolean visible) {
        Object[] args = {Long.valueOf(id), Integer.valueOf(type), Byte.valueOf(visible ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d3a98bc3e7e1f81d063c7550a0929004",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "d3a98bc3e7e1f81d063c7550a0929004");
            return;
        }
        this.id = id;
        this.type = type;
        this.visible = visible;
    }

    private String getTitle() {
        return title;
    }

    private void setTitle(String title) {
        if (title == null) return;
        this.title = title;
    }

    private String getContent() {
        return content;
    }

    private void setContent(String content) {
        Object[] args = {content};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "da22ede594804838b1e190a61978ada7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "da22ede594804838b1e190a61978ada7");
            return;
        }
        if (content == null) return;
        this.content = content;
    }

    private int getPriority() {
        return priority;
    }

    private void setPriority(int priority) {
        this.priority = priority;
    }

    private int getType() {
        return type;
    }

    private void setType(int types) {
        this.type = types;
    }

    private String getTag() {
        return tag;
    }

    private void setTag(String tag) {
        this.tag = tag;
    }

    private long getId() {
        return id;
    }

    private void setId(long id) {
        this.id = id;
    }

    private String getSubtitle() {
        return subtitle;
    }

    private void setSubtitle(String subtitle) {
        Object[] args = {subtitle};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "167d4fa36e0ecdd78f9d61ccbe58fdc0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "167d4fa36e0ecdd78f9d61ccbe58fdc0");
            return;
        }
        if (subtitle == null) return;
        this.subtitle = subtitle;
    }

    private boolean isVisible() {
        return visible;
    }

    private void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Sets title, content and priority in that order. For example, update(null, "x", 2) keeps the
     * old title, sets content to "x" and sets priority to 2. TipManager calls this on a stored tip
     * when an incoming tip with the same key differs.
     */
    public final void update(String title, String content, int priority) {
        Object[] args = {title, content, Integer.valueOf(priority)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "dc723107260e1d0e855a77ecdbeb3eb5",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "dc723107260e1d0e855a77ecdbeb3eb5");
            return;
        }
        this.setTitle(title);
        this.setContent(content);
        this.setPriority(priority);
    }

    /**
     * Overwrites every field except subtitle and tag, using the same null-skipping setters as
     * update.
     */
    private void assign(long id, int type, String title, String content, int priority, boolean isVisible) {
        Object[] args = {Long.valueOf(id), Integer.valueOf(type), title, content, Integer.valueOf(priority),
                Byte.valueOf(isVisible ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9af552d658ab1cdfe521e76c71ad63d5",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "9af552d658ab1cdfe521e76c71ad63d5");
            return;
        }
        this.setId(id);
        this.setType(type);
        this.setTitle(title);
        this.setContent(content);
        this.setPriority(priority);
        this.setVisible(isVisible);
    }
}
