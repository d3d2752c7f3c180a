/*
 * Keeps one Cicerone with a CustomRouter per container tag, created lazily and reused afterwards.
 */
package com.talsatec.b2b.utils.cicerone

import com.github.terrakok.cicerone.Cicerone

class LocalCiceroneHolder {

    private val containers = HashMap<String, Cicerone<CustomRouter>>()

    fun getCicerone(containerTag: String): Cicerone<CustomRouter> {
        return containers.getOrPut(containerTag) { Cicerone.create(CustomRouter()) }
    }
}
