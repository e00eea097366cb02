// Stand-in for the Cocos2d-x engine's activity (not available here): a plain Activity; the engine's renderer is not rebuilt.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
