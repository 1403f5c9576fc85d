// Stand-in for com.google.android.gms.tasks.OnSuccessListener (obfuscated name e.c.a.b.j.f_2).
package e.c.a.b.j;

public interface f_2<TResult> {
    /** onSuccess */
    void c(TResult result);
}
