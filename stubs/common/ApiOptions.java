// Stand-in for a Play services internal: only the members this app's code calls.
package common;

public interface ApiOptions {
}
