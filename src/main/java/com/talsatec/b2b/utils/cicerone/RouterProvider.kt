package com.talsatec.b2b.utils.cicerone

/**
 * Gives implementers a single CustomRouter for driving navigation.
 */
interface RouterProvider {
    val router: CustomRouter
}
