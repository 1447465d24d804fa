package com.taobao.tae.sdk.constant;

public enum ResultCode {

    /**
     * Code 100 is also the resultCode an SDK page sets when it finishes successfully.
     */
    SUCCESS(100, "成功"),
    SYSTEM_EXCEPTION(101, "系统异常"),
    SDK_NOT_INITED_EXCEPTION(102, "SDK未初始化"),
    INIT_EXCEPTION(103, "SDK初始化异常"),
    BRIDGE_EXCEPTION(104, "登录页面调用异常"),
    GET_ORDER_URL_EXCEPTION(105, "获取交易页面地址失败"),
    QUERY_ORDER_RESULT_EXCEPTION(106, "确认交易订单失败"),
    USER_LOGOUT(107, "用户已退出登录"),
    REFRESH_SID_EXCEPTION(108, "刷新会话失败");

    public final int code;

    public final String message;

    ResultCode(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
