// Stand-in for an ad SDK concurrency internal: only the members this app's code calls.
package ads;

public class Counter {

    public Counter(int count) {
    }
}
