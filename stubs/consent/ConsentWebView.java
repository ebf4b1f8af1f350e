// Stand-in for a UMP consent SDK type: only the members this app's code calls.
package consent;

public class ConsentWebView {

    public void evaluateJavascript(String script, Object resultCallback) {
    }

    public void loadUrl(String url) {
    }
}
