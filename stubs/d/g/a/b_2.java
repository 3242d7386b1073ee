// Stand-in for the view pager's page transformer d.g.a.b_2 (a transformer library's effect): pages stay as they are.
package d.g.a;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class b_2 implements ViewPager.PageTransformer {
    /**
     * The empty body leaves every page untouched, while the library's transformer changes each
     * page by its position.
     */
    @Override
    public void transformPage(View page, float position) {
    }
}
