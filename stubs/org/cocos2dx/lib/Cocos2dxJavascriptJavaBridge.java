package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the Cocos2d-x engine's Java-to-JS bridge: the engine is not part of this project.
 * It runs no script; it logs the script it is given.
 */
public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String script) {
        // Cocos2d-x evaluates this string as JavaScript inside the running engine.
        Log.i("Cocos2dxJavascriptJavaBridge", "evalString: " + script);
    }
}
