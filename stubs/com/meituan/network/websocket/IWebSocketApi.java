// Stand-in for the network library's websocket msi API type (com.meituan.network, not served by a registry): the
// interface its socket APIs implement, so msi interceptors can tell socket calls apart. No socket API of it is bundled.
package com.meituan.network.websocket;

public interface IWebSocketApi {
}
