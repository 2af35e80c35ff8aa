package com.sankuai.meituan.mapsdk.maps.model;

import java.util.List;

/**
 * Marker 的参数。每个设置方法记下取值并返回自身，addMarker 时按这些值创建 Marker；
 * Marker 之后的修改也写回它的这份参数。
 */
public final class MarkerOptions {
    private LatLng position;
    private BitmapDescriptor icon;
    private String title;
    private String snippet;
    private float anchorU = 0.5f;
    private float anchorV = 1.0f;
    private int offsetX;
    private int offsetY;
    private float zIndex;
    private int level;
    private float alpha = 1.0f;
    private float rotateAngle;
    private boolean draggable;
    private boolean visible = true;
    private boolean clickable = true;
    private boolean allowOverlap;
    private boolean ignorePlacement;
    private boolean fastLoad;
    private boolean useSharedLayer;
    private boolean select;
    private float minZoom;
    private float maxZoom;
    private Object tag;
    private String globalId;
    private MarkerName markerName;
    private String iconRichText;
    private List<BitmapDescriptor> iconRichTextImages;
    private boolean infoWindowEnable = true;
    private boolean infoWindowAlwaysShow;
    private boolean viewInfoWindow;
    private int infoWindowLevel;
    private float infoWindowZIndex;
    private int infoWindowOffsetX;
    private int infoWindowOffsetY;
    private boolean infoWindowAllowOverlap;
    private boolean infoWindowIgnorePlacement;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public String getSnippet() {
        return snippet;
    }

    /**
     * 锚点是图标内的比例位置，默认 (0.5, 1.0)，即底边中点落在坐标上。
     */
    public MarkerOptions anchor(float anchorU, float anchorV) {
        this.anchorU = anchorU;
        this.anchorV = anchorV;
        return this;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public MarkerOptions offset(int offsetX, int offsetY) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        return this;
    }

    public int getOffsetX() {
        return offsetX;
    }

    public int getOffsetY() {
        return offsetY;
    }

    public MarkerOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public float getZIndex() {
        return zIndex;
    }

    public MarkerOptions level(int level) {
        this.level = level;
        return this;
    }

    public int getLevel() {
        return level;
    }

    public MarkerOptions alpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public float getAlpha() {
        return alpha;
    }

    public MarkerOptions rotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
        return this;
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    public MarkerOptions draggable(boolean draggable) {
        this.draggable = draggable;
        return this;
    }

    public boolean isDraggable() {
        return draggable;
    }

    public MarkerOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public boolean isVisible() {
        return visible;
    }

    public MarkerOptions clickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public boolean isClickable() {
        return clickable;
    }

    public MarkerOptions allowOverlap(boolean allowOverlap) {
        this.allowOverlap = allowOverlap;
        return this;
    }

    public boolean isAllowOverlap() {
        return allowOverlap;
    }

    public MarkerOptions ignorePlacement(boolean ignorePlacement) {
        this.ignorePlacement = ignorePlacement;
        return this;
    }

    public boolean isIgnorePlacement() {
        return ignorePlacement;
    }

    public MarkerOptions fastLoad(boolean fastLoad) {
        this.fastLoad = fastLoad;
        return this;
    }

    public boolean isFastLoad() {
        return fastLoad;
    }

    public MarkerOptions useSharedLayer(boolean useSharedLayer) {
        this.useSharedLayer = useSharedLayer;
        return this;
    }

    public boolean isUseSharedLayer() {
        return useSharedLayer;
    }

    public MarkerOptions select(boolean select) {
        this.select = select;
        return this;
    }

    public boolean isSelect() {
        return select;
    }

    public MarkerOptions minZoom(float minZoom) {
        this.minZoom = minZoom;
        return this;
    }

    public float getMinZoom() {
        return minZoom;
    }

