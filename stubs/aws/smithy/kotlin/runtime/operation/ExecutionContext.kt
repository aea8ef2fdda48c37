// Stand-in for the maker's runtime: the attributes one operation call carries through its stages.
package aws.smithy.kotlin.runtime.operation

import aws.smithy.kotlin.runtime.collections.MutableAttributes

public class ExecutionContext : MutableAttributes()
