/*
 * Builds the Dagger component as soon as the base context is attached, which fills
 * activityInjector, and hands that injector to dagger-android for activities; onCreate later
 * publishes the instance in the companion and forces non-night mode.
 */
package com.melmenix.lre

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication
import com.melmenix.lre.di.DaggerAppComponent
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import javax.inject.Inject

class App @Inject constructor() : MultiDexApplication(), HasActivityInjector {
    @Inject
    lateinit var activityInjector: DispatchingAndroidInjector<Activity>

    override fun activityInjector(): DispatchingAndroidInjector<Activity> =
        activityInjector

    override fun onCreate() {
        super.onCreate()
        instance = this

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    override fun attachBaseContext(base: Context?) {
        // Called first so MultiDexApplication can install its secondary dex files before the
        // generated component classes load.
        super.attachBaseContext(base)
        DaggerAppComponent.builder()
            .application(this)
            .build()
            .inject(this)
    }


    companion object {
        lateinit var instance: App
            private set
    }
}
