/*
 * Abstract RecyclerView scroll listener that adds nothing to its base class.
 */
package app.util;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseItemDecoration extends RecyclerView.OnScrollListener {


}
