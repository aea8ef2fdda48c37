// Stand-in for the maker's runtime: client-level options and the endpoint type.
package aws.smithy.kotlin.runtime.client

import aws.smithy.kotlin.runtime.collections.AttributeKey

/**
 * Only Default exists here; the SDK also has request and response logging modes.
 */
public sealed class LogMode {
    public object Default : LogMode()
}

public object SdkClientOption {
    public val ClientName: AttributeKey<String> = AttributeKey("aws.smithy.kotlin#ClientName")
    public val LogMode: AttributeKey<aws.smithy.kotlin.runtime.client.LogMode> = AttributeKey("aws.smithy.kotlin#LogMode")
    public val OperationName: AttributeKey<String> = AttributeKey("aws.smithy.kotlin#OperationName")
    public val ServiceName: AttributeKey<String> = AttributeKey("aws.smithy.kotlin#ServiceName")
}
