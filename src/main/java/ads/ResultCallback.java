/*
 * Callback contract, as an Android IInterface, for reporting an outcome as an error code, raw
 * bytes, a status, a wrapped message, or start and stop.
 */
package ads;

import android.os.IInterface;

import wrappers.WrappedObject;

public interface ResultCallback extends IInterface {
    public void onError(int code);

    public void onBytes(byte[] bytes);

    public void onStatus(int status);

    public void onMessage(WrappedObject wrapper, String message);

    public void onStart();

    public void onStop();
}
