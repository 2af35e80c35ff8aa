// Stand-in for cn.com.chinatelecom.account.api.CtSetting: request settings of the China Telecom login SDK (not the original).
package cn.com.chinatelecom.account.api;

public class CtSetting {
}
