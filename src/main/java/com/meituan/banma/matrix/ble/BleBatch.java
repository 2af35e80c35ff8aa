/*
 * Holds one batch of BLE payloads with an enabled flag and a mode of 0, 1 or 2, and is handed to
 * BleCallback.onBatchReady. It can only be built through Builder; because Builder's setters are
 * private, outside code sets Builder's public fields and then calls build().
 */
package com.meituan.banma.matrix.ble;

import java.util.ArrayList;
import java.util.List;

/**
 * 信号批次
 */
public final class BleBatch {

    /** 可用 */
    public boolean enabled;

    /** 蓝牙广播信号列表 */
    public List<BleAdvertisePayload> items;

    /** 操作的mode */
    public int mode;

    public static final int MODE_ZERO = 0;

    public static final int MODE_ONE =1;

    public static final int MODE_TWO =2;

    private boolean isModeTwo() {
        return mode == MODE_TWO;
    }

    private boolean isModeZero() {
        return mode == MODE_ZERO;
    }

    private int getMode() {
        return mode;
    }

    private boolean isEnabled() {
        return enabled;
    }


    private BleBatch(Builder builder) {
        this.enabled = Builder.getEnabled(builder);
        // Copies the builder's list, so later changes to that list do not reach the batch; a null
        // items list makes this constructor throw a NullPointerException.
        this.items = new ArrayList<>(Builder.getItems(builder));
        this.mode = Builder.getMode(builder);
    }

    public static final class Builder {

        public int mode;

        public boolean enabled;

        public List<BleAdvertisePayload> items;

        private static int getMode(Builder builder) {
            return builder.mode;
        }

        private static boolean getEnabled(Builder builder) {
            return builder.enabled;
        }

        /**
         * Returns a raw List, so the copy in the constructor relies on an unchecked conversion.
         */
        private static List getItems(Builder builder) {
            return builder.items;
        }

        private Builder setMode(int mode) {
            this.mode = mode;
            return this;
        }

        private Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        private Builder setItems(List<BleAdvertisePayload> items) {
            this.items = items;
            return this;
        }

        /**
         * Each call creates a new batch with its own copy of the current items.
         */
        public final BleBatch build() {
            return new BleBatch(this);
        }
    }

}
