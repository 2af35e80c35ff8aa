/*
 * Send-button plugin that keeps all of SendPlugin's behavior except the button background, which
 * it replaces with the retail_bg_im_corner_yellow drawable. The constructors only forward to the
 * parent.
 */
package com.sankuai.meituan.retail.im.plugin;

import android.content.Context;
import android.util.AttributeSet;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.xm.imui.common.panel.plugin.SendPlugin;

public class FansGroupSendPlugin extends SendPlugin {
	static {
		Paladin.record(3936951057566294243L);
	}

	public FansGroupSendPlugin(Context context) {
		super(context);
	}

	public FansGroupSendPlugin(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FansGroupSendPlugin(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public int getSendBtnBackgroundResource() {
		// The drawable id passes through Paladin.trace before it is returned, as with the other
		// drawables and layouts in these plugins.
		return Paladin.trace(R.drawable.retail_bg_im_corner_yellow);
	}

}
