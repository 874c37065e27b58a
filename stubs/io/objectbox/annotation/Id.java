// Stand-in for io.objectbox.annotation.Id (ObjectBox's JVM library is served for x86 only): the
// long field holding the object's id; 0 means new, and put assigns the next id.
package io.objectbox.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Id {
}
