/*
 * Abstract module that adds an empty configure for the GlideBuilder on top of AbstractGlideModule.
 * isEnabled stays true unless a subclass overrides it.
 */
package glide.modules;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.GlideBuilder;

public abstract class LegacyAppGlideModule
        extends AbstractGlideModule implements LegacyGlideModuleApi {
    @Override
    public void configure(@NonNull Context context, @NonNull GlideBuilder builder) {}

    public boolean isEnabled() {
        return true;
    }
}
