/*
 * Gson type token for List<ResponseFeedBack.Texts>. Subclassing TypeToken keeps the generic
 * element type available at runtime for deserializing.
 */
package app.listeners;

import com.google.gson.reflect.TypeToken;
import com.jalvomex.storymaker.activity.FeedBackActivity;
import com.jalvomex.storymaker.model.ResponseFeedBack;

import java.util.List;

public class FeedBackTextTypeToken extends TypeToken<List<ResponseFeedBack.Texts>> {
    public FeedBackTextTypeToken(FeedBackActivity feedBackActivity) {
    }
}
