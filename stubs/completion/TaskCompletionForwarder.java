// Stand-in for a Play services tasks internal: only the members this app's code calls.
package completion;

import com.google.android.gms.tasks.Task;

public class TaskCompletionForwarder {

    public void onComplete(Task task) {
    }
}
