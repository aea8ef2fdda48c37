// Stand-in for the maker's runtime: AWS-wide context attributes.
package aws.smithy.kotlin.runtime.awsprotocol

import aws.smithy.kotlin.runtime.collections.AttributeKey

public object AwsAttributes {
    public val Region: AttributeKey<String> = AttributeKey("aws.smithy.kotlin#AwsRegion")
}
