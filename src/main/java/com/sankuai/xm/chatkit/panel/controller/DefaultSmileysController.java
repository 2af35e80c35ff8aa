/*
 * Supplies the smiley sets shown in the smileys tab from one of three sources: a list passed in,
 * the list of a given SmileyCenter, or a built-in default. The default is built once into a static
 * SmileyCenter holding one small set and one big set read from app resources, then shared by every
 * instance made through the context-only constructor. Taps on big smileys go to an optional
 * Callback, while small-smiley selection and delete taps do nothing here. autoBindEdit decides
 * from the smiley tab settings in Config.
 */
package com.sankuai.xm.chatkit.panel.controller;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.Config;
import com.sankuai.xm.chatkit.R;
import com.sankuai.xm.chatkit.panel.SmileyCenter;
import com.sankuai.xm.chatkit.panel.SmileysController;
import com.sankuai.xm.chatkit.panel.TabHostDetail.TabType;
import com.sankuai.xm.chatkit.panel.entity.Smileys;
import com.sankuai.xm.chatkit.panel.entity.SmileysSource;

import java.util.List;

public class DefaultSmileysController extends SmileysController {
	public static ChangeQuickRedirect changeQuickRedirect;

    public interface Callback {
		void onBigSmileyClicked(DefaultSmileysController controller,
				String category, Smileys smiley);
	}

	private List<Smileys> mSmileysList;
	private Callback mCallback;
	/**
	 * Shared by all instances and built from the Context of the first context-only construction;
	 * later instances reuse it without reading resources again.
	 */
	private static SmileyCenter sSmileyCenter;

    public DefaultSmileysController(Context context) {
		super(context);
		if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "8e2d03e533a680a115aa2d80a4ba9942", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "8e2d03e533a680a115aa2d80a4ba9942", new Class[]{Context.class}, Void.TYPE);
		} else {
			loadDefaultSmileys();
		}
	}

	/**
	 * Uses the given list as is and leaves the shared default center untouched.
	 */
	public DefaultSmileysController(Context context, 
			List<Smileys> smileysList) {
		super(context);
		if (PatchProxy.isSupport(new Object[]{context, smileysList}, this, changeQuickRedirect, false, "c94499dd0e32eefb5cb85ea8050cf8fe", 6917529027641081856L, new Class[]{Context.class, List.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{context, smileysList}, this, changeQuickRedirect, false, "c94499dd0e32eefb5cb85ea8050cf8fe", new Class[]{Context.class, List.class}, Void.TYPE);
		} else {
			mSmileysList = smileysList;
		}
	}

	public DefaultSmileysController(Context context, SmileyCenter smileyCenter) {
		super(context);
		if (PatchProxy.isSupport(new Object[]{context, smileyCenter}, this, changeQuickRedirect, false, "9078eb3afa9721bf85ccbbaf3f685967", 6917529027641081856L, new Class[]{Context.class, SmileyCenter.class}, Void.TYPE)) {
			PatchProxy.accessDispatch(new Object[]{context, smileyCenter}, this, changeQuickRedirect, false, "9078eb3afa9721bf85ccbbaf3f685967", new Class[]{Context.class, SmileyCenter.class}, Void.TYPE);
		} else {
			mSmileysList = smileyCenter.getSmileysList();
		}
	}

	public DefaultSmileysController setCallback(Callback callback) {
		mCallback = callback;
		return this;
	}

	private void loadDefaultSmileys() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1b19dc8cbefa999480e1e587b41e6249", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1b19dc8cbefa999480e1e587b41e6249", new Class[0], Void.TYPE);
            return;
        }
		// The center is built only on the first call; every later call skips straight to reading
		// its list.
		if (sSmileyCenter == null) {
			sSmileyCenter = new SmileyCenter(getContext());
            // Small set: type 0, built from a paired texts array and icons array, and added
            // without a category.
            Smileys smileys = new Smileys();
            smileys.source = new SmileysSource.ResSource(getContext(),
                    R.array.xmui_default_smiley_texts, R.array.xmui_default_smiley_icons);
            smileys.icon = getContext().getResources().getDrawable(R.drawable.xmui_ic_smileys_tab_emoji);
            smileys.type = 0;
            sSmileyCenter.addSmallSmileys(smileys);

			// Big set: type 1, stored under its category string, with the texts array passed again
			// as the third resource argument and extend set to png.
			Smileys bigSmileys = new Smileys();
			bigSmileys.category = getContext().getString(R.string.xmui_smiley_xiaotuan);
			bigSmileys.source = new SmileysSource.ResSource(getContext(),
					R.array.xmui_xiaotuan_smiley_texts, R.array.xmui_xiaotuan_smiley_icons,
					R.array.xmui_xiaotuan_smiley_texts);
			bigSmileys.icon = getContext().getResources()
					.getDrawable(R.drawable.xmui_ic_smileys_tab_xiaotuan);
			bigSmileys.type = 1;
			bigSmileys.extend = "png";
			sSmileyCenter.addBigSmileys(bigSmileys.category, bigSmileys);
		}
		// Each instance takes its list from the shared center, whether it was just built or
		// already existed.
		mSmileysList = sSmileyCenter.getSmileysList();
	}

	@Override
	public List<Smileys> getSmileysList() {
		return mSmileysList;
	}

	@Override
	public boolean autoBindEdit() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d37c727b620d07a5342cc845b17d4153", 6917529027641081856L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d37c727b620d07a5342cc845b17d4153", new Class[0], Boolean.TYPE);
        }
		// True when no detail is configured for the smiley tab, otherwise whatever that detail's
		// isBindEditView returns; the config is looked up twice.
		return Config.get().getChatKitSendPanelConfig().getTabHostDetail(TabType.SMILEY) == null
				|| Config.get().getChatKitSendPanelConfig().getTabHostDetail(TabType.SMILEY).isBindEditView();
	}

	/**
	 * Empty body: selecting a small smiley does nothing in this controller, and neither does the
	 * delete tap below.
	 */
	@Override
	public void onSelectedSmallSmiley(CharSequence smiley) {
	}

	@Override
	public void onClickedDel() {
	}

	@Override
	public void onBigSmileyClicked(String category, Smileys smiley) {
        if (PatchProxy.isSupport(new Object[]{category, smiley}, this, changeQuickRedirect, false, "e1b2c7f802a5258652ff4a7089b0a16b", 6917529027641081856L, new Class[]{String.class, Smileys.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{category, smiley}, this, changeQuickRedirect, false, "e1b2c7f802a5258652ff4a7089b0a16b", new Class[]{String.class, Smileys.class}, Void.TYPE);
            return;
        }
		// The category and smiley are forwarded as received; with no callback the tap is dropped.
		if (mCallback != null) {
			mCallback.onBigSmileyClicked(this, category, smiley);
		}
	}

	/**
	 * Long presses on big smileys always return false.
	 */
	@Override
	public boolean onBigSmileyLongClicked(String category, Smileys smiley) {
		return false;
	}

}
