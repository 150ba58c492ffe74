package com.norbetro.educationapp;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/** Lets Glide's annotation processor generate the GlideApp that the adapters import. */
@GlideModule
public final class EducationGlideModule extends AppGlideModule {
}
