/*
 * Carries the reset-password and terms-of-use link strings.
 */
package com.fensalix.domain.models

data class MetaInfo(
    val resetPasswordLink: String,
    val termOfUseLink: String
)
