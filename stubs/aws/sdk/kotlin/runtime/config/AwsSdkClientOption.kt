// Stand-in for the maker's runtime: AWS client-level options.
package aws.sdk.kotlin.runtime.config

import aws.smithy.kotlin.runtime.collections.AttributeKey

public object AwsSdkClientOption {
    public val ApplicationId: AttributeKey<String> = AttributeKey("aws.sdk.kotlin#ApplicationId")
}
