/*
 * Includes CloudApiModule in the Dagger graph and adds no bindings of its own.
 */
package com.welnelor.common_feature.data.module;

@dagger.Module(
    includes = {
        CloudApiModule.class
    }
)
public final class HiltWrapper_CloudApiModule {
}
