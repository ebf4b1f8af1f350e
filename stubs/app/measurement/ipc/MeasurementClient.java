// Stand-in for a Play services measurement internal: only the members this app's code calls.
package app.measurement.ipc;

public class MeasurementClient {

    public Object config;
    public DynamiteService service;
    public boolean stopped;

    public void reportFailure(Exception exception, boolean fatal, boolean failOnError) {
    }
}
