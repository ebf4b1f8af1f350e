/*
 * Runs one of many deferred actions, chosen by kind, on two untyped operands, first and second,
 * which each branch casts to the types it expects. Branches range from forwarding ad errors and
 * copying a stream into a descriptor to applying player state, issuing or reusing an app set ID,
 * and counting down before a screen recording. Kinds 17, 22 and 27 re-post this same instance, so
 * one object acts as a repeating poll, timer or animation step. Any kind outside 0 to 28 takes the
 * default branch, which sends an ad load request.
 */
package ads;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioTrack;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.TextView;

import adloading.AdLoadRequest;
import app.recorder.ScreenRecorderOverlay;
import app.recorder.ScreenshotClickListener;
import app.recorder.listeners.RecorderReceiver;
import appset.AppSetIdException;
import appset.AppSetIdStore;
import client.AdErrorInfo;
import client.AdRequestParcel;
import client.RequestParcels;
import com.demo.screenrecorder.Activity.ParentActivity;
import com.demo.screenrecorder.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.ump.ConsentInformation;
import completion.TaskCompletionForwarder;
import consent.ConsentRequester;
import consent.ConsentWebView;
import consent.WebViewSupport;
import dispatch.DispatchRunnable;
import dragging.DragController;
import playback.PlaybackInfoUpdate;
import playerlisteners.PlayerStateListener;
import playersession.PlaybackSession;
import playerstate.PlayerState;
import config.RecordConfig;
import streams.StreamUtils;
import tabs.MessageChannelStub;
import videoplayer.PlayerController;
import videoplayer.PlayerViewHost;
import viewsupport.ViewAnimations;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

public final class TaskRunner implements Runnable {
    /**
     * Operand whose type depends on kind; each branch casts it, so a wrong pairing of kind and
     * operand fails with ClassCastException only when run executes.
     */
    public final Object first;
    /**
     * Selects the branch that run takes; fixed at construction.
     */
    public final int kind;
    public final Object second;

    /**
     * Takes second before first, unlike the other general constructor, so swapping arguments
     * silently hands the branch the wrong operands.
     */
    public TaskRunner(Object second, int kind, Object first) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Builds the drag settling step: kind 27 with the behavior as first and the view to re-post on
     * as second; the boolean is ignored and only sets this overload apart.
     */
    public TaskRunner(SwipeDismissBehavior swipeDismissBehavior, View view, boolean unused) {
        this.kind = 27;
        this.first = swipeDismissBehavior;
        this.second = view;
    }

