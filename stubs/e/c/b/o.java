// Stand-in for the obfuscated Gson class e.c.b.o (= com.google.gson.JsonObject, which is final):
// wraps a real JsonObject; Gson writes it as that object (a request body), toString gives its JSON text.
package e.c.b;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;

@JsonAdapter(o.Serializer.class)
public class o {

    private final JsonObject json = new JsonObject();

    public void addProperty(String property, String value) {
        json.addProperty(property, value);
    }

    @Override
    public String toString() {
        return json.toString();
    }

    public static class Serializer implements JsonSerializer<o> {
        @Override
        public JsonElement serialize(o src, Type typeOfSrc, JsonSerializationContext context) {
            return src.json;
        }
    }
}
