// Stand-in for Firebase's entry point (the real SDK needs a Firebase project and Google's
// servers): only the members that the app calls.
package com.google.firebase.ktx

object Firebase
