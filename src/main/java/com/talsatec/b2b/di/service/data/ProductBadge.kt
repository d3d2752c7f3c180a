/*
 * Describes a badge by type, text and an array of color strings.
 */
package com.talsatec.b2b.di.service.data

class ProductBadge(val type: String,
                   val text: String ,
                   val color: Array<String>)
