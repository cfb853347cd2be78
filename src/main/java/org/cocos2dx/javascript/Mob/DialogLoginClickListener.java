/*
 * Guards the custom one-key login button on the page built by DialogAdapter. Nothing happens until
 * the layout's own agreement checkbox is ticked. After that, the click is forwarded to the
 * adapter's btnLogin when SecVerify reports support, and a toast is shown when it does not.
 */
package org.cocos2dx.javascript.Mob;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.mob.secverify.SecVerify;
import com.pelbs.book1200.R;

final class DialogLoginClickListener implements View.OnClickListener {
    private DialogAdapter adapter ;

    DialogLoginClickListener(DialogAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        CheckBox checkBox = this.adapter.contentView.findViewById(R.id.one_key_login_checkbox);
        if(!checkBox.isChecked()){
            Toast.makeText(this.adapter.activity,"\u8bf7\u5148\u9605\u8bfb\u5e76\u4e14\u540c\u610f\u9690\u79c1\u653f\u7b56\u4ee5\u53ca\u7528\u6237\u4f7f\u7528\u534f\u8bae", Toast.LENGTH_LONG).show();
            return;
        }
        if(!SecVerify.isVerifySupport()){
            Toast.makeText(this.adapter.activity,"\u4e0d\u652f\u6301\u4e00\u952e\u767b\u5f55,\u8bf7\u9009\u62e9\u5176\u4ed6\u767b\u5f55\u65b9\u5f0f", Toast.LENGTH_LONG).show();
        }else{
            // cbAgreement is checked before performClick, so the agreement box is already checked
            // when btnLogin's own click handling runs.
            this.adapter.cbAgreement.setChecked(true);
            this.adapter.btnLogin.performClick();
        }

    }
}
