/*
 * Exposes a regex match's matched text under the name matchResultValue, read inline.
 */
package com.talsatec.b2b.ui.main.activity

import kotlin.text.MatchResult

@Suppress("NOTHING_TO_INLINE")
inline val MatchResult.matchResultValue: String
    get() = value
