/*
 * Annotation with no members and SOURCE retention, so the compiler discards it.
 */
package marker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)//SOURCE注解只在源码阶段保留
public @interface SourceMarker { }
