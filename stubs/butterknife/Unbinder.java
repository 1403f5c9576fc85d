// Stand-in for butterknife.Unbinder (JakeWharton ButterKnife runtime).
package butterknife;

public interface Unbinder {

    /** Bindings that keep no references have nothing to clear. */
    default void unbind() {
    }

    /** Returned when the target has no binding. */
    Unbinder EMPTY = new Unbinder() {
    };
}
