// Stand-in for a Google Mobile Ads SDK internal: only the members this app's code calls.
package ads;

public class ServiceHolder {

    public RemoteService service;
}
