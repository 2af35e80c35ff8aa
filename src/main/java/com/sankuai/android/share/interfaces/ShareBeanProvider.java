/*
 * Adds to ShareChannelListener a lookup of the share bean by index.
 */
package com.sankuai.android.share.interfaces;

import com.sankuai.android.share.bean.ShareBaseBean;

public abstract interface ShareBeanProvider extends ShareChannelListener
{
  public abstract ShareBaseBean getShareBean(int index);
}
