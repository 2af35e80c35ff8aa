package com.meituan.android.common.weaver.interfaces.ffp;

/**
 * An activity that hosts an MRN page; its page name is built from the MRN bundle it shows.
 */
public interface IFFPPageMRN {

    boolean isMRNPage();

    String mrnBiz();

    String mrnEntry();

    String mrnComponent();
}
