/*
 * Fills the SecVerify auth page with the project's own login layout and wires that layout's login
 * button to listeners that receive this adapter, through which they reach the SDK's agreement box
 * and login button kept in its fields.
 */
package org.cocos2dx.javascript.Mob;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;

import com.mob.secverify.SecVerify;
import com.pelbs.book1200.R;

/**The project's layout on the one-key auth page**/
public class DialogAdapter implements SecVerify.Adapter {
    Activity activity;
    View contentView;
    CheckBox cbAgreement;
    Button btnLogin;

    @Override
    public void onCreate(Activity activity, ViewGroup container, CheckBox agreement, Button login) {
        this.activity = activity;
        this.cbAgreement = agreement;
        this.btnLogin = login;
        // With a non-null container the layout is attached to it and the container itself is
        // returned, so contentView is the container and the lookup below searches inside it.
        contentView = LayoutInflater.from(activity).inflate(R.layout.one_key_login, container);
        View loginButton = contentView.findViewById(R.id.login_login_btn);
        loginButton.setOnClickListener(new DialogLoginClickListener(this));
        loginButton.setOnTouchListener(new DialogLoginTouchListener(this));
    }
}
