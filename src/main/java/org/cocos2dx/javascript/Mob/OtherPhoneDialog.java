/*
 * Dialog for logging in with a typed number and an SMS code; its package-private fields are shared
 * with the send button's listeners, which write timer and timerCount for the countdown, while the
 * confirm button hands both typed texts to PhoneLoginMgr.specialLogin.
 */
package org.cocos2dx.javascript.Mob;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.pelbs.book1200.R;

import java.util.Timer;

/**SMS-code login**/
public class OtherPhoneDialog extends Dialog {
    EditText phoneText;
    EditText codeText;
    Button verifyButton;
    Button sureButton;
    Timer timer;
    int timerCount;

    public OtherPhoneDialog(Context context) {
        super(context, R.style.other_telphone_login);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.other_phone_login);
        phoneText = findViewById(R.id.other_phone);
        codeText = findViewById(R.id.other_code);
        verifyButton = findViewById(R.id.other_send_verify_btn);
        sureButton = findViewById(R.id.other_login_btn);
        verifyButton.setOnClickListener(new VerifyButtonClickListener(this));
        verifyButton.setOnTouchListener(new VerifyButtonTouchListener(this));
        // The texts are read at click time and passed as typed, empty or not.
        sureButton.setOnClickListener(v -> PhoneLoginMgr.getInstance().specialLogin(phoneText.getText().toString(), codeText.getText().toString()));
        sureButton.setOnTouchListener(new SureButtonTouchListener(this));
    }
}
