// Stand-in for the cocos2d-x engine's activity: the engine is not rebuilt here, so this is a
// plain Activity that lets the game's own activity run.
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}
