// Stand-in for the Facebook SDK (facebook-login/facebook-core), whose real client needs Facebook's
// servers or app: only the types and members this app calls. LoginManager asks for the account in a
// plain dialog; the access token it hands out and the Graph "me" answer are made from what was typed.
package com.facebook

open class FacebookException(message: String?) : RuntimeException(message)
