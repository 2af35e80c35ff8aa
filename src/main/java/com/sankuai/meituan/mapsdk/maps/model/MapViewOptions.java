package com.sankuai.meituan.mapsdk.maps.model;

/**
 * 创建地图视图时的选项。
 */
public final class MapViewOptions {
    private EngineMode engineMode = EngineMode.DEFAULT;
    private ReuseOptions reuseOptions;

    public MapViewOptions engineMode(EngineMode engineMode) {
        this.engineMode = engineMode;
        return this;
    }

    public EngineMode getEngineMode() {
        return engineMode;
    }

    public MapViewOptions reuseOptions(ReuseOptions reuseOptions) {
        this.reuseOptions = reuseOptions;
        return this;
    }

    public ReuseOptions getReuseOptions() {
        return reuseOptions;
    }

    /**
     * 复用引擎时的选项。
     */
    public static final class ReuseOptions {
        private boolean needKeepView;

        /**
         * 为 true 时，视图让出引擎后仍保留最后一帧画面。
         */
        public void setNeedKeepView(boolean needKeepView) {
            this.needKeepView = needKeepView;
        }

        public boolean isNeedKeepView() {
            return needKeepView;
        }
    }
}
