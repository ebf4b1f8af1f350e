// Stand-in for an ExoPlayer internal bundled with the ad SDK: only the members this app's code calls.
package ads;

public class Timeline {

    /**
     * Always false here, while ExoPlayer's Timeline is empty when it has no windows.
     */
    public boolean isEmpty() {
        return false;
    }

    public void getPeriodByUid(Object uid, Period period) {
    }

    public static class Period {
        public long positionInWindowUs;
    }
}
