/* Stand-in for MobTech's SecVerify carrier login (not served by any registry). Support follows the SIM;
 * verify opens AuthPage, which hosts the adapter class; its login, with the agreement ticked, answers a
 * fresh token that stands for the SIM's number (phoneOf tells the number, as the carrier would). The page
 * stays open until finishOAuthPage. */
package com.mob.secverify;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.*;

import com.mob.secverify.datatype.LandUiSettings;
import com.mob.secverify.datatype.VerifyResult;

import java.util.*;

public class SecVerify {
    public interface Callback<T> {
        void onComplete(T data);
    }

    /** Fills the auth page around the SDK's own agreement box and login button. */
    public interface Adapter {
        void onCreate(Activity activity, ViewGroup container, CheckBox agreement, Button login);
    }

    private static final Map<String, String> tokens = Collections.synchronizedMap(new HashMap<>());
    private static Class<? extends Adapter> adapterClass;
    private static Callback<VerifyResult> verifyCallback;
    private static Activity page;

    private static TelephonyManager telephony() {
        return ActivityThread.currentApplication().getSystemService(TelephonyManager.class);
    }

    public static boolean isVerifySupport() {
        return telephony().getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    public static void setTimeOut(int millis) {}

    public static void setDebugMode(boolean debug) {}

    public static void setLandUiSettings(LandUiSettings settings) {}

    public static void setAdapterClass(Class<? extends Adapter> adapter) {
        adapterClass = adapter;
    }

    public static void autoFinishOAuthPage(boolean auto) {}

    public static void preVerify(Callback<Void> callback) {
        callback.onComplete(null);
    }

    public static void verify(Callback<VerifyResult> callback) {
        verifyCallback = callback;
        Context app = ActivityThread.currentApplication();
        app.startActivity(new Intent(app, AuthPage.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static void finishOAuthPage() {
        if (page != null) {
            page.finish();
        }
    }

    public static String phoneOf(String token) {
        return tokens.get(token);
    }

    public static class AuthPage extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            page = this;
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            CheckBox agreement = new CheckBox(this);
            Button login = new Button(this);
            login.setText("Login");
            FrameLayout container = new FrameLayout(this);
            root.addView(agreement);
            root.addView(login);
            root.addView(container);
            setContentView(root);
            login.setOnClickListener(v -> {
                if (agreement.isChecked()) {
                    String token = UUID.randomUUID().toString();
                    tokens.put(token, telephony().getLine1Number());
                    verifyCallback.onComplete(new VerifyResult(token, UUID.randomUUID().toString(), telephony().getSimOperator()));
                }
            });
            try {
                adapterClass.getDeclaredConstructor().newInstance().onCreate(this, container, agreement, login);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
