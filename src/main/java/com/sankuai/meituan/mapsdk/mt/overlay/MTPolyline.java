/*
 * Polyline overlay that keeps Java-side copies of its option values and forwards each change to a
 * native renderer. The constructor normalizes the options and turns legacy dotted, color and
 * texture settings into a pattern object. It then copies the values into the public fields, and
 * setOptions repeats that sequence for a replacement options object. Native binding happens later
 * in initJNIInstance, which first needs the process-wide class mapping from NativeEngine. Most
 * setters check isUnavailable, then write the field, the options object and the native side in
 * that order, so cached getters and getOptions agree.
 */
package com.sankuai.meituan.mapsdk.mt.overlay;

import android.animation.Animator;
import android.content.Context;

import com.sankuai.meituan.mapsdk.core.utils.GlVersionInfo;
import com.sankuai.meituan.mapsdk.mapcore.utils.LogUtil;
import com.sankuai.meituan.mapsdk.maps.model.BitmapDescriptor;
import com.sankuai.meituan.mapsdk.maps.model.LatLng;
import com.sankuai.meituan.mapsdk.maps.model.PolylineOptions;
import com.sankuai.meituan.mapsdk.maps.model.PolylineStyleOptions;
import com.sankuai.meituan.mapsdk.maps.model.animation.Animation;
import com.sankuai.meituan.mapsdk.mt.animation.AnimatorFactory;
import com.sankuai.meituan.mapsdk.mt.engine.NativeEngine;
import com.sankuai.meituan.mapsdk.mt.util.OverlayOptionsUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 折现，由一系列坐标点构成。折线可以有多个点，点之间由线连接。
 * 折线支持属性：线宽width、颜色color、透明度alpha、可见性visible、可点击性clickable、阻挡性avoidable。
 */
public class MTPolyline extends MTOverlay<PolylineOptions> implements IMTPolyline {

    /**
     * 折线节点集合，与 options 中的 points 分开保存
     */
    public List<LatLng> points;

    /**
     * 虚线标记
     */
    public boolean isDottedLine;

    /**
     * 线宽
     */
    public float width;

    /**
     * 点击事件标记
     */
    public boolean clickable;

    /**
     * 阻挡性标记
     */
    public boolean avoidable;

    /**
     * 是否展示
     */
    public boolean isVisible;

    /**
     * 透明度
     */
    public float alpha;
    /**
     * Holds the user tag taken from options.getTag(); getTag reads this field rather than the
     * options object.
     */
    public Object object;

    /**
     * polyline的level
     */
    public int level;

    /**
     * 层级
     */
    public float zIndex;

    /**
     * 动画效果
     */
    public Animator animator;

    /**
     * Shared by every polyline: initJNIInstance retries the native mapping on each call until it
     * returns true, after which it is never requested again.
     */
    public static boolean mappingInitialized = false;

    /**
     * Order matters: normalization must precede rewriteOldConfigToPattern, which reads the dotted
     * flag, colors and texture. resolveOptions runs last so the fields reflect the rewritten
     * options.
     */
    public MTPolyline(PolylineOptions options) {
        super(options);

        // The list is owned by this overlay and created before resolveOptions copies into it, so
        // later changes to the caller's list do not reach it.
        points = new ArrayList<LatLng>();

        //规范化PolylineOptions中的配置信息
        OverlayOptionsUtils.normalizePolylineOptions(options);

        //兼容老版本设置虚线和虚线颜色属性
        rewriteOldConfigToPattern();

        //属性值更新
        resolveOptions();
    }

