package com.sankuai.xm.protobase;

/**
 * Result codes are carried as short, so a new code must lie in -32768..32767. It must not reuse a
 * value below, since callers tell codes apart by value alone. The blocks are: 0–28 and 36 for
 * common results, with 29–35 not defined here; 99–102 for database error, broken network, no
 * response and the canceling state; 200, 401 and 404, which take the HTTP status numbers;
 * 1000–1003, and 999 counting down to 987, for business rejections, with 948–950 for the WAIMAI
 * order cases; 3001–3002 for ems; 4001–4006 for yjx. Success has two values: RES_SUCCESS is 0 and
 * RES_HTTP_SUCCESS is 200. A check against 0 alone treats an HTTP success as a failure.
 */
public class ProtoRes {
	//=============Common===================================================================>>

	/**
	 * Code:RES_SUCCESS
	 * 说明： 成功
	 */
	public static final short RES_SUCCESS 		= 0;

	/**
	 * Code:RES_FAIL
	 * 说明： 失败
	 */
	public static final short RES_FAIL 			= 1;

	/**
	 * Code:RES_OVERLOAD
	 * 说明： 过负荷 ( 一般是vlive接口过负荷 )
	 */
	public static final short RES_OVERLOAD 		= 2;

	/**
	 * Code:RES_INVAID_ISP
	 * 说明： 无效的运营商 ( 源于Dolphin对握手包中运营商字段的检测 )
	 */
	public static final short RES_INVAID_ISP 	= 3;

	/**
	 * Code:RES_NO_GROUP
	 * 说明： 组不存在
	 */
	public static final short RES_NO_GROUP 		= 4;

	/**
	 * Code:RES_NO_SESSION
	 * 说明： 会话不存在
	 */
	public static final short RES_NO_SESSION 	= 5;

	/**
	 * Code:RES_NO_USER
	 * 说明： 用户不存在
	 */
	public static final short RES_NO_USER 		= 6;

	/**
	 * Code:RES_INVALID_PASSWORD
	 * 说明： 用户密码错误
	 */
	public static final short RES_INVALID_PASSWORD 	= 7;

	/**
	 * Code:RES_SESSION_OVERFLOW
	 * 说明： 超过最大会话数
	 */
	public static final short RES_SESSION_OVERFLOW 	= 8;

	/**
	 * Code:RES_BUSY
	 * 说明： 系统忙
	 */
	public static final short RES_BUSY 				= 9;

	/**
	 * Code:RES_REJECT
	 * 说明： 拒绝请求
	 */
	public static final short RES_REJECT 			= 10;

	/**
	 * Code:RES_INVALID_STREAM
	 * 说明： 流数据不合法
	 */
	public static final short RES_INVALID_STREAM 	= 11;

	/**
	 * Code:RES_STREAM_EXIST
	 * 说明： 流已存在
	 */
	public static final short RES_STREAM_EXIST 		= 12;

	/**
	 * Code:RES_EXISTS
	 * 说明： 已存在
	 */
	public static final short RES_EXISTS 			= 13;

	/**
	 * Code:RES_SERVER_NOT_READY
	 * 说明： 服务未成功初始化
	 */
	public static final short RES_SERVER_NOT_READY 	= 14;

	/**
	 * Code:RES_NO_UID
	 * 说明： 缺失UID
	 */
	public static final short RES_NO_UID 			= 15;

	/**
	 * Code:RES_DUPLICATION
	 * 说明： 重复请求
	 */
	public static final short RES_DUPLICATION 		= 16;

	/**
	 * Code:RES_INVALID_PARAMS
	 * 说明： 参数非法
	 */
	public static final short RES_INVALID_PARAMS 	= 17;

	/**
	 * Code:RES_INVALID_CODE
	 * 说明： 动态码错误
	 */
	public static final short RES_INVALID_CODE 		= 18;

	/**
	 * Code:RES_INVALID_COOKIE
	 * 说明： cookie错误, 一般用户cookie过期, 需要从新登录
	 */
	public static final short RES_INVALID_COOKIE 	= 19;

	/**
	 * Code:RES_EXPIRE_COOKIE
	 * 说明： cookie过期
	 */
	public static final short RES_EXPIRE_COOKIE 	= 20;

	/**
	 * Code:RES_NO_PASSPORT
	 * 说明： 缺失passport
	 */
	public static final short RES_NO_PASSPORT 		= 21;

	/**
	 * Code:RES_NO_PASSWORD
	 * 说明： 缺失密码
	 */
	public static final short RES_NO_PASSWORD 		= 22;

