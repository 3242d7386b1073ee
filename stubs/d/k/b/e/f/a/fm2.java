// Stand-in for the Google Mobile Ads request parcel factory (an internal ads SDK class); the request data serves as the parcel here.
package d.k.b.e.f.a;

import android.content.Context;

public class fm2 {
    public static pp2 a(Context context, pp2 request) {
        return request;
    }
}
