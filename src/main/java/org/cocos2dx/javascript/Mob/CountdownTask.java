package org.cocos2dx.javascript.Mob;

import com.pelbs.book1200.R;

import java.util.TimerTask;

final class CountdownTask extends TimerTask {
    final CountdownDialogWrapper wrapper;

    CountdownTask(CountdownDialogWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public final void run() {
        if (this.wrapper.dialog.timerCount > 0) {
            --this.wrapper.dialog.timerCount;
        }
        this.wrapper.dialog.findViewById(R.id.textTime).post(new CountdownUpdater(this));
    }


}
