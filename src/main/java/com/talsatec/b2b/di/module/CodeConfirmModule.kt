/*
 * Supplies one CodeConfirmHolder per Dagger component; because the module is a Kotlin object, no
 * module instance has to be passed in.
 */
package com.talsatec.b2b.di.module

import com.talsatec.b2b.utils.code_confirm.CodeConfirmHolder

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
object CodeConfirmModule {
    @Singleton
    @Provides
    fun provideCodeConfirmHolder(): CodeConfirmHolder {
        return CodeConfirmHolder()
    }
}
