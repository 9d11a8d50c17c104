/*
 * A suspending fetch that returns Unit, so no loaded data reaches callers.
 */
package com.fensalix.domain.repositories

interface MetaRepository {
    suspend fun getMetaInfo()
}
