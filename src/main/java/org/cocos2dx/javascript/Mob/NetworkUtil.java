/*
 * Sends a POST with an empty body on a new thread for each call and hands the whole response body
 * to a Handler as a message with the caller's what code.
 */
package org.cocos2dx.javascript.Mob;

import android.os.Handler;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class NetworkUtil {
    /**POSTs off the main thread; the answer ("" when none came) reaches handler as msg.obj**/
    public static void httpPost(Handler handler, String url, int what) {
        new Thread(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.getOutputStream().close();
                // The \A delimiter makes the entire stream one token, so next() returns the body
                // whole; an empty body has no token.
                try (InputStream in = conn.getInputStream(); Scanner body = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                    handler.obtainMessage(what, body.hasNext() ? body.next() : "").sendToTarget();
                }
            } catch (IOException e) {
                Log.e("NetworkUtil", "httpPost " + url, e);
                handler.obtainMessage(what, "").sendToTarget();
            }
        }).start();
    }
}
