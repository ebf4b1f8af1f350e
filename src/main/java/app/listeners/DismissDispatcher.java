/*
 * Turns a dialog dismiss into a call on its owner. onDismiss passes the owner and the dismissed
 * dialog to the static j.a when selector is 0, and to a.r otherwise.
 */
package app.listeners;

import android.content.DialogInterface;

import com.applovin.communicator.AppLovinCommunicatorSubscriber;
import com.applovin.impl.adview.a;
import com.applovin.impl.j;

public final class DismissDispatcher implements DialogInterface.OnDismissListener
{
    /**
     * The field is typed as a communicator subscriber but is cast on use. The owner must be a j
     * for selector 0 and an a for any other selector, otherwise onDismiss throws
     * ClassCastException.
     */
    public final AppLovinCommunicatorSubscriber owner;
    public final int selector;

    public DismissDispatcher(AppLovinCommunicatorSubscriber owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(final DialogInterface dialogInterface) {
        // The selector decides which owner type receives the dismiss event
        switch (this.selector) {
            case 0: {
                j.a((j) this.owner, dialogInterface);
                return;
            }
            default: {
                a.r((a) this.owner, dialogInterface);
                return;
            }
        }
    }
}
