/*
 * Renders the title bar for a KNB web page with its own title view. initViews paints the bar
 * white. createTitleContentView builds a TakeoutKNBTitle and keeps it in titleContent.
 * updateTitleMargins pads the title container by the width the left-side group takes, so the title
 * sits centered or is hidden. The inner TakeoutKNBTitle inflates a layout with one single-line
 * text view, renders titles as HTML, and hides that text when an image title is requested.
 */
package com.sankuai.wme.knb.view;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dianping.titans.widget.BaseTitleBar;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.common.AppEnv;

import org.json.JSONObject;

public class TakeoutKNBTitleBar extends BaseTitleBar {

    /**
     * When PatchProxy reports support through this field, the call goes to
     * PatchProxy.accessDispatch and the local body is skipped; the same guard opens several
     * methods in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set only in createTitleContentView and null until that runs; setTitleImg depends on it.
     */
    public TakeoutKNBTitle titleContent;

    static {
        Paladin.record(4565327618265506780L);
    }

    public TakeoutKNBTitleBar(Context context) {
        super(context);
    }

    public TakeoutKNBTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        super.initViews();
        // Context.getColor exists from API 23 (M), so older versions read the same color through
        // Resources.getColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            findViewById(R.id.web_title_bar).setBackgroundColor(AppEnv.getApplication().getColor(R.color.white));
        } else {
            // noinspection deprecation
            findViewById(R.id.web_title_bar).setBackgroundColor(AppEnv.getApplication().getResources().getColor(R.color.white));
        }
    }

    @Override
    public ITitleContent createTitleContentView() {
        titleContent = new TakeoutKNBTitle(getContext());
        return titleContent;
    }

    public void setTitleImg(String srcURL) {
        if (PatchProxy.isSupport(new Object[]{srcURL}, this, changeQuickRedirect, false, "def62be0b9a7586e50e5a17f7a1d86cc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{srcURL}, this, changeQuickRedirect, false, "def62be0b9a7586e50e5a17f7a1d86cc");
            return;
        }
        // Throws NullPointerException if createTitleContentView has not run yet, since
        // titleContent is still null.
        titleContent.setTitleImg(srcURL);
    }

    @Override
    public void updateTitleMargins() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f8a85c1c38fd593297c7ed02b6db30a9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f8a85c1c38fd593297c7ed02b6db30a9");
            return;
        }
        // Any exception while measuring is swallowed, leaving the container's visibility and
        // padding as they were.
        try {
            int width = getWidth();
            // Right edge of the left group, found by adding its left offset to its width; for
            // example, left 16 and width 120 give 136.
            int majorTxtWidth = mLyL.getWidth() + mLyL.getLeft();
            // If the left group reaches half the bar's width or more, equal padding on both sides
            // leaves no room for the title, so it is hidden.
            if (majorTxtWidth * 2 >= width) {
                mTextContainer.setVisibility(GONE);
            } else {
                // 如果有左侧的按钮，则需要重新进行布局 避免相向挤压
                mTextContainer.setVisibility(VISIBLE);
                // Equal padding on both sides keeps the title centered; with a bar width of 720
                // and majorTxtWidth of 136, the text gets 720 - 272 = 448 pixels.
                mTextContainer.setPadding(majorTxtWidth, 0, majorTxtWidth, 0);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Title content inflated into this frame at full width and wrap-content height; its only
     * visible state is the one text view.
     */
    private static class TakeoutKNBTitle extends FrameLayout implements ITitleContent {

        public static ChangeQuickRedirect changeQuickRedirect;
        public final TextView titleText;
        /**
         * KNB标题条主视图
         */
        public View rootView;

        public TakeoutKNBTitle(Context context) {
            super(context);
            setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Inflating with this as root attaches the layout to this FrameLayout and returns
            // this, so rootView is the frame itself.
            this.rootView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.takeout_layout_knb_titlebar), this);
            this.titleText = (TextView) rootView.findViewById(R.id.knb_title_text);
            // A long title is cut with an ellipsis at the end instead of wrapping onto a second
            // line.
            this.titleText.setSingleLine(true);
            this.titleText.setEllipsize(TextUtils.TruncateAt.END);
        }

        @Override
        public void setTitleText(String text) {
            try {
                // Null or empty text becomes an empty string, so Html.fromHtml always gets a
                // non-null input.
                if (TextUtils.isEmpty(text)) {
                    text = "";
                }
                titleText.setText(Html.fromHtml(text));
            } catch (Exception e) {
                // If HTML parsing throws, the raw string is shown as it is.
                titleText.setText(text);
            }
            // Shown again here because setTitleImg hides the text view.
            this.titleText.setVisibility(VISIBLE);
        }

        @Override
        public String getTitleText() {
            return this.titleText.getText().toString();
        }

        @Override
        public int getCalculatedWidth() {
            // Pixel width the plain title needs in the text view's paint; it measures
            // getTitleText, so HTML tags already rendered away are not counted.
            return (int) Layout.getDesiredWidth(getTitleText(), this.titleText.getPaint());
        }

        public void setTitleImg(String srcURL) {
            // No image is loaded; the text is only hidden until the next setTitleText makes it
            // visible.
            titleText.setVisibility(GONE);
        }

        @Override
        public void setTitleContentParams(JSONObject params) {// nothing
        }
    }
}
