// Stand-in for an ExoPlayer internal bundled with the ad SDK: only the members this app's code calls.
package ads;

public class AnalyticsCollector {

    public PeriodQueue periodQueue;

    public EventTime createEventTime(MediaPeriodKey periodKey) {
        return null;
    }

    public void sendEvent(EventTime eventTime, int eventFlag, Object event) {
    }

    public static class PeriodQueue {

        public MediaPeriodKey readingPeriod;
    }
}
