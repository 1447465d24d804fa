/*
 * Holds the SDK's endpoint URLs and settings as static fields and fills them for one server
 * environment. init(serverIndex) picks the entry at that index from parallel four-element arrays,
 * where 0, 1, 2 and 3 match TEST_INDEX, ONLINE_INDEX, PRE_INDEX and SANDBOX_INDEX. getInstance
 * hands out a lazily created singleton, but every field init sets is static, so init changes
 * process-wide state that any class can read. Fields without an initializer stay null until init
 * runs, and APP_KEY_INDEX stays at the int default 0, so init must run before any of them is read.
 */
package com.taobao.tae.sdk;

public class ConfigManager {
	
    public static final String SDK_VERSION = "android_1.0.1";
    
    /**
     * 远程测试服务器
     */
    public final static int TEST_INDEX = 0;
    
    /**
     * 线上正式服务器
     */
    public final static int ONLINE_INDEX = 1;

    public final static boolean OPEN_TB = true;
    /**
     * Item-detail page pattern with one %s placeholder for the item id; null before init, then
     * chosen by init from item_details.
     */
    public static String TB_ITEM_DETAIL_URL;
    /**
     * Set by init to https on the chosen host with the /cert.htm path; null before init.
     */
    public static String TB_CER_FETCH_URL;

    
    
    /**
     * Like TB_ITEM_DETAIL_URL, a pattern with one %s placeholder for the item id, chosen by init
     * from tmallItemDetails.
     */
    public static String TMALL_ITEM_DETAIL_URL;
    
    
    /**
     * 预发服务器
     */
    public final static int PRE_INDEX = 2;

    /**
     * sandbox 服务器
     */
    public final static int SANDBOX_INDEX = 3;

    /**
     * rpc httpgw
     */
    public static String RPC_KEY_OF_RPC_HTTP_GATEWAY;

    /**
     * 获取配置
     */
    public static String RPC_KEY_OF_CONFIG_FETCH_URL;
    
    /**
     * 获取sid
     */
    public static String RPC_KEY_OF_SID_FETCH_URL;
    
    /**
     * HSF服务版本
     */
    public static String HSF_SERVICE_VERSION;

    /**
     * Keeps this initial value in every environment because init never assigns it.
     * SESSION_EXCEPTION_OVERRIDE_URL below works the same way, while the initial value of
     * TB_WW_OVERRIDE_URL is replaced on each init.
     */
    public static String DOUBLE_CHECK_OVERRIDE_URL = "https://www.pay.example/webviewbridge";
    /**
     * 登出拦截URL
     */
    public static String LOGOUT_OVERRIDE_URL;
    
    /**
     * WW拦截URL
     */
    public static String TB_WW_OVERRIDE_URL = "http://h5.m.shop.example/ww/index.htm";
	/**
	 * WW对话框拦截URL
	 */
	public static String TMALL_WW_OVERRIDE_URL;

    /**
     * 会话异常拦截URL
     */
    public static String SESSION_EXCEPTION_OVERRIDE_URL = "http://login.m.shop.example/sdk/signfail.htm";

    /**
     * app key index
     */
    public static int APP_KEY_INDEX;

    /**
     * Returns the index init stored: 1 for test and sandbox, 0 for online and pre-release, and the
     * int default 0 if init has not run.
     */
    public static int getAppKeyIndex() {
        return APP_KEY_INDEX;
    }

    /**
     * 单笔支付进行中拦截URL
     */
    public static String PAY_OVERRIDE_URL;
    /**
     * 单笔支付进行中拦截URL
     */
    public static String TMALL_PAY_OVERRIDE_URL;
    
    /**
     * 批量支付进行中拦截URL
     */
    public static String BATCH_PAY_OVERRIDE_URL;
    /**
     * 批量支付进行中拦截URL
     */
    public static String TMALL_BATCH_PAY_OVERRIDE_URL;
    

    /**
     * 刷新token
     */
    public static String REFRESH_TOKEN_URL;
    
    /**
     * 登出
     */
    public static String LOGOUT_URL;
    
    /**
     *登陆拦截URL
     */
    public static String LOGIN_OVERRIDE_URL;
    
    /**
     *授权登陆拦截URL
     */
    public static String AUTHORIZE_URL;
    
