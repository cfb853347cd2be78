/*
 * Shows the one-key login layout as a plain themed dialog for when carrier login cannot be used,
 * its login button wired to listeners that receive the dialog.
 */
package org.cocos2dx.javascript.Mob;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.pelbs.book1200.R;

/**Login when one-key login is not supported**/
public class NormalLoginDialog extends Dialog {
    Context context;
    View contentView;

    public NormalLoginDialog(Context context) {
        super(context, R.style.other_telphone_login);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so nothing is attached until setContentView makes it the
        // dialog's content.
        contentView = LayoutInflater.from(context).inflate(R.layout.one_key_login, null);
        setContentView(contentView);
        View loginButton = contentView.findViewById(R.id.login_login_btn);
        loginButton.setOnClickListener(new NormalLoginClickListener(this));
        loginButton.setOnTouchListener(new NormalLoginTouchListener(this));
    }
}
