// Stand-in for the Facebook SDK (facebook-login/facebook-core), whose real client needs Facebook's
// servers or app: only the types and members this app calls. LoginManager asks for the account in a
// plain dialog; the access token it hands out and the Graph "me" answer are made from what was typed.
// The Graph API here knows the users LoginManager signed in (StandInGraph): "me" answers with the
// user's id and the fields asked for in the "fields" parameter; an unknown token or another path
// fails (jsonObject null).
package com.facebook

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONObject

class GraphRequest(
    val accessToken: AccessToken?,
    val graphPath: String?,
    val parameters: Bundle? = null,
    val httpMethod: HttpMethod? = null,
    val callback: Callback? = null,
) {
    fun interface Callback {
        fun onCompleted(response: GraphResponse)
    }

    /** Answers on the main thread, as the SDK's async task does. */
    fun executeAsync() {
        val user = accessToken?.let { StandInGraph.users[it.token] }
        val answer = if (user == null || graphPath != "me" || (httpMethod ?: HttpMethod.GET) != HttpMethod.GET) null else {
            val fields = parameters?.getString("fields").orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }
            JSONObject().put("id", user.getString("id")).also { out -> fields.filter { user.has(it) }.forEach { out.put(it, user.get(it)) } }
        }
        Handler(Looper.getMainLooper()).post { callback?.onCompleted(GraphResponse(this, answer)) }
    }
}

/** The users signed in through the stand-in LoginManager, by access token. */
internal object StandInGraph {
    val users = ConcurrentHashMap<String, JSONObject>()
}
