package com.meituan.roodesign.widgets.elevation;

import android.content.Context;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.graphics.ColorUtils;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.roodesign.widgets.color.RooColors;
import com.meituan.roodesign.widgets.internal.ViewElevationHelper;
import com.meituan.roodesign.widgets.resources.ThemeAttributes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 用于实现浮层在 surface 对应颜色 preset 下的颜色表现计算。
 *
 * <p>当浮层的 elevation>0 时，获取 overlay 颜色，应该用 {@link #compositeColor(int, float)}
 * ，而不是直接把颜色设成 colorSurface 颜色。</p>
 *
 * <p>主要 API：</p>
 * <p>{@link #ElevationOverlay(Context)}— 通过当前 context 主题来拿相关配置</p>
 * <p>{@link #isEnabled()}— 根据当前 context 主题配置返回开启状态</p>
 * <p>{@link #getOverlayColor()}— 根据当前 context 主题配置拿对应的 overlay color</p>
 * <p>{@link #getViewElevation(View)}— 获取某个 View 的 elevation</p>
 * <p>{@link #isSurfaceColor(int)}— 判断一个颜色是不是 surfaceColor</p>
 * <li><p>{@link #compositeForView(int, float, View)} 与 {@link #compositeColor(int, float)}</p>
 * <li><p>{@link #blendForView(int, float, View)} 与 {@link #blendColor(int, float)}</p>
 * <p>通常某一个组件直接调 {@link #compositeColor(int, float)} 就够了。
 * <p>主题属性缺失时，对应的兜底值都是 0。
 * <p>注意：引入 ElevationOverlay 的组件，要记得在 attr.xml 里加入以下几个 theme attr：
 * <ul>
 *     <li>elevationOverlayEnabled {@link #enabled}</li>
 *     <li>elevationOverlayColor {@link #overlayColor}</li>
 *     <li>colorSurface {@link #surfaceColor}</li>
 * </ul>
 */
public final class ElevationOverlay {

  /**
   * 对应前端浮层在不同 elevation 下应该加的 overlay alpha。
   * <p>({@link #LOG_SCALE} * log1p(elevation / density) + {@link #BASE_ALPHA}) / 100</p>
   */
  public static final float LOG_SCALE = 4.5f;
  public static final float BASE_ALPHA = 2.0f;

  public static ChangeQuickRedirect changeQuickRedirect;

  /** See {@link #ElevationOverlay(Context)} */
  public final boolean enabled;

  /** See {@link #ElevationOverlay(Context)} */
  public final int overlayColor;

  /** See {@link #ElevationOverlay(Context)} */
  public final int surfaceColor;

  /** See {@link #ElevationOverlay(Context)} */
  public final float density;

  static {
    Paladin.record(3339218825022567018L);
  }

  public ElevationOverlay(@NonNull Context context) {
    // Missing attrs fall back to disabled and color 0, so overlays stay off when the theme does
    // not declare them.
    enabled = ThemeAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);
    overlayColor = RooColors.resolveColorOrDefault(context, R.attr.elevationOverlayColor, 0);
    surfaceColor = RooColors.resolveColorOrDefault(context, R.attr.colorSurface, 0);

    // Density is read once and kept final, so later changes to the display metrics are not seen by
    // this instance.
    density = context.getResources().getDisplayMetrics().density;
  }

  /**
   * 根据浮层及 view 自身的 elevation 计算 surface 颜色叠加 overlay 后的颜色
   *
   * @return 修改后浮层应该渲染的颜色
   */
  @ColorInt
  private int overlayForView(float elevation, @NonNull View view) {
    Object[] args = {new Float(elevation), view};
    // If PatchProxy reports a replacement for this method, its result is returned and the body
    // below never runs. Every method with this guard behaves the same way.
    if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9ae078e24d42e9287ec2cd79cbcc8eb7",
        4611686018427387904L)) {
      return (Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
          "9ae078e24d42e9287ec2cd79cbcc8eb7");
    }
    // The caller's elevation is added to the view's own, so the overlay reflects the combined
    // height.
    float elevations = elevation + ViewElevationHelper.getElevation(view);
    return overlayForElevation(elevations);
  }

  /**
   * 根据浮层的 elevation 计算 surface 颜色叠加 overlay 后的颜色
   *
   * @return 修改后浮层应该渲染的颜色
   */
  @ColorInt
  private int overlayForElevation(float elevation) {
    Object[] args = {new Float(elevation)};
    if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "45ba212936a9f9e2c763c5ca4ae593e5",
        4611686018427387904L)) {
      return (Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
          "45ba212936a9f9e2c763c5ca4ae593e5");
    }
    // Starts from the theme surface color rather than a component color.
    return compositeColor(surfaceColor, elevation);
  }

  /**
   * 根据浮层及 view 自身的 elevation 对应修改组件本身的颜色
   *
   * @return 修改后浮层应该渲染的颜色
   */
  @ColorInt
  private int compositeForView(@ColorInt int backgroundColor, float elevation, @NonNull View view) {
    Object[] args = {new Integer(backgroundColor), new Float(elevation), view};
    if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b06496b38651b14efaa75f39f60670f5",
        4611686018427387904L)) {
      return (Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
          "b06496b38651b14efaa75f39f60670f5");
    }
    float elevations = elevation + ViewElevationHelper.getElevation(view);
    return compositeColor(backgroundColor, elevations);
  }

  /**
   * 根据浮层及 view 自身的 elevation 直接混合 overlay 颜色
   */
  @ColorInt
  private int blendForView(@ColorInt int backgroundColor, float elevation, @NonNull View view) {
    Object[] args = {new Integer(backgroundColor), new Float(elevation), view};
    if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6e5d163e7b0053b8a3bf22a0a38bdfc9",
        4611686018427387904L)) {
      return (Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
          "6e5d163e7b0053b8a3bf22a0a38bdfc9");
    }
    // Unlike compositeForView, this blends without checking enabled or whether the color is the
    // surface color.
    float elevations = elevation + ViewElevationHelper.getElevation(view);
    return blendColor(backgroundColor, elevations);
  }

  /**
   * 根据浮层的 elevation 对应修改组件本身的颜色，只有开启且颜色是 surface 颜色时才混合 overlay
   *
   * @param backgroundColor 初始颜色
   * @param elevation 浮层的 elevation
   * @return 修改后浮层应该渲染的颜色
   */
  @ColorInt
  public int compositeColor(@ColorInt int backgroundColor, float elevation) {
    Object[] args = {new Integer(backgroundColor), new Float(elevation)};
    if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c005adcc4fae5f24db01b1f8b69131ad",
        4611686018427387904L)) {
      return (Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
          "c005adcc4fae5f24db01b1f8b69131ad");
    }
    // Only the theme surface color gets the overlay, and only when the theme enables it. Every
    // other color, and any color while disabled, is returned as given.
    if (enabled && isSurfaceColor(backgroundColor)) {
      return blendColor(backgroundColor, elevation);
    }
    return backgroundColor;
  }

  /**
   * 根据 elevation、surface 和 overlay 的颜色和 alpha 返回最终的颜色
   */
  @ColorInt
  private int blendColor(@ColorInt int backgroundColor, float elevation) {
    Object[] args = {new Integer(backgroundColor), new Float(elevation)};
    if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e2116cc264c341e592386f4b07be4ccf",
        4611686018427387904L)) {
      return (Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
          "e2116cc264c341e592386f4b07be4ccf");
    }
    float overlayStrength = overlayStrength(elevation);
    return RooColors.blendColors(backgroundColor, overlayColor, overlayStrength);
  }

  /**
   * 返回 overlay 在该 elevation 下的 alpha 值（0~255） */
  private int overlayAlpha(float elevation) {
    Object[] args = {new Float(elevation)};
    if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "faa2e51bc543491e7f38c966795fe688",
        4611686018427387904L)) {
      return (Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
          "faa2e51bc543491e7f38c966795fe688");
    }
    // The strength is scaled to 0 to 255. A strength of 0.0924 gives round(23.56) = 24.
    return Math.round(255 * overlayStrength(elevation));
  }

  /**
   * 获取 overlay 在该 elevation 下的混合比例
   *
   * @param elevation 浮层的 elevation
   * @return 0~1 之间的混合比例，density 或 elevation 不大于 0 时为 0
   */
  private float overlayStrength(float elevation) {
    Object[] args = {new Float(elevation)};
    if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d36fa4b5d0b405b11b5fed17e4ed5753",
        4611686018427387904L)) {
      return (Float) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
          "d36fa4b5d0b405b11b5fed17e4ed5753");
    }
    // Zero or negative density or elevation gives no overlay at all. This check also keeps a zero
    // density out of the division below.
    if ((density <= 0) || (elevation <= 0)) {
      return 0f;
    }
    // Alpha in percent is BASE_ALPHA plus LOG_SCALE times log1p(elevation / density). Example:
    // elevation 8 at density 2 gives 4, log1p(4) ≈ 1.609, and 4.5 × 1.609 + 2 ≈ 9.24, so the
    // strength is about 0.0924.
    float alphaTransparent = BASE_ALPHA + LOG_SCALE * (float) Math.log1p(elevation / density);
    // The percent becomes a 0 to 1 fraction capped at 1. Because the growth is logarithmic, the
    // cap is reached only at enormous elevations.
    return Math.min(alphaTransparent / 100f, 1f);
  }

  /**
   * 当前模式是否开启了 ElevationOverlay，对应的 attr 是：
   * <pre>elevationOverlayEnabled</pre>
   */
  private boolean isEnabled() {
    return enabled;
  }

  /**
   * overlay 颜色对应 attr：
   * <pre>elevationOverlayColor</pre>
   *
   * @return 当前主题的 elevationOverlayColor 属性
   */
  @ColorInt
  private int getOverlayColor() {
    return overlayColor;
  }

  /**
   * surface 对应 attr：
   * <pre>colorSurface</pre>
   *
   * @return 当前主题的 colorSurface 属性
   */
  @ColorInt
  private int getSurfaceColor() {
    return surfaceColor;
  }

  /**
   * 获取 view 的 elevation
   *
   * @return view 的 elevation
   */
  private float getViewElevation(@NonNull View view) {
    return ViewElevationHelper.getElevation(view);
  }

  /**
   * 判断颜色（忽略 alpha 通道）是否等于主题的 colorSurface
   *
   * @param color alpha 通道会被抹除的颜色
   * @return 是 surface 颜色返回 true，否则 false
   */
  private boolean isSurfaceColor(@ColorInt int color) {
    Object[] args = {new Integer(color)};
    if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4377ea6906efe291671ef08f1f3e3c46",
        4611686018427387904L)) {
      return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
          "4377ea6906efe291671ef08f1f3e3c46");
    }
    // Alpha is forced to 255 before comparing, so a translucent copy of the surface color still
    // matches. A colorSurface that is itself translucent, including the 0 fallback, never matches
    // any color.
    return ColorUtils.setAlphaComponent(color, 255) == surfaceColor;
  }
}
