package com.meituan.epassport.base.mcsupport;

/**
 * Handed in by the caller of IMCEPassport.wechatAuthLogin. WxInfoAdapter keeps no reference to it
 * and calls nothing on it, so no callback method is declared here.
 */
public interface WxInfoCallback {
}
