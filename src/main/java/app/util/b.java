package app.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marker annotation on Request.setTimeout. */
@Retention(RetentionPolicy.SOURCE)
public @interface b {
}
