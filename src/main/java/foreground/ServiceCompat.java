/*
 * Wraps Service.startForeground so each kind of foreground start gets its notification id and
 * service type in one place. The timer, placeholder and overlay starts declare the media
 * projection type, and the placeholder and overlay starts both post under id 2.
 */
package foreground;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

/**
 * startForeground for API 33 and above, with the foreground service type the manifest declares
 * (media projection; the face cam's service declares none). The ids are those of the older paths:
 * 1 the recording notification, 2 the overlay placeholder, 3 the face cam.
 */
public final class ServiceCompat {

    public static void startTimerForeground(Service service, Notification notification) {
        service.startForeground(1, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
    }

    public static void startPlaceholderForeground(Service service, Notification notification) {
        service.startForeground(2, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
    }

    public static void startOverlayForeground(Service service, Notification notification) {
        service.startForeground(2, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION);
    }

    public static void startFaceCamForeground(Service service, Notification notification) {
        // The two-argument form passes no foreground service type.
        service.startForeground(3, notification);
    }
}
