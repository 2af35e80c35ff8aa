/*
 * Draws a polyline on a QcsMap from properties set by React Native. Setters store values,
 * converting width and spacing from dp to px, and addToMap builds PolylineOptions with a solid,
 * gradient or texture style, then creates the line through updatePolyline. Some setters also push
 * changes onto a line already on the map, while others only take effect on the next addToMap.
 * Texture images load asynchronously through Picasso. While a load is pending, updatePolyline does
 * nothing, and the load callback runs it again so the line is rebuilt with the new texture.
 */
package com.meituan.android.mrn.component.map.view.childview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.views.view.ReactViewGroup;
import com.meituan.android.mrn.component.map.utils.DimensionUtils;
import com.meituan.android.mrn.component.map.utils.MapErrorLogger;
import com.meituan.qcs.android.map.interfaces.BitmapDescriptor;
import com.meituan.qcs.android.map.interfaces.MapElement;
import com.meituan.qcs.android.map.interfaces.Polyline;
import com.meituan.qcs.android.map.interfaces.QcsMap;
import com.meituan.qcs.android.map.model.LatLng;
import com.meituan.qcs.android.map.model.PolylineOptions;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MRNPolylineView extends ReactViewGroup implements MapChildView {
    /**
     * DEFAULT_COLOR is used only by the branch of updateColors that handles an empty condition
     * list, and FALLBACK_COLOR replaces a condition color that fails to parse.
     */
    public static final int DEFAULT_COLOR = 0xff0097ff;
    public static final int FALLBACK_COLOR = 0xff00ba1e;

    public static final int LINE_TYPE_SOLID = 0;
    public static final int LINE_TYPE_GRADIENT = 1;
    public static final int LINE_TYPE_TEXTURE = 2;

    private QcsMap map;
    private Polyline polyline;
    private PolylineOptions options;

    private boolean clickable;
    private int color;
    private float width;
    private float zIndex;
    private boolean visible;
    private float alpha;

    private int lineType;

    private Target bitmapTarget;
    private int[] lineColors;
    private int[] colorIndices;
    private List<LatLng> points;
    private ReadableArray lineConditions;


    /**
     * Holds the style most recently built by addToMap, which is the same object placed into
     * options.
     */
    private PolylineOptions.LineStyle style;
    private BitmapDescriptor texture;
    private String textureUri;
    private int textureSpacing;
    /**
     * Set while a texture request is pending, which makes updatePolyline return early so no line
     * is drawn without its texture.
     */
    private boolean bitmapLoading;

    public MRNPolylineView(Context context) {
        super(context);

        // The default width of 32 is stored as given, unlike setWidth, which converts from dp to
        // px.
        color = 0xff00ff00;
        width = 32;
        lineType = LINE_TYPE_SOLID;
        visible = true;
        alpha = 1.0f;
        textureUri = "";
        textureSpacing = 64;
        clickable = false;
        bitmapLoading = false;
    }

    @Override
    public final MapElement getMapElement() {
        return polyline;
    }

    @Override
    public final void addToMap(QcsMap qcsMap) {
        map = qcsMap;
        if (map != null) {
            // Options are rebuilt on every attach, so a line type, alpha or clickable value set
            // earlier takes effect here.
            options = new PolylineOptions();

            switch (lineType) {
                case LINE_TYPE_GRADIENT:
                    PolylineOptions.MultiColorStyle grdStyle = new PolylineOptions.MultiColorStyle();
                    // Both arrays stay null until updateColors has seen both points and line
                    // conditions.
                    grdStyle.colors(lineColors, colorIndices);
                    grdStyle.spacing(textureSpacing);
                    grdStyle.texture(texture);
                    style = grdStyle;
                    break;
                case LINE_TYPE_TEXTURE:
                    PolylineOptions.TextureStyle texStyle = new PolylineOptions.TextureStyle();
                    texStyle.texture(texture);
                    texStyle.spacing(textureSpacing);
                    style = texStyle;
                    break;
                case LINE_TYPE_SOLID:
                default:
                    PolylineOptions.SingleColorStyle solidStyle = new PolylineOptions.SingleColorStyle();
                    solidStyle.color(color);
                    solidStyle.texture(texture);
                    solidStyle.spacing(textureSpacing);
                    style = solidStyle;
                    break;
            }

            options.lineStyle(style);
            options.width(width);
            options.zIndex(zIndex);
            options.visible(visible);
            options.alpha(alpha);
            options.clickable(clickable);
            // With no points, options are built without any, and the line is still added.
            if (points != null && points.size() > 0) {
                options.points(points);
            }

            // If a texture load is pending, this returns without adding a line, and the load
            // callback adds it later.
            updatePolyline();
        }
    }

    @Override
    public final void removeFromMap(QcsMap qcsMap) {
        if (qcsMap != null && polyline != null) {
            polyline.remove();
            polyline = null;
        }
        map = null;
    }

    public void setColor(String colorString) {
        // On an unparsable color, the error is logged and the previous color is kept, and that
        // color is still pushed to the existing line.
        try {
            color = Color.parseColor(colorString);
        } catch(Exception e) {
            MapErrorLogger.log(e, "param");
        }

        if (polyline != null) {
            polyline.setColor(color);
        }
    }

    /**
     * The type is only stored, so the style is chosen on the next addToMap.
     */
    public void setLineType(int type) {
        lineType = type;
    }

    public void setWidth(float width) {
        this.width = DimensionUtils.dpToPx(getContext(), width);
        if (polyline != null) {
            polyline.setWidth(this.width);
        }
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
        if (polyline != null) {
            polyline.setZIndex(this.zIndex);
        }
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (polyline != null) {
            polyline.setVisible(this.visible);
        }
    }

    /**
     * The alpha is only stored for the next addToMap. Because super is not called, the view's own
     * alpha is left unchanged.
     */
    @Override
    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public void setTextureName(ReadableMap textureInfo) {
        if (textureInfo != null) {
            // The load starts at once, whether or not the view is attached to a map yet.
            textureUri = textureInfo.getString("uri");
            int width = textureInfo.getInt("width");
            int height = textureInfo.getInt("height");
            loadTexture(textureUri, width, height);
        }
    }

    public final void updatePolyline() {
        if (bitmapLoading) {
            return;
        }

        // The line is replaced by removing it and adding a new one built from options, rather than
        // being updated in place.
        if (polyline != null) {
            polyline.remove();
            polyline = null;
        }
        // A texture that arrives after addToMap is written into the style already held in options.
        // Any style that is neither multi-color nor texture is treated as single-color.
        if (options != null && texture != null) {
            PolylineOptions.LineStyle styleInOpt = options.getLineStyle();
            if (styleInOpt instanceof PolylineOptions.MultiColorStyle) {
                ((PolylineOptions.MultiColorStyle)(options.getLineStyle())).texture(texture);
            } else if (styleInOpt instanceof PolylineOptions.TextureStyle) {
                ((PolylineOptions.TextureStyle)(options.getLineStyle())).texture(texture);
            } else {
                ((PolylineOptions.SingleColorStyle)(options.getLineStyle())).texture(texture);
            }
        }

        // Without a map, the old line is still removed but no new one is added.
        if (map != null) {
            polyline = map.addPolyline(options);
        }
    }

    public void setTextureSpacing(int spacing) {
        // The spacing is only stored, so an existing line keeps its old spacing until the next
        // addToMap.
        textureSpacing = DimensionUtils.dpToPx(getContext(), spacing);
    }

    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setPoints(ReadableArray points) {
        // A null or empty array keeps the previous points, but colors are recomputed either way.
        if (points != null && points.size() > 0) {
            this.points = new ArrayList<>();
            for (int i = 0; i < points.size(); ++i) {
                ReadableMap coordinate = points.getMap(i);

                double latitude = coordinate.getDouble("latitude");
                double longitude = coordinate.getDouble("longitude");
                this.points.add(new LatLng(latitude, longitude));
            }

            if (polyline != null) {
                polyline.setPoints(this.points);
            }
        }

        updateColors();
    }

    public void setLineCondition(ReadableArray lineConditions) {
        // A null or empty array is ignored, so earlier conditions and colors stay in effect.
        if (lineConditions != null && lineConditions.size() > 0) {
            this.lineConditions = lineConditions;
            updateColors();
        }
    }

    private List<LatLng> getPoints() {
        return points;
    }

    private void updateColors() {
        // Colors need both conditions and at least one point, because start indices are clamped
        // against the point count.
        if (lineConditions == null || points == null || points.size() <= 0) {
            return;
        }

        if (lineConditions.size() > 0) {
            lineColors = new int[lineConditions.size()];
            colorIndices = new int[lineConditions.size()];
            int lastIndex = points.size() - 1;
            for (int i = 0; i < lineConditions.size(); ++i) {
                ReadableMap condition = lineConditions.getMap(i);

                int index = condition.getInt("startIndex");
                String colorStr = condition.getString("color");

                int lineColor;
                try {
                    lineColor = Color.parseColor(colorStr);
                } catch(Exception e) {
                    MapErrorLogger.log(e, "param");
                    lineColor = FALLBACK_COLOR;
                }

                lineColors[i] = lineColor;
                // The start index is clamped to a valid point index. For example, with 5 points
                // lastIndex is 4, so startIndex 7 becomes 4 and -2 becomes 0.
                colorIndices[i] = Math.max(Math.min(index, lastIndex), 0);
            }
        } else {
            lineColors = new int[1];
            colorIndices = new int[1];
            lineColors[0] = DEFAULT_COLOR;
            colorIndices[0] = 0;
        }
    }

    private void loadTexture(String uri, int width, int height) {
        // An empty uri leaves the current texture and loading state unchanged.
        if (TextUtils.isEmpty(uri)) {
            return;
        }

        Uri srcUri = null;
        try {
            srcUri = Uri.parse(uri);
        } catch (Exception e) {
            MapErrorLogger.log(e, "param");
        }

        if (srcUri == null) {
            return;
        }

        if (TextUtils.equals(srcUri.getScheme(), "file")) {
            String path = uri.length() > 7 ? uri.substring(7) : null;
            File file = new File(path);
            if (!file.exists()) {
                return;
            }
        }

        // Drop the target of an earlier texture load.
        if (bitmapTarget != null) {
            Picasso.clear(bitmapTarget);
        }

        RequestCreator creator = Picasso.with(getContext()).load(srcUri);
        // The flag is set before the request starts, so any updatePolyline call made before a
        // callback arrives is skipped.
        bitmapLoading = true;
        bitmapTarget = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                bitmapLoading = false;
                // The new texture is stored first, so the rebuild in updatePolyline writes it into
                // the style in options.
                texture = com.meituan.qcs.android.map.factory.BitmapDescriptorFactory.fromBitmap(bitmap);
                updatePolyline();
            }

            @Override
            public void onBitmapFailed(Drawable errorDrawable) {
                // On failure the texture keeps its earlier value, possibly null, and the line is
                // rebuilt so it is not left off the map.
                bitmapLoading = false;
                updatePolyline();
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
                // placeholders are not used
            }
        };
        creator.a(bitmapTarget, width, height);
    }
}
