// Stand-in for the candy signing SDK's version enum (outside code no registry serves; not the original): only the value callers use.
package com.meituan.android.common.candy;

public enum CandyVersion {
    Ver1_1
}
