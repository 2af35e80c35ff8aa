package com.sankuai.wme.router;

/**
 * 协议页面地址：与启动页隐私弹窗打开的是同一组规则页。
 */
public interface RouterConstants {

    /**
     * 隐私政策
     */
    String PRIVACY_POLICY = "https://rules-center.example/m/detail/guize/172?activeRule=1&commonType=6";

    /**
     * 用户服务协议
     */
    String USER_AGREEMENT = "https://rules-center.example/m/detail/guize/816?activeRule=1&commonType=7";
}
