// Stand-in for the file info store DyManager keeps: bound to its manager, storing nothing of its own (not the original).
package com.meituan.android.pin.dynamic2;

public final class DyManager$1 {
    public final DyManager this$0;

    public DyManager$1(DyManager manager) {
        this.this$0 = manager;
    }
}
