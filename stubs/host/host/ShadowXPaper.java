// Stand-in for the native game (libcocos2dcpp, which no build here has): Robolectric calls it in place of
// XPaper.nativeBuyItemResult; it keeps and prints what the game would receive.
package host;

import android.app.Activity;

import com.velberia.XPaper.XPaper;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@Implements(XPaper.class)
public class ShadowXPaper extends ShadowActivity {

	public static final List<String> received = new ArrayList<String>();

	@Implementation
	protected static void nativeBuyItemResult(int value, int id) {
		received.add("nativeBuyItemResult(" + value + ", " + id + ")");
	}
}