    public MarkerOptions maxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
        return this;
    }

    public float getMaxZoom() {
        return maxZoom;
    }

    public MarkerOptions tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    /**
     * 全局 id 非空时，同一张地图上用同一 id 添加只得到同一个 Marker。
     */
    public MarkerOptions globalId(String globalId) {
        this.globalId = globalId;
        return this;
    }

    public String getGlobalId() {
        return globalId;
    }

    public MarkerOptions markerName(MarkerName markerName) {
        this.markerName = markerName;
        return this;
    }

    public MarkerName getMarkerName() {
        return markerName;
    }

    /**
     * 图文混排的图标：text 中按顺序引用 images 里的图片。
     */
    public MarkerOptions iconRichText(String text, List<BitmapDescriptor> images) {
        this.iconRichText = text;
        this.iconRichTextImages = images;
        return this;
    }

    public String getIconRichText() {
        return iconRichText;
    }

    public List<BitmapDescriptor> getIconRichTextImages() {
        return iconRichTextImages;
    }

    public MarkerOptions infoWindowEnable(boolean infoWindowEnable) {
        this.infoWindowEnable = infoWindowEnable;
        return this;
    }

    public boolean isInfoWindowEnable() {
        return infoWindowEnable;
    }

    public MarkerOptions infoWindowAlwaysShow(boolean infoWindowAlwaysShow) {
        this.infoWindowAlwaysShow = infoWindowAlwaysShow;
        return this;
    }

    public boolean isInfoWindowAlwaysShow() {
        return infoWindowAlwaysShow;
    }

    /**
     * 为 true 时信息窗直接用 InfoWindowAdapter 给出的 View，否则用它的截图。
     */
    public MarkerOptions viewInfoWindow(boolean viewInfoWindow) {
        this.viewInfoWindow = viewInfoWindow;
        return this;
    }

    public boolean isViewInfoWindow() {
        return viewInfoWindow;
    }

    public MarkerOptions infoWindowLevel(int infoWindowLevel) {
        this.infoWindowLevel = infoWindowLevel;
        return this;
    }

    public int getInfoWindowLevel() {
        return infoWindowLevel;
    }

    public MarkerOptions infoWindowZIndex(float infoWindowZIndex) {
        this.infoWindowZIndex = infoWindowZIndex;
        return this;
    }

    public float getInfoWindowZIndex() {
        return infoWindowZIndex;
    }

    public MarkerOptions setInfoWindowOffset(int infoWindowOffsetX, int infoWindowOffsetY) {
        this.infoWindowOffsetX = infoWindowOffsetX;
        this.infoWindowOffsetY = infoWindowOffsetY;
        return this;
    }

    public int getInfoWindowOffsetX() {
        return infoWindowOffsetX;
    }

    public int getInfoWindowOffsetY() {
        return infoWindowOffsetY;
    }

    public MarkerOptions infoWindowAllowOverlap(boolean infoWindowAllowOverlap) {
        this.infoWindowAllowOverlap = infoWindowAllowOverlap;
        return this;
    }

    public boolean isInfoWindowAllowOverlap() {
        return infoWindowAllowOverlap;
    }

    public MarkerOptions infoWindowIgnorePlacement(boolean infoWindowIgnorePlacement) {
        this.infoWindowIgnorePlacement = infoWindowIgnorePlacement;
        return this;
    }

    public boolean isInfoWindowIgnorePlacement() {
        return infoWindowIgnorePlacement;
    }

    /**
     * Marker 的文字标注及其样式。
     */
    public static final class MarkerName {
        /**
         * 文字依次尝试放在图标下、右、左、上。
         */
        public static final Orientation[] AROUND_ICON_MODE = {
                Orientation.BOTTOM, Orientation.RIGHT, Orientation.LEFT, Orientation.TOP};
        /**
         * 同上，但不放在图标上方。
         */
        public static final Orientation[] AROUND_ICON_MODE_NO_TOP = {
                Orientation.BOTTOM, Orientation.RIGHT, Orientation.LEFT};

        private String markerName;
        private int size;
        private int color;
        private int strokeWidth;
        private int strokeColor;
        private boolean ignorePlacement;
        private boolean allowOverlap;
        private float offsetX;
        private float offsetY;
        private Orientation[] aroundIcon;
        private boolean optional;
        private float order;

        public MarkerName markerName(String markerName) {
            this.markerName = markerName;
            return this;
        }

        public String getMarkerName() {
            return markerName;
        }

        public MarkerName size(int size) {
            this.size = size;
            return this;
        }

        public int getSize() {
            return size;
        }

        public MarkerName color(int color) {
            this.color = color;
            return this;
        }

        public int getColor() {
            return color;
        }

        public MarkerName strokeWidth(int strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        public int getStrokeWidth() {
            return strokeWidth;
        }

        public MarkerName strokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
            return this;
        }

        public int getStrokeColor() {
            return strokeColor;
        }

        public MarkerName ignorePlacement(boolean ignorePlacement) {
            this.ignorePlacement = ignorePlacement;
            return this;
        }

        public boolean isIgnorePlacement() {
            return ignorePlacement;
        }

        public MarkerName allowOverlap(boolean allowOverlap) {
            this.allowOverlap = allowOverlap;
            return this;
        }

        public boolean isAllowOverlap() {
            return allowOverlap;
        }

        public MarkerName offset(float offsetX, float offsetY) {
            this.offsetX = offsetX;
            this.offsetY = offsetY;
            return this;
        }

        public float getOffsetX() {
            return offsetX;
        }

        public float getOffsetY() {
            return offsetY;
        }

        public MarkerName aroundIcon(Orientation[] aroundIcon) {
            this.aroundIcon = aroundIcon;
            return this;
        }

        public Orientation[] getAroundIcon() {
            return aroundIcon;
        }

        public MarkerName optional(boolean optional) {
            this.optional = optional;
            return this;
        }

        public boolean isOptional() {
            return optional;
        }

        public MarkerName order(float order) {
            this.order = order;
            return this;
        }

        public float getOrder() {
            return order;
        }
    }
}
