// Stand-in for a Play services app set internal: only the members this app's code calls.
package appset;

public class AppSetIdException extends Exception {

    public AppSetIdException(String message) {
        super(message);
    }
}
