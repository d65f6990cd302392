/*
 * Keeps an Application for view models and returns it cast to whatever type the caller asks for.
 */
package androidx.lifecycle

import android.app.Application

abstract class AndroidViewModel(private val application: Application) : ViewModel() {

    open fun <T : Application> getApplication(): T {
        @Suppress("UNCHECKED_CAST")
        return application as T
    }
}
