/*
 * Captures the generic type List<ResponseFeedBack.Texts> as a Gson TypeToken, so a JSON array can
 * be read into that list type.
 */
package app.listeners;

import com.google.gson.reflect.TypeToken;
import com.jalvomex.storymaker.activity.FeedBackActivity;
import com.jalvomex.storymaker.model.ResponseFeedBack;

import java.util.List;

public class FeedBackTextListType extends TypeToken<List<ResponseFeedBack.Texts>> {
    public FeedBackTextListType(FeedBackActivity activity) {}
}
