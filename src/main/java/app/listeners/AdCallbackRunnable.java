/*
 * Wraps a MaxAd, its MaxAdListener, a boolean and an integer mode in a Runnable, so the callback
 * can be handed to a handler or executor and delivered later. run forwards the flag, listener and
 * ad to one of six static l2_2 methods. All fields are final, so every run of one instance takes
 * the same branch.
 */
package app.listeners;

import com.applovin.impl.l2_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;

public final class AdCallbackRunnable implements Runnable
{
    public final MaxAd ad;
    public final boolean flag;
    public final MaxAdListener listener;
    /**
     * Cases 0 to 4 each have their own call. Any other value, negatives included, falls to the
     * default branch, so a mode of 7 behaves the same as 5.
     */
    public final int mode;

    /**
     * Arguments are stored as given with no null checks, so a null listener or ad is passed
     * straight on to l2_2.
     */
    public AdCallbackRunnable(final boolean flag, final MaxAdListener listener, final MaxAd ad, final int mode) {
        this.mode = mode;
        this.flag = flag;
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public void run() {
        // The mode picks which ad callback is delivered
        switch (this.mode) {
            case 0: {
                final MaxAdListener listener = this.listener;
                final MaxAd ad = this.ad;
                l2_2.h(this.flag, listener, ad);
                return;
            }
            case 1: {
                final MaxAdListener listener = this.listener;
                final MaxAd ad = this.ad;
                l2_2.M(this.flag, listener, ad);
                return;
            }
            case 2: {
                final MaxAdListener listener = this.listener;
                final MaxAd ad = this.ad;
                l2_2.E(this.flag, listener, ad);
                return;
            }
            case 3: {
                final MaxAdListener listener = this.listener;
                final MaxAd ad = this.ad;
                l2_2.t(this.flag, listener, ad);
                return;
            }
            case 4: {
                final MaxAdListener listener = this.listener;
                final MaxAd ad = this.ad;
                l2_2.C(this.flag, listener, ad);
                return;
            }
            default: {
                final MaxAdListener listener = this.listener;
                final MaxAd ad = this.ad;
                l2_2.g(this.flag, listener, ad);
                return;
            }
        }
    }
}
