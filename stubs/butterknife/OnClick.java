// Stand-in for butterknife.OnClick (JakeWharton ButterKnife). Inert: no annotation processor runs; the
// <Target>_ViewBinding classes attach the listeners.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface OnClick {
    /** View IDs to which the method will be bound. */
    int[] value() default {-1};
}
