/*
 * Empty app-level Glide module; the annotation lets Glide's annotation processor generate the
 * app's Glide API with default settings.
 */
package pl.cysator.answer.common.helpers;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class GlideConfiguration extends AppGlideModule {
}
