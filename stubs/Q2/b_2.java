// Stand-in for a Play services internal: only the members this app's code calls.
package Q2;

public class b_2 {

    public b_2(int kind) {
    }
}