    /**
     * Refreshes every cached field from the current options; with null options it returns early
     * and keeps the previous values.
     */
    private void resolveOptions() {
        PolylineOptions options = getOptions();
        if (null == options) {
            return;
        }
        //客户端给出的point信息，会在这里更新地图底层持有的point信息。后续不关心其变化状态。不保存其引用。即与客户端解耦。
        if (options.getPoints() != points) {
            // The reference check matters: if the options held this very list, clear() would empty
            // the source before addAll could copy it.
            points.clear();
            points.addAll(options.getPoints());
        }
        isDottedLine = options.isDottedLine();
        width = options.getWidth();
        clickable = options.isClickable();
        avoidable = options.isAvoidable();
        isVisible = options.isVisible();
        // Only the field is normalized here; the options object keeps the caller's raw alpha,
        // whereas setAlpha writes the normalized value back into the options. The same holds for
        // level below.
        alpha = GlVersionInfo.normalizeAlpha(options.getAlpha());   //数值规范化
        object = options.getTag();
        level = GlVersionInfo.normalizeLevel(options.getLevel());   //数值规范化
        zIndex = options.getZIndex();
    }

    /**
     * Binds to native only after three gates pass: the static mapping, a point list and a valid
     * pointer. Any failure returns silently, so behaviorListener never receives an id.
     */
    @Override
    public void initJNIInstance(long nativePtr) {
        if (!mappingInitialized) {
            mappingInitialized = NativeEngine.initMTPolylineMapping();
        }
        if (!mappingInitialized || null == getPoints()) {
            LogUtil.h("Failed to build MTPolyline mapping. Initialization of MTPolyline are incorrect.");
            return;
        }
        if (!checkNativePtrValid(nativePtr)) {
            return;
        }
        nativeInitialize(this, options, nativePtr);
        // The id comes from the native side, so it is read only after nativeInitialize has run.
        String id = getId();
        behaviorListener.onIdAssigned(id);
    }

    @Override
    public native String nativeGetId();

    /**
     * 消耗java对象
     */
    @Override
    public void remove() {
        // The animator was created with this polyline as its target, so it is cancelled and
        // dropped before the base removal runs.
        if (null != animator) {
            animator.cancel();
            animator = null;
        }
        super.remove();
    }

    /**
     * 底层消耗native对象
     */
    @Override
    public native void nativeDestroy();

    /**
     * 获得折现上的所有点
     *
     * @return 折现上的点列表
     */
    @Override
    public List<LatLng> getPoints() {
        // Returns the live internal list, not a copy; changes made through it update no native
        // state until setPoints is called.
        return points;
    }

    /**
     * 设置线条上的折点，设置后刷新折现
     *
     * @param points 折点数组
     */
    @Override
    public void setPoints(List<LatLng> points) {
        if (isUnavailable()) {
            return;
        }
        // A null or empty list is rejected, so setPoints cannot clear the line.
        if (points == null || points.isEmpty()) {
            LogUtil.d("points == null or points is empty");
            return;
        }
        // Passing back the list from getPoints skips the copy but still pushes the points to
        // native. Otherwise both the internal list and the options' list are refilled, keeping
        // getOptions in step.
        if (points != getPoints()) {
            this.points.clear();
            this.points.addAll(points);
            getOptions().getPoints().clear();
            getOptions().addAll(points);
        }
        nativeUpdatePoint(getPoints());
    }

    private boolean isDottedLine() {
        return isDottedLine;
    }

    /**
     * GL 底层虚线绘制方法
     *
     * @param dottedStyle 虚线样式数组
     */
    @Override
    public void setDashPattern(int[] dottedStyle) {
        if (isUnavailable() || dottedStyle == null) {
            return;
        }
        // A single entry is not treated as dashed: {10} gives false, while {10, 5} gives true.
        boolean newIsDottedLine = dottedStyle != null && dottedStyle.length > 1;
        // Once a pattern object exists the dotted flag is left untouched, but the dash array is
        // still sent to native.
        if (getPattern() == null) {
            isDottedLine = newIsDottedLine;
            getOptions().setDottedLine(isDottedLine);
        }
        nativeUpdateDashPattern(dottedStyle);
    }

    /**
     * 获得折现线宽
     *
     * @return 线宽
     */
    @Override
    public float getWidth() {
        return width;
    }

