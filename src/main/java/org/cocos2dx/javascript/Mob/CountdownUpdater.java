/*
 * Applies one countdown tick to the dialog on the UI thread. At zero it re-enables the verify
 * button, clears the text and cancels the timer, which stops further ticks; otherwise it shows the
 * remaining count followed by a fixed suffix.
 */
package org.cocos2dx.javascript.Mob;

import android.widget.TextView;

import com.pelbs.book1200.R;

final class CountdownUpdater implements Runnable {

    private CountdownTask task ;

    CountdownUpdater(CountdownTask task){
        this.task = task;
    }

    @Override
    public final void run() {
        if (this.task.listener.dialog.timerCount == 0) {
            /*倒计时结束，允许重新发送*/
            task.listener.dialog.verifyButton.setEnabled(true);
            ((TextView)this.task.listener.dialog.findViewById(R.id.textTime)).setText("");
            task.listener.dialog.timer.cancel();
        } else {
            ((TextView)this.task.listener.dialog.findViewById(R.id.textTime)).setText(task.listener.dialog.timerCount+"\u79d2\u540e\u53ef\u4ee5\u91cd\u65b0\u53d1\u9001");
        }
    }

}
