/*
 * Serializable type with a pinned serialVersionUID and a shared empty list.
 */
package app.view.model;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class ViewItem implements Serializable {
    /**
     * Kept at 3; changing it makes previously serialized ViewItem data fail to deserialize.
     */
    private static final long serialVersionUID = 3;
    /**
     * Collections.emptyList is immutable, so adding to EMPTY_LIST throws
     * UnsupportedOperationException.
     */
    public static final List<ViewItem> EMPTY_LIST = Collections.emptyList();

    @Override
    public boolean equals(Object obj) {
        throw null;
    }
}
