package com.welnelor.core

/**
 * Base URL of a stand-in server (tests and the start command: stubs/server/StandInServer) that
 * takes the place of every outside host – cloud, console, realtime, appliance platform, the
 * device's embedded API and the web pages – when the JVM system property qonnect.standin.url is
 * set; null otherwise, and then the hosts named in the code stand.
 */
fun standInUrl(): String? = System.getProperty("qonnect.standin.url")?.trimEnd('/')?.takeIf { it.isNotEmpty() }
