/*
 * Result of one phone login: the verified number, or a failure message.
 */
package org.cocos2dx.javascript.Mob;

/**Phone login result**/
public interface MobCallBack {
    void onSuccess(String phone);

    void onFail(String msg);
}
