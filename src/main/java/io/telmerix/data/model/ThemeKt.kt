/*
 * Looks up the Theme whose storageKey matches and throws NoSuchElementException if none does.
 */
@file:JvmName("ThemeKt")

package io.telmerix.data.model

fun themeFromStorageKey(storageKey: String) =
    Theme.values().first { it.storageKey == storageKey }
