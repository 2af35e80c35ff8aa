/*
 * Reports one bundle-config fetch: the body text, or an error tag with an exception that may be
 * null.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mmp.data;

public interface BundleConfigListener {

    void onSuccess(String resp);

    void onFailure(String error, Exception e);

}
