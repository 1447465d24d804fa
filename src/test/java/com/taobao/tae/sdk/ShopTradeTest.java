/*
 * Drives the trade page through the Console rule: opening an item, a confirmed and an unconfirmed
 * payment, an invalid id, logout from the page, and session exceptions that either need a login or
 * refresh the sid, each followed by a reload.
 */
package com.taobao.tae.sdk;

import static org.hamcrest.CoreMatchers.allOf;
import static org.hamcrest.CoreMatchers.containsString;
import static org.hamcrest.CoreMatchers.not;
import static org.junit.Assert.assertThat;

import com.velberia.XPaper.XPaper;

import host.Console;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShopTradeTest {

	/**
	 * Command prefix for navigating the page to a pay URL; the order id is appended.
	 */
	private static final String PAY_URL = "page http://mprod.pay.example/w/trade_pay.do?orderId=";
	@Rule
	public final Console console = new Console();

	@Test
	public void itemDetailOpensTheItemPageAndAPaidOrderEndsInPaySuccess() {
		assertThat(console.line("showItemDetail 520"), allOf(containsString("log MobclickAgent: onEvent BookClick 520"),
				containsString("screen TradeWebViewActivity \"商品详情\" http://h5.m.shop.example/cm/snap/index.html?id=520")));
		// The test server marks order 7 as paid before its pay URL is visited.
		console.server.pay("7");
		assertThat(console.line(PAY_URL + "7"), allOf(containsString("toast 支付成功"), containsString("screen XPaper")));
	}

	@Test
	public void unpaidOrderIsUnconfirmedAndABadIdOrLogoutCancels() {
		console.line("showItemDetail 520");
		// Order 8 is never paid, so the trade page stays open.
		assertThat(console.line(PAY_URL + "8"), not(containsString("screen XPaper")));
		// Backing out after an unconfirmed payment reports QUERY_ORDER_RESULT_EXCEPTION.
		assertThat(console.line("back"), containsString("toast 确认交易订单失败"));

		// An empty id fails the digit check in getConfirmPageUrl, so no screen opens and the trade
		// is cancelled.
		XPaper.showItemDetail("");
		assertThat(console.settle(), allOf(containsString("toast 交易取消"), not(containsString("screen"))));

		console.line("showItemDetail 520");
		assertThat(console.line("page " + ConfigManager.LOGOUT_OVERRIDE_URL), allOf(containsString("toast 交易取消"), containsString("screen XPaper")));
	}

	@Test
	public void sessionExceptionRefreshesTheSidOrSignsInAndReloads() {
		console.line("showItemDetail 520");
		// The first session exception here ends on the login page.
		assertThat(console.line("page " + ConfigManager.SESSION_EXCEPTION_OVERRIDE_URL), containsString("screen LoginWebViewActivity"));
		// Signing in returns to the trade page, which has now loaded twice.
		assertThat(console.line("bridge loginId=alice&password=alice123"), containsString("screen TradeWebViewActivity \"商品详情\" http://h5.m.shop.example/cm/snap/index.html?id=520 loaded 2x"));
		// Once signed in, another session exception refreshes the sid and reloads in place, for a
		// third load.
		assertThat(console.line("page " + ConfigManager.SESSION_EXCEPTION_OVERRIDE_URL), containsString("loaded 3x"));
	}
}
