/*
 * Shows a selectable list of international dialing codes and hands the chosen one back to the
 * caller. onCreate finds the views and builds one CountryCode for each InterCode value, tagged
 * with the uppercase pinyin initial of its Chinese name. It then sorts the entries and the letters
 * and passes both to getCountryCodeSuccess through the presenter's view, which is this activity.
 * That callback fills the letter index bar, the list adapter and the section decoration. Touching
 * a letter scrolls to the first entry with that initial, and tapping an entry returns its code as
 * the result and closes the screen.
 */
package com.meituan.ssologin.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.ssologin.entity.CountryCode;
import com.meituan.ssologin.entity.InterCode;
import com.meituan.ssologin.presenter.CountryCodePresenter;
import com.meituan.ssologin.presenter.PinyinComparator;
import com.meituan.ssologin.utils.CommonUtils;
import com.meituan.ssologin.view.adapter.CountryCodeAdapter;
import com.meituan.ssologin.view.api.CountryCodeView;
import com.meituan.ssologin.view.widget.LetterIndexView;
import com.meituan.ssologin.view.widget.CountryIndexDecoration;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;

import org.jetbrains.annotations.NotNull;

public class CountryCodeActivity extends BaseActivity implements CountryCodeView {
	public static ChangeQuickRedirect changeQuickRedirect;
	public SwipeRefreshLayout mRefreshLayout;
	public LetterIndexView mLetterView;
	public RecyclerView mRecyclerView;
	public TextView mBackBtn;
	public TextView mSelectedLetter;
	public CountryCodePresenter mPresenter;
	/**
	 * Key of the result extra; its value is getCode() of the tapped entry.
	 */
	public static final String COUNTRY_CODE = "country_code";

	static {
		Paladin.record(-8974634002812891713L);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Paladin.trace(R.layout.activity_country_code));
		mRefreshLayout = findViewById(R.id.mRefreshLayout);
		mLetterView = findViewById(R.id.mLetterView);
		mRecyclerView = findViewById(R.id.mRecyclerView);
		mBackBtn = findViewById(R.id.mBackBtn);
		mSelectedLetter = findViewById(R.id.mSelectedLetter);
		mPresenter = new CountryCodePresenter(this);

