// Stand-in for the obfuscated Gson annotation e.c.b.x.c_2 (= com.google.gson.annotations.SerializedName):
// value() is the field's JSON key; honoured by the naming strategy of e.c.b.f_2.builder().
package e.c.b.x;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface c_2 {
    String value();
}
