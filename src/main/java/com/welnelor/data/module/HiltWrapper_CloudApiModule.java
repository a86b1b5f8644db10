/*
 * Pulls CloudApiModule into Hilt's graph through an empty Dagger module that includes it.
 */
package com.welnelor.data.module;

@dagger.Module(
    includes = {
        CloudApiModule.class
    }
)
public final class HiltWrapper_CloudApiModule {
}
