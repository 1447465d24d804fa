// The start console (the host program's stand-in): launches XPaper under Robolectric with the shop server
// stand-in, reads lines from standard input doing the game's and the user's part, and prints what a user
// sees after each line. The tests drive XPaper through it too, as a rule that starts it. The lines:
//   <XPaper method> [args]   the game's call (showLogin runs on the XPaper instance)
//   page <url>               the top SDK screen's page goes to url
//   bridge <params>          the login page's JS bridge call login(params)
//   back | yes | no | quit   the back key, the dialog's buttons, closing XPaper
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.taobao.tae.sdk.util.ResourceUtils;
import com.taobao.tae.sdk.webview.TaeWebView;
import com.velberia.XPaper.XPaper;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.concurrent.ThreadPoolExecutor;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Console extends ExternalResource {

	public static void main(String[] args) {
		org.junit.runner.Result result = new JUnitCore().run(Request.method(Console.class, "run"));
		for (Failure failure : result.getFailures()) {
			failure.getException().printStackTrace();
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	public final ShopServer server = new ShopServer();
	/** The screens, top first, and the request codes they were opened with. */
	private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<ActivityController<? extends Activity>>();
	private final Deque<Integer> requestCodes = new ArrayDeque<Integer>();
	private int logsShown, toastsShown, nativeShown = ShadowXPaper.received.size();
	private String screenShown, scriptShown;
	private AlertDialog dialogShown;
	/** What a user saw at the start, when a test's rule started the console. */
	public String started;

	@Override
	protected void before() throws Exception {
		started = start();
	}

	@Override
	protected void after() {
		server.stop();
	}

	@Test
	public void run() throws Exception {
		System.out.print(start());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; !screens.isEmpty() && (line = in.readLine()) != null; ) {
			System.out.print(line(line));
		}
		server.stop();
	}

	/** Starts the server stand-in and launches XPaper; returns what a user sees. */
	public String start() throws Exception {
		server.start();
		return launch();
	}

	/** Launches XPaper, as its icon does. */
	public String launch() {
		screens.push(Robolectric.buildActivity(XPaper.class).setup());
		return settle();
	}

	public Activity top() {
		return screens.peek().get();
	}

	/** Does one console line; returns what a user sees after it. */
	public String line(String line) {
		String[] words = line.trim().split("\\s+", 2);
		String rest = words.length > 1 ? words[1] : "";
		try {
			switch (words[0]) {
			case "page":
				WebView webView = webView();
				if (!shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, rest)) {
					webView.loadUrl(rest);
				}
				break;
			case "bridge":
				((TaeWebView) shadowOf(webView()).getJavascriptInterface("TaeBridge")).login(rest);
				break;
			case "back":
				top().onBackPressed();
				break;
			case "yes":
			case "no":
				dialogShown.getButton(words[0].equals("yes") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE).performClick();
				break;
			case "quit":
				while (!screens.isEmpty()) {
					screens.peek().get().finish();
					screens.pop().pause().stop().destroy();
				}
				break;
			default:
				String[] args = rest.isEmpty() ? new String[0] : rest.split("\\s+");
				for (Method method : XPaper.class.getDeclaredMethods()) {
					if (method.getName().equals(words[0]) && method.getParameterCount() == args.length) {
						Object[] values = new Object[args.length];
						for (int i = 0; i < args.length; i++) {
							values[i] = method.getParameterTypes()[i] == int.class ? (Object) Integer.valueOf(args[i]) : args[i];
						}
						Object value = method.invoke(Modifier.isStatic(method.getModifiers()) ? null : screens.getLast().get(), values);
						return (value == null ? "" : "= " + value + "\n") + settle();
					}
				}
				return "unknown line: " + line + "\n";
			}
		} catch (Exception e) {
			return "failed: " + e + "\n" + settle();
		}
		return settle();
	}

	private WebView webView() {
		return (WebView) ((android.view.ViewGroup) top().findViewById(ResourceUtils.getIdentifier("id", "com_taobao_tae_sdk_web_view_title_bar")).getParent()).getChildAt(1);
	}

	/** Lets the looper, the SDK's tasks and the screens settle; returns what changed for the user. */
	public String settle() {
		ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		for (int quiet = 0; quiet < 3; ) {
			shadowOf(Looper.getMainLooper()).idle();
			boolean busy = moveScreens() || tasks.getActiveCount() > 0 || !tasks.getQueue().isEmpty()
					|| !shadowOf(Looper.getMainLooper()).isIdle();
			quiet = busy ? 0 : quiet + 1;
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
		return report();
	}

	/** Opens a screen that the top one started for a result, or closes a finished one and hands its result back. */
	private boolean moveScreens() {
		if (screens.isEmpty()) {
			return false;
		}
		Activity top = top();
		IntentForResult started = shadowOf(top).getNextStartedActivityForResult();
		if (started != null) {
			screens.peek().pause();
			try {
				screens.push(Robolectric.buildActivity(Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class), started.intent).setup());
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
			requestCodes.push(started.requestCode);
			return true;
		}
		if (!top.isFinishing()) {
			return false;
		}
		screens.pop().pause().stop().destroy();
		if (!screens.isEmpty()) {
			shadowOf(top()).callOnActivityResult(requestCodes.pop(), shadowOf(top).getResultCode(), shadowOf(top).getResultIntent());
			screens.peek().resume();
		}
		return true;
	}

	private String report() {
		StringBuilder out = new StringBuilder();
		for (ShadowLog.LogItem item : ShadowLog.getLogs().subList(logsShown, ShadowLog.getLogs().size())) {
			if (!item.tag.matches("LifecycleMonitor|WindowOnBackDispatcher|OverlayConfig")) {
				out.append("log ").append(item.tag).append(": ").append(item.msg).append('\n');
			}
		}
		logsShown = ShadowLog.getLogs().size();
		if (ShadowToast.shownToastCount() > toastsShown) {
			toastsShown = ShadowToast.shownToastCount();
			out.append("toast ").append(ShadowToast.getTextOfLatestToast()).append('\n');
		}
		for (; nativeShown < ShadowXPaper.received.size(); nativeShown++) {
			out.append(ShadowXPaper.received.get(nativeShown)).append('\n');
		}
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog != dialogShown && dialog.isShowing()) {
			dialogShown = dialog;
			out.append("dialog ").append(shadowOf(dialog).getTitle()).append(": ").append(shadowOf(dialog).getMessage()).append(" [yes: ")
					.append(dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText()).append(", no: ")
					.append(dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText()).append("]\n");
		}
		String screen = screens.isEmpty() ? "none, XPaper has ended" : describe(top());
		if (!screen.equals(screenShown)) {
			screenShown = screen;
			out.append("screen ").append(screen).append('\n');
		}
		if (!screens.isEmpty() && !(top() instanceof XPaper) && shadowOf(webView()).getLastEvaluatedJavascript() != null
				&& !shadowOf(webView()).getLastEvaluatedJavascript().equals(scriptShown)) {
			scriptShown = shadowOf(webView()).getLastEvaluatedJavascript();
			out.append("sent to page ").append(scriptShown).append('\n');
		}
		return out.toString();
	}

	private String describe(Activity activity) {
		View content = shadowOf(activity).getContentView();
		if (content instanceof Cocos2dxGLSurfaceView) {
			return activity.getClass().getSimpleName() + " engine view " + content.getClass().getSimpleName() + " EGL "
					+ Arrays.toString(((Cocos2dxGLSurfaceView) content).eglConfig);
		}
		TextView title = activity.findViewById(ResourceUtils.getIdentifier("id", "com_taobao_tae_sdk_web_view_title_bar_title"));
		return activity.getClass().getSimpleName() + " \"" + title.getText() + "\" " + shadowOf(webView()).getLastLoadedUrl()
				+ " loaded " + (1 + shadowOf(webView()).getReloadInvocations()) + "x";
	}
}
