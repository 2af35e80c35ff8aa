package com.sankuai.wme.common;
import android.support.annotation.AttrRes;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * Holds resource ID constants grouped by resource type in nested classes. The class is final, so
 * it cannot be subclassed to add or shadow IDs.
 */
public final class ResourceIds {
    public static final class AttrIds {
        /**
         * The Java name starts lowercase but points at the capitalized
         * R.attr.AddressSearchEditTextCursorDrawable. XML has to use the capitalized name, and
         * renaming this field does not rename the attribute.
         */
        @AttrRes public static final int addressSearchEditTextCursorDrawable = R.attr.AddressSearchEditTextCursorDrawable;

        /**
         * The field starts lowercase while the R entry is EditAddressGenderSelectedStyle. Keep the
         * R reference as it is when renaming the field, because XML refers to the capitalized
         * name.
         */
        @AttrRes
        public static final int editAddressGenderSelectedStyle = R.attr.EditAddressGenderSelectedStyle;

        /**
         * The chat_ prefix is part of the declared attribute name in R. These IDs are distinct
         * from any unprefixed attribute with a similar name, so the prefix cannot be dropped from
         * either side.
         */
        @AttrRes
        public static final int chat_vpiLinePageIndicatorStyle = R.attr.chat_vpiLinePageIndicatorStyle;

        @AttrRes
        public static final int chat_vpiTabPageIndicatorStyle = R.attr.chat_vpiTabPageIndicatorStyle;

        @AttrRes
        public static final int chat_vpiTitlePageIndicatorStyle = R.attr.chat_vpiTitlePageIndicatorStyle;

        @AttrRes
        public static final int chat_vpiUnderlinePageIndicatorStyle = R.attr.chat_vpiUnderlinePageIndicatorStyle;

        @AttrRes
        public static final int checkBoxChecked = R.attr.checkBoxChecked;

        @AttrRes
        public static final int checkboxStyle = R.attr.checkboxStyle;

        @AttrRes
        public static final int checkedIcon = R.attr.checkedIcon;

        @AttrRes
        public static final int checkedPosition = R.attr.checkedPosition;

        @AttrRes
        public static final int checkedTextViewStyle = R.attr.checkedTextViewStyle;

        @AttrRes
        public static final int childCount = R.attr.childCount;

        @AttrRes
        public static final int childDrawable = R.attr.childDrawable;

        @AttrRes
        public static final int childLayout = R.attr.childLayout;

        @AttrRes
        public static final int circleStrokeWidth = R.attr.circleStrokeWidth;

        @AttrRes
        public static final int circleWidth = R.attr.circleWidth;

        @AttrRes
        public static final int clearTask = R.attr.clearTask;

        @AttrRes
        public static final int clearViewBySetImage = R.attr.clearViewBySetImage;

        @AttrRes
        public static final int click_remove_id = R.attr.click_remove_id;

        @AttrRes
        public static final int clipHandlerLength = R.attr.clipHandlerLength;

        @AttrRes
        public static final int clipHandlerStrokeWidth = R.attr.clipHandlerStrokeWidth;

        @AttrRes
        public static final int clipHeightRatio = R.attr.clipHeightRatio;

        @AttrRes
        public static final int clipInnerStrokeWidth = R.attr.clipInnerStrokeWidth;

        @AttrRes
        public static final int clipOuterStrokeWidth = R.attr.clipOuterStrokeWidth;

        @AttrRes
        public static final int clipOverlayColor = R.attr.clipOverlayColor;

        @AttrRes
        public static final int clipStrokeColor = R.attr.clipStrokeColor;

        /**
         * This is another chat_-prefixed group. Each field reads the prefixed R entry, and a plain
         * name such as strokeColor would resolve to a different ID or fail to compile.
         */
        @AttrRes
        public static final int chat_centered = R.attr.chat_centered;

        @AttrRes
        public static final int chat_fillColor = R.attr.chat_fillColor;

