/*
 * Marks a type whose visibility flag can be read and changed.
 */
package com.talsatec.b2b.di.service.data

interface IVisabilaty {
    var visabilaty: Boolean
}
