package com.fensalix.app

import androidx.navigation.fragment.NavHostFragment
import com.fensalix.domain.repositories.TokenStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 1, the start. Also the README's start command: with -Dfensalix.stay=SECONDS the app stays
 * open that long after it lands, so that a person can drive the stand-in meanwhile.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    private fun MainActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_content) as NavHostFragment)
            .navController.currentDestination!!.id

    @Test
    fun withoutTokenTheStartLandsOnSignIn() {
        val activity = launch().get()
        val texts = visibleTexts(activity)
        println("Screen after start: $texts")
        assertEquals(R.id.auth, activity.destination())
        assertTrue(texts.containsAll(listOf(activity.getString(R.string.sign_in))))
        System.getProperty("fensalix.stay")?.toLong()?.let { seconds ->
            val end = System.currentTimeMillis() + seconds * 1000
            while (System.currentTimeMillis() < end) {
                idle()
                Thread.sleep(50)
            }
        }
    }

    @Test
    fun withTokenTheStartLandsOnMain() {
        koinGet<TokenStore>().saveToken("stored-token")
        assertEquals(R.id.main, launch().get().destination())
    }
}
