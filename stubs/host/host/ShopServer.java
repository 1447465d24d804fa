// Stand-in for the shop's sign-in and trade server (not rebuilt): the SDK's HTTP calls reach it through
// the JVM's proxy settings, and it answers by the URL's path. The gateway /g is served over HTTP, the
// session paths over HTTPS only, through a CONNECT tunnel, with a key for the shop's hosts that keytool
// makes in target/ at the first start. Accounts come from stubs/accounts.properties;
// it keeps sessions and temp login tokens, and an order stays unpaid unless a test's own call pays it.
package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

public class ShopServer {

	private final Properties accounts = new Properties();
	/** sid to {refresh token, nick} */
	private final Map<String, String[]> sessions = new HashMap<String, String[]>();
	private final Map<String, String> tempLoginTokens = new HashMap<String, String>();
	private final Set<String> paidOrders = new HashSet<String>();
	private int next;
	private HttpServer server;
	private HttpsServer httpsServer;
	private ServerSocket tunnel;

	public void start() throws IOException, GeneralSecurityException, InterruptedException {
		try (InputStreamReader in = new InputStreamReader(new FileInputStream("stubs/accounts.properties"), StandardCharsets.UTF_8)) {
			accounts.load(in);
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/g", this::handle);
		server.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));

		File keys = new File("target/shop-keys.p12");
		char[] password = "changeit".toCharArray();
		if (!keys.exists()) {
			new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-keystore", keys.getPath(),
					"-storepass", new String(password), "-alias", "shop", "-keyalg", "RSA", "-validity", "3650", "-dname", "CN=shop",
					"-ext", "SAN=dns:sdkinit.shop.example,dns:sdkinit.sandbox.example").inheritIO().start().waitFor();
		}
		KeyStore keyStore = KeyStore.getInstance(keys, password);
		KeyManagerFactory keyManagers = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
		keyManagers.init(keyStore, password);
		TrustManagerFactory trustManagers = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
		trustManagers.init(keyStore);
		SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
		tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
		httpsServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		httpsServer.setHttpsConfigurator(new HttpsConfigurator(tls));
		httpsServer.createContext("/", this::handle);
		httpsServer.start();
		HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
		tunnel = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
		Thread accepting = new Thread(this::tunnel);
		accepting.setDaemon(true);
		accepting.start();
		System.setProperty("https.proxyHost", "127.0.0.1");
		System.setProperty("https.proxyPort", String.valueOf(tunnel.getLocalPort()));
	}

	public void stop() {
		server.stop(0);
		httpsServer.stop(0);
		try {
			tunnel.close();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Answers each CONNECT with a connection to the HTTPS server, bytes piped both ways. */
	private void tunnel() {
		try {
			while (true) {
				Socket client = tunnel.accept();
				// the request's head ends at a blank line
				for (int last = 0, c; last != 0x0d0a0d0a && (c = client.getInputStream().read()) != -1; last = last << 8 | c) {
				}
				client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
				Socket shop = new Socket(InetAddress.getLoopbackAddress(), httpsServer.getAddress().getPort());
				pipe(client, shop);
				pipe(shop, client);
			}
		} catch (IOException e) {
			// closed by stop
		}
	}

	private static void pipe(final Socket from, final Socket to) {
		Thread piping = new Thread(() -> {
			try {
				from.getInputStream().transferTo(to.getOutputStream());
			} catch (IOException e) {
				// the other side closed
			} finally {
				try {
					from.close();
					to.close();
				} catch (IOException e) {
					// already closed
				}
			}
		});
		piping.setDaemon(true);
		piping.start();
	}

	/** A test's own call: the order is paid. */
	public synchronized void pay(String orderId) {
		paidOrders.add(orderId);
	}

	private void handle(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<String, String>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
			String[] kv = pair.split("=", 2);
			form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		String path = exchange.getRequestURI().getPath();
		byte[] answer = answer(path, path.equals("/g") ? form.get("api") : path, form).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, answer.length);
		exchange.getResponseBody().write(answer);
		exchange.close();
	}

	private synchronized String answer(String path, String api, Map<String, String> form) {
		switch (String.valueOf(api)) {
		case "login":
			String[] account = accounts.getProperty(String.valueOf(form.get("loginId")), "").split(",");
			if (account.length < 2 || !account[0].equals(form.get("password"))) {
				return json(1001, "账号或密码错误", null);
			}
			if (account.length > 2) {
				String token = "temp-" + next++;
				tempLoginTokens.put(token, account[1]);
				return json(1013, "需要继续验证", "{\"tempLoginToken\":\"" + token + "\"}");
			}
			return newSession(account[1], "rt-" + next++);
		case "loginByToken":
			String nick = tempLoginTokens.remove(form.get("token"));
			return nick == null ? json(1002, "令牌无效", null) : newSession(nick, "rt-" + next++);
		case "checkSid":
			String[] session = sessions.get(form.get("sid"));
			return session == null ? json(1003, "会话无效", null) : sessionJson(form.get("sid"), session);
		case "queryOrder":
			String orderId = form.get("orderId");
			return json(1, "", paidOrders.contains(orderId) ? "{\"paySuccessOrders\":[" + orderId + "]}" : "{}");
		case "/rs.htm":
			for (Map.Entry<String, String[]> entry : sessions.entrySet()) {
				if (entry.getValue()[0].equals(form.get("refreshToken"))) {
					sessions.remove(entry.getKey());
					return newSession(entry.getValue()[1], entry.getValue()[0]);
				}
			}
			return json(1004, "刷新令牌无效", null);
		case "/logout.htm":
			sessions.remove(form.get("sid"));
			return json(1, "", null);
		default:
			return json(404, "没有 " + path, null);
		}
	}

	private String newSession(String nick, String refreshToken) {
		String sid = "sid-" + next++;
		String[] session = { refreshToken, nick };
		sessions.put(sid, session);
		return sessionJson(sid, session);
	}

	private static String sessionJson(String sid, String[] session) {
		return json(1, "", "{\"sid\":\"" + sid + "\",\"refreshToken\":\"" + session[0] + "\",\"nick\":\"" + session[1] + "\"}");
	}

	private static String json(int code, String message, String data) {
		return "{\"code\":" + code + ",\"message\":\"" + message + "\"" + (data == null ? "" : ",\"data\":" + data) + "}";
	}
}
