/*
 * Defines three states, Loading, Enabled and Disabled, as an enum.
 */
package com.fensalix.app.base.ui

enum class LoadingViewState { Loading, Enabled, Disabled }
