// Stand-in for the candy signing SDK's white-list filter type (outside code no registry serves; not the original): callers only pass null for it.
package com.meituan.android.common.candy;

public interface IWhiteListFilter {
}
