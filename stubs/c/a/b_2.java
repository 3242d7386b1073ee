// Stand-in for the JZ player's JZMediaManager (obfuscated c.a.b_2).
package c.a;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();

    /** jzMediaInterface. */
    public final c_2 o = new c_2();

    /** instance(). */
    public static b_2 c() {
        return INSTANCE;
    }
}
