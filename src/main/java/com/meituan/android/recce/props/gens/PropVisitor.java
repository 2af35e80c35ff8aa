package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.recce.props.YGValueData;

/**
 * Receives the common props of a view, one visit method per prop. Each {@link
 * com.meituan.android.recce.props.Prop} reads its value from the Host message and calls its
 * method here; view managers apply the value to the view and shadow nodes to the layout node.
 *
 * @param <T> the view the props are applied to; shadow nodes are visited with a null view
 */
public interface PropVisitor<T extends View> {

    /**
     * Called once after all props of one view in a batch have been visited.
     */
    void recceOnAfterUpdateTransaction(T view);

    void visitZIndex(T view, float zIndex);

    void visitBackgroundColor(T view, int backgroundColor);

    void visitOpacity(T view, float opacity);

    void visitOnClick(T view);

    void visitOnLongClick(T view);

    void visitStartAnim(T view, boolean startAnim);

    void visitAnimData(T view, String animData);

    void visitOnAnimationStart(T view);

    void visitOnAnimationEnd(T view);

    void visitOnAnimationUpdate(T view);

    void visitBorderEndWidth(T view, float width);

    void visitBorderStartWidth(T view, float width);

    void visitBorderWidth(T view, float width);

    void visitBorderBottomColor(T view, int color);

    void visitBorderBottomEndRadius(T view, float radius);

    void visitBorderBottomLeftRadius(T view, float radius);

    void visitBorderBottomRightRadius(T view, float radius);

    void visitBorderBottomStartRadius(T view, float radius);

    void visitBorderBottomWidth(T view, float width);

    void visitBorderColor(T view, int color);

    void visitBorderEndColor(T view, int color);

    void visitBorderLeftColor(T view, int color);

    void visitBorderLeftWidth(T view, float width);

    void visitBorderRadius(T view, float radius);

    void visitBorderRightColor(T view, int color);

    void visitBorderRightWidth(T view, float width);

    void visitBorderStartColor(T view, int color);

    void visitBorderStyle(T view, int borderStyle);

    void visitBorderTopColor(T view, int color);

    void visitBorderTopEndRadius(T view, float radius);

    void visitBorderTopLeftRadius(T view, float radius);

    void visitBorderTopRightRadius(T view, float radius);

    void visitBorderTopStartRadius(T view, float radius);

    void visitElevation(T view, float elevation);

    void visitOnTouchStart(T view);

    void visitOnTouchEnd(T view);

    void visitOnTouchMove(T view);

    void visitOnTouchCancel(T view);

    void visitOnVisibleAreaChange(T view, String onVisibleAreaChange);

    void visitTransform(T view, double[] matrix);

    void visitBorderTopWidth(T view, float width);

    void visitAccessibilityValue(T view, String accessibilityValue);

    void visitAccessibilityStates(T view, String accessibilityStates);

    void visitAccessibilityRole(T view, int role);

    void visitAccessibilityLabel(T view, String accessibilityLabel);

    void visitAccessibilityHint(T view, String accessibilityHint);

    void visitAccessibilityLabelledBy(T view, String accessibilityLabelledBy);

    void visitAccessibilityLiveRegion(T view, int accessibilityLiveRegion);

    void visitImportantForAccessibility(T view, int importantForA11y);

    void visitAccessibilityActions(T view, String accessibilityActions);

    void visitHardwareAccelerated(T view, boolean b);

    void visitDisplay(T view, int value);

    void visitPosition(T view, int value);

    void visitOverflow(T view, int value);

    void visitDirection(T view, int direction);

    void visitFlex(T view, float flex);

    void visitFlexGrow(T view, float flexGrow);

    void visitFlexShrink(T view, float flexShrink);

    void visitFlexWrap(T view, int flexWrap);

    void visitFlexDirection(T view, int flexDirection);

    void visitAlignSelf(T view, int alignSelf);

    void visitAlignItems(T view, int alignItems);

    void visitAlignContent(T view, int alignContent);

    void visitJustifyContent(T view, int justifyContent);

    void visitWidth(T view, YGValueData width);

    void visitHeight(T view, YGValueData height);

    void visitMinWidth(T view, YGValueData minWidth);

    void visitMaxWidth(T view, YGValueData maxWidth);

    void visitMinHeight(T view, YGValueData minHeight);

