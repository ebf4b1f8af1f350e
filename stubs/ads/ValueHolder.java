// Stand-in for an ad SDK concurrency internal: only the members this app's code calls.
package ads;

public class ValueHolder {

    public Object value;
}
