/*
 * Hook whose consume result lets an animation end skip its default end action.
 */
package app.search.animation;

import android.view.View;

public interface AnimationEndCondition {
    boolean consume(View v);
}
