// Stand-in for the dp helper d.p.a.a_2 (a search view library's dp-to-px conversion).
package d.p.a;

import android.content.Context;

public class a_2 {
    public static int a(int dp, Context context) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
