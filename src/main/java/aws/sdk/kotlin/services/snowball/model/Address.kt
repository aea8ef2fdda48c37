/*
 * Holds one postal address as an immutable value assembled through a mutable Builder: the
 * companion invoke runs the caller's block on a fresh Builder and then builds, copying each field
 * once. Every field is nullable except isRestricted, and build checks nothing, so an empty block
 * yields an address with all other fields null.
 */
package aws.sdk.kotlin.services.snowball.model

import aws.smithy.kotlin.runtime.SdkDsl

class Address private constructor(builder: Builder) {
    val addressId: String? = builder.addressId
    val name: String? = builder.name
    val company: String? = builder.company
    val street1: String? = builder.street1
    val street2: String? = builder.street2
    val street3: String? = builder.street3
    val city: String? = builder.city
    val stateOrProvince: String? = builder.stateOrProvince
    val prefectureOrDistrict: String? = builder.prefectureOrDistrict
    val landmark: String? = builder.landmark
    val country: String? = builder.country
    val postalCode: String? = builder.postalCode
    val phoneNumber: String? = builder.phoneNumber
    /**
     * Non-null Boolean: left unset it reads false, so false cannot be told apart from never set.
     */
    val isRestricted: Boolean = builder.isRestricted
    /**
     * AddressType.fromValue keeps unrecognized strings as SdkUnknown rather than failing.
     */
    val type: AddressType? = builder.type

    companion object {
        operator fun invoke(block: Builder.() -> Unit): Address = Builder().apply(block).build()
    }

    @SdkDsl
    class Builder {
        var addressId: String? = null
        var name: String? = null
        var company: String? = null
        var street1: String? = null
        var street2: String? = null
        var street3: String? = null
        var city: String? = null
        var stateOrProvince: String? = null
        var prefectureOrDistrict: String? = null
        var landmark: String? = null
        var country: String? = null
        var postalCode: String? = null
        var phoneNumber: String? = null
        var isRestricted: Boolean = false
        var type: AddressType? = null

        @PublishedApi
        internal fun build(): Address = Address(this)

        /**
         * Returns the same builder untouched; no field is filled or adjusted.
         */
        internal fun correctErrors(): Builder = this
    }
}
