/*
 * Stores a size label with the visibility flag from IVisabilaty.
 */
package com.talsatec.b2b.di.service.data

class SizeItem : IVisabilaty {
    var size : String

    override var visabilaty : Boolean

    /**
     * The constructor sets both properties because neither has an initializer.
     */
    constructor(v_size : String, v_visibility : Boolean){
        size = v_size
        visabilaty = v_visibility
    }
}
