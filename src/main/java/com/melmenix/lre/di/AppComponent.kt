/*
 * Declares the singleton-scoped root graph built from the five listed modules. Callers create it
 * through Builder, supplying the Application, and then call inject on App to fill its fields.
 */
package com.melmenix.lre.di

import android.app.Application
import com.melmenix.lre.App
import com.melmenix.lre.di.module.ActivityBuilderModule
import com.melmenix.lre.di.module.NetworkModule
import com.melmenix.lre.di.module.UtilsModule
import com.melmenix.lre.di.module.ViewModelModule
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule
import javax.inject.Singleton

/**
 * Root graph of the app; DaggerAppComponent is its generated implementation.
 */
@Singleton
@Component(
    modules = [
        AndroidInjectionModule::class,
        ActivityBuilderModule::class,
        ViewModelModule::class,
        NetworkModule::class,
        UtilsModule::class
    ]
)
interface AppComponent {

    fun inject(app: App)

    @Component.Builder
    interface Builder {
        // Places the given Application into the graph; build throws if this was not called first.
        @BindsInstance
        fun application(application: Application): Builder

        fun build(): AppComponent
    }
}
