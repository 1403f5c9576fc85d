// Stand-in for the obfuscated Gson class e.c.b.f_2 (= com.google.gson.Gson, which is final):
// wraps a real Gson 2.8.9 that takes the JSON key of a field from its @e.c.b.x.c_2 (= @SerializedName).
package e.c.b;

import com.google.gson.FieldNamingStrategy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

import e.c.b.x.c_2;

public class f_2 {

    /** A field's JSON key is the value of its @c_2, else the field name. */
    private static final FieldNamingStrategy C_2_NAMING = new FieldNamingStrategy() {
        @Override
        public String translateName(Field f) {
            c_2 key = f.getAnnotation(c_2.class);
            return key != null ? key.value() : f.getName();
        }
    };

    private final Gson gson;

    public f_2() {
        gson = builder().create();
    }

    /** A GsonBuilder already set up to honour @c_2; every Gson that parses the models starts from it. */
    public static GsonBuilder builder() {
        return new GsonBuilder().setFieldNamingStrategy(C_2_NAMING);
    }

    public <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    public <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public String toJson(Object src) {
        return gson.toJson(src);
    }
}
