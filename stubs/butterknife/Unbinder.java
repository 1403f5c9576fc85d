// Stand-in for butterknife.Unbinder (JakeWharton ButterKnife runtime).
package butterknife;

public interface Unbinder {

    void unbind();

    /** Returned when the target has no binding. */
    Unbinder EMPTY = () -> { };
}
