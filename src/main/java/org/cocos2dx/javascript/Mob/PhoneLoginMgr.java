/*
 * Drives phone-number login through one shared instance. init prepares SecVerify one-key login and
 * the SMS SDK, and login stores the callback and asks AppActivity for permission.
 * requestPermissionCallback then picks one-key verification, a manual login dialog, or immediate
 * success with a stored number. HTTP replies return through handleMessage, which routes them by
 * msg.what to onQuickGetPhone or onVerifyLogin. Both send a phone/valid JSON to the script side as
 * OnPhoneLogin and close the authorization page. init must run before login and specialLogin,
 * since they use the stored context.
 */
package org.cocos2dx.javascript.Mob;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.smssdk.SMSSDK;

import com.mob.MobSDK;
import com.mob.secverify.SecVerify;
import com.mob.secverify.datatype.LandUiSettings;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.javascript.NativeMgr;
import org.json.JSONException;
import org.json.JSONObject;

/**手机号码登陆管理类
 * 支持运营商一键登陆,短信登陆sdk
 * **/
public class PhoneLoginMgr {
    public static PhoneLoginMgr _instance = null;
    Context _context;
    private MobCallBack logincallBack = null;
    private boolean isVerifySupport = false;
    private NormalLoginDialog normalDialog = null;
    private OtherPhoneDialog  otherPhoneDialog = null;
    private String otherPhoneNum  = "";

    public String appCompany = "examplecorp";
    public String packageIdx = "1";

    /**
     * These two fields are declared before the URL templates because field initializers run in
     * textual order; placed after them, the templates would be built from null values.
     */
    public String PhoneVerifyIP = System.getProperty("PhoneVerifyIP", "http://203.0.113.10:");
    public String PhoneVerifyPort = System.getProperty("PhoneVerifyPort", "901");

    /**
     * Both templates are fixed when the instance is built, while packageIdx fills the last %s only
     * at format time, so a later setAppInfo changes later requests.
     */
    String urlQuickSms = PhoneVerifyIP+ PhoneVerifyPort+"?token=%s&opToken=%s&operator=%s&type=1&packageIdx=%s";  //单验证登录
    private String urlSmsSdk = PhoneVerifyIP+ PhoneVerifyPort+"?appkey=%s&phone=%s&code=%s&zone=86&type=2&packageIdx=%s"; //短信sdk 直接验证登录

    /**
     * Creates the instance on the first call and returns that same object afterwards, so the
     * context, callback and app info stay shared.
     */
    public static PhoneLoginMgr getInstance() {
        if (_instance == null) {
            _instance = new PhoneLoginMgr();
        }
        return _instance;
    }

    public String getAppCompany(){
        return appCompany;
    }

    /**初始化短信sdk**/
    private void initVerifyCodeHandler(){
        SMSSDK.registerEventHandler(new VerifyCodeHandler(this));
    }

    /**预取号,一键登陆依赖sdk授权页面的信息**/
    private void preVerify(){
        SecVerify.setTimeOut(5000);
        SecVerify.setDebugMode(true);
        SecVerify.preVerify(new PreVerifyCallback(this));
    }

    /**处理接口请求回包**/
    public void handleMessage(Handler handler, Message msg) { //处理msg消息
        try {
            // Case 3 matches the code that specialLogin passes with its request; other values are
            // ignored. Any exception, such as a failed cast of msg.obj, is only logged.
            switch (msg.what) {
                case 3://短信一键登陆
                    onQuickGetPhone((String) msg.obj);
                    break;
                case 4://一键登陆
                    onVerifyLogin((String) msg.obj);
                    break;
            }
        }catch(Exception e){
            Log.e("handleMessage","\u8bf7\u6c42\u63a5\u53e3\u6570\u636e\u56de\u5305\u9519\u8bef");
        }
    }

    /**
     * 初始化本地手机号码一键登陆配置项
     */
    public void init(Context context){
        _context = context ;
        //将用户隐私政策授权结果提交给SDK: true:已授权/false:不授权
        MobSDK.submitPolicyGrantResult(true, null);
        //判断MobSDK是否支持当前环境
        isVerifySupport = SecVerify.isVerifySupport();
        if(isVerifySupport){
            initVerifyCodeHandler(); //初始化短信登陆sdk
            //设置授权登录页自定义参数对象
            LandUiSettings landUiSettings = new LandUiSettings.Builder().build();
            SecVerify.setLandUiSettings(landUiSettings);
            // DialogAdapter supplies the page's custom UI. Automatic closing is turned off next,
            // so the page stays up until onQuickGetPhone or onVerifyLogin calls finishOAuthPage.
            SecVerify.setAdapterClass(DialogAdapter.class);
            //设置授权页隐藏同时SDK是否自动关闭授权页
            SecVerify.autoFinishOAuthPage(false);
            //预登陆
            preVerify();
        }else{
            Log.w("PhoneSdk","\u5f53\u524d\u73af\u5883\u4e0d\u652f\u6301\u4e00\u952e\u767b\u5f55, error: SecVerify.isVerifySupport");
        }
    }