        @AttrRes
        public static final int chat_pageColor = R.attr.chat_pageColor;

        @AttrRes
        public static final int chat_ptrAdapterViewBackground = R.attr.chat_ptrAdapterViewBackground;

        @AttrRes
        public static final int chat_ptrAnimationStyle = R.attr.chat_ptrAnimationStyle;

        @AttrRes
        public static final int chat_ptrDrawable = R.attr.chat_ptrDrawable;

        @AttrRes
        public static final int chat_ptrDrawableBottom = R.attr.chat_ptrDrawableBottom;

        @AttrRes
        public static final int chat_ptrDrawableEnd = R.attr.chat_ptrDrawableEnd;

        @AttrRes
        public static final int chat_ptrDrawableStart = R.attr.chat_ptrDrawableStart;

        @AttrRes
        public static final int chat_ptrDrawableTop = R.attr.chat_ptrDrawableTop;

        @AttrRes
        public static final int chat_ptrHeaderBackground = R.attr.chat_ptrHeaderBackground;

        @AttrRes
        public static final int chat_ptrHeaderSubTextColor = R.attr.chat_ptrHeaderSubTextColor;

        @AttrRes
        public static final int chat_ptrHeaderTextAppearance = R.attr.chat_ptrHeaderTextAppearance;

        @AttrRes
        public static final int chat_ptrHeaderTextColor = R.attr.chat_ptrHeaderTextColor;

        @AttrRes
        public static final int chat_ptrListViewExtrasEnabled = R.attr.chat_ptrListViewExtrasEnabled;

        @AttrRes
        public static final int chat_ptrMode = R.attr.chat_ptrMode;

        @AttrRes
        public static final int chat_ptrOverScroll = R.attr.chat_ptrOverScroll;

        @AttrRes
        public static final int chat_ptrRefreshableViewBackground = R.attr.chat_ptrRefreshableViewBackground;

        @AttrRes
        public static final int chat_ptrRotateDrawableWhilePulling = R.attr.chat_ptrRotateDrawableWhilePulling;

        @AttrRes
        public static final int chat_ptrScrollingWhileRefreshingEnabled = R.attr.chat_ptrScrollingWhileRefreshingEnabled;

        @AttrRes
        public static final int chat_ptrShowIndicator = R.attr.chat_ptrShowIndicator;

        @AttrRes
        public static final int chat_ptrSubHeaderTextAppearance = R.attr.chat_ptrSubHeaderTextAppearance;

        @AttrRes
        public static final int chat_radius = R.attr.chat_radius;

        @AttrRes
        public static final int chat_snap = R.attr.chat_snap;

        @AttrRes
        public static final int chat_strokeColor = R.attr.chat_strokeColor;

        @AttrRes
        public static final int chat_strokeWidth = R.attr.chat_strokeWidth;

        /**
         * The lowercase field points at R.attr.AddressSearchNearbyHighlightIconDrawable, which is
         * capitalized as declared.
         */
        @AttrRes
        public static final int addressSearchNearbyHighlightIconDrawable = R.attr.AddressSearchNearbyHighlightIconDrawable;

        @AttrRes
        public static final int colorSecondary = R.attr.colorSecondary;

        @AttrRes
        public static final int colorSecondaryVariant = R.attr.colorSecondaryVariant;

        @AttrRes
        public static final int colorSurface = R.attr.colorSurface;

        @AttrRes
        public static final int colorSwitchThumbNormal = R.attr.colorSwitchThumbNormal;

        @AttrRes
        public static final int column = R.attr.column;

        @AttrRes
        public static final int columnNumbers = R.attr.columnNumbers;

        @AttrRes
        public static final int columnPadding = R.attr.columnPadding;

        @AttrRes
        public static final int column_divider = R.attr.column_divider;

        @AttrRes
        public static final int column_divider_size = R.attr.column_divider_size;

        @AttrRes
        public static final int column_span = R.attr.column_span;

