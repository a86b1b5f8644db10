/*
 * Pulls RepositoryModule into Hilt's graph through an empty Dagger module that includes it.
 */
package com.welnelor.data.module;

@dagger.Module(
    includes = {
        RepositoryModule.class
    }
)
public final class HiltWrapper_RepositoryModule {
}
