// Stand-in for the security guard (no registry serves it): the SDK's init only asks for its instance.
package com.taobao.wireless.security.sdk;

import android.content.Context;

public class SecurityGuardManager {

	private static SecurityGuardManager instance;

	private SecurityGuardManager() {
	}

	public static synchronized SecurityGuardManager getInstance(Context context) {
		if (instance == null) {
			instance = new SecurityGuardManager();
		}
		return instance;
	}
}
