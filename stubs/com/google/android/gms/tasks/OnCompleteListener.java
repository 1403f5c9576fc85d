// Stand-in for com.google.android.gms.tasks.OnCompleteListener (obfuscated name e.c.a.b.j.d_2).
package e.c.a.b.j;

public interface d_2<TResult> {
    /** onComplete */
    void a(i_2<TResult> task);
}
