/*
 * Static helpers: createChannel builds the channel object, and the register methods call
 * Context.registerReceiver with an explicit export flag. registerExported is the only one passing
 * RECEIVER_EXPORTED; every other register method, whatever its name, passes RECEIVER_NOT_EXPORTED,
 * so those receivers cannot get broadcasts sent by other apps.
 */
package receivers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

/**
 * The notification channel every service notification uses ("example.permanence") and the receiver
 * registrations for API 33 and above, where an export flag must be given. Every broadcast these
 * receivers take comes from this app, so only the timer receiver of ParentActivity is exported.
 */
public final class ReceiverCompat {

    public static NotificationChannel createChannel() {
        // Only constructs the channel; it takes effect once the caller passes it to
        // NotificationManager.createNotificationChannel, which must happen before notifications on
        // "example.permanence" can show on API 26 and above.
        return new NotificationChannel("example.permanence", "Recording", NotificationManager.IMPORTANCE_DEFAULT);
    }

    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerExported(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // An exported receiver also takes broadcasts sent by other apps, so which method a caller
        // picks decides who can reach its receiver.
        context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
    }

    public static void registerNotExported(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerPrivateReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerPauseReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerStopReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static void registerTimerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
