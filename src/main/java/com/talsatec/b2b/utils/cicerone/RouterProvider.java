/*
 * Gives callers a single method for obtaining an implementer's CustomRouter.
 */
package com.talsatec.b2b.utils.cicerone;

public interface RouterProvider {
    CustomRouter getRouter();
}