        @AttrRes
        public static final int commented = R.attr.commented;

        @AttrRes
        public static final int commitIcon = R.attr.commitIcon;

        @AttrRes
        public static final int complain_done = R.attr.complain_done;

        @AttrRes
        public static final int complain_process = R.attr.complain_process;

        @AttrRes
        public static final int connectorPosition = R.attr.connectorPosition;

        /**
         * This is read from the ConstraintLayout support library's R class instead of the app's R.
         * The entries below it that use android.support.constraint.R depend on that library
         * staying on the compile classpath.
         */
        @AttrRes
        public static final int constraintSet = android.support.constraint.R.attr.constraintSet;

        @AttrRes
        public static final int constraint_referenced_ids = android.support.constraint.R.attr.constraint_referenced_ids;

        /**
         * The name content is also read from the ConstraintLayout library's R. Switching it to the
         * app's R.attr.content changes which declaration the constant is tied to.
         */
        @AttrRes
        public static final int content = android.support.constraint.R.attr.content;

        @AttrRes
        public static final int contentColor = R.attr.contentColor;

        /**
         * This is the app-side R.attr.contentDescription, not the framework's
         * android.R.attr.contentDescription. The two have different IDs: framework attributes sit
         * in package 0x01 and app attributes in 0x7f. Resolving one in place of the other reads a
         * different attribute.
         */
        @AttrRes
        public static final int contentDescription = R.attr.contentDescription;

        @AttrRes
        public static final int contentInsetEnd = R.attr.contentInsetEnd;

        @AttrRes
        public static final int contentInsetEndWithActions = R.attr.contentInsetEndWithActions;

        @AttrRes
        public static final int contentInsetLeft = R.attr.contentInsetLeft;

        @AttrRes
        public static final int contentInsetRight = R.attr.contentInsetRight;

        @AttrRes
        public static final int contentInsetStart = R.attr.contentInsetStart;

        @AttrRes
        public static final int contentInsetStartWithNavigation = R.attr.contentInsetStartWithNavigation;

        @AttrRes
        public static final int clipWidthRatio = R.attr.clipWidthRatio;

        @AttrRes
        public static final int closeIcon = R.attr.closeIcon;

        @AttrRes
        public static final int closeItemLayout = R.attr.closeItemLayout;

        @AttrRes
        public static final int collapseContentDescription = R.attr.collapseContentDescription;

        @AttrRes
        public static final int collapseDrawable = R.attr.collapseDrawable;

        @AttrRes
        public static final int collapseIcon = R.attr.collapseIcon;

        @AttrRes
        public static final int collapsedTitleGravity = R.attr.collapsedTitleGravity;

        @AttrRes
        public static final int collapsedTitleTextAppearance = R.attr.collapsedTitleTextAppearance;

        @AttrRes
        public static final int collapsed_height = R.attr.collapsed_height;

        /**
         * The plain name color is taken from the app's R, so this is not android.R.attr.color.
         * Code that expects the framework ID will not match this constant.
         */
        @AttrRes
        public static final int color = R.attr.color;

        /**
         * This is the app-side colorAccent. The framework android.R.attr.colorAccent is a separate
         * ID, and theme lookups return the value set for whichever one is queried.
         */
        @AttrRes
        public static final int colorAccent = R.attr.colorAccent;

        @AttrRes
        public static final int colorBackgroundFloating = R.attr.colorBackgroundFloating;

        @AttrRes
        public static final int colorButtonNormal = R.attr.colorButtonNormal;

        @AttrRes
        public static final int colorControlActivated = R.attr.colorControlActivated;

        @AttrRes
        public static final int colorControlHighlight = R.attr.colorControlHighlight;

        @AttrRes
        public static final int colorControlNormal = R.attr.colorControlNormal;

        @AttrRes
        public static final int colorError = R.attr.colorError;

        @AttrRes
        public static final int colorOnBackground = R.attr.colorOnBackground;

        @AttrRes
        public static final int colorOnPrimary = R.attr.colorOnPrimary;

