/*
 * Lets Glide's annotation processor generate the app's Glide API, using default options.
 */
package elrilor.com.tvspain.config;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class ApplicationGlideModule extends AppGlideModule {
}
