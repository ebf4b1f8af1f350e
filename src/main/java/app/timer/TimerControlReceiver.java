/*
 * Handles broadcasts that drive the foreground service's recording timer, with mode picking which
 * intent extra is read. Mode 0 pauses or resumes from the "pauseplay" extra and shifts startTime
 * so the count resumes where it stopped. Other modes read "stop" and either restart the timer from
 * zero or cancel it and broadcast a 00:00 display. Both paths share the service's startTime,
 * pausedTime, paused and timer fields with ElapsedTicker.
 */
package app.timer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.util.Log;

import com.demo.screenrecorder.Services.ForegroundService;

public final class TimerControlReceiver extends BroadcastReceiver {
    public final ForegroundService service;
    public final int mode;

    public TimerControlReceiver(ForegroundService service, int mode) {
        this.mode = mode;
        this.service = service;
    }

    // Mode 0 handles pause/resume, any other mode handles stop.
    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (mode) {
            case 0: {
                // A missing extra counts as true, which means resume.
                service.recording = intent.getBooleanExtra("pauseplay", true);
                service.updateNotification();

                if (service.recording) {
                    service.recording = true;
                    if (service.paused) {
                        service.paused = false;
                        // Starting at 10,000 ms and pausing at 25,000 gives pausedTime 15,000;
                        // resuming at 40,000 sets startTime to 25,000, so the tick at 41,000 shows
                        // 16,000.
                        service.startTime = SystemClock.elapsedRealtime() - service.pausedTime;
                        service.timer = new ElapsedTicker(service).start();
                    }
                } else {
                    // paused guards both transitions, so a repeated pause or resume broadcast
                    // neither recomputes pausedTime nor starts a second ticker.
                    if (!service.paused) {
                        service.paused = true;
                        service.pausedTime = SystemClock.elapsedRealtime() - service.startTime;
                        CountDownTimer countDownTimer = service.timer;
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                    }
                    service.recording = false;
                }
                Log.d("isworking", "recevier" + service.recording);
                break;
            }
            default: {
                // A missing extra counts as false, which takes the restart branch below.
                service.stopped = intent.getBooleanExtra("stop", false);
                Log.d("stop", "" + service.stopped);
                service.updateNotification();

                if (!service.stopped) {
                    CountDownTimer countDownTimer = service.timer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    service.paused = false;
                    service.pausedTime = 0L;
                    service.publishTimerUpdate(0L);
                    // pausedTime was just set to zero, so startTime becomes the current time and
                    // the new ticker counts up from 0.
                    service.startTime = SystemClock.elapsedRealtime() - service.pausedTime;
                    service.timer = new ElapsedTicker(service).start();
                } else {
                    CountDownTimer countDownTimer = service.timer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    service.paused = false;
                    service.pausedTime = 0L;
                    service.publishTimerUpdate(0L);
                    service.publishTimerUpdate(0L);
                    Intent updateIntent = new Intent("com.demo.screenrecorder.TIMER_UPDATE_ACTION");
                    updateIntent.putExtra("timerText", "00:00");
                    service.sendBroadcast(updateIntent);
                }
                Log.d("isworking", "" + service.stopped);
                break;
            }
        }
    }
}
