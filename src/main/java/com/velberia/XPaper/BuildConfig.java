package com.velberia.XPaper;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
