/*
 * Declares no fragment injectors, so it adds nothing to the graph.
 */
package com.melmenix.lre.di.module

import dagger.Module

@Module
abstract class FragmentBuilderModule {
}
