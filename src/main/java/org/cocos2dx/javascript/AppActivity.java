/*
 * Hosts the game and lends phone login its context: onCreate records the single instance and
 * starts PhoneLoginMgr, answers to the READ_PHONE_STATE request are passed on to it, and replies
 * from background HTTP requests come back through a main-looper Handler that forwards each message
 * to it together with the handler itself.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.cocos2dx.javascript.Mob.PhoneLoginMgr;

public class AppActivity extends Activity {
    private static AppActivity instance;
    /**
     * Bound to the main looper, so messages sent from worker threads are handled on the UI thread.
     */
    private final Handler phoneHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            PhoneLoginMgr.getInstance().handleMessage(this, msg);
        }
    };

    public static AppActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        PhoneLoginMgr.getInstance().init(this);
    }

    public void requestPermission() {
        requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code is not checked; an empty result array, as when the request is
        // cancelled, counts as refused.
        PhoneLoginMgr.getInstance().requestPermissionCallback(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
    }

    public Handler getPhoneHandler() {
        return phoneHandler;
    }
}