		mRefreshLayout.setColorSchemeResources(R.color.dx_sso_colorAccent);
		// Pulling to refresh is switched off, so the layout only shows the spinner that
		// showProgress and hideProgress drive.
		mRefreshLayout.setEnabled(false);
		CountryCodePresenter presenter = mPresenter;
		// When PatchProxy.isSupport returns true, the list is built by accessDispatch instead of
		// by the inline block below.
		if (PatchProxy.isSupport(new Object[0], presenter, CountryCodePresenter.changeQuickRedirect, false, "92ed4af6d0563ddc6a9676a07b68292f", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[0], presenter, CountryCodePresenter.changeQuickRedirect, false, "92ed4af6d0563ddc6a9676a07b68292f");
		} else {
			try {
				// Build the country list, indexed by the pinyin initial of each Chinese name
				List<CountryCode> codes = new ArrayList<>();
				List<String> letters = new ArrayList<>();
				for (InterCode interCode : InterCode.values()) {
					// The initial is the first letter of the first pinyin reading of the name's
					// first character, uppercased; a reading such as "zhong1" gives "Z". If a
					// character has no reading, pinyin4j returns null, and the catch below logs
					// the error, so nothing is shown.
					CountryCode code = new CountryCode(interCode.getEn_name(), interCode.getCh_name(), interCode.getCode(),
							String.valueOf(PinyinHelper.toHanyuPinyinStringArray(interCode.getCh_name().charAt(0))[0].charAt(0))
									.toUpperCase());
					codes.add(code);
					// Each initial is stored once, in first-seen order until the sort on the next
					// step.
					if (!letters.contains(code.getPyFirst())) {
						letters.add(code.getPyFirst());
					}
				}
				Collections.sort(letters);
				// moveToIndex scrolls to the first entry whose initial matches, so this order
				// decides where each letter lands.
				Collections.sort(codes, new PinyinComparator(presenter));
				// The presenter was built with this activity, so this calls getCountryCodeSuccess
				// on this screen directly.
				presenter.view.getCountryCodeSuccess(codes, letters);
			} catch (Exception e) {
				CommonUtils.logException(e);
			}
		}
		// Listeners are bound after the adapter is set; without an adapter, moveToIndex would only
		// reach its catch.
		bindEvent();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	private void bindEvent() {
		mLetterView.setOnLetterListener(new LetterIndexView.OnLetterListener() {
			@Override
			public void onLetterSelected(String letter) {
				if (PatchProxy.isSupport(new Object[]{letter}, this, changeQuickRedirect, false, "e1deb60708259578d0e5914297f56337", 4611686018427387904L)) {
					PatchProxy.accessDispatch(new Object[]{letter}, this, changeQuickRedirect, false, "e1deb60708259578d0e5914297f56337");
				} else {
					// The touched letter stays visible as an overlay until onLetterReleased hides
					// it.
					mSelectedLetter.setText(letter);
					mSelectedLetter.setVisibility(View.VISIBLE);
					moveToIndex(letter);
				}
			}

			@Override
			public void onLetterReleased() {
				mSelectedLetter.setVisibility(View.GONE);
			}
		});
		mBackBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void moveToIndex(String letter) {
		if (PatchProxy.isSupport(new Object[]{letter}, this, changeQuickRedirect, false, "def9988fdc623277e16246c7058b8fa0", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{letter}, this, changeQuickRedirect, false, "def9988fdc623277e16246c7058b8fa0");
		} else {
			try {
				// The catch logs any failure here, such as a missing adapter or a layout manager
				// of another type. A letter with no matching entry leaves the list where it is.
				List<? extends CountryCode> dataList = ((CountryCodeAdapter) mRecyclerView.getAdapter()).countryCodes;
				for (CountryCode item : dataList) {
					if (TextUtils.equals(item.getPyFirst(), letter)) {
						int i = dataList.indexOf(item);
						((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(i, 0);
						break;
					}
				}
			} catch (Exception e) {
				CommonUtils.logException(e);
			}
		}
	}

	@Override
	public void needDegraded() {

	}

	@Override
	public void getCountryCodeSuccess(@NotNull List<? extends CountryCode> countryCodes, @NotNull List<String> indexList) {
		if (PatchProxy.isSupport(new Object[]{countryCodes, indexList}, this, changeQuickRedirect, false, "ce7f3fc879a55e8327210ca6c1ba59bb", 4611686018427387904L)) {
			PatchProxy.accessDispatch(new Object[]{countryCodes, indexList}, this, changeQuickRedirect, false, "ce7f3fc879a55e8327210ca6c1ba59bb");
		} else {
			mLetterView.setIndexList(indexList);
			mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
			// Each row's tag must hold its CountryCode, because the click casts it to read the
			// code it returns.
			mRecyclerView.setAdapter(new CountryCodeAdapter(countryCodes, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					CountryCode code = (CountryCode) v.getTag();
					Intent intent = new Intent();
					intent.putExtra(COUNTRY_CODE, code.getCode());
					setResult(RESULT_OK, intent);
					finish();
				}
			}));
			try {
				// This check stops repeated calls from adding a second decoration; the first one
				// keeps the list it was created with.
				if (mRecyclerView.getItemDecorationCount() == 0) {
					mRecyclerView.addItemDecoration(new CountryIndexDecoration(this, countryCodes));
				}
			} catch (Error e) {
				CommonUtils.logException(e);
			}
		}
	}

	@Override
	public void showProgress() {
		mRefreshLayout.setRefreshing(true);
	}

	@Override
	public void hideProgress() {
		mRefreshLayout.setRefreshing(false);
	}
}
