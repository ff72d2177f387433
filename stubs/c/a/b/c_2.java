// Stand-in for the outside helper that PrefsCache constructs; PrefsCache calls nothing else on it.
package c.a.b;

public class c_2 {
}
