// Stand-in for the obfuscated Gson class e.c.b.g_2 (= com.google.gson.GsonBuilder, which is final):
// wraps a real GsonBuilder from f_2.builder(), so the Gson it creates honours @e.c.b.x.c_2.
package e.c.b;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class g_2 {

    private final GsonBuilder builder = f_2.builder();

    public g_2 setLenient() {
        builder.setLenient();
        return this;
    }

    public Gson create() {
        return builder.create();
    }
}
