/*
 * Defers a reward callback by holding a listener, an ad, a Map of data and a mode. run forwards
 * the three values to l2_2.O for mode 0, to l2_2.F for mode 1 and to l2_2.z for any other mode.
 */
package app.listeners;

import com.applovin.impl.l2_2;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdRewardListener;

import java.util.Map;

public final class RewardRunnable implements Runnable
{
    public final AppLovinAd ad;
    public final AppLovinAdRewardListener listener;
    /**
     * Holds the caller's own map reference, so changes the caller makes to that map before run
     * executes are seen by the callback.
     */
    public final Map data;
    public final int mode;

    public RewardRunnable(final AppLovinAdRewardListener listener, final AppLovinAd ad, final Map data, final int mode) {
        this.mode = mode;
        this.listener = listener;
        this.ad = ad;
        this.data = data;
    }

    @Override
    public void run() {
        // The mode picks which reward callback is delivered
        switch (this.mode) {
            case 0: {
                final AppLovinAd ad = this.ad;
                final Map data = this.data;
                l2_2.O(this.listener, ad, data);
                return;
            }
            case 1: {
                final AppLovinAd ad = this.ad;
                final Map data = this.data;
                l2_2.F(this.listener, ad, data);
                return;
            }
            default: {
                final AppLovinAd ad = this.ad;
                final Map data = this.data;
                l2_2.z(this.listener, ad, data);
                return;
            }
        }
    }
}
