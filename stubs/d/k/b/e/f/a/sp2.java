// Stand-in for the Google Mobile Ads request data builder inside AdRequest.Builder (an internal ads SDK class).
package d.k.b.e.f.a;

import java.util.HashSet;
import java.util.Set;

public class sp2 {
    /** test device ids */
    public final Set<String> d = new HashSet<>();
}
