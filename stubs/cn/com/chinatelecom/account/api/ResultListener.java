// Stand-in for cn.com.chinatelecom.account.api.ResultListener: receives the China Telecom SDK's JSON result (not the original).
package cn.com.chinatelecom.account.api;

public interface ResultListener {
    void onResult(String result);
}
