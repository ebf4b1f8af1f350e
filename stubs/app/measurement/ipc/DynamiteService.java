// Stand-in for a Play services measurement internal: only the members this app's code calls.
package app.measurement.ipc;

import android.os.IInterface;

public interface DynamiteService extends IInterface {
}
