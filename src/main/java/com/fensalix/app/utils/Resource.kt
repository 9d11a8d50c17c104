/*
 * Result states for a load: Success holds data, Error holds a message and optional data, and
 * Loading and Empty hold nothing.
 */
package com.fensalix.app.utils

sealed class Resource<T>(val data: T? = null, val message: String? = null) {

    class Success<T>(data: T) : Resource<T>(data)

    class Error<T>(message: String?, data: T? = null) : Resource<T>(data, message)

    class Loading<T> : Resource<T>()

    class Empty<T> : Resource<T>()
}