	/**
	 * Code:RES_NO_DEVICE_ID
	 * 说明： 缺失设备号
	 */
	public static final short RES_NO_DEVICE_ID 		= 23;

	/**
	 * Code:RES_NO_COOKIE
	 * 说明： 缺失cookie
	 */
	public static final short RES_NO_COOKIE 		= 24;

	/**
	 * Code:RES_AUTH_TIMEOUT
	 * 说明： 鉴权超时
	 */
	public static final short RES_AUTH_TIMEOUT 		= 25;

	/**
	 * Code:RES_ONLINE_SYNC_TIMEOUT
	 * 说明： 在线状态同步超时
	 */
	public static final short RES_ONLINE_SYNC_TIMEOUT 	= 26;

	/**
	 * Code:RES_NOT_ENCRYPTED
	 * 说明： 应该加密的协议没有加密
	 */
	public static final short RES_NOT_ENCRYPTED 	= 27;

	/**
	 * Code:RES_SAVE_SESSION_FAILED
	 * 说明： 保存用户signature到session失败
	 */
	public static final short RES_SAVE_SESSION_FAILED 	= 28;

	/**
	 * Code:RES_APPID_NOT_EXISTS
	 * 说明: appid不存在
	 */
	public static final short RES_APPID_NOT_EXISTS = 36;

	////////////////////////////////////////////////////////////////////////////////////////
	/**
	 * Code:RES_SQL_ERROR
	 * 说明： 数据库操作错误
	 */
	public static final short RES_SQL_ERROR 		= 99;

	/**
	 * Code:RES_NET_BROKEN = 100;
	 * 说明： 网络断开
	 */
	public static final short RES_NET_BROKEN 		= 100;

	/**
	 * Code:RES_NO_RESPONSE = 101;
	 * 说明： 无响应
	 */
	public static final short RES_NO_RESPONSE 		= 101;

	/**
	 * Code:RES_CANCELING
	 * 说明： 用户长时间离线，当前在线cancel中，稍后再试
	 */
	public static final short RES_CANCELING 		= 102;

	//=========HTTP=====================================================================>>

	/**
	 * Code:RES_ALTOKEN_FAIL = 401;
	 * 说明： altoken校验失败
	 */
	public static final short RES_ALTOKEN_FAIL 		= 401;

	/**
	 * Code:RES_HTTP_SUCCESS = 200;
	 * 说明： 请求成功
	 */
	public static final short RES_HTTP_SUCCESS 		= 200;

	/**
	 * Code:RES_NOT_FOUND = 404;
	 * 说明： 404 not found
	 */
	public static final short RES_NOT_FOUND 		= 404;

	//=============业务侧===================================================================>>

	/**
	 * Code:RES_FORBIDDEN = 1000;
	 * 说明： 业务拒绝请求
	 */
	public static final short RES_FORBIDDEN 		= 1000;

	/**
	 * Code:RES_FILE_ERROR = 1001;
	 * 说明： transfer获取文件错误
	 */
	public static final short RES_FILE_ERROR 		= 1001;

	/**
	 * Code:RES_FILE_TOO_BIG = 1002;
	 * 说明： transfer获取文件太大
	 */
	public static final short RES_FILE_TOO_BIG 		= 1002;

	/**
	 * Code:RES_FILE_NOT_SUPPORT = 1003;
	 * 说明： transfer不支持的文件
	 */
	public static final short RES_FILE_NOT_SUPPORT 		= 1003;

	/**
	 * Code:RES_FORBIDDEN_FROM = 999;
	 * 说明： 业务拒绝请求--消息发送方权限不足
	 */
	public static final short RES_FORBIDDEN_FROM 		= 999;

	/**
	 * Code:RES_FORBIDDEN_TO = 998;
	 * 说明： 业务拒绝请求--消息接收方权限不足
	 */
	public static final short RES_FORBIDDEN_TO 		= 998;

	/**
	 * Code:RES_FORBIDDEN_BLACK = 997;
	 * 说明： 业务拒绝请求--消息接收方屏蔽，即加入黑名单
	 */
	public static final short RES_FORBIDDEN_BLACK 		= 997;

	/**
	 * Code:RES_IM_SPEED_LIMIT
	 * 说明： 业务拒绝请求--超过下行速度限制
	 */
	public static final short RES_IM_SPEED_LIMIT 		= 996;

	/**
	 * Code:RES_FORBIDDEN_BUDDY
	 * 说明： 业务拒绝请求--消息接收方非好友
	 */
	public static final short RES_FORBIDDEN_BUDDY 		= 995;

