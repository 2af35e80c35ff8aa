/*
 * Supplies printer commands as hex-encoded strings held in public fields and returns them through
 * the Esc interface, either directly or chosen by font style, alignment and a front/back selector.
 * buildLine is the one method that computes anything: it fills a rule line of lineWidth units with
 * a repeated pattern, measured with TextAlignUtils.gbkLength. TemplateParser creates a fresh
 * instance for each parse and hands it to EscParser.
 */
package com.sankuai.wme.print.template.esc;

import com.sankuai.wme.print.template.util.TextAlignUtils;

public final class EscCommands implements Esc {

    /**
     * Each command field is text made of hex digit pairs, two characters per byte, not the raw
     * bytes themselves.
     */
    public String lineFeed = "0A";

    public String frontNormal = "1D2100";
    public String frontHighStyle = "1B2110";
    public String frontWideStyle = "1B2120";
    public String frontBigStyle = "1D2111";
    public String backNormal = "1B2100";
    public String backHighStyle = "1B2100";
    public String backWideStyle = "1B2100";
    public String backBigStyle = "1B2100";

    public String frontLeftAlign = "";
    public String frontCenterAlign = "";
    public String frontRightAlign = "";
    public String backLeftAlign = "1B6100";
    public String backCenterAlign = "1B6101";
    public String backRightAlign = "1B6102";

    public String reset = "1B40";
    public String cutPaper = "1D5600";

    public String barcodePrefix = "1D6B";
    public String barcodeType = "49";
    public String qrCodeType = "7B43";

    /**
     * buildLine compares this against TextAlignUtils.gbkLength, so it is counted in the same units.
     */
    public int lineWidth = 32;


    @Override
    public final String getLineFeed() {
        return lineFeed;
    }

    @Override
    public final String getPrintBarCode() {
        return barcodePrefix;
    }

    @Override
    public final String getCode128Style() {
        return barcodeType;
    }

    @Override
    public final String getCodeCStyle() {
        return qrCodeType;
    }

    @Override
    public final String getFontCommand(FontStyleEnum fontStyle, FrontBackEnum frontBack) {

        // Only FRONT takes the first branch; any other selector, null included, uses the back
        // commands. Within a branch, a style that is not BIG, HIGH or WIDE, null included, falls
        // through to the normal command.
        if (frontBack == FrontBackEnum.FRONT) {
            if (fontStyle == FontStyleEnum.BIG) {
                return frontBigStyle;
            }
            if (fontStyle == FontStyleEnum.HIGH) {
                return frontHighStyle;
            }
            if (fontStyle == FontStyleEnum.WIDE) {
                return frontWideStyle;
            }
            return frontNormal;

        } else {
            if (fontStyle == FontStyleEnum.BIG) {
                return backBigStyle;
            }
            if (fontStyle == FontStyleEnum.HIGH) {
                return backHighStyle;
            }
            if (fontStyle == FontStyleEnum.WIDE) {
                return backWideStyle;
            }
            return backNormal;

        }
    }

    @Override
    public final String getAlignCommand(AlignEnum align, FrontBackEnum frontBack) {

        // As with fonts, anything but FRONT selects the back set, and any alignment other than
        // CENTER or RIGHT, null included, gives the left command.
        if (frontBack == FrontBackEnum.FRONT) {
            if (AlignEnum.CENTER == align) {
                return frontCenterAlign;
            }
            if (AlignEnum.RIGHT == align) {
                return frontRightAlign;
            }
            return frontLeftAlign;

        } else {
            if (AlignEnum.CENTER == align) {
                return backCenterAlign;
            }
            if (AlignEnum.RIGHT == align) {
                return backRightAlign;
            }
            return backLeftAlign;

        }
    }

    @Override
    public final String buildLine(String pattern) {
        // num is how many whole copies of the pattern fit, and remain is the units left over; with
        // lineWidth 32 and a 3-unit pattern, num is 10 and remain is 2.
        int patternLength = TextAlignUtils.gbkLength(pattern);
        int num = lineWidth / patternLength;
        int remain = lineWidth % patternLength;
        StringBuilder res = new StringBuilder();
        for (int i = 0; i < num; ++i) {
            res.append(pattern);
        }
        // A leftover of 2 or more sends the joined copies to TextAlignUtils.padCenter with
        // lineWidth as the target, so the 30-unit example is passed there. A leftover of 1 is
        // returned unpadded, one unit short of lineWidth.
        if (remain >= 2) {
            return TextAlignUtils.padCenter(res.toString(), lineWidth);
        }
        return res.toString();

    }

    @Override
    public final String getInitCommand() {
        return reset;
    }

    @Override
    public final String getFinishCommand() {
        return cutPaper;
    }

    @Override
    public final int getDefaultWidth() {
        return lineWidth;
    }
}
