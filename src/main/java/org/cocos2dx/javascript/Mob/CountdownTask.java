/*
 * Runs on a timer thread, lowering the dialog's timerCount by one per tick and posting a
 * CountdownUpdater to the textTime view, so the screen changes happen on the main thread.
 */
package org.cocos2dx.javascript.Mob;

import com.pelbs.book1200.R;

import java.util.TimerTask;

final class CountdownTask extends TimerTask {
    final VerifyButtonClickListener listener;

    CountdownTask(VerifyButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        // Never goes below zero, so the zero test in CountdownUpdater still matches on any later
        // tick.
        if (this.listener.dialog.timerCount > 0) {
            --this.listener.dialog.timerCount;
        }
        this.listener.dialog.findViewById(R.id.textTime).post(new CountdownUpdater(this));
    }


}
