// Stand-in for an androidx customview internal (a view drag helper): only the members this app's code calls.
package dragging;

public class DragController {

    /**
     * Always false here, while ViewDragHelper returns true as long as a settle is still running.
     */
    public boolean continueSettling() {
        return false;
    }
}
