/*
 * Static entry points for the game's scripts, each passing work to PhoneLoginMgr or opening a
 * dialog, plus OnCallBackToJs, which builds a script call and evaluates it through the Cocos
 * bridge to deliver results.
 */
package org.cocos2dx.javascript;

import org.cocos2dx.javascript.Mob.MobCallBack;
import org.cocos2dx.javascript.Mob.PhoneLoginMgr;
import org.cocos2dx.javascript.Mob.QuestionDialog;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

/**The statics that the game's scripts call, and the way back to them**/
public class NativeMgr {
    public static void OnCallBackToJs(String name, String json) {
        // json is spliced in raw and must already be a valid script expression: name OnPhoneLogin
        // with {"valid":false} gives NativeMgr.OnPhoneLogin({"valid":false}).
        Cocos2dxJavascriptJavaBridge.evalString("NativeMgr." + name + "(" + json + ")");
    }

    public static void phoneLogin() {
        PhoneLoginMgr.getInstance().login(new MobCallBack() {
            @Override
            public void onSuccess(String phone) {
                OnCallBackToJs("OnPhoneLogin", "{\"phone\":" + JSONObject.quote(phone) + ",\"valid\":true}");
            }

            @Override
            public void onFail(String msg) {
                OnCallBackToJs("OnPhoneLogin", "{\"msg\":" + JSONObject.quote(msg) + ",\"valid\":false}");
            }
        });
    }

    public static void setAppInfo(String company, String idx) {
        PhoneLoginMgr.getInstance().setAppInfo(company, idx);
    }

    public static String getAppCompany() {
        return PhoneLoginMgr.getInstance().getAppCompany();
    }

    public static void showQuestionDialog() {
        // getInstance stays null until AppActivity.onCreate has run.
        new QuestionDialog(AppActivity.getInstance()).show();
    }
}
