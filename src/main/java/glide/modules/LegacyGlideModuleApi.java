/*
 * Deprecated contract with a single callback that receives the Context and a GlideBuilder.
 */
package glide.modules;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

@Deprecated
public interface LegacyGlideModuleApi {
    void configure(@NonNull Context context, @NonNull GlideBuilder builder);
}
