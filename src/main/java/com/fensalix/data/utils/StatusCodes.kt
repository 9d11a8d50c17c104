/*
 * Names HTTP status code 422, Unprocessable Entity, as a constant.
 */
package com.fensalix.data.utils

const val HTTP_UNPROCESSABLE_ENTITY = 422
