/* Stand-in for the SMS SDK's event handler type (see SMSSDK). */
package cn.smssdk;

public abstract class EventHandler {
    public abstract void afterEvent(int event, int result, Object data);
}
