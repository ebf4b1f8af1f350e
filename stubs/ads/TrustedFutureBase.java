// Stand-in for an ad SDK concurrency internal: only the members this app's code calls.
package ads;

public class TrustedFutureBase {

    public String describe() {
        return null;
    }

    public void setException(Throwable throwable) {
    }
}
