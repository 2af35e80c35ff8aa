package com.sankuai.meituan.common.net;

/**
 * Network configuration handed to the Cronet service at init (see CronetFacade.init).
 */
public class NetworkConfig {
}
