/*
 * Unchecked exception passing a possibly null message straight to RuntimeException.
 */
package com.fensalix.domain.models.errors

class ServerResponseException(message: String?) : RuntimeException(message)
