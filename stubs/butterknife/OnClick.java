// Stand-in for ButterKnife's OnClick, as the app writes it (without ids): a marker for the method
// that the class's generated _ViewBinding calls on a click.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface OnClick {
}
