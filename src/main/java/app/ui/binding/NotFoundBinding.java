/*
 * Binds an already-inflated not-found view using the same two ids as the no-connection binding:
 * cv_try_again first, then tv_connection_prob. When both exist, the binding is built; otherwise
 * bind throws with the resource name of the first one missing.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.jalvomex.storymaker.R;

public final class NotFoundBinding {
    public final CardView cardTryAgain;
    /**
     * Set to the root itself, because bind passes the cast root both as rootView and for this
     * field.
     */
    public final LinearLayout contentLayout;

    public NotFoundBinding(LinearLayout rootView, CardView cardTryAgain,
                            LinearLayout contentLayout, TextView connectionProblemText) {
        this.cardTryAgain = cardTryAgain;
        this.contentLayout = contentLayout;
    }

    public static NotFoundBinding bind(View rootView) {
        int id;
        id = R.id.cv_try_again;
        CardView cvTryAgain = rootView.findViewById(R.id.cv_try_again);
        if (cvTryAgain != null) {
            LinearLayout cardLayout = (LinearLayout) rootView;
            id = R.id.tv_connection_prob;
            TextView tvConnectionProblem = rootView.findViewById(R.id.tv_connection_prob);
            if (tvConnectionProblem != null) {
                return new NotFoundBinding(cardLayout, cvTryAgain, cardLayout, tvConnectionProblem);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
