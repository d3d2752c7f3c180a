/*
 * Subclass of the AndroidX FileProvider with no added behaviour.
 */
package com.talsatec.b2b.utils

import androidx.core.content.FileProvider

class GenericFileProvider : FileProvider()
