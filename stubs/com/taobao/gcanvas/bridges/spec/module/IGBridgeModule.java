// Stand-in for GCanvas's bridge module interface: only the context type enum (not the original).
package com.taobao.gcanvas.bridges.spec.module;

public interface IGBridgeModule {
    enum ContextType {
        _2D(0), _3D(1);

        private final int value;

        ContextType(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }
}
