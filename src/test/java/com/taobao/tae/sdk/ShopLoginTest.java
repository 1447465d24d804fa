/*
 * Drives the SDK end to end through the Console rule, whose line commands act as the host app's
 * button, bridge calls, page navigations and back presses, and return text describing the screens,
 * toasts and page messages that follow. The tests cover a login that survives a relaunch, logout,
 * refused and two-step logins, cancelling, having no network, and init that failed or never ran.
 */
package com.taobao.tae.sdk;

import static org.hamcrest.CoreMatchers.allOf;
import static org.hamcrest.CoreMatchers.containsString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.taobao.tae.sdk.callback.InitResultCallback;
import com.taobao.tae.sdk.callback.LogoutCallback;
import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.ui.LoginWebViewActivity;

import host.Console;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopLoginTest {

	@Rule
	public final Console console = new Console();
	/**
	 * Written by the callbacks: index 0 by logout, index 1 by init.
	 */
	private final int[] answers = new int[2];

	@Test
	public void loginKeepsTheSessionOverARestartAndLogoutClearsIt() {
		// The login page must open with the appKey formatted into the authorize URL.
		assertThat(console.line("taeLogin"), containsString("screen LoginWebViewActivity \"授权登录\" http://login.m.shop.example/oauth_native.htm?appKey=XPAPER_APP_KEY"));
		// A correct bridge login shows the welcome toast and returns to the host screen.
		assertThat(console.line("bridge loginId=alice&password=alice123"), allOf(containsString("toast 欢迎爱丽丝"), containsString("screen XPaper")));
		console.line("quit");
		// After the relaunch the session must have been restored from the saved values.
		console.launch();
		String sid = SessionManager.getInstance().getSession().sid;
		assertEquals("爱丽丝", SessionManager.getInstance().getSession().getUser().nick);

		TaeSDK.logout(console.top(), new LogoutCallback() {
			@Override
			public void onSuccess() {
				answers[0] = ResultCode.SUCCESS.code;
			}

			@Override
			public void onFailure(int code, String msg) {
				answers[0] = code;
			}
		});
		// logout runs asynchronously; settle waits for pending work so that answers[0] is set.
		console.settle();
		assertEquals(ResultCode.SUCCESS.code, answers[0]);
		assertTrue(SessionManager.isLoginRequired());
		// The old sid must be rejected by the server after logout.
		assertNotEquals(1, LoginService.getInstance().login(sid).code);
		// Nothing is restored on this relaunch, because logout cleared the preferences.
		console.launch();
		assertTrue(SessionManager.isLoginRequired());
	}

	@Test
	public void refusedLoginStaysAndASecondStepSignsInThroughTheLoginPage() {
		console.line("taeLogin");
		// A wrong password is answered on the page with code 1001, and the login page stays on
		// top.
		assertThat(console.line("bridge loginId=alice&password=wrong"), containsString("sent to page onTaeBridgeResult({\"code\":1001"));
		assertTrue(console.top() instanceof LoginWebViewActivity);
		// Code 1013 asks for a further step; navigating to LOGIN_OVERRIDE_URL then finishes the
		// login.
		assertThat(console.line("bridge loginId=bob&password=bob123"), containsString("sent to page onTaeBridgeResult({\"code\":1013"));
		assertThat(console.line("page " + ConfigManager.LOGIN_OVERRIDE_URL), allOf(containsString("toast 欢迎Bob"), containsString("screen XPaper")));
	}

	@Test
	public void backCancelsAndNoNetworkIsToldToThePage() {
		console.line("taeLogin");
		// Back closes the login page without a result, which is reported as a cancel.
		assertThat(console.line("back"), allOf(containsString("toast 授权取消"), containsString("screen XPaper")));
		console.line("taeLogin");
		// With no active network, the bridge login is answered with code -1 and a network message.
		shadowOf((ConnectivityManager) console.top().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertThat(console.line("bridge loginId=alice&password=alice123"),
				containsString("sent to page onTaeBridgeResult({\"code\":-1,\"message\":\"网络不可用，请检查网络设置\"})"));
	}

	@Test
	public void initFailureAndCallsBeforeInitAreRefused() {
		// With env index 9, init must fail with INIT_EXCEPTION.
		TaeSDK.setEnvIndex(9);
		TaeSDK.asyncInit(console.top(), new InitResultCallback() {
			@Override
			public void onSuccess() {
			}

			@Override
			public void onFailure(int code, String msg) {
				answers[1] = code;
			}
		});
		// A login after failed init is refused with INIT_EXCEPTION and treated as a cancel.
		assertThat(console.line("taeLogin"), allOf(containsString("登陆异常" + ResultCode.INIT_EXCEPTION.code), containsString("toast 授权取消")));
		assertEquals(ResultCode.INIT_EXCEPTION.code, answers[1]);
		// Resetting initSuccess to null makes the SDK look never initialised, so login is refused
		// with SDK_NOT_INITED_EXCEPTION.
		SdkContext.initSuccess = null;
		assertThat(console.line("taeLogin"), containsString("登陆异常" + ResultCode.SDK_NOT_INITED_EXCEPTION.code));
	}
}
