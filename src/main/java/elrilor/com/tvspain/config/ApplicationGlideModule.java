package elrilor.com.tvspain.config;

import com.bumptech.glide.module.AppGlideModule;

/**
 * Empty subclass of Glide's AppGlideModule, so Glide's default options and components apply
 * unchanged.
 */
public class ApplicationGlideModule extends AppGlideModule {
}
