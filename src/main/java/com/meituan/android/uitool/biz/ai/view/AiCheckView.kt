package com.meituan.android.uitool.biz.ai.view

/**
 * The AI check page as AiCheckPresenter sees it: the spinner while the selection is captured, uploaded and
 * compared, and the number of differences the comparison found.
 */
interface AiCheckView {
    fun setLoading(loading: Boolean)

    fun onIssuesFound(count: Int)
}
