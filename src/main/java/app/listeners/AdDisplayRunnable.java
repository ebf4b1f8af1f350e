/*
 * Defers a display callback: run forwards the stored listener and ad to l2_2.e when mode is 0, and
 * to l2_2.N for any other mode.
 */
package app.listeners;

import com.applovin.impl.l2_2;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;

public final class AdDisplayRunnable implements Runnable
{
    public final AppLovinAd ad;
    public final AppLovinAdDisplayListener listener;
    /**
     * Only 0 is special. The values 1 and -1, and every other value, reach the same default call.
     */
    public final int mode;

    public AdDisplayRunnable(AppLovinAdDisplayListener listener, AppLovinAd ad, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void run() {
        // The mode picks which display callback is delivered
        switch (this.mode) {
            case 0: {
                l2_2.e(this.listener, this.ad);
                return;
            }
            default: {
                l2_2.N(this.listener, this.ad);
                return;
            }
        }
    }
}