    void visitMaxHeight(T view, YGValueData maxHeight);

    void visitAspectRatio(T view, float aspectRatio);

    void visitHtml(T view, String html);

    void visitLeft(T view, YGValueData left);

    void visitTop(T view, YGValueData top);

    void visitRight(T view, YGValueData right);

    void visitBottom(T view, YGValueData bottom);

    void visitStart(T view, YGValueData start);

    void visitEnd(T view, YGValueData end);

    void visitMarginLeft(T view, YGValueData marginLeft);

    void visitMarginTop(T view, YGValueData marginTop);

    void visitMarginRight(T view, YGValueData marginRight);

    void visitMarginBottom(T view, YGValueData marginBottom);

    void visitMargin(T view, YGValueData margin);

    void visitMarginStart(T view, YGValueData marginStart);

    void visitMarginEnd(T view, YGValueData marginEnd);

    void visitMarginHorizontal(T view, YGValueData horizontal);

    void visitMarginVertical(T view, YGValueData vertical);

    void visitPaddingLeft(T view, YGValueData paddingLeft);

    void visitPaddingTop(T view, YGValueData paddingTop);

    void visitPaddingRight(T view, YGValueData paddingRight);

    void visitPaddingBottom(T view, YGValueData paddingBottom);

    void visitPadding(T view, YGValueData padding);

    void visitPaddingStart(T view, YGValueData paddingStart);

    void visitPaddingEnd(T view, YGValueData paddingEnd);

    void visitPaddingHorizontal(T view, YGValueData horizontal);

    void visitPaddingVertical(T view, YGValueData vertical);

    void visitFlexBasis(T view, YGValueData flexBasis);

    void visitGap(T view, float gap);

    void visitRowGap(T view, float rowGap);

    void visitColumnGap(T view, float columnGap);

    void visitSelfAttribute(T view, String selfAttribute);

    void visitSelfStyle(T view, String selfStyle);

    void visitSelfCommon(T view, String selfCommon);

    void visitSelfCustom(T view, String selfCustom);

    void visitSelfDefine(T view, String selfDefine);

    void visitSelfUsual(T view, String selfUsual);

    void visitSelfProperty(T view, String selfProperty);

    void visitSelfData(T view, String selfData);

    void visitSelfValue(T view, String selfValue);

    void visitSelfPreset(T view, String selfPreset);

    void visitSelfAttributeBool(T view, boolean selfAttribute);

    void visitSelfStyleBool(T view, boolean selfStyle);

    void visitSelfCommonBool(T view, boolean selfCommon);

    void visitSelfCustomBool(T view, boolean selfCustom);

    void visitSelfDefineBool(T view, boolean selfDefine);

    void visitSelfUsualBool(T view, boolean selfUsual);

    void visitSelfPropertyBool(T view, boolean selfProperty);

    void visitSelfDataBool(T view, boolean selfData);

    void visitSelfValueBool(T view, boolean selfValue);

    void visitSelfPresetBool(T view, boolean selfPreset);

    void visitSelfAttributeNumber(T view, float selfAttribute);

    void visitSelfStyleNumber(T view, float selfStyle);

    void visitSelfCommonNumber(T view, float selfCommon);

    void visitSelfCustomNumber(T view, float selfCustom);

    void visitSelfDefineNumber(T view, float selfDefine);

    void visitSelfUsualNumber(T view, float selfUsual);

    void visitSelfPropertyNumber(T view, float selfProperty);

    void visitSelfDataNumber(T view, float selfData);

    void visitSelfValueNumber(T view, float selfValue);

    void visitSelfPresetNumber(T view, float selfPreset);

    @Deprecated
    void visitD18(T view);

    @Deprecated
    void visitD17(T view);

    @Deprecated
    void visitD16(T view);

    @Deprecated
    void visitD15(T view);

    @Deprecated
    void visitD14(T view);

    @Deprecated
    void visitD13(T view);

    @Deprecated
    void visitD12(T view);

    @Deprecated
    void visitD11(T view);

    @Deprecated
    void visitD10(T view);

    @Deprecated
    void visitD9(T view);

    @Deprecated
    void visitD8(T view);

    @Deprecated
    void visitD7(T view);

    @Deprecated
    void visitD6(T view);

    @Deprecated
    void visitD5(T view);