    /**
     *top gateway
     */
    public static String TOP_GATEWAY_URL;
    
    

    /**
     * Single Instance
     */
    private static ConfigManager instance;

    /**
     * 服务器地址
     */
    private static String host;
    
    /**
     * Private so that getInstance is the only way to obtain an instance.
     */
    private ConfigManager() {
    }

    /**
     * get instance of ConfigManager.
     * 
     * @return instance or self. 
     */
    public synchronized static ConfigManager getInstance() {
        // Created on the first call; the method is synchronized, so two threads making the first
        // call at the same moment still get the same object.
        if (instance == null) {
            instance = new ConfigManager();
        }

        return instance;
    }

    /**
     * serverIndex must be 0 to 3. Each call replaces every field it sets, so calling init again
     * switches all of them to the other environment.
     */
    public void init(int serverIndex) {

        // The chosen host feeds the three https URLs built further down; entries 1 and 2 are the
        // same host, so pre-release and online share those URLs.
        String[] hosts = {"10.189.224.121", "sdkinit.shop.example","sdkinit.shop.example","sdkinit.sandbox.example"};
        // An index outside 0 to 3 throws ArrayIndexOutOfBoundsException here, before any static
        // field has been changed.
        host = hosts[serverIndex];
        
        // Test and sandbox share one pay URL, and online and pre-release share the other.
        String[] pays = {"http://mprod.stable.paynet.example/w/trade_pay.do", "http://mprod.pay.example/w/trade_pay.do", "http://mprod.pay.example/w/trade_pay.do", "http://mprod.stable.paynet.example/w/trade_pay.do"};
        PAY_OVERRIDE_URL = pays[serverIndex];
		// Differs from pays only at the online index; the other three entries are identical.
		String[] tmallPays = {"http://mprod.stable.paynet.example/w/trade_pay.do", "http://mclient.pay.example/w/trade_pay.do", "http://mprod.pay.example/w/trade_pay.do", "http://mprod.stable.paynet.example/w/trade_pay.do"};
		TMALL_PAY_OVERRIDE_URL = tmallPays[serverIndex];
        
        String[] batchPays = {"http://mprod.stable.paynet.example/batch_payment.do", "http://mprod.pay.example/batch_payment.do", "http://mprod.pay.example/batch_payment.do", "http://mprod.stable.paynet.example/batch_payment.do"};
        BATCH_PAY_OVERRIDE_URL = batchPays[serverIndex];
		// Follows the same pattern as tmallPays: only the online entry differs from batchPays.
		String[] tmallBatchPays = {"http://mprod.stable.paynet.example/batch_payment.do", "http://mclient.pay.example/batch_payment.do", "http://mprod.pay.example/batch_payment.do", "http://mprod.stable.paynet.example/batch_payment.do"};
		TMALL_BATCH_PAY_OVERRIDE_URL = tmallBatchPays[serverIndex];
		
        REFRESH_TOKEN_URL = "https://" + host + "/rs.htm";
        LOGOUT_URL = "https://" + host + "/logout.htm";
        TB_CER_FETCH_URL = "https://" + host + "/cert.htm";

        
		int[] appKeyIndexes = { 1, 0, 0, 1 };
		APP_KEY_INDEX = appKeyIndexes[serverIndex];

        String[] login_overrides = {"http://login.waptest.shop.example/login.htm","http://login.m.shop.example/login.htm","http://login.wapa.shop.example/login.htm","http://login.waptest.sandbox.example/login.htm"};
        LOGIN_OVERRIDE_URL = login_overrides[serverIndex];
        // Each entry has one %s placeholder for the app key. Here online and pre-release use the
        // same login host, unlike LOGIN_OVERRIDE_URL above.
        String[] authorize_url = {"http://login.waptest.shop.example/oauth_native.htm?appKey=%s","http://login.m.shop.example/oauth_native.htm?appKey=%s","http://login.m.shop.example/oauth_native.htm?appKey=%s","http://login.waptest.sandbox.example/oauth_native.htm?appKey=%s"};
        AUTHORIZE_URL = authorize_url[serverIndex];
        
        String[] item_details = {"http://h5.waptest.shop.example/cm/snap/index.html?id=%s","http://h5.m.shop.example/cm/snap/index.html?id=%s","http://h5.wapa.shop.example/cm/snap/index.html?id=%s", "http://h5.waptest.sandbox.example/cm/snap/index.html?id=%s"};
        TB_ITEM_DETAIL_URL = item_details[serverIndex];
        String[] tmallItemDetails = {"http://detail.waptest.mall.example/item.htm?id=%s","http://detail.m.mall.example/item.htm?id=%s","http://detail.wapa.mall.example/item.htm?id=%s", "http://detail.mall.waptest.sandbox.example/item.htm?id=%s"};
        TMALL_ITEM_DETAIL_URL = tmallItemDetails[serverIndex];

        // Pre-release has its own gateway entry here, while in the sid fetch array below online
        // and pre-release share one entry.
        String[] RPCKeyOfHttpGateways = {"http://10.101.105.121:8080/g", "http://gw.channel.cloud.example/g", "http://203.0.113.10/g", "http://gw.channel.sandbox.example/g"};
        RPC_KEY_OF_RPC_HTTP_GATEWAY = RPCKeyOfHttpGateways[serverIndex];
        String[] RPCKeyOfConfigFetchs = {"http://10.101.108.10/config.html", "http://manager.channel.cloud.example/config.html", "http://203.0.113.11/config.html", "http://manager.channel.sandbox.example/config.html"};
        RPC_KEY_OF_CONFIG_FETCH_URL = RPCKeyOfConfigFetchs[serverIndex];
        // Online and pre-release share one entry; the test and sandbox entries end in .html, the
        // other two in .htm.
        String[] RPCKeyOfSidFetch = {"http://10.101.108.10/sid.html", "http://manager.channel.cloud.example/sid.htm", "http://manager.channel.cloud.example/sid.htm", "http://manager.channel.sandbox.example/sid.html"};
        RPC_KEY_OF_SID_FETCH_URL = RPCKeyOfSidFetch[serverIndex];
        
        // The test and sandbox entries carry a .daily suffix; online and pre-release use the plain
        // version.
        String[] HSFServiceVersions = {"1.0.0.daily", "1.0.0", "1.0.0", "1.0.0.daily"};
        HSF_SERVICE_VERSION = HSFServiceVersions[serverIndex];
        
        String[] logout = {"http://login.waptest.shop.example/logout.htm","http://login.m.shop.example/logout.htm","http://login.wapa.shop.example/logout.htm","http://login.waptest.sandbox.example/logout.htm"};
        LOGOUT_OVERRIDE_URL = logout[serverIndex];
        
        String[] tbWwOverrides = {"http://h5.waptest.shop.example/ww/index.htm","http://h5.m.shop.example/ww/index.htm","http://h5.wapa.shop.example/ww/index.htm", "http://h5.waptest.shop.example/ww/index.htm"};
        TB_WW_OVERRIDE_URL = tbWwOverrides[serverIndex];
        String[] tmallWwOverrides = {"http://im.waptest.shop.example/ww/ad_ww_dialog.htm","http://im.m.shop.example/ww/ad_ww_dialog.htm","http://im.wapa.shop.example/ww/ad_ww_dialog.htm", "http://im.waptest.shop.example/ww/ad_ww_dialog.htm"};
        TMALL_WW_OVERRIDE_URL = tmallWwOverrides[serverIndex];
        
        // The test and pre-release entries are empty strings, so after init with index 0 or 2 the
        // field holds an empty string rather than null.
        String[] topGateways = {"", "http://gw.api.shop.example/router/rest", "", "http://gw.api.sandbox.example/router/rest"};
        TOP_GATEWAY_URL = topGateways[serverIndex];
        
        // The test and online lists hold the same three suffixes; pre-release reuses the test
        // list, and sandbox has a single suffix.
        String domains_test[] = {".shop.example",".mall.example",".mall-hk.example"};
        String domains_online[] = {".shop.example",".mall.example",".mall-hk.example"};
        String domains_sandbox[] = {".sandbox.example"};
        String[][] domains = {domains_test, domains_online, domains_test, domains_sandbox};
        // Qualified with the class name because the local array named domains hides the static
        // field of the same name.
        ConfigManager.domains = domains[serverIndex];
    }
    
    /**
     * Null until init runs; afterwards it refers to one of the arrays built inside init.
     */
    public static String[] domains;
}
