/* Stand-in for MobTech's SMS SDK (not served by any registry): "sends" a random code, remembers it for the
 * number (codeOf tells it, as the SDK's server would), logs it as the SMS the phone receives and reports the
 * result to the registered handlers. */
package cn.smssdk;

import android.util.Log;

import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {
    public static final int EVENT_GET_VERIFICATION_CODE = 2, RESULT_COMPLETE = -1, RESULT_ERROR = 0;
    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<>();
    private static final Map<String, String> codes = Collections.synchronizedMap(new HashMap<>());

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void getVerificationCode(String zone, String phone) {
        boolean sent = !phone.isEmpty();
        if (sent) {
            String code = String.format("%04d", new SecureRandom().nextInt(10000));
            codes.put(phone, code);
            Log.i("SMSSDK", "SMS to +" + zone + " " + phone + ": " + code);
        }
        for (EventHandler handler : handlers) {
            handler.afterEvent(EVENT_GET_VERIFICATION_CODE, sent ? RESULT_COMPLETE : RESULT_ERROR, sent ? null : "empty phone number");
        }
    }

    public static String codeOf(String phone) {
        return codes.get(phone);
    }
}