    @Deprecated
    void visitD4(T view);

    @Deprecated
    void visitD3(T view);

    @Deprecated
    void visitD2(T view);

    @Deprecated
    void visitD1(T view);

    void visitText(T view, String text);

    void visitColor(T view, int color);

    void visitTextAlignVertical(T view, int textAlignVertical);

    void visitIncludeFontPadding(T view, boolean includeFontPadding);

    void visitNumberOfLines(T view, int numberOfLines);

    void visitTextDecorationLine(T view, int textDecorationLine);

    void visitFontSize(T view, float fontSize);

    void visitFontStyle(T view, int fontStyle);

    void visitFontFamily(T view, String fontFamily);

    void visitFontWeight(T view, int fontWeight);

    void visitLineHeight(T view, float lineHeight);

    void visitLetterSpacing(T view, float letterSpacing);

    void visitTextTransform(T view, int textTransform);

    void visitEllipsizeMode(T view, int ellipsizeMode);

    void visitTextShadowRadius(T view, float textShadowRadius);

    void visitTextShadowColor(T view, int textShadowColor);

    void visitTextAlign(T view, int textAlign);

    void visitItemBackgroundColor(T view, int itemBackgroundColor);

    void visitPressedBackgroundColor(T view, int pressedBackgroundColor);

    void visitBackfaceVisibility(T view, int backfaceVisibility);

    void visitPresentationStyle(T view, int presentationStyle);

    void visitOnRequestClose(T view);

    void visitOnShow(T view);

    void visitOnDismiss(T view);

    void visitValue(T view, boolean value);

    void visitThumbColor(T view, int thumbColor);

    void visitTrackColorOn(T view, int trackColorOn);

    void visitTrackColorOff(T view, int trackColorOff);

    void visitTintColor(T view, int tintColor);

    void visitThumbSize(T view, float thumbSize);

    void visitResizeMode(T view, int resizeMode);

    void visitSource(T view, String source);

    void visitTransparent(T view, boolean transparent);

    void visitAnimationType(T view, int animationType);

    void visitLoadingText(T view, String loadingText);

    void visitLoadingType(T view, int loadingType);

    void visitEnable(T view, boolean enabled);

    void visitAccessibilityViewIsModal(T view, boolean value);

    void visitAccessibilityElementsHidden(T view, boolean value);

    void visitAccessibilityLanguage(T view, String value);

    void visitAccessibilityIgnoresInvertColors(T view, boolean value);

    void visitAccessible(T view, boolean accessibility);

    void visitOnAccessibilityEscape(T view);

    void visitOnMagicTap(T view);

    void visitOnAccessibilityAction(T view);

    void visitOnAccessibilityTap(T view);

    void visitData(T view, String data);

    void visitCustomEvent(T view, String customEvent);

    void visitIsShow(T view, boolean isShow);

    void visitDisableIntervalMomentum(T view, boolean disableIntervalMomentum);

    void visitPagingEnabled(T view, boolean pagingEnabled);

    void visitPersistentScrollbar(T view, boolean persistentScrollbar);

    void visitDecelerationRate(T view, float decelerationRate);

    void visitScrollEnabled(T view, boolean scrollEnabled);

    void visitShowsVerticalScrollIndicator(T view, boolean showsVerticalScrollIndicator);

    void visitShowsHorizontalScrollIndicator(T view, boolean showsHorizontalScrollIndicator);

    void visitSnapToInterval(T view, float snapToInterval);

    void visitSnapToEnd(T view, boolean snapToEnd);

    void visitSnapToStart(T view, boolean snapToStart);

    void visitOverScrollMode(T view, int overScrollMode);

    void visitFadingEdgeLength(T view, float fadingEdgeLength);

    void visitStatusBarTranslucent(T view, boolean statusBarTranslucent);

    void visitOnLayout(T view);

    void visitDisabled(T view, boolean disabled);

    void visitShadowOpacity(T view, float shadowOpacity);

    void visitShadowRadius(T view, float shadowRadius);

    void visitShadowColor(T view, int shadowColor);

    void visitShadowOffset(T view, double[] shadowOffset);

    /**
     * Touchstart shares index 154 with OnTouchStart and no visitor handles it, so by default it
     * does nothing.
     */
    default void visitTouchstart(T view) {
    }
}
