package com.fensalix.domain.models

/**
 * The named kind of a balance operation, shown as its comment.
 */
data class OperationType(
    val name: String,
)
