package com.velberia.XPaper;

import static org.hamcrest.CoreMatchers.allOf;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThat;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import cn.egame.terminal.paysdk.EgamePay;

import host.Console;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class XPaperTest {

	@Rule
	public final Console console = new Console();

	@Test
	public void launchShowsTheEngineViewAndInitsTheShopSdk() {
		// The EGL list is the six sizes XPaper passed to setEGLConfigChooser, as recorded by the
		// engine view.
		assertThat(console.started, allOf(containsString("screen XPaper engine view Cocos2dxGLSurfaceView EGL [5, 6, 5, 0, 16, 8]"),
				containsString("log 1: 初始化成功"), containsString("log EgamePay: init")));
	}

	@Test
	public void analyticsReceiveEventsAndSessions() {
		// MobclickAgent logs only in debug mode, so its onResume line also shows that XPaper
		// turned that mode on.
		assertThat(console.started, allOf(containsString("log EgameAgent: onResume XPaper"), containsString("log MobclickAgent: onResume XPaper")));
		assertThat(console.line("umengEvent level1"), containsString("log MobclickAgent: onEvent level1"));
		assertThat(console.line("umengEvent shop sword"), containsString("log MobclickAgent: onEvent shop sword"));
		assertThat(console.line("umengEventValue buy sword 6"),
				containsString("log MobclickAgent: onEventValue buy {ItemPrice=6, ItemName=sword} 6"));
		assertThat(console.line("quit"), allOf(containsString("log EgameAgent: onPause XPaper"), containsString("log MobclickAgent: onPause XPaper")));
	}

	@Test
	public void buyItemSendsTheAliasAndReportsTheAnswerWithTheItemId() {
		assertThat(console.line("buyItem 2"), allOf(containsString("pay toolsAlias=5127285"), containsString("nativeBuyItemResult(0, 2)")));
		EgamePay.answerNextPay(EgamePay.PAID);
		assertThat(console.line("buyItem 16"), allOf(containsString("pay toolsAlias=5127299"), containsString("nativeBuyItemResult(1, 16)")));
		EgamePay.answerNextPay(EgamePay.CANCELLED);
		assertThat(console.line("buyItem 0"), allOf(containsString("pay toolsAlias=5127283"), containsString("nativeBuyItemResult(0, 0)")));
	}

	@Test
	public void moreGameShowsTheMoreGamesScreen() {
		assertThat(console.line("moreGame"), containsString("dialog 更多游戏"));
	}

	@Test
	public void exitDialogCancelStaysAndConfirmExits() {
		assertThat(console.line("exitGame"), containsString("dialog 退出游戏"));
		assertThat(console.line("no"), not(containsString("XPaper has ended")));
		console.line("exitGame");
		// The ignored exitGame line already reported the second dialog, so the yes step shows no
		// dialog, only that no screen remains.
		assertThat(console.line("yes"), allOf(containsString("screen none, XPaper has ended"), not(containsString("dialog"))));
	}

	@Test
	public void wifiMacIsReadAndWifiSwitchedBackOffWhenNoneIsFound() {
		assertThat(console.line("getWifiMacAddress"), containsString("= 02:00:00:00:00:00"));
		WifiManager wifi = (WifiManager) console.top().getSystemService(Context.WIFI_SERVICE);
		WifiInfo noMac = ShadowWifiInfo.newInstance();
		shadowOf(noMac).setMacAddress(null);
		shadowOf(wifi).setConnectionInfo(noMac);
		wifi.setWifiEnabled(false);
		assertThat(console.line("getWifiMacAddress"), containsString("= 000000000000"));
		assertFalse(wifi.isWifiEnabled());
	}
}
