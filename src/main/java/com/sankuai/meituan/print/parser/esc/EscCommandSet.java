/*
 * Holds one printer's command set as hex strings and serves them through the Esc getters, which
 * choose by font style, alignment and front or back side. Every code is a public mutable field
 * that is read at call time, so replacing a field changes what later calls return.
 * getSeparatorLine is the only method that computes anything: it repeats a pattern to fit
 * charsPerLine and passes the result to TextLayoutUtil.center when enough width is left over.
 */
package com.sankuai.meituan.print.parser.esc;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.print.common.util.TextLayoutUtil;

public final class EscCommandSet implements Esc {
    /**
     * When PatchProxy.isSupport reports a redirect for a method below, the call goes to
     * PatchProxy.accessDispatch and that method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public String lineFeed = "0A";
    public String frontNormalStyle = "1D2100";
    public String frontHighStyle = "1B2110";
    public String frontWideStyle = "1B2120";
    public String frontBigStyle = "1D2111";
    public String backNormalStyle = "1B2100";
    public String backHighStyle = "1B2100";
    public String backWideStyle = "1B2100";
    public String backBigStyle = "1B2100";
    /**
     * The three front alignment codes are empty strings, so getAlign for the front side adds no
     * characters when its result is appended to output.
     */
    public String frontLeftAlign = "";
    public String frontCenterAlign = "";
    public String frontRightAlign = "";
    public String backLeftAlign = "1B6100";
    public String backCenterAlign = "1B6101";
    public String backRightAlign = "1B6102";
    public String resetCode = "1B40";
    public String paperCutCode = "1D5600";
    public String barcodePrefixHex = "1D6B";
    public String barcodeTypeCode = "49";
    public String code128SubsetCHex = "7B43";
    /**
     * Line width used by getSeparatorLine and returned by getCharsPerLine; it stays 32 unless a
     * caller assigns another value.
     */
    public int charsPerLine = 32;

    static {
        Paladin.record(-1722714502366277245L);
    }

    @Override
    public final String getLineFeed() {
        return this.lineFeed;
    }

    @Override
    public final String getBarcodeCommand() {
        return this.barcodePrefixHex;
    }

    @Override
    public final String getBarcodeType() {
        return this.barcodeTypeCode;
    }

    @Override
    public final String getCode128SubsetC() {
        return this.code128SubsetCHex;
    }

    /**
     * 返回字体样式
     *
     * @param fontStyleEnum 字体样式枚举
     * @param frontBack     正反面
     * @return 对应命令集
     */
    @Override
    public final String getFontStyle(Esc.FontStyleEnum fontStyleEnum, Esc.FrontBackEnum frontBack) {
        Object[] args = {fontStyleEnum, frontBack};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "da8c0c8e541cdeb266c3f37afdd54d3f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false, "da8c0c8e541cdeb266c3f37afdd54d3f");
        }
        // A null side, or any side other than FRONT, falls to the back-side fields. A style that
        // is not BIG, HIGH or WIDE, including null, yields the normal style.
        if (frontBack == Esc.FrontBackEnum.FRONT) {
            if (fontStyleEnum == Esc.FontStyleEnum.BIG) {
                return this.frontBigStyle;
            } else if (fontStyleEnum == Esc.FontStyleEnum.HIGH) {
                return this.frontHighStyle;
            } else if (fontStyleEnum == Esc.FontStyleEnum.WIDE) {
                return this.frontWideStyle;
            } else {
                return this.frontNormalStyle;
            }
        } else {
            if (fontStyleEnum == Esc.FontStyleEnum.BIG) {
                return this.backBigStyle;
            } else if (fontStyleEnum == Esc.FontStyleEnum.HIGH) {
                return this.backHighStyle;
            } else if (fontStyleEnum == Esc.FontStyleEnum.WIDE) {
                return this.backWideStyle;
            } else {
                return this.backNormalStyle;
            }
        }
    }

    @Override
    public final String getAlign(Esc.AlignEnum align, Esc.FrontBackEnum frontBack) {
        Object[] args = {align, frontBack};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "d7a03dd639b24d01e950f28af322efbd", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false, "d7a03dd639b24d01e950f28af322efbd");
        } else if (frontBack == Esc.FrontBackEnum.FRONT) {
            if (Esc.AlignEnum.CENTER == align) {
                return this.frontCenterAlign;
            } else if (Esc.AlignEnum.RIGHT == align) {
                return this.frontRightAlign;
            } else {
                return this.frontLeftAlign;
            }
        } else if (Esc.AlignEnum.CENTER == align) {
            return this.backCenterAlign;
        } else if (Esc.AlignEnum.RIGHT == align) {
            return this.backRightAlign;
        } else {
            return this.backLeftAlign;
        }
    }

    /**
     * 用给定文本重复填满一行
     */
    @Override
    public final String getSeparatorLine(String str) {
        Object[] args = {str};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "4c7430d4724da468e20dfb26d03b9ec5", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, redirect, false, "4c7430d4724da468e20dfb26d03b9ec5");
        }
        // A measured width of 0 would make the next integer division throw ArithmeticException.
        int gbkLength = TextLayoutUtil.getGbkLength(str);
        // Worked example with charsPerLine 32: a pattern of width 3 repeats 10 times (30 columns)
        // and leaves 2, so it is centered. Width 2 repeats 16 times, leaves 0 and is returned as
        // is. Any width above 32 repeats 0 times, so an empty string goes to center.
        int repeatCount = this.charsPerLine / gbkLength;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < repeatCount; i++) {
            sb.append(str);
        }
        // Centering happens only when two or more columns are left over. A single spare column, as
        // with width 31 (one copy, remainder 1), is left unpadded.
        if (this.charsPerLine % gbkLength >= 2) {
            return TextLayoutUtil.center(sb.toString(), this.charsPerLine);
        }
        return sb.toString();
    }

    /**
     * 初始化打印机(Esc/Pos 初始化)
     */
    @Override
    public final String getInitCommand() {
        return this.resetCode;
    }

    /**
     * 切纸
     */
    @Override
    public final String getCutCommand() {
        return this.paperCutCode;
    }

    /**
     * 每行字符数
     */
    @Override
    public final int getCharsPerLine() {
        return this.charsPerLine;
    }
}
