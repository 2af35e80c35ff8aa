/*
 * Defines the string keys the plugin uses for channels, view names, object parameters and method
 * names. Only String constants appear here, so other code depends on their exact values rather
 * than on any logic. Several values do not mirror their field names, so code that matches on them
 * must use the value character for character.
 */
package com.meituan.plugin.mtf_map.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class ConstUtil {
    /**
     * Static hook of the kind PatchProxy guards read; nothing in this class assigns or uses it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once when the class is initialized.
        Paladin.record(1647745006266322997L);
    }

    /**
     * channel 定义
     */
    public static final String KEY_EVENT_CHANNEL = "key_event_channel_";

    /**
     * Like KEY_EVENT_CHANNEL, this value ends with an underscore, and any code that matches or
     * builds on it has to keep that underscore.
     */
    public static final String KEY_METHOD_CHANNEL = "key_method_channel_";

    /**
     * address view name
     */
    public static final String KEY_VIEW_MTF_MAP = "plugins.flutter.io/mtf_map";
    /**
     * Unlike KEY_VIEW_MTF_MAP, which is a slash-separated path, this view key is plain snake_case.
     */
    public static final String KEY_VIEW_EXAMPLE = "key_view_example";

    /**
     * object param key
     */
    public static final String KEY_PARAMS_MAP_CONFIG = "key_params_map_config";
    /**
     * The singular and plural marker keys differ only by a trailing s, so a typo silently selects
     * the other key.
     */
    public static final String KEY_PARAMS_MARKER = "key_params_marker";
    public static final String KEY_PARAMS_MARKERS = "key_params_markers";
    public static final String KEY_PARAMS_ANNOTATION = "key_params_annotation";
    public static final String KEY_PARAMS_POINTS = "key_params_points";
    public static final String KEY_PARAMS_POLYLINE = "key_params_polyline";
    public static final String KEY_PARAMS_POLYGON = "key_params_polygon";
    public static final String KEY_PARAMS_POLYGON_LIST = "key_params_polygon_list";
    public static final String KEY_PARAMS_HEATMAP = "key_params_heatmap";
    public static final String KEY_PARAMS_BOUND_PADDING = "key_params_bound_padding";

    /**
     * method name
     */
    public static final String KEY_METHOD_LOCATION_REGEOCODE = "key_method_map_location_on_regeocode";
    /**
     * The value contains map_ although the field name does not, so search by value, not by name.
     */
    public static final String KEY_METHOD_MAP_ON_LOADED = "key_method_map_on_loaded";
    /**
     * The value uses the same spelling as the field name; renaming only one side breaks matching.
     */
    public static final String KEY_METHOD_MAP_SINGEL_TAP = "key_method_map_singel_tap";
    public static final String KEY_METHOD_DRAW_MARKER = "key_method_draw_marker";
    public static final String KEY_METHOD_DRAW_MARKERS = "key_method_draw_markers";
    public static final String KEY_METHOD_DRAW_POLYLINE = "key_method_draw_polyline";
    public static final String KEY_METHOD_DRAW_POLYGON = "key_method_draw_polygon";
    public static final String KEY_METHOD_DRAW_POLYGON_LIST = "key_method_draw_polygon_list";
    public static final String KEY_METHOD_DRAW_HEATMAP = "key_method_draw_heatmap";
    public static final String KEY_METHOD_REMOVE_POLYLINE = "key_method_remove_polyline";
    public static final String KEY_METHOD_REMOVE_POLYGON = "key_method_remove_polygon";
    /**
     * This value mixes camelCase into the snake_case pattern and must be matched exactly.
     */
    public static final String KEY_METHOD_REMOVE_ALL_POLYGONS = "key_method_remove_allPolygons";
    public static final String KEY_METHOD_REMOVE_HEATMAP = "key_method_remove_heatmap";
    public static final String KEY_METHOD_POLYGON_CLICKED = "key_method_polygon_clicked";
    public static final String KEY_METHOD_ANNOTATION_CLICKED = "key_method_annotation_clicked";
    public static final String KEY_METHOD_ANNOTATION_DRAG_ENDING = "key_method_annotation_drag_ending";
    public static final String KEY_METHOD_MOVE_CENTER = "key_method_move_center";
    public static final String KEY_METHOD_DRAW_ANNOTATION = "key_method_draw_annotation";
    public static final String KEY_METHOD_REMOVE_ANNOTATION = "key_method_remove_annotation";
    public static final String KEY_METHOD_ZOOM_IN = "key_method_zoom_in";
    public static final String KEY_METHOD_ZOOM_OUT = "key_method_zoom_out";

    public static final String KEY_METHOD_LOCATE = "key_method_locate";

}
