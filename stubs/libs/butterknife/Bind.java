// Stand-in for ButterKnife 7's @Bind field annotation, written from this app's one use; butterknife 8.8.1 lacks it. Nothing reads it.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Bind {
    int[] value();
}
