/*
 * Handles the login button of NormalLoginDialog. Once the agreement checkbox is ticked, it either
 * finishes login through PhoneLoginMgr with the phone number that SdkSetting holds or opens the
 * dialog for entering another number.
 */
package org.cocos2dx.javascript.Mob;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.pelbs.book1200.R;

final class NormalLoginClickListener implements View.OnClickListener{

    private NormalLoginDialog dialog ;
    NormalLoginClickListener(NormalLoginDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        CheckBox checkBox = this.dialog.contentView.findViewById(R.id.one_key_login_checkbox);
        if(!checkBox.isChecked()){
            Toast.makeText(this.dialog.context,"\u8bf7\u5148\u9605\u8bfb\u5e76\u4e14\u540c\u610f\u9690\u79c1\u653f\u7b56\u4ee5\u53ca\u7528\u6237\u4f7f\u7528\u534f\u8bae", Toast.LENGTH_LONG).show();
            return ;
        }
        String phoneNumber =  SdkSetting.getSetting(dialog.context,"phoneNumber");
        if(phoneNumber != ""){
            PhoneLoginMgr.getInstance().loginSucc(phoneNumber);
            // Disabling the button stops a second tap from reporting the same success again.
            this.dialog.contentView.findViewById(R.id.login_login_btn).setEnabled(false);
        }else{
            PhoneLoginMgr.getInstance().otherPhoneLogin();
        }
    }
}
