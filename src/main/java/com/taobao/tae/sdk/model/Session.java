package com.taobao.tae.sdk.model;

public class Session {

    public final String sid;

    public final String refreshToken;

    /**
     * Created with the session and never replaced. Only its nick is set here.
     */
    private final User user = new User();

    public Session(String sid, String refreshToken, String nick) {
        this.sid = sid;
        this.refreshToken = refreshToken;
        user.nick = nick;
    }

    public User getUser() {
        return user;
    }

    public static class User {

        public String nick;
    }
}
