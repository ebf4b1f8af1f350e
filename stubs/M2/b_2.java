// Stand-in for a Play services internal: only the members this app's code calls.
package M2;

public interface b_2 {
}
