// Stand-in for the Tencent live SDK's TXUGCPartsManager (not the original)
package com.tencent.ugc;

/** Manager of a recording's parts; without the SDK no part is ever recorded. */
public class TXUGCPartsManager {
}
