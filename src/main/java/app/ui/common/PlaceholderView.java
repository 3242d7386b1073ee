/*
 * Plain View subclass with only a Context constructor, so it can be built in code but not inflated
 * from XML.
 */
package app.ui.common;

import android.content.Context;
import android.view.View;

public class PlaceholderView extends View  {

    public PlaceholderView(Context context) {
        super(context);
    }
}