    /**
     * 设置折线的线宽
     *
     * @param width 线宽
     */
    @Override
    public void setWidth(float width) {
        // Unlike the constructor and setOptions, this path does not run the width through
        // OverlayOptionsUtils.
        if (isUnavailable()) {
            return;
        }
        this.width = width;
        getOptions().width(width);
        nativeUpdateWidth(width);
    }

    public native void nativeUpdateVisible(boolean visible);

    /**
     * 设置二三维模式下的3D效果是否是开启的
     *
     * @param open 是否开启
     */
    @Override
    public void setMixable3D(boolean open) {
        if (isUnavailable()) {
            return;
        }
        // Mixable 3D has no cached field; it lives only in the options and on the native side.
        getOptions().mixable3D(open);
        nativeUpdateMixable3D(open);
    }

    /**
     * 设置polyline的样式，json格式的样式字符串
     *
     * @param standardStyleJson
     */
    @Override
    public void setStandardStyleJSON(String standardStyleJson) {
        if (isUnavailable()) {
            return;
        }
        getOptions().standardStyleJSON(standardStyleJson);
        nativeUpdateStandardStyleJSON(standardStyleJson);
    }

  /**
   * 设置polyline的样式，是StandardOptions
   * @param standardStyleOptions
   */
    @Override
    public void setStandardStyleOptions(PolylineStyleOptions standardStyleOptions) {
        if (isUnavailable()) {
            return;
        }
        getOptions().standardStyleOptions(standardStyleOptions);
        nativeUpdateStandardStyleOptions(standardStyleOptions);
    }

    /**
     * 获取折线颜色
     *
     * @return 颜色值
     */
    @Override
    public int getColor() {
        // No color field is cached, so the value is read from the options each time.
        return getOptions().getColor();
    }

    /**
     * 暂不支持，调用无效果
     */
    @Override
    public void setColor(int color) {

    }

    /**
     * 暂不支持，调用无效果
     */
    @Override
    public void setColorTexture(String texture) {
        return;
    }

    /**
     * 暂不支持，调用无效果
     *
     * @param colors 折点的颜色列表
     */
    @Override
    public void setColors(int[] colors, int[] ets) {
        return;
    }

    /**
     * 暂不支持，调用无效果
     */
    @Override
    public void setCustomTextureList(List<BitmapDescriptor> customTextureList) {
        return;
    }

    /**
     * Empty body: the indices are neither stored in the options nor sent to native.
     */
    @Override
    public void setCustomTextureIndex(List<Integer> customTextureIndex) {

    }

    /**
     * 在折线的某个点后插入某个点，当前实现与 eraseTo 相同
     *
     * @param newPoint
     */
    @Override
    public void insertPoint(int pos, LatLng newPoint) {
        eraseTo(pos, newPoint, false);
    }

    /**
     * 擦除折线至指定点
     *
     * @param newPoint
     */
    @Override
    public void eraseTo(int pos, LatLng newPoint) {
        eraseTo(pos, newPoint, false);
    }

    /**
     * 擦除折线至指定点
     *
     * @param newPoint
     */
    @Override
    public void eraseTo(int pos, LatLng newPoint, boolean geoLine) {
        if (isUnavailable()) {
            return;
        }
        // The index is checked against the Java list, so a list of 5 points accepts 0 to 4. Only
        // the native line is changed; getPoints still returns the points held before the erase.
        if (pos < 0 || pos >= getPoints().size()) {
            return;
        }
        nativeEraseTo(pos, newPoint, geoLine);
    }

    /**
     * 设置折线的属性
     *
     * @param options 属性集合
     */
    @Override
    public void setOptions(PolylineOptions options) {
        if (isUnavailable() || null == options) {
            return;
        }

        OverlayOptionsUtils.normalizePolylineOptions(options);
        // The caller's options object is kept and mutated, not copied. It must be assigned before
        // rewriteOldConfigToPattern, which reads getOptions(). Native then receives the rewritten
        // options, and resolveOptions refreshes the fields.
        this.options = options;

        rewriteOldConfigToPattern();

        nativeUpdateOptions(options);
        resolveOptions();
    }

