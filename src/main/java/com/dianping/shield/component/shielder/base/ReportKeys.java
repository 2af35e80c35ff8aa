/*
 * Declares string constants named for report fields such as the view tree, page, screen size and
 * jank data; nothing here computes or reads them.
 */
package com.dianping.shield.component.shielder.base;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class ReportKeys {
    /**
     * All values here are distinct codes of one to four letters; a new key that reuses an existing
     * code would give two fields the same name.
     */
    public static final String VIEW_TREE = "v";
    public static final String VIEW_TEXT_ELLIPSIZE = "vte";
    public static final String VIEW_TEXT_ELLIPSIZE_INFO = "vti";
    public static final String VIEW_TREE_CHILDREN = "vc";
    public static final String VIEW_TREE_POS = "vp";
    public static final String VIEW_TREE_RECT = "vr";
    public static final String VIEW_TREE_TEXT = "vt";
    public static final String VIEW_TREE_DUMP_COUNT = "vdc";
    public static final String PAGE = "p";
    public static final String MC = "mc";
    public static final String ID = "id";
    public static final String MK = "mk";
    public static final String PX_PER_DP = "ppd";
    public static final String SCREEN_WIDTH = "sw";
    public static final String SCREEN_HEIGHT = "sh";
    public static final String PAGE_URL = "purl";
    public static final String JANK_THREAD = "jth";
    public static final String JANK_AVG_FPS = "jaf";
    public static final String JANK_TYPE = "jt";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-122611158601667968L);
    }
}