        @AttrRes
        public static final int colorOnPrimarySurface = R.attr.colorOnPrimarySurface;

        @AttrRes
        public static final int colorOnSecondary = R.attr.colorOnSecondary;

        @AttrRes
        public static final int colorOnSurface = R.attr.colorOnSurface;

        /**
         * colorPrimary and colorPrimaryDark here are app-side IDs, distinct from the framework
         * attributes with the same names.
         */
        @AttrRes
        public static final int colorPrimary = R.attr.colorPrimary;

        @AttrRes
        public static final int colorPrimaryDark = R.attr.colorPrimaryDark;

        @AttrRes
        public static final int colorPrimarySurface = R.attr.colorPrimarySurface;

        @AttrRes
        public static final int colorPrimaryVariant = R.attr.colorPrimaryVariant;

        /**
         * The lowercase field points at R.attr.AddressSearchNearbyHighlightTextColor, which is
         * capitalized as declared.
         */
        @AttrRes
        public static final int addressSearchNearbyHighlightTextColor = R.attr.AddressSearchNearbyHighlightTextColor;

        @AttrRes
        public static final int cornerSizeTopLeft = R.attr.cornerSizeTopLeft;

        @AttrRes
        public static final int cornerSizeTopRight = R.attr.cornerSizeTopRight;

        @AttrRes
        public static final int countBackground = R.attr.countBackground;

        @AttrRes
        public static final int countString = R.attr.countString;

        @AttrRes
        public static final int counterEnabled = R.attr.counterEnabled;

        @AttrRes
        public static final int counterMaxLength = R.attr.counterMaxLength;

        @AttrRes
        public static final int counterOverflowTextAppearance = R.attr.counterOverflowTextAppearance;

        @AttrRes
        public static final int counterTextAppearance = R.attr.counterTextAppearance;

        /**
         * The cpv_ prefix belongs to the declared names. Each constant must keep it so that it
         * matches the R entry exactly.
         */
        @AttrRes
        public static final int cpv_allowCustom = R.attr.cpv_allowCustom;

        @AttrRes
        public static final int cpv_allowPresets = R.attr.cpv_allowPresets;

        @AttrRes
        public static final int cpv_alphaChannelText = R.attr.cpv_alphaChannelText;

        @AttrRes
        public static final int cpv_alphaChannelVisible = R.attr.cpv_alphaChannelVisible;

        @AttrRes
        public static final int cpv_borderColor = R.attr.cpv_borderColor;

        @AttrRes
        public static final int cpv_colorPresets = R.attr.cpv_colorPresets;

        @AttrRes
        public static final int cpv_colorShape = R.attr.cpv_colorShape;

        @AttrRes
        public static final int cpv_dialogTitle = R.attr.cpv_dialogTitle;

        @AttrRes
        public static final int cpv_dialogType = R.attr.cpv_dialogType;

        @AttrRes
        public static final int cpv_previewSize = R.attr.cpv_previewSize;

        @AttrRes
        public static final int cpv_showAlphaSlider = R.attr.cpv_showAlphaSlider;

        @AttrRes
        public static final int cpv_showColorShades = R.attr.cpv_showColorShades;

        @AttrRes
        public static final int cpv_showDialog = R.attr.cpv_showDialog;

        @AttrRes
        public static final int cpv_showOldColor = R.attr.cpv_showOldColor;

        @AttrRes
        public static final int cpv_sliderColor = R.attr.cpv_sliderColor;

        /**
         * This pair is declared as two separate attributes, so each needs its own constant.
         * Dropping one does not affect the other's ID.
         */
        @AttrRes
        public static final int crop_aspect_ratio_x = R.attr.crop_aspect_ratio_x;

        @AttrRes
        public static final int crop_aspect_ratio_y = R.attr.crop_aspect_ratio_y;

        @AttrRes
        public static final int crop_circle_dimmed_layer = R.attr.crop_circle_dimmed_layer;

