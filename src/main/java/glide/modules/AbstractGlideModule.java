/*
 * Gives GlideModuleApi an empty registerComponents, so subclasses override it only when they need
 * to add components to the Registry.
 */
package glide.modules;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

public abstract class AbstractGlideModule implements GlideModuleApi {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {}
}
