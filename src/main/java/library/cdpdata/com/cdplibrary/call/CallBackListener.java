/*
 * Receives an operation's outcome as a success or failure message.
 */
package library.cdpdata.com.cdplibrary.call;

public interface CallBackListener {
    void onSuccess(String successMsg);
    void onFailure(String failureMsg);
}
