/*
 * Process-wide singleton that parses city and country lists from bundled JSON assets and caches
 * them in public fields. Loads read the asset on the io scheduler and deliver on the main thread.
 * Once a load yields a non-empty list, later loads reuse it instead of reading the asset again.
 * loadCityGroups turns the country list into index-letter items sorted by AzComparator.
 * getCityPath resolves a city's comma-separated id path against the cached cityList, so it returns
 * an empty list until loadCities has filled that cache.
 */
package com.sankuai.meituan.retail;

import com.meituan.robust.ChangeQuickRedirect;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.azlist.AzItem;
import com.sankuai.meituan.retail.domain.bean.CityAttrBean;
import com.sankuai.meituan.retail.domain.bean.CityBean;
import com.sankuai.meituan.retail.domain.bean.RetailBaseResponse;
import com.sankuai.meituan.retail.domain.service.CityService;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.FileUtil2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class CityRepository {
    public static ChangeQuickRedirect changeQuickRedirect;
	/**
	 * A tree: each CityBean's admin_list holds the next level down, which getCityPath walks.
	 */
	public List<CityBean> cityList;
	public List<CityBean> countryList;

	static {
		Paladin.record(-8052650859426021038L);
	}

	/**
	 * Holder idiom: INSTANCE is built when this class is first initialised, on the first
	 * getInstance call, and class initialisation runs once.
	 */
	private static final class InstanceHolder {
		public static final CityRepository INSTANCE = new CityRepository();

		public static CityRepository getInstance() {
			return INSTANCE;
		}
	}

	public static CityRepository getInstance() {
		return InstanceHolder.getInstance();
	}

	private CityRepository() {

	}

	/**
	 * The subscriber gets one onNext, which is null if the asset text is empty, then onCompleted.
	 */
	public void loadCities(Subscriber<List<CityBean>> subscriber) {
		Observable.create(new CityDataOnSubscribe(this))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(subscriber);
	}

	private void loadCityGroups(Subscriber<ArrayList<AzItem<CityBean>>> subscriber) {
		Observable.create(new CountryDataOnSubscribe(this))
				.flatMap(new CityGroupMapFunc(this))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(subscriber);
	}

	private void searchCities(final String netTag, String countryCode, String word, com.sankuai.meituan.wmnetwork.response.c<RetailBaseResponse<ArrayList<CityAttrBean>>> subscriber) {
		Observable<RetailBaseResponse<ArrayList<CityAttrBean>>> observable = WMNetwork.a(CityService.class).searchCityByWord(countryCode, word);
		WMNetwork.a(observable, subscriber, netTag);
	}

	/**
	 * Example: id_path "11,1101" first finds the top-level entry whose admin_code is "11", then
	 * searches that entry's admin_list for "1101", returning [level 11, level 1101]. A segment
	 * with no match is skipped without descending, so the next segment is searched at the same
	 * level.
	 */
	public final ArrayList<CityBean> getCityPath(CityBean targetBean) {
		if (CollectionUtils2.isEmpty(cityList) || targetBean == null) {
			return new ArrayList<>();
		}

		List<CityBean> tempList = cityList;
		ArrayList<CityBean> returnList = new ArrayList<>();
		String[] paths = (targetBean.id_path != null ? targetBean.id_path : "").split(",");
		CityBean target;
		for (String path : paths) {
			target = findCityByCode(tempList, path);
			if (target != null) {
				returnList.add(target);
				tempList = target.admin_list;
			}
		}

		return returnList;
	}

	/**
	 * Linear scan that returns the first entry whose admin_code equals cityCode, or null for an
	 * empty or null list.
	 */
	private CityBean findCityByCode(List<CityBean> list, String cityCode) {
		if (CollectionUtils2.isEmpty(list)) {
			return null;
		}

		for (CityBean bean : list) {
			if (cityCode.equals(bean.admin_code)) {
				return bean;
			}
		}

		return null;
	}

	/**
	 * Inner class, so it is created through a repository instance, as CityGroupMapFunc does. "#"
	 * sorts before every other letter and "@" after every other letter, and the rest use String
	 * order; for example B, @, #, A sorts to #, A, B, @.
	 */
	public final class AzComparator implements Comparator<AzItem<CityBean>> {
		@Override
		public int compare(AzItem<CityBean> lhs, AzItem<CityBean> rhs) {
			return compareIndexLetters(lhs, rhs);
		}

		private int compareIndexLetters(AzItem<CityBean> lhs, AzItem<CityBean> rhs) {
			// The equality test comes first so that two "@" or two "#" items compare as 0 rather
			// than by the rules below.
			if (lhs.indexLetter.equals(rhs.indexLetter)) {
				return 0;
			} else if ("@".equals(lhs.indexLetter) || "#".equals(rhs.indexLetter)) {
				return 1;
			} else if ("#".equals(lhs.indexLetter) || "@".equals(rhs.indexLetter)) {
				return -1;
			} else {
				return lhs.indexLetter.compareTo(rhs.indexLetter);
			}
		}
	}

	public static final class CountryDataOnSubscribe implements Observable.OnSubscribe<List<CityBean>> {
		private final CityRepository repository;

		public CountryDataOnSubscribe(CityRepository repository) {
			this.repository = repository;
		}

		@Override
		public void call(Subscriber<? super List<CityBean>> subscriber) {
			if (subscriber == null || subscriber.isUnsubscribed()) {
				return;
			}

			// A cached non-empty list completes without touching the asset.
			if (!CollectionUtils2.isEmpty(repository.countryList)) {
				subscriber.onNext(repository.countryList);
				subscriber.onCompleted();
				return;
			}

			// Load countries.
			String config = FileUtil2.readAssetText(AppEnv.getApplication(), "country_list.json");
			if (TextUtils.isEmpty(config)) {
				// Emitting null leaves countryList unset, so the next subscription tries the asset
				// again.
				subscriber.onNext(null);
			} else {
				// An empty parse result is cached too, but the isEmpty check above still rereads
				// the asset next time.
				repository.countryList = JsonUtils2.fromJsonList(config, CityBean.class);
				subscriber.onNext(repository.countryList);
			}
			subscriber.onCompleted();
		}
	}

	private static final class CityDataOnSubscribe implements Observable.OnSubscribe<List<CityBean>> {
		private final CityRepository repository;

		CityDataOnSubscribe(CityRepository repository) {
			this.repository = repository;
		}

		@Override
		public void call(Subscriber<? super List<CityBean>> subscriber) {
			if (subscriber == null || subscriber.isUnsubscribed()) {
				return;
			}

			// Same caching rule as the country load, with a single onCompleted shared by every
			// branch below.
			if (!CollectionUtils2.isEmpty(repository.cityList)) {
				subscriber.onNext(repository.cityList);
			} else {
				String config = FileUtil2.readAssetText(AppEnv.getApplication(), "city_list.json");
				if (TextUtils.isEmpty(config)) {
					subscriber.onNext(null);
				} else {
					repository.cityList = JsonUtils2.fromJsonList(config, CityBean.class);
					subscriber.onNext(repository.cityList);
				}
			}

			subscriber.onCompleted();
		}
	}

	/**
	 * Used in loadCityGroups' flatMap: it wraps each country in an AzItem keyed by its
	 * index_letter, sorts the items, and emits the whole list as one item.
	 */
	public static final class CityGroupMapFunc implements Func1<List<CityBean>, Observable<ArrayList<AzItem<CityBean>>>> {
		private final CityRepository repository;

		public CityGroupMapFunc(CityRepository repository) {
			this.repository = repository;
		}

		@Override
		public Observable<ArrayList<AzItem<CityBean>>> call(List<CityBean> cityBeans) {
			ArrayList<AzItem<CityBean>> azItemList = new ArrayList<>();
			AzItem<CityBean> azItem;
			for (CityBean city : cityBeans) {
				azItem = new AzItem<>();
				azItem.indexLetter = city.index_letter;
				azItem.data = city;
				azItemList.add(azItem);
			}
			Collections.sort(azItemList, repository.new AzComparator());
			return Observable.just(azItemList);
		}
	}


}
