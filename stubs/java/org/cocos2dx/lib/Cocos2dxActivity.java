// Stand-in for Cocos2d-x's Cocos2dxActivity (the game engine, which no registry serves): it shows the
// engine view that onCreateView() returns; the rest is the plain Activity.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public abstract class Cocos2dxActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Unlike Cocos2d-x, which wraps this view in a FrameLayout, the view is the content view
		// itself.
		setContentView(onCreateView());
	}

	public abstract Cocos2dxGLSurfaceView onCreateView();
}
