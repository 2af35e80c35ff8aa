/*
 * Builds a draggable help image that opens the help route when tapped, and pins it to the
 * bottom-right corner of a window's content frame. addQuestionButton must run before
 * attachToWindow, because attaching reads the questionButton field that it creates. Attaching
 * checks whether the button is already a child of that frame, so repeated calls for one window add
 * it only once.
 */
package com.sankuai.meituan.retail;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.util.ViewDragUtils;

public final class CityHelpButton {
    public static final int MARGIN_END_DP = 10;
    public static final int MARGIN_BOTTOM_DP = 90;

    static {
		Paladin.record(187670860837995117L);
	}

	/**
	 * Created by addQuestionButton and read by attachToWindow; calling addQuestionButton again
	 * replaces it with a new view.
	 */
	public ImageView questionButton;

	public final void addQuestionButton(Context context) {
		questionButton = new ImageView(context);
		ViewDragUtils.enableFreeDrag(questionButton);
		questionButton.setImageResource(Paladin.trace(R.drawable.retail_btn_common_question));
		questionButton.setOnClickListener(new QuestionClickListener(this, context));
	}

	public final void attachToWindow(Window window) {
		if (window == null) {
			return;
		}
		// The decor view's android.R.id.content frame holds the activity layout, so the button is
		// drawn over the page content.
		FrameLayout windowContent = (FrameLayout) window.getDecorView().findViewById(android.R.id.content);
		if (windowContent.indexOfChild(questionButton) == -1) {
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			params.gravity = Gravity.BOTTOM | Gravity.RIGHT;
			// The dp constants are converted to pixels for the current display, giving a 10dp
			// right margin and a 90dp bottom margin from the corner set by gravity.
			params.setMargins(0, 0, ViewUtils2.dpToPx(MARGIN_END_DP), ViewUtils2.dpToPx(MARGIN_BOTTOM_DP));
			windowContent.addView(questionButton, params);
		}
	}
}
