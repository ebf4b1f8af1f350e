/*
 * Defers an ad view event as a Runnable that carries the listener, the ad and the AppLovinAdView
 * it belongs to. run passes all three to l2_2.x for mode 0, to l2_2.p for mode 1 and to l2_2.K for
 * every other mode. Nothing is returned or kept after the call.
 */
package app.listeners;

import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.impl.l2_2;
import com.applovin.sdk.AppLovinAd;

public final class AdViewRunnable implements Runnable
{
    public final AppLovinAd ad;
    public final AppLovinAdView adView;
    public final AppLovinAdViewEventListener listener;
    public final int mode;

    public AdViewRunnable(AppLovinAdViewEventListener listener, AppLovinAd ad, AppLovinAdView adView, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.ad = ad;
        this.adView = adView;
    }

    @Override
    public void run() {
        // The listener is read once before the switch, and ad and view are read inside each case.
        // Every case reads the same final fields, so the values passed are identical whichever
        // branch runs.
        final AppLovinAdViewEventListener listener = this.listener;
        AppLovinAd ad;
        AppLovinAdView adView;
        // The mode picks which ad view event is delivered
        switch (this.mode) {
            case 0: {
                ad = this.ad;
                adView = this.adView;
                l2_2.x(listener, ad, adView);
                break;
            }
            case 1: {
                ad = this.ad;
                adView = this.adView;
                l2_2.p(listener, ad, adView);
                break;
            }
            default: {
                ad = this.ad;
                adView = this.adView;
                l2_2.K(listener, ad, adView);
                break;
            }
        }
    }
}
