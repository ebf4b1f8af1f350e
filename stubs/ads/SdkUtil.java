// Stand-in for a Google Mobile Ads SDK internal: only the members this app's code calls.
package ads;

public class SdkUtil {

    public static void checkState(boolean expression) {
    }

    public static void logError(String message, Throwable error) {
    }
}