  /**
   * 获取折线的属性
   *
   * @return 折线属性
   */
  @Override
  public PolylineOptions getOptions() {
    // Returns the live options object, which the setters mutate in place.
    return options;
    }

  /**
   * 获取折线属性
   * @param context 上下文
   * @return options
     */
    @Override
    public PolylineOptions getOptions(Context context) {
        return getOptions();
    }

    /**
     * 折线上显示文字的信息
     */
    @Override
    public void setText(PolylineOptions.Text text) {
        // A null text is ignored rather than clearing the current text.
        if (isUnavailable() || text == null)
            return;
        getOptions().text(text);
        nativeUpdateText(text);
    }

    /**
     * 获取折线上显示文字的信息
     */
    @Override
    public PolylineOptions.Text getText() {
        return getOptions().getText();
    }

    /**
     * 开始动画
     */
    public boolean startAnimation() {
        // Returns true whenever an animator exists, without checking whether the overlay was
        // removed.
        boolean result = false;
        if (null != animator) {
            animator.start();
            result = true;
        }
        return result;
    }

    @Override
    public void startAnimation(Animation animation, LatLng latLng) {
        //动画中更新animator，并开始动画。
        if (checkRemoved()) {
            return;
        }
        // If setAnimation returns early (unavailable overlay or null animation), any previous
        // animator is left in place and is restarted by the next line.
        setAnimation(animation);//设置动画用于更新
        startAnimation();//启动动画
    }

    /**
     * 设置动画
     */
    private void setAnimation(Animation animation) {
        if (isUnavailable() || null == animation) {
            return;
        }
        // The old animator is cancelled before replacement so only one drives this polyline at a
        // time.
        if (null != animator) {
            animator.cancel();
            animator = null;
        }
        animator = AnimatorFactory.create(this, animation);
    }

    /**
     * 获取是否可点击
     */
    @Override
    public boolean isClickable() {
        return clickable;
    }

    /**
     * 设置是否可点击
     */
    @Override
    public void setClickable(boolean clickable) {
        if (isUnavailable()) {
            return;
        }
        this.clickable = clickable;
        getOptions().clickable(clickable);
        nativeUpdateClickable(clickable);
    }

    /**
     * 设置阻挡性
     */
    @Override
    public void setAvoidable(boolean avoidable) {
        if (isUnavailable()) {
            return;
        }
        this.avoidable = avoidable;
        getOptions().avoidable(avoidable);
        nativeUpdateAvoidable(avoidable);
    }

    /**
     * 获得折线的阻挡性
     */
    @Override
    public boolean isAvoidable() {
        return avoidable;
    }

    /**
     * 获取线的样式
     *
     * @return 线的样式
     */
    @Override
    public PolylineOptions.PatternItem getPattern() {
        return getOptions().getPattern();
    }

    /**
     * 设置线绘制样式，仅在未设置或类型相同时更新
     *
     * @param pattern 线的样式
     */
    @Override
    public void setPattern(PolylineOptions.PatternItem pattern) {
        if (isUnavailable() || pattern == null) {
            return;
        }
        // Only same-class updates are accepted: an existing DotColorLinePattern rejects a
        // SingleColorPattern but accepts another DotColorLinePattern. Once a pattern is set, its
        // class changes only through setOptions, which skips this check.
        PolylineOptions.PatternItem oldPatterItem = getPattern();
        if (oldPatterItem != null && oldPatterItem.getClass() != pattern.getClass()) {
            return;
        }
        getOptions().pattern(pattern);
        nativeUpdatePattern(pattern);
    }

    /**
     * 获得折线的透明度
     *
     * @return 透明度
     */
    @Override
    public float getAlpha() {
        return alpha;
    }

