package com.meituan.msc.config;

import com.meituan.msc.lib.interfaces.RemoteConfig;
import com.meituan.msc.modules.reporter.ReporterLogger;

/**
 * Remote config "msc_render_realtime": switches of native components and render fixes that take
 * effect without a restart. Each "enable" switch is on and each "disable" (rollback) switch is off
 * until the remote value says otherwise.
 */
public class MSCRenderRealtimeConfig extends RemoteConfig<MSCRenderRealtimeConfig.Config> {
    private static volatile MSCRenderRealtimeConfig INSTANCE;

    public static class Config {
        public boolean enableInputTextAreaPlaceHolderStyle = true;
        public boolean enableMSITextAreaLetterSpacing = true;
        public boolean enableComponentRadio = true;
        public boolean enableComponentLabel = true;
        public boolean enableComponentCheckbox = true;
        public boolean enableBuiltinStyles = true;
        public boolean enableSwitchNoRenderFix = true;
        public boolean enableScrollIntoViewOffset = true;
        public boolean enableMsiEventReverseNullParams = true;
        public boolean enableMSIProgressWidthFix = true;
        public boolean enableFixInlineLayoutCrash = true;
        public boolean enableCustomAriaContentDescription = true;
        public boolean enableComponentPickerView = true;
        public boolean enableComponentMarkdown = true;
        public boolean enableButton = true;
        public boolean disableRichTextFont = false;
        public boolean disableRenderReportOptimize = false;
        public boolean disableInputTextAreaPlaceHolderStyleFontSize = false;
        public boolean disableIconNewLengthUnit = false;
        public boolean enableRegexClassSplit = true;
        public boolean disableRichTextFontWrap = false;
    }

    public MSCRenderRealtimeConfig() {
        super("msc_render_realtime", Config.class, false);
    }

    public static MSCRenderRealtimeConfig getInstance() {
        if (INSTANCE == null) {
            synchronized (MSCRenderRealtimeConfig.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MSCRenderRealtimeConfig();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public void onRemoteConfigChanged(String value) {
        Config parsed = parseConfig(value);
        if (parsed != null) {
            config = parsed;
        }
        ReporterLogger.info("MSCRenderRealtimeConfig", "onRemoteConfigChanged: " + value);
    }

    private static Config get() {
        Config c = getInstance().config;
        return c != null ? c : new Config();
    }

    public static boolean isInputTextAreaPlaceHolderStyleEnabled() {
        return get().enableInputTextAreaPlaceHolderStyle;
    }

    public static boolean isMSITextAreaLetterSpacingEnabled() {
        return get().enableMSITextAreaLetterSpacing;
    }

    public static boolean isComponentRadioEnabled() {
        return get().enableComponentRadio;
    }

    public static boolean isComponentLabelEnabled() {
        return get().enableComponentLabel;
    }

    public static boolean isComponentCheckboxEnabled() {
        return get().enableComponentCheckbox;
    }

    public static boolean isBuiltinStylesEnabled() {
        return get().enableBuiltinStyles;
    }

    public static boolean isSwitchNoRenderFixEnabled() {
        return get().enableSwitchNoRenderFix;
    }

    public static boolean isScrollIntoViewOffsetEnabled() {
        return get().enableScrollIntoViewOffset;
    }

    public static boolean isMsiEventReverseNullParamsEnabled() {
        return get().enableMsiEventReverseNullParams;
    }

    public static boolean isMSIProgressWidthFixEnabled() {
        return get().enableMSIProgressWidthFix;
    }

    public static boolean isFixInlineLayoutCrashEnabled() {
        return get().enableFixInlineLayoutCrash;
    }

    public static boolean isCustomAriaContentDescriptionEnabled() {
        return get().enableCustomAriaContentDescription;
    }

    public static boolean isComponentPickerViewEnabled() {
        return get().enableComponentPickerView;
    }

    public static boolean isComponentMarkdownEnabled() {
        return get().enableComponentMarkdown;
    }

    public static boolean isButtonEnabled() {
        return get().enableButton;
    }

    public static boolean isRichTextFontDisabled() {
        return get().disableRichTextFont;
    }

    public static boolean isRenderReportOptimizeDisabled() {
        return get().disableRenderReportOptimize;
    }

    public static boolean isInputTextAreaPlaceHolderStyleFontSizeDisabled() {
        return get().disableInputTextAreaPlaceHolderStyleFontSize;
    }

    public static boolean isIconNewLengthUnitDisabled() {
        return get().disableIconNewLengthUnit;
    }

    public static boolean enableScrollIntoViewOffset() {
        return isScrollIntoViewOffsetEnabled();
    }

    public static boolean enableRegexClassSplit() {
        return get().enableRegexClassSplit;
    }

    public static boolean disableRichTextFontWrap() {
        return get().disableRichTextFontWrap;
    }
}
