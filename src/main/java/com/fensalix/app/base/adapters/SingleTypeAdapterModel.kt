/*
 * Gives adapter models identity by id alone, so equal ids mean equal objects and hashes.
 */
package com.fensalix.app.base.adapters

abstract class SingleTypeAdapterModel {

    abstract val id : Int

    override fun equals(other: Any?): Boolean {
        if ( other !is SingleTypeAdapterModel ) return false
        return id == other.id
    }

    override fun hashCode(): Int = id
}
