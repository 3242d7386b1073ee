// Stand-in for GMS tasks' Task (com.google.android.gms.tasks.Task): every task is complete when it is made, successful unless a continuation threw.
package d.k.b.e.i;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class i_2<TResult> {
    private final TResult result;
    private final Exception exception;

    public i_2(TResult result) {
        this(result, null);
    }

    public i_2(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /** isSuccessful */
    public boolean n() {
        return exception == null;
    }

    public TResult getResult() {
        return result;
    }

    /** continueWithTask: this task is complete, so the continuation runs at once; its task (or its failure) is the result */
    public <R> i_2<R> h(Executor executor, b_2<TResult, i_2<R>> continuation) {
        try {
            return continuation.a(this);
        } catch (Exception e) {
            return new i_2<R>(null, e);
        }
    }

    /** The listener is called on the main thread, after the caller's current work (as Firebase delivers it). */
    public i_2<TResult> addOnCompleteListener(Activity activity, final d_2<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
        return this;
    }

    public i_2<TResult> addOnCompleteListener(Executor executor, final d_2<TResult> listener) {
        executor.execute(() -> listener.a(this));
        return this;
    }
}