	/**
	 * Code:RES_FORBIDDEN_COMPANY
	 * 说明： 业务拒绝请求--非同公司
	 */
	public static final short RES_FORBIDDEN_COMPANY 		= 994;

	/**
	 * Code:RES_IM_CANCEL_TIMEOUT
	 * 说明： 消息由于cancel发送超时被丢弃
	 */
	public static final short RES_IM_CANCEL_TIMEOUT 		= 993;

	/**
	 * Code:RES_FORBIDDEN_RECEIPT = 992;
	 * 说明： 业务拒绝请求--接收方无须回执，仅发送方需要
	 */
	public static final short RES_FORBIDDEN_RECEIPT 		= 992;

	/**
	 * Code:RES_FORBIDDEN_NOT_IN_GROUP = 991;
	 * 说明： 业务拒绝请求--非组成员，无权限
	 */
	public static final short RES_FORBIDDEN_NOT_IN_GROUP= 991;

	/**
	 * Code:RES_FORBIDDEN_INVALID_GROUP = 990;
	 * 说明： 业务拒绝请求--非法的组
	 */
	public static final short RES_FORBIDDEN_INVALID_GROUP = 990;

	/**
	 * Code:RES_FORBIDDEN_TOO_LONG = 989;
	 * 说明： 业务拒绝请求--消息体过长
	 */
	public static final short RES_FORBIDDEN_TOO_LONG = 989;

	/**
	 * Code:RES_FORBIDDEN_SENSITIVE_WORD
	 * 说明： 业务拒绝请求--敏感词汇,消息不允许发送
	 */
	public static final short RES_FORBIDDEN_SENSITIVE_WORD = 988;

	/**
	 * Code:RES_FORBIDDEN_INVALID_PACKET = 987;
	 * 说明： 业务拒绝请求--数据格式错误
	 */
	public static final short RES_FORBIDDEN_INVALID_PACKET = 987;

	/**
	 * Code:RES_FORBIDDEN_WAIMAI_ORDER_COMPLETE = 948;
	 * 说明： 业务拒绝请求--主动点击订单完成，但是和骑手有未完成沟通信息
	 */
	public static final short RES_FORBIDDEN_WAIMAI_ORDER_COMPLETE = 948;
	/**
	 * Code:RES_FORBIDDEN_WAIMAI_ORDER_CANCEL = 949;
	 * 说明： 业务拒绝请求--主动点击取消订单，但是和骑手有未完成沟通信息
	 */
	public static final short RES_FORBIDDEN_WAIMAI_ORDER_CANCEL = 949;
	/**
	 * Code:RES_FORBIDDEN_WAIMAI_RIDER_CHANGE = 950;
	 * 说明： 业务拒绝请求--主动骑手变动，但是用户和骑手有未完成沟通信息
	 */
	public static final short RES_FORBIDDEN_WAIMAI_RIDER_CHANGE = 950;

	//======ems=============================================================>>>

	/**
	 * Code:RES_EMS_EMP_NEED_RESIGN
	 * 说明： 员工离职前未修改超管
	 */
	public static final short RES_EMS_EMP_NEED_RESIGN = 3001;

	/**
	 * Code:RES_EMS_ADMIN_NO_RESIGN
	 * 说明： 指定的员工不是公司的超级管理
	 */
	public static final short RES_EMS_ADMIN_NO_RESIGN = 3002;

	//======yjx=============================================================>>>
	public static final short RES_ACCOUNT_FORBIDDEN_INVALID_GROUP 			= 4001;
	/**
	 * 4002–4006 continue the 4001 account block and have no doc comment. Their names echo
	 * RES_FORBIDDEN_NOT_IN_GROUP (991), RES_FORBIDDEN_INVALID_GROUP (990) and
	 * RES_FORBIDDEN_COMPANY (994), but the values differ. A branch on 991 does not catch 4002, so
	 * each must be handled separately.
	 */
	public static final short RES_ACCOUNT_FORBIDDEN_NOT_IN_GROUP             = 4002;
	public static final short RES_ACCOUNT_FORBIDDEN_ROLE_NO_AUTH 			= 4003;
	public static final short RES_ACCOUNT_FORBIDDEN_GROUP_AMOUNT_LIMITED 	= 4004;
	public static final short RES_ACCOUNT_FORBIDDEN_ADD_AMOUNT_LIMITED 		= 4005;
	/**
	 * 4006 is the highest code defined, so the next free value in this block is 4007.
	 */
	public static final short RES_ACCOUNT_FORBIDDEN_COMPANY 				 = 4006;
}