        @AttrRes
        public static final int contentPadding = R.attr.contentPadding;

        @AttrRes
        public static final int contentPaddingBottom = R.attr.contentPaddingBottom;

        @AttrRes
        public static final int contentPaddingLeft = R.attr.contentPaddingLeft;

        @AttrRes
        public static final int contentPaddingMenuView = R.attr.contentPaddingMenuView;

        @AttrRes
        public static final int contentPaddingRight = R.attr.contentPaddingRight;

        @AttrRes
        public static final int contentPaddingTop = R.attr.contentPaddingTop;

        @AttrRes
        public static final int contentScrim = R.attr.contentScrim;

        @AttrRes
        public static final int contentSize = R.attr.contentSize;

        @AttrRes
        public static final int contentView = R.attr.contentView;

        @AttrRes
        public static final int controlBackground = R.attr.controlBackground;

        @AttrRes
        public static final int coordinatorLayoutStyle = R.attr.coordinatorLayoutStyle;

        @AttrRes
        public static final int coreDrawableRes = R.attr.coreDrawableRes;

        @AttrRes
        public static final int corner = R.attr.corner;

        @AttrRes
        public static final int cornerFamily = R.attr.cornerFamily;

        @AttrRes
        public static final int cornerFamilyBottomLeft = R.attr.cornerFamilyBottomLeft;

        @AttrRes
        public static final int cornerFamilyBottomRight = R.attr.cornerFamilyBottomRight;

        @AttrRes
        public static final int cornerFamilyTopLeft = R.attr.cornerFamilyTopLeft;

        @AttrRes
        public static final int cornerFamilyTopRight = R.attr.cornerFamilyTopRight;

        @AttrRes
        public static final int cornerRadius = R.attr.cornerRadius;

        @AttrRes
        public static final int cornerRadiusBottomEnd = R.attr.cornerRadiusBottomEnd;

        @AttrRes
        public static final int cornerRadiusBottomStart = R.attr.cornerRadiusBottomStart;

        @AttrRes
        public static final int cornerRadiusTopEnd = R.attr.cornerRadiusTopEnd;

        @AttrRes
        public static final int cornerRadiusTopStart = R.attr.cornerRadiusTopStart;

        @AttrRes
        public static final int cornerSize = R.attr.cornerSize;

        @AttrRes
        public static final int cornerSizeBottomLeft = R.attr.cornerSizeBottomLeft;

        @AttrRes
        public static final int cornerSizeBottomRight = R.attr.cornerSizeBottomRight;

        /**
         * The lowercase field points at R.attr.AddressTagEnable, which is capitalized as declared.
         * XML uses the capitalized name.
         */
        @AttrRes
        public static final int addressTagEnable = R.attr.AddressTagEnable;

        /**
         * From here the entries continue in a new run beginning with d. They are still read only
         * from the app's R, so these IDs change whenever the app's resources are regenerated.
         */
        @AttrRes
        public static final int delegateType = R.attr.delegateType;

        @AttrRes
        public static final int desc = R.attr.desc;

        @AttrRes
        public static final int desc2 = R.attr.desc2;

        @AttrRes
        public static final int descContent = R.attr.descContent;

        @AttrRes
        public static final int descPosition = R.attr.descPosition;

        @AttrRes
        public static final int description = R.attr.description;

        @AttrRes
        public static final int descriptionLabelText = R.attr.descriptionLabelText;

        @AttrRes
        public static final int description_text = R.attr.description_text;

        @AttrRes
        public static final int destination = R.attr.destination;

        @AttrRes
        public static final int dialogAgreeSize = R.attr.dialogAgreeSize;

        @AttrRes
        public static final int dialogBtnSize = R.attr.dialogBtnSize;

        @AttrRes
        public static final int dialogDenySize = R.attr.dialogDenySize;

        @AttrRes
        public static final int dialogMsgSize = R.attr.dialogMsgSize;
    }
}
