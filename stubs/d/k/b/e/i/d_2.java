// Stand-in for GMS tasks' OnCompleteListener (com.google.android.gms.tasks.OnCompleteListener).
package d.k.b.e.i;

public interface d_2<TResult> {
    /** onComplete */
    void a(i_2<TResult> task);
}
