// Stand-in for the maker's runtime: the DSL marker that the model builders carry.
package aws.smithy.kotlin.runtime

@DslMarker
public annotation class SdkDsl
