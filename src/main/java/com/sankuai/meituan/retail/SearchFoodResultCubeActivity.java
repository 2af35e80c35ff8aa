/*
 * Hosts the search screen, returning true from showSearchBar and openCube. It makes a
 * MainSearchBlock the root block and gives that block both the search bar's EditText and the bar's
 * callbacks, so the same block sees typing, submissions and record taps. A page view is logged on
 * each resume.
 */
package com.sankuai.meituan.retail;

import com.meituan.android.cube.core.Block;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.arch.mvp.RetailSupportActivity;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;

import pnf.this_.object.does.not.Exist;

/**
 * a search result activity
 */
public class SearchFoodResultCubeActivity extends RetailSupportActivity {
	public static ChangeQuickRedirect changeQuickRedirect;

	public SearchFoodResultCubeActivity() {
	    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cc8d3cc5fc226688ffe1439344efe83d", 6917529027641081856L, new Class[0], Void.TYPE)) {
	        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cc8d3cc5fc226688ffe1439344efe83d", new Class[0], Void.TYPE);
	    }
	}

	@Override
	public Block onCreateRootBlock() {
	    Exist.b(Exist.a() ? 1 : 0);
	    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0ed0b0d2ca2702087f938b96f53e1666", 4611686018427387904L, new Class[0], Block.class)) {
	        return (Block) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0ed0b0d2ca2702087f938b96f53e1666", new Class[0], Block.class);
	    }
	    // The block receives the bar to fill on record clicks, and setSearchBarCallback makes it
	    // the SearchListener for that bar; MainSearchBlock accepts a null bar.
	    MainSearchBlock block = new MainSearchBlock(getSearchBarET());
	    setSearchBarCallback(block);
	    return block;
	}

	@Override
	public boolean showSearchBar() {
		Exist.b(Exist.a() ? 1 : 0);
		return true;
	}

	@Override
	public boolean openCube() {
		Exist.b(Exist.a() ? 1 : 0);
		return true;
	}

	@Override
	public void onResume() {
	    Exist.b(Exist.a() ? 1 : 0);
	    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9cb654ebbf26929e13479618b6340033", 4611686018427387904L, new Class[0], Void.TYPE)) {
	        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9cb654ebbf26929e13479618b6340033", new Class[0], Void.TYPE);
	        return;
	    }
		// This runs on every resume, so coming back to the screen logs another page view.
		AnalyticsHelper.writePageView(this, "c_l7ixv8vl");
		super.onResume();
	}
}
