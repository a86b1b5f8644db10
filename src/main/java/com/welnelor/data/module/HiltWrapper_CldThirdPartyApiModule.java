/*
 * Pulls CldThirdPartyApiModule into Hilt's graph through an empty Dagger module that includes it.
 */
package com.welnelor.data.module;

@dagger.Module(
    includes = {
        CldThirdPartyApiModule.class
    }
)
public final class HiltWrapper_CldThirdPartyApiModule {
}
