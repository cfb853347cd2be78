/*
 * Gives OtherPhoneDialog's verify button a press effect: it scales to 95% on touch down and back
 * to full size on touch up, acting only for the other_send_verify_btn id.
 */
package org.cocos2dx.javascript.Mob;

import android.view.MotionEvent;
import android.view.View;

import com.pelbs.book1200.R;

final class VerifyButtonTouchListener implements View.OnTouchListener{

    private OtherPhoneDialog dialog ;
    VerifyButtonTouchListener(OtherPhoneDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event){
        float scale = 1.0F;
        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                if (v.getId() == R.id.other_send_verify_btn) {
                    this.dialog.verifyButton.setScaleX(0.95F);
                    this.dialog.verifyButton.setScaleY(0.95F);
                    break;
                }
            default:
                break;
            case MotionEvent.ACTION_UP:
                if (v.getId() == R.id.other_send_verify_btn) {
                    this.dialog.verifyButton.setScaleX(scale);
                    this.dialog.verifyButton.setScaleY(scale);
                }
        }
        // Returning false lets the button's own click handling still receive the tap.
        return false;
    }
}
