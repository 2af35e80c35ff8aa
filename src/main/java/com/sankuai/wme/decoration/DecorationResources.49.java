package com.sankuai.wme.decoration;
import android.support.annotation.AttrRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds only nested groups of static constants, so no instance is ever needed. The values come
 * from the generated R of the same build. Resource ids can shift when resources are added or
 * removed, so they should not be persisted or compared with ids from another build. The fields are
 * static final, but they are compile-time constants only if the R.attr fields they copy are. If
 * not, they cannot serve as switch case labels or annotation values.
 */
public final class DecorationResources {

    /**
     * Copies of the app module's 'attr' resource identifiers.
     */
    public static final class AttrIds {

        @AttrRes public static final int addressSearchEditTextCursorDrawable = R.attr.AddressSearchEditTextCursorDrawable;
        @AttrRes public static final int editAddressSingleButtonDialogTextStyle = R.attr.EditAddressSingleButtonDialogTextStyle;
        @AttrRes public static final int mapAddressErrorButtonBackground = R.attr.MapAddressErrorButtonBackground;
        @AttrRes public static final int qcsButtonStyle = R.attr.QcsButtonStyle;
        @AttrRes public static final int needOutlinedStyle = R.attr.needOutlinedStyle;

        @AttrRes public static final int leftIcon = R.attr.leftIcon;
        @AttrRes public static final int lightFlagWhenPlay = R.attr.lightFlagWhenPlay;
        @AttrRes public static final int lightSelectedBg = R.attr.lightSelectedBg;
        @AttrRes public static final int lineCenter = R.attr.lineCenter;
        @AttrRes public static final int lineColor = R.attr.lineColor;
        @AttrRes public static final int lineDeltaLeft = R.attr.lineDeltaLeft;
        @AttrRes public static final int lineDeltaTop = R.attr.lineDeltaTop;
        @AttrRes public static final int lineSize = R.attr.lineSize;
        @AttrRes public static final int lineSpacing = R.attr.lineSpacing;
        @AttrRes public static final int lineSpacingMultiplier = R.attr.lineSpacingMultiplier;
        /**
         * lineSpace copies line_space. That is a separate attribute from lineSpacing and
         * lineSpacingMultiplier above, and the three are not interchangeable.
         */
        @AttrRes public static final int lineSpace = R.attr.line_space;
        @AttrRes public static final int listChoiceBackgroundIndicator = R.attr.listChoiceBackgroundIndicator;
        @AttrRes public static final int listDividerAlertDialog = R.attr.listDividerAlertDialog;
        @AttrRes public static final int listItemLayout = R.attr.listItemLayout;
        @AttrRes public static final int listLayout = R.attr.listLayout;
        @AttrRes public static final int listMenuViewStyle = R.attr.listMenuViewStyle;
        @AttrRes public static final int listPopupWindowStyle = R.attr.listPopupWindowStyle;
        @AttrRes public static final int listPreferredItemHeight = R.attr.listPreferredItemHeight;
        @AttrRes public static final int listPreferredItemHeightLarge = R.attr.listPreferredItemHeightLarge;
        @AttrRes public static final int listPreferredItemHeightSmall = R.attr.listPreferredItemHeightSmall;
        @AttrRes public static final int listPreferredItemPaddingLeft = R.attr.listPreferredItemPaddingLeft;
        @AttrRes public static final int listPreferredItemPaddingRight = R.attr.listPreferredItemPaddingRight;
        @AttrRes public static final int maxTopMargin = R.attr.maxTopMargin;
        @AttrRes public static final int maxWidthScale = R.attr.maxWidthScale;
        @AttrRes public static final int maxDragScrollSpeed = R.attr.max_drag_scroll_speed;
        /**
         * The Alt suffix keeps max_line and max_lines apart from the camelCase attributes maxLine
         * and maxLines declared further down. They are distinct resource ids, so using one field
         * in place of its counterpart reads a different attribute from the layout.
         */
        @AttrRes public static final int maxLineAlt = R.attr.max_line;
        @AttrRes public static final int maxLinesAlt = R.attr.max_lines;
        @AttrRes public static final int measureWithLargestChild = R.attr.measureWithLargestChild;
        /**
         * Names such as menu, name, maxHeight, maxLines, navigationIcon and paddingEnd also exist
         * as framework attributes. Here they come from the app's R, not android.R, so they are
         * app-namespace attributes with their own ids. Passing one where the android.R.attr id of
         * the same name is expected resolves a different attribute.
         */
        @AttrRes public static final int menu = R.attr.menu;
        @AttrRes public static final int menuTitlePadding = R.attr.menuTitlePadding;
        @AttrRes public static final int menuVisible = R.attr.menuVisible;
        @AttrRes public static final int minHeightPercent = R.attr.minHeightPercent;
        @AttrRes public static final int minTime = R.attr.minTime;
        @AttrRes public static final int minTouchTargetSize = R.attr.minTouchTargetSize;
        @AttrRes public static final int msgContentWidthRatio = R.attr.msgContentWidthRatio;
        @AttrRes public static final int mtAlphabetViewStyle = R.attr.mtAlphabetViewStyle;
        @AttrRes public static final int mtCenterVertical = R.attr.mtCenter_vertical;
        @AttrRes public static final int mtMapType = R.attr.mtMapType;
        @AttrRes public static final int mtMenuViewStyle = R.attr.mtMenuViewStyle;
        @AttrRes public static final int mtRangeSeekBarStyle = R.attr.mtRangeSeekBarStyle;
        /**
         * The three mtText fields copy attributes spelled with an underscore: mtText_color,
         * mtText_distance and mtText_size. mtCenterVertical above likewise copies
         * mtCenter_vertical.
         */
        @AttrRes public static final int mtTextColor = R.attr.mtText_color;
        @AttrRes public static final int mtTextDistance = R.attr.mtText_distance;
        @AttrRes public static final int mtTextSize = R.attr.mtText_size;
        @AttrRes public static final int mtUserGrowthViewStyle = R.attr.mtUserGrowthViewStyle;
        @AttrRes public static final int multiBorderSpan = R.attr.multiBorderSpan;
        @AttrRes public static final int multiChecked = R.attr.multiChecked;
        @AttrRes public static final int multiChoiceItemLayout = R.attr.multiChoiceItemLayout;
        @AttrRes public static final int name = R.attr.name;
        @AttrRes public static final int lottieViewId = R.attr.lottie_view_id;

