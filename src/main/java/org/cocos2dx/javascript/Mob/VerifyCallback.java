/*
 * Turns a carrier login result into the quick-login URL, filling urlQuickSms's four format slots
 * in order with token, opToken, operator and packageIdx, and posts it so the reply reaches the
 * activity's phone handler as message 4.
 */
package org.cocos2dx.javascript.Mob;

import com.mob.secverify.SecVerify;
import com.mob.secverify.datatype.VerifyResult;

import org.cocos2dx.javascript.AppActivity;

/**Hands the carrier token to the verify server**/
final class VerifyCallback implements SecVerify.Callback<VerifyResult> {
    private PhoneLoginMgr mgr;

    VerifyCallback(PhoneLoginMgr mgr) {
        this.mgr = mgr;
    }

    @Override
    public final void onComplete(VerifyResult result) {
        String url = String.format(mgr.urlQuickSms, result.token, result.opToken, result.operator, mgr.packageIdx);
        NetworkUtil.httpPost(((AppActivity) mgr._context).getPhoneHandler(), url, 4);
    }
}
