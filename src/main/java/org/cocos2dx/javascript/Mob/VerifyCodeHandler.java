/*
 * SMS SDK listener that toasts the event data for any result other than complete, whatever the
 * event; successes show nothing, and a null data shows as "null".
 */
package org.cocos2dx.javascript.Mob;

import android.widget.Toast;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

/**Tells the user of a failed SMS send**/
final class VerifyCodeHandler extends EventHandler {
    private PhoneLoginMgr mgr;

    VerifyCodeHandler(PhoneLoginMgr mgr) {
        this.mgr = mgr;
    }

    @Override
    public final void afterEvent(int event, int result, Object data) {
        if (result != SMSSDK.RESULT_COMPLETE) {
            Toast.makeText(mgr._context, String.valueOf(data), Toast.LENGTH_LONG).show();
        }
    }
}