        /**
         * The leading m in these six fields comes from the attribute names, such as
         * m_image_init_scale and m_outline_color. It is not a member-field prefix, and these are
         * static constants like the rest.
         */
        @AttrRes public static final int mImageInitScale = R.attr.m_image_init_scale;
        @AttrRes public static final int mImageMinSizeScale = R.attr.m_image_min_size_scale;
        @AttrRes public static final int mOutlineColor = R.attr.m_outline_color;
        @AttrRes public static final int mOutlineWidth = R.attr.m_outline_width;
        @AttrRes public static final int mRotateIcon = R.attr.m_rotate_icon;
        @AttrRes public static final int mRotateIconSize = R.attr.m_rotate_icon_size;
        @AttrRes public static final int mainMessage = R.attr.mainMessage;
        @AttrRes public static final int mapsdkKey = R.attr.mapsdk_key;
        @AttrRes public static final int marginLeanSide = R.attr.margin_lean_side;
        @AttrRes public static final int markerType = R.attr.markerType;
        @AttrRes public static final int maxActionInlineWidth = R.attr.maxActionInlineWidth;
        @AttrRes public static final int maxButtonHeight = R.attr.maxButtonHeight;
        @AttrRes public static final int maxCharacterCount = R.attr.maxCharacterCount;
        @AttrRes public static final int maxCollapsedLines = R.attr.maxCollapsedLines;
        @AttrRes public static final int maxHeight = R.attr.maxHeight;
        @AttrRes public static final int maxHeightPercent = R.attr.maxHeightPercent;
        /**
         * Counterpart of maxLineAlt. This one copies maxLine, that one copies max_line. The same
         * pairing holds for maxLines and maxLinesAlt.
         */
        @AttrRes public static final int maxLine = R.attr.maxLine;
        @AttrRes public static final int maxLines = R.attr.maxLines;
        @AttrRes public static final int maxNum = R.attr.maxNum;
        @AttrRes public static final int maxRowCount = R.attr.maxRowCount;
        @AttrRes public static final int maxSelectNum = R.attr.maxSelectNum;
        @AttrRes public static final int maxShowInteger = R.attr.maxShowInteger;
        @AttrRes public static final int maxShowText = R.attr.maxShowText;
        @AttrRes public static final int maxStarsCount = R.attr.maxStarsCount;
        @AttrRes public static final int maxTime = R.attr.maxTime;
        @AttrRes public static final int navGraph = R.attr.navGraph;
        @AttrRes public static final int navPaddingLeft = R.attr.navPaddingLeft;
        @AttrRes public static final int navPaddingRight = R.attr.navPaddingRight;
        @AttrRes public static final int navUseTitle = R.attr.navUseTitle;
        @AttrRes public static final int navigationContentDescription = R.attr.navigationContentDescription;
        @AttrRes public static final int navigationIcon = R.attr.navigationIcon;
        @AttrRes public static final int navigationMode = R.attr.navigationMode;
        @AttrRes public static final int needChangeStyle = R.attr.needChangeStyle;
        @AttrRes public static final int needMiddleButton = R.attr.needMiddleButton;
        @AttrRes public static final int needMultiStickyTop = R.attr.needMultiStickyTop;
        @AttrRes public static final int needReload = R.attr.needReload;
        @AttrRes public static final int noTitleBar = R.attr.noTitleBar;
        @AttrRes public static final int nopaddingText = R.attr.nopadding_text;
        @AttrRes public static final int nopaddingTextColor = R.attr.nopadding_text_color;
        @AttrRes public static final int nopaddingTextSize = R.attr.nopadding_text_size;
        @AttrRes public static final int normalBg = R.attr.normalBg;
        @AttrRes public static final int normalColor = R.attr.normalColor;
        @AttrRes public static final int normalDayTextColor = R.attr.normalDayTextColor;
        @AttrRes public static final int noticeViewText = R.attr.noticeViewText;
        @AttrRes public static final int noticeViewType = R.attr.noticeViewType;
        /**
         * Every npv field copies an attribute named with the npv_ prefix followed by a capitalised
         * part, such as npv_MaxValue. The field name drops only the underscore.
         */
        @AttrRes public static final int npvAlternativeHint = R.attr.npv_AlternativeHint;
        @AttrRes public static final int npvAlternativeTextArrayWithMeasureHint = R.attr.npv_AlternativeTextArrayWithMeasureHint;
        @AttrRes public static final int npvAlternativeTextArrayWithoutMeasureHint = R.attr.npv_AlternativeTextArrayWithoutMeasureHint;
        @AttrRes public static final int npvDividerColor = R.attr.npv_DividerColor;
        @AttrRes public static final int npvDividerHeight = R.attr.npv_DividerHeight;
        @AttrRes public static final int npvDividerMarginLeft = R.attr.npv_DividerMarginLeft;
        @AttrRes public static final int npvDividerMarginRight = R.attr.npv_DividerMarginRight;
        @AttrRes public static final int npvEmptyItemHint = R.attr.npv_EmptyItemHint;
        @AttrRes public static final int npvHintText = R.attr.npv_HintText;
        @AttrRes public static final int npvItemPaddingHorizontal = R.attr.npv_ItemPaddingHorizontal;
        @AttrRes public static final int npvItemPaddingVertical = R.attr.npv_ItemPaddingVertical;
        @AttrRes public static final int npvMarginEndOfHint = R.attr.npv_MarginEndOfHint;
        @AttrRes public static final int npvMarginStartOfHint = R.attr.npv_MarginStartOfHint;
        @AttrRes public static final int npvMaxValue = R.attr.npv_MaxValue;
        @AttrRes public static final int npvMinValue = R.attr.npv_MinValue;
        @AttrRes public static final int npvRespondChangeInMainThread = R.attr.npv_RespondChangeInMainThread;
        @AttrRes public static final int npvRespondChangeOnDetached = R.attr.npv_RespondChangeOnDetached;
        @AttrRes public static final int npvShowCount = R.attr.npv_ShowCount;
        @AttrRes public static final int npvShowDivider = R.attr.npv_ShowDivider;
        @AttrRes public static final int npvTextArray = R.attr.npv_TextArray;
        @AttrRes public static final int npvTextColorHint = R.attr.npv_TextColorHint;
        @AttrRes public static final int npvTextColorNormal = R.attr.npv_TextColorNormal;
        @AttrRes public static final int npvTextColorSelected = R.attr.npv_TextColorSelected;
        @AttrRes public static final int npvTextEllipsize = R.attr.npv_TextEllipsize;
        @AttrRes public static final int npvTextSizeHint = R.attr.npv_TextSizeHint;
        @AttrRes public static final int npvTextSizeNormal = R.attr.npv_TextSizeNormal;
        @AttrRes public static final int npvTextSizeSelected = R.attr.npv_TextSizeSelected;
        @AttrRes public static final int npvWrapSelectorWheel = R.attr.npv_WrapSelectorWheel;
        @AttrRes public static final int nullable = R.attr.nullable;
        @AttrRes public static final int numStarsCount = R.attr.numStarsCount;
        @AttrRes public static final int number = R.attr.number;
        @AttrRes public static final int numericModifiers = R.attr.numericModifiers;
        @AttrRes public static final int outerDiameter = R.attr.outerDiameter;
        @AttrRes public static final int overlapAnchor = R.attr.overlapAnchor;
        @AttrRes public static final int overlay = R.attr.overlay;
        @AttrRes public static final int overlayAbsoluteHeight = R.attr.overlayAbsoluteHeight;
        @AttrRes public static final int overlayAbsoluteWidth = R.attr.overlayAbsoluteWidth;
        @AttrRes public static final int overlayGravity = R.attr.overlayGravity;
        @AttrRes public static final int overlayPercent = R.attr.overlayPercent;
        @AttrRes public static final int pClass = R.attr.pClass;
        @AttrRes public static final int paddingBottomNoButtons = R.attr.paddingBottomNoButtons;
        /**
         * This is the app-namespace paddingEnd from the app's R, a different id from
         * android.R.attr.paddingEnd. Setting android:paddingEnd in a layout does not fill this
         * attribute.
         */
        @AttrRes public static final int paddingEnd = R.attr.paddingEnd;
        @AttrRes public static final int paddingMiddle = R.attr.paddingMiddle;
        @AttrRes public static final int passportButtonDisableStartColor = R.attr.passportButtonDisableStartColor;
        @AttrRes public static final int passportButtonNormalEndColor = R.attr.passportButtonNormalEndColor;
        @AttrRes public static final int passportButtonNormalStartColor = R.attr.passportButtonNormalStartColor;
        @AttrRes public static final int passportButtonPressEndColor = R.attr.passportButtonPressEndColor;
        @AttrRes public static final int passportButtonPressStartColor = R.attr.passportButtonPressStartColor;
        @AttrRes public static final int passportButtonTextDisableColor = R.attr.passportButtonTextDisableColor;
        @AttrRes public static final int passportButtonTextNormalColor = R.attr.passportButtonTextNormalColor;
        @AttrRes public static final int passportButtonTextPressColor = R.attr.passportButtonTextPressColor;
        @AttrRes public static final int passportCommonTextColor = R.attr.passportCommonTextColor;
        @AttrRes public static final int passportDialogNotRecommendedTextColor = R.attr.passportDialogNotRecommendedTextColor;
        @AttrRes public static final int passportDialogRecommendedTextColor = R.attr.passportDialogRecommendedTextColor;
        @AttrRes public static final int passportElderCommonTextColor = R.attr.passportElderCommonTextColor;
        @AttrRes public static final int passportElderDialogNotRecommendedTextColor = R.attr.passportElderDialogNotRecommendedTextColor;
        @AttrRes public static final int passportElderDialogRecommendedTextColor = R.attr.passportElderDialogRecommendedTextColor;
        @AttrRes public static final int passportPrivacyTextColor = R.attr.passportPrivacyTextColor;
        @AttrRes public static final int passportPrivacyTitleColor = R.attr.passportPrivacyTitleColor;
        @AttrRes public static final int passportProcessTextColor = R.attr.passportProcessTextColor;
        @AttrRes public static final int passportTabTextColor = R.attr.passportTabTextColor;
        @AttrRes public static final int passportThemeColor = R.attr.passportThemeColor;
        @AttrRes public static final int passportToolbarColor = R.attr.passportToolbarColor;
        @AttrRes public static final int passportButtonDrawableNew = R.attr.passportButtonDrawableNew;
        @AttrRes public static final int passportButtonDrawableNewElder = R.attr.passportButtonDrawableNewElder;
        @AttrRes public static final int passportElderAgreeButtonDrawableNew = R.attr.passportElderAgreeButtonDrawableNew;
        @AttrRes public static final int passportSecondaryButtonDrawable = R.attr.passportSecondaryButtonDrawable;
        @AttrRes public static final int passportOperatorLoginButtonDrawable = R.attr.passportOperatorLoginButtonDrawable;
        @AttrRes public static final int passportElderBackButtonDrawableNew = R.attr.passportElderBackButtonDrawableNew;

    }

}
