/*
 * Estimates how much of a screenshot is blank. The check area is cut into three columns of square
 * cells, each cell is tested for being one uniform colour, and the result holds the cell count,
 * the uniform-cell count and their ratio. An invalid rect falls back to the whole bitmap. An area
 * too small to split yields a result with zero cells.
 */
package com.sankuai.titans.adapter.base.white.state;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.titans.adapter.base.white.ILogger;
import com.sankuai.titans.adapter.base.white.WhiteScreenChecker;

import java.util.ArrayList;
import java.util.List;

public class ScreenshotAnalyzer {
    static {
        Paladin.record(5798008980930871317L);
    }

    static class Result {
        public int totalCount; //总区域数
        public int whiteCount; //白屏区域数
        public double ratio; //白屏区域比值

        /**
         * Only the ratio is set here; callers fill in the counts afterwards, and the zero-cell
         * path leaves whiteCount at 0.
         */
        public Result(double whiteRect) {
            this.ratio = whiteRect;
        }
    }

    /**
     * Analyze bitmap
     *
     * @param bitmap     界面截图
     * @param checkRect  任务区域
     * @param loggerImpl 日志输出
     * @return 白屏区域数、总的区域数及白屏区域比值
     */
    public static Result analyse(
            @NonNull Bitmap bitmap,
            @NonNull Rect checkRect,
            ILogger loggerImpl
    ) {
        final List<Rect> result = new ArrayList<>(); //分割的矩形区域列表

        // 校验 rect 是否在 bitmap 的边界内
        if (!isValidRect(bitmap, checkRect)) {
            checkRect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }

        loggerImpl.info(WhiteScreenChecker.TAG, "actual check area: " + checkRect);

        //计算四边形每边分割为多少个区楔
        //九宫格算法
        int checkRectWidth = checkRect.width() - 2;
        // A 1 px border is trimmed on each side before splitting, so a 302 x 602 area gives 300 x
        // 600 to divide.
        int checkRectHeight = checkRect.height() - 2;

        // 默认分为 3 份
        int divWidth = checkRectWidth / 3;
        // divWidth is the side of each square cell, and divHeight is reused as the number of rows
        // that fit. For example, 300 / 3 gives a side of 100, and 600 / 100 gives 6 rows, so 18
        // cells in all.
        int divHeight = 1;
        if (divWidth != 0) {
            divHeight = checkRectHeight / divWidth;
        }
        // An area shorter than one cell still gets a single row. Only a trimmed height of exactly
        // zero (2 px before trimming) keeps zero rows.
        if (checkRectHeight != 0 && divHeight == 0) {
            divHeight = 1;
        }
        // Zero columns (under 5 px wide) or zero rows cannot form a grid, so a zero-cell result is
        // returned, which AnalyseState treats as an invalid screenshot.
        if (divWidth == 0 || divHeight == 0) {
            Result r = new Result(0);
            r.totalCount = 0;
            return r;
        }

        int leftX;
        int leftY;
        int rightX;
        int rightY;
        // Cell edges are inclusive pixel bounds. With side 100 from origin 0, column 0 covers x
        // 1..100 and column 1 covers x 101..200, while the last column stretches to right-1 = 301
        // to absorb the remainder. Rows step by the same side, and the last row stretches to
        // bottom-1.
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < divHeight; j++) {
                //分割矩形
                leftX = checkRect.left + i * divWidth + 1;
                if (i == 2) {
                    rightX = checkRect.right - 1;
                } else {
                    rightX = checkRect.left + (i + 1) * divWidth;
                }
                leftY = checkRect.top + j * divWidth + 1;
                if (j == (divHeight - 1)) {
                    rightY = checkRect.bottom - 1;
                } else {
                    rightY = checkRect.top + (j + 1) * divWidth;
                }
                Rect rect = new Rect(leftX, leftY, rightX, rightY);
                result.add(rect);
            }
        }

        int whiteRectsCount = 0;
        for (int j = 0; j < result.size(); j++) {
            boolean isWhite = isWhiteRect(
                    bitmap,
                    result.get(j).left,
                    result.get(j).top,
                    result.get(j).right,
                    result.get(j).bottom
            );

            loggerImpl.debug(WhiteScreenChecker.TAG,
                    "check area: l=" + result.get(j).left
                            + ", t=" + result.get(j).top
                            + ", r=" + result.get(j).right
                            + ", b=" + result.get(j).bottom
                            + ", white=" + isWhite
            );

            if (isWhite) {
                whiteRectsCount++;
            }
        }

        int totalCount = result.size();
        // The ratio is uniform cells over all cells, so 12 of 18 gives 0.667. totalCount is at
        // least 3 here, three columns times at least one row, so the division never divides by
        // zero.
        Result r = new Result(whiteRectsCount / (double) totalCount);
        r.whiteCount = whiteRectsCount;
        r.totalCount = totalCount;
        return r;
    }

    /**
     * A cell counts as white when every pixel in the inclusive box l..r, t..b matches its top-left
     * pixel, whatever that colour is. A box with negative or inverted bounds counts as not white.
     */
    private static boolean isWhiteRect(Bitmap bitmap, int l, int t, int r, int b) {
        // 矩形左上 color 比较耗时，不放到内层 for 循环
        if (l < 0 || r < l || t < 0 || b < t) {
            return false;
        }

        int color = bitmap.getPixel(l, t);

        for (int j = l; j <= r; j++) {
            for (int k = t; k <= b; k++) {
                if (color != bitmap.getPixel(j, k)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Accepts a rect only if it is non-empty, has no negative top or left, and its exclusive right
     * and bottom do not exceed the bitmap's width and height.
     */
    private static boolean isValidRect(@NonNull Bitmap bitmap, @NonNull Rect rect) {
        if ((rect.top < 0) || (rect.left < 0)) {
            return false;
        }

        int bmWidth = bitmap.getWidth();
        int bmHeight = bitmap.getHeight();

        if (rect.top >= rect.bottom || rect.bottom > bmHeight) {
            return false;
        }

        if (rect.left >= rect.right || rect.right > bmWidth) {
            return false;
        }

        return true;
    }
}
