package com.taobao.tae.sdk;

import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.model.LoginResultData;
import com.taobao.tae.sdk.model.Result;
import com.taobao.tae.sdk.model.Session;
import com.taobao.tae.sdk.util.CommonUtils;
import com.taobao.tae.sdk.util.ResultParser;

/**
 * 当前登录会话，保存在SdkSetup.preferences中
 */
public class SessionManager {

    private static final SessionManager instance = new SessionManager();

    private Session session;

    public static SessionManager getInstance() {
        return instance;
    }

    public static boolean isLoginRequired() {
        // True before a saved session is restored and after a successful logout.
        return instance.session == null;
    }

    public Session getSession() {
        return session;
    }

    /**
     * 恢复上次保存的会话
     */
    public void init() {
        // Only sid decides whether a session exists; refreshToken and nick may come back null.
        String sid = SdkSetup.preferences.getString("sid", null);
        session = sid == null ? null : new Session(sid, SdkSetup.preferences.getString("refreshToken", null),
                SdkSetup.preferences.getString("nick", null));
    }

    public void updateSession(LoginResultData data) {
        session = new Session(data.sid, data.refreshToken, data.nick);
        // The in-memory session is set before the asynchronous apply, so readers see it at once.
        SdkSetup.preferences.edit().putString("sid", data.sid).putString("refreshToken", data.refreshToken)
                .putString("nick", data.nick).apply();
    }

    public ResultCode logout() {
        Result result = ResultParser.parse(CommonUtils.httpPost(ConfigManager.LOGOUT_URL,
                "sid=" + (session == null ? "" : session.sid)));
        // The server's success code is 1, a different scheme from ResultCode; on any other code
        // the session and stored values stay as they were.
        if (result.code != 1) {
            return ResultCode.SYSTEM_EXCEPTION;
        }
        session = null;
        // Clears the whole preferences file, not only the three session keys.
        SdkSetup.preferences.edit().clear().apply();
        return ResultCode.SUCCESS;
    }

    public ResultCode refreshSid() {
        // Reads session.refreshToken, so a session must exist before this call.
        Result result = ResultParser.parse(CommonUtils.httpPost(ConfigManager.REFRESH_TOKEN_URL,
                "refreshToken=" + session.refreshToken));
        if (result.code != 1) {
            return ResultCode.REFRESH_SID_EXCEPTION;
        }
        // The cast relies on ResultParser turning any data object into LoginResultData.
        updateSession((LoginResultData) result.data);
        return ResultCode.SUCCESS;
    }
}