    /**
     * 设置折线透明度
     *
     * @param alpha 透明度
     */
    @Override
    public void setAlpha(float alpha) {
        if (isUnavailable()) {
            return;
        }
        // The normalized value is the one stored in the field, in the options and on the native
        // side.
        alpha = GlVersionInfo.normalizeAlpha(alpha);  //数值规范化
        this.alpha = alpha;
        getOptions().alpha(alpha);
        nativeUpdateAlpha(alpha);
    }

    /**
     * 获取和MTPolyline关联的数据
     *
     * @return object
     */
    @Override
    public Object getTag() {
        return this.object;
    }

    /**
     * 用户关联个性化数据
     *
     * @param object
     */
    @Override
    public void setTag(Object object) {
        // Unlike the other setters, this has no availability check and no native call; the tag
        // stays on the Java side.
        this.object = object;
        getOptions().tag(object);
    }

    /**
     * 控制折线显示百分比
     *
     * @param finishedPercent 显示百分比
     * @param exposedTail     展示方式
     */
    @Override
    public void setDisplayPart(float finishedPercent, boolean exposedTail) {
        if (isUnavailable()) {
            return;
        }
        // The percentage is passed through without range checks and is not kept in the options or
        // a field.
        nativeSetDisplayPart(finishedPercent, exposedTail);
    }

    /**
     * 控制折线纹理文字显示
     *
     * @param visibility     纹理文字是否显示
     */
    @Override
    public void setTextVisibility(boolean visibility) {
        if (isUnavailable()) {
            return;
        }
        // Text visibility is sent only to native; getOptions does not reflect it.
        nativeSetTextVisibility(visibility);
    }

    /**
     * 获取Polyline的level
     * @return polyline的level
     */
    public int getLevel() {
        return level;
    }
    /**
     * 设置Polyline的level
     * @param level 设置polyline的level
     */
    @Override
    public void setLevel(int level) {
        if (isUnavailable()) {
            return;
        }
        // The parameter is overwritten with the normalized value before it is stored and sent.
        level = GlVersionInfo.normalizeLevel(level);  //数值规范化
        this.level = level;
        getOptions().level(level);
        nativeUpdateLevel(level);
    }
    /**
     * 获取折线可见性
     */
    @Override
    public boolean isVisible() {
        return isVisible;
    }
    /**
     * 设置折线可见性
     *
     * @param visible 折线可见性
     */
    @Override
    public void setVisible(boolean visible) {
        if (isUnavailable()) {
            return;
        }
        this.isVisible = visible;
        // Uses the just-assigned field, which equals the visible argument.
        getOptions().visible(isVisible);
        nativeUpdateVisible(visible);
    }

    /**
     * 获得折线的布局等级
     *
     * @return layer等级
     */
    @Override
    public float getZIndex() {
        return this.zIndex;
    }

    /**
     * 设置折线的布局等级，来控制标识的显示层次，指定数字越大，显示等级越高
     *
     * @param zIndex
     */
    @Override
    public void setZIndex(float zIndex) {
        if (isUnavailable()) {
            return;
        }
        // Stored as given with no normalization; per the method's contract, larger values draw
        // above smaller ones.
        this.zIndex = zIndex;
        getOptions().zIndex(zIndex);
        nativeUpdateZIndex(zIndex);
    }

    /**
     * Called only from initJNIInstance after the mapping and pointer checks succeed.
     */
    private native void nativeInitialize(MTPolyline mtPolyline, PolylineOptions options, long mNativeInstance);

    private native void nativeUpdatePoint(List<LatLng> points);

    private native void nativeUpdateDashPattern(int[] dottedStyle);

    private native void nativeUpdateWidth(float width);

    private native void nativeUpdateMixable3D(boolean mix3D);

    private native void nativeUpdateStandardStyleJSON(String standardStyleJSON);

    private native void nativeUpdateStandardStyleOptions(PolylineStyleOptions standardStyleOptions);

