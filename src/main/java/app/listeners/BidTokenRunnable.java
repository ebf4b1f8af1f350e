/*
 * Defers a bid token callback: run passes the listener and the token string to l2_2.o when mode is
 * 0, and to l2_2.I for any other mode.
 */
package app.listeners;

import com.applovin.impl.l2_2;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;

public final class BidTokenRunnable implements Runnable
{
    public final AppLovinBidTokenCollectionListener listener;
    public final int mode;
    /**
     * Stored as given, so a null token is forwarded unchanged.
     */
    public final String token;

    public BidTokenRunnable(AppLovinBidTokenCollectionListener listener, String token, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.token = token;
    }

    @Override
    public void run() {
        // The mode picks which bid token callback is delivered
        switch (this.mode) {
            case 0: {
                l2_2.o(this.listener, this.token);
                return;
            }
            default: {
                l2_2.I(this.listener, this.token);
                return;
            }
        }
    }
}
