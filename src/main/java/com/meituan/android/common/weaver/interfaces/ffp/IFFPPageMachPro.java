package com.meituan.android.common.weaver.interfaces.ffp;

/**
 * An activity that hosts a MachPro page; the bundle name becomes part of its page path.
 */
public interface IFFPPageMachPro {

    String getMachProBundleName();
}
