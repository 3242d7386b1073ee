// Stand-in for GMS tasks' Continuation (com.google.android.gms.tasks.Continuation).
package d.k.b.e.i;

public interface b_2<TResult, TContinuationResult> {
    /** then */
    TContinuationResult a(i_2<TResult> task) throws Exception;
}
