package com.meituan.android.recce.props.gens;

import android.view.View;

import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.props.Prop;

/**
 * Base props shared by every view, indexed by their INDEX_ID (0..999). accept hands the value of
 * a known index to the visitor and returns true; an index with no prop class here returns false
 * without reading.
 */
public class PropVisitorAcceptIndex {

    private static final Prop[] PROPS = new Prop[216];

    static {
        PROPS[AlignItems.INDEX_ID] = AlignItems.prop();
        PROPS[FlexBasis.INDEX_ID] = FlexBasis.prop();
        PROPS[Top.INDEX_ID] = Top.prop();
        PROPS[TextShadowColor.INDEX_ID] = TextShadowColor.prop();
        PROPS[BorderBottomStartRadius.INDEX_ID] = BorderBottomStartRadius.prop();
        PROPS[IsShow.INDEX_ID] = IsShow.prop();
        PROPS[D1.INDEX_ID] = D1.prop();
        PROPS[D2.INDEX_ID] = D2.prop();
        PROPS[D3.INDEX_ID] = D3.prop();
        PROPS[D4.INDEX_ID] = D4.prop();
        PROPS[D5.INDEX_ID] = D5.prop();
        PROPS[D6.INDEX_ID] = D6.prop();
        PROPS[D7.INDEX_ID] = D7.prop();
        PROPS[D8.INDEX_ID] = D8.prop();
        PROPS[D9.INDEX_ID] = D9.prop();
        PROPS[D10.INDEX_ID] = D10.prop();
        PROPS[D11.INDEX_ID] = D11.prop();
        PROPS[D12.INDEX_ID] = D12.prop();
        PROPS[D13.INDEX_ID] = D13.prop();
        PROPS[D14.INDEX_ID] = D14.prop();
        PROPS[D15.INDEX_ID] = D15.prop();
        PROPS[D16.INDEX_ID] = D16.prop();
        PROPS[D17.INDEX_ID] = D17.prop();
        PROPS[D18.INDEX_ID] = D18.prop();
        PROPS[SelfUsual.INDEX_ID] = SelfUsual.prop();
        PROPS[SelfStyle.INDEX_ID] = SelfStyle.prop();
        PROPS[SelfPresetBool.INDEX_ID] = SelfPresetBool.prop();
        PROPS[SelfCommonBool.INDEX_ID] = SelfCommonBool.prop();
        PROPS[SelfCustomBool.INDEX_ID] = SelfCustomBool.prop();
        PROPS[SelfDefineBool.INDEX_ID] = SelfDefineBool.prop();
        PROPS[SelfUsualBool.INDEX_ID] = SelfUsualBool.prop();
        PROPS[SelfDataBool.INDEX_ID] = SelfDataBool.prop();
        PROPS[SelfAttributeBool.INDEX_ID] = SelfAttributeBool.prop();
        PROPS[SelfPropertyBool.INDEX_ID] = SelfPropertyBool.prop();
        PROPS[SelfStyleBool.INDEX_ID] = SelfStyleBool.prop();
        PROPS[SelfValueBool.INDEX_ID] = SelfValueBool.prop();
        PROPS[SelfPresetNumber.INDEX_ID] = SelfPresetNumber.prop();
        PROPS[SelfCommonNumber.INDEX_ID] = SelfCommonNumber.prop();
        PROPS[SelfCustomNumber.INDEX_ID] = SelfCustomNumber.prop();
        PROPS[SelfDefineNumber.INDEX_ID] = SelfDefineNumber.prop();
        PROPS[SelfUsualNumber.INDEX_ID] = SelfUsualNumber.prop();
        PROPS[SelfDataNumber.INDEX_ID] = SelfDataNumber.prop();
        PROPS[SelfAttributeNumber.INDEX_ID] = SelfAttributeNumber.prop();
        PROPS[SelfPropertyNumber.INDEX_ID] = SelfPropertyNumber.prop();
        PROPS[SelfStyleNumber.INDEX_ID] = SelfStyleNumber.prop();
        PROPS[SelfValueNumber.INDEX_ID] = SelfValueNumber.prop();
        PROPS[OnClick.INDEX_ID] = OnClick.prop();
        PROPS[OnLongClick.INDEX_ID] = OnLongClick.prop();
        PROPS[OnTouchStart.INDEX_ID] = OnTouchStart.prop();
        PROPS[OnTouchEnd.INDEX_ID] = OnTouchEnd.prop();
        PROPS[OnTouchMove.INDEX_ID] = OnTouchMove.prop();
        PROPS[OnTouchCancel.INDEX_ID] = OnTouchCancel.prop();
        PROPS[OnRequestClose.INDEX_ID] = OnRequestClose.prop();
        PROPS[OnShow.INDEX_ID] = OnShow.prop();
        PROPS[OnDismiss.INDEX_ID] = OnDismiss.prop();
        PROPS[Disabled.INDEX_ID] = Disabled.prop();
        PROPS[Value.INDEX_ID] = Value.prop();
        PROPS[ThumbColor.INDEX_ID] = ThumbColor.prop();
        PROPS[TrackColorOn.INDEX_ID] = TrackColorOn.prop();
        PROPS[TrackColorOff.INDEX_ID] = TrackColorOff.prop();
        PROPS[ThumbSize.INDEX_ID] = ThumbSize.prop();
        PROPS[FontFamily.INDEX_ID] = FontFamily.prop();
        PROPS[LoadingType.INDEX_ID] = LoadingType.prop();
        PROPS[LoadingText.INDEX_ID] = LoadingText.prop();
        PROPS[TextDecorationLine.INDEX_ID] = TextDecorationLine.prop();
        PROPS[Transform.INDEX_ID] = Transform.prop();
        PROPS[OnLayout.INDEX_ID] = OnLayout.prop();
        PROPS[BorderTopWidth.INDEX_ID] = BorderTopWidth.prop();
        PROPS[TextAlignVertical.INDEX_ID] = TextAlignVertical.prop();
        PROPS[IncludeFontPadding.INDEX_ID] = IncludeFontPadding.prop();
        PROPS[Accessible.INDEX_ID] = Accessible.prop();
        PROPS[AccessibilityValue.INDEX_ID] = AccessibilityValue.prop();
        PROPS[AccessibilityStates.INDEX_ID] = AccessibilityStates.prop();
        PROPS[AccessibilityRole.INDEX_ID] = AccessibilityRole.prop();
        PROPS[AccessibilityLabel.INDEX_ID] = AccessibilityLabel.prop();
        PROPS[AccessibilityHint.INDEX_ID] = AccessibilityHint.prop();
        PROPS[AccessibilityActions.INDEX_ID] = AccessibilityActions.prop();
        PROPS[AccessibilityLanguage.INDEX_ID] = AccessibilityLanguage.prop();
        PROPS[AccessibilityIgnoresInvertColors.INDEX_ID] = AccessibilityIgnoresInvertColors.prop();
        PROPS[AccessibilityElementsHidden.INDEX_ID] = AccessibilityElementsHidden.prop();
        PROPS[AccessibilityViewIsModal.INDEX_ID] = AccessibilityViewIsModal.prop();
        PROPS[AccessibilityLabelledBy.INDEX_ID] = AccessibilityLabelledBy.prop();
        PROPS[AccessibilityLiveRegion.INDEX_ID] = AccessibilityLiveRegion.prop();
        PROPS[ImportantForAccessibility.INDEX_ID] = ImportantForAccessibility.prop();
        PROPS[OnMagicTap.INDEX_ID] = OnMagicTap.prop();
        PROPS[OnAccessibilityEscape.INDEX_ID] = OnAccessibilityEscape.prop();
        PROPS[OnAccessibilityTap.INDEX_ID] = OnAccessibilityTap.prop();
        PROPS[OnAnimationStart.INDEX_ID] = OnAnimationStart.prop();
        PROPS[OnAnimationUpdate.INDEX_ID] = OnAnimationUpdate.prop();
        PROPS[OnAnimationEnd.INDEX_ID] = OnAnimationEnd.prop();
        PROPS[Html.INDEX_ID] = Html.prop();
        PROPS[End.INDEX_ID] = End.prop();
        PROPS[OnAccessibilityAction.INDEX_ID] = OnAccessibilityAction.prop();
        PROPS[OnVisibleAreaChange.INDEX_ID] = OnVisibleAreaChange.prop();
        PROPS[ShadowColor.INDEX_ID] = ShadowColor.prop();
        PROPS[ShadowOffset.INDEX_ID] = ShadowOffset.prop();
        PROPS[ShadowOpacity.INDEX_ID] = ShadowOpacity.prop();
        PROPS[ShadowRadius.INDEX_ID] = ShadowRadius.prop();
        PROPS[Gap.INDEX_ID] = Gap.prop();
        PROPS[ColumnGap.INDEX_ID] = ColumnGap.prop();
        PROPS[PaddingHorizontal.INDEX_ID] = PaddingHorizontal.prop();
    }

    public static boolean accept(int index, View view, BinReader reader, PropVisitor visitor) {
        if (index < 0 || index >= PROPS.length || PROPS[index] == null) {
            return false;
        }
        PROPS[index].accept(view, reader, visitor);
        return true;
    }
}
