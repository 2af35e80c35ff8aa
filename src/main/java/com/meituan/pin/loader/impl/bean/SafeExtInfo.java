package com.meituan.pin.loader.impl.bean;

import android.support.annotation.Keep;

/**
 * Extra part of SafeSoLoaderResponse, filled by Gson: the values SafeSoLoaderHelper stores for the
 * next load (energy, aerial, nextUfid), the package key (deliver) and the applied patch's
 * ufid/md5/version.
 */
@Keep
public class SafeExtInfo {
    public String energy;
    public String aerial;
    public String deliver;
    public String nextUfid;
    public String patchSuccessUfid;
    public String patchSuccessMd5;
    public String patchSuccessVersion;
}
