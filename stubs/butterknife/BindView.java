// Stand-in for butterknife.BindView (JakeWharton ButterKnife). Inert: no annotation processor runs; the
// <Target>_ViewBinding classes do the binding.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface BindView {
    /** View ID to which the field will be bound. */
    int value() default -1;
}
