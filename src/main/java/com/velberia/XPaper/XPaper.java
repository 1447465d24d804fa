/*
 * Runs a Cocos2d-x game activity and bridges it to the Egame payment, Umeng analytics, TAE login
 * and shopping, and exit libraries. onCreate stores the activity in the static mAct, loads the
 * native library's companion SDKs and starts TAE's asynchronous init; the static helpers then use
 * mAct, and several post their work to the UI thread with runOnUiThread. Purchases go out through
 * EgamePay and come back to native code through nativeBuyItemResult, with the item id carried
 * inside the bill alias. onResume and onPause keep the Egame and Umeng session tracking paired
 * with the activity lifecycle.
 */
package com.velberia.XPaper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;
import cn.egame.terminal.sdk.log.EgameAgent;
import cn.play.dserv.CheckTool;
import cn.play.dserv.ExitCallBack;

import com.taobao.tae.sdk.ConfigManager;
import com.taobao.tae.sdk.TaeSDK;
import com.taobao.tae.sdk.callback.CallbackContext;
import com.taobao.tae.sdk.callback.InitResultCallback;
import com.taobao.tae.sdk.callback.LoginCallback;
import com.taobao.tae.sdk.callback.TradeProcessCallback;
import com.taobao.tae.sdk.constant.ResultCode;
import com.taobao.tae.sdk.model.Session;
import com.taobao.tae.sdk.model.TradeResult;
import com.taobao.tae.sdk.webview.TaeWebViewUiSettings;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class XPaper extends Cocos2dxActivity
{
	
	/**
	 * The native library must be loaded before any native method, such as nativeBuyItemResult, can
	 * be called.
	 */
	static
	{
	    System.loadLibrary("cocos2dcpp");
	}

	/**
	 * Reports a purchase outcome to native code: value is 1 on success and 0 on failure or cancel;
	 * id is the item id decoded from the bill alias.
	 */
	public static native void nativeBuyItemResult(int value, int id);
    /**
     * Shared by every static helper; it is null until onCreate runs, so calling those helpers
     * earlier throws a NullPointerException.
     */
    static Activity mAct = null;

	@Override protected void onCreate(Bundle savedInstanceState)
	{
	    super.onCreate(savedInstanceState);
		// Set before any SDK init so callbacks and helpers that use mAct find this activity.
		mAct = this;
		
		EgamePay.init(this);
		
		MobclickAgent.updateOnlineConfig(this);
		MobclickAgent.setDebugMode(true);
		
		// Selects TAE's online environment; this is set before asyncInit, which only logs its
		// result.
		TaeSDK.setEnvIndex(ConfigManager.ONLINE_INDEX);
	    TaeSDK.asyncInit(this, new InitResultCallback() {
	            @Override
	            public void onSuccess() {
		            Log.d("1", "初始化成功");
	            }

	            @Override
	            public void onFailure(int code, String msg) {
		            Log.d("1", "初始化异常"+code);
	            }
      	});
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
    	Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
    	// Requests RGB 5-6-5 with no alpha, a 16-bit depth buffer and an 8-bit stencil buffer.
    	glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
    	return glSurfaceView;
    }
   
	 public void showLogin() {
    	 TaeSDK.showLogin(mAct, new LoginCallback() {
 	            @Override
 	            public void onSuccess(Session session) {
 	            	Toast.makeText(mAct, "欢迎" + session.getUser().nick, Toast.LENGTH_SHORT).show();
 	            }

 	            @Override
 	            public void onFailure(int code, String msg) {
 	            	Toast.makeText(mAct, "授权取消", Toast.LENGTH_SHORT).show();
 	            }
 	     });
     }
    
    	
	/**
	 * Unlike showLogin, this is static and wraps the login dialog in runOnUiThread, so it can be
	 * called from a non-UI thread.
	 */
	public static void taeLogin() {

		Log.d("1", "登陆开始");
		mAct.runOnUiThread(
				new Runnable() {
					@Override
					public void run() {
						TaeSDK.showLogin(mAct, new LoginCallback() {
				            @Override
				            public void onSuccess(Session session) {
				            	Log.d("1", "登陆成功");
				            	Toast.makeText(mAct, "欢迎" + session.getUser().nick, Toast.LENGTH_SHORT).show();
				            }
	
				            @Override
				            public void onFailure(int code, String msg) {
				            	Log.d("1", "登陆异常"+code);
				            	Toast.makeText(mAct, "授权取消", Toast.LENGTH_SHORT).show();
				            }
						});
				}
			});
	}
	public static void umengEvent(String eventId)
	{
		Log.d("1","umengEvent:"+eventId);
		MobclickAgent.onEvent(mAct, eventId);
	}
	public static void umengEvent(String eventId,String eventLabel)
	{
		Log.d("1","umengEvent:"+eventId+","+eventLabel);
		MobclickAgent.onEvent(mAct, eventId,eventLabel);
	}
	/**
	 * Sends the item name and price both as event attributes and as the event's numeric value.
	 */
	public static void umengEventValue(String eventId,String eventLabel, int price)
	{
		
		Log.d("1","umengEventValue:"+eventId+","+eventLabel+","+price);
	
		HashMap<String, String> map = new HashMap<String, String>();
        map.put("ItemName", eventLabel);
        map.put("ItemPrice",String.valueOf(price));
        
        MobclickAgent.onEventValue(mAct, eventId, map, price);
	}
	/**
	 * Logs a BookClick event with the product id, then opens the TAE item page titled by the
	 * settings below; the callback only shows a toast for success, order-query failure or any
	 * other failure.
	 */
	public static void showItemDetail(final String productId) {
		
		MobclickAgent.onEvent(mAct, "BookClick",productId);
		
		Log.d("1","商品id:"+productId);

		TaeWebViewUiSettings taeWebViewUiSettings = new TaeWebViewUiSettings();
		taeWebViewUiSettings.title = "商品详情";

	    TaeSDK.showItemDetail(mAct, new TradeProcessCallback() {
            @Override
            public void onPaySuccess(TradeResult tradeResult) {
            	Toast.makeText(mAct,"支付成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(int code, String msg) {
            	if(code== ResultCode.QUERY_ORDER_RESULT_EXCEPTION.code){
            		Toast.makeText(mAct,"确认交易订单失败", Toast.LENGTH_SHORT).show();
            	} else{
            		Toast.makeText(mAct,"交易取消",Toast.LENGTH_SHORT).show();
            	}
            }
        }, taeWebViewUiSettings, productId, 1, null);
		
	}

	/**
	 * Hands every activity result to TAE's CallbackContext so login and trade screens started by
	 * TAE can report back.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		CallbackContext.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onResume() {
		super.onResume();
		EgameAgent.onResume(this);
		MobclickAgent.onResume(this);
    } 

    @Override
    public void onPause() {
    	super.onPause();
		EgameAgent.onPause(this);
		MobclickAgent.onPause(this);
    }

	/**
	 * Holds the last address read, falling back to twelve zeros when none could be read.
	 */
	static public String strMac = "000000000000";
	
	public static String getWifiMacAddress() {
		WifiManager wifi = (WifiManager) mAct.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi.getConnectionInfo();
		strMac = info.getMacAddress();
		// Briefly switch Wi-Fi on to read the address when it is off
		if (strMac == null && wifi.isWifiEnabled() == false) {
			wifi.setWifiEnabled(true);
			// Polls up to 10 times at 500 ms, so waiting for the radio takes at most about 5
			// seconds on the calling thread.
			for (int i=0; i<10; ++i) {
				info = wifi.getConnectionInfo();
				strMac = info.getMacAddress();
				if (strMac != null)
					break;
				try{
					Thread.sleep(500);
				} catch(Exception e) {
				}
			}
			// Restores Wi-Fi to off, the state it was in before this method switched it on.
			wifi.setWifiEnabled(false);
		}
		if (strMac == null)
			strMac = "000000000000";
		return strMac;
	}

    
    /**
     * Each item maps to a bill code 83 higher; for example itemId 5 gives index 88 and alias
     * "5127288". The callbacks decode the id only from the alias's last two digits, so the round
     * trip holds only while the index stays two digits, 10 to 99.
     */
    public static void buyItem(int itemId) {
  	    Log.d("buyItem", "buyItem"+itemId);
    	int index = 83+itemId;
    	Log.d("buyitem","buyitem buycode:"+index);

		String billAlias = "51272"+index;
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("toolsAlias", billAlias);

		// The item id is recovered from the last two digits of the bill alias
		EgamePay.pay(mAct, params, new EgamePayListener() {
    	    public void paySuccess(Map<String, String> params) {
    			String billAlias = params.get("toolsAlias");
    			// Tens digit times 10 plus units digit, minus 83: "5127288" gives 8*10+8-83 = 5.
    			int id = Integer.parseInt(String.valueOf(billAlias.charAt(billAlias.length() - 2))) * 10
					+ Integer.parseInt(String.valueOf(billAlias.charAt(billAlias.length() - 1)))-83;
    			nativeBuyItemResult(1, id);
    	    }
    	    // Failure and cancel both report value 0 with the same decoded id, so native code
    	    // cannot tell them apart.
    	    public void payFailed(Map params, int errorCode) {
    			String billAlias = (String) params.get("toolsAlias");
    			int id = Integer.parseInt(String.valueOf(billAlias.charAt(billAlias.length() - 2))) * 10
					+ Integer.parseInt(String.valueOf(billAlias.charAt(billAlias.length() - 1)))-83;
				nativeBuyItemResult(0, id);
    	    }
    	    public void payCancel(Map<String, String> params) {
    			String billAlias = params.get("toolsAlias");
    			int id = Integer.parseInt(String.valueOf(billAlias.charAt(billAlias.length() - 2))) * 10
					+ Integer.parseInt(String.valueOf(billAlias.charAt(billAlias.length() - 1)))-83;
    			nativeBuyItemResult(0, id);
    	    }
    	});
	    	
    }
    /**
     * Posts to the UI thread because CheckTool.more shows a screen tied to the activity.
     */
    public static void moreGame() {
    	Log.d("1", "more game");
		mAct.runOnUiThread(
				new Runnable() {
					@Override
					public void run() {
						CheckTool.more(mAct);
					}
				});
    }

    public static void exitGame() {
    	mAct.runOnUiThread(
    			new Runnable() {
    				@Override
    				public void run() {
    					Log.d("1", "exit game");
    					// Both callbacks are empty, so choosing exit or cancel in the dialog does
    					// nothing further here.
    					CheckTool.exit(mAct, new ExitCallBack() {
    						@Override
    						public void exit() {
    						}
    						@Override
    						public void cancel() {

    						}
    					});
    				}
    			});
    }
    @Override
    protected void onDestroy() {
    	// The exit dialog is posted to the main thread and runs after onDestroy has already
    	// returned, so it is left out when XPaper is finishing: its exit is already happening.
    	mAct.runOnUiThread(
    			new Runnable() {
    				@Override
    				public void run() {
    					if (mAct.isFinishing()) {
    						return;
    					}
    					Log.d("1", "exit game");
    					CheckTool.exit(mAct, new ExitCallBack() {
    						@Override
    						public void exit() {
    	           
    						}

    						@Override
    						public void cancel() {

    						}
    					});
    				}
    			});
    	super.onDestroy();
    }
}
