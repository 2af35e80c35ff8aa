/*
 * Finds TextViews in an Activity's view tree whose text contains a regex match and reports each as
 * {x, y, width, height}. Searches walk depth-first in child order, and the single-result searches
 * return the first match. The reference variant first finds a reference text and then accepts only
 * matches at or below its screen y. A single-result match then goes through checkScrollIfNeed,
 * which may scroll the first ScrollView so the view is on screen and re-reads its y. The list
 * variant adds every TextView matching a help pattern after the main result.
 */
package com.sankuai.wme.asg.util;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.asg.monitor.SmartGuideSDK;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AsgTextFinder {
    /**
     * Pixels above the bottom of the SDK-reported height; a found view lower than that triggers a
     * downward scroll. It is public and mutable, so callers can tune it.
     */
    public static int SCROLL_DOWN_BUFFER = 200;
    /**
     * A found view whose screen y is less than this triggers an upward scroll; with 0 that means
     * only views above the top of the screen.
     */
    public static int SCROLL_UP_BUFFER = 0;

    static {
        Paladin.record(-2713139722160039716L);
    }

    /**
     * Same as the three-argument form, with any scroll applied instantly and no smooth animation.
     */
    public static int[] startFind(String textContent, Activity activity) {
        return startFind(textContent, activity, false);
    }

    /**
     * @param textContent 要寻找的文案
     * @return 0 是x坐标，1 是 y坐标，2 是 view宽度，3 是view高度
     */
    public static int[] startFind(String textContent, Activity activity, boolean needAnim) {
        // All four entries stay 0 when activity is null, text is empty, nothing matches or an
        // exception is caught.
        int[] result = new int[4];
        if (activity == null || TextUtils.isEmpty(textContent))
            return result;

        try {
            View decorView = activity.getWindow().getDecorView();
            if (decorView instanceof ViewGroup) {
                // 递归查找
                View textViewById = findTextLocation(textContent, (ViewGroup) decorView);
                // findTextLocation returns either a TextView or null, so this branch runs exactly
                // when a match was found.
                if (textViewById instanceof TextView) {
                    int[] position = new int[2];
                    // Absolute screen coordinates, the same space checkScrollIfNeed compares
                    // against the SDK height.
                    textViewById.getLocationOnScreen(position);
                    int width = textViewById.getWidth();
                    int height = textViewById.getHeight();

                    SLog.i("x: " + position[0] + " y: " + position[1] + " w: " + width + " h: " + height);
                    result[0] = position[0];
                    result[1] = position[1];
                    result[2] = width;
                    result[3] = height;
                    // This call may scroll and overwrite result[1] with the view's new y; x, width
                    // and height are kept.
                    result = checkScrollIfNeed(result, textViewById, decorView, needAnim);
                } else {
                    SLog.i("找不到 " + textContent);
                }
            }

        } catch (Exception e) {
            // Failures, including a PatternSyntaxException from an invalid regex in textContent,
            // are logged and the result so far is returned.
            SLog.e(e);
        }

        SLog.i("查找 " + textContent + " 的结果是：" + Arrays.toString(result));
        return result;  // 这里不过滤返回值
    }

    /**
     * 一定会返回0 metaInfo +  X help info
     */
    public static ArrayList<int[]> startFindWithReference(String textContent, String referenceContent, String helpTextReg, Activity activity, boolean needAnim) {
        // Gives an empty list rather than a zero entry on bad input. Otherwise index 0 is always
        // the main result, possibly all zeros, followed by one entry per help match in tree order.
        ArrayList<int[]> results = new ArrayList<>();

        if (activity == null || TextUtils.isEmpty(textContent))
            return results;

        View decorView = activity.getWindow().getDecorView();
        // 获取help 信息的location
        ArrayList<View> helpViews = new ArrayList<>();
        // Help views are collected before the main lookup, but their positions are read after it,
        // so they reflect any scroll it performed.
        findHelpTextLocation(helpTextReg, (ViewGroup) decorView, helpViews);

        // results[0] meta info的位置
        results.add(startFindWithReference(textContent, referenceContent, activity, needAnim));
        // help info的位置
        if (!helpViews.isEmpty()) {
            for (int i = 0; i < helpViews.size(); i++) {
                int[] position = new int[2];
                View view = helpViews.get(i);
                // Help positions are taken as read, with no scroll check of their own.
                view.getLocationOnScreen(position);
                int width = view.getWidth();
                int height = view.getHeight();
                SLog.i("x: " + position[0] + " y: " + position[1] + " w: " + width + " h: " + height);
                results.add(new int[]{position[0], position[1], width, height});
            }
        }
        return results;
    }

    /**
     * Unlike findTextLocation, this does not stop at the first match; it collects every TextView
     * with a regex hit anywhere in the tree.
     */
    private static void findHelpTextLocation(@NonNull String helpTextReg, @NonNull ViewGroup viewGroup, ArrayList<View> help) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childView = viewGroup.getChildAt(i);
            if (childView instanceof TextView) {
                String childTextValue = ((TextView) childView).getText().toString();
                if (!TextUtils.isEmpty(childTextValue)) {
                    // The pattern is recompiled for each TextView, and find() accepts a partial
                    // match anywhere in the text.
                    Pattern pattern = Pattern.compile(helpTextReg);
                    Matcher matcher = pattern.matcher(childTextValue);
                    if (matcher.find()) {
                        help.add(childView);
                    }
                }
            }

            if (childView instanceof ViewGroup) {
                findHelpTextLocation(helpTextReg, (ViewGroup) childView, help);
            }
        }
    }

    public static int[] startFindWithReference(String textContent, String referenceContent, Activity activity, boolean needAnim) {
        int[] result = new int[4];
        if (activity == null || TextUtils.isEmpty(textContent))
            return result;

        // With no reference, this behaves exactly like startFind.
        if (TextUtils.isEmpty(referenceContent)) {
            return startFind(textContent, activity, needAnim);
        }

        try {
            View decorView = activity.getWindow().getDecorView();
            if (decorView instanceof ViewGroup) {
                // 递归查找
                int[] position = new int[2];
                View referenceViewById = findTextLocation(referenceContent, (ViewGroup) decorView);
                // If the reference is not found, position stays {0, 0}, so the search below
                // accepts any match with y >= 0.
                if (referenceViewById != null) {
                    referenceViewById.getLocationOnScreen(position);
                }
                // Example: reference at y = 400; a matching TextView at y = 250 is skipped and one
                // at y = 600 is returned. A match at y = 400 also qualifies.
                View textViewById = findTextLocation(textContent, position[1], (ViewGroup) decorView);
                if (textViewById instanceof TextView) {
                    int[] textPosition = new int[2];
                    textViewById.getLocationOnScreen(textPosition);
                    int width = textViewById.getWidth();
                    int height = textViewById.getHeight();

                    SLog.i("x: " + textPosition[0] + " y: " + textPosition[1] + " w: " + width + " h: " + height);
                    result[0] = textPosition[0];
                    result[1] = textPosition[1];
                    result[2] = width;
                    result[3] = height;
                    result = checkScrollIfNeed(result, textViewById, decorView, needAnim);
                } else {
                    SLog.i("找不到 " + textContent);
                }
            }

        } catch (Exception e) {
            SLog.e(e);
        }

        SLog.i("查找 " + referenceContent + " 旁边 " + textContent + " 的结果是：" + Arrays.toString(result));
        return result;  // 这里不过滤返回值
    }

    /**
     * Returns the first TextView with non-empty text containing a match of textContent, or null.
     * Regex metacharacters in textContent act as pattern syntax.
     */
    private static View findTextLocation(@NonNull String textContent, @NonNull ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childView = viewGroup.getChildAt(i);
            if (childView instanceof TextView) {
                String childTextValue = ((TextView) childView).getText().toString();
                if (!TextUtils.isEmpty(childTextValue)) {
                    Pattern pattern = Pattern.compile(textContent);
                    Matcher matcher = pattern.matcher(childTextValue);
                    if (matcher.find()) {
                        return childView;
                    }
                }
            }

            if (childView instanceof ViewGroup) {
                View result = findTextLocation(textContent, (ViewGroup) childView);
                if (result != null)
                    return result;
            }
        }
        return null;
    }

    /**
     * Same walk, but a match above referencePositionY is passed over and the search continues
     * through later siblings and descendants.
     */
    private static View findTextLocation(@NonNull String textContent, int referencePositionY, @NonNull ViewGroup viewGroup) {
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childView = viewGroup.getChildAt(i);
            if (childView instanceof TextView) {
                String childTextValue = ((TextView) childView).getText().toString();
                if (!TextUtils.isEmpty(childTextValue)) {
                    int[] childPosition = new int[2];
                    childView.getLocationOnScreen(childPosition);
                    Pattern pattern = Pattern.compile(textContent);
                    Matcher matcher = pattern.matcher(childTextValue); // 是否在参考view下方
                    if (matcher.find() && childPosition[1] >= referencePositionY) {
                        return childView;
                    }
                }
            }

            if (childView instanceof ViewGroup) {
                View result = findTextLocation(textContent, referencePositionY, (ViewGroup) childView);
                if (result != null)
                    return result;
            }
        }
        return null;
    }


    /**
     * Returns the same array it received, with only index 1 possibly updated.
     */
    private static int[] checkScrollIfNeed(int[] xywh, View view, View decorView, boolean needAnim) {
        int orientationY = xywh[1];
        // Example with height 1800: y = 1700 exceeds 1800 - 200 = 1600, so the ScrollView scrolls
        // 1700 - 1800/3 = 1100 further from its current offset. That aims to put the view about a
        // third of the way down.
        if (orientationY > (SmartGuideSDK.getInstance().getHeight() - SCROLL_DOWN_BUFFER)) {
            // The first ScrollView in depth-first order is used; if there is none, nothing scrolls
            // and xywh is unchanged.
            ViewGroup viewGroup = findCanScrollView((ViewGroup) decorView);
            if (viewGroup instanceof ScrollView) {
                int startX = viewGroup.getScrollX();
                int startY = viewGroup.getScrollY();
                int targetY = startY + orientationY - (SmartGuideSDK.getInstance().getHeight() / 3);
                viewGroup.scrollTo(xywh[0], targetY);

                int[] location = new int[2];
                // scrollTo applies the offset immediately, so this re-read gives the view's
                // position after the jump.
                view.getLocationOnScreen(location);
                xywh[1] = location[1];
                if (needAnim) {
                    // Returns to the start and animates to the same place measured above.
                    viewGroup.scrollTo(startX, startY);
                    ((ScrollView) viewGroup).smoothScrollTo(xywh[0], targetY);
                }
            }
        } else if (orientationY < SCROLL_UP_BUFFER) {
            ViewGroup viewGroup = findCanScrollView((ViewGroup) decorView);
            if (viewGroup instanceof ScrollView) {
                // Example with height 1800 and y = -300: dy = -300 - 600 = -900, so the content
                // moves down 900 and the view should land near y = 600. This branch never
                // animates, whatever needAnim is.
                viewGroup.scrollBy(xywh[0], orientationY - (SmartGuideSDK.getInstance().getHeight() / 3));

                int[] location = new int[2];
                view.getLocationOnScreen(location);
                xywh[1] = location[1];
            }
        }
        return xywh;
    }

    /**
     * Returns viewGroup itself if it is a ScrollView, else the first ScrollView among its
     * descendants in depth-first order, or null.
     */
    private static ViewGroup findCanScrollView(ViewGroup viewGroup) {
        if (viewGroup == null)
            return null;

        if (viewGroup instanceof ScrollView)
            return viewGroup;

        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            if (view instanceof ViewGroup) {
                SLog.d("查找 ScrollView child: " + view.getClass().getSimpleName());
                ViewGroup result = findCanScrollView((ViewGroup) view);
                if (result instanceof ScrollView) {
                    return result;
                }
            }
        }
        return null;
    }
}
