/*
 * View callback that receives loaded country codes plus names of hot countries.
 */
package com.meituan.ssologin.view.api

import com.meituan.ssologin.entity.CountryCode
import com.meituan.ssologin.retrofit.IBaseView

interface CountryCodeView : IBaseView {
    fun getCountryCodeSuccess(data: List<CountryCode>, hotCountryNameList: List<String>)
}
