// Stand-in for a Play services internal: only the members this app's code calls.
package dynamic;

public class ObjectWrapper {

    public ObjectWrapper(Object wrapped) {
    }
}
