/*
 * Forwards straight to MetaRepository.getMetaInfo, so it must be called from a coroutine.
 */
package com.fensalix.domain.usecases

import com.fensalix.domain.repositories.MetaRepository

class GetMetaInfoUseCase(private val metaRepository: MetaRepository) {
    suspend operator fun invoke() =
        metaRepository.getMetaInfo()
}