    //手机号码登陆接口
    public void login(MobCallBack callback){
        // The callback has to be stored before the permission request, because
        // requestPermissionCallback returns with only a warning while it is null.
        logincallBack = callback;
        ((AppActivity)_context).requestPermission();
    }

    //手机号码登陆成功
    public void loginSucc(String strInfo){
        logincallBack.onSuccess(strInfo);
    }

    //一键登陆短信结果
    public void onQuickGetPhone(String strJson){
        try {
            Log.i("onQuickGetPhone","strJson:"+strJson);
            JSONObject jsonObj = new JSONObject(strJson);
            JSONObject jsonResult   = new JSONObject();
            int status = jsonObj.getInt("status");
            // Any status other than 200 leaves the authorization page open and calls no callback.
            if(status != 200){
                Toast.makeText(AppActivity.getInstance(),"\u9a8c\u8bc1\u7801\u586b\u5199\u9519\u8bef\uff0c\u8bf7\u68c0\u67e5\u6e05\u695a\u540e\u518d\u586b\u5199", Toast.LENGTH_LONG).show();
                return;
            }
            // The number comes from otherPhoneNum, set by specialLogin before the request; the
            // reply is not read for it.
            jsonResult.put("phone", otherPhoneNum );
            jsonResult.put("valid", true);
            NativeMgr.OnCallBackToJs("OnPhoneLogin", jsonResult.toString());
            SecVerify.finishOAuthPage();
        } catch (JSONException e) {
            e.printStackTrace();
            logincallBack.onFail(e.getMessage());
        }
    }

    //一键登陆结果
    public void onVerifyLogin(String strJson){
        try {
            JSONObject jsonObj = new JSONObject(strJson);
            // The value is discarded, but a missing or non-integer isValid throws, and the error
            // goes to onFail.
            jsonObj.getInt("isValid");
            String phoneNum = jsonObj.getString("phone");
            boolean verify = jsonObj.getBoolean("valid");
            JSONObject jsonResult   = new JSONObject();
            jsonResult.put("phone", phoneNum);
            jsonResult.put("valid", verify);
            NativeMgr.OnCallBackToJs("OnPhoneLogin", jsonResult.toString());
            SecVerify.finishOAuthPage();
        } catch (JSONException e) {
            e.printStackTrace();
            logincallBack.onFail(e.getMessage());
        }
    }

    //打开其他手机号登录界面
    public void otherPhoneLogin(){
        otherPhoneDialog = new OtherPhoneDialog(_context);
        otherPhoneDialog.show();
    }

    //请求权限的监听接口
    public void requestPermissionCallback(boolean agree){
        if(logincallBack == null){
            Log.w("CallBack","\u56de\u8c03\u51fd\u6570\u4e0d\u5b58\u5728,\u4e0d\u6267\u884c\u56de\u8c03");
            return;
        }
        if (agree) {
            String phoneNumber = SdkSetting.getSetting(_context,"phoneNumber");
            Log.i("requestPermissionCallback","phoneNumber:"+phoneNumber);
            // For example, with support present and no stored number, SecVerify.verify runs.
            // Without support and with no stored number, NormalLoginDialog opens. With a stored
            // number, onSuccess is called at once.
            if(isVerifySupport && phoneNumber == ""){ //支持一键登陆
                Log.i("requestPermissionCallback","0");
                SecVerify.verify(new VerifyCallback(this));
            }else{ //使用短信sdk接口
                if(phoneNumber == ""){ //需要手动注册登陆
                    normalDialog = new NormalLoginDialog(_context);
                    normalDialog.show();
                }else{ //存在本地手机号码,走普通登陆
                    logincallBack.onSuccess(phoneNumber);
                }
            }
        }else {
            logincallBack.onFail("\u6388\u6743\u5931\u8d25,\u65e0\u6cd5\u767b\u5f55");
        }
    }

    public void setAppInfo(String _appCompany,String idx){
        Log.e("setAppInfo","appCompany:"+_appCompany+" idx: "+idx);
        packageIdx = idx;
        appCompany = _appCompany;
    }



    /**
     * 短信验证码登录
     */
    public void specialLogin(String phoneNumber,String code){
        // Saved before posting so onQuickGetPhone can report it; the final 3 is the code that
        // handleMessage routes to onQuickGetPhone.
        otherPhoneNum = phoneNumber;
        NetworkUtil.httpPost(((AppActivity)_context).getPhoneHandler(), String.format(urlSmsSdk, "YOUR_MOB_APPKEY",phoneNumber,code,packageIdx),3);
    }

}
