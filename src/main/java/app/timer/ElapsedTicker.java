/*
 * Counts recording time once a second for the foreground service, publishing the time since
 * startTime while the service is not paused.
 */
package app.timer;

import android.os.CountDownTimer;
import android.os.SystemClock;

import com.demo.screenrecorder.Services.ForegroundService;

public final class ElapsedTicker extends CountDownTimer {
    public final ForegroundService service;

    public ElapsedTicker(ForegroundService service) {
        // Long.MAX_VALUE as the total makes the countdown effectively endless, so onFinish stays
        // empty and only onTick matters.
        super(Long.MAX_VALUE, 1000L);
        this.service = service;
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        ForegroundService foregroundService = this.service;
        if (!foregroundService.paused) {
            long elapsed = SystemClock.elapsedRealtime() - foregroundService.startTime;
            foregroundService.pausedTime = elapsed;
            foregroundService.publishTimerUpdate(elapsed);
        }
    }
}
