/*
 * Gives the login button on DialogAdapter's content view a press effect: it shrinks to 95% on
 * touch down and returns to full size on touch up.
 */
package org.cocos2dx.javascript.Mob;

import android.view.MotionEvent;
import android.view.View;

import com.pelbs.book1200.R;

final class DialogLoginTouchListener implements View.OnTouchListener {
    private DialogAdapter adapter;

    DialogLoginTouchListener(DialogAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event){
        float scale = 1.0F;
        // A down event on any other view falls through to default and changes nothing.
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if(v.getId() == R.id.login_login_btn) {
                    adapter.contentView.findViewById(R.id.login_login_btn).setScaleX(0.95F);
                    adapter.contentView.findViewById(R.id.login_login_btn).setScaleY(0.95F);
                    break;
                }
            default:
                break;
            case MotionEvent.ACTION_UP:
                if(v.getId() == R.id.login_login_btn) {
                    adapter.contentView.findViewById(R.id.login_login_btn).setScaleX(scale);
                    adapter.contentView.findViewById(R.id.login_login_btn).setScaleY(scale);
                }
        }

        // Returning false leaves the event unconsumed, so the button's click listener still
        // receives the tap.
        return false;
    }
}
