/*
 * Defers one of several callbacks through a single Runnable that holds its target and two
 * arguments as plain Objects and casts them in run according to mode. Modes 0 to 5 hand the flag,
 * a listener and two values to static l2_2 methods. The first constructor fixes mode to 6, which
 * lands in the default branch and calls EventServiceImpl.a with the service, an l1_2 event, a Map
 * and the flag. Types are only checked by these casts, so each caller must pair a mode with
 * matching objects.
 */
package app.listeners;

import com.applovin.impl.l1_2;
import com.applovin.impl.l2_2;
import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdExpirationListener;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import java.util.Map;

public final class ListenerCallbackRunnable implements Runnable
{
    /**
     * Its type depends on mode: a String ad unit id, a MaxNativeAdView, a MaxAd or an l1_2.
     */
    public final Object arg1;
    /**
     * The second value for the mode: a MaxError, a MaxAd, a MaxReward or a Map.
     */
    public final Object arg2;
    public final boolean flag;
    public final int mode;
    public final Object target;

    /**
     * Mode 6 is outside cases 0 to 5, so run takes the default branch. Any unlisted mode given to
     * the general constructor does the same and then needs an EventServiceImpl target.
     */
    public ListenerCallbackRunnable(final EventServiceImpl target, final l1_2 arg1, final Map arg2, final boolean flag) {
        this.mode = 6;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.flag = flag;
    }

    public ListenerCallbackRunnable(final int mode, final Object target, final Object arg1, final Object arg2, final boolean flag) {
        this.mode = mode;
        this.flag = flag;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public void run() {
        // The mode decides how the target and both arguments are cast and dispatched
        switch (this.mode) {
            case 0: {
                // A wrong pairing fails with ClassCastException only when run executes, not when
                // the runnable is built. Cases 0 and 3 take the same String and MaxError pair but
                // cast the target to different listener types.
                final String adUnitId = (String)this.arg1;
                final MaxError error = (MaxError)this.arg2;
                l2_2.i(this.flag, (MaxAdListener)this.target, adUnitId, error);
                return;
            }
            case 1: {
                final MaxNativeAdView adView = (MaxNativeAdView)this.arg1;
                final MaxAd ad = (MaxAd)this.arg2;
                l2_2.J(this.flag, (MaxNativeAdListener)this.target, adView, ad);
                return;
            }
            case 2: {
                final MaxAd ad = (MaxAd)this.arg1;
                final MaxReward reward = (MaxReward)this.arg2;
                l2_2.y(this.flag, (MaxAdListener)this.target, ad, reward);
                return;
            }
            case 3: {
                final String adUnitId = (String)this.arg1;
                final MaxError error = (MaxError)this.arg2;
                l2_2.m(this.flag, (MaxNativeAdListener)this.target, adUnitId, error);
                return;
            }
            case 4: {
                final MaxAd expiredAd = (MaxAd)this.arg1;
                final MaxAd newAd = (MaxAd)this.arg2;
                l2_2.v(this.flag, (MaxAdExpirationListener)this.target, expiredAd, newAd);
                return;
            }
            case 5: {
                final MaxAd ad = (MaxAd)this.arg1;
                final MaxError error = (MaxError)this.arg2;
                l2_2.l(this.flag, (MaxAdListener)this.target, ad, error);
                return;
            }
            default: {
                final l1_2 event = (l1_2)this.arg1;
                final EventServiceImpl eventService = (EventServiceImpl)this.target;
                EventServiceImpl.a(eventService, event, (Map)this.arg2, this.flag);
                return;
            }
        }
    }
}
