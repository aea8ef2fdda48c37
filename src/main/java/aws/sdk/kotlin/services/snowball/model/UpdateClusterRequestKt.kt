package aws.sdk.kotlin.services.snowball.model

/**
 * Gives the public inline DSL functions a published handle to the nested type's companion invoke.
 */
@PublishedApi
internal val awsSdkKotlinServicesSnowballModelNotificationDslBuilderRef: Notification.Companion = Notification

@PublishedApi
internal val awsSdkKotlinServicesSnowballModelOnDeviceServiceConfigurationDslBuilderRef: OnDeviceServiceConfiguration.Companion = OnDeviceServiceConfiguration

@PublishedApi
internal val awsSdkKotlinServicesSnowballModelJobResourceDslBuilderRef: JobResource.Companion = JobResource