    private native void nativeEraseTo(int pos, LatLng newPoint, boolean geoLine);

    private native void nativeUpdateOptions(PolylineOptions options);

    private native void nativeUpdateText(PolylineOptions.Text text);

    private native void nativeUpdateClickable(boolean clickable);

    private native void nativeUpdateAvoidable(boolean avoidable);

    private native void nativeUpdatePattern(PolylineOptions.PatternItem pattern);

    private native void nativeUpdateAlpha(float alpha);

    private native void nativeSetDisplayPart(float finishedPercent, boolean exposedTail);

    private native void nativeSetTextVisibility(boolean visibility);

    public native void nativeUpdateLevel(int level);

    public native void nativeUpdateZIndex(float zIndex);

    /**
     * Leaves an existing pattern untouched; otherwise exactly one of four patterns is built. A
     * dotted line with a texture becomes a DotLinePattern, and a dotted line without one becomes a
     * DotColorLinePattern. A solid line with per-point colors becomes a MultiColorPattern, and any
     * other line becomes a SingleColorPattern.
     */
    private void rewriteOldConfigToPattern() {
        PolylineOptions options = getOptions();
        if (options.getPattern() != null) {
            return;
        }
        if (options.isDottedLine()) {
            if (options.getCustomTexture() != null) {
                PolylineOptions.DotLinePattern pattern = new PolylineOptions.DotLinePattern();
                pattern.texture(options.getCustomTexture());
                // With an arrow spacing of 100 the dot spacing becomes 68.
                pattern.spacing(options.getArrowSpacing() - 32);
                options.pattern(pattern);
            } else {
                PolylineOptions.DotColorLinePattern pattern = new PolylineOptions.DotColorLinePattern();
                pattern.color(options.getColor());
                options.pattern(pattern);
            }
        } else {
            List<Integer> colorValues = options.getColorValues();
            if (colorValues != null) {
                PolylineOptions.MultiColorPattern pattern = new PolylineOptions.MultiColorPattern();
                // Here the offset is 8, so an arrow spacing of 100 becomes 92; the single-color
                // branch passes 100 unchanged.
                pattern.arrowSpacing(options.getArrowSpacing() - 8);
                // Each color is paired with its own position as index: three colors give the index
                // array {0, 1, 2}.
                int[] colorValueArray = new int[colorValues.size()];
                int[] colorTextureArray = new int[colorValues.size()];
                for (int i = 0; i < colorValues.size(); i++) {
                    colorValueArray[i] = colorValues.get(i);
                    colorTextureArray[i] = i;
                }
                pattern.colors(colorValueArray, colorTextureArray);
                if (options.getCustomTexture() != null) {
                    pattern.arrowTexture(options.getCustomTexture());
                }
                // The single border color is always copied, while the per-point border colors are
                // added only when the list is non-null.
                pattern.borderColor(options.getBorderColor());
                List<Integer> borderColors = options.getBorderColors();
                if (borderColors != null) {
                    int[] borderColorArray = new int[borderColors.size()];
                    for (int i = 0; i < borderColors.size(); i++) {
                        borderColorArray[i] = borderColors.get(i);
                    }
                    pattern.borderColors(borderColorArray);
                }
                pattern.borderWidth(options.getBorderWidth());
                options.pattern(pattern);
            } else {
                PolylineOptions.SingleColorPattern pattern = new PolylineOptions.SingleColorPattern();
                pattern.color(options.getColor());
                pattern.borderColor(options.getBorderColor());
                pattern.arrowSpacing(options.getArrowSpacing());
                // The width is cast to int, which truncates: 2.7 becomes 2. The multi-color branch
                // passes the float width as it is.
                pattern.borderWidth((int) options.getBorderWidth());
                if (options.getCustomTexture() != null) {
                    pattern.arrowTexture(options.getCustomTexture());
                }
                options.pattern(pattern);
            }
        }
    }
}
