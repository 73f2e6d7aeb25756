// Plain stand-in for the Mob SMS SDK's EventHandler, written from this app's calls.
package cn.smssdk;

public abstract class EventHandler {
    /** result is SMSSDK.RESULT_COMPLETE or RESULT_ERROR; on error data is a Throwable whose message is JSON {status, description}. */
    public abstract void afterEvent(int event, int result, Object data);
}
