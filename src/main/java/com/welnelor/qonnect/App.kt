/*
 * Marks the application class so Hilt can inject dependencies app-wide.
 */
package com.welnelor.qonnect

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class App : Hilt_App()
