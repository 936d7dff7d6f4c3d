// Stand-in for Firebase Dynamic Links (firebase-dynamic-links-ktx is not served, and the served
// SDK needs an initialised FirebaseApp and Google Play services). A link is read from the
// launching intent's data URI; an intent without one has no dynamic link (null).
package com.google.firebase.ktx

object Firebase
