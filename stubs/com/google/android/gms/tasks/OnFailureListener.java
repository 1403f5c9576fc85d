// Stand-in for com.google.android.gms.tasks.OnFailureListener (obfuscated name e.c.a.b.j.e_2).
package e.c.a.b.j;

public interface e_2 {
    /** onFailure */
    void e(Exception e);
}
