/*
 * Reads a string from the app-private "SdkSetting" preferences file, such as a saved
 * "phoneNumber".
 */
package org.cocos2dx.javascript.Mob;

import android.content.Context;

/**The app's saved settings; "" when a key is missing**/
public class SdkSetting {
    public static String getSetting(Context context, String key) {
        return context.getSharedPreferences("SdkSetting", Context.MODE_PRIVATE).getString(key, "");
    }
}
