/*
 * Declares a single yes/no check on a value of type T.
 */
package com.fensalix.app.utils.validators

interface FieldValidator<T> {
    fun validate(data: T): Boolean
}
