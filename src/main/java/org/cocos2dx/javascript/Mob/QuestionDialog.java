/*
 * A dialog in the other_telphone_login style that shows the question_group layout, inflated from
 * the context given to the constructor when the dialog is first created, with no other behaviour
 * of its own.
 */
package org.cocos2dx.javascript.Mob;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.pelbs.book1200.R;

/**反馈与建议**/
public class QuestionDialog extends Dialog {

    private Context context;

    public QuestionDialog(Context context) {
        super(context, R.style.other_telphone_login);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = LayoutInflater.from(context).inflate(R.layout.question_group,null);
        setContentView(contentView);
    }

}
