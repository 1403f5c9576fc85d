// Stand-in for butterknife.ButterKnife (JakeWharton ButterKnife runtime). No annotation processor runs here: the
// project's hand-kept <Target>_ViewBinding classes are found by name and constructed, as the real runtime does.
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

public final class ButterKnife {

    private ButterKnife() {
    }

    /** Binds the activity's annotated views within its window's decor view. */
    public static Unbinder bind(Activity target) {
        return bind(target, target.getWindow().getDecorView());
    }

    /**
     * Constructs <target class>_ViewBinding(target, source), looking at the target's superclasses
     * when its own class has no binding. Returns Unbinder.EMPTY when none has one.
     */
    public static Unbinder bind(Object target, View source) {
        for (Class<?> cls = target.getClass(); cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            String name = cls.getName();
            if (name.startsWith("android.") || name.startsWith("androidx.") || name.startsWith("java.")) {
                break;
            }
            Class<?> binding;
            try {
                binding = Class.forName(name + "_ViewBinding", true, cls.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            Constructor<?> constructor = findConstructor(binding, cls);
            if (constructor == null) {
                throw new IllegalStateException(binding.getName() + " has no (" + cls.getName() + ", View) constructor");
            }
            try {
                return (Unbinder) constructor.newInstance(target, source);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException("Unable to create binding instance.", cause);
            } catch (InstantiationException | IllegalAccessException e) {
                throw new RuntimeException("Unable to invoke " + constructor, e);
            }
        }
        return Unbinder.EMPTY;
    }

    private static Constructor<?> findConstructor(Class<?> binding, Class<?> targetClass) {
        for (Constructor<?> constructor : binding.getConstructors()) {
            Class<?>[] params = constructor.getParameterTypes();
            if (params.length == 2 && params[0].isAssignableFrom(targetClass) && params[1] == View.class) {
                return constructor;
            }
        }
        return null;
    }
}