    /**
     * Same as the first constructor but with kind leading and the operands in first, second order;
     * the boolean is unused.
     */
    public TaskRunner(int kind, Object first, Object second, boolean unused) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Runs the script in first inside the web view in second, preferring evaluateJavascript and
     * falling back to loading a javascript: URL.
     */
    private final void evaluateScript() {
        ConsentWebView webView = (ConsentWebView) this.second;
        String script = (String) this.first;
        boolean useEvaluate;
        // Probes once whether evaluateJavascript works and caches the answer.
        synchronized (WebViewSupport.class) {
            Boolean supported = WebViewSupport.evaluateJavascriptSupported;
            // Only a caller that finds no cached answer runs the probe; holding the class lock
            // keeps concurrent callers from probing twice.
            if (supported == null) {
                try {
                    // An empty function is enough to learn whether the call throws.
                    webView.evaluateJavascript("(function(){})()", null);
                    Boolean isSupported = Boolean.TRUE;
                    WebViewSupport.evaluateJavascriptSupported = isSupported;
                    supported = isSupported;
                } catch (IllegalStateException e) {
                    Boolean notSupported = Boolean.FALSE;
                    WebViewSupport.evaluateJavascriptSupported = notSupported;
                    supported = notSupported;
                }
            }
            useEvaluate = supported.booleanValue();
        }
        if (useEvaluate) {
            webView.evaluateJavascript(script, null);
            return;
        }
        // String.valueOf turns a null script into the text null; an empty script loads just the
        // bare javascript: prefix.
        String scriptText = String.valueOf(script);
        webView.loadUrl(scriptText.length() != 0 ? "javascript:".concat(scriptText) : new String("javascript:"));
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kinds 0 to 2 forward the same AdErrorInfo failure to the listener of three different
            // task types held by the callback holder.
            case 0: {
                ((AdLoadTask) ((LoadCallbackHolder) this.second).target).listener.onAdFailed((AdErrorInfo) this.first);
                return;
            }
            case 1: {
                ((AdRequestTask) ((LoadCallbackHolder) this.second).target).listener.onAdFailed((AdErrorInfo) this.first);
                return;
            }
            case 2: {
                ((AdFetchTask) ((LoadCallbackHolder) this.second).target).listener.onAdFailed((AdErrorInfo) this.first);
                return;
            }
            // Copies the stream in second into the output behind the descriptor in first, then
            // closes both.
            case 3: {
                InputStream input = (InputStream) this.second;
                ParcelFileDescriptor descriptor = (ParcelFileDescriptor) this.first;
                try {
                    try {
                        // Closing this stream also closes the descriptor, so the descriptor is
                        // never closed on its own.
                        OutputStream output = new ParcelFileDescriptor.AutoCloseOutputStream(descriptor);
                        try {
                            StreamUtils.copy(input, output, false);
                        } catch (Throwable throwable) {
                            try {
                                output.close();
                            } catch (Throwable closeError) {
                                throwable.addSuppressed(closeError);
                            }
                            throw throwable;
                        }
                        output.close();
                    } catch (Throwable throwable) {
                        if (input != null) {
                            try {
                                input.close();
                            } catch (Throwable closeError) {
                                throwable.addSuppressed(closeError);
                            }
                        }
                        throw throwable;
                    }
                } catch (IOException e) {
                    return;
                }
                // Reached only after a successful copy and output close, when the input is still
                // open.
                try {
                    input.close();
                } catch (IOException e) {
                    // Closing errors are ignored.
                }
                return;
            }
            // Dispatches a CallbackTask of kind 15 carrying the ad response through the holder's
            // service dispatcher.
            case 4: {
                ((ServiceHolder) this.second).service.dispatcher.dispatch(new CallbackTask((AdResponse) this.first, 15));
                return;
            }
            // Kinds 5 and 6 hand the message string to the receiver of a relay or a forwarder.
            case 5: {
                ((MessageRelay) this.second).receiver.handleMessage((String) this.first);
                return;
            }
            case 6: {
                ((MessageForwarder) this.second).receiver.handleMessage((String) this.first);
                return;
            }
            case 7: {
                ((WebView) this.second).loadUrl((String) this.first);
                return;
            }
            // Completes the pending task with context info built from the context in second and
            // the fixed tag GLAS.
            case 8: {
                ContextInfo info = ContextInfo.create((Context) this.second, "GLAS");
                ((TaskCompletionSource) this.first).setResult(info);
                return;
            }
            case 9: {
                ((RequestProcessor) this.second).process((PendingRequest) this.first);
                return;
            }
            // Applies a batched playback info update to the player, but only once every pending
            // operation acknowledgement has been counted off.
            case 10: {
                MediaPlayerImpl player = (MediaPlayerImpl) this.second;
                PlaybackInfoUpdate update = (PlaybackInfoUpdate) this.first;
                // Example: with 2 pending acks and an update carrying 1, the count drops to 1 and
                // only the reasons below are recorded; a later update with 1 more brings it to 0
                // and applies the state.
                int pendingAcks = player.pendingOperationAcks -= update.operationAcks;
                if (update.hasPositionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }
                if (update.hasPlayWhenReadyChangeReason) {
                    player.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason;
                }
                if (pendingAcks == 0) {
                    PlaybackState newState = update.playbackInfo;
                    Timeline timeline = newState.timeline;
                    // Going from a non-empty to an empty timeline drops the masked window index
                    // and position, which would otherwise point into a timeline that is gone.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingWindowPositionMs = 0L;
                    }
                    if (!timeline.isEmpty()) {
                        // The new timeline is a playlist of per-source timelines; their count must
                        // match the player's media sources, and each is stored on its source
                        // snapshot in order.
                        List timelines = Arrays.asList(((PlaylistTimeline) timeline).timelines);
                        SdkUtil.checkState(timelines.size() == player.mediaSources.size());
                        for (int index = 0; index < timelines.size(); index++) {
                            ((MediaSourceSnapshot) player.mediaSources.get(index)).timeline = (Timeline) timelines.get(index);
                        }
                    }
                    // A pending discontinuity is reported unless the new state is the same period
                    // at exactly the current position.
                    boolean positionDiscontinuity = true;
                    // Starts at Long.MIN_VALUE + 1 and keeps that value whenever no discontinuity
                    // is reported.
                    long discontinuityPositionUs = -9223372036854775807L;
                    if (player.pendingDiscontinuity) {
                        if (newState.periodId.equals(player.playbackInfo.periodId)
                                && newState.requestedPositionUs == player.playbackInfo.positionUs) {
                            positionDiscontinuity = false;
                        }
                        if (positionDiscontinuity) {
                            // For content periods the requested position is shifted into window
                            // time; ad periods and an empty timeline keep the raw requested
                            // position.
                            if (!timeline.isEmpty() && !newState.periodId.isAd()) {
                                MediaPeriodId periodId = newState.periodId;
                                discontinuityPositionUs = newState.requestedPositionUs;
                                // Fills player.period for the period being reported, whose
                                // offset in its window turns the position into window time.
                                timeline.getPeriodByUid(periodId.periodUid, player.period);
                                discontinuityPositionUs += player.period.positionInWindowUs;
                            } else {
                                discontinuityPositionUs = newState.requestedPositionUs;
                            }
                        }
                    } else {
                        discontinuityPositionUs = -9223372036854775807L;
                        positionDiscontinuity = false;
                    }
                    // Cleared before notifying, so the same pending discontinuity is not reported
                    // again with a later update.
                    player.pendingDiscontinuity = false;
                    player.updatePlaybackInfo(newState, 1, player.pendingPlayWhenReadyChangeReason, false,
                            positionDiscontinuity, player.pendingDiscontinuityReason, discontinuityPositionUs, -1);
                }
                return;
            }
            // Sends analytics event 1013, timed against the period queue's reading period; the
            // counters are only locked here, not passed on.
            case 11: {
                AudioEventRelay relay = (AudioEventRelay) this.second;
                DecoderCounters counters = (DecoderCounters) this.first;
                // Synchronizes with writers of the counters.
                synchronized (counters) {
                }
                PlayerListener playerListener = relay.listener;
                AnalyticsCollector analytics = playerListener.player.analytics;
                analytics.sendEvent(analytics.createEventTime(analytics.periodQueue.readingPeriod), 1013, new AnalyticsEvent(3));
                return;
            }
            // Flushes and releases the audio track, then opens the signal in finally so anyone
            // waiting on the release is unblocked even if flush or release throws.
            case 12: {
                AudioTrack audioTrack = (AudioTrack) this.second;
                ReleaseSignal signal = (ReleaseSignal) this.first;
                try {
                    audioTrack.flush();
                    audioTrack.release();
                } finally {
                    signal.open();
                    // The shared release executor is shut down once no release is pending.
                    synchronized (AudioSinkImpl.releaseLock) {
                        // Decrement and shutdown share one lock, so only the release that brings
                        // the count to 0 shuts the executor down and clears the static field.
                        if (--AudioSinkImpl.pendingReleaseCount == 0) {
                            AudioSinkImpl.releaseExecutor.shutdown();
                            AudioSinkImpl.releaseExecutor = null;
                        }
                    }
                }
                return;
            }
            // Installs a seek map, derives duration and liveness from it, reports them to the
            // listener and then tries to finish preparation.
            case 13: {
                ProgressiveMediaPeriod period = (ProgressiveMediaPeriod) this.second;
                StreamMetadata metadata = period.metadata;
                SeekMap seekMap = (SeekMap) this.first;
                // When stream metadata is present the period stores an unseekable map instead, yet
                // duration, liveness and seekability below are still read from the reported map.
                period.seekMap = metadata == null ? seekMap : new UnseekableSeekMap(-9223372036854775807L, 0L);
                period.durationUs = seekMap.getDurationUs();
                // Live means the stream length is unknown and the map gives Long.MIN_VALUE + 1 as
                // its duration; the data type then follows that flag.
                boolean live = !period.lengthKnown && seekMap.getDurationUs() == -9223372036854775807L;
                period.live = live;
                period.dataType = live ? 7 : 1;
                long durationUs = period.durationUs;
                boolean seekable = seekMap.isSeekable();
                boolean isLive = period.live;
                period.listener.onSourceInfoRefreshed(durationUs, seekable, isLive);
                // Preparation is attempted only when not already done, so a repeated seek map does
                // not prepare twice.
                if (!period.prepared) {
                    period.maybeFinishPrepare();
                }
                return;
            }
            // Sends decoder event 1020 with the video counters attached, timed against the reading
            // period.
            case 14: {
                VideoEventRelay relay = (VideoEventRelay) this.second;
                DecoderCounters counters = (DecoderCounters) this.first;
                // Synchronizes with writers of the counters.
                synchronized (counters) {
                }
                PlayerListener playerListener = relay.listener;
                AnalyticsCollector analytics = playerListener.player.analytics;
                EventTime eventTime = analytics.createEventTime(analytics.periodQueue.readingPeriod);
                analytics.sendEvent(eventTime, 1020, new DecoderEnabledEvent(eventTime, counters));
                return;
            }
            // Queues the new video size as event 25 and flushes at once, so listeners get it
            // during this run instead of at a later flush.
            case 15: {
                VideoEventRelay relay = (VideoEventRelay) this.second;
                MediaPlayerImpl player = relay.listener.player;
                CallbackTask task = new CallbackTask((VideoSize) this.first, 27);
                ListenerSet listeners = player.listeners;
                listeners.queueEvent(25, task);
                listeners.flushEvents();
                return;
            }
            // Shows elapsed recording time in the activity's timer view; a null text leaves the
            // view unchanged.
            case 16: {
                String time = (String) this.second;
                if (time == null) return;
                RecorderReceiver receiver = (RecorderReceiver) this.first;
                receiver.activity.timerView.setText(time.toString());
                Log.d("time", "" + time.toString());
                return;
            }
            // Shows either the start button or the recording dot from the recorder's current state
            // and runs again after 400 ms, so the UI follows state changes made elsewhere.
            case 17: {
                boolean recording = ParentActivity.recorder.isRecording();
                ParentActivity activity = (ParentActivity) this.first;
                if (recording) {
                    activity.binding.startButton.setVisibility(View.GONE);
                    activity.binding.recordingDot.setVisibility(View.VISIBLE);
                } else {
                    activity.binding.startButton.setVisibility(View.VISIBLE);
                    activity.binding.recordingDot.setVisibility(View.GONE);
                }
                // Polls the recording state again.
                ((Handler) this.second).postDelayed(this, 400L);
                return;
            }
            // Returns the stored app set ID if it is still fresh, otherwise creates and stores a
            // new one; either way the outcome goes to the completion source in first.
            case 18: {
                AppSetIdStore store = (AppSetIdStore) this.second;
                Context context = (Context) store.context;
                String appSetId = AppSetIdStore.getPrefs(context).getString("app_set_id", null);
                // A missing timestamp reads as -1, which makes the expiry -1; the current time
                // always exceeds that, so a new ID is issued.
                long lastUsedTime = AppSetIdStore.getPrefs((Context) store.context).getLong("app_set_id_last_used_time", -1L);
                // An app set ID expires 390 days after it was last used.
                long expiryTime = lastUsedTime != -1L ? 33696000000L + lastUsedTime : -1L;
                TaskCompletionSource result = (TaskCompletionSource) this.first;
                // Example: an ID last used at time 1000 is reused until the clock passes
                // 33696001000, and reuse records a new last-used time.
                if (appSetId != null && System.currentTimeMillis() <= expiryTime) {
                    try {
                        AppSetIdStore.touchLastUsedTime(context);
                    } catch (AppSetIdException e) {
                        result.setException(e);
                        return;
                    }
                } else {
                    // A fresh random UUID replaces an absent or expired ID; commit returns whether
                    // the write succeeded, so a failed write is caught and raised as
                    // AppSetIdException.
                    appSetId = UUID.randomUUID().toString();
                    try {
                        if (!context.getSharedPreferences("app_set_id_storage", 0).edit()
                                .putString("app_set_id", appSetId).commit()) {
                            String packageName = String.valueOf(context.getPackageName());
                            Log.e("AppSet",
                                    packageName.length() != 0 ? "Failed to store app set ID generated for App ".concat(packageName)
                                    : new String("Failed to store app set ID generated for App "));
                            throw new AppSetIdException("Failed to store the app set ID.");
                        }
                        AppSetIdStore.touchLastUsedTime(context);
                        SharedPreferences sharedPreferences = context.getSharedPreferences("app_set_id_storage", 0);
                        long currentTimeMillis = System.currentTimeMillis();
                        if (!sharedPreferences.edit().putLong("app_set_id_creation_time", currentTimeMillis)
                                .commit()) {
                            String packageName = String.valueOf(context.getPackageName());
                            Log.e("AppSet",
                                    packageName.length() != 0
                                    ? "Failed to store app set ID creation time for App ".concat(packageName)
                                    : new String("Failed to store app set ID creation time for App "));
                            throw new AppSetIdException("Failed to store the app set ID creation time.");
                        }
                    } catch (AppSetIdException e) {
                        result.setException(e);
                        return;
                    }
                }
                // Reached only when reuse or creation fully succeeded.
                result.setResult(new AppSetIdInfo(appSetId, 1));
                return;
            }
            case 19: {
                this.evaluateScript();
                return;
            }
            // Posts a dispatch task of kind 21 wrapping the success listener onto the requester's
            // handler, so the listener runs on that handler's thread.
            case 20: {
                ConsentRequester requester = (ConsentRequester) this.second;
                ConsentInformation.OnConsentInfoUpdateSuccessListener successListener = (ConsentInformation.OnConsentInfoUpdateSuccessListener) this.first;
                DispatchRunnable task = new DispatchRunnable(successListener, 21);
                requester.handler.post(task);
                return;
            }
            case 21: {
                ((TaskCompletionForwarder) this.second).onComplete((Task) this.first);
                return;
            }
            // Counts down before a recording starts: shows the current count, then either
            // schedules the next tick or starts recording.
            case 22: {
                ScreenshotClickListener listener = (ScreenshotClickListener) this.first;
                String countText = String.valueOf(listener.overlay.countdown);
                TextView countView = (TextView) this.second;
                countView.setText(countText);
                countView.setVisibility(View.VISIBLE);
                Log.d("count", "" + listener.overlay.countdown);
                ScreenRecorderOverlay overlay = listener.overlay;
                // Counts down once a second before recording starts.
                if (--overlay.countdown >= 0) {
                    // Example: starting at 3 the view shows 3, 2, 1 and 0; the tick that shows 0
                    // drops the count to -1 and falls through to start recording. new Handler()
                    // binds to the current thread's looper.
                    new Handler().postDelayed(this, 1000L);
                    return;
                }
                try {
                    // The countdown view is removed only while attached to a window, and a failure
                    // is only logged, so recording still starts.
                    View countdownView = overlay.countdownView;
                    if (countdownView != null && countdownView.getWindowToken() != null) {
                        ScreenRecorderOverlay current = listener.overlay;
                        current.windowManager.removeViewImmediate(current.countdownView);
                        listener.overlay.countdownView = null;
                    }
                } catch (Exception e) {
                    Log.d("Error", e.toString());
                }
                listener.overlay.screenshotButton.setImageResource(R.drawable.recording);
                // The name combines the local time to the second with a random number from 0 to
                // 999, making clashes between recordings started in the same second less likely.
                String fileName = "screenrecorder_"
                        + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date())
                        + "_" + String.valueOf(new Random().nextInt(1000));
                listener.recorder.outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
                        + "/screenrecorder";
                RecordConfig recorder = listener.recorder;
                recorder.fileName = fileName;
                recorder.start(ParentActivity.captureIntent, listener.resultCode);
                // Announces the start through the stop action, with its stop extra set to false.
                Intent intent = new Intent("com.demo.screenrecorder.STOP");
                intent.putExtra("stop", false);
                listener.context.sendBroadcast(intent);
                Log.d("SMS", "started");
                ScreenRecorderOverlay resetOverlay = listener.overlay;
                // Resets the countdown from the saved count, 3 by default, for the next recording.
                resetOverlay.countdown = resetOverlay.preferences.getInt("count", 3);
                return;
            }
            // Reports an error with code -1 to the ad listener for the ad in first.
            case 23: {
                AdError error = new AdError(-1,
                        "Can't load Audience Network Dex. Please, check that audience_network.dex is inside of assets folder.");
                ((AdListener) this.second).onError((Ad) this.first, error);
                return;
            }
            // Detaches the player view from its parent when that parent is a ViewGroup, then
            // completes the task with null.
            case 24: {
                View view = ((PlayerViewHost) this.first).getView();
                ViewParent parent = view.getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(view);
                }
                ((TaskCompletionSource) this.second).setResult(null);
                return;
            }
            // Registers a state listener and at once replays the current media, when a session
            // exists, and the current state, so a late listener starts in sync.
            case 25: {
                PlayerController controller = (PlayerController) this.first;
                CopyOnWriteArraySet listeners = controller.listeners;
                PlayerStateListener stateListener = (PlayerStateListener) this.second;
                listeners.add(stateListener);
                PlaybackSession session = controller.session;
                if (session != null) {
                    stateListener.onMediaChanged(session.media.info);
                }
                stateListener.onStateChanged(controller.state);
                return;
            }
            // Records the new state on the current session, if any, then tells every registered
            // listener; the copy-on-write set lets listeners be added or removed during this loop.
            case 26: {
                PlayerController controller = (PlayerController) this.first;
                PlaybackSession session = controller.session;
                PlayerState state = (PlayerState) this.second;
                if (session != null) {
                    session.state = state;
                }
                for (PlayerStateListener stateListener : (CopyOnWriteArraySet<PlayerStateListener>) controller.listeners) {
                    stateListener.onStateChanged(state);
                }
                return;
            }
            // Advances the drag helper's settling and re-posts itself on the next animation frame
            // until settling reports it is done, or when there is no helper.
            case 27: {
                DragController dragController = ((SwipeDismissBehavior) this.first).viewDragHelper;
                if (dragController != null && dragController.continueSettling()) {
                    ViewAnimations.postOnAnimation((View) this.second, this);
                }
                return;
            }
            // Tells the channel callback that the message channel is ready, passing the bundle in
            // second.
            case 28: {
                ((MessageChannelStub) this.first).callback.onMessageChannelReady((Bundle) this.second);
                return;
            }
            // Builds a request parcel from the load request's context and the ad request and sends
            // it to the remote ad service; a RemoteException is logged, not rethrown, so nothing
            // reports the failure to the caller.
            default: {
                AdRequestParcel request = (AdRequestParcel) this.first;
                AdLoadRequest loadRequest = (AdLoadRequest) this.second;
                try {
                    loadRequest.service.loadAd(RequestParcels.create(loadRequest.context, request));
                } catch (RemoteException e) {
                    SdkUtil.logError("Failed to load ad.", e);
                }
                return;
            }
        }
    }
}
