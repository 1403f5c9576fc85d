// Stand-in for the obfuscated Gson class e.c.b.z.a (= com.google.gson.reflect.TypeToken):
// a TypeToken under this name; `new a<List<X>>(){}.getType()` gives List<X>.
package e.c.b.z;

import com.google.gson.reflect.TypeToken;

public class a<T> extends TypeToken<T> {
    protected a() {
        super();
    }
}
