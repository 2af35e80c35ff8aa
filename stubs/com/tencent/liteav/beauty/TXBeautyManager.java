// Stand-in for the Tencent live SDK's TXBeautyManager (not the original)
package com.tencent.liteav.beauty;

/** Beauty-filter manager of the SDK; without the SDK it has nothing to configure. */
public class TXBeautyManager {
}
