/*
 * Asks the SMS SDK for a code to the typed number in zone 86, then disables the button and starts
 * a 60-tick countdown.
 */
package org.cocos2dx.javascript.Mob;

import android.view.View;

import cn.smssdk.SMSSDK;

import java.util.Timer;

/**Sends the code; the button waits for the countdown**/
final class VerifyButtonClickListener implements View.OnClickListener {
    final OtherPhoneDialog dialog;

    VerifyButtonClickListener(OtherPhoneDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        SMSSDK.getVerificationCode("86", dialog.phoneText.getText().toString());
        dialog.verifyButton.setEnabled(false);
        dialog.timerCount = 60;
        // Each click makes a fresh Timer whose task runs on the timer's own thread, first after
        // one second and then every second.
        dialog.timer = new Timer();
        dialog.timer.schedule(new CountdownTask(this), 1000, 1000);
    }
}
