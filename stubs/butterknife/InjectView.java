// Stand-in for butterknife 6.x @InjectView (absent from butterknife-annotations 8.8.1): binds a field to the view with the given id.
package butterknife;

import java.lang.annotation.Retention;
import java.lang.annotation.Target;

import static java.lang.annotation.ElementType.FIELD;
import static java.lang.annotation.RetentionPolicy.CLASS;

@Retention(CLASS) @Target(FIELD)
public @interface InjectView {
    int value();
}
