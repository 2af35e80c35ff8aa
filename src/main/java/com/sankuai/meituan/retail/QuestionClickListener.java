/*
 * Click handler for the help button: each tap opens the "/retail/shop/help" route with the integer
 * extra "type" set to 7, using the context given at construction.
 */
package com.sankuai.meituan.retail;

import com.sankuai.wme.RouteBuilder;
import android.content.Context;
import android.view.View;

import com.sankuai.wme.WmRouterHelper;

final class QuestionClickListener implements View.OnClickListener {
	private final CityHelpButton owner;
	private final Context context;

	QuestionClickListener(CityHelpButton button, Context context) {
		owner = button;
		this.context = context;
	}

	@Override
	public void onClick(View view) {
		new RouteBuilder("/retail/shop/help")
				.putExtra("type", 7)
				.start(context);
	}
}
