// Stand-in for ButterKnife's bind call: it finds the _ViewBinding class of the activity's class,
// or of the nearest superclass that has one, and makes it with the activity and its window's
// views. A class with no binding gets Unbinder.EMPTY.
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Constructor;

public class ButterKnife {

    public static Unbinder bind(Activity target) {
        View source = target.getWindow().getDecorView();
        for (Class<?> type = target.getClass(); type != null && type != Activity.class; type = type.getSuperclass()) {
            Class<?> binding;
            try {
                binding = Class.forName(type.getName() + "_ViewBinding", true, type.getClassLoader());
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                Constructor<?> constructor = binding.getConstructor(type, View.class);
                return (Unbinder) constructor.newInstance(target, source);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Unable to bind " + type.getName(), e);
            }
        }
        return Unbinder.EMPTY;
    }
}
