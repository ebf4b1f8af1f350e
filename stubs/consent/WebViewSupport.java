// Stand-in for a UMP consent SDK type: only the members this app's code calls.
package consent;

public class WebViewSupport {

    public static Boolean evaluateJavascriptSupported;
}
