/*
 * Receives the end of SecVerify's pre-verification and only logs it.
 */
package org.cocos2dx.javascript.Mob;

import android.util.Log;

import com.mob.secverify.SecVerify;

final class PreVerifyCallback implements SecVerify.Callback<Void> {
    PreVerifyCallback(PhoneLoginMgr mgr) {
    }

    @Override
    public final void onComplete(Void data) {
        Log.i("PreVerifyCallback", "preVerify done");
    }
}
