/*
 * Click handler that starts the platform speech recognizer from the SearchView's activity, asking
 * for one web-search style result and adding the view's voice prompt when it has one. The request
 * code 735 passed to startActivityForResult comes back to that activity's onActivityResult with
 * the result.
 */
package app.search;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import android.view.View;

import app.view.ViewUtils;

import com.jalvomex.storymaker.searchview.SearchView;

/**
 * Prompt the user to do a speech search.
 */
public final class SpeechClickListener implements View.OnClickListener {
    public final SearchView searchView;

    public SpeechClickListener(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onClick(View view) {
        Activity activity = ViewUtils.getActivity(searchView.context);
        // When no activity is found for the context, the click does nothing.
        if (activity != null) {
            Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
            String prompt = searchView.voicePrompt;
            // A null or empty prompt leaves EXTRA_PROMPT unset.
            if (prompt != null && !prompt.isEmpty()) {
                intent.putExtra(RecognizerIntent.EXTRA_PROMPT, searchView.voicePrompt);
            }
            intent.putExtra(
                    RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);
            intent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 1);
            activity.startActivityForResult(intent, 735);
        }
    }
}
