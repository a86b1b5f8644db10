/*
 * Declares an empty Dagger module whose only content is its include of EmbeddedApiModule.
 */
package module;

@dagger.Module(
    includes = EmbeddedApiModule.class
)
public final class HiltWrapper_EmbeddedApiModule {
}
