/* Stand-in for the Cocos JS engine's bridge (the engine is not here): logs each script call it is given. */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String value) {
        // The engine's bridge runs this string as script; here it is never run.
        Log.i("Cocos2dxJavascriptJavaBridge", value);
    }
}
