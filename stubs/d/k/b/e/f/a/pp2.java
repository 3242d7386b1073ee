// Stand-in for the Google Mobile Ads request data (an internal ads SDK class, what AdRequest.Builder.build() makes).
package d.k.b.e.f.a;

import java.util.HashSet;
import java.util.Set;

public class pp2 {
    public final Set<String> testDeviceIds;

    public pp2(sp2 builder) {
        // Only test device ids are kept; an SDK request also carries keywords and extras.
        this.testDeviceIds = new HashSet<>(builder.d);
    }
}
