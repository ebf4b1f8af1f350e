// Stand-in for an ad SDK video player internal: only the members this app's code calls.
package playerstate;

public class PlayerState {
}
